/*
 * Opens when a new ExperienceKitInitTask meets its trigger and PushStateGate.check then accepts
 * that task.
 */
package app.ui;

import com.ss.android.legoimpl.ExperienceKitInitTask;

public final class ExperienceKitGate {
    public static boolean check() {
        ExperienceKitInitTask task = new ExperienceKitInitTask();
        return task.meetTrigger() && PushStateGate.check(task);
    }
}
