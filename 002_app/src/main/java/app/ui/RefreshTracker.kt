package app.ui

import android.os.SystemClock

import app.ui.RefreshStage.FIRST_ENTER_REFRESHING
import app.ui.RefreshStage.IDLE
import app.ui.RefreshStage.PULL_TO_REFRESHING
import app.ui.RefreshState.NOT_ENTERED
import app.ui.RefreshState.SECOND_REFRESH_API_RETURNED
import app.ui.RefreshState.SECOND_REFRESH_DONE
import app.ui.RefreshState.SECOND_REFRESH_UI_FINISHED

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object RefreshTracker {

    @Volatile
    var state: RefreshState = NOT_ENTERED
        get() = field
    @JvmField
    @Volatile
    var stage: RefreshStage = IDLE

    val isEntered get() = state != NOT_ENTERED && state != SECOND_REFRESH_DONE

    fun setStage(new: RefreshStage) {
        val prev = stage
        stage = new
        when (new) {
            IDLE -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(272))
            FIRST_ENTER_REFRESHING -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(273))
            PULL_TO_REFRESHING -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(274))
        }

        if (new == IDLE && prev != IDLE) {
            if (FirstScreenConfig.current.enableFirstScreenUrlTrack) {
                FirstScreenUrlTracker.handler.removeCallbacks(FirstScreenUrlTracker.flushRunnable)
                FirstScreenUrlTracker.flush()
            }
        }
    }

    fun setRefreshState(newState: RefreshState) {
        state = newState
        when (newState) {
            NOT_ENTERED -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(275))
            SECOND_REFRESH_API_RETURNED -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(277))
            SECOND_REFRESH_UI_FINISHED -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(278))
            SECOND_REFRESH_DONE -> Tracer.log(AFwS164S0000000_38_I1.`get$arr$`(276))
        }
        when (newState) {
            SECOND_REFRESH_API_RETURNED -> ViewUtils.trackEvent(
                TraceChannel.refresh,
                TimedEvent(SystemClock.uptimeMillis(), "second_refresh_api_return")
            )

            SECOND_REFRESH_UI_FINISHED -> ViewUtils.trackEvent(
                TraceChannel.refresh,
                TimedEvent(SystemClock.uptimeMillis(), "second_refresh_ui_finish")
            )

            else -> {}
        }
    }
}
