// Stand-in for the refresh library's listener of pull down and pull up.
package unnamed;

import androidx.annotation.NonNull;

public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
