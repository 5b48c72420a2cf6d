/*
 * Lets implementers write parameterless onRefresh and onLoadMore. The default overrides of the
 * library's listener drop the RefreshLayout argument and forward.
 */
package paging;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 分页列表的下拉刷新与上拉加载：onRefresh 回到第一页重新加载，onLoadMore 加载下一页。
 */
public interface PageCallback extends OnRefreshLoadMoreListener {

    void onRefresh();

    void onLoadMore();

    // SmartRefreshLayout 的监听入口，转到上面两个不带参数的方法
    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // The layout is not passed on, so implementations needing it must keep their own
        // reference.
        onRefresh();
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }
}
