/*
 * Sets gaps in getItemOffsets and paints the divider into them in onDraw, once per attached child.
 * For a GridLayoutManager the span lookup decides each cell's column and row. Every other layout
 * manager follows the orientation passed in, with a line after each item except the one at the
 * last adapter position. Thickness comes from the drawable's intrinsic size. With no drawable at
 * all, offsets are empty and nothing is drawn.
 */
package com.example.lejiaxueche.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the items of a list, none after the last one. In a list the orientation
 * tells the direction (VERTICAL: a line under each row); in a grid the lines run between the rows
 * and between the columns, the cells keeping equal widths. The line is the theme's list divider
 * until setDrawable gives another; its intrinsic height (width between columns) is its thickness.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The theme attribute whose drawable is the default divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Used only for non-grid layout managers; a grid always gets both row and column lines.
     */
    private final int orientation;
    private final Rect bounds = new Rect();
    private Drawable divider;

    public GridItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Null when the theme has no listDivider, which turns off both offsets and drawing.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Takes effect at the next layout and draw, and is not applied to views already offset.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private int lineHeight() {
        // Drawables with no intrinsic size report -1, which is raised to 0 here.
        return divider == null ? 0 : Math.max(0, divider.getIntrinsicHeight());
    }

    private int lineWidth() {
        return divider == null ? 0 : Math.max(0, divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Views being removed have no position and get no gap.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || divider == null) {
            outRect.setEmpty();
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spanCount);
            int spanSize = lookup.getSpanSize(position);
            // An item is in the last row when its row index equals that of the last item. For
            // example, with 3 columns and 7 equal items, only item 6 sits in row 2 and gets no
            // bottom gap.
            boolean lastRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(count - 1, spanCount);
            // Each column gap is shared by its two cells, so every cell loses the same width.
            int w = lineWidth();
            // Example with 3 columns and w 6: column 0 gets left 0, right 4; column 1 gets 2 and
            // 2; column 2 gets 4 and 0. Every cell loses 4, and each gap totals 6 (4 + 2, 2 + 4).
            outRect.left = spanIndex * w / spanCount;
            outRect.right = w - (spanIndex + spanSize) * w / spanCount;
            outRect.top = 0;
            outRect.bottom = lastRow ? 0 : lineHeight();
        } else if (position == count - 1) {
            outRect.setEmpty();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // A vertical list only adds space below each row.
            outRect.set(0, 0, 0, lineHeight());
        } else {
            outRect.set(0, 0, lineWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A missing layout manager would make the bounds lookup below impossible.
        if (divider == null || parent.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // These bounds include the offsets set above, so their bottom edge is the bottom of
            // this item's gap.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so that lines follow items while they are animated.
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) layoutManager;
                int spanCount = grid.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                boolean lastRow = lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(count - 1, spanCount);
                // A cell spanning up to the last column, or past it, has nothing to its right to
                // divide from.
                boolean lastColumn = lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
                if (!lastRow) {
                    int bottom = bounds.bottom + ty;
                    // The row line is drawn within the cell's own width, so each cell draws its
                    // own piece of it.
                    divider.setBounds(bounds.left + tx, bottom - lineHeight(), bounds.right + tx, bottom);
                    divider.draw(c);
                }
                if (!lastColumn) {
                    // The column line starts at the child's right edge plus its margin, where its
                    // right offset begins, and is the full line width wide.
                    int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin + tx;
                    divider.setBounds(left, bounds.top + ty, left + lineWidth(), bounds.bottom + ty);
                    divider.draw(c);
                }
            } else if (position != count - 1) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    int bottom = bounds.bottom + ty;
                    // In a vertical list the line spans the parent's inner width rather than the
                    // item's own bounds.
                    divider.setBounds(parent.getPaddingLeft(), bottom - lineHeight(),
                            parent.getWidth() - parent.getPaddingRight(), bottom);
                } else {
                    int right = bounds.right + tx;
                    // In a horizontal list the line fills the parent's inner height at the right
                    // end of the item's gap.
                    divider.setBounds(right - lineWidth(), parent.getPaddingTop(),
                            right, parent.getHeight() - parent.getPaddingBottom());
                }
                divider.draw(c);
            }
        }
    }
}
