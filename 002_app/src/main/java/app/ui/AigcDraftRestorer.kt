/*
 * Restores an AIGC draft in two stages: the NLE editor must be created and restored before the
 * creation model is touched. The callback reports the editor result either way, and a failed
 * editor ends the run.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * AIGC草稿的恢复逻辑
 *
 *  1. 创建 NLE 编辑器并恢复 [AwemeDraft] 中的 nleDraft
 *  2. 通过 restoreCallback 回调 initNLEEditor 是否成功
 *  3. 成功后继续恢复 [creationModel]
 */
suspend fun DraftAIGCRestoreHandler.restoreAigcDraft(draft: AwemeDraft, creationModel: AIGCCreationModel) {
    var success: Boolean
    try {
        nleEditor = EditorFactory.create()
        nleEditor.restore(draft.nleDraft)
        restoreCallback?.invoke(true, "")
        success = true
    } catch (e: Throwable) {
        AIGCLogger.error("DraftAIGCRestoreHandler", "initNLEEditor failed", e)
        // Uses a fixed message when the exception has none, so the callback always gets a non-null
        // reason.
        restoreCallback?.invoke(false, e.message ?: "nle init exception")
        success = false
    }
    // Skipping here keeps restoreCreationModel from running against an editor that failed to
    // initialise.
    if (!success) {
        return
    }
    this.restoreCreationModel(draft, creationModel)
}
