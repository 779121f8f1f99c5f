/*
 * Saves the draft with its material as a manual save, not an auto save, and returns the draft info
 * paired with its holder.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo

suspend fun draftSaveConfirmSuspend(controller: DraftSaveController): Pair<CKEDraftInfo, DraftInfoHolder> {
    TraceLogger.begin("DraftHandler@f1f0.handleConfirmSaveDraft\$2")
    val result = controller.saveDraft(saveMaterial = true, autoSave = false)
    TraceLogger.end("DraftHandler@f1f0.handleConfirmSaveDraft\$2")
    return result
}
