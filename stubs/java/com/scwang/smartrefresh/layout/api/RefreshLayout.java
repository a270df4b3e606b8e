// Stand-in for the unserved library com.scwang.smartrefresh (api.RefreshLayout): the layout as its refresh
// listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
