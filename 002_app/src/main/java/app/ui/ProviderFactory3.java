/*
 * Zero-argument function that builds a new CommonSkuQueryTask on each call from the captured
 * client, context and API service.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory3 extends Lambda implements Function0 {
    public final IapClient $client;
    public final ApiService2 $service;
    public final IapContext $context;

    public ProviderFactory3(IapClient client, IapContext context, ApiService2 service) {
        super(0);
        this.$client = client;
        this.$service = service;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IapClient client = this.$client;
        ApiService2 service = this.$service;
        IapContext context = this.$context;
        // The task takes context before service, unlike this factory's constructor.
        return new CommonSkuQueryTask(client, context, service);
    }
}
