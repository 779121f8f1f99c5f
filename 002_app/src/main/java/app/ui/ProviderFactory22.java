/*
 * Zero-argument function that creates a fresh SkuQueryTaskWithInit from the captured client and
 * context each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory22 extends Lambda implements Function0 {
    public final IapClient $client;
    public final IapContext $context;

    public ProviderFactory22(IapClient client, IapContext context) {
        super(0);
        this.$client = client;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SkuQueryTaskWithInit(this.$client, this.$context);
    }
}
