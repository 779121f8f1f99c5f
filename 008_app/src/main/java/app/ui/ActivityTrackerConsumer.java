/*
 * Stores the activity carried by each incoming event in a weak reference on DebugLogger5, and
 * starts InstallToastJob in DebugLogger5's scope when debugging is enabled; LogDialogClickListener
 * later reads that reference to host its dialog.
 */
package app.ui;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTrackerConsumer<T> implements Consumer<T> {
    public static final ActivityTrackerConsumer INSTANCE = new ActivityTrackerConsumer<>();

    public final void accept(Object o) {
        TraceLogger.begin("AIGEDebugToast@1bf6.install$1");
        Activity activity = ((Event) o).getActivity();
        if ((activity instanceof Activity) && activity != null) {
            // A weak reference lets the activity be garbage-collected once destroyed, so readers
            // must handle a cleared reference.
            DebugLogger5.activityRef = new WeakReference<>(activity);
            if (DebugLogger5.debugEnabled) {
                CoroutineLauncher.launch(DebugLogger5.scope, null, null, new InstallToastJob(null), 3);
            }
        }
        TraceLogger.end("AIGEDebugToast@1bf6.install$1");
    }
}
