/*
 * Wraps the FragmentHolder in a new LynxCardHolder on every call; LynxCardSpec supplies it as the
 * holder factory for spec 50.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LynxCardHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        FragmentHolder fragmentHolder = (FragmentHolder) input;
        return new LynxCardHolder(fragmentHolder);
    }

    public LynxCardHolderFactory() {
        super(1);
    }
}
