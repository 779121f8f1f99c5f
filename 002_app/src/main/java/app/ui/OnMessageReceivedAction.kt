/*
 * Reacts to one AIGC effect message by updating the shared handler. A task-success message passes
 * a finished model to the AIGC component. A trigger message stores the interaction type, may clear
 * the countdown, tracks the model, resets the handler and then notifies the component. A message
 * is dropped first if the setting is on and the top page is not the handler's host, if no effect
 * is selected, or if the message is null. All reads and writes go through the handler, so its
 * effect, upload flag, context and controllers are the shared state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCEffectMessage
import com.ss.android.ugc.gamora.recorder.sticker.aigc.TaskStage
import com.ss.android.ugc.gamora.recorder.sticker.aigc.TaskTrigger
import recorder.RecordMode

/**
 * Holds a possibly null message, and each getAction call runs the handling on it once; the class
 * keeps no state beyond the handler and the message.
 */
class OnMessageReceivedAction(
    private val handler: AIGCOfflineEffectHandler,
    val message: AIGCEffectMessage?
) {
    suspend fun getAction() = onMessageReceived(message)

    private fun onMessageReceived(message: AIGCEffectMessage?) {
        // Ignore messages while the handler's host is not the current top page
        if (SettingsManager.getInstance().getBooleanValue("aigc_ignore_message_when_not_resumed", true)) {
            val topClass = TopActivityTracker.current()?.instance?.javaClass
            if (topClass != handler.hostClass) {
                return
            }
        }

        // Nothing to do without a selected effect
        if (handler.effect == null) {
            return
        }
        if (message == null) {
            return
        }

        val stage = message.stage
        when (stage) {
            TaskStage.AIGC_TASK -> {
                // AIGC task status
                when (message.status) {
                    "success" -> {
                        // Only the "success" status is acted on; any other status leaves
                        // everything unchanged.
                        LogReporter.info("aigc_offline_effect_handler", "onMessageReceived TASK_SUCCESS")
                        val recordControlApi = handler.recordControlApi
                        // If the effect is downloaded and recording is already on, the model is
                        // delivered on the next recording signal while the lifecycle owner is at
                        // least STARTED. The lambda reads handler.effect when it fires, so
                        // selection is judged at that moment. Otherwise onModelReady runs at once,
                        // and onRecordingStarted is called on both paths.
                        if (StickerUtils.isEffectDownloaded(handler.effect) && recordControlApi != null &&
                            recordControlApi.isRecording()?.currentValue() == true
                        ) {
                            // Deliver the result once the recording signal arrives
                            recordControlApi.recordingSignal()
                                .subscribe(handler.lifecycleOwner, Lifecycle.State.STARTED) {
                                    handler.aigcComponent.onModelReady(
                                        handler.createOfflineModel(message),
                                        handler.shortVideoContext?.creativeInfo ?: CreativeInfo(),
                                        StickerUtils.isEffectSelected(handler.effect)
                                    )
                                }
                            handler.onRecordingStarted()
                            return
                        }
                        handler.onRecordingStarted()
                        handler.aigcComponent.onModelReady(
                            handler.createOfflineModel(message),
                            handler.shortVideoContext?.creativeInfo ?: CreativeInfo(),
                            StickerUtils.isEffectSelected(handler.effect)
                        )
                    }
                }
            }
            TaskStage.AIGC_TRIGGER -> {
                // AIGC trigger status

                // Set interaction type based on trigger type
                when (message.trigger) {
                    null -> {
                        // No trigger, keep the current interaction type
                    }
                    TaskTrigger.RECORD -> {
                        handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType =
                            AIGCInteractionType.CLICK_RECORD_BUTTON.type
                    }
                    TaskTrigger.TAP -> {
                        handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType =
                            AIGCInteractionType.TAP_TO_START.type
                    }
                    else -> {
                        // Covers any non-null trigger other than RECORD and TAP. The
                        // pending-upload flag is used up once: while it is set, this message
                        // counts as a record-button click and the flag is cleared, so the next
                        // such message counts as an image upload.
                        if (handler.isUploadPending) {
                            handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType =
                                AIGCInteractionType.CLICK_RECORD_BUTTON.type
                            handler.isUploadPending = false
                        } else {
                            handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType =
                                AIGCInteractionType.UPLOAD_IMAGE.type
                        }
                    }
                }

                // Clear the countdown for uploads, or for taps without a downloaded effect
                val interactionType = handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType
                // interactionType is read back after the when, so a null trigger tests the type
                // stored earlier. A missing context or offline model gives null and skips the
                // clear.
                if (interactionType == AIGCInteractionType.UPLOAD_IMAGE.type ||
                    (interactionType == AIGCInteractionType.TAP_TO_START.type &&
                        !StickerUtils.isEffectDownloaded(handler.effect))
                ) {
                    handler.countDownController?.setCountDown(
                        CountDownConfig(CountDownType.NONE)
                    )
                }

                // Handle model creation and recording
                val model = handler.createOfflineModel(message)
                // The model is built after the countdown update and tracked with no report params,
                // unlike the generation actions, which pass reportParams().
                AigcEventTracker.recordModel(model, null)

                // Reset state
                handler.resetState()

                // Notify the component for RECORD or TAP triggers
                val trigger = message.trigger
                // resetState has already run when the component is notified, so onTriggered sees
                // the reset handler; other triggers only get the tracking and the reset.
                if (trigger == TaskTrigger.RECORD || trigger == TaskTrigger.TAP) {
                    handler.aigcComponent.onTriggered(model)
                }

                // Send a NORMAL mode event for a TAP trigger with a downloaded effect
                if (message.trigger == TaskTrigger.TAP && StickerUtils.isEffectDownloaded(handler.effect)) {
                    // Only a TAP with a downloaded effect switches the recorder to NORMAL mode; a
                    // TAP without one had its countdown cleared above.
                    handler.recordControlApi?.sendEvent(SelectionEvent4(RecordMode.NORMAL))
                }
            }
            else -> {
                // Ignore other stages
            }
        }
    }
}
