/*
 * Shows the groups of one selected category in a four-column sectioned grid and lets the user step
 * through the categories in a loop. initView restores the saved category, labels the switcher with
 * its name and attaches an adapter that starts out empty. initData asks the presenter for the
 * category list. The homeCategory reply then requests the groups for the current city and
 * category, and those groups reach the adapter in getCategoryGroupList. The change button moves to
 * the next category and repeats the group request.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CategoryGroupResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.presenter.category.CategoryPresenter;
import zb.com.randao.www.zhebao.service.presenter.category.CategoryView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.CommodityLibraryRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class CommodityLibraryActivity extends MyBaseActivity<CategoryPresenter> implements View.OnClickListener, CategoryView {
    @BindView(R.id.commodity_library_back)
    LinearLayout commodityLibraryBack;
    @BindView(R.id.commodity_library_find)
    FrameLayout commodityLibraryFind;
    @BindView(R.id.commodity_library_change_name)
    TextView commodityLibraryChangeName;
    @BindView(R.id.commodity_library_change)
    LinearLayout commodityLibraryChange;
    @BindView(R.id.commodity_library_recycle)
    RecyclerView commodityLibraryRecycle;
    /**
     * Replaced by getCategoryGroupList. The adapter keeps the list it got at construction, so new
     * data reaches it only through add(), not through this field.
     */
    private List<CategoryGroupResponse> list = new ArrayList<>();
    private CommodityLibraryRecycleAdapter commodityLibraryRecycleAdapter;
    private View relativeLayout;
    /**
     * The selected category. Its name fills the switcher label, and its id goes with every group
     * request.
     */
    private CategoryResponse categoryResponse;
    /**
     * Empty until homeCategory runs. While it is empty, getCategory finds no match and the change
     * button re-requests the same category.
     */
    private List<CategoryResponse> categoryResponseList = new ArrayList<>();

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    public void initView() {
        windowManager();
        categoryResponse = spUtil.getCategory();
        commodityLibraryChangeName.setText(categoryResponse.getName());
        commodityLibraryRecycleAdapter = new CommodityLibraryRecycleAdapter(getActivity(), list);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        // SectionedSpanSizeLookup gives headers and footers all four spans and each item one span,
        // so items sit four to a row under their section.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(commodityLibraryRecycleAdapter, manager));
        commodityLibraryRecycle.addItemDecoration(new SpaceItemDecoration(4, 1, false, false, false));
        commodityLibraryRecycle.setLayoutManager(manager);
        commodityLibraryRecycle.setAdapter(commodityLibraryRecycleAdapter);
        commodityLibraryBack.setOnClickListener(this);
        commodityLibraryFind.setOnClickListener(this);
        commodityLibraryChange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only starts the chain. The grid stays empty until both the category reply and the group
        // reply have arrived.
        presenter.homeCategory();
    }

    @Override
    protected Activity getActivity() {
        return CommodityLibraryActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_library;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_commodity_library;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * On API levels above 18 only, sizes the toptop view in the header to the display width and
     * the status bar height. The height comes from the platform dimen of that name, and if the
     * resource is not found it stays 0. The params are RelativeLayout.LayoutParams, so toptop is
     * expected to sit directly in a RelativeLayout.
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.commodity_library_head);
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout commodityLibraryHeadHeight = relativeLayout.findViewById(R.id.toptop);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            commodityLibraryHeadHeight.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commodity_library_back:
                finishActivity();
                break;
            case R.id.commodity_library_find:
                startActivity(new Intent(this,HomeFindActivity.class));
                break;
            case R.id.commodity_library_change:
                // Must run first so that the label and the request both use the newly chosen
                // category.
                getCategory();
                commodityLibraryChangeName.setText(categoryResponse.getName());
                presenter.getCategoryGroupList(MyApp.cityResponse.getId(), categoryResponse.getId());
                break;
        }
    }

    /**
     * Moves to the entry after the one with a matching id, wrapping to the first. Example: with
     * ids [3, 5, 8], 5 becomes 8, and 8, at the last index, becomes 3. If nothing matches,
     * including when the list is empty, the selection is unchanged.
     */
    public void getCategory() {
        for (int i = 0; i < categoryResponseList.size(); i++) {
            if (categoryResponse.getId() == categoryResponseList.get(i).getId()) {
                if (i == categoryResponseList.size() - 1) {
                    categoryResponse = categoryResponseList.get(0);
                } else {
                    categoryResponse = categoryResponseList.get(i + 1);
                }
                return;
            }
        }
    }

    @Override
    public void getCategoryGroupList(List<CategoryGroupResponse> list) {
        this.list = list;
        commodityLibraryRecycleAdapter.add(list, true);
    }

    @Override
    public void homeCategory(List<CategoryResponse> categoryResponseList) {
        // The city id is read from the static MyApp.cityResponse, which therefore must already be
        // set when this reply arrives.
        this.categoryResponseList = categoryResponseList;
        presenter.getCategoryGroupList(MyApp.cityResponse.getId(), categoryResponse.getId());
    }
}
