/*
 * Loads the draft, builds its workflows and queries the workflow service for one creation ID, all
 * between one pair of matching trace marks.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * ClickDraftHelper — 图生视频工作流查询测速埋点（通过 ObjectRef 回传草稿与工作流结果）。
 */
suspend fun ClickShootingI2vWorkflowsCoroutine(
    draftRef: ObjectRef<AwemeDraft>,
    draftLoader: DraftViewInfo,
    params: DraftItem2,
    workflowsRef: ObjectRef<String>,
): Any? {
    TraceLogger.begin("ClickDraftHelper@c135.clickShootingI2vWithNewFramework\$workflows\$1")
    // The draft is stored in draftRef first because createWorkflows reads it back from there, and
    // both refs carry results out beside the return value.
    draftRef.element = draftLoader.loadDraft(params.creationId)
    workflowsRef.element = DraftWorkflowHelper.createWorkflows(draftRef.element, params)
    val service = DraftWorkflowHelper.workflowService
    // A null workflowService gives null, and also still runs on that null, so end still pairs with
    // begin.
    return service?.getWorkflows(params.creationId).also {
        TraceLogger.end("ClickDraftHelper@c135.clickShootingI2vWithNewFramework\$workflows\$1")
    }
}
