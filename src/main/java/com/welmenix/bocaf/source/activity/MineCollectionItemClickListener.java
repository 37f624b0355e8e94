/*
 * Opens the detail screen for a tapped entry in the collection list. Entries in the news or advert
 * category ("资讯", "广告") open MessageDetailNewActivity with the collection bean itself. Every other
 * category is rebuilt as a ProductItemBean from the page id and title, with its content set to the
 * file name looked up by page id. Those entries open BookrackStrategyInfoActivity with the
 * category passed along.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.bean.ProductItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;

import java.util.ArrayList;

class MineCollectionItemClickListener implements AdapterView.OnItemClickListener {
    final MineCollectionActivity activity;

    MineCollectionItemClickListener(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<MyCollectionBean> myList = activity.mAdapter.getList();
        // A null or empty list, or a null bean at the position, makes the tap do nothing.
        if (myList != null && myList.size() > 0) {
            MyCollectionBean bean = myList.get(position);
            if (bean != null) {
                // Each branch below assigns the intent, so startActivity never receives null.
                Intent intent = null;
                if ("资讯".equals(bean.getCategory()) || "广告".equals(bean.getCategory())) {
                    intent = new Intent(activity,
                            MessageDetailNewActivity.class);
                    intent.putExtra("myCollectionBean", bean);
                } else {
                    ProductItemBean mBean = new ProductItemBean();
                    mBean.setId(bean.getPage_id());
                    mBean.setTitle(bean.getTitle());
                    mBean.setContent(FormationOrgProductData
                            .getFileNameById(bean.getPage_id()));
                    intent = new Intent(activity,
                            BookrackStrategyInfoActivity.class);
                    intent.putExtra("item_bean", mBean);
                    intent.putExtra("category", bean.getCategory());
                }
                activity.startActivity(intent);
            }
        }
    }
}
