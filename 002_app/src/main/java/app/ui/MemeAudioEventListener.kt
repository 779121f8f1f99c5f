/*
 * Forwards audio task callbacks by posting work to MainThreadExecutor instead of acting on the
 * calling thread. onProcess logs its arguments first, and the scheduler it was given is passed
 * along only with progress events.
 */
package app.ui

import kotlin.jvm.internal.AwS117S1200000_23_I1
import kotlin.jvm.internal.AwS40S0310000_23_I1

/** Audio task event listener, dispatches results via MainThreadExecutor. */
class MemeAudioEventListener(
    private val handlerItem: FetchScheduler,
    private val controller: MemeAudioController
) : AudioTaskCallback {

    override fun onResult(
        success: Boolean,
        taskInfo: AudioTaskInfo,
        taskResult: AudioTaskResult
    ) {
        MainThreadExecutor.post(AwS40S0310000_23_I1(controller, success, taskInfo, taskResult, 5))
    }

    override fun onProcess(
        item: TtsAudioTask,
        handlerId: String,
        handlerState: Int,
        useCache: Boolean?
    ) {
        LogHelper.log(MemeAudioLogTag,
            "startMemeAudio onProcess->item:$item handlerId:$handlerId handlerState:$handlerState useCache:$useCache")
        // Passes handlerId and the scheduler along, but not the task item.
        MainThreadExecutor.post(AwS117S1200000_23_I1(handlerId, handlerItem, controller, 2))
    }
}
