/*
 * Forwards toggle events to the widget: each onToggle passes its flag straight to handleToggle,
 * and this class keeps no state of its own.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class GuestWidgetListener implements ToggleListener {
    public final MultiGuestV3GuestWidget widget;

    public GuestWidgetListener(MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        this.widget = multiGuestV3GuestWidget;
    }

    @Override
    public final void onToggle(boolean enabled) {
        this.widget.handleToggle(enabled);
    }
}
