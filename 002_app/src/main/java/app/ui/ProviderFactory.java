/*
 * Zero-argument function that builds a new SearchCardProvider each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new SearchCardProvider();
    }

    public ProviderFactory() {
        super(0);
    }
}
