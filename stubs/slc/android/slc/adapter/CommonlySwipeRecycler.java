// Stand-in for the android.slc MVVM framework: a CommonlyRecycler with pull-to-refresh and BRVAH load-more.
package android.slc.adapter;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Pull-to-refresh works when the RecyclerView sits in a SwipeRefreshLayout and a refresh listener
 * is given. Load-more calls reach the adapter only if it is a LoadMoreModule. A refresh while a
 * load-more is still running (the load ended without a page) marks that load as failed.
 */
public class CommonlySwipeRecycler<T> extends CommonlyRecycler<T> {

    private final SwipeRefreshLayout swipeRefreshLayout;

    protected CommonlySwipeRecycler(CommonlySwipeRecyclerBuilder<?> builder, @NonNull OnLoadAdapterListener<T> onLoadAdapterListener) {
        super(builder, onLoadAdapterListener);
        swipeRefreshLayout = findSwipeRefreshLayout(getRecyclerView(), builder.contentView);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(builder.swipeRefreshListener);
            swipeRefreshLayout.setEnabled(builder.swipeRefreshListener != null);
        }
    }

    @Override
    public void refresh() {
        setRefreshing(false);
        super.refresh();
        BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        if (loadMoreModule != null && loadMoreModule.isLoading()) {
            loadMoreModule.loadMoreFail();
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void loadMoreComplete() {
        BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreComplete();
        }
    }

    public void loadMoreEnd() {
        BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreEnd();
        }
    }

    public void loadMoreFail() {
        BaseLoadMoreModule loadMoreModule = getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.loadMoreFail();
        }
    }

    private BaseLoadMoreModule getLoadMoreModule() {
        BaseQuickAdapter<T, ?> adapter = getAdapter();
        return adapter instanceof LoadMoreModule ? adapter.getLoadMoreModule() : null;
    }

    private static SwipeRefreshLayout findSwipeRefreshLayout(RecyclerView recyclerView, View contentView) {
        for (ViewParent parent = recyclerView.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof SwipeRefreshLayout) {
                return (SwipeRefreshLayout) parent;
            }
            if (parent == contentView) {
                break;
            }
        }
        return null;
    }

    public static class CommonlySwipeRecyclerBuilder<T> extends CommonlyRecycler.CommonlyRecyclerBuilder<T> {
        protected SwipeRefreshLayout.OnRefreshListener swipeRefreshListener;

        public CommonlySwipeRecyclerBuilder(@NonNull View contentView) {
            super(contentView);
        }

        @Override
        public CommonlySwipeRecyclerBuilder<T> setRecyclerViewId(int recyclerViewId) {
            super.setRecyclerViewId(recyclerViewId);
            return this;
        }

        @Override
        public CommonlySwipeRecyclerBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            super.setLayoutManager(layoutManager);
            return this;
        }

        @Override
        public CommonlySwipeRecyclerBuilder<T> setOnLoadAdapterLaterListener(OnLoadAdapterLaterListener onLoadAdapterLaterListener) {
            super.setOnLoadAdapterLaterListener(onLoadAdapterLaterListener);
            return this;
        }

        public CommonlySwipeRecyclerBuilder<T> setSwipeRefreshListener(SwipeRefreshLayout.OnRefreshListener swipeRefreshListener) {
            this.swipeRefreshListener = swipeRefreshListener;
            return this;
        }

        @Override
        public <E> CommonlySwipeRecycler<E> build(@NonNull OnLoadAdapterListener<E> onLoadAdapterListener) {
            return new CommonlySwipeRecycler<>(this, onLoadAdapterListener);
        }
    }
}
