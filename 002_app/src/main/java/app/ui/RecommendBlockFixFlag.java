/*
 * Reads the recommend-block fix boolean setting on each call. RecommendBlockFlagHolder wraps it
 * lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecommendBlockFixFlag extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return SettingsManager2.getInstance().getBoolean(31744, "profile_fix_recommend_block", true, false);
    }

    public RecommendBlockFixFlag() {
        super(0);
    }
}
