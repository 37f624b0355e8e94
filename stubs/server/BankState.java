// Part of the stand-in for the bank's server (see BankServer): its small state kept in memory,
// from which every answer is computed: users with passwords, their cards with balances per
// currency, exchange rates, notices, news, ads and the app version; plus the one-shot sign-in
// randoms, the access tokens and the cookie sessions.
package server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BankState {

    public static class User {
        public String userid, password, cusname, cusid, apsid, idtype, idno, mobileno, email, sex,
                country, isCertificate, realname, cuslevel, etokenno;
        public final List<Card> cards = new ArrayList<Card>();
        public byte[] avatar;
    }

    public static class Card {
        public String accno, lmtamt, alias, expdate, probank;
        /** "0" normal, "1" reported lost, "2" closed. */
        public String status = "0";
        /** currency → {balance, available balance} */
        public final Map<String, BigDecimal[]> balances = new LinkedHashMap<String, BigDecimal[]>();

        public boolean isDebit() {
            return accno.length() == 19;
        }
    }

    public static class Rate {
        public String crrncy, crrncyname;
        /** 现钞买入（bbuyrt）、现汇买入（hbuyrt）、卖出（现汇=现钞）、中间价，每 100 外币的人民币价 */
        public BigDecimal bbuyrt, hbuyrt, salrt, mrate;
    }

    /** A notice, a news item or an ad. */
    public static class Item {
        public String id, name, content, imageUrl, linkedUrl, provider, date, classid, bankid;
    }

    static class Session {
        final String userid;
        long lastUse;

        Session(String userid, long now) {
            this.userid = userid;
            this.lastUse = now;
        }
    }

    public final Map<String, User> users = new LinkedHashMap<String, User>();
    public final Map<String, Rate> rates = new LinkedHashMap<String, Rate>();
    public final List<Item> notices = new ArrayList<Item>();
    public final List<Item> news = new ArrayList<Item>();
    public final List<Item> ads = new ArrayList<Item>();
    public String version = "1.0", newFunction = "修复已知问题", needUpdate = "0";

    /** OAuth client the app signs in with. */
    public String clientId = "bocaf-android", clientSecret = "bocaf-android-secret";

    final Map<String, String> randoms = new HashMap<String, String>();
    /** access token → user id */
    final Map<String, String> tokens = new HashMap<String, String>();
    final Map<String, Session> sessions = new HashMap<String, Session>();
    final SecureRandom random = new SecureRandom();

    public BankState() {
        User u = user("zhangsan", "abc12345", "张三", "13800138000");
        u.etokenno = "1234567890";
        Card c = card(u, "6217850000012345678", "L0001", "工资卡");
        c.balances.put("CNY", money("52000.00", "51800.00"));
        c.balances.put("USD", money("3200.50", "3200.50"));
        c.balances.put("EUR", money("800.00", "800.00"));
        c = card(u, "4563510000008888", "L0002", "信用卡");
        c.balances.put("CNY", money("10000.00", "8500.00"));
        user("lisi01", "lisi2016", "李四", "13900139000");

        rate("USD", "美元", "686.21", "680.63", "689.12", "687.50");
        rate("EUR", "欧元", "748.35", "725.10", "753.86", "750.20");
        rate("JPY", "日元", "6.0512", "5.8630", "6.0937", "6.0700");
        rate("HKD", "港币", "88.31", "87.61", "88.65", "88.48");
        rate("GBP", "英镑", "857.20", "830.59", "863.51", "860.10");
        rate("AUD", "澳元", "452.40", "438.34", "455.73", "453.90");
        rate("CAD", "加元", "503.33", "487.44", "507.05", "505.20");
        rate("KRW", "韩元", "0.5820", "0.5616", "0.5868", "0.5844");

        item(notices, "N1", "系统维护通知", "本周六 0:00-6:00 系统维护，期间暂停服务。", "notice1.png", null);
        item(notices, "N2", "境外用卡提示", "出境前请开通境外交易功能。", "notice2.png", null);
        item(news, "W1", "美国留学签证新规", "签证面谈预约时间有所调整。", "news1.png", null).classid = "c3461d10-0fc3-472e-80b7-bddbdcb8c0cc";
        item(news, "W2", "新加坡旅游攻略", "滨海湾、圣淘沙一日游路线。", "news2.png", null).classid = "831a0d48-3ab9-435f-8307-c5ebe0d8fe8a";
        item(ads, "A1", "出国金融服务", "", "ad1.png", "/partner/service_on_line");
        item(ads, "A2", "外币兑换", "", "ad2.png", "/partner/qtcg");
        seedTrans(u);
        feeBill("320100201600001", "JS8801", "3201", "200.00", u.cusname, u.idno);
        feeBill("320500201600002", "JS8802", "3205", "1200.00", u.cusname, u.idno);
    }

    public User user(String userid, String password, String cusname, String mobileno) {
        User u = new User();
        u.userid = userid;
        u.password = password;
        u.cusname = cusname;
        u.mobileno = mobileno;
        u.cusid = "C" + (100000 + users.size());
        u.apsid = "APS" + (100000 + users.size());
        u.idtype = "01";
        u.idno = "11010119800101" + String.format("%03d", users.size());
        int sum = 0; // 18th character: the ID number's check digit
        for (int i = 0; i < 17; i++) {
            sum += (u.idno.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        u.idno += "10X98765432".charAt(sum % 11);
        u.email = userid + "@mail.example";
        u.sex = "1";
        u.country = "CHN";
        u.isCertificate = "1";
        u.realname = "1";
        u.cuslevel = "00";
        users.put(userid, u);
        return u;
    }

    public Card card(User u, String accno, String lmtamt, String alias) {
        Card c = new Card();
        c.accno = accno;
        c.lmtamt = lmtamt;
        c.alias = alias;
        c.expdate = "2030-12";
        c.probank = "00001";
        u.cards.add(c);
        return c;
    }

    private static BigDecimal[] money(String balance, String available) {
        return new BigDecimal[]{new BigDecimal(balance), new BigDecimal(available)};
    }

    /** xhBuy 现汇买入, xcBuy 现钞买入 (the app reads hbuyrt as 现汇, bbuyrt as 现钞). */
    private void rate(String code, String name, String xhBuy, String xcBuy, String sal, String mid) {
        Rate r = new Rate();
        r.crrncy = code;
        r.crrncyname = name;
        r.hbuyrt = new BigDecimal(xhBuy);
        r.bbuyrt = new BigDecimal(xcBuy);
        r.salrt = new BigDecimal(sal);
        r.mrate = new BigDecimal(mid);
        rates.put(code, r);
    }

    private static Item item(List<Item> list, String id, String name, String content, String image, String link) {
        Item i = new Item();
        i.id = id;
        i.name = name;
        i.content = content;
        i.imageUrl = image;
        i.linkedUrl = link;
        i.provider = "中银资讯";
        i.date = "2016-08-01 09:00:00";
        i.bankid = "00001";
        list.add(i);
        return i;
    }

    /** The card of the user whose card key (lmtamt) or number is given, or null. */
    public Card findCard(User u, String lmtamt, String accno) {
        for (Card c : u.cards) {
            if ((lmtamt != null && lmtamt.length() > 0 && lmtamt.equals(c.lmtamt))
                    || (accno != null && accno.length() > 0 && accno.equals(c.accno))) {
                return c;
            }
        }
        return null;
    }

    /** A new random token of the given number of hex digits. */
    String newId(int hexDigits) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexDigits) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * One record of the shared transaction log (the 交易记录 lists): type is the business name of
     * the list request (CreditBalregain, DebitBalregain, CreditBuyrepay, Salelimit, DebitApply,
     * SetWarrantGoout, OofBespeak, ReplaceVisacost, PredictDeposit, InternationalNetpost, Jiangsu,
     * QueryModel, Zybx); date "yyyy-MM-dd HH:mm:ss"; fields: the business's own row/detail keys.
     */
    public static class Tran {
        public String id, userid, type, card, currency, amount, date, status = "0000000";
        public final Map<String, String> fields = new LinkedHashMap<String, String>();
    }

    /** The transaction log, appended by each business. */
    public final List<Tran> trans = new ArrayList<Tran>();

    /** Logs a transaction of the user; kv are extra field pairs. */
    public Tran tran(User u, String type, String card, String currency, String amount, String date, String... kv) {
        Tran t = new Tran();
        t.id = "T" + (100001 + trans.size());
        t.userid = u.userid;
        t.type = type;
        t.card = card;
        t.currency = currency;
        t.amount = amount;
        t.date = date;
        for (int i = 0; i + 1 < kv.length; i += 2) {
            t.fields.put(kv[i], kv[i + 1]);
        }
        trans.add(t);
        return t;
    }

    /** A few records of each kind, days before now. */
    private void seedTrans(User u) {
        String debit = "6217850000012345678", credit = "4563510000008888";
        for (int d = 3; d <= 200; d += 197) {
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(System.currentTimeMillis() - d * 86400000L));
            tran(u, "CreditBalregain", credit, null, null, date, "lossType", "1", "mailType", "1", "mailAddr", "北京市西城区复兴门内大街1号");
            tran(u, "DebitBalregain", debit, null, null, date, "lossScope", "1");
            tran(u, "CreditBuyrepay", credit, "USD", "688.50", date, "repaymentType", "1", "rate", "688.50", "accNoRmb", debit);
            tran(u, "Salelimit", debit, "USD", "100.00", date, "tranType", "11", "cashRemit", "现汇", "amtoth", "100.00",
                    "atmUsd", "100.00", "atmCny", "689.12", "finSource", "01", "serviceFlg", "0", "realRate", "689.12", "bankexRate", "689.12", "privilegeAmount", "0");
            tran(u, "DebitApply", debit, null, null, date, "applyNo", "DA" + d, "firstName", "SAN", "lastName", "ZHANG", "phoneNum", u.mobileno, "address", "北京市",
                    "job", "13", "addrType", "1", "zipCde", "100818", "salary", "8000");
            tran(u, "SetWarrantGoout", debit, "USD", "8000.00", date, "applyNumber", "WG" + d, "expiryDate", "2030-12-31", "userNameEn", "ZHANG SAN", "passportNo", "E12345678", "toAddress", "美国");
            tran(u, "OofBespeak", debit, "USD", "2000", date, "applyNumber", "OB" + d, "applyTimestamp", date, "brName", "北京分行营业部", "branchCode", "00001",
                    "minAmount", "1000", "tranInfo", "", "realName", u.cusname, "phoneNo", u.mobileno, "brAddress", "北京市西城区", "tel", "010-66596688");
            tran(u, "ReplaceVisacost", debit, "CNY", "1120.00", date, "receiver", "美国驻华大使馆", "hanCharge", "2", "receiverAccno", "1000", "visaRank", "B1/B2");
            tran(u, "PredictDeposit", debit, "CNY", "50000.00", date, "depositEndTime", "2030-01-01", "userName", u.cusname, "userEnname", "ZHANG SAN", "appointNum", "1", "chnFlg", "1");
            tran(u, "InternationalNetpost", debit, "USD", "500.00", date, "payeeNameEn", "JOHN SMITH", "jystatus", "BGAP", "bwstatus", "ACK",
                    "remitNameEn", "ZHANG SAN", "swiftCode", "BKCHUS33", "dueBankName", "BANK OF CHINA NEW YORK", "payeeAccount", "123456789");
            tran(u, "Jiangsu", debit, "CNY", "200.00", date, "passportUserCode", "320102198001010011", "passportUserName", u.cusname, "psvrCode", "南京", "passportTranNo", "JS" + d);
            tran(u, "QueryModel", debit, "USD", "3000.00", date, "sqnum", "QM" + d, "skname", "JOHN SMITH", "hkname", "ZHANG SAN", "skbankName", "BANK OF CHINA", "sknation", "USA");
            tran(u, "Zybx", debit, "USD", "35.00", date, "productCode", "BOCI14", "orderId", "ZY" + d, "insuFamilyname", "ZHANG", "insuGivenname", "SAN",
                    "payMethod", "1", "invFlag", "0");
        }
        // and an expired coupon (沙沙) to delete
        coupon(u, "160628100051", "2016-01-01", "2016-12-31");
    }

    /** A branch taking foreign cash reservations: its hours end at endTime ("HH:mm"). */
    public static class Branch {
        public String brNo, brName, city, address, tel, linkman, queue, endTime;
        public final List<String> currencies = new ArrayList<String>();
    }

    public final List<Branch> branches = new ArrayList<Branch>();
    /** card lmtamt → {address line 1, line 2, post code} of its statements and new cards */
    public final Map<String, String[]> postAddresses = new HashMap<String, String[]>();

    {
        branch("00001", "北京分行营业部", "北京", "北京市西城区复兴门内大街1号", "010-66596688", "17:00", "USD", "EUR", "JPY", "HKD", "GBP");
        branch("00002", "北京西单支行", "北京", "北京市西城区西单北大街110号", "010-66012345", "16:30", "USD", "HKD");
        branch("00003", "上海分行营业部", "上海", "上海市浦东新区银城中路200号", "021-50375588", "17:00", "USD", "EUR", "JPY", "AUD");
        postAddresses.put("L0002", new String[]{"北京市西城区复兴门内大街1号", "中银大厦 1201 室", "100818"});
    }

    private void branch(String no, String name, String city, String address, String tel, String endTime, String... curs) {
        Branch b = new Branch();
        b.brNo = no;
        b.brName = name;
        b.city = city;
        b.address = address;
        b.tel = tel;
        b.linkman = "大堂经理";
        b.queue = "1";
        b.endTime = endTime;
        for (String cur : curs) {
            b.currencies.add(cur);
        }
        branches.add(b);
    }

    /** A coupon the user has claimed (the 我的 coupons). */
    public static class Coupon {
        public String userid, pmtCode, couponId, validStartDate, validEndDate;
        public boolean used;
    }

    public final List<Coupon> coupons = new ArrayList<Coupon>();
    /** Feedback texts sent from the app. */
    public final List<String> feedbacks = new ArrayList<String>();

    public Coupon coupon(User u, String pmtCode, String validStart, String validEnd) {
        Coupon k = new Coupon();
        k.userid = u.userid;
        k.pmtCode = pmtCode;
        k.couponId = "CP" + newId(10);
        k.validStartDate = validStart;
        k.validEndDate = validEnd;
        coupons.add(k);
        return k;
    }

    /** Ends every session of the user (sign-out). */
    void endSessions(String userid) {
        for (java.util.Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().userid.equals(userid)) {
                it.remove();
            }
        }
    }

    // ---- apply group (deposit certificate, visa fee, card application, insurance, Jiangsu fees) ----

    /** The last SMS code sent to each user (userid → code), taken when checked. */
    public final Map<String, String> smsCodes = new HashMap<String, String>();

    /** A Jiangsu passport fee notice: notice no., trade no., site (area code), payer and fee. */
    public static class FeeBill {
        public String userCode, tranNo, psvrCode, amount, userName, certNo, tranType, remark;
        public boolean paid;
    }

    public final List<FeeBill> feeBills = new ArrayList<FeeBill>();
    /** Hours of the Jiangsu fee service ("HH:mm"). */
    public String feeStartTime = "00:00", feeEndTime = "23:59";

    /** A travel-insurance quote; policyNo is set once it is paid. */
    public static class Policy {
        public String userid, traceNo, tranDate, productCode, riskPrem, startDate, endDate, policyNo, frontTraceNo;
    }

    /** Quotes and policies by quote trace number. */
    public final Map<String, Policy> policies = new LinkedHashMap<String, Policy>();

    public FeeBill feeBill(String userCode, String tranNo, String psvrCode, String amount, String userName, String certNo) {
        FeeBill b = new FeeBill();
        b.userCode = userCode;
        b.tranNo = tranNo;
        b.psvrCode = psvrCode;
        b.amount = amount;
        b.userName = userName;
        b.certNo = certNo;
        b.tranType = "01";
        b.remark = "护照 工本费";
        feeBills.add(b);
        return b;
    }

    // ---- exchange jobs (BankExchange; SMS codes in smsCodes above): yearly FX quota, credit-card FX debts, templates ----

    /** yearly buy/sell quota per person, in USD; user id → USD used this year */
    public BigDecimal fxQuotaUsd = new BigDecimal("50000");
    public final Map<String, BigDecimal> fxUsedUsd = new HashMap<String, BigDecimal>();
    /** credit card lmtamt → {currency, amount owed in it} of its foreign-currency overdraft */
    public final Map<String, String[]> creditFxDebts = new HashMap<String, String[]>();

    /** A saved remittance template: modno, modname and the form's fields by the template's keys. */
    public static class Template {
        public String modno, userid;
        public final Map<String, String> fields = new LinkedHashMap<String, String>();
    }

    public final List<Template> templates = new ArrayList<Template>();

    {
        creditFxDebts.put("L0002", new String[]{"USD", "120.50"});
        Template t = new Template();
        t.modno = "M100000";
        t.userid = "zhangsan";
        String[] kv = {"modname", "纽约学费", "currency", "USD", "skpername", "JOHN SMITH", "skperaccno", "123456789012",
                "skbankname", "BANK OF CHINA NEW YORK BRANCH", "skbank", "BKCHUS33", "hkname", "ZHANG SAN",
                "hkaccno", "6217850000012345678", "newchdate", "20160801", "newchtime", "090000",
                "aimno", "ZZ", "addrname", "美国", "hkaddr", "1 FUXINGMEN NEI STREET BEIJINGPOSTCODE100818", "custelnum", "13800138000",
                "skperaddr", "10 WALL STREET NEW YORK", "tracode1", "223022", "traremak1", "TUITION FEE", "remark", "FOR TUITION"};
        for (int i = 0; i < kv.length; i += 2) {
            t.fields.put(kv[i], kv[i + 1]);
        }
        templates.add(t);
    }

    // ---- news, ads' pages and branches of the 资讯/出国/网点 jobs (server.BankInfo) ----

    /** A branch with its place (bd09ll), for the branch finder (querygeoinfo). */
    public static class Station {
        public String brchno, brchname, addr, busttime, currency, type;
        public double latitude, longitude;
        /** 1 = takes foreign cash reservations */
        public String ifbustype2 = "1";
    }

    public final List<Station> stations = new ArrayList<Station>();

    {
        station("11001", "中国银行北京东长安街支行", "北京市东城区东长安街1号", 39.9140, 116.4100, "USD,EUR,JPY,HKD", "1");
        station("11002", "中国银行北京王府井支行", "北京市东城区王府井大街253号", 39.9155, 116.4115, "USD,HKD", "2");
        station("11003", "中国银行北京西单支行", "北京市西城区西单北大街110号", 39.9100, 116.3740, "USD,EUR,GBP", "2");
        station("11004", "中国银行北京国贸支行", "北京市朝阳区建国门外大街1号", 39.9090, 116.4590, "", "2").ifbustype2 = "0";
        station("31001", "中国银行上海分行营业部", "上海市浦东新区银城中路200号", 31.2370, 121.5020, "USD,EUR,JPY,AUD", "1");
        // 资讯: 12 items of 出国留学 nationwide (two pages of 10), one of them links a PDF; one more
        // only for 北京市 (bankid 00002); two of each other category
        String[] classes = {"c3461d10-0fc3-472e-80b7-bddbdcb8c0cc", "831a0d48-3ab9-435f-8307-c5ebe0d8fe8a",
                "e9ee4f1d-210d-45e9-9afb-a3f7f0a3ef44", "b8c643fe-d670-4a6b-bf53-1e71752a2965",
                "849cb696-2270-4fd3-a746-72c6f3356e32"};
        String[] names = {"留学", "商旅", "外派", "来华", "移民"};
        for (int i = 1; i <= 12; i++) {
            Item n = item(news, "S" + i, "留学资讯第" + i + "期", "<p>留学资讯第" + i + "期正文。</p>",
                    i <= 3 ? "news_s" + i + ".png" : "", null);
            n.classid = classes[0];
            n.date = String.format("2016-07-%02d 10:00:00", 30 - i);
        }
        news.get(news.size() - 12).content = "<p>美国留学签证材料清单见附件：</p><a href=\"/newsPdf?id=S1\">签证材料清单.pdf</a>";
        item(news, "B1", "北京地区留学说明会", "<p>本周六在北京举办留学说明会。</p>", "", null).classid = classes[0];
        news.get(news.size() - 1).bankid = "00002";
        for (int c = 1; c < classes.length; c++) {
            for (int i = 1; i <= 2; i++) {
                item(news, "C" + c + i, names[c] + "资讯第" + i + "期", "<p>" + names[c] + "资讯正文。</p>", "", null).classid = classes[c];
            }
        }
    }

    private Station station(String no, String name, String addr, double lat, double lng, String currency, String type) {
        Station s = new Station();
        s.brchno = no;
        s.brchname = name;
        s.addr = addr;
        s.latitude = lat;
        s.longitude = lng;
        s.busttime = "17:00";
        s.currency = currency;
        s.type = type;
        stations.add(s);
        return s;
    }

    // ---- international remittance (BankExchange): the SWIFT directory the lookup reads ----

    /** 11-character SWIFT code → {bank's full name, address, country (3 letters)} */
    public final Map<String, String[]> swifts = new HashMap<String, String[]>();

    {
        swifts.put("BKCHUS33XXX", new String[]{"BANK OF CHINA NEW YORK BRANCH", "7 BRYANT PARK 1045 AVENUE OF THE AMERICAS NEW YORK", "USA"});
        swifts.put("CHASUS33XXX", new String[]{"JPMORGAN CHASE BANK N.A.", "383 MADISON AVENUE NEW YORK", "USA"});
        swifts.put("BKCHJPJTXXX", new String[]{"BANK OF CHINA TOKYO BRANCH", "3-4-1 AKASAKA MINATO-KU TOKYO", "JPN"});
        swifts.put("HSBCGB2LXXX", new String[]{"HSBC BANK PLC", "8 CANADA SQUARE LONDON", "GBR"});
        swifts.put("BKCHAU2SXXX", new String[]{"BANK OF CHINA SYDNEY BRANCH", "140 SUSSEX STREET SYDNEY", "AUS"});
    }
}
