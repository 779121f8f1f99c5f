/*
 * Handles a long press on the crop page. It ignores the press while a touch is still active, and
 * shows a toast when the preview has no draft path. Otherwise it asks the pluggable effect creator
 * service for its share service and calls shareDraft. Every path returns true, so the long press
 * is always consumed.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment
import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

public class EffectImgPictureCropLongClickListener(
    public val fragment: EffectImgPictureCropFragment,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (fragment.touchMonitor?.isTouchReleased() == false) {
            Logger.info("EffectImgPictureCropFragment", "user are touching screen, ignore")
            return true
        }
        val imgCreatorDraftPath: String? =
            fragment.cropViewModel().editPreviewApi.value?.draftPath
        // Covers both a missing preview value and an empty path string.
        if (imgCreatorDraftPath.isNullOrEmpty()) {
            ToastUtils.instance.showToast(
                fragment.requireContext(),
                "imgCreatorDraftPath is null or empty.",
            )
            return true
        }

        // If the service or its share service is absent, nothing is shared and no message is
        // shown.
        pluggableSpi(IEffectCreatorService::class.java)
            ?.getShareService()
            ?.let { shareService ->
                fragment.requireActivity()
                shareService.shareDraft()
            }

        return true
    }


}
