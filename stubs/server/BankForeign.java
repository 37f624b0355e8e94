// Part of the stand-in for the bank's server (see BankServer): the requests of the card loss
// report, foreign cash reservation (branches with their hours), currency carry permit and bank
// draft jobs, answered from BankState; each business goes into the shared transaction log.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

class BankForeign {

    private final BankServer server;

    BankForeign(BankServer server) {
        this.server = server;
    }

    private BankState state() {
        return server.state();
    }

    private static String day(int plusDays, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    private static String now() {
        return day(0, "yyyy-MM-dd HH:mm:ss");
    }

    /** An amount typed in the app ("1,000.00"), or null when it is no positive number. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text.replace(",", "").trim());
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The session user's card of this key that is still in use, or the error answer. */
    private Object ownCard(BankServer.Call c, String lmtamt) {
        BankState.Card card = state().findCard(c.user, lmtamt, null);
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        if ("1".equals(card.status)) {
            return BankServer.error("018503", "该卡已挂失");
        }
        if ("2".equals(card.status)) {
            return BankServer.error("018440", "该卡已销户");
        }
        return card;
    }

    // 借记卡挂失：lrTag 1 为五日临时挂失，2 为长期挂失
    JsonObject debitbalregainRequest(BankServer.Call c) {
        Object found = ownCard(c, c.str("lmtamt"));
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        BankState.Card card = (BankState.Card) found;
        String lrTag = c.str("lrTag");
        if (!card.isDebit()) {
            return BankServer.error("018520", "该卡不是借记卡");
        }
        if (!"1".equals(lrTag) && !"2".equals(lrTag)) {
            return BankServer.error("018521", "挂失类型错误");
        }
        card.status = "1";
        JsonObject o = new JsonObject();
        o.addProperty("djsucFlg", "Y");
        o.addProperty("startDate", day(0, "yyyyMMdd"));
        o.addProperty("endDate", "1".equals(lrTag) ? day(5, "yyyyMMdd") : "99991231");
        BankState.Tran t = state().tran(c.user, "DebitBalregain", card.accno, null, null, now());
        t.fields.put("lossScope", lrTag);
        t.fields.put("endDate", o.get("endDate").getAsString());
        return o;
    }

    // 信用卡挂失并补卡，补卡寄往卡的邮寄地址
    JsonObject creditbalregainRequest(BankServer.Call c) {
        Object found = ownCard(c, c.str("lmtamt"));
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        BankState.Card card = (BankState.Card) found;
        if (card.isDebit() || !card.accno.equals(c.str("accno")) && !c.str("accno").endsWith(card.accno.substring(card.accno.length() - 4))) {
            return BankServer.error("018520", "该卡不是信用卡");
        }
        card.status = "1";
        String[] addr = state().postAddresses.get(card.lmtamt);
        BankState.Tran t = state().tran(c.user, "CreditBalregain", card.accno, null, null, now());
        t.fields.put("lossType", "1");
        t.fields.put("mailType", "1");
        t.fields.put("mailAddr", addr == null ? "" : addr[0] + addr[1]);
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    // 卡的账单邮寄地址（postid 为卡的 lmtamt）
    JsonObject getPostAddressReq(BankServer.Call c) {
        BankState.Card card = state().findCard(c.user, c.str("postid"), null);
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        String[] addr = state().postAddresses.get(card.lmtamt);
        JsonObject o = new JsonObject();
        o.addProperty("addressId", card.lmtamt);
        o.addProperty("addressLine1", addr == null ? "" : addr[0]);
        o.addProperty("addressLine2", addr == null ? "" : addr[1]);
        o.addProperty("addressLine3", "");
        o.addProperty("country", "CHN");
        o.addProperty("phone", c.user.mobileno);
        o.addProperty("postCode", addr == null ? "" : addr[2]);
        o.addProperty("addressType", "1");
        return o;
    }

    // 网点：LAT 为城市或关键字，LNT 为须支持的币种，SORT 为页号，TYPE 为每页条数
    JsonObject queryorginfoReq(BankServer.Call c) {
        String key = c.str("LAT").trim();
        String cur = c.str("LNT");
        List<BankState.Branch> found = new ArrayList<BankState.Branch>();
        for (BankState.Branch b : state().branches) {
            boolean match = key.length() == 0 || b.city.contains(key) || key.contains(b.city)
                    || b.brName.contains(key) || b.address.contains(key);
            if (match && (cur.length() == 0 || b.currencies.contains(cur))) {
                found.add(b);
            }
        }
        int size = Math.max(1, parse(c.str("TYPE"), 20));
        int from = Math.min(found.size(), (Math.max(1, parse(c.str("SORT"), 1)) - 1) * size);
        JsonArray rows = new JsonArray();
        for (BankState.Branch b : found.subList(from, Math.min(found.size(), from + size))) {
            JsonObject o = new JsonObject();
            o.addProperty("brNo", b.brNo);
            o.addProperty("brName", b.brName);
            o.addProperty("shortName", b.brName);
            o.addProperty("address1", b.address);
            o.addProperty("tel", b.tel);
            o.addProperty("phone", b.tel);
            o.addProperty("linkman", b.linkman);
            o.addProperty("queue", b.queue);
            o.addProperty("endTime", b.endTime);
            rows.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("tranStatus", "0000000");
        o.addProperty("results", String.valueOf(found.size()));
        o.add("rows", rows);
        return o;
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // 外币现钞预约：网点须支持该币种，日期为今天起 31 天内
    JsonObject billOrderReq(BankServer.Call c) {
        JsonObject br = c.body.has("brhmSubDTO") && c.body.get("brhmSubDTO").isJsonObject()
                ? c.body.getAsJsonObject("brhmSubDTO") : new JsonObject();
        BankState.Branch branch = null;
        for (BankState.Branch b : state().branches) {
            if (br.has("brNo") && b.brNo.equals(br.get("brNo").getAsString())) {
                branch = b;
            }
        }
        String cur = c.str("currency");
        BigDecimal amount = amount(c.str("amount"));
        String date = c.str("applyTimestamp").replace("-", "");
        JsonObject o = new JsonObject();
        if (branch == null || amount == null || !branch.currencies.contains(cur)
                || date.compareTo(day(0, "yyyyMMdd")) < 0 || date.compareTo(day(31, "yyyyMMdd")) > 0) {
            o.addProperty("tranStatus", "9510003");
            o.addProperty("tranInfo", branch == null ? "网点不存在" : amount == null ? "金额错误"
                    : !branch.currencies.contains(cur) ? "该网点不支持该币种" : "预约日期错误");
            return o;
        }
        BankState.Tran t = state().tran(c.user, "OofBespeak", "", cur, amount.toPlainString(), now());
        t.fields.put("applyNumber", t.id);
        t.fields.put("applyTimestamp", date);
        t.fields.put("realName", c.str("realName"));
        t.fields.put("phoneNo", c.str("phoneNo"));
        t.fields.put("brName", branch.brName);
        t.fields.put("brAddress", branch.address);
        t.fields.put("tel", branch.tel);
        t.fields.put("remark", c.str("remark"));
        o.addProperty("id", t.id);
        o.addProperty("applyNumber", t.id);
        o.addProperty("amount", amount.toPlainString());
        o.addProperty("cur", cur);
        o.addProperty("applyTimestamp", date);
        o.addProperty("webName", branch.brName);
        o.addProperty("webCode", branch.brNo);
        o.addProperty("tranStatus", "0000000");
        return o;
    }

    /** The user's carry permits whose date lies in [from, to] ("yyyy-MM-dd"). */
    private int permits(BankState.User u, String from, String to) {
        int n = 0;
        for (BankState.Tran t : state().trans) {
            String d = t.date.substring(0, 10);
            if ("SetWarrantGoout".equals(t.type) && t.userid.equals(u.userid)
                    && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                n++;
            }
        }
        return n;
    }

    // 近期是否已申请过携带证："1" 已申请
    JsonObject setPpermitgoOutLastMonthResultq(BankServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("result", permits(c.user, c.str("startTimestamp"), c.str("endTimestamp")) > 0 ? "1" : "0");
        return o;
    }

    // 外币现钞携带证申请：30 天内一次
    JsonObject setPpermitgoOutResultq(BankServer.Call c) {
        BigDecimal amount = amount(c.str("carryAmount"));
        if (amount == null || c.str("carryCur").length() == 0 || c.str("passportNo").length() == 0) {
            return BankServer.error("PMT001", "申请信息不完整");
        }
        if (permits(c.user, day(-30, "yyyy-MM-dd"), day(0, "yyyy-MM-dd")) > 0) {
            return BankServer.error("PMT002", "30天内已申请过携带证");
        }
        BankState.Tran t = state().tran(c.user, "SetWarrantGoout", "", c.str("carryCur"), amount.toPlainString(), now());
        for (String key : new String[]{"userNameEn", "nationCode", "passportNo", "toAddress", "expiryDate"}) {
            t.fields.put(key, c.str(key));
        }
        t.fields.put("applyNumber", t.id);
        JsonObject o = new JsonObject();
        o.addProperty("applyNumber", t.id);
        o.addProperty("busType", "SetWarrantGoout");
        return o;
    }

    // 外币汇票申请：从卡的该币种余额中扣款
    JsonObject getAbroadremitapplyReq(BankServer.Call c) {
        Object found = ownCard(c, c.str("lmtamt"));
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        BankState.Card card = (BankState.Card) found;
        String cur = c.str("hkpurp");
        BigDecimal amount = amount(c.str("hkamt"));
        BigDecimal[] balance = card.balances.get(cur);
        if (amount == null || "CNY".equals(cur) || balance == null) {
            return BankServer.error("HP0001", "该卡无此外币");
        }
        if (balance[1].compareTo(amount) < 0) {
            return BankServer.error("HP0002", "余额不足");
        }
        balance[0] = balance[0].subtract(amount);
        balance[1] = balance[1].subtract(amount);
        // 汇票申请记入 QueryModel（汇款/汇票申请查询）
        BankState.Tran t = state().tran(c.user, "QueryModel", card.accno, cur, amount.toPlainString(), now(),
                "skname", c.str("skname"), "hkname", c.user.cusname, "skbankName", c.str("skbankName"), "sknation", c.str("sknation"));
        t.fields.put("sqnum", t.id);
        JsonObject o = new JsonObject();
        o.addProperty("sqnum", t.id);
        o.addProperty("date", day(0, "yyyyMMdd"));
        o.addProperty("hkamt", amount.toPlainString());
        o.addProperty("hkpurp", cur);
        o.addProperty("hkcardno", card.accno);
        o.addProperty("hkname", c.user.cusname);
        o.addProperty("skname", c.str("skname"));
        o.addProperty("nation", c.str("sknation"));
        o.addProperty("bankname", "中国银行");
        o.addProperty("cusphone", c.str("hkmob"));
        return o;
    }
}
