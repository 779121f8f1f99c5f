/*
 * Decides, when an activity stops, whether the app has moved to the background. reportStop
 * compares the start and stop times shared on ActivityProvider. Unless that gap is short, it sets
 * the shared background flag and publishes it on three subjects, the last as an AppStopEvent for
 * the stopped activity. run adds trace markers and exception filtering around that.
 */
package app.ui;

import android.app.Activity;

public final class ActivityStopTask implements Runnable {
    public final Activity stoppedActivity;

    public ActivityStopTask(Activity activity) {
        this.stoppedActivity = activity;
    }

    public final void reportStop() {
        // Example: started at 1000, stopped at 1300 and a threshold of 500 give 300, so it returns
        // early; a gap of 0 or less always goes on.
        long visibleDelta = ActivityProvider.lastStoppedAt - ActivityProvider.lastStartedAt;

        // 间隔处于 (0, 阈值) 之间时不切换后台状态
        if (visibleDelta > 0L && visibleDelta < MonitorSettings.current.getStopThreshold()) {
            return;
        }

        // Set before publishing, so every subject emits true.
        ActivityProvider.isBackground = true;
        ((AppComponent) ComponentRegistry.getAppComponent()).monitorState.backgroundSubject.onNext(ActivityProvider.isBackground);
        ActivityProvider.backgroundSubject.onNext(ActivityProvider.isBackground);
        ActivityProvider.stopEventSubject.onNext(new AppStopEvent(stoppedActivity, ActivityProvider.isBackground));
    }

    @Override
    public final void run() {
        TraceLogger.begin("AppMonitor@98b.init$1$onActivityStopped$1");
        try {
            reportStop();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("AppMonitor@98b.init$1$onActivityStopped$1");
    }
}
