/*
 * Holds a single shared StreakPetExitStrategyConfig, built in the static initializer with
 * arguments 5 and 3, along with a singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakPetExitStrategyConfig;

public final class StreakPetExitConfigHolder {
    public static final StreakPetExitStrategyConfig config;
    public static final StreakPetExitConfigHolder instance = new StreakPetExitConfigHolder();

    static {
        config = new StreakPetExitStrategyConfig(5, 3);
    }
}
