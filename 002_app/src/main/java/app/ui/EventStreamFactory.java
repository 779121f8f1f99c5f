/*
 * Zero-argument function that builds a new EventStream on each call. It pairs the captured client
 * with the app event stream read from the context at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EventStreamFactory extends Lambda implements Function0 {
    public final IapClient $client;
    public final IapContext $context;

    public EventStreamFactory(IapClient client, IapContext context) {
        super(0);
        this.$client = client;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new EventStream(this.$client, this.$context.getAppEventStream());
    }
}
