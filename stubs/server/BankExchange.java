// Part of the stand-in for the bank's server (see BankServer): the requests of the exchange jobs,
// buying and selling foreign currency (购汇/结汇), repaying a credit card's foreign-currency
// overdraft (购汇还款) and international remittance (汇款, with templates and SWIFT lookup), plus
// the SMS codes they confirm with. Balances, the yearly USD quota and the transaction log in
// BankState change with each business.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvatix.mobile.sipcryptor.SipCryptorJni;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

class BankExchange {

    private final BankServer server;

    BankExchange(BankServer server) {
        this.server = server;
    }

    private BankState state() {
        return server.state();
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The session user's card by lmtamt, or null. */
    private BankState.Card card(BankServer.Call c, String lmtamt) {
        return state().findCard(c.user, lmtamt, null);
    }

    /** The card's 17-digit account (the card number's last 17 digits). */
    private static String account(BankState.Card card) {
        return card.accno.substring(card.accno.length() - 17);
    }

    private BankState.Card cardByAccount(BankServer.Call c, String acct) {
        for (BankState.Card card : c.user.cards) {
            if (card.accno.equals(acct) || account(card).equals(acct)) {
                return card;
            }
        }
        return null;
    }

    /** An amount in a currency as USD, through the middle rates (per 100 units). */
    private BigDecimal usd(String currency, BigDecimal amt) {
        if ("USD".equals(currency)) {
            return amt;
        }
        BankState.Rate r = state().rates.get(currency);
        return amt.multiply(r.mrate).divide(state().rates.get("USD").mrate, 2, RoundingMode.HALF_UP);
    }

    private BigDecimal quotaLeft(BankState.User u) {
        BigDecimal used = state().fxUsedUsd.get(u.userid);
        return state().fxQuotaUsd.subtract(used == null ? BigDecimal.ZERO : used);
    }

    // ---- load chain of 购汇/结汇 ----

    // 活期一本通账户查询；customerId 为卡的 lmtamt
    JsonObject currentoneQueryReq(BankServer.Call c) {
        BankState.Card card = card(c, c.str("customerId"));
        if (card == null || !card.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        BigDecimal[] cny = card.balances.get("CNY");
        JsonObject o = new JsonObject();
        o.addProperty("protype", "5506");
        o.addProperty("currency", "001");
        o.addProperty("avlbal", cny == null ? "0.00" : money(cny[1]));
        o.addProperty("banlance", cny == null ? "0.00" : money(cny[0]));
        o.addProperty("bankno", card.probank);
        o.addProperty("status", "0");
        return o;
    }

    // 卡号查账户
    JsonObject AccountQuery(BankServer.Call c) {
        BankState.Card card = cardByAccount(c, c.str("provinceName"));
        if (card == null) {
            return BankServer.error("018500", "账户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("cardNo", card.accno);
        o.addProperty("accNo", account(card));
        o.addProperty("accType", card.isDebit() ? "119" : "103");
        o.addProperty("subAccType", "00");
        o.addProperty("bocAccType", card.isDebit() ? "1" : "2");
        o.addProperty("currency", "001");
        o.addProperty("foreignExcFlag", "1");
        return o;
    }

    // 账户归属机构
    JsonObject AccountProviceQuery(BankServer.Call c) {
        BankState.Card card = cardByAccount(c, c.str("provinceName"));
        if (card == null) {
            return BankServer.error("018500", "账户不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("accNo", account(card));
        o.addProperty("branchId", card.probank + "01");
        o.addProperty("bankNo", card.probank);
        return o;
    }

    // 个人年度便利化额度（美元）
    JsonObject IndLimitQuery(BankServer.Call c) {
        if (!c.user.idno.equals(c.str("idCode"))) {
            return BankServer.error("3800016", "证件信息不符");
        }
        JsonObject o = new JsonObject();
        o.addProperty("annAmtusd", money(state().fxQuotaUsd));
        o.addProperty("annremAmtusd", money(quotaLeft(c.user)));
        o.addProperty("todayCashusd", "0.00");
        o.addProperty("custName", c.user.cusname);
        o.addProperty("custTypeCode", "CHN".equals(c.user.country) ? "01" : "02");
        o.addProperty("typeStatus", "01");
        o.addProperty("signStatus", "Y");
        return o;
    }

    // 签署告知书
    JsonObject signedConfirmation(BankServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    // 优惠开关：只有浙江（bankNo 01xxx）走优惠汇率
    JsonObject PreferentialSwitch(BankServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", c.str("prvorgid").startsWith("01") ? "01" : "02");
        o.addProperty("cardbin", c.str("cardbin"));
        o.addProperty("curcode", c.str("curcode"));
        o.addProperty("prvorgid", c.str("prvorgid"));
        return o;
    }

    /** The bank's rate (per 100) of a buy (tranType 02) or a sell (01: cash 01 / remittance 02). */
    private BigDecimal bankRate(String currency, String tranType, String cashRemit) {
        BankState.Rate r = state().rates.get(currency);
        if (r == null) {
            return null;
        }
        if ("02".equals(tranType) || "11".equals(tranType)) {
            return r.salrt;
        }
        return "01".equals(cashRemit) ? r.bbuyrt : r.hbuyrt;
    }

    // 最大可兑：购汇按人民币余额和剩余额度，结汇按剩余额度
    JsonObject dollarConvertQuery(BankServer.Call c) {
        String cur = c.str("currencyCode");
        BigDecimal rate = bankRate(cur, c.str("tranType"), c.str("cashRemit"));
        BigDecimal rmb = amount(c.str("rmbAmt"));
        BigDecimal left = amount(c.str("annremAmtusd"));
        if (rate == null || rmb == null || left == null) {
            return BankServer.error("3800017", "币种或金额有误");
        }
        BankState.Rate r = state().rates.get(cur);
        // 剩余美元额度折成该币种
        BigDecimal byQuota = left.multiply(state().rates.get("USD").mrate).divide(r.mrate, 2, RoundingMode.DOWN);
        BigDecimal amtCur = byQuota;
        if ("02".equals(c.str("tranType"))) {
            amtCur = amtCur.min(rmb.multiply(new BigDecimal(100)).divide(rate, 2, RoundingMode.DOWN));
        }
        JsonObject o = new JsonObject();
        o.addProperty("amtRmb", money(amtCur.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.DOWN)));
        o.addProperty("amtCur", money(amtCur));
        o.addProperty("bankexRate", rate.toPlainString());
        return o;
    }

    // 优惠汇率（浙江）：行内汇率优惠 0.5%
    JsonObject searchConcessionRete(BankServer.Call c) {
        BankState.Rate r = state().rates.get(c.str("tranCur"));
        if (r == null) {
            return BankServer.error("3800015", "查询无记录");
        }
        boolean buy = "S".equals(c.str("tranType"));
        // flag: 01 现钞, else 现汇 (JieHuiActivity sends its mFlag)
        BigDecimal o = bankRate(c.str("tranCur"), buy ? "02" : "01", c.str("flag"));
        BigDecimal n = o.subtract(o.subtract(r.mrate).abs().multiply(new BigDecimal("0.5"))).setScale(4, RoundingMode.HALF_UP);
        if (!buy) {
            n = o.add(r.mrate.subtract(o).abs().multiply(new BigDecimal("0.5"))).setScale(4, RoundingMode.HALF_UP);
        }
        JsonObject j = new JsonObject();
        j.addProperty("oRate", o.toPlainString());
        j.addProperty("nRate", n.toPlainString());
        j.addProperty("unit", "100");
        return j;
    }

    // 防欺诈：有手机号的网银用户须短信认证（01），否则直接交易（02）
    JsonObject proofAboutCheatRequest(BankServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("tradeName", "01");
        o.addProperty("authCode", c.user.mobileno == null || c.user.mobileno.length() == 0 ? "02" : "01");
        return o;
    }

    // ---- SMS codes ----

    // 发短信验证码到卡所属用户的手机；str 为卡的 lmtamt
    JsonObject sendCodeRequest(BankServer.Call c) {
        if (card(c, c.str("str")) == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        String code = String.format("%06d", state().random.nextInt(1000000));
        state().smsCodes.put(c.user.userid, code);
        JsonObject o = new JsonObject();
        o.addProperty("phoneNo", c.user.mobileno);
        return o;
    }

    // 校验短信验证码：安全键盘密文，随机数为 rs（Base64）；一个验证码只用一次
    JsonObject validateCodeRequest(BankServer.Call c) {
        String random;
        try {
            random = new String(Base64.getMimeDecoder().decode(c.str("rs")), "UTF-8");
        } catch (Exception e) {
            random = null;
        }
        if (random == null || !state().randoms.containsValue(random)) {
            return BankServer.error("ASR-000007", "随机数已失效，请重新获取");
        }
        state().randoms.values().remove(random);
        String typed = SipCryptorJni.decrypt(c.str("validCode"), random);
        String sent = state().smsCodes.get(c.user.userid);
        if (sent == null || !sent.equals(typed)) {
            return BankServer.error("3800020", "短信验证码错误");
        }
        state().smsCodes.remove(c.user.userid);
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    // ---- the businesses ----

    // 购汇（transType B）或结汇：借记卡人民币与外币子账户互转，占用年度美元额度，记入交易记录
    JsonObject settlementRequest(BankServer.Call c) {
        boolean buy = "B".equals(c.str("transType"));
        BankState.Card card = card(c, c.str("lmtamt"));
        String cur = c.str("currencyCode");
        BigDecimal amt = amount(c.str("amtoth"));
        BigDecimal rate = bankRate(cur, buy ? "02" : "01", c.str("cashRemit"));
        if (card == null || !card.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (rate == null || amt == null || amt.signum() <= 0) {
            return BankServer.error("3800017", "币种或金额有误");
        }
        BigDecimal usdAmt = usd(cur, amt);
        if (usdAmt.compareTo(quotaLeft(c.user)) > 0) {
            return BankServer.error("3800018", "超过个人年度购结汇便利化额度");
        }
        BigDecimal cny = amt.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal[] from = card.balances.get(buy ? "CNY" : cur);
        if (from == null || from[1].compareTo(buy ? cny : amt) < 0) {
            return BankServer.error("3800019", "账户余额不足");
        }
        BigDecimal[] to = card.balances.get(buy ? cur : "CNY");
        if (to == null) {
            to = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
            card.balances.put(buy ? cur : "CNY", to);
        }
        BigDecimal out = buy ? cny : amt, in = buy ? amt : cny;
        from[0] = from[0].subtract(out);
        from[1] = from[1].subtract(out);
        to[0] = to[0].add(in);
        to[1] = to[1].add(in);
        BigDecimal used = state().fxUsedUsd.get(c.user.userid);
        state().fxUsedUsd.put(c.user.userid, (used == null ? BigDecimal.ZERO : used).add(usdAmt));
        String refNo = "FX" + now("yyyyMMddHHmmss") + state().trans.size();
        state().tran(c.user, "Salelimit", card.accno, cur, money(amt), now("yyyy-MM-dd HH:mm:ss"),
                "tranType", buy ? "11" : "01", "cashRemit", "01".equals(c.str("cashRemit")) ? "现钞" : "现汇",
                "amtoth", money(amt), "atmUsd", money(usdAmt), "atmCny", money(cny),
                "finSource", buy ? c.str("purfxtypeCode") : c.str("salefxTxCode"), "serviceFlg", "0",
                "realRate", rate.toPlainString(), "bankexRate", rate.toPlainString(), "privilegeAmount", "0", "refNo", refNo);
        JsonObject o = new JsonObject();
        o.addProperty("refNo", refNo);
        o.addProperty("atmUsd", money(usdAmt));
        o.addProperty("atmCny", money(cny));
        o.addProperty("annremAmtusd", money(quotaLeft(c.user)));
        o.addProperty("bankexRate", rate.toPlainString());
        o.addProperty("bankselfNum", refNo);
        return o;
    }

    // ---- 购汇还款 ----

    private static String coinNum(String currency) {
        return "USD".equals(currency) ? "014" : "EUR".equals(currency) ? "038" : "JPY".equals(currency) ? "027" : currency;
    }

    private static String coinCode(String num) {
        return "014".equals(num) ? "USD" : "038".equals(num) ? "EUR" : "027".equals(num) ? "JPY" : num;
    }

    // 信用卡外币透支查询；lmtamt 为信用卡
    JsonObject creditghhkqueryRequest(BankServer.Call c) {
        BankState.Card card = card(c, c.str("lmtamt"));
        if (card == null || card.isDebit()) {
            return BankServer.error("018500", "信用卡不存在");
        }
        String[] debt = state().creditFxDebts.get(card.lmtamt);
        String cur = debt == null ? "USD" : debt[0];
        BigDecimal owed = debt == null ? BigDecimal.ZERO : new BigDecimal(debt[1]);
        BankState.Rate r = state().rates.get(cur);
        JsonObject o = new JsonObject();
        o.addProperty("coinType", coinNum(cur));
        o.addProperty("currentMoney", money(owed));
        o.addProperty("nonRmbAmount", money(owed));
        o.addProperty("rmbAmount", money(owed.multiply(r.salrt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)));
        o.addProperty("minAmount", money(owed.divide(BigDecimal.TEN, 2, RoundingMode.UP)));
        o.addProperty("transRate", r.salrt.toPlainString());
        o.addProperty("lastHuanKuanDate", now("yyyy-MM") + "-25");
        return o;
    }

    // 购汇还款：借记卡人民币按卖出价购汇，还信用卡外币透支
    JsonObject creditghhkRequest(BankServer.Call c) {
        BankState.Card debit = card(c, c.str("lmtamtRmb"));
        BankState.Card credit = card(c, c.str("lmtamtFrg"));
        String[] debt = credit == null ? null : state().creditFxDebts.get(credit.lmtamt);
        BigDecimal amt = amount(c.str("amountRmb"));
        if (debit == null || !debit.isDebit() || credit == null || credit.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (debt == null || !debt[0].equals(coinCode(c.str("coinType")))) {
            return BankServer.error("3800021", "该卡无外币透支");
        }
        BigDecimal owed = new BigDecimal(debt[1]);
        if (amt == null || amt.signum() <= 0 || amt.compareTo(owed) > 0) {
            return BankServer.error("3800022", "还款金额有误");
        }
        BigDecimal rate = state().rates.get(debt[0]).salrt;
        BigDecimal cny = amt.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal[] rmb = debit.balances.get("CNY");
        if (rmb == null || rmb[1].compareTo(cny) < 0) {
            return BankServer.error("3800019", "账户余额不足");
        }
        rmb[0] = rmb[0].subtract(cny);
        rmb[1] = rmb[1].subtract(cny);
        debt[1] = money(owed.subtract(amt));
        state().tran(c.user, "CreditBuyrepay", credit.accno, debt[0], money(amt), now("yyyy-MM-dd HH:mm:ss"),
                "repaymentType", c.str("repaymentType"), "rate", rate.toPlainString(), "accNoRmb", debit.accno);
        JsonObject o = new JsonObject();
        o.addProperty("datestl", now("yyyyMMdd"));
        o.addProperty("datecap", now("yyyy-MM-dd"));
        o.addProperty("tracfee", "0.00");
        o.addProperty("rescode", "0000");
        o.addProperty("adiamount", debt[1]);
        return o;
    }

    // ---- 汇款模板 ----

    private JsonObject templateJson(BankState.Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("modno", t.modno);
        for (Map.Entry<String, String> e : t.fields.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private BankState.Template template(BankServer.Call c, String modno) {
        for (BankState.Template t : state().templates) {
            if (t.modno.equals(modno) && t.userid.equals(c.user.userid)) {
                return t;
            }
        }
        return null;
    }

    // 模板列表，templateType 为起始位置（从 1 起，下一页为已取条数 + 1），每页 10 条；isend N 表示没有更多
    JsonObject getTemplateListReq(BankServer.Call c) {
        java.util.List<BankState.Template> mine = new java.util.ArrayList<BankState.Template>();
        for (BankState.Template t : state().templates) {
            if (t.userid.equals(c.user.userid)) {
                mine.add(t);
            }
        }
        int from;
        try {
            from = Math.max(0, Integer.parseInt(c.str("templateType")) - 1);
        } catch (NumberFormatException e) {
            from = 0;
        }
        if (from >= mine.size()) {
            return BankServer.error("93S0012", "没有模板记录");
        }
        JsonArray list = new JsonArray();
        for (BankState.Template t : mine.subList(from, Math.min(mine.size(), from + 10))) {
            list.add(templateJson(t));
        }
        JsonObject o = new JsonObject();
        o.addProperty("isend", from + 10 >= mine.size() ? "N" : "Y");
        o.addProperty("retcount", String.valueOf(list.size()));
        o.add("saplist", list);
        return o;
    }

    JsonObject getTemplateDetailsReq(BankServer.Call c) {
        BankState.Template t = template(c, c.str("modno"));
        return t == null ? BankServer.error("93M0013", "模板不存在") : templateJson(t);
    }

    JsonObject removeTemplateByModnoReq(BankServer.Call c) {
        BankState.Template t = template(c, c.str("modno"));
        if (t == null) {
            return BankServer.error("93M0013", "模板不存在");
        }
        state().templates.remove(t);
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    /** Saves the form's fields under a new or the given template number. */
    private JsonObject keepTemplate(BankServer.Call c, BankState.Template t) {
        if (c.str("modname").length() == 0) {
            return BankServer.error("93M0015", "模板名称不能为空");
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : c.body.entrySet()) {
            if (!"modno".equals(e.getKey()) && !"userid".equals(e.getKey()) && e.getValue().isJsonPrimitive()) {
                t.fields.put(e.getKey(), e.getValue().getAsString());
            }
        }
        t.fields.put("newchdate", now("yyyyMMdd"));
        t.fields.put("newchtime", now("HHmmss"));
        return templateJson(t);
    }

    // 新增模板；同名模板已有时 93M0014（客户端提示已添加）
    JsonObject saveTemplateRequest(BankServer.Call c) {
        for (BankState.Template x : state().templates) {
            if (x.userid.equals(c.user.userid) && c.str("modname").equals(x.fields.get("modname"))) {
                return BankServer.error("93M0014", "模板已存在");
            }
        }
        BankState.Template t = new BankState.Template();
        t.modno = "M" + (100001 + state().templates.size() + state().trans.size());
        t.userid = c.user.userid;
        JsonObject o = keepTemplate(c, t);
        if (!o.has("msgcde")) {
            state().templates.add(t);
        }
        return o;
    }

    JsonObject updateTemplateRequest(BankServer.Call c) {
        BankState.Template t = template(c, c.str("modno"));
        return t == null ? BankServer.error("93M0013", "模板不存在") : keepTemplate(c, t);
    }

    // ---- 国际汇款 ----

    /** Per card and day, what may leave by e-banking remittance, in USD. */
    private static final BigDecimal REMIT_DAY_USD = new BigDecimal("50000");

    /** Today's remittances of the card so far, in USD. */
    private BigDecimal remittedTodayUsd(BankState.Card card) {
        BigDecimal sum = BigDecimal.ZERO;
        String today = now("yyyy-MM-dd");
        for (BankState.Tran t : state().trans) {
            if ("InternationalNetpost".equals(t.type) && card.accno.equals(t.card) && t.date.startsWith(today)) {
                sum = sum.add(usd(t.currency, new BigDecimal(t.amount)));
            }
        }
        return sum;
    }

    /** What is left of the card's day limit, in the currency. */
    private BigDecimal remitLeft(BankState.Card card, String currency) {
        BigDecimal left = REMIT_DAY_USD.subtract(remittedTodayUsd(card)).max(BigDecimal.ZERO);
        return left.multiply(state().rates.get("USD").mrate).divide(state().rates.get(currency).mrate, 2, RoundingMode.DOWN);
    }

    // 收费优惠：tradeName（cardNo 位）02 为汇款，password 位为开户行 bankNo；浙江（01xxx）全免，其余手续费五折
    JsonObject chargeconcessionsrateRequest(BankServer.Call c) {
        String bankNo = c.str("password");
        if (!"02".equals(c.str("cardNo")) || bankNo.length() == 0) {
            return BankServer.error("3800015", "查询无记录");
        }
        boolean zj = bankNo.startsWith("01");
        JsonObject o = new JsonObject();
        o.addProperty("rateName", zj ? "0%" : "50%");
        o.addProperty("rateCode", zj ? "K0000000" : "K0500000");
        o.addProperty("tradeLimit", money(REMIT_DAY_USD));
        o.addProperty("tranStatus", "Y");
        o.addProperty("tranInfo", "");
        return o;
    }

    // SWIFT 查询：paramType 为 11 位 SWIFT 代码
    JsonObject findparameterRequest(BankServer.Call c) {
        String bic = c.str("paramType").trim().toUpperCase();
        String[] bank = state().swifts.get(bic);
        if (bank == null) {
            return BankServer.error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sqnum", String.valueOf(state().trans.size()));
        o.addProperty("swifiadd", bic);
        o.addProperty("fullname", bank[0]);
        o.addProperty("busname", bank[0]);
        o.addProperty("busadd", bank[1]);
        o.addProperty("nation", bank[2]);
        o.addProperty("jsadd", bank[1]);
        return o;
    }

    // 汇款额度：该卡当日电子渠道剩余可汇金额，折成所选币种（totalAmt3）
    JsonObject SearchQuota(BankServer.Call c) {
        BankState.Card card = card(c, c.str("lmtamt"));
        String cur = c.str("currency");
        if (card == null || !card.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (state().rates.get(cur) == null) {
            return BankServer.error("3800017", "币种有误");
        }
        BigDecimal left = remitLeft(card, cur);
        JsonObject o = new JsonObject();
        o.addProperty("cusName", c.user.cusname);
        o.addProperty("cusNo", c.user.cusid);
        o.addProperty("totalAmt", money(REMIT_DAY_USD));
        o.addProperty("totalCurrency", "USD");
        o.addProperty("totalAmt3", money(left));
        o.addProperty("zsCurrency", cur);
        o.addProperty("tranStatus", "Y");
        return o;
    }

    /**
     * The fee of a remittance, in CNY: 0.1% of its CNY value (min 50, max 260) at the concession's
     * rate ("K0000000" free, "K0500000" half, none full) plus a cable fee of 150. Returns {commission
     * before concession, concession, cable fee, total}.
     */
    private BigDecimal[] feeCny(String currency, BigDecimal amt, String code) {
        BigDecimal cny = amt.multiply(state().rates.get(currency).mrate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal commission = cny.divide(new BigDecimal(1000), 2, RoundingMode.HALF_UP)
                .max(new BigDecimal(50)).min(new BigDecimal(260));
        BigDecimal off = "K0000000".equals(code) ? commission
                : "K0500000".equals(code) ? commission.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        BigDecimal cable = new BigDecimal(150);
        return new BigDecimal[]{commission, off, cable, commission.subtract(off).add(cable)};
    }

    /** A CNY fee in the fee currency, at the bank's selling rate, rounded up. */
    private BigDecimal feeIn(String feeCur, BigDecimal cny) {
        if ("CNY".equals(feeCur)) {
            return cny;
        }
        return cny.multiply(new BigDecimal(100)).divide(state().rates.get(feeCur).salrt, 2, RoundingMode.UP);
    }

    /** Checks a remittance's card, currency, amount and SWIFT code; null when fine. */
    private JsonObject remitRefused(BankServer.Call c, BankState.Card card, String cur, BigDecimal amt, String bic) {
        if (card == null || !card.isDebit()) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (state().rates.get(cur) == null || amt == null || amt.signum() <= 0) {
            return BankServer.error("3800017", "币种或金额有误");
        }
        if (!bic.matches("[A-Z0-9]{8}([A-Z0-9]{3})?") || "CN".equals(bic.substring(4, 6))) {
            return BankServer.error("3800023", "收款行SWIFT代码有误");
        }
        if (amt.compareTo(remitLeft(card, cur)) > 0) {
            return BankServer.error("3800024", "超过当日汇款限额");
        }
        return null;
    }

    /** Whether the card's sub-accounts hold the amount in its currency and the fee in its own. */
    private boolean remitCovered(BankState.Card card, String cur, BigDecimal amt, String feeCur, BigDecimal fee) {
        BigDecimal[] from = card.balances.get(cur);
        BigDecimal[] feeFrom = card.balances.get(feeCur);
        BigDecimal need = cur.equals(feeCur) ? amt.add(fee) : amt;
        return from != null && feeFrom != null && from[1].compareTo(need) >= 0 && feeFrom[1].compareTo(fee) >= 0;
    }

    // 汇款试算：校验后返回手续费（fkpur 币种）及其明细
    JsonObject remittanceReq(BankServer.Call c) {
        BankState.Card card = card(c, c.str("accrem"));
        String cur = c.str("hkpurp");
        BigDecimal amt = amount(c.str("hkamt"));
        JsonObject refused = remitRefused(c, card, cur, amt, c.str("bic"));
        if (refused != null) {
            return refused;
        }
        String feeCur = c.str("fkpur").length() == 0 ? "CNY" : c.str("fkpur");
        BigDecimal[] fee = feeCny(cur, amt, c.str("yhtable"));
        BigDecimal total = feeIn(feeCur, fee[3]);
        if (!remitCovered(card, cur, amt, feeCur, total)) {
            return BankServer.error("3800019", "账户余额不足");
        }
        JsonArray list = new JsonArray();
        String[][] rows = {{"01", "手续费", money(feeIn(feeCur, fee[0])), money(feeIn(feeCur, fee[1]))},
                {"02", "电报费", money(feeIn(feeCur, fee[2])), "0.00"}};
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("currcyno", feeCur);
            o.addProperty("fytype", r[0]);
            o.addProperty("addinf", r[1]);
            o.addProperty("fyamt", r[2]);
            o.addProperty("zkamt", r[3]);
            o.addProperty("feeamt", money(new BigDecimal(r[2]).subtract(new BigDecimal(r[3]))));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totamt", money(total));
        o.addProperty("stranno", "ST" + now("yyyyMMddHHmmss"));
        o.addProperty("count", String.valueOf(list.size()));
        o.addProperty("flag", "0");
        o.add("saplist", list);
        return o;
    }

    // 汇出：从卡的该币种子账户扣汇款金额，手续费从手续费币种扣，记入交易记录（InternationalNetpost）
    JsonObject internationalNetpostMoneyReq(BankServer.Call c) {
        BankState.Card card = card(c, c.str("lmtamt"));
        String cur = c.str("remitCur");
        BigDecimal amt = amount(c.str("remitAmount"));
        JsonObject refused = remitRefused(c, card, cur, amt, c.str("swiftCode"));
        if (refused != null) {
            return refused;
        }
        if (c.str("payeeNameEn").length() == 0 || c.str("payeeAccount").length() == 0) {
            return BankServer.error("3800025", "收款人信息不全");
        }
        String feeCur = c.str("expenseCur").length() == 0 ? "CNY" : c.str("expenseCur");
        BigDecimal[] fee = feeCny(cur, amt, c.str("discountCode"));
        BigDecimal total = feeIn(feeCur, fee[3]);
        if (!remitCovered(card, cur, amt, feeCur, total)) {
            return BankServer.error("3800019", "账户余额不足");
        }
        BigDecimal[] from = card.balances.get(cur);
        from[0] = from[0].subtract(amt);
        from[1] = from[1].subtract(amt);
        BigDecimal[] feeFrom = card.balances.get(feeCur);
        feeFrom[0] = feeFrom[0].subtract(total);
        feeFrom[1] = feeFrom[1].subtract(total);
        String tt = "TT" + now("yyyyMMddHHmmss") + state().trans.size();
        state().tran(c.user, "InternationalNetpost", card.accno, cur, money(amt), now("yyyy-MM-dd HH:mm:ss"),
                "payeeNameEn", c.str("payeeNameEn"), "jystatus", "BGAP", "bwstatus", "SND",
                "remitNameEn", c.str("remitNameEn"), "swiftCode", c.str("swiftCode"), "dueBankName", c.str("dueBankName"),
                "payeeAccount", c.str("payeeAccount"), "payeeNation", c.str("payeeNation"), "remitUse", c.str("remitUse"),
                "expenseCur", feeCur, "fee", money(total), "srvno", tt);
        JsonObject o = new JsonObject();
        o.addProperty("hkamt", money(amt));
        o.addProperty("outamt", money(amt));
        o.addProperty("rate", money(total));
        o.addProperty("mrate", state().rates.get(cur).mrate.toPlainString());
        o.addProperty("srvno", tt);
        o.addProperty("tscode", "SI1028");
        o.addProperty("count", "0");
        return o;
    }

    // 汇款回单申请：登记该笔汇款（按 ttCode）的申请号
    JsonObject applyBook(BankServer.Call c) {
        BankState.Tran t = null;
        for (BankState.Tran x : state().trans) {
            if ("InternationalNetpost".equals(x.type) && c.user.userid.equals(x.userid) && c.str("ttCode").equals(x.fields.get("srvno"))) {
                t = x;
            }
        }
        if (t == null) {
            return BankServer.error("3800015", "查询无记录");
        }
        String no = "RA" + t.id.substring(1);
        t.fields.put("reqNumber", no);
        JsonObject o = new JsonObject();
        o.addProperty("reqNumber", no);
        o.addProperty("reqDate", now("yyyyMMdd"));
        o.addProperty("reqTime", now("HHmmss"));
        o.addProperty("ttCode", c.str("ttCode"));
        o.addProperty("hkCurrency", t.currency);
        o.addProperty("hkAmt", t.amount);
        o.addProperty("reqStatus", "02");
        return o;
    }
}
