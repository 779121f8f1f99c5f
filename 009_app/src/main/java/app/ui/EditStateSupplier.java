/*
 * Builds the starting EditState4, using EditConfig2.defaultValue when FeatureFlags14 is enabled
 * and 0 otherwise.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class EditStateSupplier extends _02pH implements Function0<EditState4> {

    public EditStateSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        float defaultValue = FeatureFlags14.isEnabled() ? EditConfig2.defaultValue : 0.0F;
        return new EditState4(defaultValue, 31);
    }
}
