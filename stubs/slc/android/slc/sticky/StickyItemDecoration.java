// Stand-in for the android.slc MVVM framework (sticky list headers): pins the header item above the list.
package android.slc.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items of itemType are headers. While the list is scrolled past a header, that header is shown
 * in the container, pushed up as the next header reaches it.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer stickyHeadContainer;
    private final int itemType;
    private OnStickyChangeListener onStickyChangeListener;
    private boolean stateKnown;
    private boolean pinned;
    private int pinnedOffset;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int itemType) {
        this.stickyHeadContainer = stickyHeadContainer;
        this.itemType = itemType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        this.onStickyChangeListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            hide();
            return;
        }
        View firstChild = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstChild);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = RecyclerView.NO_POSITION;
        for (int position = firstPosition; position >= 0; position--) {
            if (adapter.getItemViewType(position) == itemType) {
                headerPosition = position;
                break;
            }
        }
        // A header at the top that is still fully in view needs no pinned copy.
        if (headerPosition == RecyclerView.NO_POSITION
                || (headerPosition == firstPosition && firstChild.getTop() >= 0)) {
            hide();
            return;
        }
        stickyHeadContainer.onDataChange(headerPosition);

        int offset = 0;
        int containerHeight = stickyHeadContainer.getHeight();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == itemType) {
                if (child.getTop() < containerHeight) {
                    offset = child.getTop() - containerHeight;
                }
                break;
            }
        }
        if (!stateKnown || !pinned || offset != pinnedOffset) {
            stateKnown = true;
            pinned = true;
            pinnedOffset = offset;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.onScrollable(offset);
            }
        }
    }

    private void hide() {
        if (!stateKnown || pinned) {
            stateKnown = true;
            pinned = false;
            if (onStickyChangeListener != null) {
                onStickyChangeListener.onInVisible();
            }
        }
    }
}
