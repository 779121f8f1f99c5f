/*
 * Opens when a fresh InitMusicManager meets its trigger and PushStateGate.check accepts that task.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitMusicManager;

public final class MusicManagerGate {
    public static boolean check() {
        InitMusicManager task = new InitMusicManager();
        return task.meetTrigger() && PushStateGate.check(task);
    }
}
