/*
 * Stand-in for the backend's wallet routes (F-coins, balance, pay password, real-name auth, bank
 * cards, recharge orders, withdrawals, rewards, bills), part of StubServer. Recharge orders are
 * created and stay unpaid: no payment service is rebuilt and nothing marks an order paid.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registers the wallet routes on the StubServer in the constructor, and each handler finds the
 * caller with s.me(r) and reads or changes that user's JsonObject in place: balance, the three
 * coin counters fb0, fb1 and fb2, payPassword, the payPwVerified flag and bankAuth. Bank cards are
 * kept in memory per user id, and recharge orders in a list that nothing here marks paid. Bills go
 * through s.bill and then get lastMoney from the balance or coin total as it stands at that
 * moment, so every route changes the user's fields before it calls bill. Pay-password changes
 * depend on call order: verifyPayCode or verifyPayOldPwd sets payPwVerified, and setPayPwd or
 * setNewPayPwd needs that flag and then removes it. Money is rounded to two places half-up through
 * BigDecimal, and bad input ends a route with a StubServer.Fail carrying the message.
 */
class Wallet {
    /** Card-number prefixes the bank lookup knows: {prefix, bank name, card type}. */
    private static final String[][] BANKS = {
            {"622202", "中国工商银行", "储蓄卡"},
            {"622848", "中国农业银行", "储蓄卡"},
            {"621700", "中国建设银行", "储蓄卡"},
            {"436742", "中国建设银行", "信用卡"},
            {"621661", "中国银行", "储蓄卡"},
            {"622588", "招商银行", "储蓄卡"},
            {"622260", "交通银行", "储蓄卡"},
    };

    private final StubServer s;
    private final Map<String, List<JsonObject>> cards = new HashMap<>(); // userId -> BankCardBean JSON
    private final List<JsonObject> orders = new ArrayList<>();          // recharge orders, all unpaid

    Wallet(StubServer s) {
        this.s = s;
        s.on("app/getUserMoney", r -> wallet(s.me(r)));
        s.on("app/verifyPayPwd", r -> s.me(r).has("payPassword") ? "1" : "0");
        s.on("app/getUserBankAuth", r -> bool(s.me(r), "bankAuth") ? "0" : "1");
        s.on("app/getUserBankCardList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : cards(s.me(r))) list.add(c);
            return list;
        });
        s.on("app/deleteUserBankCard", r -> {
            JsonObject u = s.me(r);
            checkPayPassword(u, r.get("password"));
            cards(u).remove(card(u, r.get("bankId")));
            return "";
        });
        s.on("app/getUserBank", r -> {
            s.me(r);
            String no = r.get("bankNo");
            String[] bank = bank(no);
            JsonObject o = new JsonObject();
            o.addProperty("bank", bank[1]);
            o.addProperty("cardType", bank[2]);
            o.addProperty("validated", no.matches("\\d{16,19}"));
            return new JsonPrimitive(o.toString()); // a string holding the JSON, as the client un-escapes it
        });
        s.on("app/saveBankCard", r -> {
            JsonObject u = s.me(r);
            if (!bool(u, "bankAuth")) throw new StubServer.Fail("请先实名认证");
            addCard(u, r.get("bankNo"));
            return "";
        });
        s.on("app/setBankCard", r -> {
            JsonObject u = s.me(r);
            s.checkCode(u.get("userPhone").getAsString(), r.get("code"));
            String name = r.get("userNickName");
            String idCard = r.get("idCard");
            if (name == null || name.isEmpty() || idCard == null || idCard.isEmpty()) throw new StubServer.Fail("请填写姓名和身份证号");
            String no = r.get("bankNo");
            bank(no);
            if (!no.matches("\\d{16,19}")) throw new StubServer.Fail("银行卡号有误");
            u.addProperty("realName", name);
            u.addProperty("idCard", idCard);
            u.addProperty("bankAuth", true);
            if (!hasCard(u, no)) addCard(u, no);
            return "";
        });
        s.on("app/verifyPayCode", r -> {
            JsonObject u = s.me(r);
            s.checkCode(u.get("userPhone").getAsString(), r.get("code"));
            u.addProperty("payPwVerified", true);
            return "";
        });
        s.on("app/setPayPwd", r -> {
            JsonObject u = s.me(r);
            if (u.has("payPassword")) throw new StubServer.Fail("已设置支付密码");
            if (!bool(u, "payPwVerified")) throw new StubServer.Fail("请先验证手机号");
            String pw = r.get("password");
            if (pw == null || !pw.matches("\\d{6}")) throw new StubServer.Fail("支付密码须为6位数字");
            u.addProperty("payPassword", pw);
            u.remove("payPwVerified");
            return "";
        });
        s.on("app/setSecondPayPwd", r -> {
            JsonObject u = s.me(r);
            return u.has("payPassword") && u.get("payPassword").getAsString().equals(r.get("newPwd")) ? "1" : "0";
        });
        s.on("app/setNewPayPwd", r -> {
            JsonObject u = s.me(r);
            String pw = r.get("newPwd");
            if (!u.has("payPassword") || !bool(u, "payPwVerified") || pw == null || !pw.matches("\\d{6}")) return "1";
            if (u.get("payPassword").getAsString().equals(pw)) return "2";
            u.addProperty("payPassword", pw);
            u.remove("payPwVerified");
            return "0";
        });
        s.on("app/verifyPayOldPwd", r -> {
            JsonObject u = s.me(r);
            boolean ok = u.has("payPassword") && u.get("payPassword").getAsString().equals(r.get("password"));
            if (ok) u.addProperty("payPwVerified", true);
            return ok ? "0" : "1";
        });
        s.on("app/aliPay", r -> {
            JsonObject o = order(s.me(r), r, "1");
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.get("orderNo").getAsString());
            biz.addProperty("total_amount", o.get("money").getAsString());
            biz.addProperty("subject", o.get("rechargeType").getAsString().equals("1") ? "F币充值" : "余额充值");
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // Unsigned: this stand-in holds no merchant key, so no payment service would accept it.
            return "app_id=&biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(StubServer.now(), "UTF-8") + "&version=1.0&sign=";
        });
        s.on("app/wxPay", r -> {
            JsonObject o = order(s.me(r), r, "0");
            JsonObject w = new JsonObject();
            w.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            w.addProperty("partnerId", "");
            w.addProperty("prepayId", "wx" + o.get("orderNo").getAsString());
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", "");
            return w;
        });
        s.on("app/balancePay", r -> {
            JsonObject u = s.me(r);
            double money = amount(r.get("money"));
            int fb = r.getInt("fbMoney", 0);
            if (money <= 0 || fb != (int) money) throw new StubServer.Fail("充值金额错误");
            if (balance(u) < money) throw new StubServer.Fail("余额不足");
            setBalance(u, balance(u) - money);
            u.addProperty("fb1", fb(u, 1) + fb);
            JsonObject spend = bill(u, "8", "0", "1", money);
            spend.addProperty("payType", "3");
            spend.addProperty("withdrawalMoney", money(money));
            spend.addProperty("rechargeMoney", money);
            spend.addProperty("serviceCharge", money(0));
            JsonObject in = bill(u, "4", "1", "0", fb);
            in.addProperty("payType", "3");
            in.addProperty("rechargeFbMoney", String.valueOf(fb));
            in.addProperty("rechargeMoney", money);
            return "";
        });
        s.on("app/userWithdrawal", r -> {
            JsonObject u = s.me(r);
            checkPayPassword(u, r.get("password"));
            String type = r.get("type");
            int fb = r.getInt("fbMoney", 0);
            if ("0".equals(type) || "1".equals(type)) {
                // F-coins earned from rewards (fbType 0) only; the payout is worked out from the
                // whole coins in fbMoney at the popup's rates.
                boolean toBalance = "0".equals(type);
                JsonObject card = toBalance ? null : card(u, r.get("bankId"));
                if (fb < 30) throw new StubServer.Fail("F币满30才可提现");
                if (fb > fb(u, 0)) throw new StubServer.Fail("可提现F币不足");
                double net = round(fb * (toBalance ? 0.6 : 0.55));
                u.addProperty("fb0", fb(u, 0) - fb);
                if (toBalance) setBalance(u, balance(u) + net);
                JsonObject out = bill(u, "5", "1", "1", fb);
                out.addProperty("payType", toBalance ? "3" : "4");
                out.addProperty("withdrawalFBMoney", String.valueOf(fb));
                out.addProperty("withdrawalMoney", money(net));
                out.addProperty("serviceCharge", money(fb - net));
                out.addProperty("personalIncomeTax", money(0));
                if (toBalance) {
                    JsonObject in = bill(u, "7", "0", "0", net);
                    in.addProperty("payType", "5");
                    in.addProperty("rechargeMoney", net);
                } else {
                    out.addProperty("orderState", "0"); // paid out to the card by no one here
                    out.addProperty("bankId", card.get("id").getAsString());
                }
            } else if ("2".equals(type)) {
                JsonObject card = card(u, r.get("bankId"));
                double net = round(amount(r.get("money")));
                double gross = round(net / 0.9);
                if (gross < 20) throw new StubServer.Fail("余额满20才可提现");
                if ((int) gross != fb) throw new StubServer.Fail("提现金额错误");
                if (gross > balance(u)) throw new StubServer.Fail("余额不足");
                setBalance(u, balance(u) - gross);
                JsonObject out = bill(u, "1", "0", "1", gross);
                out.addProperty("payType", "4");
                out.addProperty("withdrawalMoney", money(gross));
                out.addProperty("serviceCharge", money(gross - net));
                out.addProperty("orderState", "0");
                out.addProperty("bankId", card.get("id").getAsString());
            } else {
                throw new StubServer.Fail("提现类型错误");
            }
            return "";
        });
        s.on("app/getBillInfo", r -> {
            JsonObject u = s.me(r);
            int type = r.getInt("type", 0);
            String owner = u.get("userId").getAsString();
            List<JsonObject> mine = new ArrayList<>();
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                JsonObject b = s.bills.get(i);
                if (!b.get("owner").getAsString().equals(owner)) continue;
                String moneyType = b.get("moneyType").getAsString();
                if (type == 1 && !moneyType.equals("1") || type == 2 && !moneyType.equals("0")) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"billId", "actType", "moneyType", "expenditureType", "currentMoney", "lastMoney", "createTime"}) {
                    item.add(k, b.get(k));
                }
                // The list row shows the state as text and marks "交易失败".
                String state = b.get("orderState").getAsString();
                item.addProperty("orderState", state.equals("0") ? "交易进行中" : state.equals("2") ? "交易失败" : "交易成功");
                mine.add(item);
            }
            return StubServer.page(mine, r);
        });
        s.on("app/getBillDetail", r -> {
            JsonObject u = s.me(r);
            String id = r.get("billId");
            for (JsonObject b : s.bills) {
                if (!b.get("billId").getAsString().equals(id) || !b.get("owner").getAsString().equals(u.get("userId").getAsString())) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                d.addProperty("userId", b.get("owner").getAsString());
                d.addProperty("orderNo", b.has("orderNo") ? b.get("orderNo").getAsString() : id);
                d.addProperty("transactionNo", b.get("transactionNo").getAsString());
                d.addProperty("orderState", b.get("orderState").getAsString());
                d.addProperty("expendtureType", b.get("expenditureType").getAsString());
                d.addProperty("createTime", b.get("createTime").getAsString());
                d.addProperty("currentMoney", b.get("currentMoney").getAsString());
                d.addProperty("rechargeMoney", b.has("rechargeMoney") ? b.get("rechargeMoney").getAsDouble() : 0);
                for (String k : new String[]{"payType", "giptMoney", "serviceCharge", "rechargeFbMoney", "withdrawalFBMoney",
                        "personalIncomeTax", "withdrawalMoney", "rewardLiterureName", "rewardUserName", "rewardMoney"}) {
                    d.addProperty(k, b.has(k) ? b.get(k).getAsString() : "");
                }
                return d;
            }
            throw new StubServer.Fail("账单不存在");
        });
        s.on("app/addReward", r -> {
            JsonObject u = s.me(r);
            JsonObject work = s.works.get(r.get("literatureId"));
            if (work == null || bool(work, "draft")) throw new StubServer.Fail("作品不存在");
            JsonObject author = s.users.get(work.get("authorId").getAsString());
            if (author == null) throw new StubServer.Fail("作品不存在");
            if (author.get("userId").equals(u.get("userId"))) throw new StubServer.Fail("不能打赏自己的作品");
            int fb = r.getInt("fbMoney", 0);
            if (fb <= 0) throw new StubServer.Fail("打赏金额错误");
            if (fb(u, 0) + fb(u, 1) + fb(u, 2) < fb) throw new StubServer.Fail("F币不足,请先充值");
            // Gifted coins go first, then recharged ones, then the withdrawable reward income.
            int left = fb;
            for (int t : new int[]{2, 1, 0}) {
                int take = Math.min(left, fb(u, t));
                u.addProperty("fb" + t, fb(u, t) - take);
                left -= take;
            }
            author.addProperty("fb0", fb(author, 0) + fb);
            int total = str(work, "rewardFbMoney").isEmpty() ? 0 : Integer.parseInt(str(work, "rewardFbMoney"));
            work.addProperty("rewardFbMoney", String.valueOf(total + fb));

            JsonObject reward = new JsonObject();
            reward.addProperty("userId", u.get("userId").getAsString());
            reward.addProperty("literatureId", r.get("literatureId"));
            reward.addProperty("fbMoney", fb);
            s.rewards.add(reward);

            JsonObject notice = new JsonObject();
            notice.addProperty("owner", author.get("userId").getAsString());
            notice.addProperty("kind", "like");
            notice.addProperty("read", false);
            notice.addProperty("commentUserId", u.get("userId").getAsString());
            notice.addProperty("commentUserIcon", str(u, "userIcon"));
            notice.addProperty("commentUserNickName", str(u, "userNickname"));
            notice.addProperty("commentTime", StubServer.now());
            notice.addProperty("commentCover", str(work, "literatureCover"));
            notice.addProperty("literatureId", r.get("literatureId"));
            notice.addProperty("literatureName", str(work, "literatureName"));
            notice.addProperty("literatureType", str(work, "literatureType"));
            notice.addProperty("commentIsRead", "0");
            notice.addProperty("commentType", "4");
            notice.addProperty("fbMoney", fb);
            s.notices.add(notice);

            JsonObject given = bill(u, "6", "1", "1", fb);
            JsonObject got = bill(author, "3", "1", "0", fb);
            for (JsonObject b : new JsonObject[]{given, got}) {
                b.addProperty("payType", "5");
                b.addProperty("rewardMoney", String.valueOf(fb));
                b.addProperty("rewardLiterureName", str(work, "literatureName"));
            }
            given.addProperty("rewardUserName", str(author, "userNickname"));
            got.addProperty("rewardUserName", str(u, "userNickname"));
            return "";
        });
    }

    private JsonObject wallet(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userFBTotal", String.valueOf(fb(u, 0) + fb(u, 1) + fb(u, 2)));
        JsonObject money = new JsonObject();
        money.addProperty("userBalance", money(balance(u)));
        o.add("userMoney", money);
        JsonArray list = new JsonArray();
        for (int t = 0; t < 3; t++) {
            JsonObject w = new JsonObject();
            w.addProperty("fbType", String.valueOf(t));
            w.addProperty("fbBalance", String.valueOf(fb(u, t)));
            list.add(w);
        }
        o.add("userFBWallet", list);
        return o;
    }

    /** A bill through the core, with the balance or F-coin total after the movement as lastMoney. */
    private JsonObject bill(JsonObject u, String actType, String moneyType, String expenditureType, double money) {
        JsonObject b = s.bill(u, actType, moneyType, expenditureType, money);
        b.addProperty("lastMoney", moneyType.equals("0") ? balance(u) : fb(u, 0) + fb(u, 1) + fb(u, 2));
        return b;
    }

    /** A recharge order; rechargeType "1" buys F-coins, "0" tops up the balance. payType "1" Alipay, "0" WeChat. */
    private JsonObject order(JsonObject u, StubServer.Req r, String payType) {
        double money = amount(r.get("money"));
        String type = r.get("rechargeType");
        int fb = r.getInt("fbMoney", 0);
        if (money <= 0 || !"0".equals(type) && !"1".equals(type) || "1".equals(type) && fb != (int) money) {
            throw new StubServer.Fail("充值金额错误");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "R" + System.currentTimeMillis() + s.newId());
        o.addProperty("owner", u.get("userId").getAsString());
        o.addProperty("money", money(money));
        o.addProperty("rechargeType", type);
        o.addProperty("fbMoney", "1".equals(type) ? fb : 0);
        o.addProperty("payType", payType);
        o.addProperty("orderState", "0");
        o.addProperty("createTime", StubServer.now());
        orders.add(o);
        return o;
    }

    private void checkPayPassword(JsonObject u, String pw) {
        if (!u.has("payPassword")) throw new StubServer.Fail("请先设置支付密码");
        if (!u.get("payPassword").getAsString().equals(pw)) throw new StubServer.Fail("支付密码错误");
    }

    private static String[] bank(String no) {
        if (no != null) {
            for (String[] b : BANKS) {
                if (no.startsWith(b[0])) return b;
            }
        }
        throw new StubServer.Fail("无法识别的银行卡号");
    }

    private List<JsonObject> cards(JsonObject u) {
        return cards.computeIfAbsent(u.get("userId").getAsString(), k -> new ArrayList<>());
    }

    private JsonObject card(JsonObject u, String id) {
        for (JsonObject c : cards(u)) {
            if (c.get("id").getAsString().equals(id)) return c;
        }
        throw new StubServer.Fail("银行卡不存在");
    }

    private boolean hasCard(JsonObject u, String no) {
        for (JsonObject c : cards(u)) {
            if (c.get("bankCardNo").getAsString().equals(no)) return true;
        }
        return false;
    }

    private void addCard(JsonObject u, String no) {
        String[] bank = bank(no);
        if (!no.matches("\\d{16,19}")) throw new StubServer.Fail("银行卡号有误");
        if (hasCard(u, no)) throw new StubServer.Fail("该银行卡已绑定");
        JsonObject c = new JsonObject();
        c.addProperty("id", s.newId());
        c.addProperty("bankName", bank[1]);
        c.addProperty("bankCardNo", no);
        c.addProperty("bankLogo", "");
        c.addProperty("bankType", bank[2]);
        cards(u).add(c);
    }

    private static boolean bool(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static int fb(JsonObject u, int type) {
        return u.has("fb" + type) ? u.get("fb" + type).getAsInt() : 0;
    }

    private static double balance(JsonObject u) {
        return u.has("balance") ? u.get("balance").getAsDouble() : 0;
    }

    private static void setBalance(JsonObject u, double v) {
        u.addProperty("balance", round(v));
    }

    private static double amount(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("金额错误");
        }
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
