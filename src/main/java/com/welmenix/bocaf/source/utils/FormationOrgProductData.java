/*
 * Holds fixed catalogue data as static tables and list builders: product entries, guide entries,
 * currency labels, deposit-form rows and source/use choices. String constants hold content keys.
 * getFileNameById maps an item id to one of those keys, and the get...Data builders return new
 * ArrayLists of ProductItemBean or CountryBean whose ids and content keys use the same strings.
 * Two static maps pair a three-letter currency code with a flag drawable and a Chinese label. Only
 * getSourceList and getUsesList keep state between calls: they cache their SourceOrUseModel lists
 * in static fields and hand later callers the same instance.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.bean.EditDepositAccountBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.view.listview_a_z.SourceOrUseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so callers never need an instance. The static initialiser fills flags
 * and contryNames when the class is first loaded, before any method here can read them. Nothing
 * else in the class is initialised lazily except the three cached list fields near the end.
 */
public class FormationOrgProductData {
    /**
     * Keys for the five travel-guide items. getFileNameById returns ONE for
     * abroad_tourism_strategy_lxgl_1, TWO for _2, and so on up to FIVE, whatever order they are
     * declared in. getAbroadTourismStrategyData2 sets the same five strings as literal content
     * values. A change to a value here must therefore be repeated in that builder.
     */
    private static final String ASSET_NAME_LXGL_TWO = "lxgl_two";//感受英国优雅
    private static final String ASSET_NAME_LXGL_ONE = "lxgl_one";//亚洲最佳旅游时间
    private static final String ASSET_NAME_LXGL_THREE = "lxgl_three";//香港扫货必备
    private static final String ASSET_NAME_LXGL_FOUR = "lxgl_four";//韩国旅游购物
    private static final String ASSET_NAME_LXGL_FIVE = "lxgl_five";//比国内游还便宜
    /**
     * Tourism tip keys, returned by getFileNameById for abroad_tourism_strategy_jyts_1 to _5 in
     * the order ONE to FIVE and repeated as literal content in getAbroadTourismStrategyData3. The
     * study-tip keys further down share the jyts_ prefix but use other suffixes, so a search for
     * jyts_ finds both groups.
     */
    private static final String ASSET_NAME_JYTS_ONE = "jyts_one";//四通八达---旅游篇
    private static final String ASSET_NAME_JYTS_TWO = "jyts_two";//全球紧急电话
    private static final String ASSET_NAME_JYTS_THREE = "jyts_three";//境外用卡贴士
    private static final String ASSET_NAME_JYTS_FOUR = "jyts_four";//境外用卡Q&A
    private static final String ASSET_NAME_JYTS_FIVE = "jyts_five";//全球天气预报网站

    /**
     * Six business-travel guide keys. getFileNameById returns them, and
     * getAbroadTourismStrategyData1 writes the same strings as literals: gjlxbd_one for its first
     * item through gjlxbd_six for its sixth. Because the builder does not reference these
     * constants, editing a value here alone leaves the builder's content unchanged. Both places
     * have to be edited together.
     */
    private static final String ASSET_NAME_GJLXBD_ONE = "gjlxbd_one";//国际商旅跨境攻略
    private static final String ASSET_NAME_GJLXBD_TWO = "gjlxbd_two";//行前准备与出境入境
    private static final String ASSET_NAME_GJLXBD_THREE = "gjlxbd_three";//在外居留与申办证件
    private static final String ASSET_NAME_GJLXBD_FOUR = "gjlxbd_four";//安全使用与特别提示
    private static final String ASSET_NAME_GJLXBD_FIVE = "gjlxbd_five";//信用卡防盗刷
    private static final String ASSET_NAME_GJLXBD_SIX = "gjlxbd_six";//旅行时护照丢失处理

    /**
     * Pre-departure keys for the Singapore section. getAbroadStudyXjpStrategyData2 sets the same
     * five values as string literals, in the order xl, zj, zs, zjin, ts rather than the order
     * declared here. Keep both places in step when renaming a key.
     */
    private static final String ASSET_NAME_CGQZB_ZS = "cgqzb_zs";//住宿
    private static final String ASSET_NAME_CGQZB_XL = "cgqzb_xl";//行李
    private static final String ASSET_NAME_CGQZB_ZJIN = "cgqzb_zjin";//资金
    private static final String ASSET_NAME_CGQZB_TS = "cgqzb_ts";//通讯
    private static final String ASSET_NAME_CGQZB_ZJ= "cgqzb_zj";//证件

    /**
     * Singapore overview and living-guide keys. getAbroadStudyXjpStrategyData1 uses the overview
     * value as a literal. getAbroadStudyXjpStrategyData4 uses the eight shp_ values as literals,
     * in the order ts, jt, cf, gw, jp, yj, ylbx, zysx.
     */
    private static final String ASSET_NAME_XJPGK_XJPGK= "xjpgk_xjpgk";//新加坡概况
    private static final String ASSET_NAME_SHP_GW= "shp_gw";//购物篇
    private static final String ASSET_NAME_SHP_TS= "shp_ts";//通讯篇
    private static final String ASSET_NAME_SHP_JT= "shp_jt";//交通篇
    private static final String ASSET_NAME_SHP_CF= "shp_cf";//吃饭篇
    private static final String ASSET_NAME_SHP_YJ= "shp_yj";//邮寄篇
    private static final String ASSET_NAME_SHP_JP= "shp_jp";//机票篇
    private static final String ASSET_NAME_SHP_YLBX= "shp_ylbx";//医疗保险
    private static final String ASSET_NAME_SHP_ZYSX= "shp_zysx";//注意事项

    /**
     * Single key whose value getAbroadStudyXjpStrategyData3 sets as a literal content string on
     * its only item.
     */
    private static final String ASSET_NAME_CRJWT_WT= "crjwt_wt";//出入境需要注意的问题

    /**
     * Single key whose value getAbroadStudyXjpStrategyData5 sets as a literal content string on
     * its only item.
     */
    private static final String ASSET_NAME_XJP_YHFD= "xjp_yhfd";//中国银行新加坡分行网点

    //出国留学国家
    private static final String ASSET_NAME_FZJG_XJP= "cglx_xjp";//新加坡
    /**
     * Study-country keys. getFileNameById maps abroad_study_strategy_country_1 through _10 to MG
     * through HL in declaration order, then _12 to LSB and _13 to BL. getAbroadStudyStrategyData2
     * sets these strings, and the Singapore one declared just above, as literal content for its
     * thirteen country items.
     */
    private static final String ASSET_NAME_FZJG_MG= "cglx_mg";//美国
    private static final String ASSET_NAME_FZJG_JND= "cglx_jnd";//加拿大
    private static final String ASSET_NAME_FZJG_RB= "cglx_rb";//日本
    private static final String ASSET_NAME_FZJG_ADLY= "cglx_adly";//澳大利亚
    private static final String ASSET_NAME_FZJG_YG= "cglx_yg";//英国
    private static final String ASSET_NAME_FZJG_FG= "cglx_fg";//法国
    private static final String ASSET_NAME_FZJG_DG= "cglx_dg";//德国
    private static final String ASSET_NAME_FZJG_YDL= "cglx_ydl";//意大利
    private static final String ASSET_NAME_FZJG_BLS= "cglx_bls";//比利时
    private static final String ASSET_NAME_FZJG_HL= "cglx_hl";//荷兰
    private static final String ASSET_NAME_FZJG_LSB= "cglx_lsb";//卢森堡
    private static final String ASSET_NAME_FZJG_BL= "cglx_bl";//波兰

    //海外投资移民
    private static final String ASSET_NAME_TZYM_BDGL =  "tzym_bdgl";        //投资移民攻略

    //移民城市
    private static final String ASSET_NAME_TZYM_XXL =  "tzym_xxl";           //新西兰

    /**
     * Immigration tip and destination keys. getFileNameById returns YMP for
     * abroad_immigrant_strategy_tzymtips_1, TXZJ for tzymtips_2, JND for tzym_city_2 and ADLY for
     * tzym_city_3. XXL, declared above, answers tzym_city_1. The same values appear as literals in
     * getAbroadImmigrantStrategyData2 and Data3.
     */
    private static final String ASSET_NAME_TZYM_YMP =  "tzym_ymp";           //四通八达---移民篇
    private static final String ASSET_NAME_TZYM_TXZJ =  "tzym_txzj";           //挑选移民中介
    private static final String ASSET_NAME_TZYM_ADLY =  "tzym_adly";         //澳大利亚
    private static final String ASSET_NAME_TZYM_JND =  "tzym_jnd";          //加拿大

    /**
     * Work-abroad keys. abroad_work_strategy_wpgzkjgl_1 resolves to KJGL, and
     * abroad_work_strategy_city_1 to _7 resolve to NIUYUE through LUNDUN in declaration order.
     * abroad_work_strategy_jyts_1 and _2 resolve to GZP and CZLY. The three work strategy builders
     * write the same strings as literal content, so both sides must change together.
     */
    private static final String ASSET_NAME_WPGZ_KJGL = "wpgz_kjgl";             //外派工作跨境攻略
    private static final String ASSET_NAME_WPGZ_NIUYUE = "wpgz_niuyue";             //纽约攻略
    private static final String ASSET_NAME_WPGZ_XINI = "wpgz_xini";                 //悉尼攻略
    private static final String ASSET_NAME_WPGZ_BALI = "wpgz_bali";                 //巴黎攻略
    private static final String ASSET_NAME_WPGZ_YIDALI = "wpgz_yidali";             //意大利攻略
    private static final String ASSET_NAME_WPGZ_DONGJING = "wpgz_dongjing";         //东京攻略
    private static final String ASSET_NAME_WPGZ_LUOSHANJI = "wpgz_luoshanji";       //洛杉矶攻略
    private static final String ASSET_NAME_WPGZ_LUNDUN = "wpgz_lundun";       //伦敦
    private static final String ASSET_NAME_WPGZ_GZP = "wpgz_gzp";       //四通八达---工作篇
    private static final String ASSET_NAME_WPGZ_CZLY = "wpgz_czly";       //餐桌礼仪


    /**
     * Public, so other classes can read it without going through getFileNameById. getFileNameById
     * returns it for abroad_study_strategy_american_5, and getAbroadStudyStrategyData0 sets the
     * identical string us_plan_job as literal content on the item with that id.
     */
    public static final String ASSET_NAME_MGLX_ZYGH = "us_plan_job";//职业规划
    /**
     * US pre-departure keys. getFileNameById maps abroad_study_strategy_USA_ready_2 to _6 onto
     * TUITION, BAG, TICKET, PLANE and COACH in that order, and ready_1 onto SERVICE, declared a
     * few lines below. getAboardUSReadyList sets the same six values as literals in the order
     * ready_1 to ready_6.
     */
    private static final String ASSET_NAME_XQZB_TUITION = "us_xqzb_tuition";//学费分期
    private static final String ASSET_NAME_XQZB_BAG = "us_xqzb_bag";//行李准备
    private static final String ASSET_NAME_XQZB_TICKET = "us_xqzb_ticket";//机票服务
    private static final String ASSET_NAME_XQZB_PLANE = "us_xqzb_plane";//接机住宿
    private static final String ASSET_NAME_XQZB_COACH = "us_xqzb_coach";//海外学术辅导
    /**
     * Public keys returned by getFileNameById for USA_ready_11 to _19: EXCHANGE for 11, REMIT 12,
     * OPENACCOUNT 13, STUDY 14, GREATWALL 15, PERSONAL 16, CANADA 17, INSURE 18 and BEIJING 19.
     * The numeric order of the ids differs from the declaration order here, so look at the branch,
     * not the position, when mapping an id.
     */
    public static final String ASSET_NAME_XQZB_INSURE = "us_xqzb_insure";
    public static final String ASSET_NAME_XQZB_EXCHANGE = "us_xqzb_exchange";
    public static final String ASSET_NAME_XQZB_REMIT = "us_xqzb_remit";
    public static final String ASSET_NAME_XQZB_OPENACCOUNT = "us_xqzb_openaccount";
    public static final String ASSET_NAME_XQZB_STUDY = "us_xqzb_study";
    public static final String ASSET_NAME_XQZB_GREATWALL = "us_xqzb_greatwall";
    public static final String ASSET_NAME_XQZB_PERSONAL = "us_xqzb_personal";
    public static final String ASSET_NAME_XQZB_CANADA = "us_xqzb_canada";
    public static final String ASSET_NAME_XQZB_BEIJING = "us_xqzb_beijing";
    private static final String ASSET_NAME_XQZB_SERVICE = "us_xqzb_service";//保险服务
    /**
     * Public keys that getFileNameById returns for
     * abroad_study_strategy_american_greatwall_beijing and
     * abroad_study_strategy_american_greatwall_all respectively. Their values extend
     * us_xqzb_greatwall, so a prefix search on that string also finds them.
     */
    public static final String ASSET_NAME_MGLX_CCQT_BEIJING = "us_xqzb_greatwall_beijing";
    public static final String ASSET_NAME_MGLX_CCQT_ALL = "us_xqzb_greatwall_all";

    /**
     * Eleven SAT keys. abroad_study_strategy_american_sat_NN resolves to SAT_NN for NN from 01 to
     * 11. The two-digit, zero-padded suffix is part of both the id and the value, so sat_7 without
     * the zero matches nothing and getFileNameById returns an empty string for it.
     */
    public static final String ASSET_NAME_LXKS_SAT_01 = "us_exam_sat_01";
    public static final String ASSET_NAME_LXKS_SAT_02 = "us_exam_sat_02";
    public static final String ASSET_NAME_LXKS_SAT_03 = "us_exam_sat_03";
    public static final String ASSET_NAME_LXKS_SAT_04 = "us_exam_sat_04";
    public static final String ASSET_NAME_LXKS_SAT_05 = "us_exam_sat_05";
    public static final String ASSET_NAME_LXKS_SAT_06 = "us_exam_sat_06";
    public static final String ASSET_NAME_LXKS_SAT_07 = "us_exam_sat_07";
    public static final String ASSET_NAME_LXKS_SAT_08 = "us_exam_sat_08";
    public static final String ASSET_NAME_LXKS_SAT_09 = "us_exam_sat_09";
    public static final String ASSET_NAME_LXKS_SAT_10 = "us_exam_sat_10";
    public static final String ASSET_NAME_LXKS_SAT_11 = "us_exam_sat_11";

    /**
     * Twenty TOEFL keys, resolved the same way as the SAT group from
     * abroad_study_strategy_american_toefl_01 to _20. For example, toefl_07 gives
     * us_exam_toefl_07. The suffixes are zero-padded up to 09.
     */
    public static final String ASSET_NAME_LXKS_TOEFL_01 = "us_exam_toefl_01";
    public static final String ASSET_NAME_LXKS_TOEFL_02 = "us_exam_toefl_02";
    public static final String ASSET_NAME_LXKS_TOEFL_03 = "us_exam_toefl_03";
    public static final String ASSET_NAME_LXKS_TOEFL_04 = "us_exam_toefl_04";
    public static final String ASSET_NAME_LXKS_TOEFL_05 = "us_exam_toefl_05";
    public static final String ASSET_NAME_LXKS_TOEFL_06 = "us_exam_toefl_06";
    public static final String ASSET_NAME_LXKS_TOEFL_07 = "us_exam_toefl_07";
    public static final String ASSET_NAME_LXKS_TOEFL_08 = "us_exam_toefl_08";
    public static final String ASSET_NAME_LXKS_TOEFL_09 = "us_exam_toefl_09";
    public static final String ASSET_NAME_LXKS_TOEFL_10 = "us_exam_toefl_10";
    public static final String ASSET_NAME_LXKS_TOEFL_11 = "us_exam_toefl_11";
    public static final String ASSET_NAME_LXKS_TOEFL_12 = "us_exam_toefl_12";
    public static final String ASSET_NAME_LXKS_TOEFL_13 = "us_exam_toefl_13";
    public static final String ASSET_NAME_LXKS_TOEFL_14 = "us_exam_toefl_14";
    public static final String ASSET_NAME_LXKS_TOEFL_15 = "us_exam_toefl_15";
    public static final String ASSET_NAME_LXKS_TOEFL_16 = "us_exam_toefl_16";
    public static final String ASSET_NAME_LXKS_TOEFL_17 = "us_exam_toefl_17";
    public static final String ASSET_NAME_LXKS_TOEFL_18 = "us_exam_toefl_18";
    public static final String ASSET_NAME_LXKS_TOEFL_19 = "us_exam_toefl_19";
    public static final String ASSET_NAME_LXKS_TOEFL_20 = "us_exam_toefl_20";

    /**
     * These values equal the literal content strings of the first three items built by
     * getAbroadStudyStrategyData0. A change here has to be mirrored there.
     */
    private static final String ASSET_NAME_MGLX_LXKS = "mglx_lxks";//留学考试
    private static final String ASSET_NAME_MGLX_LXSQ = "mglx_lxsq";//留学申请
    private static final String ASSET_NAME_MGLX_XQZB = "mglx_xqzb";//行前准备
    /**
     * Returned by getFileNameById only for the id us_abroad_with_east, the one id in that method
     * without an abroad_ prefix.
     */
    private static final String ASSET_NAME_MGLX_EAST = "us_board_strategy";
    /**
     * Exam-stage keys. getFileNameById returns MIDDLE, UNIVERSITY and GRADUATE for
     * abroad_study_strategy_USA_exam_middle, _university and _graduate. getAboardUSExamList sets
     * the same three values as literals on its first three items.
     */
    private static final String ASSET_NAME_LXKS_UNIVERSITY = "us_exam_university";
    private static final String ASSET_NAME_LXKS_MIDDLE = "us_exam_middle";
    private static final String ASSET_NAME_LXKS_GRADUATE = "us_exam_graduate";

    /**
     * Application-guide keys. getFileNameById maps USA_apply_middle_1 to _4,
     * USA_apply_university_1 to _4 and USA_apply_graduate_1 to _4 onto the three groups below in
     * declaration order. The three getAboardUSApply builders set identical literals. Some values
     * do not echo their field names: HIGH_LIVE holds us_apply_middle_liver and UNI_VISA holds
     * us_apply_university_sat, so search by value when tracing content.
     */
    private static final String ASSET_NAME_LXSQ_MIDDLE_INTRO = "us_apply_middle_intro";
    private static final String ASSET_NAME_LXSQ_MIDDLE_LIVE = "us_apply_middle_live";
    private static final String ASSET_NAME_LXSQ_HIGH_LIVE = "us_apply_middle_liver";
    private static final String ASSET_NAME_LXSQ_MIDDLE_STUDY = "us_apply_middle_without_live";
    private static final String ASSET_NAME_LXSQ_UNI_INTRO = "us_apply_university_intro";
    private static final String ASSET_NAME_LXSQ_UNI_PLAN = "us_apply_university_plan";
    private static final String ASSET_NAME_LXSQ_UNI_VISA = "us_apply_university_sat";
    private static final String ASSET_NAME_LXSQ_UNI_FAQ = "us_apply_university_faq";
    private static final String ASSET_NAME_LXSQ_GRA_PROCESS = "us_apply_graduate_flow";
    private static final String ASSET_NAME_LXSQ_GRA_READY = "us_apply_graduate_pre";
    private static final String ASSET_NAME_LXSQ_GRA_FAQ = "us_apply_graduate_faq";
    private static final String ASSET_NAME_LXSQ_GRA_AME = "us_apply_graduate_us";

    /**
     * Study-essentials keys. The id order differs from the declaration order: lxbd_1 gives XQZB,
     * _2 ZJKGL, _3 XQBZ, _4 XXSQSJ and _5 HZDSCL. That matches the item order in
     * getAbroadStudyStrategyData1, which sets the same strings as literals.
     */
    private static final String ASSET_NAME_LXBD_HZDSCL = "lxbd_hzdscl";
    private static final String ASSET_NAME_LXBD_XXSQSJ = "lxbd_xxsqsj";
    private static final String ASSET_NAME_LXBD_XQZB = "lxbd_xqzb";
    private static final String ASSET_NAME_LXBD_ZJKGL = "lxbd_zjkgl";
    private static final String ASSET_NAME_LXBD_XQBZ = "lxbd_xqbz";

    /**
     * Study-news keys. xxdt_1 gives FM, _2 XZPD, _3 MN and _4 GL. getAbroadStudyStrategyData3 uses
     * the same order, which again differs from the declaration order here.
     */
    private static final String ASSET_NAME_XXDT_FM = "xxdt_fm";
    private static final String ASSET_NAME_XXDT_GL = "xxdt_gl";
    private static final String ASSET_NAME_XXDT_MN = "xxdt_mn";
    private static final String ASSET_NAME_XXDT_XZPD = "xxdt_xzpd";

    /**
     * Study-tip keys resolved from abroad_study_strategy_jyts_1 to _6 in declaration order, SHXCS
     * first and LXHC last. getAbroadStudyStrategyData4 repeats them as literal content. The
     * tourism tips above reuse the jyts_ prefix with different suffixes.
     */
    private static final String ASSET_NAME_JYTS_SHXCS = "jyts_shxcs";
    private static final String ASSET_NAME_JYTS_LXP = "jyts_lxp";
    private static final String ASSET_NAME_JYTS_FAQ = "jyts_faq";
    private static final String ASSET_NAME_JYTS_DJXTS = "jyts_djxts";
    private static final String ASSET_NAME_JYTS_SMLCK = "jyts_smlck";
    private static final String ASSET_NAME_JYTS_LXHC = "jyts_lxhc";
    /**
     * Product keys. Unlike the strategy keys, the product builders pass these constants straight
     * to setContent. getFileNameById maps each abroad_product_ id that has a branch back to the
     * same constant, so content and id lookup agree for those items. YMZJTZFA holds
     * product_ymjtzfa, so its value and name differ.
     */
    private static final String ASSET_NAME_PRODUCT_CGLXDK = "product_cglxdk";
    private static final String ASSET_NAME_PRODUCT_DH = "product_dh";
    private static final String ASSET_NAME_PRODUCT_CKZM = "product_ckzm";
    private static final String ASSET_NAME_PRODUCT_DEJY_MLXY = "product_dejy_mlxy";
    private static final String ASSET_NAME_PRODUCT_DLKHJZ = "product_dlkhjz";
    private static final String ASSET_NAME_PRODUCT_FXDLKHJZ = "product_fxdlkhjz";
    private static final String ASSET_NAME_PRODUCT_GHHK = "product_ghhk";
    private static final String ASSET_NAME_PRODUCT_GJHRHK = "product_gjhrhk";
    private static final String ASSET_NAME_PRODUCT_GPTS = "product_gpts";
    private static final String ASSET_NAME_PRODUCT_GRGH = "product_grgh";
    private static final String ASSET_NAME_PRODUCT_GRJH = "product_grjh";
    private static final String ASSET_NAME_PRODUCT_HWGRDK = "product_hwgrdk";
    private static final String ASSET_NAME_PRODUCT_KJGWFW = "product_kjgwfw";
    private static final String ASSET_NAME_PRODUCT_LXZP = "product_lxzp";
    private static final String ASSET_NAME_PRODUCT_PH = "product_ph";
    private static final String ASSET_NAME_PRODUCT_WBCX = "product_wbcx";
    private static final String ASSET_NAME_PRODUCT_WBLC = "product_wblc";
    private static final String ASSET_NAME_PRODUCT_WBXDZ = "product_wbxdz";
    private static final String ASSET_NAME_PRODUCT_YMZJJG = "product_ymzjjg";
    private static final String ASSET_NAME_PRODUCT_YMZJTZFA = "product_ymjtzfa";
    private static final String ASSET_NAME_PRODUCT_YYWBLC = "product_yywblc";
    private static final String ASSET_NAME_PRODUCT_ZXT = "product_zxt";
    private static final String ASSET_NAME_PRODUCT_ZYBX = "product_zybx";
    private static final String ASSET_NAME_PRODUCT_DSQZF = "product_dsqzf";
    private static final String ASSET_NAME_PRODUCT_SHJ = "product_shj";
    private static final String ASSET_NAME_PRODUCT_JJKGS = "product_jjkgs";
    private static final String ASSET_NAME_PRODUCT_SQJJK = "product_sqjjk";
    private static final String ASSET_NAME_PRODUCT_SQXYK = "product_sqxyk";
    private static final String ASSET_NAME_PRODUCT_ZYBXZYZZK = "product_zybxzyzzk";
    private static final String ASSET_NAME_PRODUCT_ZYBXHQSHK = "product_zybxhqshk";
    private static final String ASSET_NAME_PRODUCT_ZYBXLXBXK = "product_zybxlxbxk";

    /**
     * Maps a three-letter currency code to its flag drawable id. The static block fills it with 22
     * codes. It is public and mutable, so anything added or removed through it changes what
     * getFlagDrawable returns for every caller.
     */
    public static HashMap<String, Integer> flags = new HashMap<String, Integer>();
    /**
     * Holds the same 22 keys as flags, each mapped to a Chinese currency label; for example, USD
     * maps to 美元. getCountryName reads it directly. It is public and mutable like flags.
     */
    public static HashMap<String, String> contryNames = new HashMap<String, String>();
    /**
     * Passed to setTransaction on every item with id abroad_product_qianzhengfei, in four of the
     * product builders. It is private, and this class never assigns it after its initialiser, so
     * those items always receive false.
     */
    private static boolean visaFee = false;

    static {
        // Codes are entered in gq_0 to gq_21 order. getBillList and getForeginBillList give each
        // code the same drawable, for example CAD with gq_6 in all three places. A new currency
        // therefore needs its flag wired here and in whichever bill list should show it.
        flags.put("USD", R.drawable.gq_0);
        flags.put("EUR", R.drawable.gq_1);
        flags.put("JPY", R.drawable.gq_2);
        flags.put("HKD", R.drawable.gq_3);
        flags.put("GBP", R.drawable.gq_4);
        flags.put("CHF", R.drawable.gq_5);
        flags.put("CAD", R.drawable.gq_6);
        flags.put("SGD", R.drawable.gq_7);
        flags.put("AUD", R.drawable.gq_8);
        flags.put("KRW", R.drawable.gq_9);
        flags.put("MOP", R.drawable.gq_10);
        flags.put("THB", R.drawable.gq_11);
        flags.put("RUB", R.drawable.gq_12);
        flags.put("NZD", R.drawable.gq_13);
        flags.put("PHP", R.drawable.gq_14);
        flags.put("DKK", R.drawable.gq_15);
        flags.put("NOK", R.drawable.gq_16);
        flags.put("SEK", R.drawable.gq_17);
        flags.put("BRL", R.drawable.gq_18);
        flags.put("MYR", R.drawable.gq_19);
        flags.put("TWD", R.drawable.gq_20);
        flags.put("IDR", R.drawable.gq_21);

        // These labels are separate literals from the billCn strings in the bill lists and need
        // not match them. KRW is 韩国元 here and in getForeginBillList but 韩元 in getBillList, so
        // changing a label in one place leaves the others as they were.
        contryNames.put("USD", "美元");
        contryNames.put("EUR", "欧元");
        contryNames.put("JPY", "日元");
        contryNames.put("HKD", "港币");
        contryNames.put("GBP", "英镑");
        contryNames.put("CHF", "瑞士法郎");
        contryNames.put("CAD", "加拿大元");
        contryNames.put("SGD", "新加坡元");
        contryNames.put("AUD", "澳大利亚元");
        contryNames.put("KRW", "韩国元");
        contryNames.put("MOP", "澳门元");
        contryNames.put("THB", "泰国铢");
        contryNames.put("RUB", "卢布");
        contryNames.put("NZD", "新西兰元");
        contryNames.put("PHP", "菲律宾比索");
        contryNames.put("DKK", "丹麦克朗");
        contryNames.put("NOK", "挪威克朗");
        contryNames.put("SEK", "瑞典克朗");
        contryNames.put("BRL", "巴西里亚尔");
        contryNames.put("MYR", "林吉特");
        contryNames.put("TWD", "新台币");
        contryNames.put("IDR", "印尼卢比");
    }

    /**
     * Plain map lookup with no fallback. JPY returns 日元, while an unmapped code, a lower-case code
     * such as usd, or null returns null, because HashMap.get accepts a null key and finds no
     * entry. Callers must handle a null result themselves.
     */
    public static String getCountryName(String key) {
        return contryNames.get(key);
    }

    /**
     * Always returns a usable drawable id. An unmapped code falls back to gq_3, the flag
     * registered for HKD, instead of returning zero or throwing.
     */
    public static int getFlagDrawable(String currency){
        // The default is set before the lookup. It only survives if the map reference is null,
        // because a miss below overwrites it with null.
        Integer drawable = R.drawable.gq_3;
        if(flags != null){
            // On a miss, get returns null and replaces the default. For this reason the return
            // line checks for null again.
            drawable = flags.get(currency);
        }
        // Worked cases: USD finds gq_0 and returns it. XYZ or a null currency makes get return
        // null, and the ternary swaps in gq_3. Unboxing with intValue happens only on the non-null
        // branch, so a miss cannot raise a NullPointerException here.
        return drawable == null ? R.drawable.gq_3 : drawable.intValue();
    }

    /**
     * Compares the id against each literal in turn with literal.equals(id), so a null id matches
     * nothing and raises no exception. Null, an empty string or any id without a branch falls
     * through to the empty-string return, never null. For example,
     * abroad_study_strategy_USA_apply_middle_3 returns us_apply_middle_liver, the content that
     * getAboardUSApplyMidList sets on that item.
     */
    public static String getFileNameById(String id) {
        // Study essentials. The numbered ids follow the item order in getAbroadStudyStrategyData1,
        // not the constants' declaration order: _1 is XQZB and _5 is HZDSCL.
        if ("abroad_study_strategy_lxbd_1".equals(id)) {
            return ASSET_NAME_LXBD_XQZB;
        } else if ("abroad_study_strategy_lxbd_2".equals(id)) {
            return ASSET_NAME_LXBD_ZJKGL;
        } else if ("abroad_study_strategy_lxbd_3".equals(id)) {
            return ASSET_NAME_LXBD_XQBZ;
        } else if ("abroad_study_strategy_lxbd_4".equals(id)) {
            return ASSET_NAME_LXBD_XXSQSJ;
        } else if ("abroad_study_strategy_lxbd_5".equals(id)) {
            return ASSET_NAME_LXBD_HZDSCL;
        } else if ("abroad_study_strategy_country_1".equals(id)) {
            return ASSET_NAME_FZJG_MG;
        } else if ("abroad_study_strategy_country_2".equals(id)) {
            return ASSET_NAME_FZJG_JND;
        } else if ("abroad_study_strategy_country_3".equals(id)) {
            return ASSET_NAME_FZJG_RB;
        } else if ("abroad_study_strategy_country_4".equals(id)) {
            return ASSET_NAME_FZJG_ADLY;
        } else if ("abroad_study_strategy_country_5".equals(id)) {
            return ASSET_NAME_FZJG_YG;
        } else if ("abroad_study_strategy_country_6".equals(id)) {
            return ASSET_NAME_FZJG_FG;
        } else if ("abroad_study_strategy_country_7".equals(id)) {
            return ASSET_NAME_FZJG_DG;
        } else if ("abroad_study_strategy_country_8".equals(id)) {
            return ASSET_NAME_FZJG_YDL;
        } else if ("abroad_study_strategy_country_9".equals(id)) {
            return ASSET_NAME_FZJG_BLS;
        } else if ("abroad_study_strategy_country_10".equals(id)) {
            return ASSET_NAME_FZJG_HL;
        } else if ("abroad_study_strategy_country_12".equals(id)) {
            return ASSET_NAME_FZJG_LSB;
        } else if ("abroad_study_strategy_country_13".equals(id)) {
            return ASSET_NAME_FZJG_BL;
        } else if ("abroad_study_strategy_xxdt_1".equals(id)) {
            return ASSET_NAME_XXDT_FM;
        } else if ("abroad_study_strategy_xxdt_2".equals(id)) {
            return ASSET_NAME_XXDT_XZPD;
        } else if ("abroad_study_strategy_xxdt_3".equals(id)) {
            return ASSET_NAME_XXDT_MN;
        } else if ("abroad_study_strategy_xxdt_4".equals(id)) {
            return ASSET_NAME_XXDT_GL;
        } else if ("abroad_study_strategy_jyts_1".equals(id)) {
            return ASSET_NAME_JYTS_SHXCS;
        } else if ("abroad_study_strategy_jyts_2".equals(id)) {
            return ASSET_NAME_JYTS_LXP;
        } else if ("abroad_study_strategy_jyts_3".equals(id)) {
            return ASSET_NAME_JYTS_FAQ;
        } else if ("abroad_study_strategy_jyts_4".equals(id)) {
            return ASSET_NAME_JYTS_DJXTS;
        } else if ("abroad_study_strategy_jyts_5".equals(id)) {
            return ASSET_NAME_JYTS_SMLCK;
        } else if ("abroad_study_strategy_jyts_6".equals(id)) {
            return ASSET_NAME_JYTS_LXHC;
        } else if ("abroad_tourism_strategy_gjlxbd_1".equals(id)) {
            return ASSET_NAME_GJLXBD_ONE;
        } else if ("abroad_tourism_strategy_gjlxbd_2".equals(id)) {
            return ASSET_NAME_GJLXBD_TWO;
        } else if ("abroad_study_strategy_gjlxbd_3".equals(id)) {
            return ASSET_NAME_GJLXBD_THREE;
        } else if ("abroad_tourism_strategy_gjlxbd_4".equals(id)) {
            return ASSET_NAME_GJLXBD_FOUR;
        } else if ("abroad_tourism_strategy_gjlxbd_5".equals(id)) {
            return ASSET_NAME_GJLXBD_FIVE;
        } else if ("abroad_tourism_strategy_gjlxbd_6".equals(id)) {
            return ASSET_NAME_GJLXBD_SIX;
        } else if ("abroad_tourism_strategy_lxgl_1".equals(id)) {
            return ASSET_NAME_LXGL_ONE;
        } else if ("abroad_tourism_strategy_lxgl_2".equals(id)) {
            return ASSET_NAME_LXGL_TWO;
        } else if ("abroad_tourism_strategy_lxgl_3".equals(id)) {
            return ASSET_NAME_LXGL_THREE;
        } else if ("abroad_tourism_strategy_lxgl_4".equals(id)) {
            return ASSET_NAME_LXGL_FOUR;
        } else if ("abroad_tourism_strategy_lxgl_5".equals(id)) {
            return ASSET_NAME_LXGL_FIVE;
        } else if ("abroad_tourism_strategy_jyts_1".equals(id)) {
            return ASSET_NAME_JYTS_ONE;
        } else if ("abroad_tourism_strategy_jyts_2".equals(id)) {
            return ASSET_NAME_JYTS_TWO;
        } else if ("abroad_tourism_strategy_jyts_3".equals(id)) {
            return ASSET_NAME_JYTS_THREE;
        } else if ("abroad_tourism_strategy_jyts_4".equals(id)) {
            return ASSET_NAME_JYTS_FOUR;
        } else if ("abroad_tourism_strategy_jyts_5".equals(id)) {
            return ASSET_NAME_JYTS_FIVE;
        } else if ("abroad_immigrant_strategy_tzym_bdgl_1".equals(id)) {
            return ASSET_NAME_TZYM_BDGL;
        } else if ("abroad_immigrant_strategy_tzym_city_1".equals(id)) {
            return ASSET_NAME_TZYM_XXL;
        } else if ("abroad_immigrant_strategy_tzym_city_2".equals(id)) {
            return ASSET_NAME_TZYM_JND;
        } else if ("abroad_immigrant_strategy_tzym_city_3".equals(id)) {
            return ASSET_NAME_TZYM_ADLY;
        } else if ("abroad_immigrant_strategy_tzymtips_1".equals(id)) {
            return ASSET_NAME_TZYM_YMP;
        } else if ("abroad_immigrant_strategy_tzymtips_2".equals(id)) {
            return ASSET_NAME_TZYM_TXZJ;
        } else if ("abroad_work_strategy_wpgzkjgl_1".equals(id)) {
            return ASSET_NAME_WPGZ_KJGL;
        } else if ("abroad_work_strategy_city_1".equals(id)) {
            return ASSET_NAME_WPGZ_NIUYUE;
        } else if ("abroad_work_strategy_city_2".equals(id)) {
            return ASSET_NAME_WPGZ_XINI;
        } else if ("abroad_work_strategy_city_3".equals(id)) {
            return ASSET_NAME_WPGZ_BALI;
        } else if ("abroad_work_strategy_city_4".equals(id)) {
            return ASSET_NAME_WPGZ_YIDALI;
        } else if ("abroad_work_strategy_city_5".equals(id)) {
            return ASSET_NAME_WPGZ_DONGJING;
        } else if ("abroad_work_strategy_city_6".equals(id)) {
            return ASSET_NAME_WPGZ_LUOSHANJI;
        } else if ("abroad_work_strategy_city_7".equals(id)) {
            return ASSET_NAME_WPGZ_LUNDUN;
        } else if ("abroad_work_strategy_jyts_1".equals(id)) {
            return ASSET_NAME_WPGZ_GZP;
        } else if ("abroad_work_strategy_jyts_2".equals(id)) {
            return ASSET_NAME_WPGZ_CZLY;
        } else if ("abroad_study_strategy_USA_exam_middle".equals(id)) {
            return ASSET_NAME_LXKS_MIDDLE;
        } else if ("abroad_study_strategy_USA_exam_university".equals(id)) {
            return ASSET_NAME_LXKS_UNIVERSITY;
        } else if ("abroad_study_strategy_USA_exam_graduate".equals(id)) {
            return ASSET_NAME_LXKS_GRADUATE;
        } else if ("abroad_study_strategy_USA_apply_middle_1".equals(id)) {
            return ASSET_NAME_LXSQ_MIDDLE_INTRO;
        } else if ("abroad_study_strategy_USA_apply_middle_2".equals(id)) {
            return ASSET_NAME_LXSQ_MIDDLE_LIVE;
        } else if ("abroad_study_strategy_USA_apply_middle_3".equals(id)) {
            return ASSET_NAME_LXSQ_HIGH_LIVE;
        } else if ("abroad_study_strategy_USA_apply_middle_4".equals(id)) {
            return ASSET_NAME_LXSQ_MIDDLE_STUDY;
        } else if ("abroad_study_strategy_USA_apply_university_1".equals(id)) {
            return ASSET_NAME_LXSQ_UNI_INTRO;
        } else if ("abroad_study_strategy_USA_apply_university_2".equals(id)) {
            return ASSET_NAME_LXSQ_UNI_PLAN;
        } else if ("abroad_study_strategy_USA_apply_university_3".equals(id)) {
            return ASSET_NAME_LXSQ_UNI_VISA;
        } else if ("abroad_study_strategy_USA_apply_university_4".equals(id)) {
            return ASSET_NAME_LXSQ_UNI_FAQ;
        } else if ("abroad_study_strategy_USA_apply_graduate_1".equals(id)) {
            return ASSET_NAME_LXSQ_GRA_PROCESS;
        } else if ("abroad_study_strategy_USA_apply_graduate_2".equals(id)) {
            return ASSET_NAME_LXSQ_GRA_READY;
        } else if ("abroad_study_strategy_USA_apply_graduate_3".equals(id)) {
            return ASSET_NAME_LXSQ_GRA_FAQ;
        } else if ("abroad_study_strategy_USA_apply_graduate_4".equals(id)) {
            return ASSET_NAME_LXSQ_GRA_AME;
        } else if ("us_abroad_with_east".equals(id)) {
            return ASSET_NAME_MGLX_EAST;
        } else if ("abroad_study_strategy_USA_ready_1".equals(id)) {
            return ASSET_NAME_XQZB_SERVICE;
        } else if ("abroad_study_strategy_USA_ready_2".equals(id)) {
            return ASSET_NAME_XQZB_TUITION;
        } else if ("abroad_study_strategy_USA_ready_3".equals(id)) {
            return ASSET_NAME_XQZB_BAG;
        } else if ("abroad_study_strategy_USA_ready_4".equals(id)) {
            return ASSET_NAME_XQZB_TICKET;
        } else if ("abroad_study_strategy_USA_ready_5".equals(id)) {
            return ASSET_NAME_XQZB_PLANE;
        } else if ("abroad_study_strategy_USA_ready_6".equals(id)) {
            return ASSET_NAME_XQZB_COACH;
        } else if ("abroad_study_strategy_USA_ready_11".equals(id)) {
            return ASSET_NAME_XQZB_EXCHANGE;
        } else if ("abroad_study_strategy_USA_ready_12".equals(id)) {
            return ASSET_NAME_XQZB_REMIT;
        } else if ("abroad_study_strategy_USA_ready_13".equals(id)) {
            return ASSET_NAME_XQZB_OPENACCOUNT;
        } else if ("abroad_study_strategy_USA_ready_14".equals(id)) {
            return ASSET_NAME_XQZB_STUDY;
        } else if ("abroad_study_strategy_USA_ready_15".equals(id)) {
            return ASSET_NAME_XQZB_GREATWALL;
        } else if ("abroad_study_strategy_USA_ready_16".equals(id)) {
            return ASSET_NAME_XQZB_PERSONAL;
        } else if ("abroad_study_strategy_USA_ready_17".equals(id)) {
            return ASSET_NAME_XQZB_CANADA;
        } else if ("abroad_study_strategy_USA_ready_18".equals(id)) {
            return ASSET_NAME_XQZB_INSURE;
        } else if ("abroad_study_strategy_USA_ready_19".equals(id)) {
            return ASSET_NAME_XQZB_BEIJING;
        } else if ("abroad_study_strategy_american_greatwall_beijing".equals(id)) {
            return ASSET_NAME_MGLX_CCQT_BEIJING;
        } else if ("abroad_study_strategy_american_greatwall_all".equals(id)) {
            return ASSET_NAME_MGLX_CCQT_ALL;
        } else if ("abroad_study_strategy_american_toefl_01".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_01;
        } else if ("abroad_study_strategy_american_toefl_02".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_02;
        } else if ("abroad_study_strategy_american_toefl_03".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_03;
        } else if ("abroad_study_strategy_american_toefl_04".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_04;
        } else if ("abroad_study_strategy_american_toefl_05".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_05;
        } else if ("abroad_study_strategy_american_toefl_06".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_06;
        } else if ("abroad_study_strategy_american_toefl_07".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_07;
        } else if ("abroad_study_strategy_american_toefl_08".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_08;
        } else if ("abroad_study_strategy_american_toefl_09".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_09;
        } else if ("abroad_study_strategy_american_toefl_10".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_10;
        } else if ("abroad_study_strategy_american_toefl_11".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_11;
        } else if ("abroad_study_strategy_american_toefl_12".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_12;
        } else if ("abroad_study_strategy_american_toefl_13".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_13;
        } else if ("abroad_study_strategy_american_toefl_14".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_14;
        } else if ("abroad_study_strategy_american_toefl_15".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_15;
        } else if ("abroad_study_strategy_american_toefl_16".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_16;
        } else if ("abroad_study_strategy_american_toefl_17".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_17;
        } else if ("abroad_study_strategy_american_toefl_18".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_18;
        } else if ("abroad_study_strategy_american_toefl_19".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_19;
        } else if ("abroad_study_strategy_american_toefl_20".equals(id)) {
            return ASSET_NAME_LXKS_TOEFL_20;
        } else if ("abroad_study_strategy_american_sat_01".equals(id)) {
            return ASSET_NAME_LXKS_SAT_01;
        } else if ("abroad_study_strategy_american_sat_02".equals(id)) {
            return ASSET_NAME_LXKS_SAT_02;
        } else if ("abroad_study_strategy_american_sat_03".equals(id)) {
            return ASSET_NAME_LXKS_SAT_03;
        } else if ("abroad_study_strategy_american_sat_04".equals(id)) {
            return ASSET_NAME_LXKS_SAT_04;
        } else if ("abroad_study_strategy_american_sat_05".equals(id)) {
            return ASSET_NAME_LXKS_SAT_05;
        } else if ("abroad_study_strategy_american_sat_06".equals(id)) {
            return ASSET_NAME_LXKS_SAT_06;
        }else if ("abroad_study_strategy_american_sat_07".equals(id)) {
            return ASSET_NAME_LXKS_SAT_07;
        }else if ("abroad_study_strategy_american_sat_08".equals(id)) {
             return ASSET_NAME_LXKS_SAT_08;
        }else if ("abroad_study_strategy_american_sat_09".equals(id)) {
            return ASSET_NAME_LXKS_SAT_09;
        }else if ("abroad_study_strategy_american_sat_10".equals(id)) {
            return ASSET_NAME_LXKS_SAT_10;
        }else if ("abroad_study_strategy_american_sat_11".equals(id)) {
            return ASSET_NAME_LXKS_SAT_11;
        }else if ("abroad_study_strategy_american_5".equals(id)) {
            return ASSET_NAME_MGLX_ZYGH;
        }else if ("abroad_product_gouhui".equals(id)) {
            return ASSET_NAME_PRODUCT_GRGH;
        }else if ("abroad_product_jiehui".equals(id)) {
            return ASSET_NAME_PRODUCT_GRJH;
        }else if ("abroad_product_huipiao".equals(id)) {
            return ASSET_NAME_PRODUCT_PH;
        }else if ("abroad_product_dianhui".equals(id)) {
            return ASSET_NAME_PRODUCT_DH;
        }else if ("abroad_product_cunkuanzhengming".equals(id)) {
            return ASSET_NAME_PRODUCT_CKZM;
        }else if ("abroad_product_shenqingjiejika".equals(id)) {
            return ASSET_NAME_PRODUCT_SQJJK;
        }else if ("abroad_product_shenqingxinyongka".equals(id)) {
            return ASSET_NAME_PRODUCT_SQXYK;
        }else if ("abroad_product_waibilicai".equals(id)) {
            return ASSET_NAME_PRODUCT_WBLC;
        }else if ("abroad_product_kaguashi".equals(id)) {
            return ASSET_NAME_PRODUCT_JJKGS;
        }else if ("abroad_product_gouhuihuankuan".equals(id)) {
            return ASSET_NAME_PRODUCT_GHHK;
        }else if ("abroad_product_dailikaihuzhengming".equals(id)) {
            return ASSET_NAME_PRODUCT_DLKHJZ;
        }else if ("abroad_product_waibixiedaizheng".equals(id)) {
            return ASSET_NAME_PRODUCT_WBXDZ;
        }else if ("abroad_product_lvxingzhipiao".equals(id)) {
            return ASSET_NAME_PRODUCT_LXZP;
        }else if ("abroad_product_zhongyinbaoxian".equals(id)) {
            return ASSET_NAME_PRODUCT_ZYBX;
        }else if ("abroad_product_zhongyinbaoxianliuxuebaoxianka".equals(id)) {
            return ASSET_NAME_PRODUCT_ZYBXLXBXK;
        }else if ("abroad_product_yuyuewaibilingchao".equals(id)) {
            return ASSET_NAME_PRODUCT_YYWBLC;
        }else if ("abroad_product_chuguoliuxuedaikuan".equals(id)) {
            return ASSET_NAME_PRODUCT_CGLXDK;
        }else if ("abroad_product_suhuijin".equals(id)){
            return ASSET_NAME_PRODUCT_SHJ;
        }else if ("abroad_product_waibichuxu".equals(id)){
            return ASSET_NAME_PRODUCT_WBCX;
        }else if ("abroad_product_zhongyinbaoxianziyouzizaika".equals(id)){
            return ASSET_NAME_PRODUCT_ZYBXZYZZK;
        }else if ("abroad_product_zhongyinbaoxianhuanqiushouhuka".equals(id)){
            return ASSET_NAME_PRODUCT_ZYBXHQSHK;
        }else if ("abroad_product_dierjiayuan_malaixiya".equals(id)){
            return ASSET_NAME_PRODUCT_DEJY_MLXY;
        }else if ("abroad_product_yiminzijinjianguan".equals(id)){
            return ASSET_NAME_PRODUCT_YMZJJG;
        }else if ("abroad_product_haiwaigerendaikuan".equals(id)){
            return ASSET_NAME_PRODUCT_HWGRDK;
        }else if ("abroad_product_zixintong".equals(id)){
            return ASSET_NAME_PRODUCT_ZXT;
        }else if ("abroad_product_kuajingguwenfuwu".equals(id)){
            return ASSET_NAME_PRODUCT_KJGWFW;
        }else if ("abroad_product_yiminzijintouzifangan".equals(id)){
            return ASSET_NAME_PRODUCT_YMZJTZFA;
        }else if ("abroad_product_guangpiaotuoshou".equals(id)){
            return ASSET_NAME_PRODUCT_GPTS;
        }else if ("abroad_product_fanxiangdailikehujianzheng".equals(id)){
            return ASSET_NAME_PRODUCT_FXDLKHJZ;
        }else if ("abroad_product_guojihuiruhuikuan".equals(id)){
            return ASSET_NAME_PRODUCT_GJHRHK;
        }else if ("abroad_product_qianzhengfei".equals(id)){
            return ASSET_NAME_PRODUCT_DSQZF;
        }
        // Reached for every unmatched id, including null and an empty string. Callers receive an
        // empty string rather than null and must test for emptiness before building a file name
        // from it.
        return "";
    }

    /**
     * Eight product entries. Each call creates a new list and new beans, so a caller may reorder
     * or edit the result without affecting later calls or other builders.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyProductData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        // One variable is reused for every entry. Each block reassigns it to a new bean before
        // setting fields. Without that new instance, the setters would rewrite the bean already
        // added, and the list would end up holding one object several times.
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        productItemBean.setId("abroad_product_gouhui");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_huipiao");
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        list.add(productItemBean);

        // The cross-border remittance entry here uses the id abroad_product_dianhui, which
        // getFileNameById resolves to the same DH key that is set as content. Other builders give
        // this title a different id.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        productItemBean.setId("abroad_product_dianhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        productItemBean.setTransaction(true);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ckzm);
        productItemBean.setTitle("预约存款证明");
        productItemBean.setContent(ASSET_NAME_PRODUCT_CKZM);
        productItemBean.setId("abroad_product_cunkuanzhengming");
        // The deposit-certificate entry sets the flag to false explicitly, as every builder that
        // includes it does.
        productItemBean.setTransaction(false);
        list.add(productItemBean);

        // No setTransaction call in this block, so this entry keeps ProductItemBean's default
        // flag. The same product in getAbroadTourismProductData1 and getAbroadWorkProductData1
        // sets false explicitly.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiejika);
        productItemBean.setTitle("借记卡申请");
        productItemBean.setId("abroad_product_shenqingjiejika");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQJJK);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.xinyongka);
        productItemBean.setTitle("信用卡申请");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_shenqingxinyongka");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQXYK);
        list.add(productItemBean);

        // Also has no setTransaction call, so the flag is the bean's default, like every other
        // entry for this product across the builders.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);
        return list;
    }

    /**
     * Thirteen product entries, the largest study list. The deposit-certificate, debit-card and
     * credit-card products that getAbroadStudyProductData1 includes are absent. The visa-fee entry
     * sits last.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyProductData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        // Account-opening entry with the id ending in zhengming, which getFileNameById resolves to
        // DLKHJZ, the key set as content here. No transaction flag is set.
        productItemBean.setPicUrl(R.drawable.dlkhzm);
        productItemBean.setTitle("代理开户见证");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DLKHJZ);
        productItemBean.setId("abroad_product_dailikaihuzhengming");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        productItemBean.setId("abroad_product_jiehui");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        productItemBean.setTransaction(true);
        // This cross-border remittance id differs from the one in getAbroadStudyProductData1, but
        // the content key is the same DH constant. getFileNameById returns an empty string for
        // this id, so the content key has to be read from the bean.
        productItemBean.setId("abroad_product_guojihuichuhuikuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybx);
        productItemBean.setTitle("在线投保(中银保险)");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBX);
        productItemBean.setId("abroad_product_zhongyinbaoxian");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        productItemBean.setId("abroad_product_huipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybxlxbxk);
        productItemBean.setTitle("中银保险留学保险卡");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBXLXBXK);
        productItemBean.setId("abroad_product_zhongyinbaoxianliuxuebaoxianka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.idea_home);
        productItemBean.setTitle("理想之家(留学贷)");
        productItemBean.setContent(ASSET_NAME_PRODUCT_CGLXDK);
        productItemBean.setId("abroad_product_chuguoliuxuedaikuan");
        list.add(productItemBean);

        // The exchange-rate entry gets a title, picture, id and flag but no setContent call.
        // getFileNameById also returns an empty string for its id, so no key is reachable through
        // this bean.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.yywb);
        productItemBean.setTitle("外币零钞预约");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_YYWBLC);
        productItemBean.setId("abroad_product_yuyuewaibilingchao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dsqzf);
        productItemBean.setTitle("代收签证费（北京）");
        productItemBean.setId("abroad_product_qianzhengfei");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DSQZF);
        // visaFee is always false (see the field), so this entry's flag is false in every build.
        productItemBean.setTransaction(visaFee);
        list.add(productItemBean);

        return list;
    }

    /**
     * Eight entries, starting with cross-border remittance and draft. The rate-query entry has no
     * content. The setters inside a block may run in any order, because each only fills its own
     * field on the fresh bean.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyProductData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setTransaction(true);
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        productItemBean.setId("abroad_product_guojihuichuhuikuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        productItemBean.setId("abroad_product_huipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.kaguashi);
        productItemBean.setTitle("紧急卡挂失");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_kaguashi");
        productItemBean.setContent(ASSET_NAME_PRODUCT_JJKGS);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ghhk);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("购汇还款");
        productItemBean.setId("abroad_product_gouhuihuankuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GHHK);
        list.add(productItemBean);

        // Rate query again carries no content key, matching its other occurrences.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        productItemBean.setId("abroad_product_gouhui");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        return list;
    }

    /**
     * Seven entries. Inward remittance and the id ending in suhuijin have no setTransaction call
     * and keep the bean's default flag. The entries that set the flag all set it to true.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyProductData4(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        // Inward-remittance entry. Its id abroad_product_guojihuiruhuikuan is a getFileNameById
        // branch that returns GJHRHK, the same key as its content.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhrhk);
        productItemBean.setTitle("境外汇入汇款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GJHRHK);
        productItemBean.setId("abroad_product_guojihuiruhuikuan");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ghhk);
        productItemBean.setTitle("购汇还款");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhuihuankuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GHHK);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        // Id abroad_product_suhuijin resolves through getFileNameById to SHJ, matching the content
        // key set here.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        return list;
    }

    /**
     * Thirteen tourism entries, starting with the foreign-cash reservation. It repeats several
     * study products, each as a new bean with its own flag calls.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismProductData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.yywb);
        productItemBean.setTitle("外币零钞预约");
        productItemBean.setContent(ASSET_NAME_PRODUCT_YYWBLC);
        productItemBean.setId("abroad_product_yuyuewaibilingchao");
        productItemBean.setTransaction(true);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ckzm);
        productItemBean.setTitle("预约存款证明");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_CKZM);
        productItemBean.setId("abroad_product_cunkuanzhengming");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setTitle("旅行支票");
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybx);
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBX);
        productItemBean.setTitle("在线投保(中银保险)");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_zhongyinbaoxian");
        list.add(productItemBean);

        // This entry reuses the zybx picture also used by the online insurance entry two blocks
        // earlier, and sets no transaction flag.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybx);
        productItemBean.setTitle("中银保险自由自在卡");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBXZYZZK);
        productItemBean.setId("abroad_product_zhongyinbaoxianziyouzizaika");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybxhqshk);
        productItemBean.setTitle("中银保险环球守护卡");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBXHQSHK);
        productItemBean.setId("abroad_product_zhongyinbaoxianhuanqiushouhuka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiejika);
        productItemBean.setTitle("借记卡申请");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQJJK);
        productItemBean.setId("abroad_product_shenqingjiejika");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.xinyongka);
        productItemBean.setTitle("信用卡申请");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQXYK);
        productItemBean.setId("abroad_product_shenqingxinyongka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dsqzf);
        productItemBean.setTitle("代收签证费（北京）");
        productItemBean.setId("abroad_product_qianzhengfei");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DSQZF);
        // Flag comes from visaFee and is therefore false.
        productItemBean.setTransaction(visaFee);
        list.add(productItemBean);
        return list;
    }

    /**
     * Three tourism entries: card loss report, travellers' cheque and the suhuijin id. Only the
     * first sets the transaction flag.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismProductData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.kaguashi);
        productItemBean.setTitle("紧急卡挂失");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_kaguashi");
        productItemBean.setContent(ASSET_NAME_PRODUCT_JJKGS);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        return list;
    }

    /**
     * Five tourism entries. The wealth-product entry sets no flag. The rate-query entry sets no
     * content.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismProductData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ghhk);
        productItemBean.setTitle("购汇还款");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhuihuankuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GHHK);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        return list;
    }

    /**
     * Eight immigration entries led by the cross-border advisory item. Flags are set only on the
     * deposit-certificate, debit-card, credit-card and visa-fee entries.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantProductData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.kjgwgl);
        productItemBean.setTitle("跨境顾问服务");
        productItemBean.setContent(ASSET_NAME_PRODUCT_KJGWFW);
        // The id abroad_product_kuajingguwenfuwu resolves to KJGWFW in getFileNameById, the key
        // set as content just above.
        productItemBean.setId("abroad_product_kuajingguwenfuwu");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ckzm);
        productItemBean.setTitle("预约存款证明");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_CKZM);
        productItemBean.setId("abroad_product_cunkuanzhengming");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ymzjjg);
        productItemBean.setTitle("移民资金监管");
        productItemBean.setContent(ASSET_NAME_PRODUCT_YMZJJG);
        productItemBean.setId("abroad_product_yiminzijinjianguan");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dlkhzm);
        productItemBean.setTitle("代理开户见证");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DLKHJZ);
        // This id ends in jianzheng. getFileNameById has no branch for it and returns an empty
        // string, while the content key DLKHJZ is still set directly on the bean.
        productItemBean.setId("abroad_product_dailikaihujianzheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybxhqshk);
        productItemBean.setTitle("中银保险环球守护卡");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBXHQSHK);
        productItemBean.setId("abroad_product_zhongyinbaoxianhuanqiushouhuka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiejika);
        productItemBean.setTitle("借记卡申请");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQJJK);
        productItemBean.setId("abroad_product_shenqingjiejika");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.xinyongka);
        productItemBean.setTitle("信用卡申请");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQXYK);
        productItemBean.setId("abroad_product_shenqingxinyongka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dsqzf);
        productItemBean.setTitle("代收签证费（北京）");
        productItemBean.setId("abroad_product_qianzhengfei");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DSQZF);
        // visaFee again supplies false.
        productItemBean.setTransaction(visaFee);
        list.add(productItemBean);

        return list;
    }

    /**
     * Twelve immigration finance entries, from the FX purchase to the suhuijin id. The loan,
     * credit-report and residency-programme entries set no transaction flag.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantProductData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        // Same cross-border remittance id as in getAbroadStudyProductData2, with the DH content
        // key set directly.
        productItemBean.setId("abroad_product_guojihuichuhuikuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        productItemBean.setTransaction(true);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        productItemBean.setId("abroad_product_huipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhrhk);
        productItemBean.setTitle("境外汇入汇款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GJHRHK);
        productItemBean.setId("abroad_product_guojihuiruhuikuan");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.hwgrdk);
        productItemBean.setTitle("海外个人贷款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_HWGRDK);
        productItemBean.setId("abroad_product_haiwaigerendaikuan");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zifeitong);
        productItemBean.setTitle("资信通");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZXT);
        productItemBean.setId("abroad_product_zixintong");
        list.add(productItemBean);

        // The id abroad_product_dierjiayuan_malaixiya resolves to DEJY_MLXY, matching this entry's
        // content.
        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dejy);
        productItemBean.setTitle("马来西亚第二家园计划");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DEJY_MLXY);
        productItemBean.setId("abroad_product_dierjiayuan_malaixiya");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.kaguashi);
        productItemBean.setTitle("紧急卡挂失");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_kaguashi");
        productItemBean.setContent(ASSET_NAME_PRODUCT_JJKGS);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        return list;
    }

    /**
     * Seven immigration entries. The last uses YMZJTZFA, whose value is product_ymjtzfa, and its
     * id abroad_product_yiminzijintouzifangan resolves to that same constant.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantProductData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ckzm);
        productItemBean.setTitle("预约存款证明");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_CKZM);
        productItemBean.setId("abroad_product_cunkuanzhengming");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dlkhzm);
        productItemBean.setTitle("代理开户见证");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DLKHJZ);
        productItemBean.setId("abroad_product_dailikaihujianzheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zifeitong);
        productItemBean.setTitle("资信通");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZXT);
        productItemBean.setId("abroad_product_zixintong");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ymzjtzfa);
        productItemBean.setTitle("移民通");
        productItemBean.setContent(ASSET_NAME_PRODUCT_YMZJTZFA);
        productItemBean.setId("abroad_product_yiminzijintouzifangan");
        list.add(productItemBean);

        return list;
    }

    /**
     * Fourteen work-abroad entries, the longest product list. It mixes reservation, certificate,
     * card, remittance and insurance items and ends with the visa-fee entry.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkProductData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.yywb);
        productItemBean.setTitle("外币零钞预约");
        productItemBean.setContent(ASSET_NAME_PRODUCT_YYWBLC);
        productItemBean.setId("abroad_product_yuyuewaibilingchao");
        productItemBean.setTransaction(true);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.ckzm);
        productItemBean.setTitle("预约存款证明");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_CKZM);
        productItemBean.setId("abroad_product_cunkuanzhengming");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("个人购汇");
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiejika);
        productItemBean.setTitle("借记卡申请");
        productItemBean.setTransaction(false);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQJJK);
        productItemBean.setId("abroad_product_shenqingjiejika");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.xinyongka);
        productItemBean.setTitle("信用卡申请");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_SQXYK);
        productItemBean.setId("abroad_product_shenqingxinyongka");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dlkhzm);
        productItemBean.setTitle("代理开户见证");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DLKHJZ);
        // Same jianzheng-ending id as in getAbroadImmigrantProductData1, so id lookup returns an
        // empty string while content is set here.
        productItemBean.setId("abroad_product_dailikaihujianzheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        productItemBean.setId("abroad_product_guojihuichuhuikuan");
        productItemBean.setTransaction(true);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        productItemBean.setId("abroad_product_huipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zybx);
        productItemBean.setTitle("在线投保(中银保险)");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZYBX);
        productItemBean.setId("abroad_product_zhongyinbaoxian");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.dsqzf);
        productItemBean.setTitle("代收签证费（北京）");
        productItemBean.setId("abroad_product_qianzhengfei");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DSQZF);
        // Flag from visaFee, always false.
        productItemBean.setTransaction(visaFee);
        list.add(productItemBean);

        return list;
    }

    /**
     * Ten work-abroad entries, starting with inward remittance. Those that set a flag set it to
     * true, and the rest keep the bean default.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkProductData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhrhk);
        productItemBean.setTitle("境外汇入汇款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GJHRHK);
        productItemBean.setId("abroad_product_guojihuiruhuikuan");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("个人结汇");
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.kaguashi);
        productItemBean.setTitle("紧急卡挂失");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_kaguashi");
        productItemBean.setContent(ASSET_NAME_PRODUCT_JJKGS);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.zifeitong);
        productItemBean.setTitle("资信通");
        productItemBean.setContent(ASSET_NAME_PRODUCT_ZXT);
        productItemBean.setId("abroad_product_zixintong");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.hwgrdk);
        productItemBean.setTitle("海外个人贷款");
        productItemBean.setContent(ASSET_NAME_PRODUCT_HWGRDK);
        productItemBean.setId("abroad_product_haiwaigerendaikuan");
        list.add(productItemBean);

        return list;
    }

    /**
     * Five entries, including the clearing-collection item whose id
     * abroad_product_guangpiaotuoshou resolves to GPTS.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkProductData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTransaction(true);
        productItemBean.setTitle("个人购汇");
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gpts);
        productItemBean.setTitle("光票托收");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GPTS);
        productItemBean.setId("abroad_product_guangpiaotuoshou");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        return list;
    }

    /**
     * Four domestic entries: rate query (no content), travellers' cheque, FX purchase and FX sale.
     */
    public static ArrayList<ProductItemBean> getInChinaProductData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.whcx);
        productItemBean.setTitle("外汇牌价查询");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_waihuipaijiachaxun");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        return list;
    }

    /**
     * Eight domestic entries. The last, with id abroad_product_waibichuxu, resolves to WBCX, the
     * key it carries as content.
     */
    public static ArrayList<ProductItemBean> getInChinaProductData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gjhchk);
        productItemBean.setTitle("跨境汇款");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_guojihuichuhuikuan");
        productItemBean.setContent(ASSET_NAME_PRODUCT_DH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gouhui);
        productItemBean.setTitle("个人购汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_gouhui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRGH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.jiehui);
        productItemBean.setTitle("个人结汇");
        productItemBean.setTransaction(true);
        productItemBean.setId("abroad_product_jiehui");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GRJH);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wblc);
        productItemBean.setTitle("外币理财产品(汇聚宝)");
        productItemBean.setId("abroad_product_waibilicai");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBLC);
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.huipiao);
        productItemBean.setTitle("票汇");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_PH);
        productItemBean.setId("abroad_product_huipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbcx);
        productItemBean.setTitle("外币储蓄");
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBCX);
        productItemBean.setId("abroad_product_waibichuxu");
        list.add(productItemBean);

        return list;
    }

    /**
     * Four domestic entries. None of them but the first calls setTransaction.
     */
    public static ArrayList<ProductItemBean> getInChinaProductData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.wbxdz);
        productItemBean.setTitle("外币携带证");
        productItemBean.setTransaction(true);
        productItemBean.setContent(ASSET_NAME_PRODUCT_WBXDZ);
        productItemBean.setId("abroad_product_waibixiedaizheng");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.suhuitong);
        productItemBean.setTitle("速汇金");
        productItemBean.setContent(ASSET_NAME_PRODUCT_SHJ);
        productItemBean.setId("abroad_product_suhuijin");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.lxzp);
        productItemBean.setTitle("旅行支票");
        productItemBean.setContent(ASSET_NAME_PRODUCT_LXZP);
        productItemBean.setId("abroad_product_lvxingzhipiao");
        list.add(productItemBean);

        productItemBean = new ProductItemBean();
        productItemBean.setPicUrl(R.drawable.gpts);
        productItemBean.setTitle("光票托收");
        productItemBean.setContent(ASSET_NAME_PRODUCT_GPTS);
        productItemBean.setId("abroad_product_guangpiaotuoshou");
        list.add(productItemBean);

        return list;
    }

    /**
     * Five exam entries. The first three carry literal content strings equal to the LXKS_MIDDLE,
     * UNIVERSITY and GRADUATE values.
     */
    public static ArrayList<ProductItemBean> getAboardUSExamList(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_USA_exam_middle");
        productItemBean1.setContent("us_exam_middle");
        productItemBean1.setTitle("中学留学考试");
        productItemBean1.setPicUrl(R.drawable.us_exam_zhong);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_USA_exam_university");
        productItemBean2.setContent("us_exam_university");
        productItemBean2.setTitle("本科留学考试");
        productItemBean2.setPicUrl(R.drawable.us_exam_ben);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_USA_exam_graduate");
        productItemBean3.setContent("us_exam_graduate");
        productItemBean3.setTitle("研究生留学考试");
        productItemBean3.setPicUrl(R.drawable.us_exam_yan);
        list.add(productItemBean3);

        // The TOEFL and SAT entries set no content. getFileNameById returns an empty string for
        // both of their ids, so neither bean yields a content key.
        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_USA_exam_TOEFL");
        productItemBean4.setTitle("2016托福白皮书");
        productItemBean4.setPicUrl(R.drawable.us_exam_toefl);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_USA_exam_SAT");
        productItemBean5.setTitle("2016SAT考试");
        productItemBean5.setPicUrl(R.drawable.us_exam_sat);
        list.add(productItemBean5);

        return list;
    }

    /**
     * Four middle-school application entries. Each id resolves in getFileNameById to a constant
     * whose value equals the literal set as content.
     */
    public static ArrayList<ProductItemBean> getAboardUSApplyMidList(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_USA_apply_middle_1");
        productItemBean1.setContent("us_apply_middle_intro");
        productItemBean1.setTitle("项目介绍");
        productItemBean1.setPicUrl(R.drawable.us_apply_zhong_intro);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_USA_apply_middle_2");
        productItemBean2.setContent("us_apply_middle_live");
        productItemBean2.setTitle("寄宿初中");
        productItemBean2.setPicUrl(R.drawable.us_apply_zhong_live);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        // The third entry's content is us_apply_middle_liver, the value of
        // ASSET_NAME_LXSQ_HIGH_LIVE.
        productItemBean3.setId("abroad_study_strategy_USA_apply_middle_3");
        productItemBean3.setContent("us_apply_middle_liver");
        productItemBean3.setTitle("寄宿高中");
        productItemBean3.setPicUrl(R.drawable.us_apply_zhong_liver);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_USA_apply_middle_4");
        productItemBean4.setContent("us_apply_middle_without_live");
        productItemBean4.setTitle("走读中学");
        productItemBean4.setPicUrl(R.drawable.us_apply_zhong_study);
        list.add(productItemBean4);
        return list;
    }

    /**
     * Four university application entries. Id _3 carries content us_apply_university_sat, the
     * value held by ASSET_NAME_LXSQ_UNI_VISA.
     */
    public static ArrayList<ProductItemBean> getAboardUSApplyUniList(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_USA_apply_university_1");
        productItemBean1.setContent("us_apply_university_intro");
        productItemBean1.setTitle("项目介绍");
        productItemBean1.setPicUrl(R.drawable.us_apply_ben_intro);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_USA_apply_university_2");
        productItemBean2.setContent("us_apply_university_plan");
        productItemBean2.setTitle("申请规划");
        productItemBean2.setPicUrl(R.drawable.us_apply_ben_plan);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_USA_apply_university_3");
        productItemBean3.setContent("us_apply_university_sat");
        productItemBean3.setTitle("SAT签证");
        productItemBean3.setPicUrl(R.drawable.us_apply_ben_sat);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_USA_apply_university_4");
        productItemBean4.setContent("us_apply_university_faq");
        productItemBean4.setTitle("申请FAQ");
        productItemBean4.setPicUrl(R.drawable.us_apply_ben_faq);
        list.add(productItemBean4);
        return list;
    }

    /**
     * Four graduate application entries, ids _1 to _4 in the same order as the GRA constants:
     * flow, pre, faq, us.
     */
    public static ArrayList<ProductItemBean> getAboardUSApplyGraList(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_USA_apply_graduate_1");
        productItemBean1.setContent("us_apply_graduate_flow");
        productItemBean1.setTitle("申请流程");
        productItemBean1.setPicUrl(R.drawable.us_apply_yan_flow);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_USA_apply_graduate_2");
        productItemBean2.setContent("us_apply_graduate_pre");
        productItemBean2.setTitle("申请准备");
        productItemBean2.setPicUrl(R.drawable.us_apply_yan_pre);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_USA_apply_graduate_3");
        productItemBean3.setContent("us_apply_graduate_faq");
        productItemBean3.setTitle("申请FAQ");
        productItemBean3.setPicUrl(R.drawable.us_apply_yan_faq);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_USA_apply_graduate_4");
        productItemBean4.setContent("us_apply_graduate_us");
        productItemBean4.setTitle("赴美读研究生");
        productItemBean4.setPicUrl(R.drawable.us_apply_yan_us);
        list.add(productItemBean4);
        return list;
    }

    /**
     * Six pre-departure entries, ready_1 to ready_6. The literal content strings equal the XQZB
     * constant values that getFileNameById returns for the same ids.
     */
    public static ArrayList<ProductItemBean> getAboardUSReadyList(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_USA_ready_1");
        productItemBean1.setContent("us_xqzb_service");
        productItemBean1.setTitle("保险服务");
        productItemBean1.setPicUrl(R.drawable.ready_service);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_USA_ready_2");
        productItemBean2.setContent("us_xqzb_tuition");
        productItemBean2.setTitle("学费分期");
        productItemBean2.setPicUrl(R.drawable.ready_tuition);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_USA_ready_3");
        productItemBean3.setContent("us_xqzb_bag");
        productItemBean3.setTitle("行李准备");
        productItemBean3.setPicUrl(R.drawable.ready_bag);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_USA_ready_4");
        productItemBean4.setContent("us_xqzb_ticket");
        productItemBean4.setTitle("机票服务");
        productItemBean4.setPicUrl(R.drawable.ready_ticket);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_USA_ready_5");
        productItemBean5.setContent("us_xqzb_plane");
        productItemBean5.setTitle("接机住宿");
        productItemBean5.setPicUrl(R.drawable.ready_plane);
        list.add(productItemBean5);

        ProductItemBean productItemBean6 = new ProductItemBean();
        productItemBean6.setId("abroad_study_strategy_USA_ready_6");
        productItemBean6.setContent("us_xqzb_coach");
        productItemBean6.setTitle("海外学术辅导");
        productItemBean6.setPicUrl(R.drawable.ready_coach);
        list.add(productItemBean6);

        return list;
    }


    /**
     * One-entry list for the Singapore overview. The content literal equals
     * ASSET_NAME_XJPGK_XJPGK.
     */
    public static ArrayList<ProductItemBean> getAbrodStudyXjpStrategyData1(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_xjpgk");
        productItemBean1.setContent("xjpgk_xjpgk");
        productItemBean1.setTitle("新加坡概况");
        productItemBean1.setPicUrl(R.drawable.img_xjp_xjpgl);
        list.add(productItemBean1);
        return list;
    }

    /**
     * Declared to return List, although it builds an ArrayList. Code holding the result through
     * this type cannot rely on ArrayList-only methods without a cast.
     */
    public static List<ProductItemBean> getAbroadStudyXjpStrategyData2(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("xjp_strategy_cgqzb_xl");
        productItemBean1.setContent("cgqzb_xl");
        productItemBean1.setTitle("行李");
        productItemBean1.setPicUrl(R.drawable.img_cgqzb_xl);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("xjp_strategy_cgqzb_zj");
        productItemBean2.setContent("cgqzb_zj");
        productItemBean2.setTitle("证件");
        productItemBean2.setPicUrl(R.drawable.img_cgqzb_zj);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("xjp_strategy_cgqzb_zs");
        productItemBean3.setContent("cgqzb_zs");
        productItemBean3.setTitle("住宿");
        productItemBean3.setPicUrl(R.drawable.img_cgqzb_zs);
        list.add(productItemBean3);

        // List order is the add order, xl, zj, zs, zjin, ts. The numbers in the variable names do
        // not set positions, so bean5 comes fourth and bean4 fifth.
        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("xjp_strategy_cgqzb_zjin");
        productItemBean5.setContent("cgqzb_zjin");
        productItemBean5.setTitle("资金");
        productItemBean5.setPicUrl(R.drawable.img_cgqzb_zjin);
        list.add(productItemBean5);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("xjp_strategy_cgqzb_ts");
        productItemBean4.setContent("cgqzb_ts");
        productItemBean4.setTitle("通讯");
        productItemBean4.setPicUrl(R.drawable.img_cgqzb_ts);
        list.add(productItemBean4);

        return list;
    }

    /**
     * One-entry list. Its content literal equals the value of ASSET_NAME_CRJWT_WT.
     */
    public static List<ProductItemBean> getAbroadStudyXjpStrategyData3(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("xjp_strategy_crjwt");
        productItemBean1.setContent("crjwt_wt");
        productItemBean1.setTitle("出入境需要注意的问题");
        productItemBean1.setPicUrl(R.drawable.img_xjp_crjwt);
        list.add(productItemBean1);
        return list;
    }
    /**
     * Eight living-guide entries. The list opens with the shp_ts entry and ends with shp_zysx. As
     * in Data2, position is the add order, not the variable suffix.
     */
    public static List<ProductItemBean> getAbroadStudyXjpStrategyData4(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("xjp_strategy_xjpshp0");
        productItemBean2.setContent("shp_ts");
        productItemBean2.setTitle("通讯篇");
        productItemBean2.setPicUrl(R.drawable.img_shp_tx);
        list.add(productItemBean2);

        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("xjp_strategy_xjpshp1");
        productItemBean1.setContent("shp_jt");
        productItemBean1.setTitle("交通篇");
        productItemBean1.setPicUrl(R.drawable.img_shp_jt);
        list.add(productItemBean1);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("xjp_strategy_xjpshp2");
        productItemBean3.setContent("shp_cf");
        productItemBean3.setTitle("吃饭篇");
        productItemBean3.setPicUrl(R.drawable.img_shp_cf);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("xjp_strategy_xjpshp3");
        productItemBean4.setContent("shp_gw");
        productItemBean4.setTitle("购物篇");
        productItemBean4.setPicUrl(R.drawable.img_shp_gw);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("xjp_strategy_xjpshp4");
        productItemBean5.setContent("shp_jp");
        productItemBean5.setTitle("机票篇");
        productItemBean5.setPicUrl(R.drawable.img_shp_jp);
        list.add(productItemBean5);

        ProductItemBean productItemBean6 = new ProductItemBean();
        productItemBean6.setId("xjp_strategy_xjpshp5");
        productItemBean6.setContent("shp_yj");
        productItemBean6.setTitle("邮寄篇");
        productItemBean6.setPicUrl(R.drawable.img_shp_yg);
        list.add(productItemBean6);

        ProductItemBean productItemBean7 = new ProductItemBean();
        productItemBean7.setId("xjp_strategy_xjpshp2");
        productItemBean7.setContent("shp_ylbx");
        productItemBean7.setTitle("医疗保险");
        productItemBean7.setPicUrl(R.drawable.img_shp_ylbx);
        list.add(productItemBean7);

        ProductItemBean productItemBean8 = new ProductItemBean();
        productItemBean8.setId("xjp_strategy_xjpshp7");
        productItemBean8.setContent("shp_zysx");
        productItemBean8.setTitle("注意事项");
        productItemBean8.setPicUrl(R.drawable.img_shp_zysx);
        list.add(productItemBean8);
        return list;
    }


    /**
     * One-entry list. Its content literal equals ASSET_NAME_XJP_YHFD.
     */
    public static List<ProductItemBean> getAbroadStudyXjpStrategyData5(){
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("xjp_strategy_zgyf_xjpwd");
        productItemBean1.setContent("xjp_yhfd");
        productItemBean1.setTitle("中国银行新加坡分行网点");
        productItemBean1.setPicUrl(R.drawable.img_xjp_fhwd);
        list.add(productItemBean1);
        return list;
    }

    /**
     * Four US study entries. Their ids run american_1, _2, _3 and _5. Of these, getFileNameById
     * has a branch only for _5, which returns us_plan_job, the same string set here as its
     * content.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyStrategyData0() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_american_1");
        productItemBean1.setContent("mglx_lxks");
        productItemBean1.setTitle("留学考试");
        productItemBean1.setPicUrl(R.drawable.us_exam);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_american_2");
        productItemBean2.setContent("mglx_lxsq");
        productItemBean2.setTitle("留学申请");
        productItemBean2.setPicUrl(R.drawable.us_apply);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_american_3");
        productItemBean3.setContent("mglx_xqzb");
        productItemBean3.setTitle("行前准备");
        productItemBean3.setPicUrl(R.drawable.us_pre);
        list.add(productItemBean3);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_american_5");
        productItemBean5.setContent("us_plan_job");
        productItemBean5.setTitle("职业规划");
        productItemBean5.setPicUrl(R.drawable.us_career_plan);
        list.add(productItemBean5);

        return list;
    }

    /**
     * Five study-essentials entries. Their ids lxbd_1 to _5 resolve to keys equal to the literal
     * content strings set here.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyStrategyData1() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_lxbd_1");
        productItemBean1.setContent("lxbd_xqzb");
        productItemBean1.setTitle("行前准备");
        productItemBean1.setPicUrl(R.drawable.img_lxbd_xqzb);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_lxbd_2");
        productItemBean2.setContent("lxbd_zjkgl");
        productItemBean2.setTitle("卓隽卡攻略");
        productItemBean2.setPicUrl(R.drawable.img_lxbd_zjkgl);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_lxbd_3");
        productItemBean3.setContent("lxbd_xqbz");
        productItemBean3.setTitle("行前必做");
        productItemBean3.setPicUrl(R.drawable.img_lxbd_xqbz);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_lxbd_4");
        productItemBean4.setContent("lxbd_xxsqsj");
        productItemBean4.setTitle("学校申请时间");
        productItemBean4.setPicUrl(R.drawable.img_lxbd_xxsqsj);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_lxbd_5");
        productItemBean5.setContent("lxbd_hzdscl");
        productItemBean5.setTitle("护照丢失处理");
        productItemBean5.setPicUrl(R.drawable.img_lxbd_hzdscl);
        list.add(productItemBean5);

        return list;
    }

    /**
     * Thirteen country entries. All beans are built first and added at the end, so the add calls,
     * not the build order, fix each position.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyStrategyData2() {
        ArrayList<ProductItemBean> list = new ArrayList<>();

        ProductItemBean pb = new ProductItemBean();
        // Id country_0 has no getFileNameById branch, which returns an empty string for it. The
        // content key cglx_xjp is set directly.
        pb.setId("abroad_study_strategy_country_0");
        pb.setContent("cglx_xjp");
        pb.setTitle("新加坡");
        pb.setPicUrl(R.drawable.img_xinjiapo);

        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_country_1");
        productItemBean1.setContent("cglx_mg");
        productItemBean1.setTitle("美国");
        productItemBean1.setPicUrl(R.drawable.img_meiguo);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_country_2");
        productItemBean2.setContent("cglx_jnd");
        productItemBean2.setTitle("加拿大");
        productItemBean2.setPicUrl(R.drawable.img_jianada);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_country_3");
        productItemBean3.setContent("cglx_rb");
        productItemBean3.setTitle("日本");
        productItemBean3.setPicUrl(R.drawable.img_riben);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_country_4");
        productItemBean4.setContent("cglx_adly");
        productItemBean4.setTitle("澳大利亚");
        productItemBean4.setPicUrl(R.drawable.img_aodaliya);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_country_5");
        productItemBean5.setContent("cglx_yg");
        productItemBean5.setTitle("英国");
        productItemBean5.setPicUrl(R.drawable.img_yingguo);

        ProductItemBean productItemBean6 = new ProductItemBean();
        productItemBean6.setId("abroad_study_strategy_country_6");
        productItemBean6.setContent("cglx_fg");
        productItemBean6.setTitle("法国");
        productItemBean6.setPicUrl(R.drawable.img_faguo);

        ProductItemBean productItemBean7 = new ProductItemBean();
        productItemBean7.setId("abroad_study_strategy_country_7");
        productItemBean7.setContent("cglx_dg");
        productItemBean7.setTitle("德国");
        productItemBean7.setPicUrl(R.drawable.img_deguo);

        ProductItemBean productItemBean8 = new ProductItemBean();
        productItemBean8.setId("abroad_study_strategy_country_8");
        productItemBean8.setContent("cglx_ydl");
        productItemBean8.setTitle("意大利");
        productItemBean8.setPicUrl(R.drawable.img_yidali);

        ProductItemBean productItemBean9 = new ProductItemBean();
        productItemBean9.setId("abroad_study_strategy_country_9");
        productItemBean9.setContent("cglx_bls");
        productItemBean9.setTitle("比利时");
        productItemBean9.setPicUrl(R.drawable.img_bilishi);

        ProductItemBean productItemBean10 = new ProductItemBean();
        productItemBean10.setId("abroad_study_strategy_country_10");
        productItemBean10.setContent("cglx_hl");
        productItemBean10.setTitle("荷兰");
        productItemBean10.setPicUrl(R.drawable.img_helan);

        ProductItemBean productItemBean12 = new ProductItemBean();
        productItemBean12.setId("abroad_study_strategy_country_12");
        productItemBean12.setContent("cglx_lsb");
        productItemBean12.setTitle("卢森堡");
        productItemBean12.setPicUrl(R.drawable.img_lusenbao);

        ProductItemBean productItemBean13 = new ProductItemBean();
        productItemBean13.setId("abroad_study_strategy_country_13");
        productItemBean13.setContent("cglx_bl");
        productItemBean13.setTitle("波兰");
        productItemBean13.setPicUrl(R.drawable.img_bolan);

        // The Singapore entry goes first, then countries 1 to 10, 12 and 13 in that order.
        list.add(pb);
        list.add(productItemBean1);
        list.add(productItemBean2);
        list.add(productItemBean3);
        list.add(productItemBean4);
        list.add(productItemBean5);
        list.add(productItemBean6);
        list.add(productItemBean7);
        list.add(productItemBean8);
        list.add(productItemBean9);
        list.add(productItemBean10);
        list.add(productItemBean12);
        list.add(productItemBean13);
        return list;
    }

    /**
     * Four study-news entries. The id numbers follow the order added here, so xxdt_2 carries the
     * xzpd content.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyStrategyData3() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_xxdt_1");
        productItemBean1.setContent("xxdt_fm");
        productItemBean1.setTitle("赴美留学签证政策有变动");
        productItemBean1.setPicUrl(R.drawable.img_xxdt_fm);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_xxdt_2");
        productItemBean2.setContent("xxdt_xzpd");
        productItemBean2.setTitle("留学新政盘点");
        productItemBean2.setPicUrl(R.drawable.img_xxdt_xzpd);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_xxdt_3");
        productItemBean3.setContent("xxdt_mn");
        productItemBean3.setTitle("闽南师大与诺森比亚");
        productItemBean3.setPicUrl(R.drawable.img_xxdt_mn);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_xxdt_4");
        productItemBean4.setContent("xxdt_gl");
        productItemBean4.setTitle("格林威治大学招生简章");
        productItemBean4.setPicUrl(R.drawable.img_xxdt_gl);
        list.add(productItemBean4);

        return list;
    }

    /**
     * Six study-tip entries, ids jyts_1 to jyts_6. Each carries the literal content equal to the
     * constant getFileNameById returns for that id.
     */
    public static ArrayList<ProductItemBean> getAbroadStudyStrategyData4() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_jyts_1");
        productItemBean2.setContent("jyts_shxcs");
        productItemBean2.setTitle("英国留学20例生活小常识");
        productItemBean2.setPicUrl(R.drawable.img_jyts_shxcs);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_jyts_2");
        productItemBean3.setContent("jyts_lxp");
        productItemBean3.setTitle("四通八达---留学篇");
        productItemBean3.setPicUrl(R.drawable.img_jyts_lxp);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_jyts_3");
        productItemBean4.setContent("jyts_faq");
        productItemBean4.setTitle("出国留学FAQ");
        productItemBean4.setPicUrl(R.drawable.img_jyts_faq);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_jyts_4");
        productItemBean5.setContent("jyts_djxts");
        productItemBean5.setTitle("抵境小贴士");
        productItemBean5.setPicUrl(R.drawable.img_jyts_djxts);
        list.add(productItemBean5);

        ProductItemBean productItemBean6 = new ProductItemBean();
        productItemBean6.setId("abroad_study_strategy_jyts_5");
        productItemBean6.setContent("jyts_smlck");
        productItemBean6.setTitle("四门理财课");
        productItemBean6.setPicUrl(R.drawable.img_jyts_smlck);
        list.add(productItemBean6);

        ProductItemBean productItemBean7 = new ProductItemBean();
        productItemBean7.setId("abroad_study_strategy_jyts_6");
        productItemBean7.setContent("jyts_lxhc");
        productItemBean7.setTitle("出国留学的好处");
        productItemBean7.setPicUrl(R.drawable.img_jyts_lxhc);
        list.add(productItemBean7);
        return list;
    }

    /**
     * Six business-travel guide entries. The first id uses the abroad_tourism_ prefix and the
     * other five use abroad_study_. Content is set from literals equal to the GJLXBD constants.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismStrategyData1() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean pb = new ProductItemBean();
        pb.setId("abroad_tourism_strategy_gjlxbd_1");
        pb.setContent("gjlxbd_one");
        pb.setTitle("国际商旅跨境攻略");
        pb.setPicUrl(R.drawable.img_gjslbd_kjgl);
        list.add(pb);

        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_study_strategy_gjlxbd_2");
        productItemBean1.setContent("gjlxbd_two");
        productItemBean1.setTitle("行前准备与出境入境");
        productItemBean1.setPicUrl(R.drawable.img_gjslbd_cjrj);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_study_strategy_gjlxbd_3");
        productItemBean2.setContent("gjlxbd_three");
        productItemBean2.setTitle("在外居留与申办证件");
        productItemBean2.setPicUrl(R.drawable.img_gjslbd_jlbz);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_study_strategy_gjlxbd_4");
        productItemBean3.setContent("gjlxbd_four");
        productItemBean3.setTitle("安全使用与特别提示");
        productItemBean3.setPicUrl(R.drawable.img_gjslbd_tbts);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_study_strategy_gjlxbd_5");
        productItemBean4.setContent("gjlxbd_five");
        productItemBean4.setTitle("信用卡防盗刷");
        productItemBean4.setPicUrl(R.drawable.img_gjslbd_fds);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_study_strategy_gjlxbd_6");
        productItemBean5.setContent("gjlxbd_six");
        productItemBean5.setTitle("旅行时护照丢失处理");
        productItemBean5.setPicUrl(R.drawable.img_gjslbd_hzds);
        list.add(productItemBean5);
        return list;
    }

    /**
     * Five travel-guide entries. The ids lxgl_1 to _5 resolve to keys equal to each entry's
     * literal content.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismStrategyData2() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_tourism_strategy_lxgl_1");
        productItemBean1.setContent("lxgl_one");
        productItemBean1.setTitle("亚洲最佳旅游时间");
        productItemBean1.setPicUrl(R.drawable.img_lxgl_1);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_tourism_strategy_lxgl_2");
        productItemBean2.setContent("lxgl_two");
        productItemBean2.setTitle("感受英国优雅");
        productItemBean2.setPicUrl(R.drawable.img_lxgl_2);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_tourism_strategy_lxgl_3");
        productItemBean3.setContent("lxgl_three");
        productItemBean3.setTitle("香港扫货必备");
        productItemBean3.setPicUrl(R.drawable.img_lxgl_3);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_tourism_strategy_lxgl_4");
        productItemBean4.setContent("lxgl_four");
        productItemBean4.setTitle("韩国旅游购物");
        productItemBean4.setPicUrl(R.drawable.img_lxgl_4);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_tourism_strategy_lxgl_5");
        productItemBean5.setContent("lxgl_five");
        productItemBean5.setTitle("比国内游还便宜");
        productItemBean5.setPicUrl(R.drawable.img_lxgl_5);
        list.add(productItemBean5);

        return list;
    }

    /**
     * Five tourism-tip entries, ids jyts_1 to _5 under the tourism prefix, each carrying the
     * matching jyts_one to jyts_five content.
     */
    public static ArrayList<ProductItemBean> getAbroadTourismStrategyData3() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_tourism_strategy_jyts_1");
        productItemBean1.setContent("jyts_one");
        productItemBean1.setTitle("四通八达---旅游篇");
        productItemBean1.setPicUrl(R.drawable.img_jyts_1);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_tourism_strategy_jyts_2");
        productItemBean2.setContent("jyts_two");
        productItemBean2.setTitle("全球紧急电话");
        productItemBean2.setPicUrl(R.drawable.img_jyts_2);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_tourism_strategy_jyts_3");
        productItemBean3.setContent("jyts_three");
        productItemBean3.setTitle("境外用卡贴士");
        productItemBean3.setPicUrl(R.drawable.img_jyts_3);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_tourism_strategy_jyts_4");
        productItemBean4.setContent("jyts_four");
        productItemBean4.setTitle("境外用卡Q&A");
        productItemBean4.setPicUrl(R.drawable.img_jyts_4);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_tourism_strategy_jyts_5");
        productItemBean5.setContent("jyts_five");
        productItemBean5.setTitle("全球天气预报网站");
        productItemBean5.setPicUrl(R.drawable.img_jyts_5);
        list.add(productItemBean5);

        return list;
    }
    /**
     * One-entry list for the investment-immigration guide, content tzym_bdgl.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantStrategyData1() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_immigrant_strategy_tzym_bdgl_1");
        productItemBean1.setContent("tzym_bdgl");
        productItemBean1.setTitle("投资移民攻略");
        productItemBean1.setPicUrl(R.drawable.img_tzymbd_gl);
        list.add(productItemBean1);

        return list;
    }

    /**
     * Three destination entries, city_1 to city_3 for New Zealand, Canada and Australia, matching
     * the order in getFileNameById.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantStrategyData2() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_immigrant_strategy_tzym_city_1");
        productItemBean1.setContent("tzym_xxl");
        productItemBean1.setTitle("新西兰移民");
        productItemBean1.setPicUrl(R.drawable.img_ym_xxl);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_immigrant_strategy_tzym_city_2");
        productItemBean2.setContent("tzym_jnd");
        productItemBean2.setTitle("加拿大移民");
        productItemBean2.setPicUrl(R.drawable.img_ym_jnd);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_immigrant_strategy_tzym_city_3");
        productItemBean3.setContent("tzym_adly");
        productItemBean3.setTitle("澳大利亚移民");
        productItemBean3.setPicUrl(R.drawable.img_ym_adly);
        list.add(productItemBean3);

        return list;
    }

    /**
     * Two immigration tip entries whose ids resolve to YMP and TXZJ.
     */
    public static ArrayList<ProductItemBean> getAbroadImmigrantStrategyData3() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_immigrant_strategy_tzymtips_1");
        productItemBean1.setContent("tzym_ymp");
        productItemBean1.setTitle("四通八达---移民篇");
        productItemBean1.setPicUrl(R.drawable.img_tzym_ymp);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_immigrant_strategy_tzymtips_2");
        productItemBean2.setContent("tzym_txzj");
        productItemBean2.setTitle("挑选移民中介");
        productItemBean2.setPicUrl(R.drawable.img_tzym_txzj);
        list.add(productItemBean2);

        return list;
    }

    /**
     * One-entry list for the cross-border work guide, content wpgz_kjgl.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkStrategyData1() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_work_strategy_wpgzkjgl_1");
        productItemBean1.setContent("wpgz_kjgl");
        productItemBean1.setTitle("外派工作跨境攻略");
        productItemBean1.setPicUrl(R.drawable.img_wpgz_1);
        list.add(productItemBean1);
        return list;
    }

    /**
     * Seven city entries. The ids city_1 to city_7 and the picture suffixes follow the same order
     * as the WPGZ city constants.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkStrategyData2() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_work_strategy_city_1");
        productItemBean1.setContent("wpgz_niuyue");
        productItemBean1.setTitle("纽约攻略");
        productItemBean1.setPicUrl(R.drawable.img_wpgz_city_1);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_work_strategy_city_2");
        productItemBean2.setContent("wpgz_xini");
        productItemBean2.setTitle("悉尼攻略");
        productItemBean2.setPicUrl(R.drawable.img_wpgz_city_2);
        list.add(productItemBean2);

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("abroad_work_strategy_city_3");
        productItemBean3.setContent("wpgz_bali");
        productItemBean3.setTitle("巴黎攻略");
        productItemBean3.setPicUrl(R.drawable.img_wpgz_city_3);
        list.add(productItemBean3);

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("abroad_work_strategy_city_4");
        productItemBean4.setContent("wpgz_yidali");
        productItemBean4.setTitle("意大利攻略");
        productItemBean4.setPicUrl(R.drawable.img_wpgz_city_4);
        list.add(productItemBean4);

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("abroad_work_strategy_city_5");
        productItemBean5.setContent("wpgz_dongjing");
        productItemBean5.setTitle("东京攻略");
        productItemBean5.setPicUrl(R.drawable.img_wpgz_city_5);
        list.add(productItemBean5);

        ProductItemBean productItemBean6 = new ProductItemBean();
        productItemBean6.setId("abroad_work_strategy_city_6");
        productItemBean6.setContent("wpgz_luoshanji");
        productItemBean6.setTitle("洛杉矶攻略");
        productItemBean6.setPicUrl(R.drawable.img_wpgz_city_6);
        list.add(productItemBean6);

        ProductItemBean productItemBean7 = new ProductItemBean();
        productItemBean7.setId("abroad_work_strategy_city_7");
        productItemBean7.setContent("wpgz_lundun");
        productItemBean7.setTitle("伦敦攻略");
        productItemBean7.setPicUrl(R.drawable.img_wpgz_city_7);
        list.add(productItemBean7);

        return list;
    }

    /**
     * Two work tip entries with ids jyts_1 and jyts_2 under the work prefix.
     */
    public static ArrayList<ProductItemBean> getAbroadWorkStrategyData3() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("abroad_work_strategy_jyts_1");
        productItemBean1.setContent("wpgz_gzp");
        productItemBean1.setTitle("四通八达---工作篇");
        productItemBean1.setPicUrl(R.drawable.img_wpgz_jyts_1);
        list.add(productItemBean1);

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("abroad_work_strategy_jyts_2");
        productItemBean2.setContent("wpgz_czly");
        productItemBean2.setTitle("西方餐桌礼仪");
        productItemBean2.setPicUrl(R.drawable.img_wpgz_jyts_2);
        list.add(productItemBean2);

        return list;
    }

    /**
     * Builds and returns a new list, whatever the set prefix suggests. Its four beans get only an
     * id and a title, with no content or picture, and are added in id order 1 to 4.
     */
    public static ArrayList<ProductItemBean> setStrategyData3() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setId("aborad_strategy_prepare_1");
        productItemBean.setTitle("行前准备");

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("aborad_strategy_prepare_2");
        productItemBean2.setTitle("行前准备所需的金融服务");

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("aborad_strategy_prepare_3");
        productItemBean3.setTitle("出国留学问答");

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("aborad_strategy_prepare_4");
        productItemBean4.setTitle("抵境小贴士");

        list.add(productItemBean);
        list.add(productItemBean2);
        list.add(productItemBean3);
        list.add(productItemBean4);
        return list;
    }

    /**
     * Two beans with id and title only, added in id order.
     */
    public static ArrayList<ProductItemBean> setStrategyData4() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setId("aborad_strategy_back_1");
        productItemBean.setTitle("回国前注意事项");

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("aborad_strategy_back_2");
        productItemBean2.setTitle("毕业回国时所需的金融服务");

        list.add(productItemBean);
        list.add(productItemBean2);
        return list;
    }

    /**
     * Six question entries with ids AbordWork1 to AbordWork6 and titles only. The variable named
     * productItemBean comes first, so position 0 holds AbordWork1.
     */
    public static ArrayList<ProductItemBean> setStrategyData6() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setId("AbordWork1");
        productItemBean.setTitle("如何选择外派公司？");

        ProductItemBean productItemBean1 = new ProductItemBean();
        productItemBean1.setId("AbordWork2");
        productItemBean1.setTitle("报名前应该了解哪些情况？");

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setId("AbordWork3");
        productItemBean2.setTitle("出国前需要支付哪些费用？");

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setId("AbordWork4");
        productItemBean3.setTitle("在与经营公司和雇主签订合同时应该注意哪些问题？");

        ProductItemBean productItemBean4 = new ProductItemBean();
        productItemBean4.setId("AbordWork5");
        productItemBean4.setTitle("出国手续都包括哪些？如何办理？");

        ProductItemBean productItemBean5 = new ProductItemBean();
        productItemBean5.setId("AbordWork6");
        productItemBean5.setTitle("在外工作遇到困难怎么办？");

        list.add(productItemBean);
        list.add(productItemBean1);
        list.add(productItemBean2);
        list.add(productItemBean3);
        list.add(productItemBean4);
        list.add(productItemBean5);
        return list;
    }

    /**
     * Three title-only beans. No id is set, so any code keying on id sees the bean's default.
     */
    public static ArrayList<ProductItemBean> setStrategyData7() {
        ArrayList<ProductItemBean> list = new ArrayList<>();
        ProductItemBean productItemBean = new ProductItemBean();
        productItemBean.setTitle("出国前");

        ProductItemBean productItemBean2 = new ProductItemBean();
        productItemBean2.setTitle("出国期间");

        ProductItemBean productItemBean3 = new ProductItemBean();
        productItemBean3.setTitle("回国以后");

        list.add(productItemBean);
        list.add(productItemBean2);
        list.add(productItemBean3);
        return list;
    }

    /**
     * Eighteen currencies, USD to SEK, each with a flag from gq_0 to gq_17 in the same order as
     * the flags map and a separate bill drawable.
     */
    public static ArrayList<CountryBean> getBillList() {
        ArrayList<CountryBean> list = new ArrayList<>();
        CountryBean cb = new CountryBean();
        cb.setBillCn("美元");
        cb.setBillEn("USD");
        cb.setFlag(R.drawable.gq_0);
        cb.setBillFlag(R.drawable.my);

        CountryBean cb1 = new CountryBean();
        cb1.setBillCn("欧元");
        cb1.setBillEn("EUR");
        cb1.setFlag(R.drawable.gq_1);
        cb1.setBillFlag(R.drawable.oy);

        CountryBean cb2 = new CountryBean();
        cb2.setBillCn("日元");
        cb2.setBillEn("JPY");
        cb2.setFlag(R.drawable.gq_2);
        cb2.setBillFlag(R.drawable.ry);

        CountryBean cb3 = new CountryBean();
        cb3.setBillCn("港币");
        cb3.setBillEn("HKD");
        cb3.setFlag(R.drawable.gq_3);
        cb3.setBillFlag(R.drawable.gb);

        CountryBean cb4 = new CountryBean();
        cb4.setBillCn("英镑");
        cb4.setBillEn("GBP");
        cb4.setFlag(R.drawable.gq_4);
        cb4.setBillFlag(R.drawable.yb);

        CountryBean cb5 = new CountryBean();
        cb5.setBillCn("瑞士法郎");
        cb5.setBillEn("CHF");
        cb5.setFlag(R.drawable.gq_5);
        cb5.setBillFlag(R.drawable.rsfl);

        CountryBean cb6 = new CountryBean();
        cb6.setBillCn("加拿大元");
        cb6.setBillEn("CAD");
        cb6.setFlag(R.drawable.gq_6);
        cb6.setBillFlag(R.drawable.jndy);

        CountryBean cb7 = new CountryBean();
        cb7.setBillCn("新加坡元");
        cb7.setBillEn("SGD");
        cb7.setFlag(R.drawable.gq_7);
        cb7.setBillFlag(R.drawable.xjpy);

        CountryBean cb8 = new CountryBean();
        cb8.setBillCn("澳大利亚元");
        cb8.setBillEn("AUD");
        cb8.setFlag(R.drawable.gq_8);
        cb8.setBillFlag(R.drawable.adlyy);

        CountryBean cb9 = new CountryBean();
        cb9.setBillCn("韩元");
        cb9.setBillEn("KRW");
        cb9.setFlag(R.drawable.gq_9);
        cb9.setBillFlag(R.drawable.hy);

        CountryBean cb10 = new CountryBean();
        cb10.setBillCn("澳门元");
        cb10.setBillEn("MOP");
        cb10.setFlag(R.drawable.gq_10);
        cb10.setBillFlag(R.drawable.amy);

        CountryBean cb11 = new CountryBean();
        cb11.setBillCn("泰国铢");
        cb11.setBillEn("THB");
        cb11.setFlag(R.drawable.gq_11);
        cb11.setBillFlag(R.drawable.tgz);

        CountryBean cb12 = new CountryBean();
        cb12.setBillCn("卢布");
        cb12.setBillEn("RUB");
        cb12.setFlag(R.drawable.gq_12);
        cb12.setBillFlag(R.drawable.lb);

        CountryBean cb13 = new CountryBean();
        cb13.setBillCn("新西兰元");
        cb13.setBillEn("NZD");
        cb13.setFlag(R.drawable.gq_13);
        cb13.setBillFlag(R.drawable.xxly);

        CountryBean cb14 = new CountryBean();
        cb14.setBillCn("菲律宾比索");
        cb14.setBillEn("PHP");
        cb14.setFlag(R.drawable.gq_14);
        cb14.setBillFlag(R.drawable.flbs);

        CountryBean cb15 = new CountryBean();
        cb15.setBillCn("丹麦克朗");
        cb15.setBillEn("DKK");
        cb15.setFlag(R.drawable.gq_15);
        cb15.setBillFlag(R.drawable.dmkl);

        CountryBean cb16 = new CountryBean();
        cb16.setBillCn("挪威克朗");
        cb16.setBillEn("NOK");
        cb16.setFlag(R.drawable.gq_16);
        cb16.setBillFlag(R.drawable.nwkl);

        CountryBean cb17 = new CountryBean();
        cb17.setBillCn("瑞典克朗");
        cb17.setBillEn("SEK");
        cb17.setFlag(R.drawable.gq_17);
        cb17.setBillFlag(R.drawable.rdkl);

        // Add order equals the variable order, so position n holds the currency whose flag is
        // gq_n, e.g. position 6 is CAD with gq_6.
        list.add(cb);
        list.add(cb1);
        list.add(cb2);
        list.add(cb3);
        list.add(cb4);
        list.add(cb5);
        list.add(cb6);
        list.add(cb7);
        list.add(cb8);
        list.add(cb9);
        list.add(cb10);
        list.add(cb11);
        list.add(cb12);
        list.add(cb13);
        list.add(cb14);
        list.add(cb15);
        list.add(cb16);
        list.add(cb17);
        return list;
    }

    /**
     * Twenty-two currencies, including the four that getBillList lacks (IDR, TWD, MYR, BRL).
     * Variable numbers do not give positions. The add order below sets them.
     */
    public static ArrayList<CountryBean> getForeginBillList() {
        ArrayList<CountryBean> billList = new ArrayList<CountryBean>();
        CountryBean cb1 = new CountryBean();
        cb1.setBillCn("美元");
        cb1.setBillEn("USD");
        cb1.setFlag(R.drawable.gq_0);
        cb1.setBillFlag(R.drawable.my);
        CountryBean cb2 = new CountryBean();
        cb2.setBillCn("澳大利亚元");
        cb2.setBillEn("AUD");
        cb2.setFlag(R.drawable.gq_8);
        cb2.setBillFlag(R.drawable.adlyy);
        CountryBean cb3 = new CountryBean();
        cb3.setBillCn("加拿大元");
        cb3.setBillEn("CAD");
        cb3.setFlag(R.drawable.gq_6);
        cb3.setBillFlag(R.drawable.jndy);
        CountryBean cb4 = new CountryBean();
        cb4.setBillCn("瑞士法郎");
        cb4.setBillEn("CHF");
        cb4.setFlag(R.drawable.gq_5);
        cb4.setBillFlag(R.drawable.rsfl);
        CountryBean cb5 = new CountryBean();
        cb5.setBillCn("丹麦克朗");
        cb5.setBillEn("DKK");
        cb5.setFlag(R.drawable.gq_15);
        cb5.setBillFlag(R.drawable.dmkl);
        CountryBean cb6 = new CountryBean();
        cb6.setBillCn("欧元");
        cb6.setBillEn("EUR");
        cb6.setFlag(R.drawable.gq_1);
        cb6.setBillFlag(R.drawable.oy);
        CountryBean cb7 = new CountryBean();
        cb7.setBillCn("英镑");
        cb7.setBillEn("GBP");
        cb7.setFlag(R.drawable.gq_4);
        cb7.setBillFlag(R.drawable.yb);
        CountryBean cb8 = new CountryBean();
        cb8.setBillCn("港币");
        cb8.setBillEn("HKD");
        cb8.setFlag(R.drawable.gq_3);
        cb8.setBillFlag(R.drawable.gb);
        CountryBean cb9 = new CountryBean();
        cb9.setBillCn("印尼卢比");
        cb9.setBillEn("IDR");
        cb9.setFlag(R.drawable.gq_21);
        cb9.setBillFlag(R.drawable.ynlb);
        CountryBean cb10 = new CountryBean();
        cb10.setBillCn("日元");
        cb10.setBillEn("JPY");
        cb10.setFlag(R.drawable.gq_2);
        cb10.setBillFlag(R.drawable.ry);
        CountryBean cb11 = new CountryBean();
        cb11.setBillCn("韩国元");
        cb11.setBillEn("KRW");
        cb11.setBillFlag(R.drawable.hy);
        cb11.setFlag(R.drawable.gq_9);
        CountryBean cb12 = new CountryBean();
        cb12.setBillCn("澳门元");
        cb12.setBillEn("MOP");
        cb12.setFlag(R.drawable.gq_10);
        cb12.setBillFlag(R.drawable.amy);
        CountryBean cb13 = new CountryBean();
        cb13.setBillCn("挪威克朗");
        cb13.setBillEn("NOK");
        cb13.setFlag(R.drawable.gq_16);
        cb13.setBillFlag(R.drawable.nwkl);
        CountryBean cb14 = new CountryBean();
        cb14.setBillCn("新西兰元");
        cb14.setBillEn("NZD");
        cb14.setFlag(R.drawable.gq_13);
        cb14.setBillFlag(R.drawable.xxly);
        CountryBean cb15 = new CountryBean();
        cb15.setBillCn("菲律宾比索");
        cb15.setBillEn("PHP");
        cb15.setFlag(R.drawable.gq_14);
        cb15.setBillFlag(R.drawable.flbs);
        CountryBean cb16 = new CountryBean();
        cb16.setBillCn("卢布");
        cb16.setBillEn("RUB");
        cb16.setFlag(R.drawable.gq_12);
        cb16.setBillFlag(R.drawable.lb);
        CountryBean cb17 = new CountryBean();
        cb17.setBillCn("瑞典克朗");
        cb17.setBillEn("SEK");
        cb17.setFlag(R.drawable.gq_17);
        cb17.setBillFlag(R.drawable.rdkl);
        CountryBean cb18 = new CountryBean();
        cb18.setBillCn("新加坡元");
        cb18.setBillEn("SGD");
        cb18.setFlag(R.drawable.gq_7);
        cb18.setBillFlag(R.drawable.xjpy);
        CountryBean cb19 = new CountryBean();
        cb19.setBillCn("泰国铢");
        cb19.setBillEn("THB");
        cb19.setFlag(R.drawable.gq_11);
        cb19.setBillFlag(R.drawable.tgz);
        CountryBean cb20 = new CountryBean();
        cb20.setBillCn("新台币");
        cb20.setBillEn("TWD");
        cb20.setFlag(R.drawable.gq_20);
        cb20.setBillFlag(R.drawable.twy);
        CountryBean cb21 = new CountryBean();
        cb21.setBillCn("林吉特");
        cb21.setBillEn("MYR");
        cb21.setFlag(R.drawable.gq_19);
        cb21.setBillFlag(R.drawable.mlxy);
        CountryBean cb22 = new CountryBean();
        cb22.setBillCn("巴西里亚尔");
        cb22.setBillEn("BRL");
        cb22.setFlag(R.drawable.gq_18);
        cb22.setBillFlag(R.drawable.bxly);
        // BRL and MYR are added first, then USD through TWD in variable order. So position 0 is
        // BRL, position 2 is USD and the last, position 21, is TWD.
        billList.add(cb22);
        billList.add(cb21);
        billList.add(cb1);
        billList.add(cb2);
        billList.add(cb3);
        billList.add(cb4);
        billList.add(cb5);
        billList.add(cb6);
        billList.add(cb7);
        billList.add(cb8);
        billList.add(cb9);
        billList.add(cb10);
        billList.add(cb11);
        billList.add(cb12);
        billList.add(cb13);
        billList.add(cb14);
        billList.add(cb15);
        billList.add(cb16);
        billList.add(cb17);
        billList.add(cb18);
        billList.add(cb19);
        billList.add(cb20);
        return billList;
    }

    /**
     * Three entries with only a Chinese name and a bill drawable. No currency code or flag is set,
     * unlike the bill lists.
     */
    public static ArrayList<CountryBean> getEmbassyList() {
        ArrayList<CountryBean> list = new ArrayList<>();
        CountryBean countryBean = new CountryBean();
        countryBean.setBillCn("加纳");
        countryBean.setBillFlag(R.drawable.fee_jn);

        CountryBean countryBean1 = new CountryBean();
        countryBean1.setBillCn("尼日利亚");
        countryBean1.setBillFlag(R.drawable.fee_nrly);

        CountryBean countryBean2 = new CountryBean();
        countryBean2.setBillCn("墨西哥");
        countryBean2.setBillFlag(R.drawable.fee_mxg);

        list.add(countryBean);
        list.add(countryBean1);
        list.add(countryBean2);
        return list;
    }

    /**
     * Builds the deposit-certificate form rows. accountType equal to 3 picks the certificate-number hint
     * for the first row, and any other value picks the passbook-number hint.
     */
    public static List<EditDepositAccountBean> getEditDepositAccounts(Context context,int accountType){
        // Context is dereferenced for every label and hint, so a null context throws before any
        // row is built.
        List<EditDepositAccountBean> list = new ArrayList<>();
        // The ternary runs before any bean is built, so accountType only affects the first row's
        // hint. Passing 3 gives the first string and any other value, including 0, gives the
        // second.
        String tempHint = accountType ==3 ? context.getString(R.string.deposit_certify_activity_add_account_hint_qingshurucundanzhanghao):
                context.getString(R.string.deposit_certify_activity_add_account_hint_qingshurucunzhezhanghao);

        EditDepositAccountBean editDepositAccountBean = new EditDepositAccountBean(
                context.getString(R.string.deposit_certify_activity_add_account_text_zhanghao),tempHint);
        // Types 0 to 5 are assigned in the order the rows appear in the returned list, so a row's
        // type equals its index.
        editDepositAccountBean.setType(0);

        EditDepositAccountBean editDepositAccountBean1 = new EditDepositAccountBean(
                context.getString(R.string.deposit_certify_activity_add_account_text_cehao),context.
                getString(R.string.deposit_certify_activity_add_account_hint_qingshurucehao));
        editDepositAccountBean1.setType(1);


        EditDepositAccountBean editDepositAccountBean2 = new EditDepositAccountBean(
                context.getString(R.string.deposit_certify_activity_add_account_text_xuhao),context.
                getString(R.string.deposit_certify_activity_add_account_hint_qingshuruxuhao));
        editDepositAccountBean2.setType(2);

        EditDepositAccountBean editDepositAccountBean3 = new EditDepositAccountBean(
                context.getString(R.string.deposit_certify_activity_add_account_text_bizhong),context.
                getString(R.string.deposit_certify_activity_add_account_hint_qingxuanzebizhong));
        editDepositAccountBean3.setType(3);

        // The fee row is given an empty string as its hint rather than a resource string, and type
        // 4.
        EditDepositAccountBean editDepositAccountBean6 = new EditDepositAccountBean(context.getString(R.string.string_fee_bill),"");
        editDepositAccountBean6.setType(4);

        EditDepositAccountBean editDepositAccountBean4 = new EditDepositAccountBean(
                context.getString(R.string.deposit_certify_activity_add_account_text_jine),context.
                getString(R.string.deposit_certify_activity_add_account_hint_qingshurujine));
        editDepositAccountBean4.setType(5);

        // Added so the list reads types 0, 1, 2, 3, 4, 5. The variable named ...Bean6 goes fifth
        // and ...Bean4 sixth, so the numbers in the names do not match positions.
        list.add(editDepositAccountBean);
        list.add(editDepositAccountBean1);
        list.add(editDepositAccountBean2);
        list.add(editDepositAccountBean3);
        list.add(editDepositAccountBean6);
        list.add(editDepositAccountBean4);

        return list;
    }

    /**
     * Lazily built and then cached for the whole process. sourceList is rebuilt when
     * getSourceList is called with a different textType. usesList is never reset.
     */
    private static ArrayList<SourceOrUseModel> sourceList;
    /**
     * Holds the textType the cached sourceList was built for, null included. getSourceList
     * compares against it with equals.
     */
    private static String sourceListType;
    /**
     * Filled on the first call to getUsesList. The same instance is returned on every later call.
     */
    private static ArrayList<SourceOrUseModel> usesList;

    /**
     * The list is cached for the textType it was built with. A call with a different textType
     * rebuilds it. An unknown or null textType gives an empty list.
     */
    public static ArrayList<SourceOrUseModel> getSourceList(String textType) {
        // Returns the shared instance itself. Caller changes to it are seen by later callers that
        // pass the same textType.
        if (sourceList != null && textType != null && textType.equals(sourceListType)) {
            // Worked case: calls with 01 then 01 return the same list object, while 01, 02, 01
            // rebuild three times, because the cache holds one type at a time.
            return sourceList;
        } else {
            // Replaces the field with a new list. A list handed out earlier for another type keeps
            // its contents but is no longer the cached one.
            sourceList = new ArrayList<SourceOrUseModel>();
            // Stored before the list is filled, so a null textType is stored too. The null check
            // in the first condition then makes every null call rebuild.
            sourceListType = textType;
            // Type 01 yields nine entries, money_source_02 to _10, with codes 121 to 126 and 131
            // to 133. All share the same two trailing code strings.
            if ("01".equals(textType)) {
                sourceList.add(new SourceOrUseModel(R.string.money_source_02, "121", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_03, "122", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_04, "123", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_05, "124", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_06, "125", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_07, "126", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_08, "131", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_09, "132", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_10, "133", "01/02", "01/03/47/48/49"));
            }
            // Type 02 yields eight entries: the 01 set without money_source_08, code 131. The two
            // if blocks are independent, but a textType can match at most one of them.
            if ("02".equals(textType)) {
                sourceList.add(new SourceOrUseModel(R.string.money_source_02, "121", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_03, "122", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_04, "123", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_05, "124", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_06, "125", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_07, "126", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_09, "132", "01/02", "01/03/47/48/49"));
                sourceList.add(new SourceOrUseModel(R.string.money_source_10, "133", "01/02", "01/03/47/48/49"));
            }
            // Any textType other than 01 or 02 returns an empty list, which is still cached under
            // that type until a different type is requested.
            return sourceList;
        }
    }

    /**
     * Builds the twelve-entry uses list on first call and returns that same instance afterwards.
     * The list is never rebuilt, so changes a caller makes to it persist for all later callers.
     */
    public static ArrayList<SourceOrUseModel> getUsesList() {
        if (usesList != null) {
            return usesList;
        } else {
            usesList = new ArrayList<SourceOrUseModel>();
            usesList.add(new SourceOrUseModel(R.string.money_uses_02, "321", "01/02", "01/03/47/48/49"));
            // Codes 3221 to 3223 carry 01 in both trailing fields, while the other nine entries
            // carry 01/02 and 01/03/47/48/49. The values are passed to SourceOrUseModel exactly as
            // written.
            usesList.add(new SourceOrUseModel(R.string.money_uses_03, "3221", "01", "01"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_04, "3222", "01", "01"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_05, "3223", "01", "01"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_07, "3225", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_08, "323", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_09, "324", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_10, "325", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_11, "326", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_12, "331", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_13, "332", "01/02", "01/03/47/48/49"));
            usesList.add(new SourceOrUseModel(R.string.money_uses_14, "333", "01/02", "01/03/47/48/49"));
            return usesList;
        }
    }

}
