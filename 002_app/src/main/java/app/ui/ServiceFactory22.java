/*
 * Zero-argument function that builds a new RestorePipeline on each call. It passes through the
 * captured context, client, API service, event tracker and shared executor state, in the order
 * this factory's constructor receives them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory22 extends Lambda implements Function0 {
    public final IapContext $this$restore;
    public final IapClient $client;
    public final ApiService2 $service;
    public final Tracker3 $trackers;
    public final Executor2 $executor;

    public ServiceFactory22(IapContext context, IapClient client, ApiService2 service, Tracker3 trackers, Executor2 executor) {
        super(0);
        this.$this$restore = context;
        this.$client = client;
        this.$service = service;
        this.$trackers = trackers;
        this.$executor = executor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RestorePipeline(this.$this$restore, this.$client, this.$service, this.$trackers, this.$executor);
    }
}
