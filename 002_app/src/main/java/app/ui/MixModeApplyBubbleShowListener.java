/*
 * When the mix-mode apply bubble shows, sets the panel view's icon to "more_panel" or
 * "interaction_panel", depending on whether the behavior reports the more panel. It then sends
 * true with LinkMicMixModeApplyBubbleChannel through the data channel, if one was supplied.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicMixModeApplyBubbleChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class MixModeApplyBubbleShowListener implements GuideBubbleListener {

    public final QuickConnectBehavior behavior;
    public final MultiGuestPanelView panelView;
    public final DataChannel channel;

    public MixModeApplyBubbleShowListener(QuickConnectBehavior behavior, MultiGuestPanelView panelView, DataChannel channel) {
        this.behavior = behavior;
        this.panelView = panelView;
        this.channel = channel;
    }

    @Override
    public void onShow() {
        if (behavior.isInMorePanel()) {
            this.panelView.setIconUrl("more_panel");
        } else {
            this.panelView.setIconUrl("interaction_panel");
        }
        
        // A null channel skips only this call; the icon has already been set.
        if (this.channel != null) {
            this.channel.k00(LinkMicMixModeApplyBubbleChannel.class, true);
        }
    }
}
