/*
 * Reports nickname animation as on unless the experiment's nicknameAnimation field is exactly 0; a
 * null field counts as on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NicknameAnimationEnabledProvider extends Lambda implements Function0<Boolean> {
    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        Integer num = OptimizeEditProfileExperiments.getData().nicknameAnimation;
        return Boolean.valueOf(num == null || num.intValue() != 0);
    }

    public NicknameAnimationEnabledProvider() {
        super(0);
    }
}
