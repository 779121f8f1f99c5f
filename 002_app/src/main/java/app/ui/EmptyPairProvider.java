/*
 * Each invoke returns a new Pair of an empty string and the integer zero.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class EmptyPairProvider extends LambdaBase implements Function0 {

    public EmptyPairProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Pair("", 0);
    }
}
