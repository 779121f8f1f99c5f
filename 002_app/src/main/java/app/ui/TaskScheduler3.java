/*
 * Subscribes a consumer built from the given id to the first activity emission from the tracker's
 * monitor only.
 */
package app.ui;

import Y.MatchPreferenceConsumer;

public final class TaskScheduler3 {
    public static final int DEFAULT_VALUE = 0;

    public static void scheduleTask(int id) {
        ActivityTracker.getMonitor().observeActivities().take(1L)
                .subscribe(new MatchPreferenceConsumer(id, 3));
    }
}
