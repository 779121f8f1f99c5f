/*
 * Handles a tap in ChooseLiveRecordingsFragment. In editing mode it requests a replacement
 * selection, guarded by isRequesting. Otherwise it selects the item, unless the item is neither
 * prepared nor backed by an online video URL, in which case it shows a toast.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlin.jvm.internal.AwS236S0300000_14_I1
import kotlin.jvm.internal.AwS410S0200000_14_I1

class GalleryClickHandler(@JvmField val host: ChooseLiveRecordingsFragment) : MediaItemClickListener {
    override fun onItemClick(view: View, model: TikTokMediaModel) {
        (host.sceneCallback)?.reset()
        if (host.viewModel.isEditing) {
            if (model != null && view != null && !host.isRequesting) {
                // The flag is set before the request, so further taps are ignored while it stays
                // true; this handler only ever sets it.
                host.isRequesting = true
                host.selectMedia(true, host.sceneType != 15, model, -1, AwS236S0300000_14_I1(host, model, view, 6))
            }
        } else if (!MediaPreparer.isPrepared(model, true) && model.onlineVideoUrl == null) {
            host.mActivity?.let {
                ToastHelper10.show(it, 3047, CreativeToastBuilder().apply {
                    messageRes(2131836564)
                    isTuxToastLegacy(true)
                })
            }
        } else {
            host.selectMedia(false, host.sceneType != 15, model, host.requestKey, AwS410S0200000_14_I1(host, model, 23))
        }
    }

}
