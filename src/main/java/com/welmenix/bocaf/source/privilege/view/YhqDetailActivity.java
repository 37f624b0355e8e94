/*
 * Builds the coupon rule detail page for one merchant, chosen by the "item" intent extra. setData
 * picks a logo and a string array, and setView turns each array entry into a styled TextView
 * appended to the container. The third entry becomes a tappable link handled by
 * OpenPdfClickListener, which reads this activity's item field to open the PDF reader. setData
 * relies on init having already found img and ll_container.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;

/**
 * 优惠券规则详细页
 */
public class YhqDetailActivity extends BaseActivity {
    private ImageView img;
    private LinearLayout ll_container;
    private String[] sasaInfo;
    private String[] liufuInfo;
    private String[] taiziInfo;
    private String[] isaInfo;
    /**
     * Package-visible so OpenPdfClickListener can forward it; it stays null when the intent is
     * missing or lacks the extra.
     */
    String item;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_yhq_detail);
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
        img = (ImageView) findViewById(R.id.iv_logo);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);

    }

    @Override
    public void setListener() {


    }

    @Override
    public void setData() {
        // All four arrays are loaded on every call, even though only the one matching item is
        // rendered.
        sasaInfo = getResources().getStringArray(R.array.sasa_detail_info);
        liufuInfo = getResources().getStringArray(R.array.liufu_detail_info);
        taiziInfo = getResources().getStringArray(R.array.taizi_detail_info);
        isaInfo = getResources().getStringArray(R.array.isa_detail_info);
        // Any value other than the three named ones, including null, falls through to the isa logo
        // and text.
        if ("sasa".equals(item)) {
            img.setBackgroundResource(R.drawable.yhq_sasa_img);
            setView(sasaInfo);
        } else if ("liufu".equals(item)) {
            img.setBackgroundResource(R.drawable.yhq_liufu_img);
            setView(liufuInfo);
        } else if ("taizi".equals(item)) {
            img.setBackgroundResource(R.drawable.yhq_taizi_img);
            setView(taiziInfo);
        } else {
            img.setBackgroundResource(R.drawable.yhq_isa_img);
            setView(isaInfo);
        }


    }

    /**
     * Appends one TextView per entry, in order, so calling it again adds a second copy instead of
     * replacing the rows. Each row's role comes from its index: 0 and 1 are highlighted headers, 2
     * is a link, 3 is a bold heading, the last entry gets bottom padding, and the rest are plain.
     */
    private void setView(String[] detailInfo) {
        for (int i = 0; i < detailInfo.length; i++) {
            TextView tv = new TextView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0 || i == 1) {
                tv.setLayoutParams(params);
                tv.setPadding(0, 3, 0, 0);
                SpannableString info = new SpannableString(detailInfo[i]);
                // Only the first five characters are bolded and colored, so entries 0 and 1 must
                // hold at least five characters, or setSpan throws.
                info.setSpan(new StyleSpan(Typeface.BOLD), 0, 5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                info.setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                R.color.btm_select)), 0, 5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(info);
                tv.setTextColor(getResources().getColor(R.color.title_bg));
            } else if (i == 2) {
                tv.setLayoutParams(params);
                tv.setPadding(0, DimensionPixelUtil.dip2px(this, 5.0F), 0, 0);
                SpannableString info = new SpannableString(detailInfo[i]);
                info.setSpan(new StyleSpan(Typeface.BOLD), 0, info.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                info.setSpan(new UnderlineSpan(), 0, info.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(info);
                tv.setTextColor(getResources().getColor(R.color.btm_select));
                // Tapping this row opens the PDF reader for the current item.
                tv.setOnClickListener(new OpenPdfClickListener(this));
            } else if (i == 3) {
                // A 40dp top margin separates the bold heading from the rows above it.
                params.topMargin = DimensionPixelUtil.dip2px(this, 40.0F);
                tv.setLayoutParams(params);
                SpannableString info = new SpannableString(detailInfo[i]);
                info.setSpan(new StyleSpan(Typeface.BOLD), 0, info.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(info);
                tv.setTextColor(getResources().getColor(R.color.btm_select));
            } else if (i == detailInfo.length - 1) {
                tv.setLayoutParams(params);
                tv.setPadding(0, 3, 0, DimensionPixelUtil.dip2px(this, 40.0F));
                tv.setText(detailInfo[i]);
                tv.setTextColor(getResources().getColor(R.color.title_bg));
            } else {
                tv.setLayoutParams(params);
                // The top padding here is a raw 3 pixels, not converted from dp like the other
                // spacings.
                tv.setPadding(0, 3, 0, 0);
                tv.setText(detailInfo[i]);
                tv.setTextColor(getResources().getColor(R.color.title_bg));
            }
            tv.setTextSize(13);
            ll_container.addView(tv);
        }
    }


}
