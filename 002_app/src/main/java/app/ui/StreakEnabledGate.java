/*
 * Reports the feature as enabled when the lazily read streak level is above zero, so 1 passes and
 * 0 fails.
 */
package app.ui;

public final class StreakEnabledGate {
   public static final LazyValue streakLevel = LazyFactory.lazy(new StreakLevelReader());

   public static boolean isEnabled() {
      return ((Number) streakLevel.getValue()).intValue() > 0;
   }
}
