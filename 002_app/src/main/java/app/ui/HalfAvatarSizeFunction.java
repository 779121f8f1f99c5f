/*
 * Returns half of a FloatValueHolder's value. The float cast binds before the division, so the
 * halving is fractional: a value of 45 gives 22.5.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class HalfAvatarSizeFunction extends _02pH implements Function1<FloatValueHolder, Float> {
    public HalfAvatarSizeFunction() {
        super(1);
    }

    @Override
    public final Float invoke(FloatValueHolder value) {
        return (float) value.value / 2;
    }
}
