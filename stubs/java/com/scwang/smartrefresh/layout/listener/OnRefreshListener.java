// Stand-in for the unserved library com.scwang.smartrefresh (listener.OnRefreshListener): told when a
// SmartRefreshLayout starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
