/*
 * Collects the editPreviewApi stream of the LiveSmallItemBeautyViewModel obtained from its
 * factory, passing emissions to an InlineEditFavouriteCollector bound to the item fragment.
 */
package app.ui

import X.LiveSmallItemBeautyViewModelFactory
import X.MethodTrace
import X.ViewModelProviderUtil
import Y.InlineEditFavouriteCollector
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautyItemMultiGuestFragment

public suspend fun multiGuestObserve(fragment: LiveBeautyItemMultiGuestFragment) {
    MethodTrace.atrace("LiveBeautyItemMultiGuestFragment@ab8a.observeViewModel$1")
    // No coroutine scope reaches this collector, so unlike multiGuestDataChannel this is a plain
    // suspend function rather than a scope extension.
    ViewModelProviderUtil.of(LiveSmallItemBeautyViewModelFactory())
        .get(LiveSmallItemBeautyViewModel::class.java)
        .editPreviewApi
        .collect(InlineEditFavouriteCollector(fragment, 72))
}
