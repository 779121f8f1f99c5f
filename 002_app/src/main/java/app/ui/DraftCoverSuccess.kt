/*
 * Handles a finished draft cover job by marking the cover as handled, storing the new cover path,
 * then continuing through the callback.
 */
package app.ui

import dmt.av.video.VEEditorAutoStartStopArbiter
import kotlin.jvm.internal.AwS526S0100000_23_I1

class DraftCoverSuccess(
    @JvmField val scene: CoverEditContext,
    @JvmField val pair: Pair<String, Int>,
    callback: AwS526S0100000_23_I1,
) : CancelableJob {
    @JvmField
    val callback: Function0<Unit> = callback

    override fun onCompleted() {
        val arbiter = scene.sceneViewModel().arbiterState().value as VEEditorAutoStartStopArbiter?
        arbiter?.coverHandled = true
        // The path comes from the first element of the pair. The Int in the second element is not
        // read here.
        scene.editModel.videoCoverPath = pair.first
        callback.invoke()
    }
}
