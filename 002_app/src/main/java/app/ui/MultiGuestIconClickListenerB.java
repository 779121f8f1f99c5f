/*
 * Handles a tap on the multi-guest icon, branching on LiveSdkMultiGuestIconInCoHostOptSetting to
 * pick what is reported and whether side effects run.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel;
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestIconInCoHostOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestIconClickListenerB implements View.OnClickListener {
    public final QuickConnectBehavior interactComponent;
    public final MultiGuestEntryView entryView;

    @Override
    public final void onClick(View v) {
        // When enabled, the source is more_panel if the more panel is shown, otherwise
        // interaction_panel. The badge is then hidden if present, and 0 is passed for
        // MultiGuestApplyCountChannel through k00 if a data channel exists. When disabled, the
        // entry view receives multi_icon and nothing else changes.
        if (LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE.isEnable()) {
            if (interactComponent.isMorePanelShown()) {
                entryView.onEntryClicked("more_panel");
            } else {
                entryView.onEntryClicked("interaction_panel");
            }
            View badgeView = interactComponent.getBadgeView();
            if (badgeView != null) {
                ViewUtils.hide(badgeView);
            }
            DataChannel dataChannel = interactComponent.dataChannel;
            if (dataChannel != null) {
                dataChannel.k00(MultiGuestApplyCountChannel.class, 0);
            }
        } else {
            this.entryView.onEntryClicked("multi_icon");
        }
        // Logging runs after either branch with the constant 4 and getRoomId, so every tap is
        // recorded.
        MultiGuestEntryLogger.logEntryClick(4, interactComponent.getRoomId());
    }

    public MultiGuestIconClickListenerB(QuickConnectBehavior interactComponent, MultiGuestEntryView multiGuestEntryView) {
        this.interactComponent = interactComponent;
        this.entryView = multiGuestEntryView;
    }
}
