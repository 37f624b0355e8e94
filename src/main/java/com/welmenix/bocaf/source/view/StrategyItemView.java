/*
 * A list item made of a title, a divider line, a GridView and a clickable text, inflated into
 * itself from view_strategy_item. Construction inflates the layout, looks up the views and then
 * attaches ExpandClickListener to the text, in that order, since the listener setup needs
 * tv_click. Either setData overload installs the given adapter, showing the title with its divider
 * when the name is non-empty and hiding both otherwise. setGridViewHeight sizes the grid tall
 * enough to show every row at once.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter_US;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * 描述:攻略列表项
 */
public class StrategyItemView extends LinearLayout {

    private View view;

    private TextView strategy_title;
    private View line;
    GridView strategy_gridview;
    TextView tv_click;

    public GridView getStrategy_gridview() {
        return strategy_gridview;
    }

    boolean isExpand = false;


    public boolean isExpand() {
        return isExpand;
    }

    public void setTextVisisble(boolean isShow) {
        if (isShow) {
            tv_click.setVisibility(VISIBLE);
        } else {
            tv_click.setVisibility(GONE);
        }
    }

    public void setHasMargin(boolean isHas) {
    }

    public StrategyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.view_strategy_item, this);
        initView();
        setListener();
        initData();
    }

    /**
     * 描述：初始化view
     */
    private void initView() {
        strategy_title = (TextView) view.findViewById(R.id.strategy_title);
        tv_click = (TextView) view.findViewById(R.id.tv_click);
        strategy_gridview = (GridView) view.findViewById(R.id.strategy_gridview);
        line = view.findViewById(R.id.view);
    }

    /**
     * 描述：设置标题是否显示
     *
     * @param isShowBar
     */
    public void setTitleVisible(boolean isShowBar) {
        if (isShowBar) {
            strategy_title.setVisibility(VISIBLE);
        } else {
            strategy_title.setVisibility(GONE);
        }
    }

    /**
     * 描述：设置点击事件
     */
    private void setListener() {
        tv_click.setOnClickListener(new ExpandClickListener(this));

    }

    private void initData() {
    }

    StyGridviewAdapter adapter;

    /**
     * Only this overload keeps the adapter in a field.
     */
    public void setData(StyGridviewAdapter adapter, String classifyName) {
        this.adapter = adapter;
        strategy_gridview.setAdapter(adapter);
        // A non-empty name sets the text and shows the line, but it doesn't make a previously
        // hidden title visible; setTitleVisible does that.
        if (!StringUtil.isNullOrEmpty(classifyName)) {
            strategy_title.setText(classifyName);
            line.setVisibility(VISIBLE);
        } else {
            strategy_title.setVisibility(GONE);
            line.setVisibility(GONE);
        }

    }

    public void setData(StyGridviewAdapter_US adapter, String classifyName) {
        strategy_gridview.setAdapter(adapter);
        if (!StringUtil.isNullOrEmpty(classifyName)) {
            strategy_title.setText(classifyName);
            line.setVisibility(VISIBLE);
        } else {
            strategy_title.setVisibility(GONE);
            line.setVisibility(GONE);
        }
    }

    /**
     * 动态设置gridview的高度
     *
     * @param listView
     */
    protected void setGridViewHeight(GridView listView, StyGridviewAdapter adapter, int column) {

        // Requires at least one item, since the first item's view is used as the height sample for
        // every row.
        View listItem = adapter.getView(0, null, listView);

        //计算子项View 的宽高
        listItem.measure(0, 0);

        // The sample is measured unconstrained and then multiplied by the row count: 7 items in 3
        // columns give (7 - 1) / 3 + 1 = 3 rows.
        int totalHeight = listItem.getMeasuredHeight() * ((adapter.getCount() - 1) / column + 1);


        //设置gridview高度的大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView
                .getLayoutParams();

        // The grid's parent must be a LinearLayout, or the cast above fails.
        params.height = totalHeight;

        listView.setLayoutParams(params);

    }

}
