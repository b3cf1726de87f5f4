// Stand-in for the android.slc MVVM framework: a RecyclerView found in a content view and fed by a BRVAH adapter.
package android.slc.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The adapter is asked for when it is first needed (usually the first refresh, once the data is
 * there), and then kept; refresh redraws it from its data list.
 */
public class CommonlyRecycler<T> {

    private final RecyclerView recyclerView;
    private final OnLoadAdapterListener<T> onLoadAdapterListener;
    private final OnLoadAdapterLaterListener onLoadAdapterLaterListener;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected CommonlyRecycler(CommonlyRecyclerBuilder<?> builder, @NonNull OnLoadAdapterListener<T> onLoadAdapterListener) {
        this.recyclerView = builder.findRecyclerView();
        this.onLoadAdapterListener = onLoadAdapterListener;
        this.onLoadAdapterLaterListener = builder.onLoadAdapterLaterListener;
        if (builder.layoutManager != null) {
            recyclerView.setLayoutManager(builder.layoutManager);
        } else if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        if (adapter == null) {
            adapter = onLoadAdapterListener.loadAdapter();
            recyclerView.setAdapter(adapter);
            if (onLoadAdapterLaterListener != null) {
                onLoadAdapterLaterListener.onLoadAdapterLater(adapter);
            }
        }
        return adapter;
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    public interface OnLoadAdapterListener<T> {
        BaseQuickAdapter<T, BaseViewHolder> loadAdapter();
    }

    /**
     * Called once the adapter is made and set, e.g. to give it an empty view.
     */
    public interface OnLoadAdapterLaterListener {
        void onLoadAdapterLater(BaseQuickAdapter<?, ?> adapter);
    }

    /**
     * Without a RecyclerView id the first RecyclerView in the content view is used; without a
     * layout manager, a vertical LinearLayoutManager unless the view has one.
     */
    public static class CommonlyRecyclerBuilder<T> {
        protected final View contentView;
        protected int recyclerViewId;
        protected RecyclerView.LayoutManager layoutManager;
        protected OnLoadAdapterLaterListener onLoadAdapterLaterListener;

        public CommonlyRecyclerBuilder(@NonNull View contentView) {
            this.contentView = contentView;
        }

        public CommonlyRecyclerBuilder<T> setRecyclerViewId(int recyclerViewId) {
            this.recyclerViewId = recyclerViewId;
            return this;
        }

        public CommonlyRecyclerBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public CommonlyRecyclerBuilder<T> setOnLoadAdapterLaterListener(OnLoadAdapterLaterListener onLoadAdapterLaterListener) {
            this.onLoadAdapterLaterListener = onLoadAdapterLaterListener;
            return this;
        }

        public <E> CommonlyRecycler<E> build(@NonNull OnLoadAdapterListener<E> onLoadAdapterListener) {
            return new CommonlyRecycler<>(this, onLoadAdapterListener);
        }

        protected RecyclerView findRecyclerView() {
            View view = recyclerViewId != 0 ? contentView.findViewById(recyclerViewId) : findFirstRecyclerView(contentView);
            if (!(view instanceof RecyclerView)) {
                throw new IllegalStateException("No RecyclerView found in the content view");
            }
            return (RecyclerView) view;
        }

        private static RecyclerView findFirstRecyclerView(View view) {
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    RecyclerView found = findFirstRecyclerView(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
