/*
 * Saves the preview page's draft under the component's current draft id and returns the resulting
 * draft info, which may be null; PreviewLongClickDraftShareCoroutine runs it through withContext
 * and checks its path.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import kotlinx.coroutines.CoroutineScope

class PreviewDraftInfoCoroutine(
    val component: PreviewPageComponent
) : suspend (CoroutineScope) -> CKEDraftInfo? {
    override suspend fun invoke(scope: CoroutineScope): CKEDraftInfo? {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onConfirmLongClick\$1\$1\$draftInfo\$1")
        val draftInfo = this.component
            .saveDraft(
                false,
                true,
                this.component.draftId(),
                null
            )
        TraceLogger.end("AIEffectPreviewPageComponent@e7db.onConfirmLongClick\$1\$1\$draftInfo\$1")
        return draftInfo
    }
}
