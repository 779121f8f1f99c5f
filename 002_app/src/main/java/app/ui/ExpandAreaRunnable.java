/*
 * Runnable that reports a container's on-screen bounds to the widget's data channel. run calls
 * sendExpandedArea inside a trace section, and any exception that ExceptionFilter marks as
 * ignorable is swallowed.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;
import com.bytedance.android.livesdk.dataChannel.MiddleTouchExpandedAreaChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ExpandAreaRunnable implements Runnable {
    public final ViewGroup $container;
    public final MiddleTouchWidget this$0;

    public ExpandAreaRunnable(ViewGroup viewGroup, MiddleTouchWidget $receiver) {
        this.$container = viewGroup;
        this.this$0 = $receiver;
    }

    /**
     * Builds a Rect from the screen position and the current width and height, then puts it on the
     * channel under MiddleTouchExpandedAreaChannel.
     */
    public final void sendExpandedArea() {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] location = new int[2];
        this.$container.getLocationOnScreen(location);
        DataChannel dataChannel = this.this$0.dataChannel;
        // With no data channel on the widget, nothing is published.
        if (dataChannel != null) {
            dataChannel.put(MiddleTouchExpandedAreaChannel.class, new Rect(location[0], location[1], location[0] + this.$container.getWidth(), location[1] + this.$container.getHeight()));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Tracer.beginSection("MiddleTouchWidget@3b6f.expand$1$2");
        try {
            sendExpandedArea();
        } catch (Throwable th) {
            // Exceptions that the filter does not mark as ignorable are rethrown, and endSection
            // is then not reached.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        Tracer.endSection("MiddleTouchWidget@3b6f.expand$1$2");
    }
}
