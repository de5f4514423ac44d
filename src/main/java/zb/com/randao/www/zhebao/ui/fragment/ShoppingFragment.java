/*
 * Drives the shopping-cart screen: it asks the presenter for the cart and keeps the returned
 * stores (each holding goods, each holding cart entries) in a list shared with the store adapter.
 * After every check or quantity change it recomputes the checked total, the item count and the
 * selected ids. A SmartRefreshLayout hosts a header-wrapped RecyclerView: the header holds a
 * nested list of valid stores, and the main adapter shows invalid entries below them. An edit mode
 * snapshots the list, clears every check and lets the user delete checked entries; the presenter
 * callbacks (shoppingList, shoppingUpdateNumber, delUpdate) then patch the local lists and rebind
 * both adapters. A city id held in MyApp, with -1 meaning none, keeps one order to one shipping
 * city.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.shopping.ShoppingPresenter;
import zb.com.randao.www.zhebao.service.presenter.shopping.ShoppingView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.ShoppingOrderActivity;
import zb.com.randao.www.zhebao.ui.adapter.ShoppingInvalidOneAdapter;
import zb.com.randao.www.zhebao.ui.adapter.ShoppingStoreRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.SPUtil;
import zb.com.randao.www.zhebao.util.TextUtil;

public class ShoppingFragment extends BaseFragment<ShoppingPresenter> implements View.OnClickListener, ShoppingView {

    @BindView(R.id.fragment_shopping_bottom)
    RelativeLayout fragmentShoppingBottom;
    @BindView(R.id.fragment_shopping_bottom_all_num)
    TextView fragmentShoppingBottomAllNum;
    @BindView(R.id.fragment_shopping_bottom_all_price)
    TextView fragmentShoppingBottomAllPrice;
    @BindView(R.id.fragment_shopping_bottom_check_all)
    CheckBox fragmentShoppingBottomCheckAll;
    @BindView(R.id.fragment_shopping_bottom_compile_del)
    TextView fragmentShoppingBottomCompileDel;
    @BindView(R.id.fragment_shopping_bottom_shopping)
    LinearLayout fragmentShoppingBottomShopping;
    @BindView(R.id.fragment_shopping_head_compile)
    TextView fragmentShoppingHeadCompile;
    @BindView(R.id.fragment_shopping_smart)
    SmartRefreshLayout fragmentShoppingSmart;
    @BindView(R.id.fragment_shopping_wrap)
    HeaderRecyclerView fragmentShoppingWrap;
    Unbinder unbinder;

    private View relativeLayout;
    /**
     * Valid cart as a three-level tree of stores, goods and cart entries; it is replaced wholesale
     * by server responses and by adapter callbacks, so any other reference to an earlier list goes
     * stale.
     */
    private List<ShoppingResponse.ShopCartVoListBean> list = new ArrayList<>();
    private List<ShoppingResponse.InvalidCartListBean> invalidCartListBeanList = new ArrayList<>();
    /**
     * Deep copy of list taken when edit mode starts; delShoppint removes the same indices from it,
     * so leaving edit mode restores the remaining items with their pre-edit check states.
     */
    private List<ShoppingResponse.ShopCartVoListBean> shopList = new ArrayList<>();
    private Boolean isCompile = false;
    /**
     * Ids, group and flag from the latest invalid-group delete; isDelInvalid tells delShoppint to
     * leave the valid list alone and drop only that group.
     */
    private ArrayList<Integer> delInvalidIds = new ArrayList<>();
    private ShoppingResponse.InvalidCartListBean delInvalidCartListBean = new ShoppingResponse.InvalidCartListBean();
    private boolean isDelInvalid = false;

    private ShoppingStoreRecycleAdapter shoppingStoreRecycleAdapter;
    private ShoppingInvalidOneAdapter shoppingInvalidOneAdapter;

    /**
     * Indices and quantity from the latest quantity change, held until shoppingUpdateNumber
     * arrives: position is the cart entry, onePosition the goods, twoPosition the store.
     */
    private int position = 0;
    private int onePosition = 0;
    private int twoPosition = 0;
    private int number = 0;
    /**
     * When false, the next check-all change only updates totals instead of pushing the new state
     * to every item, so unchecking one store can clear the box without unchecking the others.
     */
    private Boolean isAll = true;

    /**
     * Sum of price times number over checked entries, kept at two decimals.
     */
    public double allPrice = 0.00;
    private Integer allNum = 0;

    /**
     * Ids of checked entries in the order found, rebuilt by getAllPrice and sent for deletion;
     * checkIds below holds the same ids without duplicates for the order screen.
     */
    private ArrayList<Integer> delIds = new ArrayList<>();
    private ArrayList<Integer> checkIds = new ArrayList<>();
    private View listHeaderIcons;
    private RecyclerView recycleRecycle;

    @Override
    protected ShoppingPresenter createPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initView(View view) {
        //设置widget
        windowManager(view);
        //布局初始化
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fragmentShoppingWrap.setLayoutManager(manager);
        fragmentShoppingWrap.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, true));
        //头部数据传递
        listHeaderIcons = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_recycle, fragmentShoppingWrap, false);
        fragmentShoppingWrap.addHeaderView(listHeaderIcons);

        //无效购物车列表
        shoppingInvalidOneAdapter = new ShoppingInvalidOneAdapter(getActivity(), invalidCartListBeanList);
        fragmentShoppingWrap.setAdapter(shoppingInvalidOneAdapter);
        shoppingInvalidOneAdapter.setOnCheckClickListener(new ShoppingInvalidOneAdapter.OnCheckOnClickListener() {
            @Override
            public void onCheckClick(ShoppingResponse.InvalidCartListBean list) {
                // A fresh list each time, so ids from an earlier group are never sent again.
                delInvalidIds = new ArrayList<>();
                delInvalidCartListBean = list;
                isDelInvalid = true;
                for (int i = 0; i < list.getCartVoList().size(); i++) {
                    delInvalidIds.add(list.getCartVoList().get(i).getId());
                }
                presenter.delShopping(user.getToken(), delInvalidIds);
            }
        });

        //头部刷新
        fragmentShoppingSmart.setEnableRefresh(true);
        fragmentShoppingSmart.setDisableContentWhenRefresh(true);
        fragmentShoppingSmart.setEnableLoadmoreWhenContentNotFull(false);
        fragmentShoppingSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so the reload starts with normal check-all behaviour; finishRefresh runs
                // at once rather than waiting for the response.
                isAll = true;
                presenter.shoppingList(user.getToken());
                refreshLayout.finishRefresh();
            }
        });


        recycleRecycle = listHeaderIcons.findViewById(R.id.shopping_recycle_recycle);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleRecycle.setLayoutManager(manager1);
        recycleRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        //适配器初始化
        shoppingStoreRecycleAdapter = new ShoppingStoreRecycleAdapter(getActivity(), list);
        recycleRecycle.setAdapter(shoppingStoreRecycleAdapter);
        fragmentShoppingBottomAllNum.setOnClickListener(this);
        fragmentShoppingHeadCompile.setOnClickListener(this);
        fragmentShoppingBottomCompileDel.setOnClickListener(this);


        //全选
        //布局控件监听
        fragmentShoppingBottomCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking all is refused when stores ship from different cities: the first
                // store's city goes into MyApp.CheckCityId, and a later store with another id
                // shows a toast, unchecks the box, resets the city to -1 and returns before any
                // item changes. Example: cities 3, 3, 5 fail on the third store, and
                // setChecked(false) re-enters this listener with isChecked false.
                if (isChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            MyApp.CheckCityId = list.get(i).getCityId();
                        } else {
                            if (MyApp.CheckCityId != list.get(i).getCityId()) {
                                ToastMessage(R.mipmap.toast_x, 0, "不同发货地的商品不能下单到同一订单中哦!");
                                fragmentShoppingBottomCheckAll.setChecked(false);
                                MyApp.CheckCityId = -1;
                                return;
                            }
                        }
                    }
                }

                // Items follow the box only while isAll is true; the flag is set back to true
                // afterwards, so a suppression lasts for a single change.
                if (isAll) {
                    shoppingStoreRecycleAdapter.setAllCheck(isChecked);
                }
                isAll = true;
                getAllPrice();
            }
        });
        //店铺全选
        shoppingStoreRecycleAdapter.setOnCheckedClickListener(new ShoppingStoreRecycleAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(List<ShoppingResponse.ShopCartVoListBean> allList, Boolean isBoolean) {
                // The adapter hands back its own list, which becomes the list used for totals.
                list = allList;
                if (!isBoolean) {
                    // When a store is unchecked and the box was on, isAll becomes false so
                    // setChecked(false) clears only the box; when the box was already off, no
                    // change fires and isAll stays true.
                    isAll = !fragmentShoppingBottomCheckAll.isChecked();
                    fragmentShoppingBottomCheckAll.setChecked(false);
                } else {
                    // When a store is checked and every level of every store is now checked, the
                    // box is turned on as well.
                    if (isAll(isBoolean)) {
                        fragmentShoppingBottomCheckAll.setChecked(true);
                    }
                }

                // With nothing checked at all, isAll is forced back to true so the next box change
                // reaches every item.
                if (isAll(false)) {
                    isAll = true;
                }


                getAllPrice();
            }
        });
        //修改数量
        shoppingStoreRecycleAdapter.setOnNumClickListener(new ShoppingStoreRecycleAdapter.OnNumOnClickListener() {
            @Override
            public void onNumClick(List<ShoppingResponse.ShopCartVoListBean> allList, Integer id, Integer number, int position, int oneposition, int twoposition) {
                // Indices and the requested number are saved for shoppingUpdateNumber; a
                // non-cancelable dialog covers the wait and closes itself after 2000 ms if the
                // response has not closed it first.
                list = allList;
                ShoppingFragment.this.position = position;
                ShoppingFragment.this.onePosition = oneposition;
                ShoppingFragment.this.twoPosition = twoposition;
                ShoppingFragment.this.number = number;
                refreshDialog = new RefreshDialog(getActivity());
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshDialog.isShowing()) {
                            refreshDialog.dismiss();
                        }
                    }
                }, 2000);
                presenter.shoppingUpdateNumber(user.getToken(), id, number);
            }
        });

        presenter.shoppingList(user.getToken());
    }

    private RefreshDialog refreshDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the city lock and reloads; shoppingList then zeroes the totals and
        // selection.
        isAll = true;
        MyApp.CheckCityId = -1;
        presenter.shoppingList(user.getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    //是否是同城
    public Boolean isSameCity() {
        // Returns true for a null or empty list; otherwise compares each later store's city with
        // the first store's and returns true when any of them matches. Examples: cities 3, 5, 3
        // give true, while a single store gives false.
        Boolean isCheck = false;
        Integer cityId = 0;
        if (list == null || list.size() == 0) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                cityId = list.get(i).getCityId();
            } else {
                if (cityId == list.get(i).getCityId()) {
                    isCheck = true;
                }
            }
        }
        return isCheck;
    }

    //全选
    public Boolean isAll(boolean isCheck) {
        // True only when every store, goods and entry has its check equal to isCheck; an empty
        // list gives false for both values. Example: a checked store holding one unchecked entry
        // gives false for isAll(true) and for isAll(false).
        Boolean isAllBo = true;
        if (list.size() == 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getCartGoodsVoList().size(); j++) {
                for (int k = 0; k < list.get(i).getCartGoodsVoList().get(j).getCartVoList().size(); k++) {

                    if (list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getCheck() != isCheck) {
                        isAllBo = false;
                    }
                }
                if (list.get(i).getCartGoodsVoList().get(j).getCheck() != isCheck) {
                    isAllBo = false;
                }
            }
            if (list.get(i).getCheck() != isCheck) {
                isAllBo = false;
            }
        }

        return isAllBo;
    }

    //数据计算
    public void getAllPrice() {
        // Totals and both id lists restart from empty on every call, so they always reflect the
        // current checks.
        allPrice = 0.00;
        allNum = 0;
        delIds = new ArrayList<>();
        checkIds = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getCartGoodsVoList().size(); j++) {
                    for (int k = 0; k < list.get(i).getCartGoodsVoList().get(j).getCartVoList().size(); k++) {
                        if (list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getCheck()) {
                            // Each checked entry adds price times number, built from strings as
                            // BigDecimal and rounded half-up to two decimals after each addition.
                            // Example: 19.9 × 3 gives 59.70, then 0.1 × 1 gives 59.80, shown as
                            // "￥59.8" because the double is printed directly.
                            allPrice = new BigDecimal(list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getPrice() + "").multiply(new BigDecimal(list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getNumber() + "")).add(new BigDecimal(allPrice + "")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            allNum += list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getNumber();
                            delIds.add(list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getId());
                            if (!checkIds.contains(list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getId())) {
                                checkIds.add(list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getId());
                            }
                        }
                    }
                }
            }

        }
        fragmentShoppingBottomAllNum.setText("结算(" + allNum + ")");

        fragmentShoppingBottomAllPrice.setText("￥" + allPrice);

        // With nothing checked the city lock is released, so a store from another city may be
        // checked next.
        if (checkIds.size() == 0) {
            MyApp.CheckCityId = -1;
        }

    }

    //删除本地数据
    public void delShoppint() {
        // Runs after the server confirms a delete. For a valid delete it removes a checked store
        // whole, otherwise its checked goods, otherwise checked entries, stepping the index back
        // after each removal so the element shifted into that slot is not skipped. shopList gets
        // the same removals, which relies on it having the same shape as list, as set up when edit
        // mode began.
        for (int i = 0; !isDelInvalid && i < list.size(); i++) {
            if (list.get(i).getCheck()) {
                list.remove(i);
                shopList.remove(i);
                i--;
            } else {
                for (int j = 0; j < list.get(i).getCartGoodsVoList().size(); j++) {

                    if (list.get(i).getCartGoodsVoList().get(j).getCheck()) {
                        list.get(i).getCartGoodsVoList().remove(j);
                        shopList.get(i).getCartGoodsVoList().remove(j);
                        j--;
                    } else {
                        for (int k = 0; k < list.get(i).getCartGoodsVoList().get(j).getCartVoList().size(); k++) {
                            if (list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).getCheck()) {
                                list.get(i).getCartGoodsVoList().get(j).getCartVoList().remove(k);
                                shopList.get(i).getCartGoodsVoList().get(j).getCartVoList().remove(k);
                                k--;
                            }
                        }
                    }
                }
            }
        }
        // The invalid group with delInvalidCartListBean's id is found by position; info keeps "j,"
        // for the last match, the trailing comma is cut and the index is parsed, and remove(int)
        // removes by position. With no match info stays empty and nothing is removed.
        String info = "";

        for (int j = 0; j < invalidCartListBeanList.size(); j++) {
            if (delInvalidCartListBean.getId() == invalidCartListBeanList.get(j).getId()) {
                info = j + ",";
            }
        }
        if (info.length() > 0) {
            String strInfo[] = info.substring(0, info.length() - 1).split(",");
            for (int x = 0; x < strInfo.length; x++) {
                invalidCartListBeanList.remove(Integer.parseInt(strInfo[x]));
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again after being hidden, the logged-in user is re-read from shared
        // preferences as JSON; a missing user becomes an empty User so getToken is still called on
        // an object, then the cart reloads.
        if (!hidden) {
            isAll = true;
            spUtil = new SPUtil(MyApp.getMyApplication());
            String loginUsetStr = spUtil.getLoginUser();
            Gson gson = new Gson();
            user = gson.fromJson(loginUsetStr, User.class);
            if (user == null) {
                user = new User();
            }
            presenter.shoppingList(user.getToken());
        }
    }

    //窗口初始化
    public void windowManager(View view) {
        relativeLayout = view.findViewById(R.id.fragment_shopping_head);
        // Above API 18 the toptop strip in the header is sized to the status bar height at full
        // display width; if the resource is not found the id is 0 and the strip gets height 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) { //19
            //获取状态栏高度的资源id
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = 0;
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusHeight);
            LinearLayout rl = relativeLayout.findViewById(R.id.toptop);
            rl.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_shopping_bottom_all_num:
                //下单
                if (checkIds == null || checkIds.size() == 0) {
                    ToastMessage(R.mipmap.toast_x, 0, "请选择商品");
                    return;
                }
                Intent intent = new Intent(getActivity(), ShoppingOrderActivity.class);
                intent.putIntegerArrayListExtra("ids", checkIds);
                startActivity(intent);
                break;
            case R.id.fragment_shopping_head_compile:
                //编辑
                if (!isCompile) {
                    // Entering edit mode snapshots list before clearing every check, so a deletion
                    // starts from no selection, then both adapters are rebound and the bottom bar
                    // swaps to the delete button.
                    shopList = TextUtil.deepCopy(list);
                    setCheckFalse();
                    shoppingStoreRecycleAdapter.add(list, true, true, false);
                    shoppingInvalidOneAdapter.add(invalidCartListBeanList, true);
                    fragmentShoppingHeadCompile.setText("完成");
                    isCompile = true;
                    fragmentShoppingBottomCheckAll.setChecked(false);
                    getAllPrice();
                    fragmentShoppingBottomCompileDel.setVisibility(View.VISIBLE);
                    fragmentShoppingBottomShopping.setVisibility(View.GONE);
                } else {
                    // Leaving edit mode restores list from the snapshot, which holds the pre-edit
                    // checks minus deleted items, and sets the box from whether everything is
                    // checked.
                    list = TextUtil.deepCopy(shopList);
                    shoppingStoreRecycleAdapter.add(list, true, false, true);
                    shoppingInvalidOneAdapter.add(invalidCartListBeanList, true);
                    fragmentShoppingHeadCompile.setText("编辑");
                    isCompile = false;
                    fragmentShoppingBottomCompileDel.setVisibility(View.GONE);
                    fragmentShoppingBottomShopping.setVisibility(View.VISIBLE);
                    if (isAll(true)) {
                        fragmentShoppingBottomCheckAll.setChecked(true);
                    } else {
                        fragmentShoppingBottomCheckAll.setChecked(false);
                    }
                    getAllPrice();
                }
                break;
            case R.id.fragment_shopping_bottom_compile_del:
                if (delIds.size() == 0) {
                    ToastMessage(R.mipmap.toast_x, 0, "请选择要删除的商品");
                    return;
                }
                // A valid-item delete, so delUpdate prunes the valid list rather than an invalid
                // group.
                isDelInvalid = false;
                presenter.delShopping(user.getToken(), delIds);
                break;
        }
    }

    /**
     * Clears the check at all three levels of list only; shopList keeps its states.
     */
    public void setCheckFalse() {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getCartGoodsVoList().size(); j++) {
                for (int k = 0; k < list.get(i).getCartGoodsVoList().get(j).getCartVoList().size(); k++) {
                    list.get(i).getCartGoodsVoList().get(j).getCartVoList().get(k).setCheck(false);
                }
                list.get(i).getCartGoodsVoList().get(j).setCheck(false);
            }
            list.get(i).setCheck(false);
        }

    }

    @Override
    public void shoppingList(ShoppingResponse response) {
        // Both lists are replaced and the selection ids, city lock and totals are reset to zero,
        // so checks on returned items are not counted until getAllPrice runs again. The box is
        // cleared only when no valid stores come back; otherwise it keeps its state.
        list = response.getShopCartVoList();
        invalidCartListBeanList = response.getInvalidCartList();
        if (response.getShopCartVoList().size() == 0) {
            fragmentShoppingBottomCheckAll.setChecked(false);
        }
        checkIds = new ArrayList<>();
        delIds = new ArrayList<>();
        MyApp.CheckCityId = -1;
        allNum = 0;
        allPrice = 0.00;
        fragmentShoppingBottomAllNum.setText("结算(" + allNum + ")");
        fragmentShoppingBottomAllPrice.setText("￥" + allPrice);
        shoppingStoreRecycleAdapter.add(list, true, true, true);
        shoppingInvalidOneAdapter.add(invalidCartListBeanList, true);

    }

    @Override
    public void shoppingUpdateNumber(BaseResponse response) {

        // The dialog closes first; a non-200 status then changes nothing else.
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }

        if (response.getStatus() == 200) {
            // A null obj means the new quantity is written into the entry at the saved store,
            // goods and entry indices; otherwise the server message is shown. Both cases rebind
            // and recompute totals.
            if (response.getObj() == null) {
                list.get(twoPosition).getCartGoodsVoList().get(onePosition).getCartVoList().get(position).setNumber(number);
            } else {
                ToastMessage(R.mipmap.toast_x, 0, response.getMsg());
            }
            shoppingStoreRecycleAdapter.add(list, true, true, true);
            shoppingInvalidOneAdapter.add(invalidCartListBeanList, true);
            getAllPrice();
        }

    }

    @Override
    public void delUpdate(BaseResponse response) {
        // Local lists are pruned without reading the response, then both adapters are rebound and
        // the box is set from whether every remaining item is checked.
        delShoppint();
        shoppingStoreRecycleAdapter.add(list, true, false, false);
        shoppingInvalidOneAdapter.add(invalidCartListBeanList, true);
        if (isAll(true)) {
            fragmentShoppingBottomCheckAll.setChecked(true);
        } else {
            fragmentShoppingBottomCheckAll.setChecked(false);
        }
    }
}
