/*
 * Zero-argument function object that returns a new RoomInfoProvider each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RoomInfoProviderSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new RoomInfoProvider();
    }

    public RoomInfoProviderSupplier() {
        super(0);
    }
}
