/*
 * Builds a screen of coupon cards from two chained presenter calls, and turns a tap on a card into
 * a follow-up screen or a delete prompt. setData asks the presenter for user info.
 * getUserInfoSuccess stores it and calls setView, which requests the coupon list.
 * findCouponListSuccess matches the returned rows to four coupon kinds by pmtCode, has one
 * set*View method per kind inflate and style a card, and adds the cards to the ll_content
 * container. Each card carries a status code from 0 to 3, which setClickStatus uses to pick the
 * tap reaction and the sort uses to order the cards. A successful delete clears the container and
 * restarts the chain from getUserInfo.
 */
package com.welmenix.bocaf.source.mvp.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultItemBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.mvp.presenter.YhqListShowPresenter;
import com.welmenix.bocaf.source.privilege.presenter.PrivilegeTicketBusiness;
import com.welmenix.bocaf.source.privilege.view.PrivilegeGotDetailActivity;
import com.welmenix.bocaf.source.privilege.view.YhqUngetActivity;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 优惠券列表界面
 */
public class YhqListShowActivity extends BaseActivity implements View.OnClickListener, IYhqListShowView {

    //presenter对象
    private YhqListShowPresenter presenter;
    //用户信息（含核心客户等级）
    private UserInfoBean userInfoBean;
    //查询优惠券列表的请求参数
    private FindCouponListReqBean findCouponListReqBean;
    //查询优惠券列表的返回结果
    private FindCouponListResultBean findCouponListResultBean;
    //优惠券列表
    private ArrayList<FindCouponListResultItemBean> rows;
    //当前等级
    private String LEVEL_00 = "00";
    /**
     * Level codes that setView compares with userInfoBean.cuslevel and findCouponListSuccess
     * compares with LEVEL. They are instance fields rather than constants, but no code here
     * reassigns them.
     */
    private String LEVEL_04 = "04+";
    private String LEVEL_06 = "06+";
    private String LEVEL_08 = "08+";
    /**
     * Level chosen in setView. It stays "" until setView runs, and while it is ""
     * findCouponListSuccess matches none of its branches and adds no cards.
     */
    private String LEVEL = "";

    //是否领取
    private boolean sasa_got = false;
    /**
     * Received flags set from the coupon rows in findCouponListSuccess. Only the 06/08 branch
     * resets all four to false before scanning. Each set*View uses its flag to choose between the
     * not-received card and reading its bean.
     */
    private boolean isa_got = false;
    private boolean liufu_got = false;
    private boolean taizi_got = false;

    //添加内部view
    private LinearLayout layout;
    /**
     * Current card for each kind. onClick finds the tapped coupon by comparing the clicked view
     * with these references. itemUsed, itemUnget, itemGet and itemGuoqi only hold the card most
     * recently inflated in that style, whichever kind it belongs to.
     */
    private View itemSasa;
    private View itemUnget;
    private View itemGet;
    private View itemGuoqi;
    private View itemUsed;
    private TextView tv_sasaSimple, tv_sasaInfo,tv_time_title_Sasa, tv_time_info_Sasa;
    private ImageView iv_sasaTitle;
    private RelativeLayout rl_item_yhqSasa, rl_itemSasa;
    /**
     * Status code of the Sasa card, with the same meaning for liufuStatus, taiziStatus and
     * IsaStatus. 0 means received with usingStatus "0". 1 means received and expirationStatus is
     * not "1". 2 means not received. 3 means received with expirationStatus "1". setClickStatus
     * maps the code to an action, and the card order follows it.
     */
    private int sasaStatus;

    private View itemLiufu;
    private TextView tv_liufuSimple, tv_liufuInfo,tv_time_title_Liufu, tv_time_info_Liufu;
    private ImageView iv_liufuTitle;
    private RelativeLayout rl_item_yhqLiufu, rl_itemLiufu;
    private int liufuStatus;

    private View itemTaizi;
    private TextView tv_taiziSimple, tv_taiziInfo,tv_time_title_Taizi, tv_time_info_Taizi;
    private ImageView iv_taiziTitle;
    private RelativeLayout rl_item_yhqTaizi, rl_itemTaizi;
    private int taiziStatus;

    private View itemIsa;
    private TextView tv_isaSimple, tv_isaInfo,tv_time_title_Isa, tv_time_info_Isa;
    private ImageView iv_isaTitle;
    private RelativeLayout rl_item_yhqIsa, rl_itemIsa;
    private int IsaStatus;

    /**
     * Scratch map shared by the set*View methods. Each call replaces it with a new map holding
     * "status" (an Integer) and "item" (the card View), then appends it to list.
     */
    private HashMap<String, Object> map;

    /**
     * Row chosen for each kind in findCouponListSuccess. When several rows share a pmtCode, the
     * last one wins. These fields are not cleared between loads, but the not-received branch of
     * each set*View never reads its bean.
     */
    private FindCouponListResultItemBean bean_sasa = null;
    private FindCouponListResultItemBean bean_isa = null;
    private FindCouponListResultItemBean bean_taizi = null;
    private FindCouponListResultItemBean bean_liufu = null;
    /**
     * Bean of the card last tapped, set in onClick before setClickStatus runs. Status 3 sends it
     * to the detail screen, and onActivityResult reads its pmtCode and couponId to delete it. It
     * stays null until a card is tapped.
     */
    private FindCouponListResultItemBean bean_selected = null;

    /**
     * Status/card pairs collected by the set*View methods. The 06/08 branch of
     * findCouponListSuccess clears it, fills it with four entries and sorts it to decide the order
     * in which cards are added to the layout.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();




    @Override
    public void loadXml() {
        // Inflates the layout that holds the ll_content container init looks up.
        setContentView(R.layout.activity_yhq_list2);

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void init() {
        // Container that every card is added to. deleteCouponSuccess empties it before a reload so
        // cards are not doubled.
        layout = (LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setData() {
        // The presenter gets this activity for both constructor arguments. getUserInfo starts the
        // chain: its success callback calls setView, which asks for the coupon list, and the
        // list's success callback builds the cards.
        presenter = new YhqListShowPresenter(this, this);
        //获取用户信息
        presenter.getUserInfo();

        //加入优惠券界面栈
        IApplication.addYhqActs(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public View getStatusView() {
        // Each of the four factory methods inflates its card layout with no parent, so the XML
        // root's layout params are dropped. They are replaced here with full width, content height
        // and a 12 dp bottom gap converted to pixels by DimensionPixelUtil.dip2px. Every call
        // returns a new view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(this, 12);
        // yhq_item_get is used for received cards whose expirationStatus is "1" (status 3).
        View view = View.inflate(this, R.layout.yhq_item_get, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public View ungetStatusView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(this, 12);
        // yhq_item_unget is used for kinds with no matching row (status 2).
        View view = View.inflate(this, R.layout.yhq_item_unget, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public View guoqiStatusView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(this, 12);
        // yhq_item_guoqi is used for received cards that are neither used nor have
        // expirationStatus "1" (status 1).
        View view = View.inflate(this, R.layout.yhq_item_guoqi, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public View usedStatusView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(this, 12);
        // yhq_item_used is used for cards whose usingStatus is "0" (status 0). It is the only
        // layout whose rl_zhezhao view is looked up.
        View view = View.inflate(this, R.layout.yhq_item_used, null);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 点击优惠券
     */
    @Override
    public void onClick(View view) {
        // Matching is by object identity against the current card fields. Used cards never reach
        // here, because each set*View makes them non-clickable instead of attaching this listener.
        // bean_selected is assigned before setClickStatus because status 3 reads it.
        if (view == itemSasa) {
            //对于所选中的那张优惠券进行赋值
            bean_selected = bean_sasa;
            //根据状态设置点击之后的跳转
            setClickStatus(sasaStatus, "sasa");
        } else if (view == itemLiufu) {
            bean_selected = bean_liufu;
            setClickStatus(liufuStatus, "liufu");
        } else if (view == itemTaizi) {
            bean_selected = bean_taizi;
            setClickStatus(taiziStatus, "taizi");
        } else if (view == itemIsa) {
            bean_selected = bean_isa;
            setClickStatus(IsaStatus, "isa");
        }
    }

    /**
     * Maps a status code to the tap reaction. item names the kind ("sasa", "liufu", "taizi" or
     * "isa") and is only used for status 2. Codes outside 0 to 3 match no case and do nothing.
     */
    public void setClickStatus(int status, String item) {
        switch (status) {
            // Status 0 (used) has no reaction. Such cards are also made non-clickable in their
            // set*View method.
            case 0:

                break;
            case 1:
                // Status 1 shows the yhq_dialog text through BaseActivity.alertDialog with the
                // value 5. onActivityResult treats that same value as the request to delete
                // bean_selected.
                alertDialog(mActivity, false, getResources().getString(R.string.yhq_dialog), 5, true);
                break;
            case 2:
                // Status 2 opens YhqUngetActivity with the kind name under "item". For example,
                // tapping the Liufu card sends "liufu".
                Intent intent = new Intent(getApplicationContext(), YhqUngetActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
                break;
            case 3:
                //优惠券详情界面跳转
                intent = new Intent(this, PrivilegeGotDetailActivity.class);
                intent.putExtra("bean_selected", bean_selected);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is examined; requestCode is ignored. 5 deletes the selected coupon
        // through the presenter, whose success callback reloads the screen. 2 closes this
        // activity, and 2 is also the value each failure callback passes to alertDialog. Any other
        // code is ignored.
        switch (resultCode) {
            case 5:
                //删除所选优惠券
                presenter.deleteCoupon(bean_selected.pmtCode,bean_selected.couponId);
                break;
            case 2:
                finish();
                break;
        }
    }

    /**
     * Maps cuslevel to one of the four level codes, falling back to "00" for any other value. The
     * equals calls are made on the constants, so a null cuslevel does not throw, but userInfoBean
     * itself must be set, as getUserInfoSuccess does just before calling this. The mapped value is
     * then overwritten with "08+", so once this method has run, findCouponListSuccess takes its
     * 06/08 branch whatever cuslevel holds. Finally, the request bean built in getUserInfoSuccess
     * is sent.
     */
    public void setView() {
        //当前等级
        if (LEVEL_00.equals(userInfoBean.cuslevel)) {
            LEVEL = LEVEL_00;
        } else if (LEVEL_04.equals(userInfoBean.cuslevel)) {
            LEVEL = LEVEL_04;
        } else if (LEVEL_06.equals(userInfoBean.cuslevel)) {
            LEVEL = LEVEL_06;
        } else if (LEVEL_08.equals(userInfoBean.cuslevel)) {
            LEVEL = LEVEL_08;
        } else {
            LEVEL = LEVEL_00;
        }

        //等级固定为08
        LEVEL = LEVEL_08;

        //获取优惠券列表
        presenter.getCouponList(findCouponListReqBean);
    }

    /**
     * Picks one of four card styles from the received flag and the bean, fills it with the Sasa
     * art and texts, records the status code and appends the pair to list. usingStatus is tested
     * before expirationStatus, so a used coupon shows as used even with expirationStatus "1". When
     * sasa_got is false the bean is not read and may be null. The parameters shadow the fields
     * with the same names.
     */
    private void setSasaView(FindCouponListResultItemBean bean_sasa, boolean sasa_got) {
        //如果已领取
        if (sasa_got) {
            // The literal is compared first, so a null usingStatus falls through to the
            // expirationStatus test instead of throwing.
            if ("0".equals(bean_sasa.usingStatus)) {
                itemUsed = usedStatusView();
                rl_item_yhqSasa = (RelativeLayout) itemUsed.findViewById(R.id.rl_item_yhq);
                iv_sasaTitle = (ImageView) itemUsed.findViewById(R.id.iv_title);
                tv_sasaSimple = (TextView) itemUsed.findViewById(R.id.tv_simple);
                tv_sasaInfo = (TextView) itemUsed.findViewById(R.id.tv_info);
                rl_itemSasa = (RelativeLayout) itemUsed.findViewById(R.id.rl_zhezhao);

                rl_item_yhqSasa.setBackgroundResource(R.drawable.yhq_sasa_bg);
                iv_sasaTitle.setBackgroundResource(R.drawable.yhq_sasa_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_sasa));
                // Bolds from index 1 up to, but not including, index 4, which is the second
                // through fourth characters. setSpan throws IndexOutOfBoundsException if the
                // string resource is shorter than 4 characters.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_sasa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaInfo.setText(spannableString);
                tv_sasaSimple.setTextColor(getResources().getColor(R.color.white));
                tv_sasaInfo.setTextColor(getResources().getColor(R.color.white));
                // An alpha of 180 out of 255 makes the rl_zhezhao background about 71% opaque over
                // the card.
                rl_itemSasa.getBackground().setAlpha(180);
                itemSasa = itemUsed;
                sasaStatus = 0;
            } else if ("1".equals(bean_sasa.expirationStatus)) {
                itemGet = getStatusView();
                rl_item_yhqSasa = (RelativeLayout) itemGet.findViewById(R.id.rl_item_yhq);
                iv_sasaTitle = (ImageView) itemGet.findViewById(R.id.iv_title);
                tv_sasaSimple = (TextView) itemGet.findViewById(R.id.tv_simple);
                tv_sasaInfo = (TextView) itemGet.findViewById(R.id.tv_info);
                tv_time_title_Sasa = (TextView) itemGet.findViewById(R.id.tv_time_title);
                tv_time_info_Sasa = (TextView) itemGet.findViewById(R.id.tv_time_info);
                rl_item_yhqSasa.setBackgroundResource(R.drawable.yhq_sasa_bg);
                iv_sasaTitle.setBackgroundResource(R.drawable.yhq_sasa_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_sasa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_sasa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaInfo.setText(spannableString);
                tv_sasaSimple.setTextColor(getResources().getColor(R.color.white));
                tv_sasaInfo.setTextColor(getResources().getColor(R.color.white));
                // Only the status 3 style fills in the validity line: available_date formatted
                // with the start and end dates passed through StringUtil.getSimpleDate. The
                // not-received style only recolors the two time views.
                tv_time_info_Sasa.setText(getString(R.string.available_date, StringUtil.getSimpleDate(bean_sasa.validStartDate), StringUtil.getSimpleDate(bean_sasa.validEndDate)));
                tv_time_title_Sasa.setTextColor(getResources().getColor(R.color.white));
                tv_time_info_Sasa.setTextColor(getResources().getColor(R.color.white));
                itemSasa = itemGet;
                sasaStatus = 3;
            } else {
                itemGuoqi = guoqiStatusView();
                rl_item_yhqSasa = (RelativeLayout) itemGuoqi.findViewById(R.id.rl_item_yhq);
                iv_sasaTitle = (ImageView) itemGuoqi.findViewById(R.id.iv_title);
                tv_sasaSimple = (TextView) itemGuoqi.findViewById(R.id.tv_simple);
                tv_sasaInfo = (TextView) itemGuoqi.findViewById(R.id.tv_info);

                rl_item_yhqSasa.setBackgroundResource(R.drawable.yhq_sasa_bg);
                iv_sasaTitle.setBackgroundResource(R.drawable.yhq_sasa_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_sasa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_sasa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_sasaInfo.setText(spannableString);
                tv_sasaSimple.setTextColor(getResources().getColor(R.color.white));
                tv_sasaInfo.setTextColor(getResources().getColor(R.color.white));
                itemSasa = itemGuoqi;
                sasaStatus = 1;
            }
        } else {
            // Not received: the bean is never touched, so a null bean_sasa is fine on this path.
            itemUnget = ungetStatusView();
            rl_item_yhqSasa = (RelativeLayout) itemUnget.findViewById(R.id.rl_item_yhq);
            iv_sasaTitle = (ImageView) itemUnget.findViewById(R.id.iv_title);
            tv_sasaSimple = (TextView) itemUnget.findViewById(R.id.tv_simple);
            tv_sasaInfo = (TextView) itemUnget.findViewById(R.id.tv_info);
            tv_time_title_Sasa = (TextView) itemUnget.findViewById(R.id.tv_time_title);
            tv_time_info_Sasa = (TextView) itemUnget.findViewById(R.id.tv_time_info);
            rl_item_yhqSasa.setBackgroundResource(R.drawable.yhq_sasa_bg);
            iv_sasaTitle.setBackgroundResource(R.drawable.yhq_sasa_logo);
            SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_sasa));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_sasaSimple.setText(spannableString);
            spannableString = new SpannableString(mActivity.getString(R.string.info_sasa));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_sasaInfo.setText(spannableString);
            tv_sasaSimple.setTextColor(getResources().getColor(R.color.white));
            tv_sasaInfo.setTextColor(getResources().getColor(R.color.white));
            tv_time_title_Sasa.setTextColor(getResources().getColor(R.color.white));
            tv_time_info_Sasa.setTextColor(getResources().getColor(R.color.white));
            itemSasa = itemUnget;
            sasaStatus = 2;
        }
        // A new map on each call keeps the entries in list separate. The Integer stored under
        // "status" is what MapValueComparator later parses.
        map = new HashMap<String, Object>();
        map.put("status", sasaStatus);
        map.put("item", itemSasa);
        list.add(map);

        // itemUsed equals itemSasa only if the used branch ran in this call. Otherwise itemSasa is
        // a newly inflated view that cannot equal an older itemUsed. So this test picks out
        // exactly the used card.
        if (itemSasa == itemUsed) {
            itemSasa.setClickable(false);
        } else {
            itemSasa.setOnClickListener(this);
        }
    }

    /**
     * Same structure as setSasaView, with the Liufu drawables, white text and bold ranges of 1 to
     * 6 and 2 to 5. It sets itemLiufu and liufuStatus.
     */
    private void setLiufuView(FindCouponListResultItemBean bean_liufu, boolean liufu_got) {
        //如果已领取
        if (liufu_got) {
            if ("0".equals(bean_liufu.usingStatus)) {
                itemUsed = usedStatusView();
                rl_item_yhqLiufu = (RelativeLayout) itemUsed.findViewById(R.id.rl_item_yhq);
                iv_liufuTitle = (ImageView) itemUsed.findViewById(R.id.iv_title);
                tv_liufuSimple = (TextView) itemUsed.findViewById(R.id.tv_simple);
                tv_liufuInfo = (TextView) itemUsed.findViewById(R.id.tv_info);
                rl_itemLiufu = (RelativeLayout) itemUsed.findViewById(R.id.rl_zhezhao);

                rl_item_yhqLiufu.setBackgroundResource(R.drawable.yhq_liufu_bg);
                iv_liufuTitle.setBackgroundResource(R.drawable.yhq_liufu_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuInfo.setText(spannableString);
                tv_liufuSimple.setTextColor(getResources().getColor(R.color.white));
                tv_liufuInfo.setTextColor(getResources().getColor(R.color.white));
                // Same 180 of 255 overlay alpha as the Sasa card.
                rl_itemLiufu.getBackground().setAlpha(180);
                itemLiufu = itemUsed;
                liufuStatus = 0;
            } else if ("1".equals(bean_liufu.expirationStatus)) {
                itemGet = getStatusView();
                rl_item_yhqLiufu = (RelativeLayout) itemGet.findViewById(R.id.rl_item_yhq);
                iv_liufuTitle = (ImageView) itemGet.findViewById(R.id.iv_title);
                tv_liufuSimple = (TextView) itemGet.findViewById(R.id.tv_simple);
                tv_liufuInfo = (TextView) itemGet.findViewById(R.id.tv_info);
                tv_time_title_Liufu = (TextView) itemGet.findViewById(R.id.tv_time_title);
                tv_time_info_Liufu = (TextView) itemGet.findViewById(R.id.tv_time_info);
                rl_item_yhqLiufu.setBackgroundResource(R.drawable.yhq_liufu_bg);
                iv_liufuTitle.setBackgroundResource(R.drawable.yhq_liufu_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuInfo.setText(spannableString);
                tv_liufuSimple.setTextColor(getResources().getColor(R.color.white));
                tv_liufuInfo.setTextColor(getResources().getColor(R.color.white));
                tv_time_info_Liufu.setText(getString(R.string.available_date, StringUtil.getSimpleDate(bean_liufu.validStartDate), StringUtil.getSimpleDate(bean_liufu.validEndDate)));
                tv_time_title_Liufu.setTextColor(getResources().getColor(R.color.white));
                tv_time_info_Liufu.setTextColor(getResources().getColor(R.color.white));
                itemLiufu = itemGet;
                liufuStatus = 3;
            } else {
                itemGuoqi = guoqiStatusView();
                rl_item_yhqLiufu = (RelativeLayout) itemGuoqi.findViewById(R.id.rl_item_yhq);
                iv_liufuTitle = (ImageView) itemGuoqi.findViewById(R.id.iv_title);
                tv_liufuSimple = (TextView) itemGuoqi.findViewById(R.id.tv_simple);
                tv_liufuInfo = (TextView) itemGuoqi.findViewById(R.id.tv_info);
                rl_item_yhqLiufu.setBackgroundResource(R.drawable.yhq_liufu_bg);
                iv_liufuTitle.setBackgroundResource(R.drawable.yhq_liufu_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_liufu));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_liufuInfo.setText(spannableString);
                tv_liufuSimple.setTextColor(getResources().getColor(R.color.white));
                tv_liufuInfo.setTextColor(getResources().getColor(R.color.white));
                itemLiufu = itemGuoqi;
                liufuStatus = 1;
            }
        } else {
            itemUnget = ungetStatusView();
            rl_item_yhqLiufu = (RelativeLayout) itemUnget.findViewById(R.id.rl_item_yhq);
            iv_liufuTitle = (ImageView) itemUnget.findViewById(R.id.iv_title);
            tv_liufuSimple = (TextView) itemUnget.findViewById(R.id.tv_simple);
            tv_liufuInfo = (TextView) itemUnget.findViewById(R.id.tv_info);
            tv_time_title_Liufu = (TextView) itemUnget.findViewById(R.id.tv_time_title);
            tv_time_info_Liufu = (TextView) itemUnget.findViewById(R.id.tv_time_info);
            rl_item_yhqLiufu.setBackgroundResource(R.drawable.yhq_liufu_bg);
            iv_liufuTitle.setBackgroundResource(R.drawable.yhq_liufu_logo);
            SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_liufu));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_liufuSimple.setText(spannableString);
            spannableString = new SpannableString(mActivity.getString(R.string.info_liufu));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_liufuInfo.setText(spannableString);
            tv_liufuSimple.setTextColor(getResources().getColor(R.color.white));
            tv_liufuInfo.setTextColor(getResources().getColor(R.color.white));
            tv_time_title_Liufu.setTextColor(getResources().getColor(R.color.white));
            tv_time_info_Liufu.setTextColor(getResources().getColor(R.color.white));
            itemLiufu = itemUnget;
            liufuStatus = 2;
        }
        map = new HashMap<String, Object>();
        map.put("status", liufuStatus);
        map.put("item", itemLiufu);
        list.add(map);

        // The identity test against itemUsed is true only when this call took the used branch.
        if (itemLiufu == itemUsed) {
            itemLiufu.setClickable(false);
        } else {
            itemLiufu.setOnClickListener(this);
        }
    }

    /**
     * Same structure as setSasaView, with the Taizi drawables, title_bg text color and bold ranges
     * of 1 to 6 and 2 to 6. It sets itemTaizi and taiziStatus.
     */
    private void setTaiziView(FindCouponListResultItemBean bean_taizi, boolean taizi_got) {
        //如果已领取
        if (taizi_got) {
            if ("0".equals(bean_taizi.usingStatus)) {
                itemUsed = usedStatusView();
                rl_item_yhqTaizi = (RelativeLayout) itemUsed.findViewById(R.id.rl_item_yhq);
                iv_taiziTitle = (ImageView) itemUsed.findViewById(R.id.iv_title);
                tv_taiziSimple = (TextView) itemUsed.findViewById(R.id.tv_simple);
                tv_taiziInfo = (TextView) itemUsed.findViewById(R.id.tv_info);
                rl_itemTaizi = (RelativeLayout) itemUsed.findViewById(R.id.rl_zhezhao);

                rl_item_yhqTaizi.setBackgroundResource(R.drawable.yhq_taizi_bg);
                iv_taiziTitle.setBackgroundResource(R.drawable.yhq_taizi_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziInfo.setText(spannableString);
                tv_taiziSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_taiziInfo.setTextColor(getResources().getColor(R.color.title_bg));
                rl_itemTaizi.getBackground().setAlpha(180);
                itemTaizi = itemUsed;
                taiziStatus = 0;
            } else if ("1".equals(bean_taizi.expirationStatus)) {
                itemGet = getStatusView();
                rl_item_yhqTaizi = (RelativeLayout) itemGet.findViewById(R.id.rl_item_yhq);
                iv_taiziTitle = (ImageView) itemGet.findViewById(R.id.iv_title);
                tv_taiziSimple = (TextView) itemGet.findViewById(R.id.tv_simple);
                tv_taiziInfo = (TextView) itemGet.findViewById(R.id.tv_info);
                tv_time_title_Taizi = (TextView) itemGet.findViewById(R.id.tv_time_title);
                tv_time_info_Taizi = (TextView) itemGet.findViewById(R.id.tv_time_info);
                rl_item_yhqTaizi.setBackgroundResource(R.drawable.yhq_taizi_bg);
                iv_taiziTitle.setBackgroundResource(R.drawable.yhq_taizi_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziInfo.setText(spannableString);
                tv_taiziSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_taiziInfo.setTextColor(getResources().getColor(R.color.title_bg));
                // Validity dates are only written for the status 3 style.
                tv_time_info_Taizi.setText(getString(R.string.available_date, StringUtil.getSimpleDate(bean_taizi.validStartDate), StringUtil.getSimpleDate(bean_taizi.validEndDate)));
                tv_time_title_Taizi.setTextColor(getResources().getColor(R.color.title_bg));
                tv_time_info_Taizi.setTextColor(getResources().getColor(R.color.title_bg));
                itemTaizi = itemGet;
                taiziStatus = 3;
            } else {
                itemGuoqi = guoqiStatusView();
                rl_item_yhqTaizi = (RelativeLayout) itemGuoqi.findViewById(R.id.rl_item_yhq);
                iv_taiziTitle = (ImageView) itemGuoqi.findViewById(R.id.iv_title);
                tv_taiziSimple = (TextView) itemGuoqi.findViewById(R.id.tv_simple);
                tv_taiziInfo = (TextView) itemGuoqi.findViewById(R.id.tv_info);
                rl_item_yhqTaizi.setBackgroundResource(R.drawable.yhq_taizi_bg);
                iv_taiziTitle.setBackgroundResource(R.drawable.yhq_taizi_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_taizi));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_taiziInfo.setText(spannableString);
                tv_taiziSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_taiziInfo.setTextColor(getResources().getColor(R.color.title_bg));
                itemTaizi = itemGuoqi;
                taiziStatus = 1;
            }
        } else {
            itemUnget = ungetStatusView();
            rl_item_yhqTaizi = (RelativeLayout) itemUnget.findViewById(R.id.rl_item_yhq);
            iv_taiziTitle = (ImageView) itemUnget.findViewById(R.id.iv_title);
            tv_taiziSimple = (TextView) itemUnget.findViewById(R.id.tv_simple);
            tv_taiziInfo = (TextView) itemUnget.findViewById(R.id.tv_info);
            tv_time_title_Taizi = (TextView) itemUnget.findViewById(R.id.tv_time_title);
            tv_time_info_Taizi = (TextView) itemUnget.findViewById(R.id.tv_time_info);
            rl_item_yhqTaizi.setBackgroundResource(R.drawable.yhq_taizi_bg);
            iv_taiziTitle.setBackgroundResource(R.drawable.yhq_taizi_logo);
            SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_taizi));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_taiziSimple.setText(spannableString);
            spannableString = new SpannableString(mActivity.getString(R.string.info_taizi));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_taiziInfo.setText(spannableString);
            tv_taiziSimple.setTextColor(getResources().getColor(R.color.title_bg));
            tv_taiziInfo.setTextColor(getResources().getColor(R.color.title_bg));
            tv_time_title_Taizi.setTextColor(getResources().getColor(R.color.title_bg));
            tv_time_info_Taizi.setTextColor(getResources().getColor(R.color.title_bg));
            itemTaizi = itemUnget;
            taiziStatus = 2;
        }
        map = new HashMap<String, Object>();
        map.put("status", taiziStatus);
        map.put("item", itemTaizi);
        list.add(map);

        // Used cards are made non-clickable; every other Taizi card gets onClick.
        if (itemTaizi == itemUsed) {
            itemTaizi.setClickable(false);
        } else {
            itemTaizi.setOnClickListener(this);
        }
    }

    /**
     * Same structure as setSasaView, with the Isa drawables, title_bg text color and bold ranges
     * of 1 to 5 and 2 to 5. It sets itemIsa and IsaStatus.
     */
    private void setIsaView(FindCouponListResultItemBean bean_isa, boolean isa_got) {
        //如果已领取
        if (isa_got) {
            if ("0".equals(bean_isa.usingStatus)) {
                itemUsed = usedStatusView();
                rl_item_yhqIsa = (RelativeLayout) itemUsed.findViewById(R.id.rl_item_yhq);
                iv_isaTitle = (ImageView) itemUsed.findViewById(R.id.iv_title);
                tv_isaSimple = (TextView) itemUsed.findViewById(R.id.tv_simple);
                tv_isaInfo = (TextView) itemUsed.findViewById(R.id.tv_info);
                rl_itemIsa = (RelativeLayout) itemUsed.findViewById(R.id.rl_zhezhao);

                rl_item_yhqIsa.setBackgroundResource(R.drawable.yhq_isa_bg);
                iv_isaTitle.setBackgroundResource(R.drawable.yhq_isa_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaInfo.setText(spannableString);
                tv_isaSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_isaInfo.setTextColor(getResources().getColor(R.color.title_bg));
                rl_itemIsa.getBackground().setAlpha(180);
                itemIsa = itemUsed;
                IsaStatus = 0;
            } else if ("1".equals(bean_isa.expirationStatus)) {
                itemGet = getStatusView();
                rl_item_yhqIsa = (RelativeLayout) itemGet.findViewById(R.id.rl_item_yhq);
                iv_isaTitle = (ImageView) itemGet.findViewById(R.id.iv_title);
                tv_isaSimple = (TextView) itemGet.findViewById(R.id.tv_simple);
                tv_isaInfo = (TextView) itemGet.findViewById(R.id.tv_info);
                tv_time_title_Isa = (TextView) itemGet.findViewById(R.id.tv_time_title);
                tv_time_info_Isa = (TextView) itemGet.findViewById(R.id.tv_time_info);
                rl_item_yhqIsa.setBackgroundResource(R.drawable.yhq_isa_bg);
                iv_isaTitle.setBackgroundResource(R.drawable.yhq_isa_logo);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaInfo.setText(spannableString);
                tv_isaSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_isaInfo.setTextColor(getResources().getColor(R.color.title_bg));
                // Only this status 3 branch writes the validity dates for Isa.
                tv_time_info_Isa.setText(getString(R.string.available_date, StringUtil.getSimpleDate(bean_isa.validStartDate), StringUtil.getSimpleDate(bean_isa.validEndDate)));
                tv_time_title_Isa.setTextColor(getResources().getColor(R.color.title_bg));
                tv_time_info_Isa.setTextColor(getResources().getColor(R.color.title_bg));
                itemIsa = itemGet;
                IsaStatus = 3;
            } else {
                itemGuoqi = guoqiStatusView();
                rl_item_yhqIsa = (RelativeLayout) itemGuoqi.findViewById(R.id.rl_item_yhq);
                iv_isaTitle = (ImageView) itemGuoqi.findViewById(R.id.iv_title);
                tv_isaSimple = (TextView) itemGuoqi.findViewById(R.id.tv_simple);
                tv_isaInfo = (TextView) itemGuoqi.findViewById(R.id.tv_info);
                rl_item_yhqIsa.setBackgroundResource(R.drawable.yhq_isa_bg);
                SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaSimple.setText(spannableString);
                spannableString = new SpannableString(mActivity.getString(R.string.info_isa));
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_isaInfo.setText(spannableString);
                tv_isaSimple.setTextColor(getResources().getColor(R.color.title_bg));
                tv_isaInfo.setTextColor(getResources().getColor(R.color.title_bg));
                itemIsa = itemGuoqi;
                IsaStatus = 1;
            }
        } else {
            itemUnget = ungetStatusView();
            rl_item_yhqIsa = (RelativeLayout) itemUnget.findViewById(R.id.rl_item_yhq);
            iv_isaTitle = (ImageView) itemUnget.findViewById(R.id.iv_title);
            tv_isaSimple = (TextView) itemUnget.findViewById(R.id.tv_simple);
            tv_isaInfo = (TextView) itemUnget.findViewById(R.id.tv_info);
            tv_time_title_Isa = (TextView) itemUnget.findViewById(R.id.tv_time_title);
            tv_time_info_Isa = (TextView) itemUnget.findViewById(R.id.tv_time_info);
            rl_item_yhqIsa.setBackgroundResource(R.drawable.yhq_isa_bg);
            iv_isaTitle.setBackgroundResource(R.drawable.yhq_isa_logo);
            SpannableString spannableString = new SpannableString(mActivity.getString(R.string.simple_isa));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_isaSimple.setText(spannableString);
            spannableString = new SpannableString(mActivity.getString(R.string.info_isa));
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_isaInfo.setText(spannableString);
            tv_isaSimple.setTextColor(getResources().getColor(R.color.title_bg));
            tv_isaInfo.setTextColor(getResources().getColor(R.color.title_bg));
            tv_time_title_Isa.setTextColor(getResources().getColor(R.color.title_bg));
            tv_time_info_Isa.setTextColor(getResources().getColor(R.color.title_bg));
            itemIsa = itemUnget;
            IsaStatus = 2;
        }
        map = new HashMap<String, Object>();
        map.put("status", IsaStatus);
        map.put("item", itemIsa);
        list.add(map);

        // The identity test is true only when this call took the used branch, which leaves that
        // card without a listener.
        if (itemIsa == itemUsed) {
            itemIsa.setClickable(false);
        } else {
            itemIsa.setOnClickListener(this);
        }
    }


    /**
     * 获取用户核心客户等级
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        //赋值用户信息
        this.userInfoBean = userInfoBean;

        /**
         * 优惠券列表的请求参数
         */
        findCouponListReqBean = new FindCouponListReqBean();

        // userInfoBean must be non-null, since cuslevel is read here and again in setView.
        // findCouponListReqBean is created fresh on every success, and no fields are set on it in
        // this code before setView sends it.
        Logger.d("核心客户等级---->>>" + this.userInfoBean.cuslevel);
        //设置界面
        setView();
    }

    @Override
    public void getUserInfoFailed(String errorCode) {
        // Reports the failure through alertDialog with the value 2, the result code that
        // onActivityResult answers by finishing. errorCode is not used.
        alertDialog(mActivity, false,
                getResources().getString(R.string.string_query_fail), 2);
    }

    /**
     * Builds the cards from the coupon list in one of three ways, chosen by LEVEL. "00" shows only
     * Sasa. "04+" shows Sasa and Isa, ordered by status. "06+" and "08+" show all four kinds,
     * ordered by the sorted list. Cards are only ever added to the layout, so a second call
     * without removeAllViews would append a second set.
     */
    @Override
    public void findCouponListSuccess(FindCouponListResultBean obj) {
        //赋值优惠券列表的查询返回结果
        findCouponListResultBean = obj;
        // obj must be non-null, but rows may be null. Each branch checks rows for null or empty
        // before reading it.
        rows = findCouponListResultBean.rows;
        //如果用户等级为00
        if (LEVEL_00.equals(LEVEL)) {
            //如果已领取优惠券
            if (rows != null && rows.size() > 0) {
                // In this branch the first row is taken as the Sasa coupon without checking its
                // pmtCode.
                sasa_got = true;
                bean_sasa = rows.get(0);
            } else {
                sasa_got = false;
            }
            //根据领取情况添加相应的View
            setSasaView(bean_sasa, sasa_got);
            //添加个别view 需要根据是否领取进行状态的设定
            layout.addView(itemSasa);
            //如果用户等级是04
        } else if (LEVEL_04.equals(LEVEL)) {
            // Only the Sasa and Isa pmtCodes are looked for here; rows with other codes are
            // skipped.
            if (rows == null || rows.size() == 0) {
                sasa_got = false;
                isa_got = false;
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    FindCouponListResultItemBean bean = rows.get(i);
                    if (PrivilegeTicketBusiness.PMTCODE_SASA.equals(bean.pmtCode)) {
                        sasa_got = true;
                        bean_sasa = bean;
                    } else if (PrivilegeTicketBusiness.PMTCODE_ISA.equals(bean.pmtCode)) {
                        isa_got = true;
                        bean_isa = bean;
                    }
                }
            }
            setSasaView(bean_sasa, sasa_got);
            setIsaView(bean_isa, isa_got);

            //添加各个view 需要知道优惠券的过期状态。
            if (sasaStatus >= IsaStatus) {
                layout.addView(itemSasa);
                layout.addView(itemIsa);
            } else {
                layout.addView(itemIsa);
                layout.addView(itemSasa);
            }
            // 如果用户等级是06或者08
        } else if (LEVEL_06.equals(LEVEL) || LEVEL_08.equals(LEVEL)) {
            // Resets the flags and list because a reload after deletion reuses this activity.
            // Without the clear, entries from the previous load would be sorted and added again.
            sasa_got = false;
            isa_got = false;
            taizi_got = false;
            liufu_got = false;
            list.clear();
            if (rows == null || rows.size() == 0) {
                sasa_got = false;
                isa_got = false;
                taizi_got = false;
                liufu_got = false;
            } else {
                // Rows with a pmtCode outside the four known kinds are ignored. For a repeated
                // pmtCode, the later row replaces the earlier one.
                for (int i = 0; i < rows.size(); i++) {
                    FindCouponListResultItemBean bean = rows.get(i);
                    if (PrivilegeTicketBusiness.PMTCODE_SASA.equals(bean.pmtCode)) {
                        sasa_got = true;
                        bean_sasa = bean;
                    } else if (PrivilegeTicketBusiness.PMTCODE_ISA.equals(bean.pmtCode)) {
                        isa_got = true;
                        bean_isa = bean;
                    } else if (PrivilegeTicketBusiness.PMTCODE_TAIZI.equals(bean.pmtCode)) {
                        taizi_got = true;
                        bean_taizi = bean;
                    } else if (PrivilegeTicketBusiness.PMTCODE_LIUFU.equals(bean.pmtCode)) {
                        liufu_got = true;
                        bean_liufu = bean;
                    }
                }
            }
            // The call order fixes the insertion order in list as Sasa, Liufu, Taizi, Isa, which
            // is the order kept for equal statuses after the sort.
            setSasaView(bean_sasa, sasa_got);
            setLiufuView(bean_liufu, liufu_got);
            setTaiziView(bean_taizi, taizi_got);
            setIsaView(bean_isa, isa_got);

            //添加各个view 需要知道优惠券的过期状态。
            /*按状态降序排序*/

            Collections.sort(list, new MapValueComparator(false, true, "status"));
            // Collections.sort is stable, and the comparator orders "status" numerically in
            // descending order: 3, then 2, 1, 0. For example, Sasa 2, Liufu 3, Taizi 0 and Isa 1
            // gives Liufu, Sasa, Isa, Taizi.
            for (HashMap map : list) {
                Logger.d(map.get("status") + ":" + map.get("item"));
                // Each "item" value is the card View stored by a set*View method, so the cast
                // holds.
                layout.addView((View) map.get("item"));
            }
        }
    }

    @Override
    public void findCouponListFailed(String errorCode) {
        // Same failure handling as getUserInfoFailed: the value 2, and errorCode unused.
        alertDialog(mActivity, false,
                getResources().getString(R.string.string_query_fail), 2);
    }

    /**
     * 成功删除优惠券之后。重新获取用户信息
     */
    @Override
    public void deleteCouponSuccess(DeleteCouponResultBean deleteCouponResultBean) {
        // Deletion succeeded, so the whole screen is rebuilt instead of removing just one card.
        Toast.makeText(getApplicationContext(),"成功删除已过期优惠券",Toast.LENGTH_LONG).show();
        //重新加载页面。
        layout.removeAllViews();
        // Restarts the full chain: user info, then setView, then the coupon list, then the cards
        // added to the now-empty container.
        presenter.getUserInfo();
    }

    @Override
    public void deleteCouponFailed(String error) {
        // Same failure dialog and value 2 as the other failure callbacks. error is not used.
        alertDialog(mActivity, false,
                getResources().getString(R.string.string_query_fail), 2);
    }

    //map比较器
    class MapValueComparator implements Comparator {

        /**
         * Map key whose value is compared. Every map placed in list by a set*View method holds
         * "status", which is the key used here.
         */
        private String key;
        private boolean numeric;
        private boolean ascending;

        /**
         * Raw Comparator: both arguments are cast to HashMap, so the list must hold only HashMaps.
         */
        @Override
        public int compare(Object o1, Object o2) {
            return compareByKey((HashMap<String, Object>) o1,
                    (HashMap<String, Object>) o2);
        }

        /**
         * For example, (false, true, "status") compares numerically and puts the larger value
         * first.
         */
        public MapValueComparator(boolean ascending, boolean numeric, String key) {
            this.ascending = ascending;
            this.numeric = numeric;
            this.key = key;
        }

        /**
         * Compares the two maps' values under key and returns a negative, zero or positive result
         * in the requested direction.
         */
        public int compareByKey(HashMap<String, Object> m1,
                                HashMap<String, Object> m2) {
            int diff;

            // toString of the stored Integer, e.g. 3 becomes "3". A map without key would throw
            // NullPointerException here.
            String value1 = m1.get(key).toString();
            String value2 = m2.get(key).toString();

            // Numeric mode parses both strings as double and returns -1, 0 or 1. For example, with
            // ascending false, n1 = 3 and n2 = 1 give -1, so 3 sorts first. Non-numeric text
            // throws NumberFormatException.
            if (numeric) {
                double n1 = Double.parseDouble(value1);
                double n2 = Double.parseDouble(value2);
                if (n1 > n2) {
                    diff = ascending ? 1 : -1;
                } else if (n1 < n2) {
                    diff = ascending ? -1 : 1;
                } else {
                    diff = 0;
                }
            } else {
                // Text mode uses String.compareTo, which is lexical, so "10" sorts before "9".
                // Swapping the operands reverses the order for descending.
                if (ascending)
                    diff = value1.compareTo(value2);
                else
                    diff = value2.compareTo(value1);
            }
            return diff;
        }
    }
}
