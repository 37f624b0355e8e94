/*
 * Shows a two-column grid of product tiles from
 * FormationOrgProductData.getAbroadTourismProductData1() and turns a tap on a tile into an
 * activity launch. onCreate loads the list once per fragment instance. onCreateView inflates the
 * layout and runs initView before setData, because setData needs the grid that initView looks up.
 * onItemClick chooses the target from the tile position. Most positions go through
 * BookrackStrategyInfoActivity with the tapped bean and a class name, and position 7 depends on
 * the user id that setData and onResume copy from IApplication.userid.
 */
package com.welmenix.bocaf.source.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.DebitCActivity;
import com.welmenix.bocaf.source.activity.DepositCertifyActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyCertificateActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyOrderActivity;
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.insure.CBInsureActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

/**
 * setOverScrollMode exists only from API level 9, so this annotation lets initView call it behind
 * its own SDK_INT check without a lint error.
 */
@TargetApi(9)
public class FinancialGjslFragment1 extends Fragment implements
        AdapterView.OnItemClickListener {

    private MyGridView mGridView;
    private View rootView;
    /**
     * onItemClick indexes this list with the tapped position, so it must hold the items in the
     * order the adapter shows them.
     */
    private ArrayList<ProductItemBean> itemList;
    private MyGridViewAdapter myGridViewAdapter;
    /**
     * Cached copy of the login id; when it is null or empty, position 7 sends the user to the
     * login screen first.
     */
    private String userid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here, once per fragment instance, so a rebuilt view reuses the same list instead
        // of fetching it again.
        itemList = new ArrayList<ProductItemBean>();
        itemList = FormationOrgProductData.getAbroadTourismProductData1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.financial_mode, container, false);
        initView();
        setData();
        return rootView;
    }

    private void initView() {
        ScrollView sv = (ScrollView) rootView.findViewById(R.id.sv_grid);
        mGridView = (MyGridView) rootView.findViewById(R.id.gv_item);
        // On API 8 and below the method does not exist, so calling it there would fail; those
        // devices keep the default over-scroll behaviour.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mGridView.setNumColumns(2);
    }

    private void setData() {
        // Fetches again when onCreate left the list null or without items; isEmpty and size() < 1
        // test the same condition.
        if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
            itemList = new ArrayList<ProductItemBean>();
            itemList = FormationOrgProductData.getAbroadTourismProductData1();
        }
        myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
        mGridView.setAdapter(myGridViewAdapter);
        mGridView.setOnItemClickListener(this);

        // 获取用户id
        userid = IApplication.userid;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Every tap starts from this intent, which carries the tapped ProductItemBean under
        // "item_bean" and "Tools" under "category"; positions with no case, such as 6, 8, 9 and 13
        // on, launch it with only these extras.
        Intent intent = new Intent(getActivity(),
                BookrackStrategyInfoActivity.class);
        intent.putExtra("item_bean", itemList.get(position));
        intent.putExtra("category", "Tools");
        switch (position) {
            case 0:
                // For positions 0, 1, 2, 4, 5 and 11, the extra names the activity class that
                // BookrackStrategyInfoActivity receives along with the bean.
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        ForeignCurrencyOrderActivity.class.getName());
                break;
            case 1:
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        GouHuiActivity.class.getName());
                break;
            case 2:
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        JieHuiActivity.class.getName());
                break;
            case 3:
                // Replacing the intent drops both extras set above, so
                // ForeignExchangeCaculateActivity opens without the tapped bean.
                intent = new Intent(getActivity(),
                        ForeignExchangeCaculateActivity.class);
                break;
            case 4:
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        DepositCertifyActivity.class.getName());
                break;
            case 5:
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        ForeignCurrencyCertificateActivity.class.getName());
                break;
            case 7:
                // TextUtils.isEmpty treats null and "" alike, so an id that was never set and an
                // id that was cleared both lead to the login screen.
                if (TextUtils.isEmpty(userid)) {// 未登录 则跳转登录界面
                    intent = new Intent(getActivity(),
                            LoginOrRegisterActivity.class);
                    // The login screen receives CBInsureActivity's class name under
                    // "activityName"; neither branch passes the tapped bean.
                    intent.putExtra("activityName", CBInsureActivity.class
                            .getName());
                } else {// 已登录
                    intent = new Intent(getActivity(), CBInsureActivity.class);
                }
                break;
            case 10:
                // Only positions 10 and 12 also set INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN to true.
                intent.putExtra(
                        "com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN",
                        true);
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        DebitCActivity.class.getName());
                break;
            case 11:

                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        AirTicketServiceActivity.class.getName());
                break;
            case 12:
                intent.putExtra(
                        "com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_IS_CAN_DEAL_NOT_LOGIN",
                        true);
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        CertificateActivity.class.getName());
                break;

            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // The id is read again each time the fragment resumes, so position 7 follows a login or
        // logout made on another screen.
        super.onResume();

        // 获取用户id
        userid = IApplication.userid;
    }

}
