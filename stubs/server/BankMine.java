// Part of the stand-in for the bank's server (see BankServer): the requests of the 我的 jobs —
// transaction records from the shared log in BankState, the credit-card balance, e-token bind and
// unbind, sign-out, feedback, coupons — and the card-binding web page that AddCardActivity opens
// (GET /urlAddNewCard; its form posts to addCardBind and then calls android.bindCardDone), and the
// app's download page that 分享 sends (GET /download).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.BankServer.Call;

class BankMine {

    private final BankServer server;

    BankMine(BankServer server) {
        this.server = server;
    }

    private BankState state() {
        return server.state();
    }

    // ---- 交易记录 ----

    /** The row keys of a business for the log's card, currency and amount (null: not shown). */
    private static String[] keys(String type) {
        if ("CreditBuyrepay".equals(type)) {
            return new String[]{"accNoFrg", "coinType", "amountRmb"};
        } else if ("Salelimit".equals(type)) {
            return new String[]{"accNo", "currencyCode", "tranAmount"};
        } else if ("SetWarrantGoout".equals(type)) {
            return new String[]{null, "carryCur", "carryAmount"};
        } else if ("OofBespeak".equals(type)) {
            return new String[]{null, "currency", "amount"};
        } else if ("ReplaceVisacost".equals(type)) {
            return new String[]{"accNo", "currency", "amount"};
        } else if ("PredictDeposit".equals(type)) {
            return new String[]{null, null, "depositAmount"};
        } else if ("InternationalNetpost".equals(type)) {
            return new String[]{"accNo", "remitCur", "remitAmount"};
        } else if ("Jiangsu".equals(type)) {
            return new String[]{"patialAccNo", null, "feeAmount"};
        } else if ("QueryModel".equals(type)) {
            return new String[]{"accNo", "hkpurp", "hkamt"};
        } else if ("Zybx".equals(type)) {
            return new String[]{"card", "pcurrcy", "riskPrem"};
        }
        return new String[]{"accNo", null, null};
    }

    private static JsonObject row(BankState.Tran t) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : t.fields.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        String[] k = keys(t.type);
        String[] v = {t.card, t.currency, t.amount};
        for (int i = 0; i < 3; i++) {
            if (k[i] != null && v[i] != null) {
                o.addProperty(k[i], v[i]);
            }
        }
        o.addProperty("id", t.id);
        o.addProperty("tranNo", t.id);
        o.addProperty("tranTimestamp", t.date);
        o.addProperty("tranStatus", t.status);
        if ("Zybx".equals(t.type)) {
            // 保险：以前置流水号为标识，交易状态 1 成功
            o.addProperty("frontTraceNo", t.id);
            o.addProperty("tranDate", t.date);
            o.addProperty("tranState", "0000000".equals(t.status) ? "1" : "2");
        }
        return o;
    }

    /** The user's records of a business between startDate and endDate (yyyy-MM-dd), newest first, one page. */
    private JsonObject list(Call c, String type) {
        String start = c.str("startDate"), end = c.str("endDate");
        if (start.length() < 10 || end.length() < 10 || start.compareTo(end) > 0) {
            return BankServer.error("3800016", "查询日期不正确");
        }
        List<BankState.Tran> found = new ArrayList<BankState.Tran>();
        for (BankState.Tran t : state().trans) {
            String day = t.date.substring(0, 10);
            if (t.type.equals(type) && t.userid.equals(c.user.userid) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                found.add(t);
            }
        }
        Collections.sort(found, new Comparator<BankState.Tran>() {
            @Override
            public int compare(BankState.Tran a, BankState.Tran b) {
                return b.date.compareTo(a.date);
            }
        });
        int size = Math.max(1, parse(c.str("pageSize"), 10));
        int from = Math.min(found.size(), (Math.max(1, parse(c.str("pageNo"), 1)) - 1) * size);
        JsonArray rows = new JsonArray();
        for (BankState.Tran t : found.subList(from, Math.min(found.size(), from + size))) {
            rows.add(row(t));
        }
        JsonObject o = new JsonObject();
        o.addProperty("results", String.valueOf(found.size()));
        o.add("rows", rows);
        return o;
    }

    private JsonObject detail(Call c, String type) {
        for (BankState.Tran t : state().trans) {
            if (t.type.equals(type) && t.id.equals(c.str("tranId")) && t.userid.equals(c.user.userid)) {
                return row(t);
            }
        }
        return BankServer.error("3800015", "查询无记录");
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    JsonObject transactionQueryCreditBalregainList(Call c) {
        return list(c, "CreditBalregain");
    }

    JsonObject transactionQueryCreditBalregainDetail(Call c) {
        return detail(c, "CreditBalregain");
    }

    JsonObject transactionQueryDebitBalregainList(Call c) {
        return list(c, "DebitBalregain");
    }

    JsonObject transactionQueryDebitBalregainDetail(Call c) {
        return detail(c, "DebitBalregain");
    }

    JsonObject transactionQueryCreditBuyrepayList(Call c) {
        return list(c, "CreditBuyrepay");
    }

    JsonObject transactionQueryCreditBuyrepayDetail(Call c) {
        return detail(c, "CreditBuyrepay");
    }

    JsonObject transactionQuerySalelimitList(Call c) {
        return list(c, "Salelimit");
    }

    JsonObject transactionQuerySalelimitDetail(Call c) {
        return detail(c, "Salelimit");
    }

    JsonObject transactionQueryDebitApplyList(Call c) {
        return list(c, "DebitApply");
    }

    JsonObject transactionQueryDebitApplyDetail(Call c) {
        return detail(c, "DebitApply");
    }

    JsonObject transactionQuerySetWarrantGooutList(Call c) {
        return list(c, "SetWarrantGoout");
    }

    JsonObject transactionQuerySetWarrantGooutDetail(Call c) {
        return detail(c, "SetWarrantGoout");
    }

    JsonObject transactionQueryOofBespeakList(Call c) {
        return list(c, "OofBespeak");
    }

    JsonObject transactionQueryOofBespeakDetail(Call c) {
        return detail(c, "OofBespeak");
    }

    JsonObject transactionQueryReplaceVisacostList(Call c) {
        return list(c, "ReplaceVisacost");
    }

    JsonObject transactionQueryReplaceVisacostDetail(Call c) {
        return detail(c, "ReplaceVisacost");
    }

    JsonObject transactionQueryPredictDepositList(Call c) {
        return list(c, "PredictDeposit");
    }

    JsonObject transactionQueryPredictDepositDetail(Call c) {
        return detail(c, "PredictDeposit");
    }

    JsonObject transactionQueryInternationalNetpostList(Call c) {
        return list(c, "InternationalNetpost");
    }

    JsonObject transactionQueryInternationalNetpostDetail(Call c) {
        return detail(c, "InternationalNetpost");
    }

    JsonObject transactionQueryJiangsuList(Call c) {
        return list(c, "Jiangsu");
    }

    JsonObject transactionQueryJiangsuDetail(Call c) {
        return detail(c, "Jiangsu");
    }

    JsonObject transactionQueryListQueryModel(Call c) {
        return list(c, "QueryModel");
    }

    JsonObject transactionQueryDetailQueryModel(Call c) {
        return detail(c, "QueryModel");
    }

    JsonObject zybxListQuery(Call c) {
        return list(c, "Zybx");
    }

    JsonObject zybxDetailQuery(Call c) {
        return detail(c, "Zybx");
    }

    // ---- 卡 ----

    // 信用卡余额：额度减去已用
    JsonObject creditbalsearch(Call c) {
        BankState.Card card = state().findCard(c.user, c.str("lmtamt"), c.str("lmtamt"));
        if (card == null || card.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        BigDecimal[] cny = card.balances.get("CNY");
        BigDecimal limit = cny == null ? BigDecimal.ZERO : cny[0];
        BigDecimal avail = cny == null ? BigDecimal.ZERO : cny[1];
        JsonObject o = new JsonObject();
        o.addProperty("ztkyed", money(avail));
        o.addProperty("balance", money(limit.subtract(avail)));
        o.addProperty("kyqxed", money(avail.divide(new BigDecimal(2))));
        o.addProperty("fqkye", money(avail));
        return o;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The card-binding page: a form that posts to addCardBind, then reports the state to the app. */
    String urlAddNewCardPage(Call c) {
        String userid = c.query.get("param");
        if (userid == null || !userid.equals(state().tokens.get(c.query.get("accesstoken")))) {
            return "<html><body><p>登录已失效，请重新登录</p>"
                    + "<button onclick=\"android.exitBindCard()\">返回</button></body></html>";
        }
        StringBuilder cards = new StringBuilder();
        for (BankState.Card card : state().users.get(userid).cards) {
            cards.append("<p>").append(card.alias).append(" ").append(card.accno.substring(card.accno.length() - 4))
                    .append(" <button onclick=\"unbind('").append(card.accno).append("')\">解绑</button></p>");
        }
        String token = c.query.get("accesstoken");
        return "<html><head><meta charset=\"UTF-8\"><title>绑定银行卡</title></head><body>"
                + "<p>用户 " + userid + "</p>" + cards
                + "<input id=\"accno\" placeholder=\"卡号\"><input id=\"alias\" placeholder=\"别名\">"
                + "<input id=\"mobileno\" placeholder=\"预留手机号\"><p id=\"msg\"></p>"
                + "<button onclick=\"bind()\">绑定</button>"
                + "<button onclick=\"android.exitBindCard()\">返回</button><script>"
                + "function bind(){var x=new XMLHttpRequest();x.open('POST','/addCardBind');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);"
                + "if(r.state){android.bindCardDone(r.state);}else{document.getElementById('msg').innerText=r.rtnmsg;}};"
                + "x.send(JSON.stringify({userid:'" + userid + "',accesstoken:'" + c.query.get("accesstoken") + "',"
                + "accno:document.getElementById('accno').value,alias:document.getElementById('alias').value,"
                + "mobileno:document.getElementById('mobileno').value}));}"
                + "function unbind(a){var x=new XMLHttpRequest();x.open('POST','/addCardUnbind');"
                + "x.onload=function(){var r=JSON.parse(x.responseText);if(r.state){android.bindCardDone(r.state);}"
                + "else if(r.result){android.exitBindCard();}else{document.getElementById('msg').innerText=r.rtnmsg;}};"
                + "x.send(JSON.stringify({userid:'" + userid + "',accesstoken:'" + token + "',accno:a}));}"
                + "</script></body></html>";
    }

    // 绑卡页面的提交：卡号须为 15/16/19 位且通过校验位，手机号须为预留手机号；成功即实名（state 5）
    @BankServer.Open
    JsonObject addCardBind(Call c) {
        BankState.User u = state().users.get(c.str("userid"));
        if (u == null || !u.userid.equals(state().tokens.get(c.str("accesstoken")))) {
            return BankServer.error("invalid_token", "登录已失效，请重新登录");
        }
        String accno = c.str("accno").replace(" ", "");
        if (!accno.matches("\\d{15,16}|\\d{19}") || !luhn(accno)) {
            return BankServer.error("018500", "卡号不正确");
        }
        for (BankState.User other : state().users.values()) {
            if (state().findCard(other, null, accno) != null) {
                return BankServer.error("018501", "该卡已被绑定");
            }
        }
        if (!c.str("mobileno").equals(u.mobileno)) {
            return BankServer.error("018502", "手机号与银行预留手机号不一致");
        }
        String alias = c.str("alias").length() > 0 ? c.str("alias") : "银行卡";
        BankState.Card card = state().card(u, accno, "L" + state().newId(8), alias);
        card.balances.put("CNY", new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
        u.isCertificate = "1";
        u.realname = "1";
        JsonObject o = new JsonObject();
        o.addProperty("state", "5");
        o.addProperty("lmtamt", card.lmtamt);
        return o;
    }

    // 绑卡页面的解绑：还有卡时报 state 5（列表重载），没有卡了就只是关闭
    @BankServer.Open
    JsonObject addCardUnbind(Call c) {
        BankState.User u = state().users.get(c.str("userid"));
        if (u == null || !u.userid.equals(state().tokens.get(c.str("accesstoken")))) {
            return BankServer.error("invalid_token", "登录已失效，请重新登录");
        }
        BankState.Card card = state().findCard(u, null, c.str("accno"));
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        u.cards.remove(card);
        JsonObject o = ok();
        if (!u.cards.isEmpty()) {
            o.addProperty("state", "5");
        }
        return o;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The app's download page, whose address MineShareActivity shares: the current version's APK. */
    String downloadPage(Call c) {
        return "<html><head><meta charset=\"UTF-8\"><title>下载</title></head><body><p>出国金融 V" + state().version
                + "</p><a href=\"/apk/bocaf-" + state().version + ".apk\">下载安装</a></body></html>";
    }

    // ---- 动态令牌、注销、反馈 ----

    // 绑定：序列号 10 位数字，不能已被别人绑定
    JsonObject bindetokenRequest(Call c) {
        String no = c.str("etokenno");
        if (!no.matches("\\d{10}")) {
            return BankServer.error("3800020", "Etoken序列号不正确");
        }
        for (BankState.User u : state().users.values()) {
            if (u != c.user && no.equals(u.etokenno)) {
                return BankServer.error("3800021", "该Etoken已被其他用户绑定");
            }
        }
        c.user.etokenno = no;
        return ok();
    }

    // 解绑：须核对证件
    JsonObject unbindetokenRequest(Call c) {
        if (c.user.etokenno == null) {
            return BankServer.error("3800022", "用户未绑定Etoken");
        }
        if (!c.user.idno.equals(c.str("passno"))) {
            return BankServer.error("3800023", "证件信息不符");
        }
        c.user.etokenno = null;
        return ok();
    }

    // 注销登录：结束当前会话
    JsonObject setDelauthResultq(Call c) {
        state().endSessions(c.user.userid);
        return ok();
    }

    // 反馈：游客也可提交（loginName 为空）
    @BankServer.Open
    JsonObject addadvise(Call c) {
        if (c.str("messageValue").trim().length() == 0) {
            return BankServer.error("3800030", "反馈意见不可为空");
        }
        state().feedbacks.add(c.str("loginName") + " " + c.str("messageDate") + " " + c.str("messageValue"));
        return new JsonObject();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    // ---- 优惠券 ----

    JsonObject userInfo(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("cuslevel", c.user.cuslevel);
        return o;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static JsonObject coupon(BankState.Coupon k) {
        JsonObject o = new JsonObject();
        o.addProperty("id", k.couponId);
        o.addProperty("couponId", k.couponId);
        o.addProperty("pmtCode", k.pmtCode);
        o.addProperty("tranStatus", "0000000");
        // yyyyMMdd, as PrivilegeGotDetailActivity cuts them (the list reads either form)
        o.addProperty("validStartDate", k.validStartDate.replace("-", ""));
        o.addProperty("validEndDate", k.validEndDate.replace("-", ""));
        o.addProperty("usingStatus", k.used ? "0" : "1");
        o.addProperty("expirationStatus", k.validEndDate.compareTo(today()) >= 0 ? "1" : "0");
        o.addProperty("deletedStatus", "0");
        return o;
    }

    JsonObject findCouponList(Call c) {
        JsonArray rows = new JsonArray();
        for (BankState.Coupon k : state().coupons) {
            if (k.userid.equals(c.user.userid)) {
                rows.add(coupon(k));
            }
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("results", String.valueOf(rows.size()));
        o.addProperty("pageNo", "1");
        o.addProperty("pageSize", String.valueOf(rows.size()));
        o.addProperty("hasError", "false");
        return o;
    }

    // 领取：每种券每人一张，30 天有效
    JsonObject getCoupon(Call c) {
        String pmt = c.str("pmtCode");
        if (!pmt.matches("1606(24|28)1000(09|1[0-2]|5[1-4])")) {
            return BankServer.error("3800040", "优惠券不存在");
        }
        for (BankState.Coupon k : state().coupons) {
            if (k.userid.equals(c.user.userid) && k.pmtCode.equals(pmt)) {
                return BankServer.error("3800041", "您已领取过该优惠券");
            }
        }
        BankState.Coupon k = state().coupon(c.user, pmt, today(),
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400000L)));
        JsonObject o = coupon(k);
        o.addProperty("tranNo", state().newId(12));
        return o;
    }

    JsonObject deleteCoupon(Call c) {
        for (BankState.Coupon k : state().coupons) {
            if (k.userid.equals(c.user.userid) && k.couponId.equals(c.str("couponId"))) {
                state().coupons.remove(k);
                JsonObject o = new JsonObject();
                o.addProperty("pmtCode", k.pmtCode);
                o.addProperty("couponId", k.couponId);
                return o;
            }
        }
        return BankServer.error("3800042", "优惠券不存在");
    }

    // 使用后更新：couponUpdateFlag 1 = 已使用
    JsonObject updateCouponInfo(Call c) {
        for (BankState.Coupon k : state().coupons) {
            if (k.userid.equals(c.user.userid) && k.couponId.equals(c.str("couponId"))) {
                k.used = k.used || "1".equals(c.str("couponUpdateFlag"));
                JsonObject o = new JsonObject();
                StringBuilder accs = new StringBuilder();
                for (BankState.Card card : c.user.cards) {
                    accs.append(accs.length() > 0 ? "," : "").append(card.accno);
                }
                o.addProperty("accNoList", accs.toString());
                o.addProperty("validStartDate", k.validStartDate);
                o.addProperty("validEndDate", k.validEndDate);
                return o;
            }
        }
        return BankServer.error("3800042", "优惠券不存在");
    }
}
