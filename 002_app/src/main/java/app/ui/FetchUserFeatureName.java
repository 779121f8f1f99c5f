/*
 * Zero-argument function returning the constant string "fetchUserFeature"; its ARITY and
 * base-constructor value are both 0, matching Function0.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class FetchUserFeatureName extends _02pH implements Function0 {
    public static final int ARITY = 0;

    static {
        new FetchUserFeatureName();
    }

    public FetchUserFeatureName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "fetchUserFeature";
    }
}
