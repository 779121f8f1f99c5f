/*
 * Zero-argument function that returns a new ExternalPaymentCheckTask for the captured client and
 * context every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory5 extends Lambda implements Function0 {
    public final IapClient $client;
    public final IapContext $context;

    public ProviderFactory5(IapClient client, IapContext context) {
        super(0);
        this.$client = client;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ExternalPaymentCheckTask(this.$client, this.$context);
    }
}
