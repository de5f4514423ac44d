/*
 * Shows a shopping cart grouped by store: each row is one ShopCartVoListBean with a checkbox and a
 * nested ShoppingCommodityRecycleAdapter for that store's goods, and the nested adapter is built
 * anew on every bind. Check state lives in the beans at three levels (store, goods, cart entry),
 * and the setAll methods push one flag down through those levels. The store checkbox and the
 * nested adapter's check callback update each other through the isAll flag, then report the whole
 * list to onCheckedOnClickListener; quantity changes go to onNumOnClickListener. MyApp.CheckCityId
 * is shared static state that keeps checked stores to a single city. Both listeners are called
 * without a null check, so they must be set before the user can tap a row.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse.ShopCartVoListBean;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.TextUtil;

public class ShoppingStoreRecycleAdapter extends RecyclerView.Adapter<ShoppingStoreRecycleAdapter.ViewHolder> {
    private Activity              mContext;
    private List<ShopCartVoListBean> list = new ArrayList<>();
    /**
     * When true, a change of a store's checkbox cascades to all of that store's goods and cart
     * entries; the nested goods callback sets it false so that a store box it unchecks does not
     * cascade back down.
     */
    private Boolean          isAll  = true;
    private Boolean          isClick = true;
    private OnCheckedOnClickListener onCheckedOnClickListener;
    private OnNumOnClickListener onNumOnClickListener;

    public interface OnCheckedOnClickListener {
        void onCheckedClick(List<ShopCartVoListBean> shopCartVoListBean, Boolean isCheck);
    }

    public interface OnNumOnClickListener {
        void onNumClick(List<ShopCartVoListBean> shopCartVoListBean, Integer oldnum, Integer newnum, int shopIndex, int goodIndex, int cartIndex);

    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void setOnNumClickListener(OnNumOnClickListener onNumOnClickListener) {
        this.onNumOnClickListener = onNumOnClickListener;
    }

    public ShoppingStoreRecycleAdapter(Activity mContext, List<ShopCartVoListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * When isAdd is true, the data is replaced with a fresh list, so the list given to the
     * constructor is no longer shared. Otherwise mlist is appended to the current list. isAll and
     * isClick take effect on the next bind.
     */
    public void add(List<ShopCartVoListBean> mlist, boolean isAdd, Boolean isAll, Boolean isClick) {
        if (isAdd) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(mlist);
        this.isAll = isAll;
        this.isClick = isClick;
        notifyDataSetChanged();
    }

    /**
     * Sets isCheck on the store at index, on each of its goods and on each cart entry under those
     * goods; it does not notify, so the caller has to refresh the views.
     */
    public void setAllOneCheck(Boolean isCheck, int index) {
        for (int i = 0; i < list.get(index).getCartGoodsVoList().size(); i++) {
            for (int k = 0; k < list.get(index).getCartGoodsVoList().get(i).getCartVoList().size(); k++) {
                list.get(index).getCartGoodsVoList().get(i).getCartVoList().get(k).setCheck(isCheck);
            }
            list.get(index).getCartGoodsVoList().get(i).setCheck(isCheck);
        }
        list.get(index).setCheck(isCheck);
    }

    /**
     * Sets isCheck on goods Index of store index and on all of that goods' cart entries, leaving
     * the store's own flag as it is; no notify is issued.
     */
    public void setAllTwoCheck(int Index, Boolean isCheck, int index) {
        for (int i = 0; i < list.get(index).getCartGoodsVoList().get(Index).getCartVoList().size(); i++) {
            list.get(index).getCartGoodsVoList().get(Index).getCartVoList().get(i).setCheck(isCheck);

        }
        list.get(index).getCartGoodsVoList().get(Index).setCheck(isCheck);

    }

    /**
     * Walks every store, goods and cart entry, then calls notifyDataSetChanged, which rebinds each
     * row and so builds fresh nested adapters from the updated beans.
     */
    public void setAllCheck(Boolean isCheck) {
        for (int i = 0; i < list.size(); i++) {
            for (int k = 0; k < list.get(i).getCartGoodsVoList().size(); k++) {
                for (int w = 0; w < list.get(i).getCartGoodsVoList().get(k).getCartVoList().size(); w++) {

                    list.get(i).getCartGoodsVoList().get(k).getCartVoList().get(w).setCheck(isCheck);

                }
                list.get(i).getCartGoodsVoList().get(k).setCheck(isCheck);
            }
            list.get(i).setCheck(isCheck);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShoppingStoreRecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_store_item, parent, false);

        return new ShoppingStoreRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShoppingStoreRecycleAdapter.ViewHolder holder, final int position) {
        final ShopCartVoListBean shopCartVoListBean = list.get(position);
        if (position == 0) {
            holder.bj.setVisibility(View.VISIBLE);
        } else {
            holder.bj.setVisibility(View.GONE);
        }

        holder.name.setText(TextUtil.orEmpty(shopCartVoListBean.getMarketName()) + TextUtil.orEmpty(shopCartVoListBean.getShopNum()));
        holder.address.setText("发货地：" + shopCartVoListBean.getShipAddr());
        // The old listener is removed before setChecked so that binding a recycled holder to this
        // row does not fire the previous row's listener with the restored state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(shopCartVoListBean.getCheck());
        final ShoppingCommodityRecycleAdapter shoppingCommodityRecycleAdapter = new ShoppingCommodityRecycleAdapter(mContext, shopCartVoListBean.getCartGoodsVoList(), position, isClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        holder.recyclerView.setAdapter(shoppingCommodityRecycleAdapter);

        //不同发货城市的店铺不能同时勾选
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with CheckCityId at -1, checking a store of city 5 stores 5; checking a
                // store of city 7 afterwards unchecks that box, shows the toast and goes on with
                // isChecked false.
                if (isChecked) {
                    if (MyApp.CheckCityId == -1) {
                        MyApp.CheckCityId = shopCartVoListBean.getCityId();
                    } else if (MyApp.CheckCityId != shopCartVoListBean.getCityId()) {
                        holder.checkBox.setChecked(false);
                        ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "不同发货地的商品不能下单到同一订单中哦!");
                        isChecked = false;
                    }


                }
                // With isAll true, as after a direct tap on the store box, setAllOneCheck copies
                // the new state to all goods and cart entries of this store.
                if (isAll) {
                    setAllOneCheck(isChecked, position);
                }
                list.get(position).setCheck(isChecked);
                // Counts the goods whose flag equals the new store state; only when all of them
                // match, e.g. after the cascade above, is the nested adapter told to check or
                // uncheck all its rows.
                int i = 0;
                for (int k = 0; k < list.get(position).getCartGoodsVoList().size(); k++) {
                    if (list.get(position).getCartGoodsVoList().get(k).getCheck() == isChecked) {
                        i++;

                    }
                }
                if (i == list.get(position).getCartGoodsVoList().size()) {
                    shoppingCommodityRecycleAdapter.setAllCheck(isChecked);
                }
                // Restores the cascade default after a change that the goods callback started with
                // isAll false.
                isAll = true;
                onCheckedOnClickListener.onCheckedClick(list, isChecked);

            }
        });

        shoppingCommodityRecycleAdapter.setOnCheckedClickListener(new ShoppingCommodityRecycleAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(int index, Boolean isCheck, int index1, ShopCartVoListBean.CartGoodsVoListBean cartGoodsVoListBean) {
                // Here index is the goods position and index1 the store position; the bean from
                // the nested adapter replaces the stored one before the goods are counted.
                isAll = false;
                list.get(index1).getCartGoodsVoList().set(index, cartGoodsVoListBean);

                // Example with two checked goods: unchecking one leaves 1 of 2 goods at false, so
                // the store box is set false while isAll is still false and the store listener
                // clears only the store flag, leaving the other goods checked. When all goods
                // match, isAll is set true first so any store change cascades.
                int i = 0;
                for (int k = 0; k < list.get(index1).getCartGoodsVoList().size(); k++) {
                    if (list.get(index1).getCartGoodsVoList().get(k).getCheck() == isCheck) {
                        i++;

                    }
                }
                if (i == list.get(index1).getCartGoodsVoList().size()) {
                    isAll = true;
                    holder.checkBox.setChecked(isCheck);
                } else {
                    // A newly checked goods that does not complete the store leaves the store box
                    // unchanged.
                    if (isCheck == false) {
                        holder.checkBox.setChecked(false);
                        isAll = true;
                    } else {
                        isAll = true;
                    }
                }
                onCheckedOnClickListener.onCheckedClick(list, isCheck);
            }
        });
        // Quantity changes are forwarded with the three positions in the order the nested adapter
        // reports them, together with the whole store list.
        shoppingCommodityRecycleAdapter.setOnNumClickListener(new ShoppingCommodityRecycleAdapter.OnNumOnClickListener() {
            @Override
            public void onNumClick(int index, int index1, int index2, ShopCartVoListBean.CartGoodsVoListBean cartGoodsVoListBean, Integer oldNum, Integer newNum) {
                onNumOnClickListener.onNumClick(list, oldNum, newNum, index, index1, index2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox        checkBox;
        RecyclerView    recyclerView;
        TextView        name;
        TextView        address;

        View            bj;
        View            view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.adapter_shopping_store_item_check);
            recyclerView = itemView.findViewById(R.id.adapter_shopping_store_item_recycle);
            bj = itemView.findViewById(R.id.adapter_shopping_store_item_bj);
            name = itemView.findViewById(R.id.adapter_shopping_store_item_name);
            address = itemView.findViewById(R.id.adapter_shopping_store_item_address);
            view = itemView;
        }
    }

    /**
     * Builds a toast from the toast_style layout with the given icon resource and text, centered
     * with an offset of 12 by 20; time is a Toast duration such as LENGTH_SHORT.
     */
    public void ToastMessage(int Control, int time, String info) {
        View toastRoot = mContext.getLayoutInflater().inflate(R.layout.toast_style, null);
        ImageView net = toastRoot.findViewById(R.id.toast_img);
        net.setImageResource(Control);
        TextView name = toastRoot.findViewById(R.id.toast_name);
        name.setText(info);
        Toast toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(time);
        toast.setView(toastRoot);
        toast.show();
    }

}
