/*
 * Decides whether the media tab strip is shown: it is shown when the model has a video or when the
 * count supplier returns at least 1, and the count is read again on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class TabVisibilityState(
    val items: List<MediaItem>,
    private val model: SeaPdpViewModel,
    private val tabView: TabVisibilityView,
    private val count: () -> Int,
    val onTabSelected: (Int) -> Unit
) {
    fun shouldShow(): Boolean {
        return model.hasVideo() || count() >= 1
    }
}
