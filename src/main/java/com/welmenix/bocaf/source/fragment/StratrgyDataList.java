/*
 * Builds the fixed card lists for the strategy sections. getStrategyDataByTag maps a tag from 0 to
 * 8 onto one private builder and returns that builder's list. Each card is a BookrackListItemBean
 * with an id string, title and content string resources, a drawable and a detail list taken from
 * FormationOrgProductData. The static currList is shared by all callers: it holds the last list
 * handed out, and the next call clears it before choosing a builder.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrpiton 出国攻略
 */
public class StratrgyDataList {

    public static final String KEY_TAG = "select_tag";
    /**
     * Tag values accepted by getStrategyDataByTag, each mapped to one builder. LXKS, LXSQ and XQZB
     * select the exam, application and preparation lists built by the CglxUS methods.
     */
    public static final int CGLX = 0;
    public static final int GJSL = 1;
    public static final int WPGZ = 2;
    public static final int LHRS = 3;
    public static final int TZYM = 4;
    public static final int CGLX_XJP = 5;
    public static final int LXKS = 6;
    public static final int LXSQ = 7;
    public static final int XQZB = 8;


    /**
     * Shared by every caller. It is the same object the previous call returned, so clearing it
     * also empties any list a caller still holds from that call.
     */
    private static List<BookrackListItemBean> currList = new ArrayList<BookrackListItemBean>();

    public static List<BookrackListItemBean> getStrategyDataByTag(int tag) {
        // Clearing happens before the switch, so LHRS and any unknown tag return this same object,
        // now empty. For example, tag 0 followed by tag 3 returns an empty list and also empties
        // the list returned for tag 0.
        currList.clear();
        switch (tag) {
            case CGLX:
                // Reassigning currList makes this freshly built list the one the next call will
                // clear.
                currList = getStrategyDataFromCglx();
                break;
            case GJSL:
                currList = getStrategyDataFromGjsl();
                break;
            case WPGZ:
                currList = getStrategyDataFromWpgz();
                break;
            case LHRS:
                currList = getStrategyDataFromLhrs();
                break;
            case TZYM:
                currList = getStrategyDataFromTzym();
                break;
            case CGLX_XJP:
                currList = getStrategyDataFromCglxXjp();
                break;
            case LXKS:
                currList = getStrategyDataFromCglxUSExam();
                break;
            case LXSQ:
                currList = getStrategyDataFromCglxUSApply();
                break;
            case XQZB:
                currList = getStrategyDataFromCglxUSReady();
                break;
            default:
                break;
        }
        // Callers receive the list object itself, not a copy. Its contents last only until the
        // next call to this method.
        return currList;
    }

    /**
     * Five Singapore cards. The first uses a different drawable from the other four, which share
     * one image.
     */
    private static List<BookrackListItemBean> getStrategyDataFromCglxXjp() {

        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();

        BookrackListItemBean bean1 = new BookrackListItemBean();
        // The constant parts join at compile time into abroad_study_strategy_xjp_1. No two cards
        // built in this class share an id.
        bean1.setId("abroad_study_strategy_xjp_" + "1");
        bean1.setTitleResId(R.string.string_cglx_xjp_xjpgk);
        bean1.setContentResId(R.string.string_cglx_xjp_xjpgk_content);
        bean1.setPicUrl(R.drawable.img_cglx_lxbd);
        bean1.setItemDetailList(FormationOrgProductData.getAbrodStudyXjpStrategyData1());
        // Sub-items are switched on for every card built in this class.
        bean1.setIsShowSubItems(true);

        list.add(bean1);

        // 出国前准备
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_study_strategy_xjp_" + "2");
        bean2.setTitleResId(R.string.string_cglx_xjp_cgqzb);
        bean2.setContentResId(R.string.string_cglx_xjp_cgqzb_content);
        bean2.setPicUrl(R.drawable.img_cglx_gjjs);
        bean2.setItemDetailList(FormationOrgProductData.getAbroadStudyXjpStrategyData2());
        bean2.setIsShowSubItems(true);

        list.add(bean2);

        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_study_strategy_xjp_" + "3");
        bean3.setTitleResId(R.string.string_cglx_xjp_crjwt);
        bean3.setContentResId(R.string.string_cglx_xjp_crjwt_content);
        bean3.setPicUrl(R.drawable.img_cglx_gjjs);
        bean3.setItemDetailList(FormationOrgProductData.getAbroadStudyXjpStrategyData3());
        bean3.setIsShowSubItems(true);

        list.add(bean3);

        BookrackListItemBean bean4 = new BookrackListItemBean();
        bean4.setId("abroad_study_strategy_xjp_" + "4");
        bean4.setTitleResId(R.string.string_cglx_xjp_xjpsh);
        bean4.setContentResId(R.string.string_cglx_xjp_xjpsh_content);
        bean4.setPicUrl(R.drawable.img_cglx_gjjs);
        bean4.setItemDetailList(FormationOrgProductData.getAbroadStudyXjpStrategyData4());
        bean4.setIsShowSubItems(true);

        list.add(bean4);

        BookrackListItemBean bean5 = new BookrackListItemBean();
        bean5.setId("abroad_study_strategy_xjp_" + "5");
        bean5.setTitleResId(R.string.string_cglx_xjp_xjpfhwd);
        bean5.setContentResId(R.string.string_cglx_xjp_xjpfhwd_content);
        bean5.setPicUrl(R.drawable.img_cglx_gjjs);
        bean5.setItemDetailList(FormationOrgProductData.getAbroadStudyXjpStrategyData5());
        bean5.setIsShowSubItems(true);

        list.add(bean5);

        return list;
    }

    /**
     * A single card whose title and content point to the same string resource, so the heading and
     * body text are identical.
     */
    private static List<BookrackListItemBean> getStrategyDataFromCglxUSExam() {
        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();
        // 美国留学考试
        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_study_strategy_USA_exam");
        bean1.setTitleResId(R.string.string_cglx_us_exam);
        bean1.setContentResId(R.string.string_cglx_us_exam);
        bean1.setPicUrl(R.drawable.us_exam_zhong);
        bean1.setItemDetailList(FormationOrgProductData.getAboardUSExamList());
        bean1.setIsShowSubItems(true);

        list.add(bean1);
        return list;
    }

    /**
     * Three cards for middle school, undergraduate and graduate applications. As in the exam list,
     * each card uses one string resource for both title and content, and the ids are words rather
     * than numbers.
     */
    private static List<BookrackListItemBean> getStrategyDataFromCglxUSApply() {
        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();
        // 美国申请中学
        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_study_strategy_USA_apply_middle");
        bean1.setTitleResId(R.string.string_cglx_us_middle_apply_middle_txt);
        bean1.setContentResId(R.string.string_cglx_us_middle_apply_middle_txt);
        bean1.setPicUrl(R.drawable.us_apply_zhong_intro);
        bean1.setItemDetailList(FormationOrgProductData.getAboardUSApplyMidList());
        bean1.setIsShowSubItems(true);
        list.add(bean1);
        // 美国申请本科
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_study_strategy_USA_apply_university");
        bean2.setTitleResId(R.string.string_cglx_us_middle_apply_uni_txt);
        bean2.setContentResId(R.string.string_cglx_us_middle_apply_uni_txt);
        bean2.setPicUrl(R.drawable.us_apply_ben_intro);
        bean2.setItemDetailList(FormationOrgProductData.getAboardUSApplyUniList());
        bean2.setIsShowSubItems(true);
        list.add(bean2);
        // 美国申请研究生
        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_study_strategy_USA_apply_graduate");
        bean3.setTitleResId(R.string.string_cglx_us_middle_apply_gra_txt);
        bean3.setContentResId(R.string.string_cglx_us_middle_apply_gra_txt);
        bean3.setPicUrl(R.drawable.us_apply_yan_flow);
        bean3.setItemDetailList(FormationOrgProductData.getAboardUSApplyGraList());
        bean3.setIsShowSubItems(true);
        list.add(bean3);
        return list;
    }

    /**
     * A single card that reuses the drawable of the middle-school application card.
     */
    private static List<BookrackListItemBean> getStrategyDataFromCglxUSReady() {
        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();
        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_study_strategy_USA_ready");
        bean1.setTitleResId(R.string.string_cglx_us_ready);
        bean1.setContentResId(R.string.string_cglx_us_ready);
        bean1.setPicUrl(R.drawable.us_apply_zhong_intro);
        bean1.setItemDetailList(FormationOrgProductData.getAboardUSReadyList());
        bean1.setIsShowSubItems(true);
        list.add(bean1);
        return list;
    }

    /**
     * Three cards with ids abroad_work_strategy_1 to _3. The third reuses the shared tips title,
     * content and image, but with its own detail data.
     */
    private static List<BookrackListItemBean> getStrategyDataFromWpgz() {

        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();

        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_work_strategy_" + "1");
        bean1.setTitleResId(R.string.string_wpgz_kjgzbd);
        bean1.setContentResId(R.string.string_wpgz_kjgzbd_content);
        bean1.setPicUrl(R.drawable.img_wpgz_1);
        bean1.setItemDetailList(FormationOrgProductData.getAbroadWorkStrategyData1());
        bean1.setIsShowSubItems(true);

        list.add(bean1);

        // 外派财税管理
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_work_strategy_" + "2");
        bean2.setTitleResId(R.string.string_wpgz_wpcsgl);
        bean2.setContentResId(R.string.string_wpgz_wpcsgl_content);
        bean2.setPicUrl(R.drawable.img_wpgz_2);
        bean2.setItemDetailList(FormationOrgProductData.getAbroadWorkStrategyData2());
        bean2.setIsShowSubItems(true);

        list.add(bean2);

        // 攻略建议
        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_work_strategy_" + "3");
        bean3.setTitleResId(R.string.string_cglx_tips);
        bean3.setContentResId(R.string.string_cglx_tips_content);
        bean3.setPicUrl(R.drawable.img_cglx_jyts);
        bean3.setItemDetailList(FormationOrgProductData.getAbroadWorkStrategyData3());
        bean3.setIsShowSubItems(true);

        list.add(bean3);

        return list;
    }

    /**
     * Five cards numbered 0 to 4, unlike the other numbered lists, which start at 1. The first two
     * cards share one content resource and differ in title, image and detail data.
     */
    private static List<BookrackListItemBean> getStrategyDataFromCglx() {

        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();

        // 美国留学申请(美国)
        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_study_strategy_" + "0");
        bean1.setTitleResId(R.string.string_cglx_lxgl);
        bean1.setContentResId(R.string.string_cglx_lxbd_content);
        bean1.setPicUrl(R.drawable.us_apply);
        bean1.setItemDetailList(FormationOrgProductData.getAbroadStudyStrategyData0());
        bean1.setIsShowSubItems(true);
        list.add(bean1);

        // 留学准备
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_study_strategy_" + "1");
        bean2.setTitleResId(R.string.string_cglx_lxbd);
        bean2.setContentResId(R.string.string_cglx_lxbd_content);
        bean2.setPicUrl(R.drawable.img_cglx_lxbd);
        bean2.setItemDetailList(FormationOrgProductData.getAbroadStudyStrategyData1());
        bean2.setIsShowSubItems(true);

        list.add(bean2);

        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_study_strategy_" + "2");
        bean3.setTitleResId(R.string.string_cglx_gjjs);
        bean3.setContentResId(R.string.string_cglx_gjjs_content);
        bean3.setPicUrl(R.drawable.img_cglx_gjjs);
        bean3.setItemDetailList(FormationOrgProductData.getAbroadStudyStrategyData2());
        bean3.setIsShowSubItems(true);

        list.add(bean3);

        // 学习动态
        BookrackListItemBean bean4 = new BookrackListItemBean();
        bean4.setId("abroad_study_strategy_" + "3");
        bean4.setTitleResId(R.string.string_cglx_xxdt);
        bean4.setContentResId(R.string.string_cglx_xxdt_content);
        bean4.setPicUrl(R.drawable.img_cglx_xxdt);
        bean4.setItemDetailList(FormationOrgProductData.getAbroadStudyStrategyData3());
        bean4.setIsShowSubItems(true);

        list.add(bean4);

        // 攻略建议
        BookrackListItemBean bean5 = new BookrackListItemBean();
        // Tips card with the same title, content and image resources as the closing card of the
        // work, tourism and immigration lists.
        bean5.setId("abroad_study_strategy_" + "4");
        bean5.setTitleResId(R.string.string_cglx_tips);
        bean5.setContentResId(R.string.string_cglx_tips_content);
        bean5.setPicUrl(R.drawable.img_cglx_jyts);
        bean5.setItemDetailList(FormationOrgProductData.getAbroadStudyStrategyData4());
        bean5.setIsShowSubItems(true);

        list.add(bean5);

        return list;
    }

    /**
     * Three tourism cards with ids abroad_tourism_strategy_1 to _3, ending with the shared tips
     * card.
     */
    private static List<BookrackListItemBean> getStrategyDataFromGjsl() {

        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();

        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_tourism_strategy_" + "1");
        bean1.setTitleResId(R.string.string_gjsl_gjlxbd);
        bean1.setContentResId(R.string.string_gjsl_gjlxbd_content);
        bean1.setPicUrl(R.drawable.img_gjsl_gjslbd);
        bean1.setItemDetailList(FormationOrgProductData.getAbroadTourismStrategyData1());
        bean1.setIsShowSubItems(true);

        list.add(bean1);

        // 旅行攻略
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_tourism_strategy_" + "2");
        bean2.setTitleResId(R.string.string_gjsl_lxgl);
        bean2.setContentResId(R.string.string_gjsl_lxgl_content);
        bean2.setPicUrl(R.drawable.img_gjsl_lxgl);
        bean2.setItemDetailList(FormationOrgProductData.getAbroadTourismStrategyData2());
        bean2.setIsShowSubItems(true);

        list.add(bean2);

        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_tourism_strategy_" + "3");
        bean3.setTitleResId(R.string.string_cglx_tips);
        bean3.setContentResId(R.string.string_cglx_tips_content);
        bean3.setPicUrl(R.drawable.img_cglx_jyts);
        bean3.setItemDetailList(FormationOrgProductData.getAbroadTourismStrategyData3());
        bean3.setIsShowSubItems(true);

        list.add(bean3);

        return list;
    }

    /**
     * Builds nothing and returns currList, which getStrategyDataByTag has just cleared. The LHRS
     * tag therefore yields an empty list that is the shared object itself.
     */
    private static List<BookrackListItemBean> getStrategyDataFromLhrs() {

        return currList;
    }

    /**
     * Three immigration cards with ids abroad_immigrant_strategy_1 to _3, ending with the shared
     * tips card.
     */
    private static List<BookrackListItemBean> getStrategyDataFromTzym() {

        List<BookrackListItemBean> list = new ArrayList<BookrackListItemBean>();

        BookrackListItemBean bean1 = new BookrackListItemBean();
        bean1.setId("abroad_immigrant_strategy_" + "1");
        bean1.setTitleResId(R.string.string_tzym_bd);
        bean1.setContentResId(R.string.string_tzym_bd_content);
        bean1.setPicUrl(R.drawable.img_tzym_bd);
        bean1.setItemDetailList(FormationOrgProductData.getAbroadImmigrantStrategyData1());
        bean1.setIsShowSubItems(true);

        list.add(bean1);

        // 移民攻略管理
        BookrackListItemBean bean2 = new BookrackListItemBean();
        bean2.setId("abroad_immigrant_strategy_" + "2");
        bean2.setTitleResId(R.string.string_tzym_ymgjgl);
        bean2.setContentResId(R.string.string_tzym_ymgjgl_content);
        bean2.setPicUrl(R.drawable.img_tzym_gl);
        bean2.setItemDetailList(FormationOrgProductData.getAbroadImmigrantStrategyData2());
        bean2.setIsShowSubItems(true);

        list.add(bean2);

        BookrackListItemBean bean3 = new BookrackListItemBean();
        bean3.setId("abroad_immigrant_strategy_" + "3");
        bean3.setTitleResId(R.string.string_cglx_tips);
        bean3.setContentResId(R.string.string_cglx_tips_content);
        bean3.setPicUrl(R.drawable.img_cglx_jyts);
        bean3.setItemDetailList(FormationOrgProductData.getAbroadImmigrantStrategyData3());
        bean3.setIsShowSubItems(true);

        list.add(bean3);

        return list;
    }


}
