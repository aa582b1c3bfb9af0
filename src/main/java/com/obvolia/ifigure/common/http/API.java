package com.obvolia.ifigure.common.http;

public interface API {
    String BASE_URL = "https://www.app.example/ezpic/";
    /**
     * Like BASE_WZ_URL below, this ends with a slash, so a relative file name resolved against it
     * stays inside images/.
     */
    String BASE_IMAGE_URL = "http://pic.app.example/data/ezpic/images/";
    String BASE_WZ_URL = "http://www.app.example/ezpic/image/";
    String PW_LOGIN = "app/appLogin";//密码登录

    /*用户接口*/
    String SETTING = "app/setting";//个人设置（获取初始信息）
    String ADDUSERINFOADDRESS = "app/addUserInfoAddress";//添加用户地址
    String EDITUSERINFOADDRESS = "app/editUserInfoAddress";//编辑用户地址
    String UPDATE_SYSMESSAGESTATUS = "app/updateSysMessageStatus";//更新系统消息状态
    String SETPAYPWD = "app/setPayPwd";//设置支付密码
    String SETNEWPAYPWD = "app/setNewPayPwd";//设置新支付密码
    String SETSECONDPAYPWD = "app/setSecondPayPwd";//验证支付密码设置新密码
    String VERIFYPAYOLDPWD = "app/verifyPayOldPwd";//验证旧支付密码
    String ALIPAY = "app/aliPay";//支付宝支付
    String BALANCEPAY = "app/balancePay";//余额支付
    String WXPAY = "app/wxPay";//微信支付
    String VERIFYPAY_PWD = "app/verifyPayPwd";//验证支付密码
    String VERIFYPAY_CODE = "app/verifyPayCode";//验证密码设置新密码
    String ADD_REWARD = "app/addReward";//添加打赏记录
    String CHANGEUSERPHONE = "app/changeUserPhone";//更改绑定手机号
    String SETTINGHOBBYDELCLASSIFY = "app/settingHobbyDelClassify";//删除偷偷告诉我
    String SETTINGHOBBY = "app/settingHobby";//偷偷告诉我
    String SAVE_TAG = "app/saveTag";//新建标签
    String GETTHEMEOPTIMUM = "app/getThemeOptimum";//获取发现专题
    String GET_WEEKTHEME = "app/getWeekTheme";//获取周主题
    String GET_TAGLIST = "app/getTagList";//获取标签列表
    String GET_USERINFOBYUSERID = "app/getUserInfoByUserId";//根据用户id查询用户信息
    String GET_USERATTENTIONTAGLIST = "app/getUserAttentionTagList";//用户关注的标签列表
    String SET_ATTENTIONTAG = "app/setAttentionTag";//用户关注标签
    String UPLOADFILE = "file/uploadFile";//上传文件
    String UPLOADFILES = "file/uploadFiles";//批量上传文件
    String APPOHTERLOGIN = "app/appOhterLogin";//第三方登录
    String APPOTHERBINDSETTING = "app/appOtherBindSetting";//第三方绑定设置(在个人信息设置中绑定手机)
    String APPOTHERREGISTERBIND = "app/appOtherRegisterBind";//第三方注册绑定(第三方登入后的绑定手机号)
    String PUBLISHLITERATURE = "app/publishLiterature";//新版作品发布接口(单个)
    String PUBLISHLITERATURES = "app/publishLiteratures";//新版作品发布接口(组)
    String SAVE_LITERATURE = "app/saveLiterature";//保存作品接（单个）
    String SAVE_LITERATURES = "app/saveLiteratures";//保存作品接（组）
    String DEL_LITERATURE = "app/delLiterature";//删除作品
    String GET_LITERATURE = "app/getLiterature";//获取作品信息
    String GET_USERMESSAGECOUNT = "app/getUserMessageCount";//获取消息数量统计
    String GET_USERSYSMESSAGE = "app/getUserSysMessage";//获取系统消息
    String GET_LITERATURERANK = "app/getLiteratureRank";//获取作品投票排行榜

    String APPVERSION = "app/getApKInfo";//版本控制
    /**
     * Absolute address with its own port and no path. It does not depend on BASE_URL and resolves
     * to itself unchanged if it is passed where a relative path is expected.
     */
    String STSSERVER = "http://token.app.example:7080";//sts文件服务器
    String OSS_ENDPOINT = "https://oss-cn-chengdu.aliyuncs.com/";//oss文件服务器

    /*首页接口*/
    String QUERY_RECOMMEND = "app/queryRecommend";//发现接口
    String GET_FINDBANNER = "app/getFindBanner";//轮播图
    String GET_CREATIVEPLAZAV2 = "app/getV2CreativePlaza";

    /*我的接口*/
    String GET_USERLIKECOLLECT = "app/getUserCollect";//喜欢收藏列表
    String SET_LIKE = "app/setLike";//点赞接口
    String SET_ATTENTION = "app/setAttention";//关注接口
    String GET_ATTENTIONSTATE = "app/getAttentionState";//获取关注状态
    String UPDATE_ATTENTION = "app/updateAttention";//更新关注
    String SET_COLLECT = "app/setCollect";//收藏接口
    String UPDATE_COLLECTSTATUS = "app/updateCollectStatus";//更新收藏状态
    String UPDATE_COMMENTSTATUS = "app/updateCommentStatus";//更新评论状态
    /**
     * Sent to app/getHistoryTagList even though the name says SEARCHLIST.
     */
    String GET_SEARCHLIST = "app/getHistoryTagList";//标签搜索列表
    String SAVE_BANKCARD = "app/saveBankCard";//添加银行卡
    /**
     * ADD_BANKCARD targets app/setBankCard, while SAVE_BANKCARD above targets app/saveBankCard;
     * they are two distinct endpoints.
     */
    String ADD_BANKCARD = "app/setBankCard";//设置银行卡
    String GET_USERBANKCARDLIST = "app/getUserBankCardList";//获取用户银行卡列表
    String DELETE_USERBANKCARD = "app/deleteUserBankCard";//根据id删除用户银行卡
    String GET_USERSHARELIST = "app/getUserShareList";//根据当前用户获取分享列表关系
    String CANCEL_ATTENTIONTAG = "app/cancelAttentionTag";//取消关注标签
    String GET_USERATTENTIONTAGNUM = "app/getUserAttentionTagNum";//获取用户关注标签总数
    String QUERYRECOMMEND = "app/queryRecommend?placeId=111";//发现-创作广场数据
    String GET_FANSLIST = "app/getFansList";//粉丝列表
    String GET_ATTENTIONLIST = "app/getAttentionList";//关注列表
    String PULLBLACK_USERBYUSERID = "app/pullBlackUserByUserId";//拉入黑名单
    String CANCELBLACK_USERBYUSERID = "app/cancelBlackUserByUserId";//移出黑名单
    String GETBLACKLIST = "app/getBlackList";//黑名单列表

    //搜索
    String GET_INITATTENTIONLITERATURELIST = "app/getInitAttentionLiteratureList";
    String GET_NEWLITERATURELIST = "app/getNewLiteratureList";
    String GET_SEARCHKEYWORD = "app/getSearchKeyword";//主搜索
    /**
     * The query position=1 is part of the constant, so a caller must not pass position again in a
     * query map, or the request carries it twice.
     */
    String QUERYADVERTISING = "app/queryAdvertising?position=1";//广告轮播图
    String GET_RECOMMENDTAGLIST = "app/getRecommendTagList";//获取美好的一天
    String UNINTERESTED_LITERATURE = "app/uninterestedLiterature";//举报不感兴趣
    String TIPOFF_LITERATURE = "app/tipoffLiterature";//举报作品
    String TIPOFF_USER = "app/tipoffUser";//举报用户
    String GETATTENTIONLITERATURES = "app/getAttentionLiteratures";//关注的所有人的作品
    String GETUSERLITERATURE = "app/getUserLiterature";//跟具用户标签返回作品
    String GETLIKEWORKS = "app/getLikeWorks";//喜欢的作品(关注的所有人)
    String GET_USERCOMMENTS = "app/getUserComments";//我的评论（我的评论中的代码）
    String GET_BILLINFO = "app/getBillInfo";//账单
    String GET_BILLDETAIL = "app/getBillDetail";//账单明细
    String GET_USERBANKDATA = "app/getUserBank";//银行卡分布数据
    String GET_ACTIVIDETAIL = "app/getActiviDetail";//活动详情
    String GET_COMMENTLIST = "app/getCommentList";//评论列表
    String ADD_COMMENT = "app/addComment";//评论
    String COMMENT_LIKE = "app/CommentLike";//评论点赞
    String GETRECOMMENDLIST = "app/getRecommendList";//更多推荐
    String GETLITERATUREBYCLASSIFYID = "app/getLiteratureByClassifyId";//根据分类获取作品
    String GETCLASSIFYLIST = "app/getClassifyList";//获取分类信息
    String GETCLASSIFYLISTALL = "app/getClassifyListAll";//获取分类信息/偷偷告诉我
    String GETINTERESTINGPERSON = "app/getInterestingPerson";//获取有趣的人(偷偷告诉我)
    String GETREQCLASSIFYLIST = "app/getReqClassifyList";//获取需求分类标签
    String GETCOLLECTLIST = "app/getCollectList";//获取收藏列表
    String GETARTICLELIST = "app/getArticleList";//获取文章列表
    String GETACTIVILIST = "app/getActiviList";
    String GET_POPULARITYRANK = "app/getPopularityRank";//人气排行
    String GET_LARGEACTIVITY = "app/getLargeActivi";//运营活动
    String GET_ADDTALKBROWSE = "app/addTalkBrowse";//添加话题浏览记录
    String GET_SEARCHNAMELIST = "app/getSearchNameList";//搜索功能
    String GET_USERBANKAUTH = "app/getUserBankAuth";

    /**
     * isFree=true is built into the path, so every request with this constant carries that flag; a
     * list filtered another way needs a different string.
     */
    String GET_VIDEOLIST = "app/getVideoList?isFree=true";//视频列表
    String GETAUTHORIZE = "app/getAuthorize";//获取第三方权限
    String APPREGISTER = "app/appRegister";//app注册
    String APPVERIFYLOGIN = "app/appVerifyLogin";//app验证码登录
    String GETUSERINFO = "app/getUserInfo";//获取用户信息
    String GETUSERINFOADDRESS = "app/getUserInfoAddress";//用户地址
    String DELUSERINFOADDRESS = "app/delUserInfoAddress";//删除地址
    String UPDATEPASSWORD = "app/updatePassword";//修改密码
    /**
     * Complete URL, like the agreement addresses below, so resolution against BASE_URL returns it
     * unchanged.
     */
    String CASH_AGREEMENT = "http://www.app.example/cash-out/cash.html";//开户说明
    String SOLICITATION = "https://www.app.example/Solicitation-agreement/Solicitation.html";//征集协议
    String USERWITHDRAWAL = "app/userWithdrawal";//提现
    String USER_REGISTER_AGREEMENT = "https://www.app.example/Register/AppRegister.html";//用户注册协议
    String USER_PRIVACY_AGREEMENT = "https://www.app.example/Privacy/AppPrivacy.html";//隐私协议
    String GET_USERMONEY = "app/getUserMoney";//获取用户钱包余额
}
