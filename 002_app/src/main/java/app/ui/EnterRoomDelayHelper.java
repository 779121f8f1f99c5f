/*
 * Schedules EnterRoomEventTask on the main handler to run 3000 ms after the current uptime. Every
 * call uses the same shared lock object as its token.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EnterRoomDelayHelper {
    public static final Object lock = new Object();

    public static void scheduleEnterRoomEvent(DataChannel dataChannel) {
        if(dataChannel == null) {
            return;
        }
        // Example: at uptime 10000 ms, the task is posted for 13000 ms.
        ViewUtils.postAtTime(MainHandler2.getInstance(), new EnterRoomEventTask(dataChannel), lock, SystemClock.uptimeMillis() + 3000L);
    }
}
