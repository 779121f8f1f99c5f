/*
 * Zero-argument lambda that opens the Keva repository named "streak_overview" when invoked.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class StreakOverviewRepoLazy extends Lambda implements Function0 {

    public StreakOverviewRepoLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("streak_overview");
    }
}
