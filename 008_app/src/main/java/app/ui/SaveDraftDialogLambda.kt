/*
 * Passes the given AIGCInfo to the controller's confirm-save handler, with null as the second
 * argument, between paired trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.AIGCInfo

internal suspend fun SaveDraftDialogLambda(controller: DraftSaveController, info: AIGCInfo) {
    // 确认保存草稿
    TraceLogger.begin("DraftHandler@f1f0.showSavaDraftDlg\$1\$1\$1")
    controller.handleConfirmSaveDraft(info, null)
    TraceLogger.end("DraftHandler@f1f0.showSavaDraftDlg\$1\$1\$1")
}
