package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Knows the scrolling view under a HeaderViewPager's header (given by a ScrollableContainer):
 * whether it shows its top, and how to pass a fling on to it.
 */
public class HeaderScrollHelper {

    private ScrollableContainer container;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    private View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /**
     * True when the scrolling view shows its first line, or when there is none to show.
     */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || view.getVisibility() != View.VISIBLE || !view.canScrollVertically(-1);
    }

    /**
     * Lets the scrolling view go on moving with the given speed (pixels per second, positive
     * towards its end).
     */
    public void fling(int velocityY) {
        View view = getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).fling(velocityY);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
