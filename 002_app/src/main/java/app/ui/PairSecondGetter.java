/*
 * Extracts the second element of a ValuePair; any other argument type fails the cast with
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PairSecondGetter extends LambdaBase implements Function1 {
    public PairSecondGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ValuePair) obj).getSecond();
    }
}
