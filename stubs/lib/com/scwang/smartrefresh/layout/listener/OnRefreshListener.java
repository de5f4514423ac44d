// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh), written for this project
// from its callers: only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
