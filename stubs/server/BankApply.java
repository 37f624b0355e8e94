// Part of the stand-in for the bank's server (see BankServer): the requests of the apply jobs —
// deposit certificate, visa fee, e-debit card application, travel insurance (quote, pay, status),
// the Jiangsu passport fee, the SMS code and e-token checks of paysendchit/messvalidate — and the
// partner pages (/partner/...) that AirTicketServiceActivity opens. Every business that moves money
// checks and changes the card balances in BankState and is logged in its transaction log.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import server.BankServer.Call;

/**
 * Answers the apply-job requests against the shared BankState reached through the server; most
 * handlers read the Call's fields and return a BankServer.error code at the first failed check,
 * otherwise a JsonObject. Payments lower a card's balance and available amount through debit and
 * are then recorded with state().tran; a deposit certificate only lowers the available amount, and
 * only after every account has passed its checks. Insurance runs in order: inquiryReq stores a
 * priced Policy under its trace number, insuranceAddReq pays it once for the same user, and
 * unknownStatusQuery reports 1 once paid. An SMS code from sendSms passes messvalidateReq once.
 */
class BankApply {

    /** Insurance plans: premium per day in CNY. */
    private static final String[][] PLANS = {{"BOCI14", "6.00"}, {"BOCI15", "9.00"}, {"BOCI16", "12.00"},
            {"BOCI08", "2.50"}, {"BOCI10", "3.50"}};
    /** The partner's key for the parameters the app encrypts (com.draneza.crypto.AesCipher). */
    private static final String PARTNER_KEY = "ENCRYPT_KEY_HERE";

    private final BankServer server;

    BankApply(BankServer server) {
        this.server = server;
    }

    private BankState state() {
        return server.state();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim().replace(",", ""));
        } catch (Exception e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "0");
        return o;
    }

    /** Takes amount from the card's currency (balance and available); false when too little. */
    private static boolean debit(BankState.Card card, String currency, BigDecimal amount) {
        BigDecimal[] b = card.balances.get(currency);
        if (b == null || b[1].compareTo(amount) < 0) {
            return false;
        }
        b[0] = b[0].subtract(amount);
        b[1] = b[1].subtract(amount);
        return true;
    }

    private BankState.Card card(BankState.User u, String lmtamt, String accno) {
        BankState.Card card = state().findCard(u, lmtamt, accno);
        return card == null || !"0".equals(card.status) ? null : card;
    }

    // ---- SMS code and e-token (CertificateVerCode) ----

    // paysendchit: with certFlag or etokenVal checks the e-token's dynamic password; with modno
    // (a mobile number) sends a new SMS code to the user
    JsonObject paysendchitReq(Call c) {
        String etoken = c.str("certFlag").length() > 0 ? c.str("certFlag") : c.str("etokenVal");
        if (etoken.length() > 0) {
            if (c.user.etokenno == null) {
                return BankServer.error("ETM410", "未绑定动态令牌");
            }
            if (!etoken.matches("\\d{6}")) {
                return BankServer.error("ETM485", "动态口令错误");
            }
            JsonObject o = ok();
            o.addProperty("responseCode", "0000000");
            return o;
        }
        if (c.str("modno").length() == 0) {
            return BankServer.error("ETM400", "手机号码不能为空");
        }
        sendSms(c.user);
        return new JsonObject();
    }

    /** A new 6-digit SMS code for the user (kept in state.smsCodes). */
    String sendSms(BankState.User u) {
        String code = String.valueOf(100000 + state().random.nextInt(900000));
        state().smsCodes.put(u.userid, code);
        return code;
    }

    // 短信验证码校验：错 ETM485，未发送或已用 ETM403
    JsonObject messvalidateReq(Call c) {
        String code = state().smsCodes.get(c.user.userid);
        if (code == null) {
            return BankServer.error("ETM403", "短信验证码已过期");
        }
        if (!code.equals(c.str("code"))) {
            return BankServer.error("ETM485", "短信验证码错误");
        }
        state().smsCodes.remove(c.user.userid);
        return ok();
    }

    // ---- deposit certificate ----

    // 预约开立存款证明：借记卡账户冻结所填金额（不超过可用余额），存折/存单账户为 12 位账号
    JsonObject predictDepositCertify(Call c) {
        JsonElement list = c.body.get("accounts");
        if (c.str("enname").trim().length() == 0) {
            return BankServer.error("PD0001", "请输入英文姓名");
        }
        int copies = parse(c.str("number"));
        if (copies < 1) {
            return BankServer.error("PD0002", "开立份数最少为1");
        }
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0 || list.getAsJsonArray().size() > 7) {
            return BankServer.error("PD0003", "存款账户数应为1至7个");
        }
        JsonArray accounts = list.getAsJsonArray();
        List<Object[]> freezes = new ArrayList<Object[]>();
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            String accno = str(a, "accountNum"), currency = str(a, "currency");
            BigDecimal money = amount(str(a, "money"));
            if (money == null || money.signum() <= 0) {
                return BankServer.error("PD0004", "冻结金额应大于0");
            }
            if ("0".equals(str(a, "accountType"))) {
                BankState.Card card = card(c.user, str(a, "accrem"), accno);
                BigDecimal[] b = card == null ? null : card.balances.get(currency);
                if (b == null) {
                    return BankServer.error("018500", "账户" + accno + "不存在该币种");
                }
                BigDecimal frozen = money;
                for (Object[] f : freezes) {
                    frozen = f[0] == card && currency.equals(f[1]) ? frozen.add((BigDecimal) f[2]) : frozen;
                }
                if (b[1].compareTo(frozen) < 0) {
                    return BankServer.error("018530", "账户" + accno + "可用余额不足");
                }
                freezes.add(new Object[]{card, currency, money});
            } else if (!accno.matches("\\d{12}")) {
                return BankServer.error("PD0005", "存折/存单账号应为12位数字");
            }
        }
        for (Object[] f : freezes) {
            // frozen: no longer available, still in the balance
            BigDecimal[] b = ((BankState.Card) f[0]).balances.get(f[1]);
            b[1] = b[1].subtract((BigDecimal) f[2]);
        }
        String date = now("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            state().tran(c.user, "PredictDeposit", str(a, "accountNum"), str(a, "currency"), money(amount(str(a, "money"))), date,
                    "depositEndTime", c.str("date"), "userName", c.user.cusname, "userEnname", c.str("enname"),
                    "appointNum", String.valueOf(copies), "chnFlg", "1");
        }
        return ok();
    }

    // ---- visa fee ----

    // 代缴签证费：从借记卡人民币扣签证费和手续费
    JsonObject replacevisacost(Call c) {
        BankState.Card card = card(c.user, c.str("accrem"), "");
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        BigDecimal fee = amount(c.str("exmount")), charge = amount(c.str("hanCharge").length() == 0 ? "0" : c.str("hanCharge"));
        if (fee == null || fee.signum() <= 0 || charge == null) {
            return BankServer.error("VC0001", "缴费金额有误");
        }
        if (c.str("visaName").length() == 0 || !c.str("visaPassportNum").matches("[A-Za-z0-9_]{1,32}")) {
            return BankServer.error("VC0002", "护照信息有误");
        }
        if (!debit(card, "CNY", fee.add(charge))) {
            return BankServer.error("018530", "账户余额不足");
        }
        BankState.Tran t = state().tran(c.user, "ReplaceVisacost", card.accno, "CNY", money(fee), now("yyyy-MM-dd HH:mm:ss"),
                "receiver", c.str("accname"), "hanCharge", money(charge), "receiverAccno", c.str("recaccount"),
                "visaRank", c.str("visaRank"), "visaName", c.str("visaName"), "visaPassportNum", c.str("visaPassportNum"));
        JsonObject o = new JsonObject();
        o.addProperty("retcode", "0000");
        o.addProperty("outmesage", "缴费成功");
        o.addProperty("backdata", t.id);
        return o;
    }

    // ---- e-debit card application ----

    // 借记卡申请：必填项、证件号（身份证 18 位）、手机号，得到受理编号
    JsonObject cardapplybook(Call c) {
        String[] required = {"firstName", "lastName", "idType", "idNo", "phoneNo"};
        for (String k : required) {
            if (c.str(k).trim().length() == 0) {
                return BankServer.error("DA0001", "申请信息不完整");
            }
        }
        if (("01".equals(c.str("idType")) || "02".equals(c.str("idType"))) && c.str("idNo").length() != 18) {
            return BankServer.error("DA0002", "证件号码有误");
        }
        if (!c.str("phoneNo").matches("1\\d{10}")) {
            return BankServer.error("DA0003", "手机号码有误");
        }
        String applyNo = "DA" + now("yyyyMMdd") + String.format("%06d", state().trans.size() + 1);
        BankState.Tran t = state().tran(c.user, "DebitApply", "", null, null, now("yyyy-MM-dd HH:mm:ss"), "applyNo", applyNo,
                "firstName", c.str("firstName"), "lastName", c.str("lastName"), "phoneNum", c.str("phoneNo"),
                "address", c.str("provice") + c.str("city") + c.str("area"));
        JsonObject o = new JsonObject();
        o.addProperty("applyNo", applyNo);
        String[] echoed = {"creditCad", "openEbank", "openMbank", "openPbank", "pbankType", "addrType", "authenType",
                "job", "zipCde", "salary", "sendDep", "firstName", "lastName", "firstpName", "lastpName"};
        for (String k : echoed) {
            o.addProperty(k, c.str(k));
        }
        // the record's detail reads these too (TransactionDetailActivity)
        String[] kept = {"firstpName", "lastpName", "zipCde", "sendDep", "addrType", "job", "salary",
                "openEbank", "openMbank", "openPbank", "authenType", "nation"};
        for (String k : kept) {
            t.fields.put(k, c.str(k));
        }
        o.addProperty("address", c.str("provice") + c.str("city") + c.str("area"));
        o.addProperty("phoneNum", c.str("phoneNo"));
        return o;
    }

    // ---- travel insurance ----

    // 保费试算（日期 yyyyMMdd）：日保费 × 天数（含首尾），得到试算流水号
    JsonObject inquiryReq(Call c) {
        String rate = null;
        for (String[] p : PLANS) {
            rate = p[0].equals(c.str("productCode")) ? p[1] : rate;
        }
        if (rate == null) {
            return BankServer.error("CBI001", "保险产品不存在");
        }
        long days;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd"); // as the app sends them
            f.setLenient(false);
            days = (f.parse(c.str("endDate")).getTime() - f.parse(c.str("startDate")).getTime()) / 86400000L + 1;
        } catch (Exception e) {
            return BankServer.error("CBI002", "保险期间有误");
        }
        long max = c.str("productCode").equals("BOCI08") || c.str("productCode").equals("BOCI10") ? 365 : 90;
        if (days < 1 || days > max) {
            return BankServer.error("CBI002", "保险期间有误");
        }
        BankState.Policy p = new BankState.Policy();
        p.userid = c.user.userid;
        p.traceNo = "AP" + state().newId(12).toUpperCase();
        p.tranDate = now("yyyyMMdd");
        p.productCode = c.str("productCode");
        p.riskPrem = money(new BigDecimal(rate).multiply(BigDecimal.valueOf(days)));
        p.startDate = c.str("startDate");
        p.endDate = c.str("endDate");
        state().policies.put(p.traceNo, p);
        return policy(p);
    }

    private static JsonObject policy(BankState.Policy p) {
        JsonObject o = new JsonObject();
        o.addProperty("appTraceNo", p.traceNo);
        o.addProperty("tranDate", p.tranDate);
        o.addProperty("tranTime", now("HHmmss"));
        o.addProperty("returnCode", "0000");
        o.addProperty("riskPrem", p.riskPrem);
        o.addProperty("tranDate1", p.tranDate);
        return o;
    }

    // 投保：按试算流水号扣人民币保费，出保单
    JsonObject insuranceAddReq(Call c) {
        BankState.Policy p = state().policies.get(c.str("traceNo"));
        if (p == null || !p.userid.equals(c.user.userid)) {
            return BankServer.error("CBI003", "试算信息不存在，请重新试算");
        }
        if (p.policyNo != null) {
            return BankServer.error("CBI004", "该试算已投保");
        }
        BankState.Card card = card(c.user, c.str("accrem"), "");
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (!debit(card, "CNY", new BigDecimal(p.riskPrem))) {
            return BankServer.error("018530", "账户余额不足");
        }
        p.policyNo = "PL" + now("yyyyMMdd") + state().newId(8).toUpperCase();
        p.frontTraceNo = "FT" + state().newId(12).toUpperCase();
        BankState.Tran t = state().tran(c.user, "Zybx", card.accno, "CNY", p.riskPrem, now("yyyy-MM-dd HH:mm:ss"), "productCode", p.productCode,
                "orderId", p.policyNo, "insuFamilyname", c.str("insuFamilyname"), "insuGivenname", c.str("insuGivenname"),
                "traceNo", p.frontTraceNo, "startDate", p.startDate, "endDate", p.endDate);
        // the policy's detail (TransactionDetailActivity) reads these from the record
        String[] kept = {"payMethod", "invFlag", "invAddr", "invZipCode", "invName", "invPhone", "applFamilyName",
                "applIdType", "applIdNo", "applPhone", "appleMail", "applZipCode", "provinceApplAddr", "cityApplAddr",
                "districtApplAddr", "applAddr", "userNameEn", "insuIdType", "insuIdNo", "insuBirth", "sex", "isPlainNation",
                "provinceInsuAddr", "cityInsuAddr", "districtInsuAddr", "insuAddr", "contFirstname", "contLastname", "contPhone"};
        for (String k : kept) {
            t.fields.put(k, c.str(k));
        }
        JsonObject o = policy(p);
        o.addProperty("policyNo", p.policyNo);
        o.addProperty("frontTraceNo", p.frontTraceNo);
        o.addProperty("appleMail", c.str("appleMail"));
        return o;
    }

    // 投保状态（orderno = 交易日期 yyyyMMdd, rolltoken = 交易流水号）：1 成功，2 失败（未付款）
    JsonObject unknownStatusQuery(Call c) {
        for (BankState.Policy p : state().policies.values()) {
            if (p.userid.equals(c.user.userid) && c.str("rolltoken").length() > 0
                    && (c.str("rolltoken").equals(p.frontTraceNo) || c.str("rolltoken").equals(p.traceNo))
                    && (c.str("orderno").length() == 0 || c.str("orderno").replace("-", "").equals(p.tranDate))) {
                JsonObject o = policy(p);
                o.addProperty("status", p.policyNo != null ? "1" : "2");
                return o;
            }
        }
        return BankServer.error("3800015", "查询无记录");
    }

    // ---- Jiangsu passport fee ----

    // 交易时间（"14" = 江苏代收费）
    JsonObject findTradeTimeRequest(Call c) {
        if (!"14".equals(c.str("str"))) {
            return BankServer.error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("tradeName", "江苏代收费");
        o.addProperty("tradeStartTime", state().feeStartTime);
        o.addProperty("tradeEndTime", state().feeEndTime);
        return o;
    }

    private BankState.FeeBill bill(String userCode, String tranNo, String psvrCode) {
        for (BankState.FeeBill b : state().feeBills) {
            if (b.userCode.equals(userCode) && b.tranNo.equalsIgnoreCase(tranNo) && b.psvrCode.equals(psvrCode)) {
                return b;
            }
        }
        return null;
    }

    // 缴费单查询（缴费单号、收费交易号、网点地区码）
    JsonObject getTradeMsg(Call c) {
        BankState.FeeBill b = bill(c.str("userCode"), c.str("addrsPdat"), c.str("psvrCode"));
        if (b == null || b.paid) {
            return BankServer.error("3800015", b == null ? "查询无记录" : "该缴费单已缴费");
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", b.amount);
        o.addProperty("tranType", b.tranType);
        o.addProperty("userName", b.userName);
        o.addProperty("userCode", b.userCode);
        o.addProperty("certNo", b.certNo);
        o.addProperty("addrsPdat", b.tranNo);
        o.addProperty("remark", b.remark);
        return o;
    }

    // 卡的人民币可用余额，以分为单位
    JsonObject getCurrentCardBalance(Call c) {
        BankState.Card card = card(c.user, c.str("cardSeq"), "");
        JsonObject dto = new JsonObject(), resp = new JsonObject();
        BigDecimal[] b = card == null ? null : card.balances.get("CNY");
        if (b == null) {
            resp.addProperty("responseCode", "0018500");
            resp.addProperty("responseMsg", "卡号不存在");
        } else {
            dto.addProperty("balance", b[1].movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
            dto.addProperty("currency", "CNY");
            resp.addProperty("responseCode", "0000000");
            resp.addProperty("responseMsg", "交易成功");
        }
        JsonObject o = new JsonObject();
        o.add("cardServiceDTO", dto);
        o.add("serviceResponse", resp);
        return o;
    }

    // 缴费：金额（分，定长）须等于缴费单金额，从卡扣人民币
    JsonObject getMainTradeFee(Call c) {
        BankState.FeeBill b = bill(c.str("passportUserCode"), c.str("passportTranNo"), c.str("psvrCode"));
        if (b == null || b.paid) {
            return BankServer.error("3800015", b == null ? "查询无记录" : "该缴费单已缴费");
        }
        BigDecimal fee = amount(c.str("feeAmount"));
        if (fee == null || fee.movePointLeft(2).compareTo(new BigDecimal(b.amount)) != 0) {
            return BankServer.error("JS0001", "缴费金额与缴费单不符");
        }
        BankState.Card card = card(c.user, c.str("lmtamt"), "");
        if (card == null) {
            return BankServer.error("018500", "卡号不存在");
        }
        if (!debit(card, "CNY", new BigDecimal(b.amount))) {
            return BankServer.error("018530", "账户余额不足");
        }
        b.paid = true;
        BankState.Tran t = state().tran(c.user, "Jiangsu", card.accno, "CNY", b.amount, now("yyyy-MM-dd HH:mm:ss"),
                "passportUserCode", b.userCode, "passportUserName", b.userName, "psvrCode", b.psvrCode, "passportTranNo", b.tranNo);
        JsonObject o = new JsonObject();
        o.addProperty("feeAmount", c.str("feeAmount"));
        o.addProperty("tranNo", t.id);
        o.addProperty("psvrCode", b.psvrCode);
        o.addProperty("passportUserCode", b.userCode);
        o.addProperty("passportTranNo", b.tranNo);
        o.addProperty("patialAccNo", card.accno.substring(card.accno.length() - 4));
        return o;
    }

    // ---- partner pages ----

    /** GET /partner/<name>[/<type>]: the partner's page; uhouzz pages greet the user named in params. */
    String partnerPage(Call c) {
        String[] parts = c.name.split("/");
        String name = parts.length > 1 ? parts[1] : "";
        String title;
        if ("uhouzz".equals(name) || "uhouzz_rent".equals(name)) {
            String user = partnerUser(c.query.get("params"));
            if (user == null) {
                return "<html><body><h1>参数无效</h1></body></html>";
            }
            title = ("uhouzz".equals(name) ? "海外服务：" + (parts.length > 2 ? parts[2] : "") : "海外租房") + "，" + user;
        } else if ("forget_pwd".equals(name)) {
            title = "找回密码";
        } else {
            String[][] known = {{"service_on_line", "在线客服"}, {"uhouzz_agreement", "服务协议"}, {"hz_hire", "海外租车"},
                    {"credit_card_apply", "信用卡申请"}, {"new_east", "新东方"}, {"qtcg", "全球采购"}, {"gjyx", "国际游学"},
                    {"hyd", "海外医疗"}, {"zzc", "租租车"}, {"myjpyd", "机票预订"}};
            title = null;
            for (String[] k : known) {
                title = k[0].equals(name) ? k[1] : title;
            }
            if (title == null) {
                return null;
            }
        }
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
    }

    /** The user name in the encrypted params of a partner link, or null. */
    private static String partnerUser(String params) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = java.util.Arrays.copyOf(PARTNER_KEY.getBytes("UTF-8"), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
            String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(params)), "UTF-8");
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("username").getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
