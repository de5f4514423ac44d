// Stand-in for the lany Banner library (com.lany.banner), written for this project from its
// callers: only the members the app calls.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 轮播图数据适配器：持有数据列表，由子类把一条数据绑定到图片和标题上，并处理点击。
 *
 * @param <T> 一页对应的数据类型
 */
public abstract class BannerAdapter<T> {

    private final List<T> mDataList;

    public BannerAdapter(List<T> dataList) {
        this.mDataList = dataList;
    }

    /** 把数据显示到一页的图片上 */
    public abstract void bindImage(ImageView imageView, T data);

    /** 当前页切换时把数据的标题显示到标题栏 */
    public abstract void bindTitle(TextView titleText, T data);

    /** 点击了第 position 条数据（数据列表中的下标） */
    public abstract void onItemClicked(int position, T data);

    int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    T getItem(int position) {
        return mDataList.get(position);
    }
}
