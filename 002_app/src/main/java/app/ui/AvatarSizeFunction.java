/*
 * Reads a FloatValueHolder's value and returns it unchanged as a Float. HalfAvatarSizeFunction is
 * the halving variant.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class AvatarSizeFunction extends _02pH implements Function1<FloatValueHolder, Float> {
    public AvatarSizeFunction() {
        super(1);
    }

    @Override
    public final Float invoke(FloatValueHolder value) {
        return (float) value.value;
    }
}
