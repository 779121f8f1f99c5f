/*
 * When the given aid matches the view model's current Aweme, sets AidStateAlt if aidEnabled is
 * true and AidStateDefault otherwise; any other aid is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2

class PhotoAidStateUpdater(private val photoViewModel: PhotoViewModelV2): Function1<String, Unit> {
    override fun invoke(aid: String) {
        if (photoViewModel.currentAweme?.aid == aid) {
            if (!photoViewModel.aidEnabled) {
                photoViewModel.setState(AidStateDefault(aid))
            } else {
                photoViewModel.setState(AidStateAlt(aid))
            }
        }
    }
}
