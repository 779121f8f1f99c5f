/*
 * Opens only when a fresh BulletAssemblerInitTask meets its trigger and PushStateGate.check
 * accepts that same task.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.BulletAssemblerInitTask;

public final class BulletAssemblerGate {
    public static boolean check() {
        BulletAssemblerInitTask task = new BulletAssemblerInitTask();
        return task.meetTrigger() && PushStateGate.check(task);
    }
}
