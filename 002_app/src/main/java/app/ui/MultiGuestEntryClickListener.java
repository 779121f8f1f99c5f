/*
 * Handles a tap on the multi-guest entry in four steps. It tells the panel which surface the tap
 * came from, hides the component's badge, passes 0 for MultiGuestApplyCountChannel through the
 * data channel's k00, and logs the click with the room id.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MultiGuestEntryClickListener implements View.OnClickListener {
    public final QuickConnectBehavior interactComponent;
    public final MultiGuestPanelView panel;

    @Override
    public final void onClick(View v) {
        // The source name is more_panel while the more panel is shown, otherwise
        // interaction_panel.
        if (interactComponent.isMorePanelShown()) {
            panel.onEntryClicked("more_panel");
        } else {
            panel.onEntryClicked("interaction_panel");
        }
        View badgeView = interactComponent.getBadgeView();
        // A missing badge view or data channel skips only that step; the click is still logged.
        if (badgeView != null) {
            ViewUtils.hide(badgeView);
        }
        DataChannel dataChannel = interactComponent.dataChannel;
        if (dataChannel != null) {
            dataChannel.k00(MultiGuestApplyCountChannel.class, 0);
        }
        QuickConnectBehavior interactComponent = this.interactComponent;
        // The room id is read through roomIdDelegate using entry 1 of delegatedProperties, then
        // logged together with the constant 4.
        MultiGuestEntryLogger.logEntryClick(4, ((Number) interactComponent.roomIdDelegate.getValue(interactComponent, QuickConnectBehavior.delegatedProperties[1])).longValue());
    }

    public MultiGuestEntryClickListener(QuickConnectBehavior interactComponent, MultiGuestPanelView multiGuestPanelView) {
        this.interactComponent = interactComponent;
        this.panel = multiGuestPanelView;
    }
}
