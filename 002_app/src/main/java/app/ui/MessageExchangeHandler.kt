/*
 * Parses effect messages that carry a JSON event with a name and a hideRecordButton flag into a
 * RecordCommand, then routes it to AigcRecordingController. With the redesign experiment on, each
 * parsed command goes to a single callback. Otherwise, story-tab messages are dropped, tabs other
 * than story or photo use that same callback, and story or photo tabs run a per-action flow only
 * when the photo generation optimization is enabled. Unparseable or unsupported messages are
 * ignored.
 */
package app.ui

import camera.CameraApiComponent
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import org.json.JSONException
import org.json.JSONObject

class MessageExchangeHandler(
    val recordApi: CameraApiComponent,

    /** 录制指令转发目标。 */
    val recordingController: AigcRecordingController,

    val shortVideoContext: ShortVideoContext
) : MessageHandler {

    override val name: String
        get() = "messageExchange"

    override fun getCameraApiComponent(): CameraApi = recordApi

    override val isEnabled: Boolean
        get() = true

    override fun onMessage(type: Int, message: String) {
        // Any JSONException, whether from a missing event, a missing name or an unsupported name
        // thrown by parseRecordAction, ends handling silently.
        val command: RecordCommand = try {
            val event = JSONObjectProtectorUtils.getJSONObject(JSONObject(message), "event")
            val action = parseRecordAction(JSONObjectProtectorUtils.getString(event, "name"))
            // Any nonzero value, for example 2, counts as true; a missing key defaults to 0, which
            // is false.
            val hideRecordButton = event.optInt("hideRecordButton", 0) != 0
            RecordCommand(hideRecordButton, action)
        } catch (e: JSONException) {
            return
        }
        if (AIGCEffectPathRedesignExperiment.isEnabled()) {
            recordingController.launchWithCallback(
                AwS416S0200000_20_I1(command, recordingController, 73)
            )
            return
        }
        // With the experiment off, story-tab messages are dropped.
        if (shortVideoContext.creativeModel.isInStoryTab) {
            return
        }
        if (!shortVideoContext.isStoryOrPhotoTab) {
            recordingController.launchWithCallback(
                AwS416S0200000_20_I1(command, recordingController, 73)
            )
        } else if (AIGCPhotoGenerationOptimization.isEnabled()) {
            // This branch is reached only in the story or photo tab with the optimization enabled;
            // otherwise the message does nothing.
            recordingController.launchWithCallback(
                AwS523S0100000_20_I1(recordingController, 473)
            )
            // The command goes to the record session, and the shoot method is set to
            // record_button, before the canGenerate check.
            recordingController.recordSession.handleRecordCommand(command)
            recordingController.shortVideoContext.creativeModel.recordEffectModel.enterMethodFromEffect = null
            recordingController.shortVideoContext.shootMethod = "record_button"
            // When the session cannot generate, only a callback runs and the action is not
            // dispatched.
            if (!recordingController.recordSession.canGenerate()) {
                if (AIGCPhotoGenerationOptimization.isEnabled()) {
                    recordingController.launchWithCallback(
                        AwS416S0200000_20_I1(command, recordingController, 74)
                    )
                }
                return
            }
            if (AIGCPhotoGenerationOptimization.isEnabled()) {
                when (command.action) {
                    // START goes through createAiTask, which either reports the task or launches
                    // task work, and which sets the startTime used later for the duration.
                    RecordAction.START -> recordingController.createAiTask()
                    RecordAction.PAUSE -> recordingController.launchWithCallback(
                        AwS523S0100000_20_I1(recordingController, 469)
                    )

                    RecordAction.FINISH -> {
                        // FINISH rechecks canGenerate, sets both shoot and enter method to
                        // effect_generation, runs a callback, launches FinishRecordWork in a new
                        // scope and reports the duration measured from startTime.
                        if (recordingController.recordSession.canGenerate()) {
                            recordingController.shortVideoContext.shootMethod = "effect_generation"
                            recordingController.shortVideoContext.creativeModel.recordEffectModel.enterMethodFromEffect =
                                "effect_generation"
                            recordingController.launchWithCallback(
                                AwS523S0100000_20_I1(recordingController, 470)
                            )
                            CoroutineLauncher.launch(
                                CoroutineScopeFactory.create(Dispatchers2.dispatcher),
                                null, null, FinishRecordWork(recordingController, null)
                            )
                            recordingController.reportRecordDuration()
                        }
                    }

                    RecordAction.RELOAD -> recordingController.launchWithCallback(
                        AwS523S0100000_20_I1(recordingController, 471)
                    )

                    RecordAction.RESUME -> recordingController.launchWithCallback(
                        AwS523S0100000_20_I1(recordingController, 472)
                    )
                }
            }
        }
    }

    companion object {
        /** 把消息里的 name 字段转换成录制指令，不支持时抛出 JSONException。 */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseRecordAction(str: String): RecordAction {
            // The mapping is case-sensitive: startRecord maps to START, pauseRecord to PAUSE,
            // resetRecord to RELOAD, resumeRecord to RESUME and finishRecord to FINISH. Any other
            // name, for example stopRecord, throws with "name: stopRecord not supported".
            return when (str) {
                "startRecord" -> RecordAction.START
                "pauseRecord" -> RecordAction.PAUSE
                "resetRecord" -> RecordAction.RELOAD
                "resumeRecord" -> RecordAction.RESUME
                "finishRecord" -> RecordAction.FINISH
                else -> throw JSONException(
                    StringBuilderUtils.toStringAndRelease(
                        StringBuilderUtils.obtain().append("name: ")
                            .append(str).append(" not supported")
                    )
                )
            }
        }
    }
}
