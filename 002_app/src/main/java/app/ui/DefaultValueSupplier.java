/*
 * A no-argument function that yields ViewUtils4.getDefault() afresh on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class DefaultValueSupplier extends _02pH implements Function0 {
    public DefaultValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ViewUtils4.getDefault();
    }
}
