/*
 * Coroutine that readies the save flow, clears AI matting state when the scene needs cleanup, then
 * waits for any save guide. A guide that saves directly ends the flow early; otherwise the confirm
 * path goes through saveWithCallback and the rest through saveDirect.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import modelcheck.SlotLogic

private suspend fun EPSaveFlow.handleSave(
    onSaved: () -> Unit,
    needsConfirm: Boolean,
    saveParams: SaveCallParams,
    exitAfterSave: Boolean,
    onComplete: (Boolean, Boolean) -> Unit,
    defaultResult: Boolean,
    forceExit: Boolean
) {

    awaitReady()

    val scene: NLEModel? = modelEx()?.let { EditModelLogger.nleModel(it) }
    if (SlotLogic.needsCleanup(scene)) {
        AiMattingRegistry.clearFor(modelEx())
    }

    // Waits for the guide, if present, to complete before its shouldSaveDirectly answer is read
    // below.
    saveGuide()?.awaitCompletion()

    val guide = saveGuide()
    if (guide != null && guide.shouldSaveDirectly()) {
        saveWithCallback(
            onSaved,
            true
        )
        return
    }

    // Save handling
    val shouldShowConfirm = needsConfirm && BackButtonPolicy.shouldConfirm(
        saveParams,
        editModelEx()
    )
    // The confirm path runs only when the caller asked for it and BackButtonPolicy agrees;
    // needsConfirm false always goes to saveDirect.
    if (shouldShowConfirm) {
        saveWithCallback(
            onSaved,
            exitAfterSave
        )
    } else {
        saveDirect(
            onComplete,
            defaultResult,
            forceExit
        )
    }
}
