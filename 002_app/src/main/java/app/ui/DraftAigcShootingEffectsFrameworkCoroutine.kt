/*
 * Fetches the framework type for the draft's creation ID from the AIGC service, timed between
 * begin and end marks that share one tag.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

/**
 * DraftAIGCRestoreHelper — AIGC 拍摄特效草稿还原套壳类型检测测速埋点。
 */
suspend fun DraftAigcShootingEffectsFrameworkCoroutine(draft: AwemeDraft): Any? {
    TraceLogger.begin("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffects\$frameworkType\$1")
    val service = AIGCServiceProvider.getService()
    // A null service yields null, and also still runs on it, so end is logged.
    return service?.getFrameworkType(draft.getCreationId()).also {
        TraceLogger.end("DraftAIGCRestoreHelper@c321.updateAIGCShootingEffects\$frameworkType\$1")
    }
}
