/*
 * Returns the aweme's isPaidContent field with no other check; SpecEightyOneSpec uses it as its
 * filter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PaidContentPredicate extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        return ((WrappedEvent) input).aweme.isPaidContent;
    }

    public PaidContentPredicate() {
        super(1);
    }
}
