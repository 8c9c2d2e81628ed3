/*
 * Animates horizontal wheel scrolling with a Scroller driven by a Handler message loop. A fling or
 * smoothScroll starts the Scroller and posts a message. Each handled message advances the
 * Scroller, passes the change in x to the wheel's scrollBy and reposts itself until the animation
 * ends. When the scroll phase ends, onScrollFinished animates away any leftover wheel offset and
 * switches to the snap message, whose end tells the wheel's listeners that scrolling stopped and
 * highlights the current item.
 */
package ui.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import bright.led.torch.flashlight.horizontalwheelview.HorizontalWheelView;

/**
 * Scroller class handles scrolling events and updates the wheel.
 */
@SuppressLint("NewApi")
public class WheelScroller {
    public Context context;
    /**
     * Scrolling listener interface
     */
    public interface ScrollListener {
        /**
         * The code here calls scrollBy on the cast listener, not this method.
         */
        void onScroll(int distance);

    }

    // Scrolling
    public GestureDetector gestureDetector;
    public Scroller scroller;
    /**
     * The Scroller's x at the previous message. The handler sends lastScrollX minus currX, so each
     * step passes only the new movement, with its sign inverted: from 0 to 30 gives a delta of
     * -30.
     */
    public int lastScrollX;
    public float flingVelocity;
    // x of the last touch that moved the wheel
    public float lastTouchedX;

    // true while a scroll is in progress
    public boolean snapping;

    /**
     * Must be a HorizontalWheelView.ScrollingListener, because each step that reaches the wheel
     * casts it to one.
     */
    public ScrollListener listener;

    /**
     * Constructor
     *
     * @param context the current context
     * @param listener the scrolling listener
     */
    public WheelScroller(Context context, ScrollListener listener) {
        this.context = context;
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);

        scroller = new Scroller(context);

        this.listener = listener;
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Drag scrolling is not handled here; onScroll only claims the event.
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollX = 0;
            // Negating the velocity, together with the handler's inverted delta, gives scrollBy
            // distances in the direction the finger moved. The x bounds of plus and minus
            // Integer.MAX_VALUE leave the fling effectively unbounded. A fling does not call
            // notifyScrollStart; start notifications come only from smoothScroll.
            scroller.fling(0, 0, (int) -velocityX, 0, -0x7FFFFFFF, 0x7FFFFFFF, 0, 0);
            setNextMessage(DEF_MESSAGE_SCROLL);
            return true;
        }
    };


    // Messages
    private final int DEF_MESSAGE_SCROLL = 0;
    /**
     * Snap phase: its animation absorbs the leftover offset, and when it finishes the
     * end-of-scroll notifications run.
     */
    private final int DEF_MESSAGE_CALC_SNAP = 1;

    /**
     * Set next message to queue. Clears queue before.
     *
     * @param message the message to set
     */
    public final void setNextMessage(int message) {
        // Removing both kinds first keeps at most one message pending, so a new scroll replaces
        // the old loop instead of running beside it.
        scrollHandler.removeMessages(DEF_MESSAGE_SCROLL);
        scrollHandler.removeMessages(DEF_MESSAGE_CALC_SNAP);
        scrollHandler.sendEmptyMessage(message);
    }

    /**
     * Scrolls the wheel
     *
     * @param distance scrolling distance
     * @param time scrolling duration, 0 for the default of 400 ms
     */
    public void smoothScroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollX = 0;
        // Starts a fresh animation from 0. forceFinished stops any running animation, and
        // resetting lastScrollX keeps the first delta from being measured against an old position.
        scroller.startScroll(0, 0, distance, 0, time != 0 ? time : 400);
        setNextMessage(DEF_MESSAGE_SCROLL);
        notifyScrollStart();
    }

    public final void notifyScrollStart() {
        // Guarded by snapping, so repeated smoothScroll calls within one scroll send onScrollStart
        // only once.
        if (!snapping) {
            snapping = true;

            HorizontalWheelView.ScrollingListener scrollingListener = (HorizontalWheelView.ScrollingListener)listener;

            HorizontalWheelView wheelView = scrollingListener.wheel;
            wheelView.scrolling = true;
            for (WheelChangeListener wheelChangeListener : wheelView.scrollListeners) {
                wheelChangeListener.onScrollStart(wheelView);
            }

            ((WheelTextAdapter) wheelView.adapter).highlightCurrent(wheelView);

        }

    }

    /**
     * Handles messages
     */
    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Advances the Scroller to the current time; its result is not checked, because
            // isFinished below decides whether to continue.
            scroller.computeScrollOffset();

            int currentX = scroller.getCurrX();
            int delta = lastScrollX - currentX;
            lastScrollX = currentX;

            if (delta != 0) {
                ((HorizontalWheelView.ScrollingListener) listener).scrollBy(delta);
            }

            // scrolling is not finished when it comes to final X
            // so, finish it manually
            if (Math.abs(currentX - scroller.getFinalX()) < 1) {
                currentX = scroller.getFinalX();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // Reposts the same message kind right away, so the loop runs as fast as the
                // Handler dispatches until the Scroller finishes.
                scrollHandler.sendEmptyMessage(msg.what);
            } else if (msg.what == DEF_MESSAGE_SCROLL) {
                onScrollFinished();
            } else if (snapping) {
                HorizontalWheelView.ScrollingListener mScrollingListener = (HorizontalWheelView.ScrollingListener)listener;

                HorizontalWheelView wheel = mScrollingListener.wheel;

                // wheel.scrolling makes the end notifications fire once for each scroll that
                // notifyScrollStart began.
                if (wheel.scrolling) {
                    for (WheelChangeListener wheelChangeListener : wheel.scrollListeners)
                        wheelChangeListener.onScrollEnd(wheel);
                    ((WheelTextAdapter) wheel.adapter).highlightCurrent(wheel);
                    wheel.scrolling = false;
                    // The value listener always gets 0 as oldValue, not the previous item.
                    wheel.listener.onScrolled(wheel, 0, wheel.getCurrentItem());
                }

                // The offset is zeroed even when no notifications ran, so the next scroll starts
                // from no offset.
                wheel.scrollOffset = 0;
                wheel.invalidate();

                snapping = false;
            }
        }
    };

    public final void onScrollFinished() {
        HorizontalWheelView.ScrollingListener scrollingListener = (HorizontalWheelView.ScrollingListener)listener;
        HorizontalWheelView wheel = scrollingListener.wheel;

        // Offsets of one pixel or less are left for the snap phase to zero; larger ones are
        // scrolled back over the default 400 ms. For example, an offset of 12 gives
        // smoothScroll(12, 0).
        if (Math.abs(wheel.scrollOffset) > 1) {
            wheel.scroller.smoothScroll(wheel.scrollOffset, 0);
        }
        // Queued after smoothScroll, so it replaces the scroll message that call posted. The
        // animation then continues as a snap message, and its end runs the end-of-scroll branch
        // instead of returning here.
        setNextMessage(DEF_MESSAGE_CALC_SNAP);
    }

}
