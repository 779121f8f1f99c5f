/*
 * Runnable that delivers a captured billing config and tag to the observer service's
 * notifyBillingConfig, between matching trace markers. The values are fixed at construction, so
 * every run sends the same pair.
 */
package app.ui;

public final class IapBillingConfigNotifier implements Runnable {
    public final IapObserverService service;
    public final BillingConfig config;
    public final String tag;

    public IapBillingConfigNotifier(IapObserverService service, BillingConfig config, String tag) {
        this.service = service;
        this.config = config;
        this.tag = tag;
    }

    @Override
    public final void run() {
        IapObserverService service = this.service;
        BillingConfig config = this.config;
        String tag = this.tag;
        TraceLogger.begin("IapObserverServiceImpl@105b.notifyBillingConfigCallback$1L");
        service.notifyBillingConfig(config, tag);
        TraceLogger.end("IapObserverServiceImpl@105b.notifyBillingConfigCallback$1L");
    }
}
