/*
 * Builds the store level of a nested order list: each row holds a vertical RecyclerView whose
 * ShoppingOrderCommodityRecycleAdapter gets Shopping entries generated at bind time, and each
 * entry nests a ShoppingTwo list. The row count is the size of the Boolean list given to the
 * constructor or to add; the Boolean values themselves are not read here. data_list is rebuilt on
 * each bind and handed to that row's new inner adapter.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.text.Shopping;
import zb.com.randao.www.zhebao.service.entity.text.ShoppingTwo;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class ShoppingOrderStoreRecycleAdapter extends RecyclerView.Adapter<ShoppingOrderStoreRecycleAdapter.ViewHolder> {

    private Context mContext;

    private List<Boolean> list = new ArrayList<>();

    /**
     * Holds the entries of the most recently bound row only. Each bind replaces it, while every
     * inner adapter keeps a reference to the list it was given.
     */
    ArrayList<Shopping> data_list = new ArrayList<>();

    public ShoppingOrderStoreRecycleAdapter(Context context,List<Boolean> listss) {
        mContext = context;
        list = listss;
    }

    /**
     * With clean true, the list is replaced before appending. Otherwise the items are appended to
     * whatever list is held, which may be the constructor's list, and every row is rebound.
     */
    public void add(List<Boolean> listss, boolean clean) {
        if (clean) {
            list = new ArrayList<>();
        }
        list.addAll(listss);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_order_store_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A fresh list per bind means the previous row's inner adapter keeps its own entries
        // untouched.
        data_list = new ArrayList<>();

        // Row 0 gets five entries with three children each, all flagged true. Row 1 gets one entry
        // with one child, and any other row gets two entries with two children, all flagged false;
        // for example, row 2 yields 2 × 2 = 4 children.
        if(position == 0){
            for (int i = 0; i < 5; i++) {
                Shopping one = new Shopping();
                one.setFlag(true);
                ArrayList<ShoppingTwo> listss = new ArrayList<>();
                for (int j = 0; j < 3; j++) {
                    ShoppingTwo two = new ShoppingTwo();
                    two.setFlag(true);
                    listss.add(two);
                }
                one.setList(listss);
                data_list.add(one);
            }
        }else if(position == 1){
            for (int i = 0; i < 1; i++) {
                Shopping one = new Shopping();
                one.setFlag(false);
                ArrayList<ShoppingTwo> listss = new ArrayList<>();
                for (int j = 0; j < 1; j++) {
                    ShoppingTwo two = new ShoppingTwo();
                    two.setFlag(false);
                    listss.add(two);
                }
                one.setList(listss);
                data_list.add(one);
            }
        }else{
            for (int i = 0; i < 2; i++) {
                Shopping one = new Shopping();
                one.setFlag(false);
                ArrayList<ShoppingTwo> listss = new ArrayList<>();
                for (int j = 0; j < 2; j++) {
                    ShoppingTwo two = new ShoppingTwo();
                    two.setFlag(false);
                    listss.add(two);
                }
                one.setList(listss);
                data_list.add(one);
            }
        }

        // A new adapter and layout manager on every bind make the inner list match this position
        // after the holder is recycled.
        ShoppingOrderCommodityRecycleAdapter adapter = new ShoppingOrderCommodityRecycleAdapter(mContext,data_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.adapter_shopping_store_item_recycle);
            // Adding the decoration in the constructor gives each holder exactly one, however many
            // times it is rebound.
            SpaceItemDecoration2 decoration = new SpaceItemDecoration2(0, 0, 0, 20, false);
            recyclerView.addItemDecoration(decoration);
            view = itemView;
        }
    }
}
