package app.ui;

/**
 * Listener for streak animation reset, start, end and streak level updates.
 */
public interface StreakAnimationCallback {
    void onAnimationReset();
    void onStartAnimation();
    void onEndAnimation();
    void onStreakUpdate(int level, String scene, boolean allowSeasonedScene);
}
