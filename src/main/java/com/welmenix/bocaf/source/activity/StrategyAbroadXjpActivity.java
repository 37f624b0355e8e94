/*
 * Shows five travel-strategy categories, each in a StrategyItemView holding a two-column grid.
 * initData takes the first five entries of StratrgyDataList's tag-5 data and hides each view's
 * text when its list has four or fewer items. It then builds one adapter per list and sizes every
 * grid to fit all its rows before binding it with its title. It extends Activity directly and
 * drives itself from onCreate.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.StyGridviewAdapter;
import com.welmenix.bocaf.source.bean.BookrackListItemBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.fragment.StratrgyDataList;
import com.welmenix.bocaf.source.view.StrategyItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出境攻略展示页面，五组分类各用一个网格展示
 */

public class StrategyAbroadXjpActivity extends Activity {

    /**
     * The five views pair by index with the five adapters, the five detail lists and title[0] to
     * title[4].
     */
    protected StrategyItemView styItemView,styItemView1,styItemView2,styItemView3,styItemView4;
    protected View rootlayout;
   protected StyGridviewAdapter adapter,adapter1,adapter2,adapter3,adapter4;
   protected List<BookrackListItemBean> currList = new ArrayList<>();

   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.strategy_xjp_base);
        initView();
        initData();
    }

    private void initView() {
        styItemView = (StrategyItemView)findViewById(R.id.styItemView);
        styItemView1 = (StrategyItemView)findViewById(R.id.styItemView1);
        styItemView2 = (StrategyItemView)findViewById(R.id.styItemView2);
        styItemView3 = (StrategyItemView)findViewById(R.id.styItemView3);
        styItemView4 = (StrategyItemView)findViewById(R.id.styItemView4);
    }

    private void initData() {
        String[] title =  getResources().getStringArray(R.array.strategy_abroad_xjp);//标题 存定义xml

         // At least five entries and five titles are required; fewer throw
         // IndexOutOfBoundsException.
         currList = StratrgyDataList.getStrategyDataByTag(5);
         List<ProductItemBean> li1 = currList.get(0).getItemDetailList();
         List<ProductItemBean> li2 = currList.get(1).getItemDetailList();
         List<ProductItemBean> li3 = currList.get(2).getItemDetailList();
         List<ProductItemBean> li4 = currList.get(3).getItemDetailList();
         List<ProductItemBean> li5 = currList.get(4).getItemDetailList();

         // With two columns, four items fill exactly two rows; at four or fewer,
         // setTextVisisble(false) is applied to that view.
         if(li1.size()<=4){
             styItemView.setTextVisisble(false);
         }
        if(li2.size()<=4){
            styItemView1.setTextVisisble(false);
        }
        if(li3.size()<=4){
            styItemView2.setTextVisisble(false);
        }
        if(li4.size()<=4){
            styItemView3.setTextVisisble(false);
        }
        if(li5.size()<=4){
            styItemView4.setTextVisisble(false);
        }

         adapter = new StyGridviewAdapter(StrategyAbroadXjpActivity.this, li1, 2, false);
         adapter1 = new StyGridviewAdapter(StrategyAbroadXjpActivity.this, li2, 2, false);
         adapter2 = new StyGridviewAdapter(StrategyAbroadXjpActivity.this, li3, 2, false);
         adapter3 = new StyGridviewAdapter(StrategyAbroadXjpActivity.this, li4, 2, false);
         adapter4 = new StyGridviewAdapter(StrategyAbroadXjpActivity.this, li5, 2, false);

         // Heights are fixed before setData binds each adapter, so every grid shows all its rows
         // at once.
         setGridViewHeight(styItemView.getStrategy_gridview(),adapter,2);
         setGridViewHeight(styItemView1.getStrategy_gridview(),adapter1,2);
         setGridViewHeight(styItemView2.getStrategy_gridview(),adapter2,2);
         setGridViewHeight(styItemView3.getStrategy_gridview(),adapter3,2);
         setGridViewHeight(styItemView4.getStrategy_gridview(),adapter4,2);

         styItemView.setData(adapter,title[0]);
         styItemView1.setData(adapter1,title[1]);
         styItemView2.setData(adapter2,title[2]);
         styItemView3.setData(adapter3,title[3]);
        styItemView4.setData(adapter4,title[4]);

    }

    /**
     * 调节gridview显示高度
     *
     * @param gridView gridview view
     * @param adapter  适配器
     * @param numColumns 列数
     */
    protected void setGridViewHeight(GridView gridView,StyGridviewAdapter adapter, int numColumns) {
         final int COLUMN = numColumns;
        int totalHeight = 0;
        int count = adapter.getCount();
        View listSubell = adapter.getView(0, null, gridView);
        listSubell.measure(0, 0);
        // 计算显示的行数
        int lineNum = (count - 1) / COLUMN + 1;
        totalHeight = listSubell.getMeasuredHeight() * lineNum;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView
                .getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
