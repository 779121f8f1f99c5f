/*
 * Picks the gravity: START | CENTER_VERTICAL (8388627) when left alignment is on, otherwise CENTER
 * (17).
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GravityProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return FeatureFlags25.isLeftAligned() ? 8388627 : 17;
    }

    public GravityProvider() {
        super(0);
    }
}
