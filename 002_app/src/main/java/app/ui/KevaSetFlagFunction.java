/*
 * No-argument function that stores true under "live_setting_solidify_new_user_flag" in the
 * "ab_repo_cold_boot" Keva repo, then always returns Boolean.TRUE.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class KevaSetFlagFunction extends LambdaBase implements Function0 {
    public KevaSetFlagFunction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Keva.getRepo("ab_repo_cold_boot").storeBoolean("live_setting_solidify_new_user_flag", true);
        return Boolean.TRUE;
    }
}
