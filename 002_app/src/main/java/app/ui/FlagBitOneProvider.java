/*
 * Each call reports, as a Boolean, whether every bit of FlagMasks.ONE is set in the current
 * FlagSource value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagBitOneProvider extends _02pH implements Function0 {
    @Override
    public final Object invoke() {
        int i = FlagSource.get();
        int i2 = FlagMasks.ONE;
        return (i & i2) == i2;
    }

    public FlagBitOneProvider() {
        super(0);
    }
}
