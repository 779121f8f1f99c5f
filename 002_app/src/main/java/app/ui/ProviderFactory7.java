/*
 * Zero-argument function that builds a new RedirectTask from the captured context alone on every
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory7 extends Lambda implements Function0 {
    public final IapContext $context;

    public ProviderFactory7(IapContext context) {
        super(0);
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RedirectTask(this.$context);
    }
}
