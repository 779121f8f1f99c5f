/*
 * Handles a confirmed long click on the preview page by saving the draft in another coroutine
 * context, then sharing it if a path came back or showing a failure toast otherwise.
 */
package app.ui

import X._03Sq
import com.bytedance.effectcreatormobile.ckeapi.api.IShare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PreviewLongClickDraftShareCoroutine(
    val share: IShare,
    val component: PreviewPageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onConfirmLongClick\$1\$1")
        val draftInfo = withContext(_03Sq.LIZJ, PreviewDraftInfoCoroutine(component))
        // A null draft info and a null path both become an empty string, so either case falls to
        // the failure toast.
        val draftPath = draftInfo?.draftPath ?: ""
        if (draftPath.length > 0) {
            component.context()
            share.shareDraft()
        } else {
            ToastService.instance.showToast(component.context(), "save draft failed!")
        }
        TraceLogger.end("AIEffectPreviewPageComponent@e7db.onConfirmLongClick\$1\$1")
    }
}
