package app.ui

import kotlinx.coroutines.delay

/**
 * Suspend body of GameLiveNewBroadcastEduNotificationHelperKt.tryShowWeakDeviceTipsTask:
 * after a 2s delay, shows the "weak device tips" toast and marks it as shown.
 */
class WeakDeviceTipsTask {

    suspend fun run() {
        TraceLogger.begin("GameLiveNewBroadcastEduNotificationHelperKt@5f50.tryShowWeakDeviceTipsTask\$1")
        // Cancelling during this 2000 ms wait skips both the toast and the shown flag.
        delay(2000L)
            ToastUtils.show(ResourceUtils.getString(2131843100))
            // Marked after showing, not before.
            AppSettings2.weakDeviceTipsShown.set(true)
        TraceLogger.end("GameLiveNewBroadcastEduNotificationHelperKt@5f50.tryShowWeakDeviceTipsTask\$1")
    }
}
