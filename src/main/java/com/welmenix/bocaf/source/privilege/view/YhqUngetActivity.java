/*
 * Shows an unclaimed coupon for one merchant and lets the user claim it. setData reads the "item"
 * extra, sets the card's background, logo, bold-spanned texts and text colors, records the
 * promotion code, and calls setView to add a description paragraph. Tapping the tip text opens
 * YhqDetailActivity with the same item. Tapping the claim button sends pmtCode through
 * PrivilegeTicketBusiness, whose result arrives in showUI and opens PrivilegeGetSuccActivity. The
 * activity also registers itself with IApplication.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.privilege.presenter.PrivilegeTicketBusiness;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

/**
 * 未领取优惠券详情页
 */
public class YhqUngetActivity extends BaseActivity implements View.OnClickListener, BaseBusiness.ICallBack {
    /**
     * Internal keys that setData passes to setView to choose which merchant's description
     * paragraph to add; any other value adds nothing.
     */
    private static final int itemSasa = 1;
    private static final int itemLiufu = 2;
    private static final int itemTaizi = 3;
    private static final int itemIsa = 4;
    /**
     * Receives the paragraph TextView added by setView; init must assign it before setData runs.
     */
    private LinearLayout ll_container;
    private String item;
    private RelativeLayout rlItem;
    private ImageView ivTitle;
    private TextView tvSimple;
    private TextView tvAmount;
    private TextView tvTime;
    private TextView tvTimeInfo;
    private Button btnGet;
    private TextView tvDetail;
    /**
     * Created in init with this activity as its callback, so its results come back through showUI.
     */
    private PrivilegeTicketBusiness business;
    /**
     * Set in setData from the item. The claim button sends whatever value it holds, so setData
     * must run before a claim.
     */
    private String pmtCode;
    private GetCouponResultBean getCouponResultBean;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_yhq_wei_ling);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            item = intent.getStringExtra("item");
        }
    }

    @Override
    public void init() {
        tvDetail = (TextView) findViewById(R.id.tv_tip);
        btnGet = (Button) findViewById(R.id.btn_get);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        rlItem = (RelativeLayout) findViewById(R.id.rl_item_yhq);
        ivTitle = (ImageView) findViewById(R.id.iv_title);
        tvSimple = (TextView) findViewById(R.id.tv_simple);
        tvAmount = (TextView) findViewById(R.id.tv_info);
        tvTime = (TextView) findViewById(R.id.tv_time_title);
        tvTimeInfo = (TextView) findViewById(R.id.tv_time_info);
        business = new PrivilegeTicketBusiness(mActivity, "");
        business.setCallBack(this);
    }

    @Override
    public void setListener() {
        // Only the tip text and the claim button are wired, and both route to onClick below.
        tvDetail.setOnClickListener(this);
        btnGet.setOnClickListener(this);

    }

    @Override
    public void setData() {
        // Each branch sets pmtCode, the card art and the texts, then adds the matching paragraph.
        // Sasa and liufu use white text on their cards, while taizi and isa use the title_bg
        // color.
        if ("sasa".equals(item)) {
            pmtCode = PrivilegeTicketBusiness.PMTCODE_SASA;
            rlItem.setBackground(getResources()
                    .getDrawable(R.drawable.yhq_sasa_bg));
            ivTitle.setImageResource(R.drawable.yhq_sasa_logo);
            SpannableString P2899 = new SpannableString(mActivity.getString(R.string.simple_sasa));
            // Span ends are exclusive, so indices 1 to 4 bold the second through fourth
            // characters. Each string resource must be long enough for its span bounds.
            P2899.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSimple.setText(P2899);
            SpannableString jMoney = new SpannableString(mActivity.getString(R.string.info_sasa));
            jMoney.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAmount.setText(jMoney);
            tvTime.setText(getResources().getString(R.string.yhq_hdsj));
            tvTimeInfo.setText(getResources().getString(R.string.time_hd));
            tvSimple.setTextColor(getResources().getColor(R.color.white));
            tvAmount.setTextColor(getResources().getColor(R.color.white));
            tvTime.setTextColor(getResources().getColor(R.color.white));
            tvTimeInfo.setTextColor(getResources().getColor(R.color.white));
            setView(itemSasa);
        } else if ("liufu".equals(item)) {
            pmtCode = PrivilegeTicketBusiness.PMTCODE_LIUFU;
            rlItem.setBackground(getResources().getDrawable(
                    R.drawable.yhq_liufu_bg));
            ivTitle.setImageResource(R.drawable.yhq_liufu_logo);
            SpannableString P2899 = new SpannableString(mActivity.getString(R.string.simple_liufu));
            P2899.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSimple.setText(P2899);
            SpannableString jMoney = new SpannableString(mActivity.getString(R.string.info_liufu));
            jMoney.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAmount.setText(jMoney);
            tvTime.setText(getResources().getString(R.string.yhq_hdsj));
            tvTimeInfo.setText(getResources().getString(R.string.time_hd));
            tvSimple.setTextColor(getResources().getColor(R.color.white));
            tvAmount.setTextColor(getResources().getColor(R.color.white));
            tvTime.setTextColor(getResources().getColor(R.color.white));
            tvTimeInfo.setTextColor(getResources().getColor(R.color.white));
            setView(itemLiufu);
        } else if ("taizi".equals(item)) {
            pmtCode = PrivilegeTicketBusiness.PMTCODE_TAIZI;
            rlItem.setBackground(getResources().getDrawable(
                    R.drawable.yhq_taizi_bg));
            ivTitle.setImageResource(R.drawable.yhq_taizi_logo);
            SpannableString P2899 = new SpannableString(mActivity.getString(R.string.simple_taizi));
            P2899.setSpan(new StyleSpan(Typeface.BOLD), 1, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSimple.setText(P2899);
            SpannableString jMoney = new SpannableString(mActivity.getString(R.string.info_taizi));
            jMoney.setSpan(new StyleSpan(Typeface.BOLD), 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAmount.setText(jMoney);
            tvTime.setText(getResources().getString(R.string.yhq_hdsj));
            tvTimeInfo.setText(getResources().getString(R.string.time_hd));
            tvSimple.setTextColor(getResources().getColor(R.color.title_bg));
            tvAmount.setTextColor(getResources().getColor(R.color.title_bg));
            tvTime.setTextColor(getResources().getColor(R.color.title_bg));
            tvTimeInfo.setTextColor(getResources().getColor(R.color.title_bg));
            setView(itemTaizi);
        } else {
            pmtCode = PrivilegeTicketBusiness.PMTCODE_ISA;
            rlItem.setBackground(getResources()
                    .getDrawable(R.drawable.yhq_isa_bg));
            ivTitle.setImageResource(R.drawable.yhq_isa_logo);
            SpannableString P2899 = new SpannableString(mActivity.getString(R.string.simple_isa));
            P2899.setSpan(new StyleSpan(Typeface.BOLD), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSimple.setText(P2899);
            SpannableString jMoney = new SpannableString(mActivity.getString(R.string.info_isa));
            jMoney.setSpan(new StyleSpan(Typeface.BOLD), 2, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAmount.setText(jMoney);
            tvTime.setText(getResources().getString(R.string.yhq_hdsj));
            tvTimeInfo.setText(getResources().getString(R.string.time_hd));
            tvSimple.setTextColor(getResources().getColor(R.color.title_bg));
            tvAmount.setTextColor(getResources().getColor(R.color.title_bg));
            tvTime.setTextColor(getResources().getColor(R.color.title_bg));
            tvTimeInfo.setTextColor(getResources().getColor(R.color.title_bg));
            setView(itemIsa);
        }
        // Registers this screen with the application each time setData runs.
        IApplication.addYhqActs(this);

    }

    /**
     * Converts full-width characters to half-width. The ideographic space U+3000 becomes an
     * ordinary space, and the full-width forms U+FF01 to U+FF5E are shifted down by 65248 to ASCII
     * 33 to 126; for example, full-width A (65313) becomes 65. Other characters pass through
     * unchanged. The input must not be null, since toCharArray is called on it.
     */
    public static String toDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }

            // The strict bounds exclude 65280 and 65375, so only 65281 through 65374 are shifted.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Adds one full-width, 13sp, title_bg-colored paragraph to the container for the given key;
     * the four cases differ only in which string resource they show.
     */
    public void setView(int item) {
        switch (item) {
            case itemSasa:
                TextView tv = new TextView(mActivity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(params);
                // The seven leading spaces act as a first-line indent for the paragraph.
                tv.setText("       "+mActivity.getString(R.string.sasa_shjj));
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.title_bg));
                ll_container.addView(tv);
                break;
            case itemLiufu:
                TextView tv2 = new TextView(mActivity);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tv2.setLayoutParams(params2);
                tv2.setText("       "+mActivity.getString(R.string.liufu_shjj));
                tv2.setTextSize(13);
                tv2.setTextColor(getResources().getColor(R.color.title_bg));
                ll_container.addView(tv2);
                break;
            case itemTaizi:
                TextView tv3 = new TextView(mActivity);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tv3.setLayoutParams(params3);
                tv3.setText("       "+mActivity.getString(R.string.taizi_shjj));
                tv3.setTextSize(13);
                tv3.setTextColor(getResources().getColor(R.color.title_bg));
                ll_container.addView(tv3);
                break;
            case itemIsa:
                TextView tv4 = new TextView(mActivity);
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tv4.setLayoutParams(params4);
                tv4.setText("       "+mActivity.getString(R.string.isa_shjj));
                tv4.setTextSize(13);
                tv4.setTextColor(getResources().getColor(R.color.title_bg));
                ll_container.addView(tv4);
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // The fast-double-click guard runs before the switch, so a rapid second tap on either view
        // is dropped.
        int viewID = view.getId();
        if (ViewOnClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (viewID) {
            case R.id.tv_tip:
                // Forwards the same item so the detail page renders the matching merchant's rules.
                Intent intent1 = new Intent(this, YhqDetailActivity.class);
                intent1.putExtra("item", item);
                startActivity(intent1);
                break;
            case R.id.btn_get:
                // Starts the claim request for this coupon's promotion code; the outcome reaches
                // showUI through the callback set in init.
                business.GetCoupon(pmtCode);
                break;

            default:
                break;
        }

    }

    /**
     * Handles business callbacks by id; only 10018 is acted on here, and other ids are ignored.
     */
    @Override
    public void showUI(int nCallbackID, Object... params) {
        switch (nCallbackID) {
            case 10018:
                // An empty params array is treated as a failed query, and an alert is shown
                // instead of navigating.
                if (params.length == 0) {
                    alertDialog(mActivity, false,
                            getResources().getString(R.string.string_query_fail), 2);
                } else {
                    // On success, the business object's dialog is closed before navigating. The
                    // first parameter is cast to GetCouponResultBean, so callers must put that
                    // bean first.
                    business.clossDialog();
                    getCouponResultBean = (GetCouponResultBean) params[0];
                    // The success screen receives both the result bean and the promotion code that
                    // was claimed.
                    Intent intent2 = new Intent(this, PrivilegeGetSuccActivity.class);
                    intent2.putExtra("itembean", getCouponResultBean);
                    intent2.putExtra("pmtCode", pmtCode);
                    startActivity(intent2);

                }
                break;

            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 closes this screen; any other result leaves it open.
        switch (resultCode) {
            case 2:
                finish();
                break;

            default:
                break;
        }
    }

}
