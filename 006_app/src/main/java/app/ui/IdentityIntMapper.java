/*
 * Maps an Integer to the same int value by unboxing and reboxing it, so a null input throws at
 * intValue.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class IdentityIntMapper extends _02pH implements Function1<Integer, Integer> {
    public IdentityIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Integer index) {
        return index.intValue();
    }
}
