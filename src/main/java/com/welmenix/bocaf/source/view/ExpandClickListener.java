/*
 * Toggles a strategy item between expanded and collapsed. Each tap flips isExpand, passes it to
 * the adapter, recomputes the grid height via setGridViewHeight with 2, and sets the label to 收起
 * when expanded or 查看全部 when collapsed.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
	final StrategyItemView itemView;

	ExpandClickListener ( StrategyItemView itemView ){
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {

		if(!itemView.isExpand){
			itemView.isExpand = itemView.isExpand ? false:true;
			itemView.adapter.setIsExpand(itemView.isExpand);
			itemView.setGridViewHeight(itemView.strategy_gridview ,itemView.adapter,2);
			itemView.tv_click.setText("收起");
		}else{
			itemView.isExpand = itemView.isExpand ? false:true;
			itemView.adapter.setIsExpand(itemView.isExpand);
			itemView.setGridViewHeight(itemView.strategy_gridview ,itemView.adapter,2);
			itemView.tv_click.setText("查看全部");
		}
	}
}
