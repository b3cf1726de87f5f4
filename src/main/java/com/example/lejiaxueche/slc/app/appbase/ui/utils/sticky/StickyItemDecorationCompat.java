/*
 * Pins a copy of one item type above a RecyclerView and makes that copy act like the list item.
 * The Builder collects the item type, the id of a StickyHeadContainer, click listeners and child
 * view ids; build finds the container under a parent view, wraps it in a StickyItemDecoration,
 * copies everything into a new instance and then calls create once. create hooks the container's
 * data callback to remember the shown position, forwards the decoration's scroll and hide events
 * to the container, and attaches click handlers that report that position. Only the RecyclerView
 * overloads of build add the decoration to the list themselves.
 */
package com.example.lejiaxueche.slc.app.appbase.ui.utils.sticky;

import android.app.Activity;
import android.slc.adapter.CommonlySwipeRecycler;
import android.slc.sticky.OnStickyChangeListener;
import android.slc.sticky.StickyHeadContainer;
import android.slc.sticky.StickyItemDecoration;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.example.lejiaxueche.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickyItemDecorationCompat {

    @NonNull
    private StickyItemDecoration mStickyItemDecoration;
    @NonNull
    private StickyHeadContainer mStickyHeadContainer;

    @Nullable
    private OnStickyChangeListener mOnStickyChangeListener;
    @Nullable
    private OnItemChildClickListener mOnItemChildClickListener;
    @Nullable
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    @Nullable
    private OnItemClickListener mOnItemClickListener;
    @Nullable
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * Ids of child views inside the sticky container; each gets a handler in create only when the
     * matching child listener is set. The Builder hands over its own list, so the two share one
     * list.
     */
    private List<Integer> mClickIdList;
    private List<Integer> mLongClickIdList;

    @Nullable
    private RecyclerView.Adapter mAdapter;

    private StickyHeadContainer.DataCallback mDataCallback;

    /**
     * Adapter position the header currently shows, written by the data callback set in create and
     * read by each click handler at click time; it stays 0 until the first callback.
     */
    private int mPos;

    /**
     * Only stores its arguments; nothing is wired until create runs, which Builder.build does
     * right after copying the listeners and id lists in.
     */
    protected StickyItemDecorationCompat(@NonNull StickyItemDecoration stickyItemDecoration,
                                         @NonNull StickyHeadContainer stickyHeadContainer,
                                         @Nullable RecyclerView.Adapter adapter,
                                         @NonNull  StickyHeadContainer.DataCallback dataCallback) {
        this.mStickyItemDecoration = stickyItemDecoration;
        this.mStickyHeadContainer = stickyHeadContainer;
        this.mAdapter = adapter;
        this.mDataCallback = dataCallback;
    }

    /**
     * Listener fields are read when an event fires, so changing one after build redirects events,
     * but which views get a handler at all was fixed when create ran.
     */
    public void setOnStickyChangeListener(@Nullable OnStickyChangeListener onStickyChangeListener) {
        mOnStickyChangeListener = onStickyChangeListener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener onItemChildLongClickListener) {
        mOnItemChildLongClickListener = onItemChildLongClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The ids must be in place before create runs; ids added afterwards get no handler.
     */
    public void setClickIdList(List<Integer> clickIdList) {
        mClickIdList = clickIdList;
    }

    public void setLongClickIdList(List<Integer> longClickIdList) {
        mLongClickIdList = longClickIdList;
    }

    @NonNull
    public StickyItemDecoration getStickyItemDecoration() {
        return mStickyItemDecoration;
    }

    @NonNull
    public StickyHeadContainer getStickyHeadContainer() {
        return mStickyHeadContainer;
    }

    private StickyItemDecorationCompat create() {
        // Wraps the caller's callback so mPos is updated before the caller binds the header for
        // pos; a click therefore reports the last bound position.
        mStickyHeadContainer.setDataCallback(pos -> {
            this.mPos = pos;
            mDataCallback.onDataChange(pos);
        });

        // The decoration drives the container: onScrollable passes the height to scrollChild and
        // then shows it, onInVisible resets it and hides it; the user's listener, if set, is told
        // after the container has changed.
        mStickyItemDecoration.setOnStickyChangeListener(new OnStickyChangeListener() {
            @Override
            public void onScrollable(int height) {
                mStickyHeadContainer.scrollChild(height);
                mStickyHeadContainer.setVisibility(View.VISIBLE);
                if (mOnStickyChangeListener != null) {
                    mOnStickyChangeListener.onScrollable(height);
                }
            }

            @Override
            public void onInVisible() {
                mStickyHeadContainer.reset();
                mStickyHeadContainer.setVisibility(View.INVISIBLE);
                if (mOnStickyChangeListener != null) {
                    mOnStickyChangeListener.onInVisible();
                }
            }
        });

        // The listeners take a BaseQuickAdapter; any other adapter, or none at all (as when built
        // without a RecyclerView), reaches them as null.
        BaseQuickAdapter<?, ?> quickAdapter = (mAdapter instanceof BaseQuickAdapter) ? (BaseQuickAdapter<?, ?>) mAdapter : null;

        if (mOnItemClickListener != null) {
            final BaseQuickAdapter<?, ?> adapter = quickAdapter;
            // The container's first child stands in for the whole item, so item clicks and long
            // clicks are attached to it.
            mStickyHeadContainer.getChildAt(0).setOnClickListener(view -> mOnItemClickListener.onItemClick(adapter, view, mPos));
        }
        if (mOnItemLongClickListener != null) {
            final BaseQuickAdapter<?, ?> adapter = quickAdapter;
            mStickyHeadContainer.getChildAt(0).setOnLongClickListener(view -> mOnItemLongClickListener.onItemLongClick(adapter, view, mPos));
        }
        if (mOnItemChildClickListener != null) {
            // Each id is looked up in the whole container, so it has to name a view inside it;
            // with the Builder's empty default list nothing is attached.
            for (Integer integer : mClickIdList) {
                final BaseQuickAdapter<?, ?> adapter = quickAdapter;
                mStickyHeadContainer.findViewById(integer).setOnClickListener(view -> mOnItemChildClickListener.onItemChildClick(adapter, view, mPos));
            }
        }
        if (mOnItemChildLongClickListener != null) {
            for (Integer integer : mLongClickIdList) {
                final BaseQuickAdapter<?, ?> adapter = quickAdapter;
                mStickyHeadContainer.findViewById(integer).setOnLongClickListener(view -> mOnItemChildLongClickListener.onItemChildLongClick(adapter, view, mPos));
            }
        }

        // Returns this instance so build can hand it straight back to the caller.
        return StickyItemDecorationCompat.this;
    }

    /**
     * Collects the settings that build copies into a new instance. mRecyclerView is set only by
     * the RecyclerView overloads and stays set for any later build from the same Builder.
     */
    public static class Builder {

        private int mItemType;
        /**
         * Id used to find the StickyHeadContainer under the parent view; setStickyId changes it
         * for layouts that use another id.
         */
        private int mStickyId = R.id.shc;

        private RecyclerView mRecyclerView;

        @Nullable
        private OnStickyChangeListener mOnStickyChangeListener;
        @Nullable
        private OnItemChildClickListener mOnItemChildClickListener;
        @Nullable
        private OnItemChildLongClickListener mOnItemChildLongClickListener;
        @Nullable
        private OnItemClickListener mOnItemClickListener;
        @Nullable
        private OnItemLongClickListener mOnItemLongClickListener;

        private List<Integer> mClickIdList = new ArrayList<>();
        private List<Integer> mLongClickIdList = new ArrayList<>();

        public Builder(int itemType) {
            mItemType = itemType;
        }

        public Builder setStickyId(int stickyId) {
            this.mStickyId = stickyId;
            return this;
        }

        /**
         * Unlike the other setters this one returns nothing, so it cannot sit in the middle of a
         * chain.
         */
        public void setOnStickyChangeListener(@Nullable OnStickyChangeListener onStickyChangeListener) {
            mOnStickyChangeListener = onStickyChangeListener;
        }

        public Builder setOnItemChildClickListener(@Nullable OnItemChildClickListener onItemChildClickListener) {
            mOnItemChildClickListener = onItemChildClickListener;
            return this;
        }

        public Builder setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener onItemChildLongClickListener) {
            mOnItemChildLongClickListener = onItemChildLongClickListener;
            return this;
        }

        public Builder setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
            return this;
        }

        public Builder setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
            mOnItemLongClickListener = onItemLongClickListener;
            return this;
        }

        /**
         * Appends rather than replaces; a duplicate id binds the same view twice, the later
         * handler replacing the earlier one.
         */
        public void addClickIdList(List<Integer> clickIdList) {
            mClickIdList.addAll(clickIdList);
        }

        public void addLongClickIdList(List<Integer> longClickIdList) {
            mLongClickIdList.addAll(longClickIdList);
        }

        /**
         * Varargs form: addClickIds(a, b) appends both ids to the same list that addClickIdList
         * fills.
         */
        public void addClickIds(Integer... clickIds) {
            addClickIdList(Arrays.asList(clickIds));
        }

        public void addLongClickIds(Integer... longClickIds) {
            addLongClickIdList(Arrays.asList(longClickIds));
        }

        public StickyItemDecorationCompat build(@NonNull CommonlySwipeRecycler commonlySwipeRecycler, StickyHeadContainer.DataCallback dataCallback) {
            return build(
                    commonlySwipeRecycler.getRecyclerView(),
                    dataCallback
            );
        }

        public StickyItemDecorationCompat build(@NonNull View parentView, @NonNull CommonlySwipeRecycler commonlySwipeRecycler, StickyHeadContainer.DataCallback dataCallback) {
            return build(
                    parentView,
                    commonlySwipeRecycler.getRecyclerView(),
                    dataCallback
            );
        }

        /**
         * Uses the window's decor view as the parent, so the container can sit anywhere in the
         * Activity layout; the RecyclerView's context must be an Activity for the cast to succeed.
         */
        public StickyItemDecorationCompat build(@NonNull RecyclerView recyclerView, StickyHeadContainer.DataCallback dataCallback) {
            return build(
                    ((Activity) recyclerView.getContext()).getWindow().getDecorView(),
                    recyclerView,
                    dataCallback
            );
        }

        public StickyItemDecorationCompat build(@NonNull View parentView, @NonNull RecyclerView recyclerView, StickyHeadContainer.DataCallback dataCallback) {
            // Set before the inner build so that build can read its adapter; the adapter must
            // already be attached to the RecyclerView, otherwise the listeners get null.
            this.mRecyclerView = recyclerView;
            StickyItemDecorationCompat stickyItemDecorationCompat = build(parentView, dataCallback);
            // The decoration is added only after create has wired the container's callbacks.
            recyclerView.addItemDecoration(
                    stickyItemDecorationCompat.getStickyItemDecoration()
            );
            return stickyItemDecorationCompat;
        }

        /**
         * Does not add the decoration to any RecyclerView; the caller has to do that with
         * getStickyItemDecoration().
         */
        public StickyItemDecorationCompat build(Activity activity, StickyHeadContainer.DataCallback dataCallback) {
            return build(
                    activity.getWindow().getDecorView(),
                    dataCallback
            );
        }

        public StickyItemDecorationCompat build(@NonNull View parentView, StickyHeadContainer.DataCallback dataCallback) {
            // The id must resolve to a StickyHeadContainer under parentView; the same container is
            // given to both the decoration and the new instance.
            StickyHeadContainer stickyHeaderContainer = parentView.findViewById(mStickyId);
            StickyItemDecorationCompat stickyItemDecorationCompat = new StickyItemDecorationCompat(
                    new StickyItemDecoration(
                            stickyHeaderContainer, mItemType
                    ),
                    stickyHeaderContainer,
                    mRecyclerView != null ? mRecyclerView.getAdapter() : null,
                    dataCallback
            );
            // These setters have to run before create, since create decides from them which views
            // get handlers.
            stickyItemDecorationCompat.setOnStickyChangeListener(mOnStickyChangeListener);
            stickyItemDecorationCompat.setOnItemChildClickListener(mOnItemChildClickListener);
            stickyItemDecorationCompat.setOnItemChildLongClickListener(mOnItemChildLongClickListener);
            stickyItemDecorationCompat.setOnItemClickListener(mOnItemClickListener);
            stickyItemDecorationCompat.setOnItemLongClickListener(mOnItemLongClickListener);
            stickyItemDecorationCompat.setClickIdList(mClickIdList);
            stickyItemDecorationCompat.setLongClickIdList(mLongClickIdList);
            return stickyItemDecorationCompat.create();
        }

    }

}
