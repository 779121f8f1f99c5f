/*
 * Restarts a countdown coroutine each time new countdown info arrives and exposes banner state as
 * a read-only StateFlow through getBannerView. updateCountdown first cancels any running job. It
 * then returns early on null info or a hidden timer. Otherwise it converts the end timestamp from
 * seconds to milliseconds and launches LeagueMatchToggleContinuation in the lifecycle scope on the
 * given dispatcher. The launched coroutine receives this instance, whose clock drives the
 * remaining-time calculation.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.android.livesdk.chatroom.interact.model.CohostPanelBanner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 比赛倒计时组件：按结束时间启动倒计时 flow 并收集。
 */
class LeagueMatchCountdownTimer(
    private val scope: LifecycleCoroutineScope,
    private val context: CoroutineDispatcher,
    val clock: () -> Long,
) : CohostBannerCallback {
    private val state = MutableStateFlow(TimedText(0L, null))
    private val flow = state.asStateFlow()
    private var job: Job? = null

    override fun getBannerView(): StateFlow<TimedText> = flow

    override fun updateCountdown(
        countdownInfo: CohostPanelBanner.CountdownInfo?,
        isCountdownTimerVisible: Boolean,
    ) {
        // Cancelling before the checks means a null or hidden update also stops the previous
        // countdown, so a new call never leaves an old one running.
        job?.cancel()
        job = null
        if (countdownInfo == null) {
            Logger13.warn("LeagueMatchCountdownTimerUseCase", "Invalid params. countdownInfo is null")
            return
        }
        if (!isCountdownTimerVisible) {
            Logger13.warn("LeagueMatchCountdownTimerUseCase", "isCountdownTimerVisible is false")
            return
        }
        // With an endTimestampSec of 1700, endMs becomes 1,700,000.
        val endMs = countdownInfo.endTimestampSec * 1000L
        job = scope.launch(context) {
            LeagueMatchToggleContinuation(this@LeagueMatchCountdownTimer, endMs, countdownInfo)
        }
    }

}
