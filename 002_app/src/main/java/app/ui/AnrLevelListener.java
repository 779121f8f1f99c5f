/*
 * Keeps the shared AnrState.level up to date, so readers such as the anr_level metrics provider
 * see the latest alarm level.
 */
package app.ui;

import com.bytedance.sysoptimizer.anr.AnrListener;

/** AnrListener: onAnrChange(open, alarmLevel) => AnrState.level = open ? alarmLevel : 0. */
public final class AnrLevelListener implements AnrListener {
    @Override
    public void onAnrChange(boolean open, int alarmLevel) {
        AnrState.level = !open ? 0 : alarmLevel;
    }
}
