/*
 * Runnable that, inside a named trace section, asks the guest widget to leave the link with the
 * runnable it was built with and false. A Throwable that ExceptionGuard.tryConsume accepts is
 * swallowed; any other is rethrown to the caller.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class InterceptCloseRoomTask implements Runnable {
    public final MultiGuestV3GuestWidget widget;
    /**
     * Passed to leaveLink unchanged; this task never runs it itself.
     */
    public final Runnable runnable;

    public InterceptCloseRoomTask(MultiGuestV3GuestWidget multiGuestV3GuestWidget, Runnable runnable) {
        this.widget = multiGuestV3GuestWidget;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MultiGuestV3GuestWidget@d9c9.interceptCloseRoom$4$1");
        try {
            this.widget.leaveLink(this.runnable, false);
        } catch (Throwable th) {
            if (!ExceptionGuard.tryConsume(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("MultiGuestV3GuestWidget@d9c9.interceptCloseRoom$4$1");
    }
}
