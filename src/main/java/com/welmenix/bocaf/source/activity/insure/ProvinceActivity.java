/*
 * Address picker that lists provinces, cities or counties from the local SQLite table
 * province_city, chosen by the stateName extra. Province level reads every row, city level reads
 * rows whose pcode matches the address_code extra, and any other level reads rows whose ccode
 * matches it. Each loader fills currList, drops entries with a repeated code, and hands the list
 * to a ProvinceAdapter. Tapping a row returns its name and code to the caller and closes the
 * screen.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.ProvinceAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.ProvinceCityAcountEntity;
import com.welmenix.bocaf.source.database.CBIDBHelper;

import java.util.ArrayList;

/**
 * 省/市/区县选择界面
 */
@SuppressLint("HandlerLeak")
public class ProvinceActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private TextView textView_address;
    private ListView listView_address;
    private String stateName;//判断进入的是哪个界面：province 省 / city 市 / 其他为区县
    private ProvinceAdapter addressAdpater;
    /**
     * Parent code from the address_code extra; the province level ignores it.
     */
    private String code;
    /**
     * Backs both the adapter and onItemClick, so a list position maps straight to an entry.
     */
    private ArrayList<ProvinceCityAcountEntity> currList;

    private CBIDBHelper helper;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_province);
        currList = new ArrayList<ProvinceCityAcountEntity>();
        // Each loader opens the database through this helper and closes it before returning.
        helper = new CBIDBHelper(mActivity);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        stateName = getIntent().getStringExtra("stateName");
        code = getIntent().getStringExtra("address_code");
    }

    @Override
    public void init() {
        textView_address = (TextView) findViewById(R.id.textView_pca_checked);
        listView_address = (ListView) findViewById(R.id.listView_list);
    }

    @Override
    public void setListener() {
        listView_address.setOnItemClickListener(this);
    }

    @Override
    public void setData() {
        // Any stateName other than province or city, null included, falls through to the county
        // list.
        if ("province".equals(stateName)) {
            // 最外层 ----省
            textView_address.setText("请选择省份");
            initPrivince();
        } else if ("city".equals(stateName)) {
            // 第一层
            textView_address.setText("请选择市");
            initCity(code);

        } else {
            textView_address.setText("请选择区/县");

            initcountyByid(code);
        }

    }

    /**
     * 最外层 ----省
     */
    private void initPrivince() {
        helper.openDatabase();
        SQLiteDatabase database = helper.getDatabase();
        // Columns are read by position, 1-2 here, 3-4 for cities and 5-6 for counties, so the
        // table's column order must match.
        Cursor cursor = database.rawQuery("select * from province_city", null);
        currList = new ArrayList<ProvinceCityAcountEntity>();
        while (cursor.moveToNext()) {
            currList.add(new ProvinceCityAcountEntity(cursor.getString(1), cursor.getString(2)));
        }

        cursor.close();
        database.close();

        // An empty table leaves the list without an adapter, so nothing is shown.
        if (currList != null && currList.size() > 0) {
            //去除重复项
            currList = removeDuplicate(currList);
            addressAdpater = new ProvinceAdapter(mActivity, currList);
            listView_address.setAdapter(addressAdpater);
        }

    }

    /**
     * 第一层
     *
     * @param code
     */
    private void initCity(String code) {
        // A null code leaves the list empty.
        if (code != null) {
            helper.openDatabase();
            SQLiteDatabase database = helper.getDatabase();
            currList = new ArrayList<ProvinceCityAcountEntity>();
            // The code is bound as a parameter rather than joined into the SQL text.
            Cursor cursor = database.rawQuery("select * from province_city where pcode=? ", new String[]{code});
            while (cursor.moveToNext()) {
                currList.add(new ProvinceCityAcountEntity(cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
            database.close();

            if (currList.size() > 0) {
                currList = removeDuplicate(currList);
                addressAdpater = new ProvinceAdapter(mActivity, currList);
                listView_address.setAdapter(addressAdpater);
            }
        }
    }


    private void initcountyByid(String code) {
        if (code != null) {
            helper.openDatabase();
            SQLiteDatabase database = helper.getDatabase();
            currList = new ArrayList<ProvinceCityAcountEntity>();
            Cursor cursor = database.rawQuery("select * from province_city where ccode=? ", new String[]{code});
            while (cursor.moveToNext()) {
                currList.add(new ProvinceCityAcountEntity(cursor.getString(5), cursor.getString(6)));
            }
            cursor.close();
            database.close();

            if (currList.size() > 0) {
                currList = removeDuplicate(currList);
                addressAdpater = new ProvinceAdapter(mActivity, currList);
                listView_address.setAdapter(addressAdpater);
            }
        }
    }


    //按code去除重复项
    public ArrayList<ProvinceCityAcountEntity> removeDuplicate(ArrayList<ProvinceCityAcountEntity> list) {
        // Keeps the first entry for each code and removes later ones in place; the inner loop runs
        // backwards so a removal never shifts an index still to be checked. Example: codes
        // A,B,A,C,B become A,B,C after i=0 drops index 2 and i=1 drops index 3.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCode().equals(list.get(i).getCode())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Intent intent = new Intent();
        intent.putExtra("name", currList.get(position).getName());
        // 所选地区的code
        intent.putExtra("code", currList.get(position).getCode());
        // Returns the chosen name and code to the caller under result code 10109.
        setResult(10109, intent);
        mActivity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setResult, so the caller gets the default canceled result; every
        // key returns false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mActivity.finish();
        }
        return false;
    }

}
