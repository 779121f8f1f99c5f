/*
 * Zero-argument function whose invoke always yields the string "getOnboardingClickData"; ARITY and
 * the constructor's 0 match Function0.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class GetOnboardingClickDataName extends _02pH implements Function0 {
    public static final int ARITY = 0;

    static {
        new GetOnboardingClickDataName();
    }

    public GetOnboardingClickDataName() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "getOnboardingClickData";
    }
}
