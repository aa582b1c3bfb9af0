/*
 * Stand-in for the backend's account routes (a part of StubServer): sign-in, registration,
 * external-account binding, profiles, addresses, file uploads and the app version row.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Accounts {
    /** The fields of the app's UserInfo that a user answer copies from the stored user. */
    private static final String[] USER_FIELDS = {"userId", "userNo", "userPhone", "userNickname", "userIcon",
            "userSign", "userSex", "userBirthday", "deliveryUser"};

    private final StubServer s;
    /** Delivery addresses (AddressInfo) per userId. */
    public final Map<String, List<JsonObject>> addresses = new HashMap<>();
    /**
     * The app version row (AppVersionBean) that app/getApKInfo answers. It carries the app's own
     * versionName, so no update is offered until a test changes apkVersionNo (and isUpdate "1" to force it).
     */
    public final JsonObject version = new JsonObject();

    Accounts(StubServer s) {
        this.s = s;
        version.addProperty("id", s.newId());
        version.addProperty("isUpdate", "0");
        version.addProperty("apkVersionNo", "1.0");
        version.addProperty("apkName", "ifigure.apk");
        version.addProperty("apkContent", "修复已知问题");
        version.addProperty("createTime", System.currentTimeMillis());
        // An empty zip archive stands in for the package the update dialog downloads.
        byte[] apk = new byte[22];
        apk[0] = 'P';
        apk[1] = 'K';
        apk[2] = 5;
        apk[3] = 6;
        version.addProperty("apkUrl", s.store("ifigure.apk", apk));
        version.addProperty("apkChannelType", "");

        s.on("app/appLogin", r -> {
            JsonObject u = s.userByPhone(r.get("userPhone"));
            if (u == null || r.get("password") == null || !r.get("password").equals(str(u, "password"))) {
                throw new StubServer.Fail("手机号或密码错误");
            }
            return s.login(u);
        });
        s.on("app/appVerifyLogin", r -> {
            s.checkCode(r.get("userPhone"), r.get("code"));
            JsonObject u = s.userByPhone(r.get("userPhone"));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            return s.login(u);
        });
        s.on("app/appRegister", r -> {
            String phone = r.get("userPhone");
            s.checkCode(phone, r.get("code"));
            if (s.userByPhone(phone) != null) throw new StubServer.Fail("该手机号已注册");
            return s.login(s.newUser(phone, r.get("password")));
        });
        s.on("app/appOhterLogin", r -> {
            JsonObject u = boundUser(r.get("userBindType"), r.get("userBindId"));
            if (u == null) throw new StubServer.Fail("该账号未注册");
            return s.login(u);
        });
        s.on("app/appOtherRegisterBind", r -> {
            String type = r.get("userBindType");
            String id = r.get("userBindId");
            JsonObject u = s.userByPhone(r.get("userPhone"));
            if (u == null) {
                u = s.newUser(r.get("userPhone"), null);
                if (r.get("userName") != null && !r.get("userName").isEmpty()) {
                    u.addProperty("userNickname", r.get("userName"));
                }
                if (r.get("userIcon") != null) u.addProperty("userIcon", r.get("userIcon"));
            } else if (binds(u).has(type) && !binds(u).get(type).getAsString().equals(id)) {
                // The phone's account is already bound to another account of this platform.
                return type;
            }
            binds(u).addProperty(type, id);
            return s.login(u);
        });
        s.on("app/appOtherBindSetting", r -> {
            JsonObject me = s.me(r);
            binds(me).addProperty(r.get("userBindType"), r.get("userBindId"));
            return s.login(me);
        });
        s.on("app/getUserInfo", r -> {
            JsonObject me = s.me(r);
            JsonObject o = answer(me);
            String id = me.get("userId").getAsString();
            int fresh = 0;
            for (String f : s.follows) {
                if (f.endsWith(">" + id) && !s.seenFans.contains(f)) fresh++;
            }
            o.addProperty("userFansCount", fresh);
            return o;
        });
        s.on("app/getUserInfoByUserId", r -> {
            JsonObject u = s.users.get(r.get("userId"));
            if (u == null) throw new StubServer.Fail("用户不存在");
            JsonObject o = answer(u);
            JsonObject me = s.caller(r);
            int attention = 0;
            if (me != null) {
                String a = me.get("userId").getAsString() + ">" + u.get("userId").getAsString();
                String b = u.get("userId").getAsString() + ">" + me.get("userId").getAsString();
                if (s.blocks.contains(a)) attention = -2;
                else if (s.blocks.contains(b)) attention = -1;
                else if (s.follows.contains(a)) attention = 1;
            }
            o.addProperty("attention", attention);
            return o;
        });
        s.on("app/setting", r -> {
            JsonObject me = s.me(r);
            for (String k : new String[]{"userIcon", "userNickname", "userSign", "userSex", "userBirthday"}) {
                if (r.get(k) != null) me.addProperty(k, r.get(k));
            }
            return "";
        });
        s.on("app/updatePassword", r -> {
            JsonObject u = s.userByPhone(r.get("userPhone"));
            if (u == null) throw new StubServer.Fail("该手机号未注册");
            u.addProperty("password", r.get("password"));
            return "";
        });
        s.on("app/changeUserPhone", r -> {
            JsonObject me = s.me(r);
            JsonObject other = s.userByPhone(r.get("userPhone"));
            if (other != null && other != me) throw new StubServer.Fail("该手机号已注册");
            me.addProperty("userPhone", r.get("userPhone"));
            return "";
        });
        s.on("app/getUserInfoAddress", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : addressesOf(s.me(r))) a.add(o);
            return a;
        });
        s.on("app/addUserInfoAddress", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", s.newId());
            addressesOf(s.me(r)).add(fillAddress(o, r));
            return "";
        });
        s.on("app/editUserInfoAddress", r -> {
            fillAddress(address(s.me(r), r.get("id")), r);
            return "";
        });
        s.on("app/delUserInfoAddress", r -> {
            JsonObject me = s.me(r);
            addressesOf(me).remove(address(me, r.get("id")));
            return "";
        });

        s.on("file/uploadFile", r -> {
            if (r.files.isEmpty()) throw new StubServer.Fail("请选择文件");
            return fileInfo(r.files.get(0)[0]);
        });
        s.on("file/uploadFiles", r -> {
            if (r.files.isEmpty()) throw new StubServer.Fail("请选择文件");
            JsonArray a = new JsonArray();
            for (String[] f : r.files) a.add(fileInfo(f[0]));
            return a;
        });

        s.on("app/getApKInfo", r -> version);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    /** The user's external accounts: {"QQ"|"WX"|"WB": bind id}. */
    private static JsonObject binds(JsonObject u) {
        if (!u.has("binds")) u.add("binds", new JsonObject());
        return u.getAsJsonObject("binds");
    }

    private JsonObject boundUser(String type, String id) {
        for (JsonObject u : s.users.values()) {
            if (type != null && id != null && id.equals(str(binds(u), type))) return u;
        }
        return null;
    }

    /** A UserInfo of the user: the bean's fields only, with the counts. */
    private JsonObject answer(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : USER_FIELDS) {
            if (u.has(k)) o.add(k, u.get(k));
        }
        String id = u.get("userId").getAsString();
        List<JsonObject> own = addressesOf(u);
        if (!own.isEmpty()) o.add("deliveryUser", own.get(0).get("deliveryUser"));
        int fans = 0, attentions = 0, works = 0, drafts = 0;
        for (String f : s.follows) {
            if (f.endsWith(">" + id)) fans++;
            if (f.startsWith(id + ">")) attentions++;
        }
        for (JsonObject w : s.works.values()) {
            if (!id.equals(str(w, "authorId"))) continue;
            if (w.has("draft") && w.get("draft").getAsBoolean()) drafts++;
            else works++;
        }
        o.addProperty("fans", fans);
        o.addProperty("attentions", attentions);
        o.addProperty("literatrueNum", works);
        o.addProperty("draftNum", drafts);
        return o;
    }

    private List<JsonObject> addressesOf(JsonObject u) {
        return addresses.computeIfAbsent(u.get("userId").getAsString(), k -> new ArrayList<>());
    }

    private JsonObject address(JsonObject u, String id) {
        for (JsonObject o : addressesOf(u)) {
            if (o.get("id").getAsString().equals(id)) return o;
        }
        throw new StubServer.Fail("地址不存在");
    }

    private static JsonObject fillAddress(JsonObject o, StubServer.Req r) {
        for (String k : new String[]{"deliveryUser", "deliveryPhone", "deliveryAddress"}) {
            o.addProperty(k, r.get(k));
        }
        return o;
    }

    /** A PostFileInfo of a stored upload. */
    private JsonObject fileInfo(String url) {
        int[] size = StubServer.imageSize(s.files.get(url.substring((s.url() + "/files/").length())));
        JsonObject o = new JsonObject();
        o.addProperty("fileUrl", url);
        o.addProperty("width", size[0]);
        o.addProperty("height", size[1]);
        return o;
    }
}
