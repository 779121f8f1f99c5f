/*
 * Turns a MultiViolationStatusResponse into a BanCapability and publishes it to
 * LiveBanCapabilityGlobalChannel, then runs an optional completion callback. Each entry in
 * resp.data sets one of five flags, chosen by scene codes 11 through 15, to whether the entry's
 * status equals 1. A null response or null list publishes the default-constructed capability
 * unchanged, so subscribers get a value in every case that completes.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityGlobalChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Iterator;
import java.util.List;

import alrelin.api.perception.MultiViolationStatusResponse;

public final class LiveBanStatusConsumer implements Consumer2 {
    public final Runnable onComplete;

    public LiveBanStatusConsumer(Runnable runnable) {
        super();
        this.onComplete = runnable;
    }

    @Override
    public final void accept(Object multiViolationStatusResponse) {
        MultiViolationStatusResponse resp = (MultiViolationStatusResponse) multiViolationStatusResponse;
        TraceLogger.beginSection("BroadcastService@7e13.requestLiveBanCapability$1L");
        // The capability is built before the response is inspected, so the null cases still have
        // something to publish.
        BanCapability banCapability = new BanCapability();
        if (resp != null) {
            List list = resp.data;
            if (list != null) {
                Iterator iterator = list.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    MultiViolationStatusResponse.ViolationData data = (MultiViolationStatusResponse.ViolationData) iterator.next();
                    // Codes outside 11 to 15 are skipped. When a scene repeats, the last entry
                    // wins; for example, entries (12,1) then (12,0) leave scene12Banned false.
                    switch (data.scene) {
                        case 11:
                            // Any status other than 1, such as 0 or 2, counts as not banned.
                            banCapability.scene11Banned = data.status == 1;
                            break;
                        case 12:
                            banCapability.scene12Banned = data.status == 1;
                            break;
                        case 13:
                            banCapability.scene13Banned = data.status == 1;
                            break;
                        case 14:
                            banCapability.scene14Banned = data.status == 1;
                            break;
                        case 15:
                            banCapability.scene15Banned = data.status == 1;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Publishing happens once, after every entry has been applied, so subscribers never see a
        // half-filled capability.
        DataChannelGlobal.LLJJIJI.A53(LiveBanCapabilityGlobalChannel.class, banCapability);

        Runnable runnable = this.onComplete;
        if (runnable != null) {
            runnable.run();
        }
        // The end name matches beginSection so the trace section stays paired, and it is reached
        // only after the callback returns.
        TraceLogger.endSection("BroadcastService@7e13.requestLiveBanCapability$1L");
    }
}
