/*
 * Reloads the saved create state for a draft id and, if one exists, rebinds the track slot,
 * reapplies the state through the draft manager, copies progress from the photo model and reports
 * the task.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class BackUpDraftUpdater(
    private val draftId: String,
    private val trackSlot: NLETrackSlot,
    private val editor: NLEEditor,
    private val draft: AwemeDraft,
    private val photoModel: AILivePhotoModel
) {
    suspend operator fun invoke() {
        // Without an adapter or a stored state, nothing is changed or reported.
        val createState = AILiveWorkflowProvider.getWorkflowAdapter()
            ?.loadCreateState(draftId) ?: return
        DraftSlotUtils.updateSlot(trackSlot, draftId)
        AILiveDraftManager(editor, draft).refreshAndApplyState(createState)
        draft.model.aiLivePhotoModel.progressModel = photoModel.obtainProgressModel()
        draft.model.aiLivePhotoModel.lastStatus = photoModel.lastStatus
        AILiveWorkflowProvider.getWorkflowAdapter()?.reportTaskStatus(draft.id, true)
    }
}
