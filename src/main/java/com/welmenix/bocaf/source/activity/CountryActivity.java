/*
 * Presents a sorted, searchable list of countries with an A-Z side bar for picking one. setData
 * takes the application-wide country list, removes five named countries from it, sorts it with
 * LetterComparator and binds it to CountryAdapter. Side-bar touches, item clicks and text changes
 * are handled by separate listener classes. FilterAsyncTask matches the typed text against each
 * name or its pinyin and passes the matches to the adapter.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.view.listview_a_z.ClearEditText;
import com.welmenix.bocaf.source.view.listview_a_z.CountryAdapter;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;
import com.welmenix.bocaf.source.view.listview_a_z.LetterComparator;
import com.welmenix.bocaf.source.view.listview_a_z.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;


public class CountryActivity extends BaseActivity {

	/**
	 * Request and result codes for screens that start this one for a result.
	 */
	public static final int COUNTRY_REQUEST_CODE = 11;
	public static final int COUNTRY_RESULT_CODE = 13;

	private String limit;// 限制条件

	FilterAsyncTask filterAsyncTask;

	private List<CountryModel> countryModelList;

	// 根据拼音来排列ListView里面的数据类
	private LetterComparator letterComparator;

	private SideBar sideBar;
	ListView sortListView;
	private ClearEditText mClearEditText;

	private TextView dialog;

	CountryAdapter adapter;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_country_list);

	}

	@Override
	public void getIntentData(Bundle bundle) {
		Intent intent = getIntent();
		if (intent != null) {
			limit = intent.getStringExtra("limit");
		}
	}

	@Override
	public void init() {
		// 侧边栏
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		// 过滤输入框
		mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
		// ListView
		sortListView = (ListView) findViewById(R.id.country_lvcountry);
	}

	@Override
	public void setListener() {
		sideBar.setOnTouchingLetterChangedListener(new CountrySideBarListener(this));

		// 设置点击事件
		sortListView.setOnItemClickListener(new CountryItemClickListener(this));

		/**
		 * 当输入框里面的值发生更改的时候的回调
		 */
		mClearEditText.addTextChangedListener(new CountrySearchWatcher(this));
	}

	@Override
	public void setData() {

		sideBar.setTextView(dialog);

		letterComparator = new LetterComparator();

		countryModelList = IApplication.countryModelList;

		// The list is IApplication.countryModelList itself, so these removals change the shared
		// list. After a remove, i steps back to look at the element that shifted into slot i.
		for(int i=0; i<countryModelList.size(); i++){
			if("朝鲜".equals(countryModelList.get(i).countryName)
					|| "伊朗".equals(countryModelList.get(i).countryName)
					|| "叙利亚".equals(countryModelList.get(i).countryName)
					|| "苏丹".equals(countryModelList.get(i).countryName)
					|| "古巴".equals(countryModelList.get(i).countryName)){
				countryModelList.remove(i--);
			}

		}
		// 根据a-z进行排序源数据
		Collections.sort(countryModelList, letterComparator);
		// The adapter wraps the same list object that was filtered and sorted above; an empty
		// search later hands this list back unchanged.
		adapter = new CountryAdapter(this, countryModelList);
		sortListView.setAdapter(adapter);
	}
			
	/**
	 * Finishes with no enter animation and home_loc_out as the exit animation.
	 * overridePendingTransition is called right after finish so that it applies to this
	 * transition.
	 */
	final void finishPage() {
		finish();

		overridePendingTransition(0, R.anim.home_loc_out);
	}
	
	/**
	 * Each character in the range U+4E00 to U+9FA5 is replaced by its first pinyin reading, and
	 * any other character is kept as it is, so 中国 becomes zhongguo and ü is written as v. If the
	 * format combination is rejected, the output built so far is returned.
	 */
	public static String getPinYin(String inputString) {
		// Lowercase and toneless, so typed letters match with startsWith.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		char[] input = inputString.trim().toCharArray();
		String output = "";

		try {
			for (char curchar : input) {
				if (java.lang.Character.toString(curchar)
						.matches("[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
					output += temp[0];
				} else
					output += java.lang.Character.toString(curchar);
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return output;
	}
	
	class FilterAsyncTask extends
			BOCAsyncTask<String, String, List<CountryModel>> {
		public FilterAsyncTask(Activity activity) {
			super(activity, false, false);
		}

		@Override
		protected List<CountryModel> doInBackground(String... params) {
			return filterCountries(params);
		}

		@Override
		protected void onPostExecute(List<CountryModel> result) {
			updateList(result);
		}

		/**
		 * 根据输入文字过滤国家列表
		 */
		protected List<CountryModel> filterCountries(String... filterText) {

			List<CountryModel> filterDateList = new ArrayList<CountryModel>();

			// An empty filter returns the full list itself, without copying it; that list was
			// already sorted in setData.
			if (TextUtils.isEmpty(filterText[0])) {
				filterDateList = countryModelList;
			} else {
				filterDateList.clear();
				for (CountryModel sortModel : countryModelList) {

					String name = sortModel.countryName;

					// A country matches if the typed text occurs anywhere in its name or begins
					// its pinyin, e.g. typing "zh" matches 中国 through zhongguo. The matches are
					// then sorted with the same comparator.
					if (name.indexOf(filterText[0]) != -1
							|| getPinYin(name).startsWith(filterText[0])) {
						filterDateList.add(sortModel);
					}
				}
				Collections.sort(filterDateList, letterComparator);
			}
			return filterDateList;
		}

		protected void updateList(List<CountryModel> filterDateList) {
			super.onPostExecute(filterDateList);
			// An empty match list is not passed on, so when nothing matches the list keeps showing
			// the previous results.
			if (null != filterDateList && filterDateList.size() > 0)
				adapter.updateListView(filterDateList);// 更新数据源

		}

	}
}
