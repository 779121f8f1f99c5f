/*
 * Extension coroutine on EPMoreOptionComponent that waits until ready, clears AI matting state
 * when the scene needs cleanup, then finishes saving.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import modelcheck.SlotLogic

private suspend fun EPMoreOptionComponent.handleSaveAndExit(
    onComplete: (Boolean, Boolean) -> Unit,
    exitAfterSave: Boolean
) {
    awaitReady()

    val scene: NLEModel? = modelEx()?.let { EditModelLogger.nleModel(it) }
    if (SlotLogic.needsCleanup(scene)) {
        AiMattingRegistry.clearFor(modelEx())
    }

    finishSave(onComplete, exitAfterSave)
}
