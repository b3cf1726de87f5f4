/*
 * Lays out a page and a bottom panel and positions the panel by one value, slideOffset, from 0
 * (collapsed) to 1 (expanded), times slideRange, the panel's height less the collapsed row.
 * onMeasure sets slideRange and onLayout places the panel from slideOffset. Later moves go through
 * applyOffset, which shifts the panel without a layout pass and tells the listeners. Touches start
 * in onInterceptTouchEvent, which records where the down fell; onTouchEvent then drags, flings or
 * treats the gesture as a tap, settleTo animates to an end, and setState reports each change once.
 */
package com.example.lejiaxueche.mvp.ui.widget.answer.slidepanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page with a panel that slides up from its bottom. Child 0 is the page, laid out above the
 * collapsed panel; child 1 is the panel (its height from its layout params), of which only the
 * first 48dp row shows when collapsed. Dragging that row moves the panel, a tap on it opens or
 * closes it; while the panel is up the page is dimmed and a tap on the dimmed part goes to the
 * fade click listener. State changes (DRAGGING while it moves) go to the PanelSlideListeners.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        /**
         * The panel has no anchor point of its own: anchored is as far up as expanded.
         */
        ANCHORED,
        /**
         * Set while a finger drags the panel and while it settles; setPanelState ignores it as a
         * target.
         */
        DRAGGING
    }

    public interface PanelSlideListener {
        /**
         * @param slideOffset 0 when collapsed to 1 when expanded
         */
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private static final int COLLAPSED_HEIGHT_DP = 48;
    /**
     * Dimming alpha at full expansion, scaled by slideOffset in drawChild.
     */
    private static final int FADE_ALPHA = 0x99;
    /**
     * Duration of a settle across the whole range; shorter moves take a share of it, never less
     * than 30%.
     */
    private static final int SETTLE_MS = 300;

    private final int collapsedHeight;
    private final int touchSlop;
    private final int minFlingVelocity;
    /**
     * Copy-on-write lets a listener add another listener while listeners are being told, without
     * the loop failing.
     */
    private final List<PanelSlideListener> listeners = new CopyOnWriteArrayList<>();
    private OnClickListener fadeOnClickListener;

    /**
     * Starts collapsed, matching slideOffset 0.
     */
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    /**
     * Pixels the panel travels from collapsed to expanded; 0 until measured, and while it is 0
     * touches are not handled and setPanelState jumps without animating.
     */
    private int slideRange;
    private ValueAnimator settleAnimator;

    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastY;
    private boolean downOnBar;
    private boolean downOnFade;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, rounded to the nearest: at density 1.33, 63.84 becomes 64.
        collapsedHeight = (int) (COLLAPSED_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the platform's minimum fling speed, so only a clear flick overrides the
        // halfway rule on release.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        setWillNotDraw(false);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    /**
     * Told of taps on the dimmed page while the panel is up.
     */
    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public PanelState getPanelState() {
        return state;
    }

    /**
     * Moves the panel to the given state, sliding it there once the layout has been laid out.
     */
    public void setPanelState(PanelState newState) {
        // Null is ignored, and DRAGGING cannot be requested.
        if (newState == null || newState == PanelState.DRAGGING) {
            return;
        }
        // Every state but COLLAPSED maps to fully up, as ANCHORED has no point of its own.
        float target = newState == PanelState.COLLAPSED ? 0f : 1f;
        // With no panel, no range, or before the first layout there is nothing to animate: the
        // offset is stored and onLayout places the panel from it.
        if (getPanel() == null || !isLaidOut() || slideRange <= 0) {
            cancelSettle();
            slideOffset = target;
            setState(newState);
            requestLayout();
            return;
        }
        settleTo(target, newState);
    }

    private View getMain() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the full size the parent offers, whatever the measure mode.
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        View main = getMain();
        if (main != null) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            // The page gets exactly the space above the collapsed row, less its margins, so the
            // panel's bar never covers it.
            main.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - collapsedHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null) {
            MarginLayoutParams lp = (MarginLayoutParams) panel.getLayoutParams();
            int heightSpec;
            // MATCH_PARENT fills the inner height, WRAP_CONTENT may use up to it, and a fixed
            // height is capped at it.
            if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, innerHeight), MeasureSpec.EXACTLY);
            }
            panel.measure(MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin),
                    MeasureSpec.EXACTLY), heightSpec);
            // A 600px panel with a 132px bar gives a range of 468px; a panel no taller than the
            // bar gives 0 and cannot slide.
            slideRange = Math.max(0, panel.getMeasuredHeight() - collapsedHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMain();
        if (main != null) {
            MarginLayoutParams lp = (MarginLayoutParams) main.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            MarginLayoutParams lp = (MarginLayoutParams) panel.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // The top follows slideOffset, so a relayout keeps the panel where it was dragged or
            // settled.
            int top = panelTop(slideOffset);
            panel.layout(left, top, left + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    private int panelTop(float offset) {
        // With a height of 1000, no padding, a 132px bar and a 468px range, offset 0.5 gives 1000
        // − 132 − 234 = 634.
        return getMeasuredHeight() - getPaddingBottom() - collapsedHeight - (int) (offset * slideRange);
    }

    private void applyOffset(float offset) {
        // Clamped to 0..1, so a drag past either end stops the panel there.
        slideOffset = Math.max(0f, Math.min(1f, offset));
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        // Moves the panel by the difference from its current top, without a layout pass.
        panel.offsetTopAndBottom(panelTop(slideOffset) - panel.getTop());
        // Redraws so the dimming in drawChild follows the new offset.
        invalidate();
        for (PanelSlideListener listener : listeners) {
            listener.onPanelSlide(panel, slideOffset);
        }
    }

    private void setState(PanelState newState) {
        // Listeners hear only real changes, so the repeated DRAGGING calls during a drag are
        // reported once.
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(getPanel(), previous, newState);
        }
    }

    private void settleTo(float target, final PanelState targetState) {
        cancelSettle();
        // Already at the target: only the state changes, with no animation.
        if (slideOffset == target) {
            setState(targetState);
            return;
        }
        setState(PanelState.DRAGGING);
        settleAnimator = ValueAnimator.ofFloat(slideOffset, target);
        // From 0.5 to 1 takes 150ms, and any move shorter than 0.3 of the range still takes 90ms.
        settleAnimator.setDuration((long) (SETTLE_MS * Math.max(0.3f, Math.abs(target - slideOffset))));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            // The platform calls onAnimationEnd after onAnimationCancel too; this flag keeps a
            // cancelled settle from setting its target state or clearing a newer animator.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    settleAnimator = null;
                    setState(targetState);
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            // Cleared before cancel, so nothing that runs during the cancel sees the old animator
            // as current.
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Dims over the page only, after it is drawn and before the panel, so the panel stays
        // undimmed; half open gives alpha 153 × 0.5 = 76.
        if (child == getMain() && slideOffset > 0) {
            canvas.drawARGB((int) (FADE_ALPHA * slideOffset), 0, 0, 0);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        // With nothing to slide, touches go on to the children.
        if (panel == null || slideRange <= 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                // The down counts as on the bar only within the panel's top collapsedHeight
                // pixels.
                downOnBar = downX >= panel.getLeft() && downX < panel.getRight()
                        && downY >= panel.getTop() && downY < panel.getTop() + collapsedHeight;
                // Only while the panel is at least partly up; then anything above the panel's top
                // is dimmed.
                downOnFade = slideOffset > 0 && downY < panel.getTop();
                // The dimmed page takes no touches of its own.
                return downOnFade;
            case MotionEvent.ACTION_MOVE:
                // Intercepting once the move passes slop takes the gesture from the panel's
                // children, which get a cancel event.
                if (downOnBar && !dragging && passedSlop(ev)) {
                    startDragging(ev);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    private boolean passedSlop(MotionEvent ev) {
        float dy = ev.getY() - downY;
        // Needs a vertical move beyond touch slop that is larger than the horizontal one, so
        // sideways swipes on the bar stay with the children.
        return Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX);
    }

    private void startDragging(MotionEvent ev) {
        dragging = true;
        // Resets lastY so the first drag step measures from here, not from the down, and the panel
        // does not jump by the slop distance.
        lastY = ev.getY();
        // A drag takes over from any settle in progress, at the current offset.
        cancelSettle();
        setState(PanelState.DRAGGING);
        if (getParent() != null) {
            // Keeps ancestors such as scrolling parents from taking the gesture while the panel is
            // dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getPanel() == null || slideRange <= 0) {
            return false;
        }
        if (velocityTracker == null) {
            // One tracker per gesture, created on the first event and recycled in endTouch.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down on the bar or on the dimmed page reaches here unhandled.
                return downOnBar || downOnFade;
            case MotionEvent.ACTION_MOVE:
                // Also checked here because when no child takes the down, later events come
                // straight to onTouchEvent and onInterceptTouchEvent is no longer called.
                if (downOnBar && !dragging && passedSlop(ev)) {
                    startDragging(ev);
                }
                if (dragging) {
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    // Moving the finger up gives a negative dy and raises the offset; a 46.8px
                    // move over a 468px range changes it by 0.1.
                    applyOffset(slideOffset - dy / slideRange);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    // A fast upward fling expands and a fast downward one collapses; otherwise the
                    // nearer end wins, so a slow release at 0.6 expands.
                    boolean expand = velocity < -minFlingVelocity
                            || (velocity <= minFlingVelocity && slideOffset >= 0.5f);
                    settleTo(expand ? 1f : 0f, expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (downOnFade) {
                    if (fadeOnClickListener != null) {
                        fadeOnClickListener.onClick(this);
                    }
                } else if (downOnBar) {
                    // A tap on the bar flips between collapsed and fully up, and setPanelState
                    // animates the move.
                    boolean expanded = state == PanelState.EXPANDED || state == PanelState.ANCHORED;
                    setPanelState(expanded ? PanelState.COLLAPSED : PanelState.EXPANDED);
                }
                // Clears the per-gesture flags and the tracker whatever the outcome.
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled gesture ignores speed and settles to the nearer end.
                    boolean expand = slideOffset >= 0.5f;
                    settleTo(expand ? 1f : 0f, expand ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        dragging = false;
        downOnBar = false;
        downOnFade = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running settle so it no longer moves the panel or reports states once the view
        // has left the window.
        cancelSettle();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Children must carry this class's margin params, which onMeasure and onLayout cast to
        // MarginLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps the margins when the source has them; other params start with zero margins.
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
