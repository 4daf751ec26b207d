package com.beldetec.goldbird.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides left to show a menu. It holds two children: the content first, laid out over
 * the full width, and the menu (e.g. a delete button) second, laid out just past the right edge.
 * A horizontal drag scrolls the row by up to the menu's width; on release it snaps open when more
 * than half of the menu shows and closed otherwise.
 */
public class SwipeView extends FrameLayout {

    private final int touchSlop;
    private OnSwipeStatusChangeListener onSwipeStatusChangeListener = null;
    private boolean isOpen = false;
    private boolean swiping = false;
    private float downX;
    private float downY;
    private int downScrollX;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusChangeListener(OnSwipeStatusChangeListener onSwipeStatusChangeListener) {
        this.onSwipeStatusChangeListener = onSwipeStatusChangeListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        getChildAt(0).layout(0, 0, width, height);
        getChildAt(1).layout(width, 0, width + menuWidth(), height);
        scrollTo(isOpen ? menuWidth() : 0, 0);
    }

    private int menuWidth() {
        return getChildAt(1).getMeasuredWidth();
    }

    /**
     * Shows the menu and reports onOpen.
     */
    public void open() {
        isOpen = true;
        scrollTo(menuWidth(), 0);
        if (onSwipeStatusChangeListener != null) {
            onSwipeStatusChangeListener.onOpen(this);
        }
    }

    /**
     * Hides the menu without reporting: the caller closing rows keeps its own list of open rows,
     * and a report here would change that list while the caller walks it.
     */
    public void close() {
        isOpen = false;
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking over a horizontal drag cancels the child's click and long press.
                return swiping || startSwipe(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    int x = downScrollX + (int) (downX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (getScrollX() > menuWidth() / 2) {
                        open();
                    } else {
                        boolean wasOpen = isOpen;
                        close();
                        if (wasOpen && onSwipeStatusChangeListener != null) {
                            onSwipeStatusChangeListener.onClose(this);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downScrollX = getScrollX();
        swiping = false;
    }

    /**
     * A drag further sideways than the touch slop, and more sideways than up or down, starts a
     * swipe: the list may no longer take the gesture for scrolling, and onSwiping is reported.
     */
    private boolean startSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        if (dx <= touchSlop || dx <= dy) {
            return false;
        }
        swiping = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onSwipeStatusChangeListener != null) {
            onSwipeStatusChangeListener.onSwiping(this);
        }
        return true;
    }

    public interface OnSwipeStatusChangeListener {

        void onOpen(SwipeView swipeView);

        void onClose(SwipeView swipeView);

        void onSwiping(SwipeView swipeView);
    }
}
