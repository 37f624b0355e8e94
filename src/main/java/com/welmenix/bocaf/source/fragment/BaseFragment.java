/*
 * Base for the app's tab fragments. It keeps the latest activity and the SharedPreferencesUtil in
 * static fields for subclasses, and newInstance hands out one cached fragment per tab tag.
 * Subclasses must implement onBackPress.
 */
package com.welmenix.bocaf.source.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

abstract public class BaseFragment extends Fragment
{
	/**
	 * Overwritten in each fragment's onCreate, so it holds the activity of the fragment created
	 * last.
	 */
	public static Activity mActivity;
	
	private static TransactFragment transactFragment;
	private static MsgMainFragment msgMainFragment;
	private static StrategyFragment strategyFragment;
	private static AbroadFragment abroadFragment;
	private static MineFragment mineFragment;
	protected static SharedPreferencesUtil spUtile;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate, so a subclass that calls super first can use both fields in
		// the rest of its own onCreate.
		mActivity = getActivity();
		spUtile = SharedPreferencesUtil.getInstance(mActivity);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	/**
	 * Creates each tab fragment on first request and reuses it afterwards. An unknown tag returns
	 * null.
	 */
	public static BaseFragment newInstance(String frgToAddTag)
	{
		BaseFragment frament = null;
		if(TextUtils.equals(frgToAddTag, "办理")){
			if(transactFragment == null){
				transactFragment = new TransactFragment();
			}
			frament = transactFragment;
		}else if(TextUtils.equals(frgToAddTag, "资讯")){
			if(msgMainFragment == null){
				msgMainFragment = new MsgMainFragment();
			}
			frament = msgMainFragment;
		}else if(TextUtils.equals(frgToAddTag, "攻略")){
			if(strategyFragment == null){
				strategyFragment = new StrategyFragment();
			}
			frament = strategyFragment;
		}else if(TextUtils.equals(frgToAddTag, "出国")){
			if(abroadFragment == null){
				abroadFragment = new AbroadFragment();
			}else {
				// A cached abroad tab rebuilds its pager from the database with flag 2, which
				// opens the page at its index. This path relies on that fragment's view already
				// existing.
				abroadFragment.initViewPager(2);
			}
			frament = abroadFragment;
		}else if(TextUtils.equals(frgToAddTag, "我的")){
			if(mineFragment == null){
				mineFragment = new MineFragment();
			}
			frament = mineFragment;
		}
		return frament;
	}
	
	public abstract boolean onBackPress();
}
