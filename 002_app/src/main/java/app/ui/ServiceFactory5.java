/*
 * Zero-argument function that builds a new PaymentTask on each call from seven captured
 * collaborators: client, API service, context, shared executor state, reporter, event tracker and
 * the sign releasable. They go to PaymentTask in exactly the order this factory's constructor
 * receives them, so any reordering must keep the two lists in step.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory5 extends Lambda implements Function0 {
    public final IapClient $client;
    public final ApiService2 $service;
    public final Releasable $sign;
    public final IapContext $this$payment;
    public final Executor2 $executor;
    public final Reporter $tracker;
    public final Tracker3 $trackers;

    public ServiceFactory5(IapClient client, ApiService2 service, IapContext context, Executor2 executor, Reporter tracker, Tracker3 trackers, Releasable sign) {
        super(0);
        this.$client = client;
        this.$service = service;
        this.$this$payment = context;
        this.$executor = executor;
        this.$tracker = tracker;
        this.$trackers = trackers;
        this.$sign = sign;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PaymentTask(this.$client, this.$service, this.$this$payment, this.$executor, this.$tracker, this.$trackers, this.$sign);
    }
}
