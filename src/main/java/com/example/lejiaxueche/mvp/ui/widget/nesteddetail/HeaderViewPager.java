package com.example.lejiaxueche.mvp.ui.widget.nesteddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical page of a header (child 0) over a scrolling list (child 1). Dragging up first scrolls
 * the header away, then scrolls the list; dragging down first scrolls the list to its top, then
 * brings the header back. The list is as high as the page less the top offset, so it stops that
 * far below the top (a short list thus fills the page's lower part instead of leaving it empty).
 * With scrolling turned off the page stays as laid out.
 */
public class HeaderViewPager extends LinearLayout {

    private final HeaderScrollHelper scrollHelper = new HeaderScrollHelper();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int topOffset;
    private boolean canScroll = true;
    private int maxScrollY;

    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastY;
    private boolean decided;
    private boolean vertical;
    /**
     * True while the moves scroll this page; the children then have been sent a cancel.
     */
    private boolean scrollingSelf;
    private boolean flingingUp;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        scrollHelper.setCurrentScrollableContainer(container);
    }

    /**
     * @param topOffset how far below the top the list stops, in pixels
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = Math.max(0, topOffset);
        requestLayout();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        if (!canScroll) {
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The header takes the height it needs, even more than the page.
                measureChildWithMargins(child, widthMeasureSpec, 0, unspecified, 0);
            } else {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int listHeight = Math.max(0, height - topOffset - lp.topMargin - lp.bottomMargin
                        - getPaddingTop() - getPaddingBottom());
                child.measure(getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                        MeasureSpec.makeMeasureSpec(listHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int contentBottom = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                contentBottom = Math.max(contentBottom,
                        child.getBottom() + ((LayoutParams) child.getLayoutParams()).bottomMargin);
            }
        }
        maxScrollY = Math.max(0, contentBottom + getPaddingBottom() - getHeight());
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(maxScrollY, y)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return super.dispatchTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                decided = false;
                vertical = false;
                scrollingSelf = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                if (!decided) {
                    float movedY = Math.abs(ev.getY() - downY);
                    float movedX = Math.abs(ev.getX() - downX);
                    if (movedY > touchSlop && movedY > movedX) {
                        decided = true;
                        vertical = true;
                    } else if (movedX > touchSlop) {
                        decided = true;
                    }
                }
                if (vertical) {
                    boolean self = (dy > 0 && getScrollY() < maxScrollY)
                            || (dy < 0 && getScrollY() > 0 && scrollHelper.isTop());
                    if (self) {
                        if (!scrollingSelf) {
                            scrollingSelf = true;
                            dispatchCopy(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, Math.round(dy));
                        return true;
                    } else if (scrollingSelf) {
                        // The list goes on from here, as if the finger had just come down.
                        scrollingSelf = false;
                        dispatchCopy(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasSelf = scrollingSelf;
                scrollingSelf = false;
                if (wasSelf && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        flingSelf(velocity);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                return wasSelf || super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void dispatchCopy(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    /**
     * @param velocity pixels per second, positive towards the end of the list
     */
    private void flingSelf(int velocity) {
        flingingUp = velocity > 0;
        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, maxScrollY);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        if (flingingUp && y >= maxScrollY) {
            // The header is gone: the rest of the fling goes on in the list.
            int rest = (int) scroller.getCurrVelocity();
            scroller.forceFinished(true);
            scrollTo(0, maxScrollY);
            scrollHelper.fling(rest);
            return;
        }
        scrollTo(0, y);
        postInvalidateOnAnimation();
    }
}
