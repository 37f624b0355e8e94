/*
 * Shows a grid of region labels, highlights whichever label matches the stored current city, and
 * on a tap saves the chosen value, hands it back to the caller and closes with an exit animation.
 * The overridden hooks load the layout, read the stored city, look up and wire the views, and fill
 * the list that drives highlighting. setData depends on init having bound the views first, and
 * onClick depends on setData having filled the list. A tap resolves a string resource from the
 * view id, recolors the list, writes the value through SharedPreferencesUtil, returns it under the
 * "cityName" extra and, when launched with a requestCode extra of 0, also pushes it into the
 * static fragment.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.fragment.MsgMainFragment;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the single click listener for every region label, so all selection logic runs through
 * one switch on the view id.
 */
public class HomeLocationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static reference shared across instances; onClick calls setCityName on it directly, but only
     * when it is non-null and the launching intent carried requestCode 0.
     */
    public static MsgMainFragment fragment;
    /**
     * Not read anywhere in this class.
     */
    public static final int REQUEST_CODE = 11;
    /**
     * Result code passed to setResult on every successful pick, alongside the intent that carries
     * the chosen value.
     */
    public static final int RESULT_CODE = 13;

    /**
     * One TextView per selectable label in the layout, each bound in init and registered in
     * setListener; several share a display string with another, such as the pairs with and without
     * a trailing 1.
     */
    private TextView tv_quanguo, tv_beijing, tv_shanghai, tv_zhejiang, tv_guangdong, tv_fujian, tv_ningbo, tv_suzhou, tv_chongqing, tv_tianjing;
    private TextView tv_heilongjiang, tv_liaoning, tv_jilin, tv_beijing1;
    private TextView tv_hebei, tv_shanxi, tv_neimenggu;
    private TextView tv_shandong;
    private TextView tv_jiangsu1, tv_zhejiang1, tv_shanghai1, tv_fujian1, tv_anhui;
    private TextView tv_guangdong1, tv_guangxi, tv_hainan;
    private TextView tv_hubei, tv_hunan;
    private TextView tv_henan;
    private TextView tv_jiangxi;
    private TextView tv_ninigxia, tv_xinjiang, tv_qinghai;
    private TextView tv_shan_xi, tv_gansu;
    private TextView tv_sichuang, tv_yunnan, tv_guizhou, tv_xizang;
    private TextView tv_hnningbo, tv_hnsuzhou;
    /**
     * Current selection: first loaded from preferences, then overwritten by each tap; highlighting
     * matches it against the label text.
     */
    private String cityName;
    /**
     * Views whose color setTextColor manages; a clickable view not added here never has its color
     * changed.
     */
    private List<TextView> textViewList = new ArrayList<TextView>();
    /**
     * Set to the tapped view in each switch case; no other use appears in this class.
     */
    private TextView curTextView;
    /**
     * Display-only label showing the stored location; it is bound but gets no click listener.
     */
    private TextView tv_loc;


    @Override
    public void loadXml() {
        // Inflates the layout that holds every id looked up in init; any id missing from it leaves
        // the matching field null.
        setContentView(R.layout.activity_location_city);
    }

    @Override
    public void getIntentData(Bundle data) {
        // Ignores the passed Bundle and reads the starting selection from preferences, so the
        // highlight reflects the last saved pick rather than anything in the launching intent.
        cityName = SharedPreferencesUtil.getInstance(mActivity).getCurrentCity();
    }

    @Override
    public void init() {
        // Every lookup is cast to TextView, so each id must refer to a TextView or a subclass, or
        // the cast throws.
        tv_quanguo = (TextView) this.findViewById(R.id.tv_quanguo);
        tv_beijing = (TextView) this.findViewById(R.id.tv_beijing);
        tv_shanghai = (TextView) this.findViewById(R.id.tv_shanghai);
        tv_zhejiang = (TextView) this.findViewById(R.id.tv_zhejiang);
        tv_guangdong = (TextView) this.findViewById(R.id.tv_guangdong);

        tv_fujian = (TextView) this.findViewById(R.id.tv_fujian);
        tv_heilongjiang = (TextView) this.findViewById(R.id.tv_heilongjiang);
        tv_liaoning = (TextView) this.findViewById(R.id.tv_liaoning);
        tv_jilin = (TextView) this.findViewById(R.id.tv_jilin);
        tv_beijing1 = (TextView) this.findViewById(R.id.tv_beijing1);

        tv_tianjing = (TextView) this.findViewById(R.id.tv_tianjing);
        tv_hebei = (TextView) this.findViewById(R.id.tv_hebei);
        tv_shanxi = (TextView) this.findViewById(R.id.tv_shanxi);
        tv_neimenggu = (TextView) this.findViewById(R.id.tv_neimenggu);
        tv_shandong = (TextView) this.findViewById(R.id.tv_shandong);

        tv_jiangsu1 = (TextView) this.findViewById(R.id.tv_jiangsu1);
        tv_zhejiang1 = (TextView) this.findViewById(R.id.tv_zhejiang1);
        tv_shanghai1 = (TextView) this.findViewById(R.id.tv_shanghai1);
        tv_fujian1 = (TextView) this.findViewById(R.id.tv_fujian1);
        tv_anhui = (TextView) this.findViewById(R.id.tv_anhui);

        tv_guangdong1 = (TextView) this.findViewById(R.id.tv_guangdong1);
        tv_guangxi = (TextView) this.findViewById(R.id.tv_guangxi);
        tv_hainan = (TextView) this.findViewById(R.id.tv_hainan);


        tv_hubei = (TextView) this.findViewById(R.id.tv_hubei);
        tv_hunan = (TextView) this.findViewById(R.id.tv_hunan);

        tv_henan = (TextView) this.findViewById(R.id.tv_henan);
        tv_jiangxi = (TextView) this.findViewById(R.id.tv_jiangxi);
        tv_ninigxia = (TextView) this.findViewById(R.id.tv_ninigxia);
        tv_xinjiang = (TextView) this.findViewById(R.id.tv_xinjiang);
        tv_qinghai = (TextView) this.findViewById(R.id.tv_qinghai);

        tv_shan_xi = (TextView) this.findViewById(R.id.tv_shan_xi);
        tv_gansu = (TextView) this.findViewById(R.id.tv_gansu);
        tv_sichuang = (TextView) this.findViewById(R.id.tv_sichuang);
        tv_yunnan = (TextView) this.findViewById(R.id.tv_yunnan);


        tv_guizhou = (TextView) this.findViewById(R.id.tv_guizhou);
        tv_xizang = (TextView) this.findViewById(R.id.tv_xizang);
        tv_chongqing = (TextView) this.findViewById(R.id.tv_chongqing);
        tv_ningbo = (TextView) this.findViewById(R.id.tv_ningbo);
        tv_suzhou = (TextView) this.findViewById(R.id.tv_suzhou);
        tv_hnningbo = (TextView) this.findViewById(R.id.tv_hnningbo);
        tv_hnsuzhou = (TextView) this.findViewById(R.id.tv_hnsuzhou);
        // tv_loc is looked up here but left out of setListener and textViewList.
        tv_loc = (TextView) this.findViewById(R.id.tv_loc);
    }

    @Override
    public void setListener() {
        // Registers this activity for every selectable label; a label added to init but not here
        // would do nothing when tapped.
        tv_quanguo.setOnClickListener(this);
        tv_beijing.setOnClickListener(this);
        tv_shanghai.setOnClickListener(this);
        tv_zhejiang.setOnClickListener(this);
        tv_guangdong.setOnClickListener(this);

        tv_fujian.setOnClickListener(this);
        tv_heilongjiang.setOnClickListener(this);
        tv_liaoning.setOnClickListener(this);
        tv_jilin.setOnClickListener(this);
        tv_beijing1.setOnClickListener(this);

        tv_tianjing.setOnClickListener(this);
        tv_hebei.setOnClickListener(this);
        tv_shanxi.setOnClickListener(this);
        tv_neimenggu.setOnClickListener(this);
        tv_shandong.setOnClickListener(this);

        tv_jiangsu1.setOnClickListener(this);
        tv_zhejiang1.setOnClickListener(this);
        tv_shanghai1.setOnClickListener(this);
        tv_fujian1.setOnClickListener(this);
        tv_anhui.setOnClickListener(this);

        tv_guangdong1.setOnClickListener(this);
        tv_guangxi.setOnClickListener(this);
        tv_hainan.setOnClickListener(this);


        tv_hubei.setOnClickListener(this);
        tv_hunan.setOnClickListener(this);

        tv_henan.setOnClickListener(this);
        tv_jiangxi.setOnClickListener(this);
        tv_ninigxia.setOnClickListener(this);
        tv_xinjiang.setOnClickListener(this);
        tv_qinghai.setOnClickListener(this);

        tv_shan_xi.setOnClickListener(this);
        tv_gansu.setOnClickListener(this);
        tv_sichuang.setOnClickListener(this);
        tv_yunnan.setOnClickListener(this);


        tv_guizhou.setOnClickListener(this);
        tv_xizang.setOnClickListener(this);
        tv_chongqing.setOnClickListener(this);
        tv_ningbo.setOnClickListener(this);
        tv_suzhou.setOnClickListener(this);
        tv_hnningbo.setOnClickListener(this);
        tv_hnsuzhou.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Shows the part of the stored location before the first dash, for example "A-B" gives
        // "A"; a value with no dash shows whole, and a null or empty value falls back to the fixed
        // literal.
        tv_loc.setText(TextUtils.isEmpty(spUtile.getCurLocation()) ? "全国" : spUtile.getCurLocation().split("-")[0]);

        // The order here only sets the loop order in setTextColor; matching is by text, not
        // position.
        textViewList.add(tv_quanguo);
        textViewList.add(tv_beijing);
        textViewList.add(tv_shanghai);
        textViewList.add(tv_zhejiang);
        textViewList.add(tv_guangdong);

        textViewList.add(tv_fujian);
        textViewList.add(tv_heilongjiang);
        textViewList.add(tv_liaoning);
        textViewList.add(tv_jilin);
        textViewList.add(tv_beijing1);

        textViewList.add(tv_tianjing);
        textViewList.add(tv_hebei);
        textViewList.add(tv_shanxi);
        textViewList.add(tv_neimenggu);
        textViewList.add(tv_shandong);

        textViewList.add(tv_jiangsu1);
        textViewList.add(tv_zhejiang1);
        textViewList.add(tv_shanghai1);
        textViewList.add(tv_fujian1);
        textViewList.add(tv_anhui);

        // The list holds tv_hnningbo and tv_hnsuzhou here, while tv_ningbo and tv_suzhou, though
        // clickable, are not added anywhere.
        textViewList.add(tv_hnningbo);
        textViewList.add(tv_hnsuzhou);
        textViewList.add(tv_guangdong1);
        textViewList.add(tv_guangxi);
        textViewList.add(tv_hainan);

        textViewList.add(tv_hubei);
        textViewList.add(tv_hunan);

        textViewList.add(tv_henan);
        textViewList.add(tv_jiangxi);
        textViewList.add(tv_ninigxia);
        textViewList.add(tv_xinjiang);
        textViewList.add(tv_qinghai);

        textViewList.add(tv_shan_xi);
        textViewList.add(tv_gansu);
        textViewList.add(tv_sichuang);
        textViewList.add(tv_yunnan);

        textViewList.add(tv_guizhou);
        textViewList.add(tv_xizang);
        textViewList.add(tv_chongqing);

        // With a saved value, labels are colored by text match; with none, only the first label is
        // forced red and the rest keep their layout color.
        if (!TextUtils.isEmpty(cityName)) {
            setTextColor();
        } else {
            tv_quanguo.setTextColor(getResources().getColor(R.color.color_red));
        }
    }

    @Override
    public void onClick(View v) {
        // Each case sets both cityName, read from a string resource, and curTextView. Several ids
        // resolve to the same resource (tv_beijing and tv_beijing1, tv_ningbo and tv_hnningbo, and
        // others), so those taps store identical values. An id with no case leaves both fields
        // unchanged, and the code after the switch still saves, returns and closes with the old
        // value.
        switch (v.getId()) {
            case R.id.tv_quanguo:
                cityName = getResources().getString(R.string.string_quanguo);
                curTextView = tv_quanguo;
                break;
            case R.id.tv_beijing:
                cityName = getResources().getString(R.string.string_beijing);
                curTextView = tv_beijing;
                break;
            case R.id.tv_shanghai:
                cityName = getResources().getString(R.string.string_shanghai);
                curTextView = tv_shanghai;
                break;
            case R.id.tv_zhejiang:
                cityName = getResources().getString(R.string.string_zhejiang);
                curTextView = tv_zhejiang;
                break;
            case R.id.tv_guangdong:
                cityName = getResources().getString(R.string.string_guangdong);
                curTextView = tv_guangdong;
                break;
            case R.id.tv_fujian:
                cityName = getResources().getString(R.string.string_fujian);
                curTextView = tv_fujian;
                break;

            case R.id.tv_ningbo:
                cityName = getResources().getString(R.string.string_ningbo);
                curTextView = tv_ningbo;
                break;
            case R.id.tv_suzhou:
                cityName = getResources().getString(R.string.string_suzhou);
                curTextView = tv_suzhou;
                break;

            case R.id.tv_heilongjiang:
                cityName = getResources().getString(R.string.string_heilongjiang);
                curTextView = tv_heilongjiang;
                break;
            case R.id.tv_liaoning:
                cityName = getResources().getString(R.string.string_liaoning);
                curTextView = tv_liaoning;
                break;
            case R.id.tv_jilin:
                cityName = getResources().getString(R.string.string_jilin);
                curTextView = tv_jilin;
                break;
            case R.id.tv_beijing1:
                cityName = getResources().getString(R.string.string_beijing);
                curTextView = tv_beijing1;
                break;

            case R.id.tv_tianjing:
                cityName = getResources().getString(R.string.string_tianjing);
                curTextView = tv_tianjing;
                break;
            case R.id.tv_hebei:
                cityName = getResources().getString(R.string.string_hebei);
                curTextView = tv_hebei;
                break;
            case R.id.tv_shanxi:
                cityName = getResources().getString(R.string.string_shanxi);
                curTextView = tv_shanxi;
                break;
            case R.id.tv_neimenggu:
                cityName = getResources().getString(R.string.string_neimenggu);
                curTextView = tv_neimenggu;
                break;
            case R.id.tv_shandong:
                cityName = getResources().getString(R.string.string_shandong);
                curTextView = tv_shandong;
                break;

            case R.id.tv_jiangsu1:
                cityName = getResources().getString(R.string.string_jiangsu);
                curTextView = tv_jiangsu1;
                break;
            case R.id.tv_zhejiang1:
                cityName = getResources().getString(R.string.string_zhejiang);
                curTextView = tv_zhejiang1;
                break;
            case R.id.tv_shanghai1:
                cityName = getResources().getString(R.string.string_shanghai);
                curTextView = tv_shanghai1;
                break;
            case R.id.tv_fujian1:
                cityName = getResources().getString(R.string.string_fujian);
                curTextView = tv_fujian1;
                break;
            case R.id.tv_anhui:
                cityName = getResources().getString(R.string.string_anhui);
                curTextView = tv_anhui;
                break;
            case R.id.tv_hnningbo:
                cityName = getResources().getString(R.string.string_ningbo);
                curTextView = tv_hnningbo;
                break;
            case R.id.tv_hnsuzhou:
                cityName = getResources().getString(R.string.string_suzhou);
                curTextView = tv_hnsuzhou;
                break;

            case R.id.tv_guangdong1:
                cityName = getResources().getString(R.string.string_guangdong);
                curTextView = tv_guangdong1;
                break;
            case R.id.tv_guangxi:
                cityName = getResources().getString(R.string.string_guangxi);
                curTextView = tv_guangxi;
                break;
            case R.id.tv_hainan:
                cityName = getResources().getString(R.string.string_hainan);
                curTextView = tv_hainan;
                break;

            case R.id.tv_hubei:
                cityName = getResources().getString(R.string.string_hubei);
                curTextView = tv_hubei;
                break;
            case R.id.tv_hunan:
                cityName = getResources().getString(R.string.string_hunan);
                curTextView = tv_hunan;
                break;


            case R.id.tv_henan:
                cityName = getResources().getString(R.string.string_henan);
                curTextView = tv_henan;
                break;


            case R.id.tv_jiangxi:
                cityName = getResources().getString(R.string.string_jiangxi);
                curTextView = tv_jiangxi;
                break;
            case R.id.tv_ninigxia:
                cityName = getResources().getString(R.string.string_ningxia);
                curTextView = tv_ninigxia;
                break;
            case R.id.tv_xinjiang:
                cityName = getResources().getString(R.string.string_xinjiang);
                curTextView = tv_xinjiang;
                break;
            case R.id.tv_qinghai:
                cityName = getResources().getString(R.string.string_qinghai);
                curTextView = tv_qinghai;
                break;


            case R.id.tv_shan_xi:
                cityName = getResources().getString(R.string.string_shan_xi);
                curTextView = tv_shan_xi;
                break;
            case R.id.tv_gansu:
                cityName = getResources().getString(R.string.string_gansu);
                curTextView = tv_gansu;
                break;
            case R.id.tv_sichuang:
                cityName = getResources().getString(R.string.string_sichuang);
                curTextView = tv_sichuang;
                break;
            case R.id.tv_yunnan:
                cityName = getResources().getString(R.string.string_yunnan);
                curTextView = tv_yunnan;
                break;


            case R.id.tv_guizhou:
                cityName = getResources().getString(R.string.string_guizhou);
                curTextView = tv_guizhou;
                break;
            case R.id.tv_xizang:
                cityName = getResources().getString(R.string.string_xizang);
                curTextView = tv_xizang;
                break;


            case R.id.tv_chongqing:
                cityName = getResources().getString(R.string.string_chongqing);
                curTextView = tv_chongqing;
                break;
        }
        // Recolors with the new cityName before the screen closes.
        setTextColor();

        // Persisting here is what lets getIntentData restore this pick the next time the screen
        // opens.
        SharedPreferencesUtil.getInstance(mActivity).setCurrentCity(cityName);

        // The result intent always carries the value under the "cityName" key, even when the
        // fragment is also updated directly.
        Intent intent = new Intent();
        intent.putExtra("cityName", cityName);
        // Defaults to -1 when the launching intent has no such extra, so only an explicit 0
        // reaches the fragment branch.
        int callcodeInt = this.getIntent().getIntExtra("requestCode", -1);

        // The result has to be set before finishPage calls finish, or the caller would not receive
        // it.
        setResult(RESULT_CODE, intent);
        // The two paths are independent: the result is always set, and the static fragment is
        // updated as well only when it exists and the request code is 0.
        if (fragment != null && callcodeInt == 0) {
            fragment.setCityName(cityName);
        }
        finishPage();
    }

    /**
     * Walks every listed view and paints each one red or black by exact text match against
     * cityName. For example, with cityName equal to the beijing string, both tv_beijing and
     * tv_beijing1 turn red if both display that text, and every other view turns black. The
     * comparison uses equals on the view's CharSequence, so it matches only when the view returns
     * text equal to the String.
     */
    private void setTextColor() {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView textView = textViewList.get(i);
            if (textView != null && textView.getText().equals(cityName)) {
                textView.setTextColor(getResources().getColor(R.color.color_red));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }


    private void finishPage() {
        // The exit animation override must come right after finish to apply to this close; 0 for
        // the enter side means no animation for the screen being revealed.
        finish();
        overridePendingTransition(0, R.anim.home_loc_out);
    }

    /**
     * Only the Back key closes the screen, once on release; other keys get the default handling.
     * Closing this way sets no result.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // True is returned for both the press and the release, so the default Back handling never
        // runs and the screen always leaves through finishPage with its exit animation.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finishPage();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
