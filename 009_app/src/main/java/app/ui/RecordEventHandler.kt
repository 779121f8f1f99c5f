/*
 * Translates record events into calls on the view model's event handler. Frame events forward the
 * camera or effect first-frame event. The two effect events build a CameraSession from the current
 * effect and a time value, then send a close or stop-preview event.
 */
package app.ui

import com.ss.android.ugc.aweme.record.def.controller.IMRecordCoreViewModel

class RecordEventHandler(private val viewModel: IMRecordCoreViewModel) : RecordEventListener {
    override fun onEvent(event: RecordEvent) {
        when (event) {
            is RecordEventFrameChanged -> {
                // The handler is read through eventHandler.value on each event, so the handler
                // current at that moment receives it.
                viewModel.eventHandler.value.onEvent(CameraFirstFrameEvent)
            }
            is RecordEventFrameAdded -> {
                viewModel.eventHandler.value.onEvent(EffectFirstFrameEvent)
            }
            // When no effect is set, the session is still sent, with empty effect and resource
            // ids. This branch takes the camera's elapsed time, while the selected branch takes
            // the effect state's recorded time.
            RecordEventEffectEmpty -> {
                CameraSession(
                    viewModel.effectState().effect?.effectId ?: "",
                    viewModel.effectState().effect?.resourceId ?: "",
                    viewModel.cameraState().getElapsedTime()
                ).let {
                    viewModel.eventHandler.value.onEvent(CloseCameraEvent2(it))
                }
            }
            RecordEventEffectSelected -> {
                CameraSession(
                    viewModel.effectState().effect?.effectId ?: "",
                    viewModel.effectState().effect?.resourceId ?: "",
                    viewModel.effectState().getRecordedTime()
                ).let {
                    viewModel.eventHandler.value.onEvent(StopPreviewEvent2(it))
                }
            }
        }
    }
}
