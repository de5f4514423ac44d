/*
 * Shows each commodity of one cart group as a row with a checkbox, image, name and item code, and
 * nests a ShoppingSizeRecycleAdapter that lists that commodity's size entries. Check state lives
 * on the beans: the commodity checkbox can push its state down to every size, and a size change
 * can pull the commodity checkbox along, with the isAll flag deciding which way a change flows. On
 * checking, the static MyApp.CheckCityId is compared with the row's city id, so only goods from
 * one city can be checked at a time. Every change is reported to the two outer listeners, tagged
 * with onePosition.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class ShoppingCommodityRecycleAdapter extends RecyclerView.Adapter<ShoppingCommodityRecycleAdapter.ViewHolder> {
    private Activity mContext;
    /**
     * Holds the caller's list reference after construction, until add with isRefresh swaps in a
     * fresh ArrayList.
     */
    private List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean> list = new ArrayList<>();
    /**
     * Shared by all rows: true means a commodity checkbox change cascades to all its sizes; the
     * size listener sets it false so that unchecking one size unchecks only the commodity box, and
     * both listeners reset it to true when they finish.
     */
    private Boolean isAll = true;
    /**
     * Not read here; it is only handed to each nested size adapter.
     */
    private Boolean isClick = false;

    public ShoppingCommodityRecycleAdapter(Activity mContext, List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean> list,
                                           int onePosition, Boolean isClick) {
        this.mContext = mContext;
        this.list = list;
        this.onePosition = onePosition;
        this.isClick = isClick;
    }

    /**
     * Passed back unchanged in every outer callback so the receiver knows which group this adapter
     * belongs to.
     */
    private int onePosition = 0;
    private OnCheckedOnClickListener onCheckedOnClickListener;
    private OnNumOnClickListener onNumOnClickListener;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void setOnNumClickListener(OnNumOnClickListener onNumOnClickListener) {
        this.onNumOnClickListener = onNumOnClickListener;
    }

    /**
     * 添加数据刷新UI
     */
    public void add(List<ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 改变全部商品选中状态
     */
    public void setAllCheck(Boolean check) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(check);
        }
        notifyDataSetChanged();
    }

    /**
     * 改变商品选中状态
     */
    public void setCheck(Boolean check, int position) {
        for (int i = 0; i < list.get(position).getCartVoList().size(); i++) {
            list.get(position).getCartVoList().get(i).setCheck(check);
        }
        list.get(position).setCheck(check);
    }

    @Override
    public ShoppingCommodityRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_commdoity_item, viewGroup, false);
        ShoppingCommodityRecycleAdapter.ViewHolder viewHolder = new ShoppingCommodityRecycleAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean bean = list.get(position);
        // Detaching the listener first keeps setChecked on a recycled holder from firing the
        // listener of the row it showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(bean.getCheck());
        // An empty URL cancels any pending Picasso load so a recycled view doesn't later receive
        // the previous row's image.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            Picasso.with(mContext).load(list.get(position).getPicUrl())
                    .into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        holder.name.setText(bean.getName());
        holder.code.setText("货号：" + bean.getGoodsSn());

        // A new nested adapter is made on every bind, with this row's position, which it hands
        // back as position2 in its callbacks.
        ShoppingSizeRecycleAdapter adapter = new ShoppingSizeRecycleAdapter(mContext, bean.getCartVoList(), position, isClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        holder.recyclerView.setAdapter(adapter);

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The value -1 means no city has been picked yet, so the first checked
                    // commodity fixes the city.
                    if (MyApp.CheckCityId == -1) {
                        MyApp.CheckCityId = bean.getCityId();

                    } else {
                        // A city mismatch turns b to false and unchecks the box; that
                        // setChecked(false) runs this listener again with false before this run
                        // goes on, also with false.
                        if (MyApp.CheckCityId != bean.getCityId()) {
                            b = false;
                            holder.checkBox.setChecked(false);
                            ToastMessage(R.mipmap.toast_x, 0, "不同发货地的商品不能下单到同一订单中哦!");
                        }
                    }
                }
                // Only a direct tap on the commodity (isAll true) pushes the state to all sizes; a
                // change coming from a size row skips this.
                if (isAll) {
                    setCheck(b, position);
                }
                list.get(position).setCheck(b);

                // Counts the sizes whose flag equals b. For example, after a cascade to false all
                // 3 of 3 match and the nested list is redrawn, while sizes true, false and true
                // with b false give 1 of 3 and leave it alone.
                int count = 0;
                for (int i = 0; i < list.get(position).getCartVoList().size(); i++) {
                    if (list.get(position).getCartVoList().get(i).getCheck() == b) {
                        count++;
                    }
                }

                if (count == list.get(position).getCartVoList().size()) {
                    adapter.setAllCheck(b);
                }

                // Called without a null check, so setOnCheckedClickListener must be called before
                // any row can be tapped.
                onCheckedOnClickListener.onCheckedClick(position, b, onePosition, list.get(position));
                isAll = true;
            }
        });

        // Size is the index of the changed size in the commodity at position2; the bean is written
        // back at that index before the counts are taken.
        adapter.setOnCheckedClickListener(new ShoppingSizeRecycleAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(int Size, Boolean check, int position2, ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean bean) {
                isAll = false;
                list.get(position2).getCartVoList().set(Size, bean);
                int count = 0;
                for (int i = 0; i < list.get(position2).getCartVoList().size(); i++) {
                    if (list.get(position2).getCartVoList().get(i).getCheck() == check) {
                        count++;
                    }
                }

                // All sizes agree, so the commodity box follows them. Unchecking is reported here;
                // when checking, reporting is left to the commodity listener, which setChecked
                // fires only if the box actually changes.
                if (count == list.get(position2).getCartVoList().size()) {
                    isAll = true;
                    if (!check) {
                        onCheckedOnClickListener.onCheckedClick(position2, check, onePosition, list.get(position2));
                    }

                    holder.checkBox.setChecked(check);
                } else {
                    // Mixed sizes are always reported. Unchecking one size also clears the
                    // commodity box while isAll is still false, so the other sizes keep their
                    // flags.
                    if (!check) {
                        onCheckedOnClickListener.onCheckedClick(position2, check, onePosition, list.get(position2));
                        holder.checkBox.setChecked(false);
                        isAll = true;
                    } else {
                        onCheckedOnClickListener.onCheckedClick(position2, check, onePosition, list.get(position2));
                        isAll = true;
                    }
                }
            }
        });

        // Relays quantity events from the nested list, adding onePosition and the whole commodity
        // bean.
        adapter.setOnNumClickListener(new ShoppingSizeRecycleAdapter.OnNumOnClickListener() {
            @Override
            public void onNumClick(int Size, int position2, ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean.CartVoListBean bean,
                                   Integer Num, Integer Stock) {
                onNumOnClickListener.onNumClick(Size, position2, onePosition, list.get(position2), Num, Stock);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * createPosition is the commodity index within this adapter's list.
     */
    public interface OnCheckedOnClickListener {
        void onCheckedClick(int createPosition, Boolean check, int onePosition,ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean bean);
    }

    public interface OnNumOnClickListener {
        void onNumClick(int Size, int position, int onePosition, ShoppingResponse.ShopCartVoListBean.CartGoodsVoListBean beans,
                        Integer Num, Integer Stock);
    }

    /**
     * Views are looked up once per inflated row and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        RecyclerView recyclerView;
        ImageView img;
        TextView name, code, price;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.adapter_shopping_commodity_item_check);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.adapter_shopping_commodity_item_recycle);
            img = (ImageView) itemView.findViewById(R.id.adapter_shopping_commodity_item_img);
            name = (TextView) itemView.findViewById(R.id.adapter_shopping_commodity_item_name);
            code = (TextView) itemView.findViewById(R.id.adapter_shopping_commodity_item_code);
            price = (TextView) itemView.findViewById(R.id.adapter_shopping_commodity_item_price);
            view = itemView;
        }
    }

    /**
     * Inflates the custom toast layout with the given icon and text and shows it centred, offset
     * 12 by 20 pixels; duration 0 is Toast.LENGTH_SHORT.
     */
    public void ToastMessage(int img, int duration, String msg) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_style, null);
        ImageView toast_img = (ImageView) view.findViewById(R.id.toast_img);
        toast_img.setImageResource(img);
        TextView toast_name = (TextView) view.findViewById(R.id.toast_name);
        toast_name.setText(msg);
        Toast tst = new Toast(mContext);
        tst.setGravity(Gravity.CENTER, 12, 20);
        tst.setDuration(duration);
        tst.setView(view);
        tst.show();
    }
}
