/*
 * Stand-in for the app's backend, part of StubServer: the routes of works, comments, follows,
 * labels, classifications, ranks, messages and banners (shared/notes/routes.md #16–#80 but
 * addReward, and #103). Every answer is computed from the server's state and what the app sent.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Registers the routes for works, comments, follows, labels, classifications, ranks, messages and
 * banners. It also seeds classifications, licence rows and system labels, with small PNG and HTML
 * files saved through s.store. Relations are kept in sets as "userId>targetId" strings, covering
 * likes, collects, follows, blocks and label follows, and ends, count, fans and toggle scan these
 * by prefix or suffix; the linked sets keep insertion order, so the latest entry comes last.
 * Stored works hold only raw fields. card builds the app's view on every read, working out the
 * like, collect, comment and reward counts and the caller's flags. feed drops drafts and works the
 * caller marked uninteresting, and lists the rest in reverse of s.works iteration order. Notices
 * go into the shared s.notices list unless the owner is the one acting, and the read flag drives
 * the unread counts.
 */
class Works {
    private final StubServer s;
    // "userId>workId" (likes and collects keep their order: the latest is last)
    private final Set<String> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>(), uninterested = new HashSet<>();
    // {commentId, literatureId, commentUserId, commentContent, commentTime, commentParentId, commentRevertUserId}
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> commentLikes = new HashSet<>();                  // "userId>commentId"
    // tagId -> the fields of LabelBean / LabelDetails{0,1,2}Info that are not computed, plus sys
    private final Map<String, JsonObject> tags;
    private final Set<String> tagFollows = new LinkedHashSet<>();               // "userId>tagId"
    private final Map<String, Set<String>> tagHistory = new HashMap<>();        // userId -> tags used
    private final List<JsonObject> classifies = new ArrayList<>();             // {id, classifyName}
    private final List<JsonObject> reqClassifies = new ArrayList<>();          // {classifyId, classifyName, classifyDesc}
    private final List<JsonObject> authorizes = new ArrayList<>();             // {id, authorizeName}; row 0 is exclusive
    private final Map<String, List<String>> chosen = new HashMap<>();          // userId -> chosen classify ids
    private final JsonArray banners;                                            // no route creates one
    private final Map<String, Integer> recommended = new HashMap<>();          // caller -> works already handed out

    Works(StubServer s) {
        this.s = s;
        tags = s.tags;
        banners = s.banners;
        seed();

        // ---- works ----
        s.on("app/getLiterature", r -> {
            JsonObject w = work(r.get("id"));
            String me = id(r);
            if (!str(w, "authorId").equals(me)) w.addProperty("browseCount", w.get("browseCount").getAsInt() + 1);
            return obj("literatureBase", card(w, me), "literatureDynamic", new JsonArray());
        });
        s.on("app/getRecommendList", r -> {
            // No paging: each call hands out the next ten, round the works.
            List<JsonObject> all = feed(id(r));
            if (all.isEmpty()) return new JsonArray();
            String key = String.valueOf(id(r));
            int from = recommended.containsKey(key) ? recommended.get(key) : 0, n = Math.min(10, all.size());
            List<JsonObject> some = new ArrayList<>();
            for (int i = 0; i < n; i++) some.add(all.get((from + i) % all.size()));
            recommended.put(key, (from + n) % all.size());
            return cards(some, id(r));
        });
        s.on("app/queryRecommend", r -> top(cards(feed(id(r)), id(r)), "likeNum", 10));
        s.on("app/getAttentionState", r -> {
            String me = id(r);
            return any(s.follows, me) ? "0" : any(tagFollows, me) ? "2" : "1";
        });
        s.on("app/getInitAttentionLiteratureList", r -> {
            // Works with a label the caller follows; without one, the newest works.
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : feed(id(r))) {
                for (JsonElement t : w.getAsJsonArray("tagIds")) if (tagFollows.contains(id(r) + ">" + t.getAsString())) {
                    l.add(w);
                    break;
                }
            }
            return cards(l.isEmpty() ? feed(id(r)) : l, id(r));
        });
        s.on("app/getAttentionLiteratures", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : feed(id(r))) if (s.follows.contains(id(r) + ">" + str(w, "authorId"))) l.add(w);
            return StubServer.page(cards(l, id(r)), r);
        });
        s.on("app/getNewLiteratureList", r -> StubServer.page(cards(feed(id(r)), id(r)), r));
        s.on("app/getLiteratureByClassifyId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : feed(id(r))) {
                for (JsonElement c : w.getAsJsonArray("literatureClassifyRelations")) if (str(c, "classifyId").equals(r.get("classifyId"))) {
                    l.add(w);
                    break;
                }
            }
            return StubServer.page(cards(l, id(r)), r);
        });
        s.on("app/getUserLiterature", r -> {
            // type 1 published works, 2 drafts (only the author's own)
            boolean drafts = "2".equals(r.get("type"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : s.works.values()) {
                if (str(w, "authorId").equals(r.get("userId")) && w.get("draft").getAsBoolean() == drafts
                        && (!drafts || str(w, "authorId").equals(id(r)))) l.add(0, w);
            }
            List<JsonObject> list = cards(l, id(r));
            for (JsonObject c : list) { // UserArticleInfo: isLike boolean, islike int
                boolean liked = str(c, "isLike").equals("1");
                c.addProperty("isLike", liked);
                c.addProperty("islike", liked ? 1 : 0);
            }
            return StubServer.page(list, r);
        });
        s.on("app/getCollectList", r -> StubServer.page(cards(mine(collects, id(r)), id(r)), r));
        s.on("app/getLikeWorks", r -> StubServer.page(cards(mine(likes, id(r)), id(r)), r));
        s.on("app/getArticleList", r -> cards(ofType(feed(id(r)), "WZ"), id(r)));
        s.on("app/getVideoList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : feed(id(r))) if (w.get("literatureCoverType").getAsInt() == 1) l.add(w);
            return cards(l, id(r));
        });
        s.on("app/getSearchKeyword", r -> {
            String k = nz(r.get("keyword")).toLowerCase();
            JsonArray out = new JsonArray();
            if ("3".equals(r.get("searchType"))) {
                for (JsonObject u : s.users.values()) {
                    if (!u.has("guest") && str(u, "userNickname").toLowerCase().contains(k))
                        out.add(obj("literatureUserName", str(u, "userNickname"), "userBase", userBase(str(u, "userId"))));
                }
                return out;
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : feed(id(r))) if (str(w, "literatureName").toLowerCase().contains(k)) l.add(w);
            return cards(l, id(r));
        });
        s.on("app/publishLiteratures", r -> publish(r, false));
        s.on("app/saveLiteratures", r -> publish(r, true));
        s.on("app/delLiterature", r -> {
            JsonObject w = work(r.get("id"));
            if (!str(w, "authorId").equals(str(s.me(r), "userId"))) throw new StubServer.Fail("只能删除自己的作品");
            s.works.remove(str(w, "id"));
            return "";
        });
        s.on("app/uninterestedLiterature", r -> {
            uninterested.add(str(s.me(r), "userId") + ">" + str(work(r.get("literatureId")), "id"));
            return "";
        });
        s.on("app/setLike", r -> {
            JsonObject me = s.me(r), w = work(r.get("likeLiteratureId"));
            if (toggle(likes, str(me, "userId") + ">" + str(w, "id"))) notice(str(w, "authorId"), "like", "0", me, w);
            return "";
        });
        s.on("app/setCollect", r -> {
            JsonObject me = s.me(r), w = work(r.get("literatureId"));
            if (toggle(collects, str(me, "userId") + ">" + str(w, "id"))) notice(str(w, "authorId"), "like", "3", me, w);
            return "";
        });
        s.on("app/tipoffUser", r -> report(r));
        s.on("app/tipoffLiterature", r -> report(r));

        // ---- comments ----
        s.on("app/getCommentList", r -> {
            JsonObject w = work(r.get("literatureid"));
            List<JsonObject> roots = new ArrayList<>();
            for (JsonObject c : comments) if (str(c, "literatureId").equals(str(w, "id")) && str(c, "commentParentId").isEmpty()) roots.add(0, comment(c, id(r), w, true));
            JsonArray popular = new JsonArray();
            for (JsonObject c : top(roots, "likeNum", 3)) if (c.get("likeNum").getAsInt() > 0) popular.add(c);
            r.p.put("currentPage", String.valueOf(r.getInt("currentpage", 1)));
            return obj("popularComment", popular, "routineComment", StubServer.page(roots, r));
        });
        s.on("app/addComment", r -> {
            JsonObject me = s.me(r), w = work(r.get("literatureId"));
            String parent = r.get("commentParentId"), revert = r.get("commentRevertUserId");
            if (parent != null && revert == null) revert = str(findComment(parent), "commentUserId");
            JsonObject c = obj("commentId", s.newId(), "literatureId", str(w, "id"), "commentUserId", str(me, "userId"),
                    "commentContent", nz(r.get("commentContent")), "commentTime", StubServer.now(),
                    "commentParentId", nz(parent), "commentRevertUserId", nz(revert));
            comments.add(c);
            JsonObject shown = comment(c, str(me, "userId"), w, true);
            JsonObject n = notice(parent == null ? str(w, "authorId") : revert, "comment", parent == null ? "0" : "1", me, w);
            for (String k : new String[]{"commentContent", "commentRevertUserNickName", "commentRevertUserType"}) n.add(k, shown.get(k));
            return shown;
        });
        s.on("app/CommentLike", r -> {
            JsonObject me = s.me(r), c = findComment(r.get("commentId"));
            if (toggle(commentLikes, str(me, "userId") + ">" + str(c, "commentId")))
                notice(str(c, "commentUserId"), "like", str(c, "commentParentId").isEmpty() ? "1" : "2", me, work(str(c, "literatureId")));
            return "";
        });

        // ---- follows, fans, black list ----
        s.on("app/setAttention", r -> {
            String me = str(s.me(r), "userId"), to = nz(r.get("userAttentionId"));
            if (me.equals(to)) throw new StubServer.Fail("不能关注自己");
            if (!s.users.containsKey(to)) throw new StubServer.Fail("用户不存在");
            if (s.blocks.contains(to + ">" + me)) throw new StubServer.Fail("对方已将你拉黑");
            if (toggle(s.follows, me + ">" + to)) s.seenFans.remove(me + ">" + to);
            return "";
        });
        s.on("app/getAttentionList", r -> attentions(followed(id(r)), id(r)));
        s.on("app/getFansList", r -> {
            JsonArray list = new JsonArray();
            for (String f : fans(id(r))) {
                JsonArray covers = new JsonArray();
                for (JsonObject w : feed(null)) if (str(w, "authorId").equals(f)) covers.add(str(w, "literatureCover"));
                JsonObject u = user(f);
                list.add(obj("userId", f, "userName", str(u, "userNickname"), "userIcon", str(u, "userIcon"), "userAttentionSign", str(u, "userSign"),
                        "muturalConcern", s.follows.contains(id(r) + ">" + f) ? 1 : 0,
                        "isRead", s.seenFans.contains(f + ">" + id(r)) ? "1" : "0", "literatureCovers", covers));
            }
            return obj("userAttentionList", StubServer.page(elements(list), r));
        });
        s.on("app/updateAttention", r -> {
            for (String f : fans(id(r))) s.seenFans.add(f + ">" + id(r));
            return "";
        });
        s.on("app/getInterestingPerson", r -> {
            String me = id(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                String uid = str(u, "userId");
                if (!u.has("guest") && !uid.equals(me) && !s.follows.contains(me + ">" + uid)
                        && !s.blocks.contains(me + ">" + uid) && !s.blocks.contains(uid + ">" + me))
                    l.add(obj("userId", uid, "userNickName", str(u, "userNickname"), "userIcon", str(u, "userIcon"), "followed", 0, "fans", fans(uid).size()));
            }
            l = top(l, "fans", l.size());
            for (JsonObject o : l) o.remove("fans");
            return l;
        });
        s.on("app/pullBlackUserByUserId", r -> {
            String me = str(s.me(r), "userId"), to = nz(r.get("userId"));
            if (me.equals(to)) throw new StubServer.Fail("不能拉黑自己");
            s.blocks.add(me + ">" + to);
            s.follows.remove(me + ">" + to);
            s.follows.remove(to + ">" + me);
            return "";
        });
        s.on("app/cancelBlackUserByUserId", r -> {
            s.blocks.remove(str(s.me(r), "userId") + ">" + r.get("userId"));
            return "";
        });
        s.on("app/getBlackList", r -> {
            JsonArray out = new JsonArray();
            for (String to : ends(s.blocks, id(r))) {
                JsonObject u = user(to);
                out.add(obj("id", to, "userId", to, "userName", str(u, "userNickname"), "userIcon", str(u, "userIcon"), "userAttentionId", to,
                        "userAttentionName", str(u, "userNickname"), "userAttentionIcon", str(u, "userIcon"), "userAttentionSign", str(u, "userSign"),
                        "muturalConcern", "0"));
            }
            return out;
        });
        s.on("app/getUserShareList", r -> {
            JsonArray a = attentions(followed(id(r)), id(r)), f = attentions(fans(id(r)), id(r));
            for (JsonElement e : a) e.getAsJsonObject().addProperty("groupName", "我的关注");
            for (JsonElement e : f) e.getAsJsonObject().addProperty("groupName", "我的粉丝");
            return obj("attentionList", a, "fansList", f);
        });
        s.on("app/getSearchNameList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : s.users.values()) {
                if (!u.has("guest") && !str(u, "userId").equals(id(r)) && str(u, "userNickname").contains(nz(r.get("userName"))))
                    out.add(obj("userId", str(u, "userId"), "userNickname", str(u, "userNickname"), "userIcon", str(u, "userIcon")));
            }
            return out;
        });

        // ---- labels ----
        s.on("app/getUserAttentionTagList", r -> {
            JsonArray out = new JsonArray();
            for (String t : ends(tagFollows, id(r))) if (tags.containsKey(t)) out.add(label(tags.get(t), id(r)));
            return out;
        });
        s.on("app/getUserAttentionTagNum", r -> String.valueOf(ends(tagFollows, id(r)).size()));
        s.on("app/setAttentionTag", r -> {
            tagFollows.add(str(s.me(r), "userId") + ">" + str(tag(r.get("tagId")), "tagId"));
            return "";
        });
        s.on("app/cancelAttentionTag", r -> {
            tagFollows.remove(str(s.me(r), "userId") + ">" + r.get("tagId"));
            return "";
        });
        s.on("app/getRecommendTagList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tags.values()) l.add(label(t, id(r)));
            l.sort(Comparator.comparingInt((JsonObject t) -> Integer.parseInt(str(t, "tagHeat"))).reversed());
            return StubServer.page(l, r);
        });
        s.on("app/getActiviDetail", r -> {
            JsonObject t = tag(r.get("tagId")), d = t.deepCopy();
            d.remove("sys");
            for (Map.Entry<String, JsonElement> e : label(t, id(r)).entrySet()) d.add(e.getKey(), e.getValue());
            Set<String> icons = new LinkedHashSet<>();
            for (JsonObject w : tagged(str(t, "tagId"))) icons.add(str(user(str(w, "authorId")), "userIcon"));
            JsonArray a = new JsonArray();
            for (String i : icons) a.add(i);
            d.add("tagUserIcons", a);
            return d;
        });
        s.on("app/getV2CreativePlaza", r -> {
            // orderType 1 newest, 2 most liked, 3 most commented
            String order = nz(r.get("orderType"));
            List<JsonObject> l = cards(tagged(str(tag(r.get("id")), "tagId")), id(r));
            return StubServer.page(order.equals("2") ? top(l, "likeNum", l.size()) : order.equals("3") ? top(l, "commentNum", l.size()) : l, r);
        });
        s.on("app/addTalkBrowse", r -> {
            JsonObject t = tag(r.get("id"));
            t.addProperty("tagBrowseNum", t.get("tagBrowseNum").getAsInt() + 1);
            return "";
        });
        s.on("app/getTagList", r -> {
            JsonArray sys = new JsonArray(), used = new JsonArray();
            for (JsonObject t : tags.values()) if (t.get("sys").getAsBoolean()) sys.add(label(t, id(r)));
            List<String> h = new ArrayList<>(history(id(r)));
            Collections.reverse(h);
            for (String t : h) used.add(label(tags.get(t), id(r)));
            return obj("userSysTagList", sys, "userHistoryTagList", used);
        });
        s.on("app/getHistoryTagList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tags.values()) if (str(t, "tagName").toLowerCase().contains(nz(r.get("tagName")).toLowerCase())) out.add(label(t, id(r)));
            return out;
        });
        s.on("app/saveTag", r -> {
            String me = str(s.me(r), "userId");
            JsonObject t = tagNamed(nz(r.get("tagName")));
            history(me).remove(str(t, "tagId"));
            history(me).add(str(t, "tagId"));
            return label(t, me);
        });
        s.on("app/getActiviList", r -> {
            // activities are the activity labels (type 1), the weekly talks the big-name ones (type 2)
            JsonArray wangles = new JsonArray();
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (JsonObject t : tags.values()) {
                if (str(t, "tagType").equals("1")) {
                    wangles.add(obj("wangId", str(t, "tagId"), "wangTitle", str(t, "tagName"), "wangHeat", str(label(t, id(r)), "tagHeat"),
                            "wangNum", joined(str(t, "tagId")), "wangState", str(t, "tagState")));
                } else if (str(t, "tagType").equals("2")) {
                    String month = t.get("tagMonths").getAsInt() + "月";
                    if (!months.containsKey(month)) months.put(month, new JsonArray());
                    months.get(month).add(obj("talkId", str(t, "tagId"), "talkTitle", str(t, "tagName"), "talkXd", str(t, "tagXd"),
                            "talkContent", str(t, "tagContent"), "talkBanner", str(t, "tagBanner"), "talkBackground", str(t, "tagBackground"),
                            "talkNum", joined(str(t, "tagId")), "talkWeeks", t.get("tagWeeks"), "talkMonths", t.get("tagMonths")));
                }
            }
            JsonArray weeks = new JsonArray();
            for (Map.Entry<String, JsonArray> m : months.entrySet()) weeks.add(obj("mouth", m.getKey(), "list", m.getValue()));
            return obj("wangleList", wangles, "weeklist", weeks);
        });
        s.on("app/getLargeActivi", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : tags.values()) {
                if (!str(t, "tagType").equals("1")) continue;
                l.add(obj("wangId", str(t, "tagId"), "wangTitle", str(t, "tagName"), "wangCover", str(t, "tagCover"), "wangDescribe", str(t, "tagDescribe"),
                        "wangNum", joined(str(t, "tagId")), "wangHeat", str(label(t, id(r)), "tagHeat"), "wangState", str(t, "tagState"),
                        "wangUrl", str(t, "tagContent"), "wangRewardUrl", str(t, "tagRewardUrl"),
                        "wangStartTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.get("tagStartTime").getAsLong()))));
            }
            return StubServer.page(l, r);
        });
        s.on("app/getFindBanner", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tags.values()) {
                String banner = str(t, "tagType").equals("1") ? str(t, "tagCover") : str(t, "tagBanner");
                if (!banner.isEmpty()) out.add(obj("tagId", str(t, "tagId"), "tagType", str(t, "tagType"), "tagBanner", banner));
            }
            return out;
        });

        // ---- classifications ----
        s.on("app/getClassifyList", r -> {
            JsonArray out = new JsonArray();
            for (String c : classified(id(r))) out.add(obj("id", c, "classifyId", c, "classifyName", classifyName(c)));
            return obj("userClassifyRelations", out);
        });
        s.on("app/getClassifyListAll", r -> list(classifies));
        s.on("app/getReqClassifyList", r -> list(reqClassifies));
        s.on("app/getAuthorize", r -> list(authorizes));
        s.on("app/settingHobby", r -> {
            // The relation id is the classify id; the app keeps the raw answer, so it is a number.
            String me = str(s.me(r), "userId"), c = nz(r.get("classifyId"));
            if (classifyName(c).isEmpty()) throw new StubServer.Fail("分类不存在");
            List<String> l = classified(me);
            if (!l.contains(c)) l.add(c);
            chosen.put(me, l);
            return new JsonPrimitive(Long.parseLong(c));
        });
        s.on("app/settingHobbyDelClassify", r -> {
            String me = str(s.me(r), "userId");
            List<String> l = classified(me);
            l.remove(r.get("id"));
            chosen.put(me, l);
            return "";
        });

        // ---- ranks ----
        s.on("app/getLiteratureRank", r -> {
            // type 1 this week, 2 this month, 0 all time; by likes
            int days = "1".equals(r.get("type")) ? 7 : "2".equals(r.get("type")) ? 30 : 0;
            String since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : cards(feed(null), id(r))) if (days == 0 || str(c, "publishTime").compareTo(since) >= 0) l.add(c);
            return StubServer.page(top(l, "likeNum", l.size()), r);
        });
        s.on("app/getPopularityRank", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                if (u.has("guest")) continue;
                String uid = str(u, "userId");
                int works = 0;
                for (JsonObject w : feed(null)) if (str(w, "authorId").equals(uid)) works++;
                l.add(obj("userId", uid, "userName", str(u, "userNickname"), "userIcon", str(u, "userIcon"), "usersign", str(u, "userSign"),
                        "fansnum", fans(uid).size(), "literraturenum", works));
            }
            l = top(l, "fansnum", l.size());
            int rank = Integer.MAX_VALUE; // the guest has no place (the client hides a place over 20)
            for (int i = 0; i < l.size(); i++) if (str(l.get(i), "userId").equals(id(r))) rank = i + 1;
            return obj("ranknum", rank, "list", StubServer.page(l, r));
        });

        // ---- messages (notices of kind comment, like, system in s.notices) ----
        s.on("app/getUserMessageCount", r -> obj("userCommentCount", unread(id(r), "comment"),
                "userCollectCount", unread(id(r), "like"), "userSystemCount", unread(id(r), "system")));
        s.on("app/getUserComments", r -> StubServer.page(notices(id(r), "comment"), r));
        s.on("app/getUserCollect", r -> StubServer.page(notices(id(r), "like"), r));
        s.on("app/getUserSysMessage", r -> StubServer.page(notices(id(r), "system"), r));
        s.on("app/updateCommentStatus", r -> read(id(r), "comment"));
        s.on("app/updateCollectStatus", r -> read(id(r), "like"));
        s.on("app/updateSysMessageStatus", r -> read(id(r), "system"));

        // ---- banners ----
        s.on("app/queryAdvertising", r -> banners);
    }

    // ---- seed: what the client needs and no route creates ----

    private void seed() {
        String[] names = {"摄影", "插画", "手绘", "设计", "动漫", "书法", "雕塑", "手工"};
        for (int i = 0; i < names.length; i++) classifies.add(obj("id", String.valueOf(i + 1), "classifyName", names[i]));
        reqClassifies.add(obj("classifyId", "101", "classifyName", "原创", "classifyDesc", "作品由本人创作"));
        reqClassifies.add(obj("classifyId", "102", "classifyName", "转载", "classifyDesc", "转载他人作品，须注明出处"));
        reqClassifies.add(obj("classifyId", "103", "classifyName", "临摹", "classifyDesc", "临摹他人作品，须注明原作"));
        String[] auth = {"保留所有权利", "署名", "非商业性使用", "允许修改"};
        for (int i = 0; i < auth.length; i++) authorizes.add(obj("id", String.valueOf(i + 1), "authorizeName", auth[i]));

        String logo = png("tag.png", new Color(0x6D, 0xE2, 0xE2));
        long start = System.currentTimeMillis();
        for (String n : new String[]{"风景", "人像"}) sysTag(n, "0", logo);
        JsonObject a = sysTag("夏日摄影季", "1", logo);
        a.addProperty("tagContent", html("activity.html", "夏日摄影季：带上标签 #夏日摄影季 发布作品即可参与。"));
        a.addProperty("tagRewardUrl", html("reward.html", "夏日摄影季奖励：按作品点赞数排名。"));
        a.addProperty("tagCover", png("activity.png", new Color(0xFF, 0xA9, 0x4D)));
        a.addProperty("tagDescribe", "带上标签发布作品即可参与");
        a.addProperty("tagState", "1"); // "2" = ended
        a.addProperty("tagStartTime", start);
        a.addProperty("tagEndTime", start + 30 * 86400000L);
        JsonObject b = sysTag("大咖说", "2", logo);
        b.addProperty("tagXd", png("talk.png", new Color(0x8E, 0x6D, 0xE2)));
        b.addProperty("tagContent", "每周一位大咖分享创作心得。");
        b.addProperty("tagBanner", str(b, "tagXd"));
        b.addProperty("tagBackground", str(b, "tagXd"));
        b.addProperty("tagWeeks", Calendar.getInstance().get(Calendar.WEEK_OF_MONTH));
        b.addProperty("tagMonths", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    private JsonObject sysTag(String name, String type, String logo) {
        JsonObject t = newTag(name, type);
        t.addProperty("tagLogo", logo);
        t.addProperty("sys", true);
        return t;
    }

    private String png(String name, Color color) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return s.store(name, out.toByteArray());
    }

    private String html(String name, String text) {
        return s.store(name, ("<html><meta charset=\"utf-8\"><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- works ----

    /** publishLiteratures / saveLiteratures: the body of TabUserPresenter.publishLiterature. */
    private Object publish(StubServer.Req r, boolean draft) {
        String me = str(s.me(r), "userId"), id = r.get("id");
        JsonObject w;
        if (id != null && !id.isEmpty()) {
            w = work(id);
            if (!str(w, "authorId").equals(me)) throw new StubServer.Fail("只能修改自己的作品");
        } else {
            id = s.newId();
            w = obj("id", id, "authorId", me, "literatureUser", me, "createTime", StubServer.now(), "browseCount", 0,
                    "literatureAbstract", "", "literatureContent", "", "literatureContentString", "", "literatureContentUrl", "",
                    "literatureFileJC", new JsonArray(), "literatureLevel", 0);
        }
        String now = StubServer.now(), cover = abs(r.get("literatureCover"));
        int type = r.getInt("literatureCoverType", 0);
        int[] size = size(r.get("literatureCover"));
        JsonArray rel = new JsonArray(), pics = new JsonArray(), tagIds = new JsonArray();
        List<String> cls = new ArrayList<>();
        cls.add(r.get("chooseClassifyId"));
        for (String c : nz(r.get("classifyId")).split(",")) if (!c.isEmpty()) cls.add(c);
        for (String c : cls) rel.add(obj("id", s.newId(), "literatureId", id, "classifyId", c, "classifyName", classifyName(nz(c)), "updateTime", System.currentTimeMillis()));
        StringBuilder authNames = new StringBuilder();
        for (String a : nz(r.get("authorizeId")).split(",")) {
            for (JsonObject o : authorizes) if (str(o, "id").equals(a)) authNames.append(authNames.length() > 0 ? "  " : "").append(str(o, "authorizeName"));
        }
        if (r.json.has("literatureResources")) {
            for (JsonElement e : r.json.getAsJsonArray("literatureResources")) {
                int[] wh = size(str(e, "literatureReUrl"));
                String url = abs(str(e, "literatureReUrl"));
                pics.add(obj("id", s.newId(), "literatureId", id, "literatureReType", e.getAsJsonObject().get("literatureReType"), "literatureReUrl", url, "literatureReUrlPre", url,
                        "literatureReWidth", wh[0], "literatureReHeight", wh[1], "updateTime", System.currentTimeMillis()));
            }
        }
        if (r.json.has("tagList")) {
            for (JsonElement e : r.json.getAsJsonArray("tagList")) {
                JsonObject t = tags.containsKey(str(e, "tagId")) ? tags.get(str(e, "tagId")) : tagNamed(str(e, "tagName"));
                tagIds.add(str(t, "tagId"));
                history(me).remove(str(t, "tagId"));
                history(me).add(str(t, "tagId"));
            }
        }
        Object[] kv = {"literatureType", "ZP", "literatureName", nz(r.get("literatureName")), "literatureCoverType", type,
                "literatureCover", cover, "literatureCoverPre", cover, "coverWidth", size[0], "coverHeight", size[1],
                "coverIsDown", nz(r.get("coverIsDown")), "videoDuration", nz(r.get("videoDuration")), "updateTime", now,
                "publishTime", now, "publishStatus", draft ? 0 : 2, "draft", draft, "literatureClassifyRelations", rel,
                "authmap", new JsonArray(), "copyrightInterpretation", authNames.toString(), "literaturePics", pics, "tagIds", tagIds};
        for (int i = 0; i < kv.length; i += 2) put(w, (String) kv[i], kv[i + 1]);
        // one row, as the client sends it and reads it back when editing: the joined ids and names
        w.getAsJsonArray("authmap").add(obj("id", nz(r.get("authorizeId")), "authorizeName", authNames.toString()));
        s.works.put(id, w);
        return "";
    }

    /** An OSS key of the upload ("userData/…") as a URL of the object store; URLs stay. */
    private String abs(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? nz(key) : s.url() + "/example-bucket/" + key;
    }

    private int[] size(String key) {
        byte[] data = key == null ? null : s.files.get(key.startsWith(s.url() + "/") ? key.substring(s.url().length() + 1) : "example-bucket/" + key);
        return data == null ? new int[]{0, 0} : StubServer.imageSize(data);
    }

    private JsonObject work(String id) {
        JsonObject w = id == null ? null : s.works.get(id);
        if (w == null) throw new StubServer.Fail("作品不存在");
        return w;
    }

    /** Published works, newest first, without those the caller marked uninteresting. */
    private List<JsonObject> feed(String me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : s.works.values()) {
            if (!w.get("draft").getAsBoolean() && !uninterested.contains(me + ">" + str(w, "id"))) l.add(0, w);
        }
        return l;
    }

    private static List<JsonObject> ofType(List<JsonObject> works, String type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : works) if (str(w, "literatureType").equals(type)) l.add(w);
        return l;
    }

    /** The works of a "userId>workId" set that belong to the caller, the latest first. */
    private List<JsonObject> mine(Set<String> set, String me) {
        List<JsonObject> l = new ArrayList<>();
        for (String w : ends(set, me)) if (s.works.containsKey(w) && !s.works.get(w).get("draft").getAsBoolean()) l.add(0, s.works.get(w));
        return l;
    }

    private List<JsonObject> tagged(String tagId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : feed(null)) if (w.getAsJsonArray("tagIds").contains(new JsonPrimitive(tagId))) l.add(w);
        return l;
    }

    /**
     * A work as the app's beans read it (the superset of LiteratureZP/JC/WZInfo.LiteratureBaseBean,
     * QueryRecommendInfo, CollectInfo, UserArticleInfo, LiteatureRankInfo, SearchInfo, CourseInfo)
     * with the counts and the flags of the caller.
     */
    private JsonObject card(JsonObject w, String me) {
        JsonObject c = w.deepCopy();
        String id = str(w, "id"), author = str(w, "authorId");
        JsonObject u = user(author);
        c.remove("authorId");
        c.remove("draft");
        c.remove("tagIds");
        int reward = 0;
        boolean rewarded = false;
        for (JsonObject o : s.rewards) {
            if (!str(o, "literatureId").equals(id)) continue;
            reward += o.get("fbMoney").getAsInt();
            rewarded |= str(o, "userId").equals(me);
        }
        int commentNum = 0;
        for (JsonObject o : comments) if (str(o, "literatureId").equals(id)) commentNum++;
        JsonArray tagList = new JsonArray(), popular = new JsonArray(), covers = new JsonArray();
        JsonObject act = obj("wangleId", "", "wangleName", "", "wangleType", "");
        for (JsonElement t : w.getAsJsonArray("tagIds")) {
            JsonObject tag = tags.get(t.getAsString());
            tagList.add(label(tag, me));
            if (str(tag, "tagType").equals("1") && str(act, "wangleId").isEmpty())
                act = obj("wangleId", str(tag, "tagId"), "wangleName", str(tag, "tagName"), "wangleType", "1");
        }
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject o : comments) if (str(o, "literatureId").equals(id) && str(o, "commentParentId").isEmpty()) roots.add(comment(o, me, w, false));
        for (JsonObject o : top(roots, "likeNum", 3)) popular.add(obj("commentUserNickName", str(o, "commentUserNickName"), "commentContent", str(o, "commentContent")));
        if (w.get("literatureCoverType").getAsInt() == 0) {
            covers.add(str(w, "literatureCover"));
            for (JsonElement p : w.getAsJsonArray("literaturePics")) covers.add(str(p, "literatureReUrl"));
        }
        Object[] kv = {"literatureUserName", str(u, "userNickname"), "userBase", userBase(author), "userId", author,
                "userName", str(u, "userNickname"), "userIcon", str(u, "userIcon"),
                "likeNum", count(likes, id), "collectNum", count(collects, id), "commentNum", commentNum,
                "isLike", likes.contains(me + ">" + id) ? "1" : "0", "isCollected", collects.contains(me + ">" + id) ? "1" : "0",
                "isFollowed", followed(me, author), "rewardFbMoney", String.valueOf(reward), "isReward", rewarded ? "1" : "0",
                "tagList", tagList, "popularCommentList", popular, "literatureCoverList", covers, "actimap", act,
                "wangleId", str(act, "wangleId"), "wangleName", str(act, "wangleName"), "wangleType", str(act, "wangleType"),
                "literaturePublishStatus", w.get("publishStatus")};
        for (int i = 0; i < kv.length; i += 2) put(c, (String) kv[i], kv[i + 1]);
        return c;
    }

    private List<JsonObject> cards(List<JsonObject> works, String me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : works) l.add(card(w, me));
        return l;
    }

    private Object report(StubServer.Req r) {
        JsonObject o = r.json.deepCopy();
        o.addProperty("reporterId", str(s.me(r), "userId"));
        o.addProperty("createTime", StubServer.now());
        s.reports.add(o);
        return "";
    }

    // ---- comments ----

    private JsonObject findComment(String id) {
        for (JsonObject c : comments) if (str(c, "commentId").equals(id)) return c;
        throw new StubServer.Fail("评论不存在");
    }

    /** CommentInfo for the caller; a user type 0 is the work's author (the app's badge and span). */
    private JsonObject comment(JsonObject c, String me, JsonObject w, boolean children) {
        String cid = str(c, "commentId"), uid = str(c, "commentUserId"), rid = str(c, "commentRevertUserId"), author = str(w, "authorId");
        JsonObject u = user(uid), ru = user(rid);
        JsonObject o = obj("commentId", cid, "commentUserId", uid, "commentUserIcon", str(u, "userIcon"), "commentUserNickName", str(u, "userNickname"),
                "commentUserType", uid.equals(author) ? 0 : 1, "commentTime", str(c, "commentTime"), "commentContent", str(c, "commentContent"),
                "likeNum", count(commentLikes, cid), "isLike", commentLikes.contains(me + ">" + cid) ? 1 : 0,
                "commentRevertUserIcon", str(ru, "userIcon"), "commentRevertUserNickName", str(ru, "userNickname"),
                "commentRevertUserType", rid.equals(author) ? 0 : 1);
        if (children) {
            JsonArray a = new JsonArray();
            for (JsonObject k : comments) if (str(k, "commentParentId").equals(cid)) a.add(comment(k, me, w, false));
            o.add("children", a);
        }
        return o;
    }

    // ---- users, follows ----

    private String id(StubServer.Req r) {
        JsonObject c = s.caller(r);
        return c == null ? null : str(c, "userId");
    }

    private JsonObject user(String id) {
        JsonObject u = id == null ? null : s.users.get(id);
        return u == null ? new JsonObject() : u;
    }

    private JsonObject userBase(String id) {
        JsonObject u = user(id);
        return obj("id", id, "userId", id, "userNickname", str(u, "userNickname"), "userIcon", str(u, "userIcon"), "userSign", str(u, "userSign"));
    }

    /** isFollowed: "1" the caller follows the user, "2" both follow each other, else "0". */
    private String followed(String me, String other) {
        if (!s.follows.contains(me + ">" + other)) return "0";
        return s.follows.contains(other + ">" + me) ? "2" : "1";
    }

    private List<String> followed(String me) {
        List<String> l = ends(s.follows, me);
        Collections.reverse(l);
        return l;
    }

    private List<String> fans(String me) {
        List<String> l = new ArrayList<>();
        for (String f : s.follows) if (me != null && f.endsWith(">" + me)) l.add(0, f.substring(0, f.indexOf('>')));
        return l;
    }

    /** AttentionInfo rows for users, mutual when they follow the caller back. */
    private JsonArray attentions(List<String> ids, String me) {
        JsonArray a = new JsonArray();
        for (String to : ids) {
            JsonObject u = user(to);
            a.add(obj("userAttentionId", to, "userAttentionName", str(u, "userNickname"), "userAttentionIcon", str(u, "userIcon"),
                    "userAttentionSign", str(u, "userSign"), "muturalConcern", s.follows.contains(me + ">" + to) && s.follows.contains(to + ">" + me) ? 1 : 0));
        }
        return a;
    }

    // ---- labels ----

    private JsonObject newTag(String name, String type) {
        String id = s.newId();
        JsonObject t = obj("tagId", id, "tagName", name, "tagType", type, "tagLogo", "", "tagBrowseNum", 0, "sys", false);
        tags.put(id, t);
        return t;
    }

    private JsonObject tag(String id) {
        JsonObject t = id == null ? null : tags.get(id);
        if (t == null) throw new StubServer.Fail("标签不存在");
        return t;
    }

    /** The label of that name; a new name becomes a plain label (type 0). */
    private JsonObject tagNamed(String name) {
        for (JsonObject t : tags.values()) if (str(t, "tagName").equals(name)) return t;
        return newTag(name, "0");
    }

    /** LabelBean for the caller: joined = the authors of its published works; heat = its published works + views. */
    private JsonObject label(JsonObject t, String me) {
        int works = tagged(str(t, "tagId")).size();
        return obj("tagId", str(t, "tagId"), "tagName", str(t, "tagName"), "tagType", str(t, "tagType"), "tagLogo", str(t, "tagLogo"),
                "tagJoinNum", joined(str(t, "tagId")), "tagBrowseNum", t.get("tagBrowseNum"), "tagHeat", String.valueOf(works + t.get("tagBrowseNum").getAsInt()),
                "isAttention", tagFollows.contains(me + ">" + str(t, "tagId")) ? "1" : "0");
    }

    /** The people who joined a label: the distinct authors of its published works ("N人参与"). */
    private int joined(String tagId) {
        Set<String> authors = new HashSet<>();
        for (JsonObject w : tagged(tagId)) authors.add(str(w, "authorId"));
        return authors.size();
    }

    private Set<String> history(String me) {
        if (!tagHistory.containsKey(me)) tagHistory.put(me, new LinkedHashSet<String>());
        return tagHistory.get(me);
    }

    // ---- classifications ----

    /** The caller's chosen classifications; the guest and a new user have the first four. */
    private List<String> classified(String me) {
        if (me != null && chosen.containsKey(me)) return chosen.get(me);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < 4; i++) l.add(str(classifies.get(i), "id"));
        return l;
    }

    private String classifyName(String id) {
        for (JsonObject c : reqClassifies) if (str(c, "classifyId").equals(id)) return str(c, "classifyName");
        for (JsonObject c : classifies) if (str(c, "id").equals(id)) return str(c, "classifyName");
        return "";
    }

    // ---- messages ----

    /**
     * Adds a notice for the owner unless the owner acts: {owner, kind "comment"|"like", read, and
     * the fields of CommentMsgInfo.ListBean / LikeCollectInfo.ListBean}; commentType is "0" a
     * work, "1" a comment, "2" a reply (liked), "3" collected; for kind comment "0" comment, "1" reply.
     */
    private JsonObject notice(String owner, String kind, String type, JsonObject actor, JsonObject w) {
        JsonObject n = obj("owner", owner, "kind", kind, "read", false, "commentType", type, "commentUserId", str(actor, "userId"),
                "commentUserIcon", str(actor, "userIcon"), "commentUserNickName", str(actor, "userNickname"), "commentTime", StubServer.now(),
                "commentCover", str(w, "literatureCover"), "literatureId", str(w, "id"), "literatureType", str(w, "literatureType"),
                "literatureName", str(w, "literatureName"), "fbMoney", 0);
        if (owner != null && !owner.equals(str(actor, "userId"))) s.notices.add(n);
        return n;
    }

    private List<JsonObject> notices(String me, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : s.notices) {
            if (!str(n, "owner").equals(me) || !str(n, "kind").equals(kind)) continue;
            JsonObject c = n.deepCopy();
            c.remove("owner");
            c.remove("kind");
            c.remove("read");
            c.addProperty("commentIsRead", n.get("read").getAsBoolean() ? "1" : "0");
            c.addProperty("commentLiteratureDelete", !s.works.containsKey(str(n, "literatureId")));
            // no route deletes a comment: a test may mark a notice's comment deleted in the state
            c.addProperty("commentDelete", n.has("commentDelete") && n.get("commentDelete").getAsBoolean());
            l.add(0, c);
        }
        return l;
    }

    private int unread(String me, String kind) {
        int n = 0;
        for (JsonObject o : s.notices) if (str(o, "owner").equals(me) && str(o, "kind").equals(kind) && !o.get("read").getAsBoolean()) n++;
        return n;
    }

    private Object read(String me, String kind) {
        for (JsonObject o : s.notices) if (str(o, "owner").equals(me) && str(o, "kind").equals(kind)) o.addProperty("read", true);
        return "";
    }

    // ---- small helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static void put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v == null ? null : v.toString());
    }

    static String str(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String nz(String v) {
        return v == null ? "" : v;
    }

    private static JsonArray list(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o.deepCopy());
        return a;
    }

    private static List<JsonElement> elements(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    /** The first n by the int field, highest first (stable: ties keep their order). */
    private static List<JsonObject> top(List<JsonObject> l, String field, int n) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparingInt((JsonObject o) -> o.has(field) ? o.get(field).getAsInt() : 0).reversed());
        return c.subList(0, Math.min(n, c.size()));
    }

    /** Adds the key, or removes it if there; true when added. */
    private static boolean toggle(Set<String> set, String key) {
        if (set.remove(key)) return false;
        set.add(key);
        return true;
    }

    private static int count(Set<String> set, String id) {
        int n = 0;
        for (String k : set) if (k.endsWith(">" + id)) n++;
        return n;
    }

    private static boolean any(Set<String> set, String me) {
        return !ends(set, me).isEmpty();
    }

    /** The right-hand ids of the "me>id" entries of a set, in its order. */
    private static List<String> ends(Set<String> set, String me) {
        List<String> l = new ArrayList<>();
        for (String k : set) if (me != null && k.startsWith(me + ">")) l.add(k.substring(me.length() + 1));
        return l;
    }
}
