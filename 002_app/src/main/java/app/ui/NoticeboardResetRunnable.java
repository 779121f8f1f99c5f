/*
 * Task that clears the given controller's pendingReset flag when run; it does nothing else.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;

public final class NoticeboardResetRunnable implements Task2 {
    public final NoticeboardGuestController controller;

    public NoticeboardResetRunnable(final NoticeboardGuestController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.pendingReset = false;
    }
}
