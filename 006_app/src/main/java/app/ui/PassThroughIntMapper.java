/*
 * Returns its Integer argument's int value unchanged, for example 7 gives 7; a null argument
 * throws when it is unboxed.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class PassThroughIntMapper extends _02pH implements Function1<Integer, Integer> {
    public PassThroughIntMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(Integer index) {
        return index.intValue();
    }
}
