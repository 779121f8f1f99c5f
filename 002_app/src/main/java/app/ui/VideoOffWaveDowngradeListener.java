/*
 * Passes downgrade results into the widget's data channel: each onChanged event stores its
 * downgrade value under LinkMicVideoOffWaveDowngradeChannel, where other readers of that key pick
 * it up.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicVideoOffWaveDowngradeChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class VideoOffWaveDowngradeListener implements Listener {
    public final MultiGuestV3GuestWidget widget;

    public VideoOffWaveDowngradeListener(MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        this.widget = multiGuestV3GuestWidget;
    }

    @Override
    public final void onChanged(ResultEvent resultEvent) {
        // The channel is read from the widget on every event instead of being cached, so the
        // current channel is always used.
        DataChannel dataChannel = this.widget.dataChannel;
        // When the widget has no channel, the event is dropped, not queued, so a channel set later
        // never receives that value.
        if (dataChannel != null) {
            dataChannel.put(LinkMicVideoOffWaveDowngradeChannel.class, resultEvent.downgrade);
        }
    }
}
