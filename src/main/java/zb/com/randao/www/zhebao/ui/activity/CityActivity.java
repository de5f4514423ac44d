/*
 * Shows a vertical list of cities that CityPresenter loads and hands back the one the user taps.
 * initData asks the presenter for the list, and the presenter answers through the CityView
 * callback getCityList, which fills the adapter built in initView. A tap stores the chosen
 * CityResponse in the static MyApp.cityResponse and ends with RESULT_OK, so the caller reads the
 * choice from MyApp, not from the result intent.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.presenter.city.CityPresenter;
import zb.com.randao.www.zhebao.service.presenter.city.CityView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.CityAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class CityActivity extends MyBaseActivity<CityPresenter> implements CityView, View.OnClickListener {
	@BindView(R.id.activity_city_back)
	LinearLayout activityCityBack;
	@BindView(R.id.activity_city_title)
	TextView activityCityTitle;
	@BindView(R.id.activity_city_recycle)
	RecyclerView activityCityRecycle;
	private CityAdapter cityAdapter;
	/**
	 * Starts empty and is the list the adapter is built with; getCityList later points this field
	 * at the presenter's list.
	 */
	private List<CityResponse> list = new ArrayList<>();

	@Override
	protected boolean isBlack() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_city;
	}

	@Override
	protected int getRootId() {
		return R.id.activity_city;
	}

	@Override
	protected CityPresenter createPresenter() {
		return new CityPresenter(this);
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	public void initData() {
		presenter.getCityList();
	}

	@Override
	public void initView() {
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		activityCityRecycle.setLayoutManager(manager);
		activityCityRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 2, false));
		cityAdapter = new CityAdapter(getActivity(), list);
		activityCityRecycle.setAdapter(cityAdapter);
		cityAdapter.setOnCheckClickListener(new CityAdapter.OnCheckOnClickListener() {
			@Override
			public void onCheckClick(CityResponse cityResponse) {
				// The choice is passed only through this static field; the intent set below
				// carries no extras.
				MyApp.cityResponse=cityResponse;
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finishActivity();
			}
		});


		activityCityBack.setOnClickListener(this);
	}

	@Override
	public void getCityList(List<CityResponse> list) {
		// Uses cityAdapter, so initView must have run before the presenter calls back, or this
		// throws NullPointerException.
		this.list = list;
		cityAdapter.add(list, true);
	}

	@Override
	public void onClick(View v) {
		// Only the back view is handled; any other id does nothing, and leaving this way sets no
		// RESULT_OK.
		switch (v.getId()) {
			case R.id.activity_city_back:
				finishActivity();
				break;
		}
	}
}
