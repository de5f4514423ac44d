// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project
// from its callers: only the members the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局。监听器收到的就是它，用来结束刷新 / 加载更多。
 */
public interface RefreshLayout {

    /** 结束下拉刷新，头部收回 */
    void finishRefresh();

    /** 结束上拉加载，底部收回 */
    void finishLoadmore();
}
