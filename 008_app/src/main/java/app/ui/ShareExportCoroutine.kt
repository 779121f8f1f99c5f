/*
 * Exports the current session as a template for sharing. Each feature is upgraded, then the draft
 * is saved on the IO dispatcher through shareDraftInfo. The result goes to the share callback, or
 * to a toast on failure. A finally block restores every feature's recorded type and clears the
 * holder's share-started flag, whether the save succeeded, failed or threw.
 */
package app.ui

import com.bytedance.effectcreatormobile.ckeapi.api.IShare
import com.bytedance.effectcreatormobile.creatortiktok.preview.TTNewCreatorFragment
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TTNewCreatorFragment.shareExport(holder: NewCreatorActions, callback: IShare) {
    TraceLogger.begin("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onShare\$1\$1")
    val currentSession = CKEffectEditorContext.currentSession()
    val features = currentSession?.features() ?: emptyList()
    // Original feature types, restored once the export is done
    val list = features.map { feature -> Pair(feature, FeatureUtils.featureType(feature)) }
    Logger.info("SubBizUpgrade", "onShare: upgrading ${features.size} features for template export")
    try {
        for (feature in features) {
            FeatureUtils.upgradeFeature(feature)
        }
        val draftInfo: CKEDraftInfo? = withContext(Dispatchers.IO) {
            shareDraftInfo(holder)
        }
        val draftPath = draftInfo?.draftPath ?: ""
        // A null draft or an empty path counts as a failed save.
        if (draftPath.length > 0) {
            // onSaved is skipped when the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                callback.onSaved()
            }
        } else {
            getContext()?.let { context ->
                ToastUtils.showToast(context, "save draft failed!")
            }
        }
    } finally {
        for (pair in list) {
            val feature = pair.first
            FeatureUtils.restoreFeature(pair.second, feature)
        }
        Logger.info("SubBizUpgrade", "onShare: restored original featureTypes after template export")
        // Cleared even after an exception, so a later share can start.
        holder.isShareStarted = false
    }
    TraceLogger.end("TTNewCreatorFragment@9077.mPreviewTitleListener\$1\$onShare\$1\$1")
}
