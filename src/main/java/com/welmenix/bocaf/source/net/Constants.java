package com.welmenix.bocaf.source.net;

/**
 * Addresses and keys of the bank's server. Every URL is built from one setting, the system
 * property "bocaf.server" (default: the stand-in on this machine).
 */
public class Constants {

    public static final Environment ENVIRONMENT = Environment.LOCAL;

    /** Base address of the bank's server, without a trailing slash. */
    public static final String SERVER = System.getProperty("bocaf.server", "http://127.0.0.1:18090");

    /** Client id and secret that the app signs in with (OAuth client_id / client_secret). */
    public static final String CONSUMER_KEY = "bocaf-android";
    public static final String CONSUMER_SECRET = "bocaf-android-secret";

    /** Download progress in percent, updated by the update handlers. */
    public static int loading_process = 0;

    // 登录
    public static final String urlGetTrdNum = SERVER + "/urlGetTrdNum";
    public static final String urlOauthToken = SERVER + "/urlOauthToken";

    // 注册（OAuthService）
    public static final String queryUserid = SERVER + "/queryUserid";
    public static final String PwdRegCheck = SERVER + "/PwdRegCheck";
    public static final String checkCardNo = SERVER + "/checkCardNo";
    public static final String checkDebitMobileBank = SERVER + "/checkDebitMobileBank";
    public static final String sendchit = SERVER + "/sendchit";
    public static final String queryCardInfo = SERVER + "/queryCardInfo";
    public static final String registerUser = SERVER + "/registerUser";
    public static final String checkmobleinfo = SERVER + "/checkmobleinfo";
    public static final String appLoginResult = SERVER + "/appLoginResult";

    // 网页：注册页（+CONSUMER_KEY），绑卡页（+userid+"&accesstoken="+token）
    public static final String registUrl = SERVER + "/registUrl?client_id=";
    public static final String urlAddNewCard = SERVER + "/urlAddNewCard?param=";

    /** Prefix of the image paths that the server's answers name. */
    public static final String HTTPASR_IMG_URI = SERVER + "/img/";

    // 合作方页面；uhouzz_url 中 ## 为类型，参数接在末尾
    public static final String service_on_line_url = SERVER + "/partner/service_on_line";
    public static final String uhouzz_url = SERVER + "/partner/uhouzz/##?params=";
    public static final String uhouzz_rent_url = SERVER + "/partner/uhouzz_rent?params=";
    public static final String uhouzz_agreement_url = SERVER + "/partner/uhouzz_agreement";
    public static final String hz_hire_url = SERVER + "/partner/hz_hire";
    public static final String credit_card_apply_url = SERVER + "/partner/credit_card_apply";
    public static final String new_east_url = SERVER + "/partner/new_east";
    public static final String forget_pwd_url = SERVER + "/partner/forget_pwd";
    public static final String qtcg_url = SERVER + "/partner/qtcg";
    public static final String gjyx_url = SERVER + "/partner/gjyx";
    public static final String hyd_url = SERVER + "/partner/hyd";
    public static final String zzc_url = SERVER + "/partner/zzc";
    public static final String myjpyd_url = SERVER + "/partner/myjpyd";
}
