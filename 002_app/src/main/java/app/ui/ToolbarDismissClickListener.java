/*
 * Passes each click to the toolbar controller. If the controller then says to dismiss, it posts a
 * DismissToolbarPopEvent on the data channel and stores game_dual under CloseLiveHostSettingSheet.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.broadcast.api.CloseLiveHostSettingSheet;
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ToolbarDismissClickListener implements View.OnClickListener {
    public final ToolbarController toolbar;
    public final DataChannel channel;

    public ToolbarDismissClickListener(ToolbarController toolbar, DataChannel channel) {
        this.toolbar = toolbar;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        toolbar.handleClick(v);
        // shouldDismiss is checked only after handleClick, so it sees the state the click
        // produced. A null channel skips both notifications, but the click is still handled.
        if (toolbar.shouldDismiss()) {
            DataChannel channel = this.channel;
            if (channel != null) {
                channel.post(DismissToolbarPopEvent.class);
            }
            DataChannel dataChannel = this.channel;
            if (dataChannel != null) {
                dataChannel.put(CloseLiveHostSettingSheet.class, "game_dual");
            }
        }
    }
}
