/*
 * Zero-argument function that returns a new LocalRedirectTask for the captured client and context
 * on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory6 extends Lambda implements Function0 {
    public final IapClient $client;
    public final IapContext $context;

    public ProviderFactory6(IapClient client, IapContext context) {
        super(0);
        this.$client = client;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LocalRedirectTask(this.$client, this.$context);
    }
}
