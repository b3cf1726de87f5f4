// Stand-in for the android.slc MVVM framework (sticky list headers): the view that shows the pinned header.
package android.slc.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one child, the header view. The data callback fills it for the adapter position being
 * pinned, once per new position.
 */
public class StickyHeadContainer extends FrameLayout {

    private DataCallback dataCallback;
    private int dataPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Called by StickyItemDecoration with the position to pin.
     */
    public void onDataChange(int position) {
        if (position != dataPosition) {
            dataPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    /**
     * Moves the header up by -offset pixels.
     */
    public void scrollChild(int offset) {
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(offset);
        }
    }

    /**
     * Puts the header back and forgets the pinned position.
     */
    public void reset() {
        dataPosition = -1;
        scrollChild(0);
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
