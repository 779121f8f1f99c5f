/*
 * Supplier that returns GameFeatureFlags.isEnabled() anew on each call, so a change in the flag
 * shows on the next call.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplier extends _02pH implements Function0<Boolean> {

    public BooleanSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return GameFeatureFlags.isEnabled();
    }
}
