/*
 * Loads one page of a news list for a city and class into a BaseMsgFragment, mixing rows cached in
 * InfoDao with a network fetch run on an AsyncTask. getData saves classId, cityName and isFirst in
 * fields, may show cached rows at once, and starts NewsListTask when isUpdate is true. The task
 * caches a good result and delivers it; on error it delivers a cache-based bean that carries the
 * error text in rtnmsg. The request bean must be set, by a constructor or setBean, before getData,
 * because getBean and getCacheName read its pageno and pagesize.
 */
package com.welmenix.bocaf.source.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.AboradReqBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.fragment.BaseMsgFragment;
import com.welmenix.bocaf.source.net.BOCNetLib;

import java.util.ArrayList;
import java.util.List;

public class MessageUtils {
	private String classId;
	private String cityName;
	private boolean isFirst;
	private Fragment fragment;
	private AboradReqBean bean;
	private InfoDao dao;
	/**
	 * Error text for the latest fetch. It is set on the background thread and read in
	 * onPostExecute and getBean; null means success.
	 */
	private String exception;
	public MessageUtils(Fragment fragment) {
		this.fragment = fragment;
		dao = new InfoDao(fragment.getActivity());
	}

	public MessageUtils(Fragment fragment, AboradReqBean bean) {
		this.fragment = fragment;
		this.bean = bean;
		dao = new InfoDao(fragment.getActivity());
	}

	private NewsListTask messageTask;

	private class NewsListTask extends AsyncTask<AboradReqBean, Void, AboradListBean> {
		@Override
		protected AboradListBean doInBackground(AboradReqBean... params) {
			return fetchNewsList(params);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog is shown only when this is not the first load.
			if (!isFirst) {
				((BaseMsgFragment) fragment).showDialog();
			}
		}

		@Override
		protected void onPostExecute(AboradListBean result) {
			showResult(result);
		}

		protected void showResult(AboradListBean result) {
			super.onPostExecute(result);
			((BaseMsgFragment) fragment).dismissProgressDialog();
			if (exception == null) {
				// path holds classId, cityName and the cache name; cityName "A" with pageno 2
				// gives "A2".
				String[] path = new String[]{classId, cityName, getCacheName(cityName)};
				
				result.pageNo = bean.pageno;
				result.path = path;
				// parseInt throws NumberFormatException if pagesize is not numeric.
				result.pageSize = Integer.parseInt(bean.pagesize);
				// Rows are saved to the database before the fragment gets them.
				cacheData(result.list);
				((BaseMsgFragment) fragment).loadData(result, getImageList(result));
			} else {
				// This local bean shadows the request field; it holds the error text via getBean.
				AboradListBean bean = loadDataFromCache();
				((BaseMsgFragment) fragment).loadData(bean, getImageList(bean));
			}
		}

		protected AboradListBean fetchNewsList(AboradReqBean... params) {
			AboradListBean zoneBean = null;
			// Reset each time, so a message left over from an earlier fetch does not carry over.
			exception = null;
			try {
				zoneBean = BOCNetLib.getInstance(fragment.getActivity()).getNewslist(params[0]);
				// A null response becomes the network message, a non-empty rtnmsg is passed
				// through as the error, and any exception becomes the timeout message.
				if (zoneBean == null) {
					exception = fragment.getActivity().getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(zoneBean.rtnmsg)) {
					exception = zoneBean.rtnmsg;
				}
			} catch (Exception e) {
				exception = fragment.getActivity().getResources().getString(R.string.timeout_exception);
				e.printStackTrace();
			}
			return zoneBean;
		}
	}

	public void setBean(AboradReqBean bean) {
		this.bean = bean;
	}

	public void getData(String classId, String cityName, boolean isFirst, boolean isUpdate) {
		
		this.classId = classId;
		this.cityName = cityName;
		this.isFirst = isFirst;
		ArrayList<AboradNewsListItemBean> list = null;
		if (!isFirst) {
			// On a non-first load, cached rows are shown right away with totalSize "0", before any
			// network result.
			list = dao.getMessageList(cityName, classId);
		}
		AboradListBean bean = getBean();

		if (list != null) {
			bean.list = list;
			bean.totalSize = "0";
			((BaseMsgFragment) fragment).loadData(bean, getImageList(bean));
		}

		if (isUpdate) {
			messageTask = new NewsListTask();
			// Runs with the request field this.bean, not the local list bean above.
			messageTask.execute(this.bean);
		} else if (list == null) {
			((BaseMsgFragment) fragment).loadData(bean, getImageList(bean));
		}
	}

	public void cacheData(List<AboradNewsListItemBean> list) {
		dao.insertMessages(list, cityName, classId);
	}

	private AboradListBean loadDataFromCache() {
		AboradListBean bean = getBean();
		ArrayList<AboradNewsListItemBean> list = null;
		// The database is read only on the first load; on later loads getData has already shown
		// the cached rows, so the list stays null here.
		if (isFirst) {
			list = dao.getMessageList(cityName, classId);
			bean.list = list;
			bean.totalSize = list == null ? "0" : String.valueOf(list.size());
		}
		// totalSize ends as "0" on every path through this method.
		bean.totalSize = "0";
		return bean;
	}

	private AboradListBean getBean() {
		AboradListBean bean = new AboradListBean();
		String[] path = new String[]{classId, cityName, getCacheName(cityName)};
		
		bean.pageNo = this.bean.pageno;
		bean.path = path;
		bean.pageSize = Integer.parseInt(this.bean.pagesize);
		// Carries the current error text, so beans built after a failed fetch report it.
		bean.rtnmsg = exception;
		return bean;
	}

	private String getCacheName(String cityName) {
		return cityName + String.valueOf(bean.pageno);
	}

	@SuppressLint("UseSparseArrays")
	public List<Integer> getImageList(AboradListBean bean) {
		List<Integer> imageList = new ArrayList<>();
		List<AboradNewsListItemBean> list = bean.list;
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				AboradNewsListItemBean item = list.get(i);
				if (item.imageUrl != null && !"".equals(item.imageUrl.trim())) {
					imageList.add(i);
				}
			}
		}

		return imageList;
	}
	
	
	/**
	 * Does nothing before any task has started. The flag is AsyncTask's mayInterruptIfRunning, and
	 * a cancelled task gets onCancelled instead of onPostExecute.
	 */
	public void cancelTask(boolean is){
		if(messageTask!=null)
			messageTask.cancel(is);
	
	}

}
