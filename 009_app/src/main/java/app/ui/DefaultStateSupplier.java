/*
 * Builds the initial CornerRadiusState: disabled, with a radius of EditConfig2.cornerRadius when
 * FeatureFlags14 is enabled and 0 otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultStateSupplier extends Lambda implements Function0<CornerRadiusState> {

    public DefaultStateSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CornerRadiusState invoke() {
        float radius;
        // The flag is checked on every call, so each new state follows the flag's current value.
        if (FeatureFlags14.isEnabled()) {
            radius = EditConfig2.cornerRadius;
        } else {
            radius = 0.0f;
        }
        return new CornerRadiusState(false, radius);
    }
}
