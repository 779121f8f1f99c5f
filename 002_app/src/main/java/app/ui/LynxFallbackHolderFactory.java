/*
 * Builds a LynxFallbackHolder around the given FragmentHolder; LynxFallbackSpec uses it for the
 * items the fallback experiment sends to spec 60.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LynxFallbackHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        return new LynxFallbackHolder(fragmentHolder);
    }

    public LynxFallbackHolderFactory() {
        super(1);
    }
}
