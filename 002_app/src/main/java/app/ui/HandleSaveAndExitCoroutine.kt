/*
 * Extension coroutine on EPSaveFlow that waits until ready, clears AI matting state when the scene
 * needs cleanup, then saves and exits.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import modelcheck.SlotLogic

private suspend fun EPSaveFlow.handleSaveAndExit(
    source: String,
    label: String,
    onComplete: (Boolean, Boolean) -> Unit,
    forceExit: Boolean
) {
    awaitReady()

    val scene: NLEModel? = modelEx()?.let { EditModelLogger.nleModel(it) }
    if (SlotLogic.needsCleanup(scene)) {
        AiMattingRegistry.clearFor(modelEx())
    }

    saveAndExit(source, label, onComplete)
}
