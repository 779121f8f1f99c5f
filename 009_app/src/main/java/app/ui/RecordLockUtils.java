/*
 * Runs a callback while holding VoiceMessageRecorder.stateLock, the same lock that
 * PrepareVesdkTask takes in both of its paths.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecordLockUtils {
    public static void runWithLock(Function0 function0) {
        synchronized (VoiceMessageRecorder.stateLock) {
            function0.invoke();
        }
    }
}
