/*
 * Groups one LiteratureBaseBean with a list of LiteratureDynamicBean entries as plain mutable data
 * with no logic of its own. Both nested bean classes are static, so each can be built on its own
 * with new LiteratureWZInfo.LiteratureBaseBean() and filled through setters in any order. The two
 * beans share most field names, but the base bean gives several of them concrete types where the
 * dynamic bean keeps Object. No method validates, copies or derives values, so every getter
 * returns exactly what was last set, or the Java default when nothing was.
 */
package com.obvolia.ifigure.bean;

import java.util.List;

/**
 * Has only the implicit no-arg constructor, so a new instance has both fields null until their
 * setters run.
 */
public class LiteratureWZInfo {
	/**
	 * Null until setLiteratureDynamic is called; the setter keeps the caller's list reference, so
	 * later changes made through either reference are seen by both.
	 */
	private List<LiteratureDynamicBean> literatureDynamic;
	/**
	 * Null until set; holds the single base bean, whose fields overlap the dynamic entries' fields
	 * but with several more specific types.
	 */
	private LiteratureBaseBean literatureBase;


	/**
	 * Returns the stored reference itself, not a copy, so changing fields on the returned bean
	 * changes this holder's state.
	 */
	public LiteratureBaseBean getLiteratureBase() {

		return literatureBase;
	}

	/**
	 * Accepts null, after which getLiteratureBase returns null.
	 */
	public void setLiteratureBase(LiteratureBaseBean literatureBase) {
		this.literatureBase = literatureBase;
	}

	/**
	 * Returns the same list object that was set, or null; callers must null-check before iterating
	 * because no empty list is substituted.
	 */
	public List<LiteratureDynamicBean> getLiteratureDynamic() {
		return literatureDynamic;
	}

	/**
	 * Stores the list as given, including null or an empty list, and does not look at its
	 * elements.
	 */
	public void setLiteratureDynamic(List<LiteratureDynamicBean> literatureDynamic) {
		this.literatureDynamic = literatureDynamic;
	}

	/**
	 * Per-entry bean in which most loosely shaped values are typed Object, so a reader must test
	 * the runtime type with instanceof before casting; a wrong cast fails only at that point, with
	 * ClassCastException. Being a static nested class, it holds no reference to an enclosing
	 * LiteratureWZInfo.
	 */
	public static class LiteratureDynamicBean {
		private String id;
		/**
		 * Typed Object here and in the base bean; nothing in this file narrows it.
		 */
		private Object userBase;
		private String literatureType;
		private String literatureName;
		private String literatureCover;
		/**
		 * This and the next two flags are Strings rather than booleans, so a check must compare
		 * text and must handle null when the value was never set.
		 */
		private String isFollowed;
		private String isLike;
		private String isCollected;
		private Object videoDuration;
		private Object literaturePics;
		/**
		 * Typed Object in this bean, whereas LiteratureBaseBean declares the same name as
		 * ActimapBean; code that moves values between the two beans must convert rather than
		 * assign directly.
		 */
		private Object actimap;
		/**
		 * Primitive int fields such as this one start at 0, so an unset value cannot be told apart
		 * from an explicit 0.
		 */
		private int literatureWeight;
		private int deleteFlag;
		private String literatureUser;
		private String literatureUserName;
		/**
		 * Kept independently of the int literaturePrice field below; setting one never updates the
		 * other, so the two can disagree.
		 */
		private double literaturePriceDouble;
		/**
		 * Object here but String in LiteratureBaseBean.
		 */
		private Object coverIsDown;
		private int likeNum;
		private int commentNum;
		private Object classifyName;
		private Object literatureFileJC;
		private Object literatureFileHB;
		private Object literatureAuthorizeRelations;
		private String literatureTypeName;
		private Object literatureTypeList;
		/**
		 * Object here, String in LiteratureBaseBean.
		 */
		private Object literatureContentString;
		/**
		 * Object here; the base bean types the same field as a List of
		 * LiteratureClassifyRelationsBean.
		 */
		private Object literatureClassifyRelations;
		private Object literatureResources;
		/**
		 * Object here; List<?> in the base bean.
		 */
		private Object authmap;
		private Object classifyIds;
		private int literatureLevel;
		private int collectNum;
		/**
		 * Both cover dimensions default to 0.0; dividing one by the other while both are unset
		 * yields NaN, and a nonzero value over an unset one yields Infinity, with no exception
		 * raised.
		 */
		private double coverWidth;
		private double coverHeight;
		private int literatureCoverType;
		private String literatureAbstract;
		private String literatureContentUrl;
		/**
		 * int counterpart of literaturePriceDouble; the two are stored separately and neither is
		 * derived from the other.
		 */
		private int literaturePrice;
		private String wangleType;
		private String wangleId;
		/**
		 * Time values in this bean are plain Strings with no parsing or format check.
		 */
		private String createTime;
		private String publishTime;
		private int publishStatus;
		private String copyrightInterpretation;
		private String updateTime;
		private String literatureContent;
		private int publishSource;
		private int putaway;
		private int browseCount;
		private int code;
		/**
		 * Declared List<?>, so elements come back as Object and nothing but null can be added
		 * through this reference; in LiteratureBaseBean the same field is plain Object.
		 */
		private List<?> literatureFile;


		public String getId() {
			return id;
		}

		/**
		 * Stores the id as given; nothing enforces a non-null, non-empty or unique value.
		 */
		public void setId(String id) {
			this.id = id;
		}

		public String getLiteratureType() {
			return literatureType;
		}

		public void setLiteratureType(String literatureType) {
			this.literatureType = literatureType;
		}

		public String getLiteratureName() {
			return literatureName;
		}

		public void setLiteratureName(String literatureName) {
			this.literatureName = literatureName;
		}

		public String getLiteratureUser() {
			return literatureUser;
		}

		public void setLiteratureUser(String literatureUser) {
			this.literatureUser = literatureUser;
		}

		public String getLiteratureUserName() {
			return literatureUserName;
		}

		public void setLiteratureUserName(String literatureUserName) {
			this.literatureUserName = literatureUserName;
		}

		public int getLiteratureLevel() {
			return literatureLevel;
		}

		public void setLiteratureLevel(int literatureLevel) {
			this.literatureLevel = literatureLevel;
		}

		public int getLiteratureCoverType() {
			return literatureCoverType;
		}

		public void setLiteratureCoverType(int literatureCoverType) {
			this.literatureCoverType = literatureCoverType;
		}

		public String getLiteratureCover() {
			return literatureCover;
		}

		public void setLiteratureCover(String literatureCover) {
			this.literatureCover = literatureCover;
		}

		public double getCoverWidth() {
			return coverWidth;
		}

		public void setCoverWidth(double coverWidth) {
			this.coverWidth = coverWidth;
		}

		public double getCoverHeight() {
			return coverHeight;
		}

		public void setCoverHeight(double coverHeight) {
			this.coverHeight = coverHeight;
		}

		public Object getCoverIsDown() {
			return coverIsDown;
		}

		public void setCoverIsDown(Object coverIsDown) {
			this.coverIsDown = coverIsDown;
		}

		public Object getVideoDuration() {
			return videoDuration;
		}

		public void setVideoDuration(Object videoDuration) {
			this.videoDuration = videoDuration;
		}

		public String getLiteratureContentUrl() {
			return literatureContentUrl;
		}

		public void setLiteratureContentUrl(String literatureContentUrl) {
			this.literatureContentUrl = literatureContentUrl;
		}

		public String getWangleId() {
			return wangleId;
		}

		public void setWangleId(String wangleId) {
			this.wangleId = wangleId;
		}

		public String getWangleType() {
			return wangleType;
		}

		public void setWangleType(String wangleType) {
			this.wangleType = wangleType;
		}

		public String getLiteratureAbstract() {
			return literatureAbstract;
		}

		public void setLiteratureAbstract(String literatureAbstract) {
			this.literatureAbstract = literatureAbstract;
		}

		public int getLiteraturePrice() {
			return literaturePrice;
		}

		public void setLiteraturePrice(int literaturePrice) {
			this.literaturePrice = literaturePrice;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getPublishTime() {
			return publishTime;
		}

		public void setPublishTime(String publishTime) {
			this.publishTime = publishTime;
		}

		public int getPublishStatus() {
			return publishStatus;
		}

		public void setPublishStatus(int publishStatus) {
			this.publishStatus = publishStatus;
		}

		public String getCopyrightInterpretation() {
			return copyrightInterpretation;
		}

		public void setCopyrightInterpretation(String copyrightInterpretation) {
			this.copyrightInterpretation = copyrightInterpretation;
		}

		public int getLiteratureWeight() {
			return literatureWeight;
		}

		public void setLiteratureWeight(int literatureWeight) {
			this.literatureWeight = literatureWeight;
		}

		public int getDeleteFlag() {
			return deleteFlag;
		}

		public void setDeleteFlag(int deleteFlag) {
			this.deleteFlag = deleteFlag;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getLiteratureContent() {
			return literatureContent;
		}

		public void setLiteratureContent(String literatureContent) {
			this.literatureContent = literatureContent;
		}

		public int getPublishSource() {
			return publishSource;
		}

		public void setPublishSource(int publishSource) {
			this.publishSource = publishSource;
		}

		public int getPutaway() {
			return putaway;
		}

		public void setPutaway(int putaway) {
			this.putaway = putaway;
		}

		public Object getClassifyName() {
			return classifyName;
		}

		public void setClassifyName(Object classifyName) {
			this.classifyName = classifyName;
		}

		public Object getLiteratureFileJC() {
			return literatureFileJC;
		}

		public void setLiteratureFileJC(Object literatureFileJC) {
			this.literatureFileJC = literatureFileJC;
		}

		public Object getLiteratureFileHB() {
			return literatureFileHB;
		}

		public void setLiteratureFileHB(Object literatureFileHB) {
			this.literatureFileHB = literatureFileHB;
		}

		public Object getClassifyIds() {
			return classifyIds;
		}

		public void setClassifyIds(Object classifyIds) {
			this.classifyIds = classifyIds;
		}

		public Object getLiteratureTypeList() {
			return literatureTypeList;
		}

		public void setLiteratureTypeList(Object literatureTypeList) {
			this.literatureTypeList = literatureTypeList;
		}

		public Object getLiteratureClassifyRelations() {
			return literatureClassifyRelations;
		}

		public void setLiteratureClassifyRelations(Object literatureClassifyRelations) {
			this.literatureClassifyRelations = literatureClassifyRelations;
		}

		public Object getLiteratureAuthorizeRelations() {
			return literatureAuthorizeRelations;
		}

		public void setLiteratureAuthorizeRelations(Object literatureAuthorizeRelations) {
			this.literatureAuthorizeRelations = literatureAuthorizeRelations;
		}

		public int getCollectNum() {
			return collectNum;
		}

		public void setCollectNum(int collectNum) {
			this.collectNum = collectNum;
		}

		public Object getActimap() {
			return actimap;
		}

		public void setActimap(Object actimap) {
			this.actimap = actimap;
		}

		public Object getAuthmap() {
			return authmap;
		}

		public void setAuthmap(Object authmap) {
			this.authmap = authmap;
		}

		public Object getLiteratureContentString() {
			return literatureContentString;
		}

		public void setLiteratureContentString(Object literatureContentString) {
			this.literatureContentString = literatureContentString;
		}

		public Object getLiteratureResources() {
			return literatureResources;
		}

		public void setLiteratureResources(Object literatureResources) {
			this.literatureResources = literatureResources;
		}

		/**
		 * Returns the double price only; it does not fall back to the int literaturePrice when
		 * this reads 0.0.
		 */
		public double getLiteraturePriceDouble() {
			return literaturePriceDouble;
		}

		public void setLiteraturePriceDouble(double literaturePriceDouble) {
			this.literaturePriceDouble = literaturePriceDouble;
		}

		public String getLiteratureTypeName() {
			return literatureTypeName;
		}

		public void setLiteratureTypeName(String literatureTypeName) {
			this.literatureTypeName = literatureTypeName;
		}

		public Object getUserBase() {
			return userBase;
		}

		public void setUserBase(Object userBase) {
			this.userBase = userBase;
		}

		/**
		 * Keeps the get prefix because the field is a String; under JavaBeans naming this exposes
		 * a property called isLike.
		 */
		public String getIsLike() {
			return isLike;
		}

		public void setIsLike(String isLike) {
			this.isLike = isLike;
		}

		public String getIsCollected() {
			return isCollected;
		}

		public void setIsCollected(String isCollected) {
			this.isCollected = isCollected;
		}

		public String getIsFollowed() {
			return isFollowed;
		}

		public void setIsFollowed(String isFollowed) {
			this.isFollowed = isFollowed;
		}

		public Object getLiteraturePics() {
			return literaturePics;
		}

		public void setLiteraturePics(Object literaturePics) {
			this.literaturePics = literaturePics;
		}

		public int getLikeNum() {
			return likeNum;
		}

		public void setLikeNum(int likeNum) {
			this.likeNum = likeNum;
		}

		public int getCommentNum() {
			return commentNum;
		}

		public void setCommentNum(int commentNum) {
			this.commentNum = commentNum;
		}

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public int getBrowseCount() {
			return browseCount;
		}

		/**
		 * Accepts any int, including negative values; the setter enforces no range.
		 */
		public void setBrowseCount(int browseCount) {
			this.browseCount = browseCount;
		}

		/**
		 * Returns the stored list reference, so removing elements or clearing it through the
		 * result changes this bean's list.
		 */
		public List<?> getLiteratureFile() {
			return literatureFile;
		}

		/**
		 * Accepts a list of any element type; the wildcard means the element type is not recorded
		 * here.
		 */
		public void setLiteratureFile(List<?> literatureFile) {
			this.literatureFile = literatureFile;
		}
	}

	/**
	 * Same field names as LiteratureDynamicBean, but actimap is an ActimapBean, coverIsDown and
	 * literatureContentString are Strings, literatureClassifyRelations is a typed list and authmap
	 * is List<?>, while literatureFile is Object instead of List<?>.
	 */
	public static class LiteratureBaseBean {

		private String id;
		private Object userBase;
		private String literatureType;
		private String literatureName;
		private String literatureCover;
		private String isFollowed;
		private String isLike;
		private String isCollected;
		private Object videoDuration;
		private Object literaturePics;
		/**
		 * Null until set; calling getActimap().getWangleId() without a null check throws
		 * NullPointerException when no ActimapBean was stored.
		 */
		private ActimapBean actimap;
		private int literatureWeight;
		private int deleteFlag;
		private String literatureUser;
		private String literatureUserName;
		private double literaturePriceDouble;
		/**
		 * String here, Object in the dynamic bean.
		 */
		private String coverIsDown;
		private int likeNum;
		private int commentNum;
		private Object classifyName;
		private Object literatureFileJC;
		private Object literatureFileHB;
		private Object literatureAuthorizeRelations;
		private String literatureTypeName;
		private Object literatureTypeList;
		private String literatureContentString;
		/**
		 * Each element is a LiteratureClassifyRelationsBean; the list itself may be null, and
		 * nothing here links the elements' literatureId values to this bean's id.
		 */
		private List<LiteratureClassifyRelationsBean> literatureClassifyRelations;
		private Object literatureResources;
		/**
		 * Wildcard list: elements read as Object, and only null can be added through it.
		 */
		private List<?> authmap;
		private Object classifyIds;
		private int literatureLevel;
		private int collectNum;
		private double coverWidth;
		private double coverHeight;
		private int literatureCoverType;
		private String literatureAbstract;
		private String literatureContentUrl;
		private int literaturePrice;
		/**
		 * Stored apart from the wangleType and wangleId inside actimap; setting one pair does not
		 * update the other.
		 */
		private String wangleType;
		private String wangleId;
		private String createTime;
		private String publishTime;
		private int publishStatus;
		private String copyrightInterpretation;
		private String updateTime;
		private String literatureContent;
		private int publishSource;
		private int putaway;
		private int browseCount;
		private int code;
		/**
		 * Plain Object here, unlike the List<?> of the same name in the dynamic bean, so iterating
		 * it needs a cast.
		 */
		private Object literatureFile;


		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getLiteratureType() {
			return literatureType;
		}

		public void setLiteratureType(String literatureType) {
			this.literatureType = literatureType;
		}

		public String getLiteratureName() {
			return literatureName;
		}

		public void setLiteratureName(String literatureName) {
			this.literatureName = literatureName;
		}

		public String getLiteratureUser() {
			return literatureUser;
		}

		public void setLiteratureUser(String literatureUser) {
			this.literatureUser = literatureUser;
		}

		public String getLiteratureUserName() {
			return literatureUserName;
		}

		public void setLiteratureUserName(String literatureUserName) {
			this.literatureUserName = literatureUserName;
		}

		public int getLiteratureLevel() {
			return literatureLevel;
		}

		public void setLiteratureLevel(int literatureLevel) {
			this.literatureLevel = literatureLevel;
		}

		public int getLiteratureCoverType() {
			return literatureCoverType;
		}

		public void setLiteratureCoverType(int literatureCoverType) {
			this.literatureCoverType = literatureCoverType;
		}

		public String getLiteratureCover() {
			return literatureCover;
		}

		public void setLiteratureCover(String literatureCover) {
			this.literatureCover = literatureCover;
		}

		public double getCoverWidth() {
			return coverWidth;
		}

		public void setCoverWidth(double coverWidth) {
			this.coverWidth = coverWidth;
		}

		public double getCoverHeight() {
			return coverHeight;
		}

		public void setCoverHeight(double coverHeight) {
			this.coverHeight = coverHeight;
		}

		/**
		 * Returns String, whereas the dynamic bean's getter of the same name returns Object.
		 */
		public String getCoverIsDown() {
			return coverIsDown;
		}

		public void setCoverIsDown(String coverIsDown) {
			this.coverIsDown = coverIsDown;
		}

		public Object getVideoDuration() {
			return videoDuration;
		}

		public void setVideoDuration(Object videoDuration) {
			this.videoDuration = videoDuration;
		}

		public String getLiteratureContentUrl() {
			return literatureContentUrl;
		}

		public void setLiteratureContentUrl(String literatureContentUrl) {
			this.literatureContentUrl = literatureContentUrl;
		}

		public String getWangleId() {
			return wangleId;
		}

		public void setWangleId(String wangleId) {
			this.wangleId = wangleId;
		}

		public String getWangleType() {
			return wangleType;
		}

		public void setWangleType(String wangleType) {
			this.wangleType = wangleType;
		}

		public String getLiteratureAbstract() {
			return literatureAbstract;
		}

		public void setLiteratureAbstract(String literatureAbstract) {
			this.literatureAbstract = literatureAbstract;
		}

		public int getLiteraturePrice() {
			return literaturePrice;
		}

		public void setLiteraturePrice(int literaturePrice) {
			this.literaturePrice = literaturePrice;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getPublishTime() {
			return publishTime;
		}

		public void setPublishTime(String publishTime) {
			this.publishTime = publishTime;
		}

		public int getPublishStatus() {
			return publishStatus;
		}

		public void setPublishStatus(int publishStatus) {
			this.publishStatus = publishStatus;
		}

		public String getCopyrightInterpretation() {
			return copyrightInterpretation;
		}

		public void setCopyrightInterpretation(String copyrightInterpretation) {
			this.copyrightInterpretation = copyrightInterpretation;
		}

		public int getLiteratureWeight() {
			return literatureWeight;
		}

		public void setLiteratureWeight(int literatureWeight) {
			this.literatureWeight = literatureWeight;
		}

		public int getDeleteFlag() {
			return deleteFlag;
		}

		public void setDeleteFlag(int deleteFlag) {
			this.deleteFlag = deleteFlag;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getLiteratureContent() {
			return literatureContent;
		}

		public void setLiteratureContent(String literatureContent) {
			this.literatureContent = literatureContent;
		}

		public int getPublishSource() {
			return publishSource;
		}

		public void setPublishSource(int publishSource) {
			this.publishSource = publishSource;
		}

		public int getPutaway() {
			return putaway;
		}

		public void setPutaway(int putaway) {
			this.putaway = putaway;
		}

		public Object getClassifyName() {
			return classifyName;
		}

		public void setClassifyName(Object classifyName) {
			this.classifyName = classifyName;
		}

		public Object getLiteratureFile() {
			return literatureFile;
		}

		public void setLiteratureFile(Object literatureFile) {
			this.literatureFile = literatureFile;
		}


		public Object getLiteratureFileJC() {
			return literatureFileJC;
		}

		public void setLiteratureFileJC(Object literatureFileJC) {
			this.literatureFileJC = literatureFileJC;
		}

		public Object getLiteratureFileHB() {
			return literatureFileHB;
		}

		public void setLiteratureFileHB(Object literatureFileHB) {
			this.literatureFileHB = literatureFileHB;
		}

		public Object getClassifyIds() {
			return classifyIds;
		}

		public void setClassifyIds(Object classifyIds) {
			this.classifyIds = classifyIds;
		}

		public Object getLiteratureTypeList() {
			return literatureTypeList;
		}

		public void setLiteratureTypeList(Object literatureTypeList) {
			this.literatureTypeList = literatureTypeList;
		}


		public Object getLiteratureAuthorizeRelations() {
			return literatureAuthorizeRelations;
		}

		public void setLiteratureAuthorizeRelations(Object literatureAuthorizeRelations) {
			this.literatureAuthorizeRelations = literatureAuthorizeRelations;
		}

		public int getCollectNum() {
			return collectNum;
		}

		public void setCollectNum(int collectNum) {
			this.collectNum = collectNum;
		}

		/**
		 * Returns the stored ActimapBean itself; changes to its fields are visible through this
		 * bean.
		 */
		public ActimapBean getActimap() {
			return actimap;
		}

		public void setActimap(ActimapBean actimap) {
			this.actimap = actimap;
		}

		public String getLiteratureContentString() {
			return literatureContentString;
		}

		public void setLiteratureContentString(String literatureContentString) {
			this.literatureContentString = literatureContentString;
		}

		public Object getLiteratureResources() {
			return literatureResources;
		}

		public void setLiteratureResources(Object literatureResources) {
			this.literatureResources = literatureResources;
		}

		public double getLiteraturePriceDouble() {
			return literaturePriceDouble;
		}

		public void setLiteraturePriceDouble(double literaturePriceDouble) {
			this.literaturePriceDouble = literaturePriceDouble;
		}

		public String getLiteratureTypeName() {
			return literatureTypeName;
		}

		public void setLiteratureTypeName(String literatureTypeName) {
			this.literatureTypeName = literatureTypeName;
		}

		public Object getUserBase() {
			return userBase;
		}

		public void setUserBase(Object userBase) {
			this.userBase = userBase;
		}

		public String getIsLike() {
			return isLike;
		}

		public void setIsLike(String isLike) {
			this.isLike = isLike;
		}

		public String getIsCollected() {
			return isCollected;
		}

		public void setIsCollected(String isCollected) {
			this.isCollected = isCollected;
		}

		public String getIsFollowed() {
			return isFollowed;
		}

		public void setIsFollowed(String isFollowed) {
			this.isFollowed = isFollowed;
		}

		public Object getLiteraturePics() {
			return literaturePics;
		}

		public void setLiteraturePics(Object literaturePics) {
			this.literaturePics = literaturePics;
		}

		public int getLikeNum() {
			return likeNum;
		}

		public void setLikeNum(int likeNum) {
			this.likeNum = likeNum;
		}

		public int getCommentNum() {
			return commentNum;
		}

		public void setCommentNum(int commentNum) {
			this.commentNum = commentNum;
		}

		public int getCode() {
			return code;
		}

		public void setCode(int code) {
			this.code = code;
		}

		public int getBrowseCount() {
			return browseCount;
		}

		public void setBrowseCount(int browseCount) {
			this.browseCount = browseCount;
		}


		/**
		 * Returns the stored list without copying; a caller that adds or removes relations changes
		 * this bean's state.
		 */
		public List<LiteratureClassifyRelationsBean> getLiteratureClassifyRelations() {
			return literatureClassifyRelations;
		}

		/**
		 * Stores any list as given, including null.
		 */
		public void setLiteratureClassifyRelations(List<LiteratureClassifyRelationsBean> literatureClassifyRelations) {
			this.literatureClassifyRelations = literatureClassifyRelations;
		}

		public List<?> getAuthmap() {
			return authmap;
		}

		public void setAuthmap(List<?> authmap) {
			this.authmap = authmap;
		}


		/**
		 * Static nested class inside LiteratureBaseBean, created with new
		 * LiteratureWZInfo.LiteratureBaseBean.LiteratureClassifyRelationsBean() and independent of
		 * any enclosing instance.
		 */
		public static class LiteratureClassifyRelationsBean {
			private String id;
			private String literatureId;
			private String classifyId;
			/**
			 * String here, unlike the Object-typed classifyName on the outer literature beans.
			 */
			private String classifyName;
			/**
			 * A long here, while both outer beans keep updateTime as a String; a value moving
			 * between them needs explicit conversion, and an unset value reads 0L.
			 */
			private long updateTime;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getLiteratureId() {
				return literatureId;
			}

			public void setLiteratureId(String literatureId) {
				this.literatureId = literatureId;
			}

			public String getClassifyId() {
				return classifyId;
			}

			public void setClassifyId(String classifyId) {
				this.classifyId = classifyId;
			}

			public String getClassifyName() {
				return classifyName;
			}

			public void setClassifyName(String classifyName) {
				this.classifyName = classifyName;
			}

			public long getUpdateTime() {
				return updateTime;
			}

			public void setUpdateTime(long updateTime) {
				this.updateTime = updateTime;
			}
		}

		/**
		 * Groups three String values for the base bean's actimap field; all start null and are set
		 * independently.
		 */
		public static class ActimapBean {
			private String wangleId;
			private String wangleName;
			private String wangleType;

			public String getWangleType() {
				return wangleType;
			}

			public void setWangleType(String wangleType) {
				this.wangleType = wangleType;
			}

			public String getWangleName() {
				return wangleName;
			}

			public void setWangleName(String wangleName) {
				this.wangleName = wangleName;
			}

			public String getWangleId() {
				return wangleId;
			}

			public void setWangleId(String wangleId) {
				this.wangleId = wangleId;
			}
		}
	}
}
