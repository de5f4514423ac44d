/*
 * Binds a list of Shopping groups, each holding a list of child items, to an expandable list in
 * which every group row and every child row shows one checkbox. Each checkbox is set from the
 * isFlag value of the matching group or child. Rows are recycled: a holder object stored as the
 * view's tag keeps the checkbox reference. Calling flashData swaps in a new group list and asks
 * the list view to redraw.
 */
package zb.com.randao.www.zhebao.ui.adapter.extendable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.text.Shopping;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to it show on
     * the next redraw; it must not be null, since the count methods call size on it directly.
     */
    private ArrayList<Shopping> data_list = new ArrayList<>();
    private Context context;

    private LayoutInflater mInflater;

    public MyExtendableListViewAdapter(Context context, ArrayList<Shopping> data_list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.data_list = data_list;
    }

    /**
     * Replaces the reference rather than copying, then notifies so group and child counts are read
     * again from the new list.
     */
    public void flashData(ArrayList<Shopping> list) {
        this.data_list = list;
        notifyDataSetChanged();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data_list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index inside its group, so children in different groups can share
        // the same id.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        HolderView holder;
        // A view is inflated only when there is none to reuse; the holder saved as its tag spares
        // a findViewById on every later bind.
        if (convertView == null) {
            holder = new HolderView();
            convertView = mInflater.inflate(R.layout.adapter_shopping_size_item, parent, false);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_shopping_size_item_check);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }

        // Set on every bind because a recycled row may still show the checked state of the child
        // it held before.
        holder.checkBox.setChecked(data_list.get(groupPosition).getList().get(childPosition).isFlag());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data_list.get(groupPosition).getList().size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return data_list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data_list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        HodlerViewFather father;
        if (convertView == null) {
            father = new HodlerViewFather();
            convertView = mInflater.inflate(R.layout.adapter_shopping_commdoity_item, parent, false);
            father.checkBox = (CheckBox) convertView.findViewById(R.id.adapter_shopping_commodity_item_check);
            convertView.setTag(father);
        } else {
            father = (HodlerViewFather) convertView.getTag();
        }
        // Set on every bind, whether the view is new or reused, so a recycled group row never
        // keeps an older group's state.
        father.checkBox.setChecked(data_list.get(groupPosition).isFlag());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the child row's checkbox; the group row uses a separate holder type.
     */
    private class HolderView {
        CheckBox checkBox;

    }

    private class HodlerViewFather {
        CheckBox checkBox;
    }


}
