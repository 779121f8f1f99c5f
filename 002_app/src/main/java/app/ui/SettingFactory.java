/*
 * Zero-argument function that creates a new SettingQuery on each call. The setting and metric
 * objects are read from the context at call time, not at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SettingFactory extends Lambda implements Function0 {
    public final IapClient $client;
    public final IapContext $context;

    public SettingFactory(IapClient client, IapContext context) {
        super(0);
        this.$client = client;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SettingQuery(this.$client, this.$context.getSetting(), this.$context.getMetric());
    }
}
