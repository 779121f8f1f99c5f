/*
 * Predicate returning the negation of b0.LJJJJIZL applied to the input cast to String.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public final class NonBlankStringFilterC extends Lambda implements Function1 {
    public NonBlankStringFilterC() {
        super(1);
    }

    @Override
    public final Object invoke(final Object s) {
        return !b0.LJJJJIZL((String) s);
    }
}
