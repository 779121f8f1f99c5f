/*
 * Saves the current draft for sharing and returns its info, or null. An id is taken from the
 * hosting activity's draft, falling back to the current editor session key. The extra info comes
 * from the draft extra view model. The save runs on the fragment's lifecycle scope, and a
 * cancellable suspension hands its result back to the caller.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectDraftExtraViewModel
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun TTNewCreatorFragment.shareDraftInfo(holder: NewCreatorActions): CKEDraftInfo? {
    TraceLogger.begin("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onShare\$1\$1\$draftInfo\$1")
    // A missing activity, or one that is not a DraftIntentSource, gives null here rather than an
    // exception.
    val fragment = (holder.fragment as Fragment).getActivity() as? DraftIntentSource
    val draftId = fragment?.draftInfo?.draftId
    val sessionKey = CKEffectEditorContext.currentSession()?.sessionKey()
    // The hosting activity's draft wins over the current editor session
    val id = draftId ?: sessionKey
    val extraInfo = (draftExtraViewModel.value as EffectDraftExtraViewModel).draftExtraInfo
    val draftInfo = suspendCancellableCoroutine<CKEDraftInfo?> { continuation ->
        lifecycleScope.launch {
            // The save belongs to the lifecycle scope, so cancelling the caller does not stop it,
            // and a resume after cancellation is ignored.
            continuation.resume(saveDraftInfo(true, id, false, extraInfo))
        }
    }
    TraceLogger.end("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onShare\$1\$1\$draftInfo\$1")
    return draftInfo
}
