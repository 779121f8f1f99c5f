/*
 * Zero-argument function object that returns a new SheetLauncher each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SheetLauncherSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new SheetLauncher();
    }

    public SheetLauncherSupplier() {
        super(0);
    }
}
