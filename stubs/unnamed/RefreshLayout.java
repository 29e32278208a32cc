// Stand-in for the refresh library, on SmartRefreshLayout: L sets the listener, w finishes a refresh,
// r a load-more, v a load-more with no more data.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshFooter(new Footer(context));
    }

    public void L(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(layout -> listener.onRefresh(this));
        setOnLoadMoreListener(layout -> listener.onLoadMore(this));
    }

    public void w() { finishRefresh(); }

    public void r() { finishLoadMore(); }

    public void v() { finishLoadMoreWithNoMoreData(); }

    /** An empty footer; SmartRefreshLayout loads more only with one. */
    private static final class Footer extends SimpleComponent implements RefreshFooter {

        Footer(Context context) {
            super(context, null, 0);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) { return true; }
    }
}
