/*
 * Publishes a newly constructed BanCapability to LiveBanCapabilityGlobalChannel whenever it
 * receives a value, ignores that value, and then runs the optional completion callback.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityGlobalChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class LiveBanDefaultConsumer implements Consumer2 {
    public final Runnable onComplete;

    public LiveBanDefaultConsumer(Runnable runnable) {
        super();
        this.onComplete = runnable;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("BroadcastService@7e13.requestLiveBanCapability$2L");

        BanCapability empty = new BanCapability();
        DataChannelGlobal.LLJJIJI.A53(LiveBanCapabilityGlobalChannel.class, empty);

        // The callback runs only after the channel has been updated, and a null callback is
        // skipped.
        Runnable runnable = this.onComplete;
        if (runnable != null) {
            runnable.run();
        }
        // The section name must match the one in beginSection so the trace begin and end stay
        // paired.
        TraceLogger.endSection("BroadcastService@7e13.requestLiveBanCapability$2L");
    }
}
