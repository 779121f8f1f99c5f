/*
 * Handles a failed draft cover step by marking the cover as handled, logging the message and
 * continuing so the draft is saved without a cover.
 */
package app.ui

import dmt.av.video.VEEditorAutoStartStopArbiter
import kotlin.jvm.internal.AwS526S0100000_23_I1

class DraftCoverFallback(
    @JvmField val scene: CoverEditContext,
    callback: AwS526S0100000_23_I1,
) : PublishCallback {
    @JvmField
    val callback: Function0<Unit> = callback

    override fun onError(code: Int, message: String) {
        // When the scene has no arbiter yet, only the log and the callback run.
        val arbiter = scene.sceneViewModel().arbiterState().value as VEEditorAutoStartStopArbiter?
        arbiter?.coverHandled = true
        Logger11.log("SocialEditRootScene: draft cover fallback failed, save draft without cover: $message")
        callback.invoke()
    }
}
