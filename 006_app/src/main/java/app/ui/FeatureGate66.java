/*
 * Component gate reporting whether a feature is on and accepting a no-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeatureGate66 extends ApiComponent {
    boolean isEnabled();

    void registerCallback(Function0<Unit> fn);
}
