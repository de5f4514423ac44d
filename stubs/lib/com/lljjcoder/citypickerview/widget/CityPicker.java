// Stand-in for the CityPickerView library (com.lljjcoder), written for this project from its
// callers: only the members the app calls.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省 / 市 / 区县三级选择器：全屏半透明弹窗，底部面板上是标题栏（取消、标题、确定）和三列列表，
 * 点选省刷新市、点选市刷新区县；确定时把选中的省、市、区县名回调给 onSelected，取消时回调 onCancel。
 * 地名数据见 {@link CityData}。
 */
public class CityPicker {

    /** 选择结果回调 */
    public interface OnCityItemClickListener {

        /** citySelected[0] 省，[1] 市，[2] 区县（只显示省市时为空串） */
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** 选择器参数 */
    public static class Builder {

        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private int textColor = 0xFF585858;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        /** 列表文字大小（sp） */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** 弹窗遮罩颜色 */
        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        /** “确定”文字颜色 */
        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        /** “取消”文字颜色 */
        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        /** 默认选中的省 */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        /** 默认选中的市 */
        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /** 默认选中的区县 */
        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /** 省列表是否首尾循环 */
        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** 每列可见的行数 */
        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        /** 每行上下的内边距（dp） */
        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        /** true 时不显示区县列 */
        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    /** 循环列表重复数据的遍数 */
    private static final int LOOPS = 200;

    private static List<Province> sProvinces;

    private final Builder config;
    private final Context context;
    private final List<Province> provinces;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private Column provinceColumn;
    private Column cityColumn;
    private Column districtColumn;
    private int rowHeight;

    private CityPicker(Builder builder) {
        this.config = builder;
        this.context = builder.context;
        this.provinces = loadProvinces();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** 弹出选择器，选中项为 Builder 给的默认省市区（找不到时选第一项） */
    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    // ---------------------------------------------------------------- 界面

    private Dialog createDialog() {
        final Dialog d = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        rowHeight = (int) (sp(config.textSize) * 1.4f) + 2 * dp(config.itemPadding);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(config.backgroundPop);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.BOTTOM;
        root.addView(panel, panelParams);

        // 标题栏：取消 | 标题 | 确定
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        panel.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        TextView cancel = barText("取消", config.cancelTextColor, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView titleView = barText(config.title, config.titleTextColor, 18);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView confirm = barText("确定", config.confirmTextColor, 16);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = provinceColumn.current();
                String city = cityColumn.current();
                String district = config.onlyShowProvinceAndCity ? "" : districtColumn.current();
                d.dismiss();
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
            }
        });
        titleBar.addView(confirm, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 三列
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * Math.max(1, config.visibleItemsCount)));

        provinceColumn = new Column(config.provinceCyclic);
        cityColumn = new Column(config.cityCyclic);
        districtColumn = new Column(config.districtCyclic);
        columns.addView(provinceColumn.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(cityColumn.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        columns.addView(districtColumn.listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (config.onlyShowProvinceAndCity) {
            districtColumn.listView.setVisibility(View.GONE);
        }

        provinceColumn.onChange = new Runnable() {
            @Override
            public void run() {
                fillCities(null, null);
            }
        };
        cityColumn.onChange = new Runnable() {
            @Override
            public void run() {
                fillDistricts(null);
            }
        };

        List<String> provinceNames = new ArrayList<>();
        for (Province p : provinces) {
            provinceNames.add(p.name);
        }
        provinceColumn.setItems(provinceNames, Math.max(0, provinceNames.indexOf(config.province)));
        fillCities(config.city, config.district);

        d.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return d;
    }

    /** 按当前省刷新市列，选中名为 cityName 的市（没有则第一个） */
    private void fillCities(String cityName, String districtName) {
        List<String> names = new ArrayList<>();
        Province province = selectedProvince();
        if (province != null) {
            for (City c : province.cities) {
                names.add(c.name);
            }
        }
        cityColumn.setItems(names, Math.max(0, names.indexOf(cityName)));
        fillDistricts(districtName);
    }

    /** 按当前市刷新区县列 */
    private void fillDistricts(String districtName) {
        List<String> names = Collections.emptyList();
        Province province = selectedProvince();
        if (province != null && cityColumn.selected < province.cities.size()) {
            names = province.cities.get(cityColumn.selected).districts;
        }
        districtColumn.setItems(names, Math.max(0, names.indexOf(districtName)));
    }

    private Province selectedProvince() {
        if (provinces.isEmpty() || provinceColumn.selected >= provinces.size()) {
            return null;
        }
        return provinces.get(provinceColumn.selected);
    }

    private TextView barText(String text, String color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private float sp(float value) {
        return value * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** 一列：ListView + 适配器，点击某行即选中该行 */
    private class Column extends BaseAdapter implements AdapterView.OnItemClickListener {

        final ListView listView;
        final boolean cyclic;
        List<String> items = Collections.emptyList();
        int selected;
        Runnable onChange;

        Column(boolean cyclic) {
            this.cyclic = cyclic;
            listView = new ListView(context);
            listView.setDivider(null);
            listView.setVerticalScrollBarEnabled(false);
            listView.setAdapter(this);
            listView.setOnItemClickListener(this);
        }

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = items.isEmpty() ? 0 : Math.min(selected, items.size() - 1);
            notifyDataSetChanged();
            // 选中行尽量放在可见区中间
            int position = looping() ? (LOOPS / 2) * items.size() + this.selected : this.selected;
            listView.setSelection(Math.max(0, position - config.visibleItemsCount / 2));
        }

        String current() {
            return items.isEmpty() ? "" : items.get(selected);
        }

        private boolean looping() {
            return cyclic && items.size() > 1;
        }

        @Override
        public int getCount() {
            // The real picker's cyclic wheels scroll without end, but here a looping column is the
            // list repeated LOOPS times: with 34 provinces that is 6800 rows, and scrolling stops
            // at either end of them.
            return looping() ? items.size() * LOOPS : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position % items.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
                tv.setTextColor(config.textColor);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            int index = position % items.size();
            tv.setText(items.get(index));
            boolean isSelected = index == selected;
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setBackgroundColor(isSelected ? 0xFFEEEEEE : Color.TRANSPARENT);
            return tv;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int index = position % items.size();
            if (index == selected) {
                return;
            }
            selected = index;
            notifyDataSetChanged();
            if (onChange != null) {
                onChange.run();
            }
        }
    }

    // ---------------------------------------------------------------- 数据

    private static class Province {
        String name;
        List<City> cities = new ArrayList<>();
    }

    private static class City {
        String name;
        List<String> districts = new ArrayList<>();
    }

    private static synchronized List<Province> loadProvinces() {
        if (sProvinces != null) {
            return sProvinces;
        }
        List<Province> result = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(CityData.JSON);
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                Province province = new Province();
                province.name = p.getString("name");
                JSONArray cities = p.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    City city = new City();
                    city.name = c.getString("name");
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        city.districts.add(areas.getString(k));
                    }
                    province.cities.add(city);
                }
                result.add(province);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("城市数据格式错误", e);
        }
        sProvinces = result;
        return result;
    }
}
