/*
 * Holds a view and a main-looper handler, and posts the view's frame runnable as an asynchronous
 * message, with cancel clearing the deadline and token that callers set before posting.
 */
package app.ui;

import Y.ARunnableS131S0100000_35_I1;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.reflect.Method;

public final class ViewFrameRequest {
    public final View view;
    public final BPEAHandler handler;
    public final ARunnableS131S0100000_35_I1 frameRunnable;
    public Method invalidateMethod;
    public long deadlineNanos;
    public boolean scheduled;
    public int token;

    public ViewFrameRequest(View view) {
        this.view = view;
        this.handler = new BPEAHandler(Looper.getMainLooper());
        this.frameRunnable = new ARunnableS131S0100000_35_I1(this, 147);
    }

    public final void postFrameDelayed(long delayMs) {
        Message message = Message.obtain(handler, frameRunnable);
        // Asynchronous messages are not held back by a sync barrier in the main queue.
        message.setAsynchronous(true);
        ViewUtils.sendMessageDelayed(handler, message, delayMs);
    }

    public final void cancel(boolean cancelPending) {
        // Does nothing unless a frame was marked as scheduled.
        if (!scheduled) return;
        scheduled = false;
        handler.removeCallbacks(frameRunnable);
        deadlineNanos = 0;
        token = 0;
        // Only a cancel that passes true invalidates the view, and only while it is attached to a
        // window.
        if (cancelPending && view.isAttachedToWindow()) {
            view.invalidate();
        }
    }
}
