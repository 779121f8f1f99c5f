/*
 * LOM memory mode is on only when the task scheduler applies and the lazy mode setting equals 1.
 */
package app.ui;

public final class ExploreLomMemGate {
    public static final LazyValue lomModeLazy = LazyFactory.lazy(new LomMemModeProvider());

    public static final boolean isLomMemModeEnabled() {
        return ActivityTaskScheduler.shouldUseTaskScheduler(AppContextHolder.getContext()) && ((Number) lomModeLazy.getValue()).intValue() == 1;
    }
}
