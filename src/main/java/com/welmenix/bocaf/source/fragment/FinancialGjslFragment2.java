/*
 * Lists the products from FormationOrgProductData.getAbroadTourismProductData2() in a two-column
 * grid and opens BookrackStrategyInfoActivity for whichever tile is tapped. onCreate fetches the
 * list, and onCreateView inflates the shared layout and wires the grid to it. onItemClick then
 * uses the tap position as the index into that same list.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity;
import com.welmenix.bocaf.source.activity.GuaShiActivity;
import com.welmenix.bocaf.source.adapter.MyGridViewAdapter;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.view.MyGridView;

import java.util.ArrayList;

public class FinancialGjslFragment2 extends Fragment implements
        AdapterView.OnItemClickListener {

    private MyGridView mGridView;
    private View rootView;
    private ArrayList<ProductItemBean> itemList;
    private MyGridViewAdapter myGridViewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemList = new ArrayList<ProductItemBean>();
        // Fetched once per fragment instance; when the view is rebuilt, onCreateView reuses this
        // list.
        itemList = FormationOrgProductData.getAbroadTourismProductData2();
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
        // setOverScrollMode appeared in API 9, so older devices skip the call rather than hit a
        // missing method.
        if (Build.VERSION.SDK_INT > 8) {
            sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mGridView.setNumColumns(2);
    }

    private void setData() {
        // Fetches again if the list is null or holds no items, so the adapter gets data; the two
        // size tests check the same thing.
        if (itemList == null || itemList.isEmpty() || itemList.size() < 1) {
            itemList = new ArrayList<ProductItemBean>();
            itemList = FormationOrgProductData.getAbroadTourismProductData2();
        }
        myGridViewAdapter = new MyGridViewAdapter(getActivity(), itemList);
        mGridView.setAdapter(myGridViewAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Every tile passes the tapped bean under "item_bean" and "Tools" under "category";
        // position 0 is the only one that also names a follow-up activity class.
        Intent intent = new Intent(getActivity(),
                BookrackStrategyInfoActivity.class);
        intent.putExtra("item_bean", itemList.get(position));
        intent.putExtra("category", "Tools");
        switch (position) {
            case 0:
                intent.putExtra("com.welmenix.bocaf.source.activity.BookrackStrategyInfoActivity.INTENT_KEY_CLASS_NAME",
                        GuaShiActivity.class.getName());
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
