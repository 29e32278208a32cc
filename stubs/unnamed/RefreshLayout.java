// Stand-in for the refresh library, on SmartRefreshLayout: L sets the listener, w finishes a refresh,
// r a load-more, v a load-more with no more data.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

public class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // SmartRefreshLayout loads more only with a footer: an empty one.
        setRefreshFooter(new RefreshFooterWrapper(new View(getContext())) {
            @Override
            public boolean setNoMoreData(boolean noMoreData) { return true; }
        });
    }

    public void L(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh(this));
        setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }

    public void w() { finishRefresh(); }

    public void r() { finishLoadMore(); }

    public void v() { finishLoadMoreWithNoMoreData(); }
}
