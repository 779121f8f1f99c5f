/*
 * Runnable that asks PartnershipGeckoManager to update the gamepad interaction channel, passing
 * ResetGamepadCounter as the callback and true as the last argument, inside trace markers.
 * Throwables are rethrown unless ExceptionFilter swallows them.
 */
package app.ui;

public final class GeckoChannelUpdater implements Runnable {
    public final PartnershipGeckoManager geckoManager;

    public GeckoChannelUpdater(PartnershipGeckoManager manager) {
        this.geckoManager = manager;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GamePartnershipGeckoHandler@9165.updateAnchorGeckoChannel$1");
        try {
            geckoManager.updateChannel("tiktok_live_interaction_gamepad", new ResetGamepadCounter(), true);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GamePartnershipGeckoHandler@9165.updateAnchorGeckoChannel$1");
    }
}
