// Stand-in for the refresh library's listener of pull down and pull up.
package unnamed;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
