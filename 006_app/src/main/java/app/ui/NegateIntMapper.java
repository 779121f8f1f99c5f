/*
 * Maps an Integer to its negation, so 3 gives -3; Integer.MIN_VALUE overflows back to itself, and
 * a null input throws.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class NegateIntMapper extends _02pH implements Function1<Integer, Integer> {
    public NegateIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Integer index) {
        return -index.intValue();
    }
}
