/*
 * Shows the licence-plate provinces held in the app data cache as a list, and a tap on a row opens
 * the city screen for that province. The adapter is bound to the empty provinces list first, and
 * loadProvinces then fills that same list object and asks the adapter to redraw. The activity and
 * the adapter share that one list, so it has to be filled in place; assigning a new list would
 * leave the adapter showing the old one.
 */
package com.eldatro.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.ProvinceAdapter;
import com.eldatro.main.R;
import com.eldatro.model.Province;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆牌照省份
 */
public class ProvinceActivity extends Activity implements AdapterView.OnItemClickListener {
    private Button backButton;
    private ListView listView;
    private ProvinceAdapter provinceAdapter;
    private List<Province> provinces = new ArrayList<Province>();
    private View.OnClickListener backListener = new ProvinceBackListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        // 加入 Activity 栈管理
        ActivityStack.getInstance().addActivity(this);
        // 绑定控件
        backButton = (Button) findViewById(R.id.but_back);
        backButton.setOnClickListener(backListener); // 返回按钮事件
        // 省份列表
        listView = (ListView) findViewById(R.id.listView);
        provinceAdapter = new ProvinceAdapter(this, provinces);
        listView.setAdapter(provinceAdapter);
        listView.setOnItemClickListener(this);
        // Runs after setAdapter, so the notify in loadProvinces reaches an adapter that is already
        // attached to the list view.
        loadProvinces(); // 加载省份列表
    }

    private void loadProvinces() {
        // 读取省份资料
        provinces.addAll(AppDataCache.getInstance().getProvinces());
        // Without this call the list view would keep drawing the empty list it saw when the
        // adapter was attached.
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // The position indexes the same list the adapter draws, so the row tapped and the province
        // read always match.
        Province province = provinces.get(position);
        if (province != null) {
            Intent intent = new Intent(ProvinceActivity.this, VehicleCityActivity.class);
            // The province is passed as two separate extras, "simple" and "numbers", not as the
            // whole object.
            intent.putExtra("simple", province.getSimple());
            intent.putExtra("numbers", province.getNumbers());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
