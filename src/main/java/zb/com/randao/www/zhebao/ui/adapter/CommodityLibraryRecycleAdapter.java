/*
 * Feeds a sectioned RecyclerView from a list of category groups: each group becomes one section,
 * whose header shows the group name and whose rows are that group's categories. The base
 * SimpleSectionedAdapter sizes the list from getSectionCount and getItemCountForSection. It
 * inflates headers from getLayoutResource and fills the view named by getTitleTextID with
 * getSectionHeaderTitle. It calls onBindItemViewHolder with a section and a position inside that
 * section. Tapping a row opens the category details screen, and add either replaces or extends the
 * group list and then redraws everything.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.CategoryGroupResponse;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryDetailsActivity;

public class CommodityLibraryRecycleAdapter extends SimpleSectionedAdapter<CommodityLibraryRecycleAdapter.MyItemViewHolder> {
    private Context mContext;
    /**
     * Until the first refreshing add, this is the same list object the caller passed in, so
     * appends also show up in the caller's list.
     */
    private List<CategoryGroupResponse> mList;

    public CommodityLibraryRecycleAdapter(Context context, List<CategoryGroupResponse> list) {
        mContext = context;
        mList = list;
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        return mList.get(section).getGroupName();
    }

    @Override
    protected int getSectionCount() {
        return mList.size();
    }

    /**
     * 进行数据的填充
     *
     * @param dataBeanList
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<CategoryGroupResponse> dataBeanList, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // A fresh list detaches the adapter from the caller's list instead of clearing it.
            mList = new ArrayList<>();
        }
        mList.addAll(dataBeanList);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Rows per section are the size of that group's category list; for groups with 3 and 2
        // categories, positions 0..2 and then 0..1 are bound.
        return mList.get(section).getCategoryList().size();
    }

    @Override
    protected MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_library_content_item, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(MyItemViewHolder holder, int section, int position) {
        final CategoryGroupResponse bean = mList.get(section);
        // A null group skips binding, so the recycled row keeps whatever it last showed.
        if (bean==null){
            return;
        }
        holder.name.setText(bean.getCategoryList().get(position).getName());
        if (!TextUtils.isEmpty(bean.getCategoryList().get(position).getPic())) {
            Picasso.with(mContext)
                    .load(bean.getCategoryList().get(position).getPic())
                    .into(holder.img);
        } else {
            // Rows are recycled, so a pending load for a previous category is cancelled and its
            // picture cleared; otherwise an old image could appear on a row without a picture.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityLibraryDetailsActivity.class);
                // The details screen receives the category's pid, its id as cid, and its name.
                intent.putExtra("pid", bean.getCategoryList().get(position).getPid());
                intent.putExtra("cid", bean.getCategoryList().get(position).getId());
                intent.putExtra("name", bean.getCategoryList().get(position).getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.adapter_commodity_library_head_item;
    }

    @Override
    protected int getTitleTextID() {
        // The header TextView inside the header layout that receives the group name from
        // getSectionHeaderTitle.
        return R.id.adapter_commodity_library_head_item_name;
    }

    public class MyItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView img;
        private View view;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_commodity_library_content_item_name);
            img = itemView.findViewById(R.id.adapter_commodity_library_content_item_img);

            view = itemView;
        }
    }
}
