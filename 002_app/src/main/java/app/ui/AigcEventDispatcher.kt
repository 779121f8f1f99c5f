/*
 * Translates recording mode change events into AIGC states and hands them to the shared
 * AigcStateHolder singleton. Record, cancel and idle events publish a new state, while an end
 * event may clear the holder instead. The static publishState is also called directly by
 * AigcRecordingController, and it drops every update while the redesign experiment is off.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment

/**
 * AigcEventDispatcher：把录制模式变化事件转换成 AIGC 状态并发布到 AigcStateHolder。
 */
class AigcEventDispatcher {

    fun onEvent(event: ModeChangeEvent) {
        val state = event.state
        when (state) {
            is RecordModeState -> {
                publishState(Countdown(isPhotoMode = state.isPhotoMode))
            }

            is CanceledModeState -> {
                // The holder's latest state decides previousCanceledFrom through data-class
                // equality. A default Generation() or Countdown() matches, but
                // Countdown(isPhotoMode = true) is not equal to Countdown(), so it falls through
                // to null.
                val holderState = AigcStateHolder.getInstance().stateEvent().latestValue()
                val previousCanceledFrom = when (holderState) {
                    Generation() -> "generation_page"

                    Countdown() -> "count_down_page"

                    else -> null
                }
                publishState(
                    Preview(
                        previousCanceledFrom = previousCanceledFrom,
                        clearPreviousState = true,
                    )
                )
            }

            is EndModeState -> {
                // The holder is cleared only when the event does not ask to keep state and the
                // experiment is on; otherwise an end event changes nothing.
                if (!state.keepState && AIGCEffectPathRedesignExperiment.isEnabled()) {
                    AigcStateHolder.getInstance().clear()
                }
            }

            is IdleModeState -> {
                publishState(AigcIdleState)
            }
        }
    }

    companion object {
        /** 仅在 AIGC 重设计实验开启时更新 AigcStateHolder 的状态。 */
        @JvmStatic
        fun publishState(newState: AigcState) {
            // With the experiment off, the update is dropped silently and callers get no signal.
            if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
                return
            }
            AigcStateHolder.getInstance().updateState(newState)
        }
    }
}
