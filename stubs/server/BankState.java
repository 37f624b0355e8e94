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
        /** 现汇买入、现钞买入、卖出（现汇=现钞）、中间价，每 100 外币的人民币价 */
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
        user("lisi", "lisi2016", "李四", "13900139000");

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
        u.idno = "11010119800101" + String.format("%04d", users.size());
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

    private void rate(String code, String name, String bbuy, String hbuy, String sal, String mid) {
        Rate r = new Rate();
        r.crrncy = code;
        r.crrncyname = name;
        r.bbuyrt = new BigDecimal(bbuy);
        r.hbuyrt = new BigDecimal(hbuy);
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
}
