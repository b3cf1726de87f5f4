// Stand-in for SmartRefreshLayout 1.x: the layout as handed to the refresh/load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
