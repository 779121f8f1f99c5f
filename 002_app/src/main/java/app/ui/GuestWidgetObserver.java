/*
 * Forwards a link status to the widget's auto-accept controller as a mode: 1 and 2 pass through
 * unchanged, while null or any other value becomes 0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class GuestWidgetObserver<T> implements LiveObserver {
    public final MultiGuestV3GuestWidget guestWidget;

    public GuestWidgetObserver(MultiGuestV3GuestWidget widget) {
        this.guestWidget = widget;
    }

    @Override
    public void onChanged(Object object) {
        Integer linkStatus = (Integer) object;
        // Nothing happens while the widget has no controller.
        AutoAcceptController aac = this.guestWidget.autoAcceptController;
        if (aac != null) {
            int value;
            if (linkStatus != null && linkStatus.intValue() == 1) {
                value = 1;
            } else if (linkStatus == null || linkStatus.intValue() != 2) {
                value = 0;
            } else {
                value = 2;
            }
            aac.setMode(value);
        }
    }
}
