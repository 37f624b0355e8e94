/*
 * Lists the user's saved collection entries from CollectionDao in a swipe-menu list, with an
 * empty-state text when there are none. The list is read from the database again on every
 * onResume. Swipe-menu actions and item taps go to separate listener classes built with this
 * activity. deleteItem removes one entry from both the database, by its page id, and the adapter's
 * list, then refreshes the view.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.MyCollectionAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.database.CollectionDao;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

/**
 * 我的帐户 我的收藏
 * */
public class MineCollectionActivity extends BaseActivity implements View.OnClickListener {

	private Button back_btn;
	private SwipeMenuListView list_view;
	MyCollectionAdapter mAdapter;
	private TextView tv_empty;

	private CollectionDao dao;

	private ArrayList<MyCollectionBean> collectionList = new ArrayList<MyCollectionBean>();

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_mycollection);
	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@Override
	public void init() {
		back_btn = (Button) findViewById(R.id.btn_collectionback);
		list_view = (SwipeMenuListView) findViewById(R.id.list_view);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		// The swipe-menu creator and its click listener are set on the list here, in init.
		initMenuListView();
	}

	@Override
	public void setListener() {
		back_btn.setOnClickListener(this);

	}

	@Override
	public void setData() {
		dao = new CollectionDao(mActivity);
		collectionList = new ArrayList<MyCollectionBean>();
		mAdapter = new MyCollectionAdapter(this);
		list_view.setAdapter(mAdapter);
		// A transparent selector so rows show no press highlight.
		list_view.setSelector(android.R.color.transparent);
		list_view.setOnItemClickListener(new MineCollectionItemClickListener(MineCollectionActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_collectionback:
			finish();
			// Plays the next_in/next_out transition on closing.
			overridePendingTransition(R.anim.next_in, R.anim.next_out);
			break;
		default:
			break;
		}
	}

	private void initMenuListView() {
		CollectionSwipeMenuCreator creator = new CollectionSwipeMenuCreator(MineCollectionActivity.this);
		list_view.setMenuCreator(creator);
		list_view.setOnMenuItemClickListener(new CollectionMenuItemClickListener(MineCollectionActivity.this));
	}

	private void getCollectionData() {
		// Replaces collectionList with a new query result each time; an empty result shows a toast
		// and the empty text.
		collectionList = (ArrayList<MyCollectionBean>) dao.queryAllCollections();
		if (collectionList.size() == 0) {
			showShortText("你暂时还没有相关的收藏！");
			tv_empty.setVisibility(View.VISIBLE);
		} else {
			tv_empty.setVisibility(View.GONE);
		}
		mAdapter.setData(collectionList);
		mAdapter.notifyDataSetChanged();
	}

	final void deleteItem(int position) {
		// Out-of-range positions are clamped into the list: with 3 items, position 5 becomes 2,
		// and a negative position becomes 0.
		if (position >= mAdapter.getList().size()) {
			position = mAdapter.getList().size() - 1;
		}
		if (position < 0) {
			position = 0;
		}
		String page_id = mAdapter.getList().get(position).getPage_id();
		// The database row is deleted by page id before the entry is removed from the adapter's
		// list.
		dao.deleteCollection(page_id);
		mAdapter.getList().remove(position);
		// When the last entry is removed, the list is reloaded from the database so the empty text
		// and toast appear.
		if (mAdapter.getCount() < 1) {
			getCollectionData();
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here shows entries that changed while another screen was in front.
		getCollectionData();
		mAdapter.notifyDataSetChanged();
	}
}
