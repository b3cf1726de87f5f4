// Stand-in for RecyclerViewDivider: an item decoration drawing a line of the given colour and size
// after each item (below in vertical lists, at the right in horizontal ones).
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The built divider has no addTo method as in the library, so attach it with
 * RecyclerView.addItemDecoration.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final boolean hideLastDivider;

    private RecyclerViewDivider(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        this.size = builder.size;
        this.hideLastDivider = builder.hideLastDivider;
    }

    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float left;
            float top;
            if (vertical) {
                left = child.getLeft() + child.getTranslationX();
                top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                canvas.drawRect(left, top, left + child.getWidth(), top + size, paint);
            } else {
                left = child.getRight() + params.rightMargin + child.getTranslationX();
                top = child.getTop() + child.getTranslationY();
                canvas.drawRect(left, top, left + size, top + child.getHeight(), paint);
            }
        }
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return !(hideLastDivider && adapter != null && position == adapter.getItemCount() - 1);
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // A grid gets one line per item, below it or beside it by orientation, while the library
        // also draws lines between grid columns.
        return !(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
    }

    public static class Builder {
        private int color = Color.parseColor("#E0E0E0");
        private int size;
        private boolean hideLastDivider;

        Builder(Context context) {
            this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Thickness of the line, in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder hideLastDivider() {
            this.hideLastDivider = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
