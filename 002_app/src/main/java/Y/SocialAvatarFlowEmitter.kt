/*
 * Drives a social avatar creation flow from upstream values, with `kind` choosing the path. Kind 0
 * takes an `AvatarRequest` and records its exit step on the view model's event params. It then
 * does one of three things: submits face detection, finishes the flow by moving the state flow to
 * `WAIT_QUEUE`, or starts the request's stage. Kind 1 takes an id array and forwards it at most
 * once per flag reset to a stored two-argument function. The untyped fields are cast differently
 * for each kind.
 */
package Y

import X._03Fx
import X._04r6
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import app.ui.AppScopes
import app.ui.AvatarRequest
import app.ui.FaceDetectCallbacks
import app.ui.FaceDetectRequest
import app.ui.FaceResultSink
import app.ui.GenerateTaskStatus
import common.ProgressReporter
import common.SettingsManager
import app.ui.ValueHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

class SocialAvatarFlowEmitter(
    var viewModel: Any?,
    var navigator: Any?,
    var isFirstRun: Boolean,
    var progressCallback: Any?,
    val kind: Int,
) : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleMugshot(value as AvatarRequest)
            1 -> onIds(value as IntArray)
        }
    }

    /**
     * The order of checks matters. A detection image sends the request to face detection and ends
     * here, so the retry report and the stage handling below apply only when there is no image.
     */
    private suspend fun handleMugshot(request: AvatarRequest) {
        val vm = viewModel as BaseSocialAvatarCreationVM
        val eventParams = vm.eventParams()
        val step = request.step
        eventParams.lastExitStep = step.exitStep()
        val detect = step.detectConfig()
        val image = detect.image
        if (image != null) {
            val rect = vm.faceRect
            val stepCallback = AwS552S0100000_18_I1(vm, 568)
            val requestCallback = AwS383S0200000_18_I1(vm, vm, request, 79)
            val stageCallback = AwS552S0100000_18_I1(vm, vm, 569)
            val dispatcher = navigator as FaceResultSink
            // The fourth `FaceDetectRequest` argument is true unless the strategy setting reads
            // exactly 1, with 0 as its default.
            dispatcher.submit(
                FaceDetectRequest(
                    image,
                    isFirstRun,
                    rect,
                    !(SettingsManager.getInstance().getIntValue(31744, 0, "aimoji_creation_flow_strategy", true) == 1),
                    "social_avatar",
                ),
                FaceDetectCallbacks(stepCallback, requestCallback, stageCallback),
            )
            return
        }
        // Progress code 2 is reported only for retryable detection with a progress callback set.
        if (detect.isRetryable && progressCallback != null) {
            (progressCallback as ProgressReporter).report(2)
        }
        // A step with no next stage ends the flow: the view model scope is finished, and the task
        // status becomes `WAIT_QUEUE`. Otherwise the step's stage starts, unless detection asks to
        // stay on the current stage.
        if (request.step.nextStage() == null) {
            AppScopes.finish(vm.viewModelScope(), true)
            val stateFlow = vm.stateFlow
            // Retry until the compare-and-set wins against concurrent updates
            while (true) {
                val value = stateFlow.value
                val newValue = value.copy(GenerateTaskStatus.WAIT_QUEUE)
                if (stateFlow.compareAndSet(value, newValue)) {
                    return
                }
            }
        } else if (!detect.stayOnStage) {
            (vm as SocialAvatarCreationViewModelV2).startStage(step, null, false)
        }
    }

    /**
     * Empty arrays are ignored. A non-empty array is forwarded when the flag is still false or the
     * atomic boolean is true, and the flag is then set to true. For example, a first call with [1]
     * forwards. A second call with [2] forwards only if the atomic boolean reads true.
     */
    private fun onIds(ids: IntArray) {
        val ref = viewModel as _04r6
        val element = ref.element
        val get = (navigator as AtomicBoolean).get()
        if (ids.isNotEmpty()) {
            if (!element || get) {
                ref.element = true
                ((progressCallback as ValueHolder).value as Function2<IntArray, Boolean, Unit>).invoke(
                    ids,
                    isFirstRun,
                )
            }
        }
    }
}
