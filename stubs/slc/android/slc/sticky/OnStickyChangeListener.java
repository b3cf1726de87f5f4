// Stand-in for the android.slc MVVM framework (sticky list headers): where the pinned header is.
package android.slc.sticky;

public interface OnStickyChangeListener {
    /**
     * The header is pinned; offset is 0, or negative while the next header pushes it up.
     */
    void onScrollable(int offset);

    /**
     * No header is to be pinned.
     */
    void onInVisible();
}
