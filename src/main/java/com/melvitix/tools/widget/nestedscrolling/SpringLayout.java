package com.melvitix.tools.widget.nestedscrolling;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

/**
 * Frame whose content can be pulled past its top or bottom end and springs back when let go.
 * Let go after a pull of at least {@link #TRIGGER_DP} dp at the top, it asks its listener to
 * refresh; at the bottom, to load more. Each end works only while enabled (both start disabled).
 *
 * Scrolling children (RecyclerView, NestedScrollView) reach it through nested scrolling, which it
 * passes on to its own parent first (an app bar in a CoordinatorLayout takes its share); content
 * that does not scroll is pulled through plain touch events.
 */
public class SpringLayout extends FrameLayout implements NestedScrollingParent3, NestedScrollingChild3 {

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Pull distance, in dp of content offset, that triggers a refresh or a load-more. */
    public static final int TRIGGER_DP = 60;
    /** Content moves half as far as the finger while pulled. */
    private static final float DRAG_RATE = 0.5f;

    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    private final int[] parentConsumed = new int[2];
    private final int[] parentOffset = new int[2];
    private final int touchSlop;
    private final float triggerDistance;

    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private OnRefreshLoadMoreListener listener;
    /** Content offset in px: above 0 pulled down at the top, below 0 pulled up at the bottom. */
    private float offset;
    private boolean nestedTouch;
    private boolean dragging;
    private float downY;
    private float lastY;
    private ValueAnimator springBack;

    public SpringLayout(Context context) {
        this(context, null);
    }

    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
        setNestedScrollingEnabled(true);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    // ---- pulling -------------------------------------------------------------------------------

    /** Whether a finger moving by fingerDy (down is positive) may pull the content now. */
    private boolean canPull(float fingerDy) {
        return fingerDy > 0 ? refreshEnabled && offset >= 0 : loadMoreEnabled && offset <= 0;
    }

    /** Moves the content with the finger, never across its resting place. */
    private void pullBy(float fingerDy) {
        float next = offset + fingerDy * DRAG_RATE;
        if (offset > 0 && next < 0 || offset < 0 && next > 0) {
            next = 0;
        }
        setOffset(next);
    }

    private void setOffset(float value) {
        offset = value;
        scrollTo(0, -Math.round(value));
    }

    /** End of a pull: asks the listener for the end pulled far enough, then springs back. */
    private void release() {
        if (offset == 0) {
            return;
        }
        if (listener != null) {
            if (offset >= triggerDistance && refreshEnabled) {
                listener.onRefresh();
            } else if (-offset >= triggerDistance && loadMoreEnabled) {
                listener.onLoadMore();
            }
        }
        cancelSpringBack();
        springBack = ValueAnimator.ofFloat(offset, 0f);
        springBack.setDuration(250);
        springBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        springBack.start();
    }

    private void cancelSpringBack() {
        if (springBack != null) {
            springBack.cancel();
            springBack = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelSpringBack();
        setOffset(0);
        super.onDetachedFromWindow();
    }

    // ---- touch, for content that does not scroll by nested scrolling ----------------------------

    /** Whether a visible view under (x, y), in v's coordinates, can still scroll that way. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + v.getScrollX() - child.getLeft();
                float cy = y + v.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a touch drag when the finger moved past the slop toward an end that may be pulled. */
    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && canPull(dy)
                && (offset != 0 || !canScroll(this, dy > 0 ? -1 : 1, ev.getX(), ev.getY()))) {
            dragging = true;
            lastY = ev.getY();
            cancelSpringBack();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A child scrolling by nested scrolling reports its pulls itself.
                if (!nestedTouch && !dragging && isEnabled()) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // Takes the rest of a gesture that no child took.
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                pullBy(ev.getY() - lastY);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    // ---- nested scrolling, as parent of the scrolling content -----------------------------------

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return isEnabled() && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedTouch = true;
            cancelSpringBack();
        }
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // A pulled content first goes back toward its resting place; a fling does not move it.
        if (offset != 0 && dy != 0) {
            if (type != ViewCompat.TYPE_TOUCH) {
                consumed[1] = dy;
            } else if (offset > 0 && dy > 0) {
                consumed[1] = (int) Math.min(dy, Math.ceil(offset));
                setOffset(Math.max(0f, offset - dy));
            } else if (offset < 0 && dy < 0) {
                consumed[1] = (int) Math.max(dy, Math.floor(offset));
                setOffset(Math.min(0f, offset - dy));
            }
        }
        parentConsumed[0] = 0;
        parentConsumed[1] = 0;
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null, type)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type, int[] consumed) {
        // The parent takes its share first; what is left over pulls the content.
        parentConsumed[0] = 0;
        parentConsumed[1] = 0;
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, parentOffset, type,
                parentConsumed);
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
        int dy = dyUnconsumed - parentConsumed[1];
        if (type == ViewCompat.TYPE_TOUCH && dy != 0 && canPull(-dy)) {
            pullBy(-dy);
            consumed[1] += dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, new int[2]);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                ViewCompat.TYPE_TOUCH, new int[2]);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedTouch = false;
            release();
        }
        stopNestedScroll(type);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // No fling while the content is pulled: it springs back instead.
        return offset != 0 || dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // ---- nested scrolling, as child of its own parent ------------------------------------------

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // View's constructor calls this for android:nestedScrollingEnabled, before the helper exists.
        if (childHelper == null) {
            super.setNestedScrollingEnabled(enabled);
            return;
        }
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow,
            int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
