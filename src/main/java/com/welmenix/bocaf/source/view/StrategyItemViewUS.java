/*
 * A simpler list item holding only a GridView, inflated from view_strategy_item_us; setData
 * installs the adapter on the grid and stores it in the public adapter field.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter_US;

/**
 * 描述:攻略列表项
 */
public class StrategyItemViewUS extends LinearLayout {

    private View view;
    private GridView strategy_gridview_us;
    public StyGridviewAdapter_US adapter;

    public GridView getStrategy_gridview() {
        return strategy_gridview_us;
    }

    /**
     * Private and never assigned in this class, so isExpand() returns false.
     */
    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public StrategyItemViewUS(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.view_strategy_item_us, this);
        initView();
        initData();
    }

    /**
     * 描述：初始化view
     */
    private void initView() {
        strategy_gridview_us = (GridView) view.findViewById(R.id.strategy_gridview_us);
    }

    private void initData() {
    }

    /**
     * classifyName is not read, because this view looks up no title.
     */
    public void setData(StyGridviewAdapter_US adapter, String classifyName) {
        this.adapter = adapter;
        strategy_gridview_us.setAdapter(adapter);
    }

}
