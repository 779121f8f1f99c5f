/*
 * Opens when a fresh NetworkUtilsTask meets its trigger and PushStateGate.check accepts that same
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.allProcessTask.NetworkUtilsTask;

public final class NetworkUtilsGate {
    public static boolean check() {
        NetworkUtilsTask task = new NetworkUtilsTask();
        return task.meetTrigger() && PushStateGate.check(task);
    }
}
