/*
 * Runnable that asks the partnership Gecko manager to update the fixed gamepad watch-live channel
 * with a new update listener, passing false as the third argument. A failure from that call is
 * captured into a result that is never read, and the body runs inside a trace section with the
 * ignorable-exception filter.
 */
package app.ui;

import kotlin.Unit;

public final class GeckoChannelUpdateTask implements Runnable {
    public final PartnershipGeckoManager handler;

    public GeckoChannelUpdateTask(PartnershipGeckoManager partnershipGeckoManager) {
        this.handler = partnershipGeckoManager;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("GamePartnershipGeckoHandler@9165.updateAudienceGeckoChannel$1");
        try {
            try {
                GeckoUpdateListener listener = new GeckoUpdateListener();
                PartnershipGeckoManager.updateGeckoChannel("tiktok_live_interaction_gamepad_watch_live", listener, false);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        } catch (Throwable th2) {
            if (!ExceptionFilter.isIgnorable(th2)) {
                throw th2;
            }
        }
        TraceLogger.endSection("GamePartnershipGeckoHandler@9165.updateAudienceGeckoChannel$1");
    }
}
