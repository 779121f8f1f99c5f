/*
 * Returns the second element of a Pair, discarding the first element.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairSecondSelector extends LambdaBase implements Function1 {
    public PairSecondSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Pair) obj).getSecond();
    }
}
