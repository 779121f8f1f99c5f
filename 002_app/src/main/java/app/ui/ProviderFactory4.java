/*
 * Zero-argument function that returns a new SubsPrecheckEngine on each call. It is built from the
 * captured client, context and API service, in the same order the constructor takes them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory4 extends Lambda implements Function0 {
    public final IapContext $context;
    public final ApiService2 $service;
    public final IapClient $client;

    public ProviderFactory4(IapClient client, IapContext context, ApiService2 service) {
        super(0);
        this.$context = context;
        this.$service = service;
        this.$client = client;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SubsPrecheckEngine(this.$client, this.$context, this.$service);
    }
}
