/*
 * Shows a shop's product categories as a two-column grid grouped under one header per category.
 * initView reads shopId and total from the intent and prepares the group list. initData then asks
 * ShopCatePresenter for the categories, and the presenter answers through the shopCate callback,
 * which builds the headers and groups and attaches the adapter. A synthetic all-items header that
 * carries the total count comes first. Clicks in the header row open product search for this shop,
 * open the details screen, or close this screen.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.ShopCateResponse;
import zb.com.randao.www.zhebao.service.presenter.shopcate.ShopCatePresenter;
import zb.com.randao.www.zhebao.service.presenter.shopcate.ShopCateView;
import zb.com.randao.www.zhebao.ui.adapter.head.HeaderAdapterOption;
import zb.com.randao.www.zhebao.ui.adapter.head.HeaderGridLayoutManager;
import zb.com.randao.www.zhebao.ui.adapter.head.HeaderRecycleAdapter;

/**
 * 商铺商品大分类
 */

public class StoreCommodityClassifyActivity extends MyBaseActivity<ShopCatePresenter> implements View.OnClickListener, ShopCateView {

    @BindView(R.id.store_commodity_classify_back)
    ImageView storeCommodityClassifyBack;
    @BindView(R.id.store_commodity_classify_find)
    ImageView storeCommodityClassifyFind;
    @BindView(R.id.store_commodity_classify_all_num)
    TextView storeCommodityClassifyAllNum;
    @BindView(R.id.store_commodity_classify_all)
    RelativeLayout storeCommodityClassifyAll;
    @BindView(R.id.store_commodity_classify_recycle)
    RecyclerView storeCommodityClassifyRecycle;
    private View relativeLayout;
    private HeaderRecycleAdapter<ShopCateResponse.ChildListBean, ShopCateResponse> mNormalAdapter;
    private int shopId;
    private int total;
    private Intent intent;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_commodity_classify;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_store_commodity_classify;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected ShopCatePresenter createPresenter() {
        return new ShopCatePresenter(this);
    }

    @Override
    public void initView() {
        // Runs before the extras are read, and only sizes the header spacer.
        windowManager();
        Intent intent = getIntent();
        // Both extras default to -1 when the caller leaves them out; total becomes the count shown
        // on the synthetic first header.
        shopId = intent.getIntExtra("shopId", -1);
        total = intent.getIntExtra("total", -1);
        // Must exist before the presenter's reply reaches shopCate, which appends to it.
        mGroupList = new LinkedList<>();
        storeCommodityClassifyAll.setVisibility(View.GONE);
        storeCommodityClassifyAll.setOnClickListener(this);
        storeCommodityClassifyBack.setOnClickListener(this);
        storeCommodityClassifyFind.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The result arrives later through shopCate; the grid shows nothing until then.
        presenter.shopCate(shopId);
    }

    /**
     * On API levels above 18, resizes the toptop view inside the header to the full display width
     * and the system status_bar_height, giving the header a spacer as tall as the status bar. If
     * that dimension is not found, the height stays 0.
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.store_commodity_classify_head);
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight1 = 0;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight1);
            LinearLayout top = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            top.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_commodity_classify_back:
                finishActivity();
                break;
            case R.id.store_commodity_classify_all:
                startActivity(new Intent(StoreCommodityClassifyActivity.this, StoreCommodityClassifyDetailsActivity.class));
                break;
            case R.id.store_commodity_classify_find://查询
                // The search screen is limited to this shop through the shopId extra.
                intent = new Intent(StoreCommodityClassifyActivity.this, HomeFindActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Parallel to mHeaderMap: the group at index i holds the child categories shown under the
     * header with key i.
     */
    List<List<ShopCateResponse.ChildListBean>> mGroupList = null;
    Map<Integer, ShopCateResponse> mHeaderMap = new ArrayMap<>();

    @Override
    public void shopCate(List<ShopCateResponse> shopCateResponse) {
        // A null or empty reply never attaches an adapter, so the list stays blank.
        if (shopCateResponse != null && shopCateResponse.size() > 0) {
            // Synthetic header at key 0 with id -1 and the shop total as its count. Its group is
            // an empty list, so it shows no children.
            ShopCateResponse s = new ShopCateResponse();
            s.setId(-1);
            s.setName("全部宝贝");
            s.setGoodsCount(total);
            mHeaderMap.put(0, s);
            mGroupList.add(new ArrayList<ShopCateResponse.ChildListBean>());
            // Real categories shift up by one. For example, three categories give header keys 0 to
            // 3 and four groups, where group 2 is the child list of the second category.
            for (int i = 0; i < shopCateResponse.size(); i++) {
                mHeaderMap.put(i + 1, shopCateResponse.get(i));
                mGroupList.add(shopCateResponse.get(i).getChildList());
            }
            mNormalAdapter = new HeaderRecycleAdapter<>(this, new HeaderAdapterOption(false, false, this, shopId), mGroupList, mHeaderMap);
            storeCommodityClassifyRecycle.setLayoutManager(new HeaderGridLayoutManager(this, 2, mNormalAdapter));
            storeCommodityClassifyRecycle.setAdapter(mNormalAdapter);
            mNormalAdapter.setIsShowHeader(true);
            storeCommodityClassifyRecycle.setAdapter(mNormalAdapter);
        }
    }
}
