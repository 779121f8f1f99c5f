/*
 * Requests a new bot from the view model's progress state, then sets the state to success or
 * failure. On failure it also reports elapsed timing once, resets the timestamps and shows a toast
 * on the UI thread.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreationVM
import java.lang.ref.WeakReference

/**
 * 点击创建后请求创建机器人并按结果更新状态，失败时上报耗时。
 */
suspend fun IMAIBotCreationVM.onCreateClick(contextRef: WeakReference<Context>) {
    // The cast throws unless state is a ProgressState.
    val botId = BotServiceHolder.get().createBot(IMAIBotCreationVM.creationType, (state as ProgressState).progressFlag)

    // An empty bot id is treated as the failure signal.
    if (botId.isEmpty()) {
        AnalyticsHelper.pendingJob?.cancel(null)
        val startElapsed = AnalyticsHelper.startElapsed
        val pausedElapsed = AnalyticsHelper.pausedElapsed
        if (startElapsed > 0L) {
            val elapsedTime = SystemClock.elapsedRealtime() - startElapsed
            // Example: start 5000 and paused 3000 give a pause time of 2000; with no paused
            // timestamp the pause time is 0.
            val pauseTime = if (pausedElapsed > 0) startElapsed - pausedElapsed else 0L
            AnalyticsHelper.report(elapsedTime, pauseTime, null, AnalyticsHelper.sessionId.toString(), "fail")
            // 重置时间戳
            AnalyticsHelper.startElapsed = 0
            AnalyticsHelper.pausedElapsed = 0
            BotServiceHolder.get().attachAnalytics(AnalyticsHelper)
        }
        runOnUIThread { contextRef.get().safeToast() }
        setState { FailureState }
    } else {
        setState { SuccessState }
    }
}
