/*
 * Layout strategy that reports the video view's real size and the stream resolution at call time,
 * reading the data channel and the live player. updateSize and reset do nothing, so every value
 * comes from those sources.
 */
package app.ui;

import android.graphics.Rect;

import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel;
import com.bytedance.android.live.livepullstream.api.IPullStreamService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

public final class VideoSizeChannelProvider extends LayoutStrategy {
    /**
     * May be null; the getters then return null wherever they would have read the channel.
     */
    public final DataChannel channel;

    public VideoSizeChannelProvider(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final void updateSize(Rect rect, Pair<Integer, Integer> pair) {
    }

    @Override
    public final Rect getRealSize() {
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            return (Rect) dataChannel.get(MultiGuestV3VideoViewRealSizeChannel.class);
        }
        return null;
    }

    @Override
    public final Pair<Integer, Integer> getResolution() {
        // The live player's packed video size takes precedence. The channel is consulted only when
        // the service, the player listener or its current controller is missing.
        IPullStreamService iPullStreamService = ServiceLocator7.getService(IPullStreamService.class);
        if (iPullStreamService != null) {
            LivePlayerHolder livePlayerHolder = iPullStreamService.getPlayerListener();
            if (livePlayerHolder != null && livePlayerHolder.currentPlayerController != null) {
                // Unlike PlayerSizeHolder, a packed value of zero is not treated as unknown and
                // yields (0, 0). The first element is the low 16 bits and the second the bits
                // above them; for example, 0x02D00500 gives (1280, 720).
                int currentResolution = livePlayerHolder.currentPlayerController.getVideoSize();
                return new Pair<>(Integer.valueOf(currentResolution & 65535), Integer.valueOf(currentResolution >> 16));
            }
        }
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            return (Pair) dataChannel.get(MultiGuestV3VideoSizeChannel.class);
        }
        return null;
    }

    @Override
    public final void reset() {
    }
}
