/*
 * Schedules a one-off background job after data runs out. The job waits the configured delay,
 * checks that the same user is still present, then resolves the plan state and either sets the
 * daily-used-up flag or emits a deferred notification. At most one job stays active at a time.
 * clearDataExhaustedFlag resets the same flag to false.
 */
package app.ui

import com.ss.android.ugc.aweme.zerorating.impl.ZeroRatingServiceImpl
import com.ss.android.ugc.aweme.zerorating.internal.state.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 流量耗尽后的降级处理：延迟一段时间后发送事件或通知。
 */
class ZeroRatingDataExhaustedHandler(
    private val service: ZeroRatingServiceImpl,
) : DataExhaustedHandler {

    private var exhaustedJob: Job? = null

    override fun scheduleExhaustedJob() {
        // Job already active → nothing to do
        if (exhaustedJob?.isActive == true) return
        // Cancel stale job
        exhaustedJob?.cancel()

        // The user id and the delay are captured when the job is scheduled, so a later comparison
        // against the live id drops work queued for a previous user.
        val snapshotUid = ZeroRatingEnvironment.getUserId()
        val delay = ZeroRatingConfig2.current().exhaustedDelayMs

        exhaustedJob = service.scope.launch(Dispatchers.IO) {
            // With a zero or negative delay, the state check runs immediately.
            if (delay > 0) {
                kotlinx.coroutines.delay(delay)
            }
            // Skip if user identity changed during delay
            if (snapshotUid != ZeroRatingEnvironment.getUserId()) {
                return@launch
            }
            when (ZeroRatingLogProfiles.StateResolver.resolveState(PlanStateHolder.planState)) {
                // ZERO_RATING stores true for the DailyUsedUpEvent preference, and any state other
                // than ZERO_RATING or DATA_EXHAUSTED does nothing.
                State.ZERO_RATING -> PrefsHolder.prefsLazy.value.putBoolean({ DailyUsedUpEvent() }, true)
                State.DATA_EXHAUSTED -> ZeroRatingNotifier.emitDeferredStateNotification()
                else -> {}
            }
        }
    }

    override fun clearDataExhaustedFlag() {
        PrefsHolder.prefsLazy.value.putBoolean({ DailyUsedUpEvent() }, false)
    }

}
