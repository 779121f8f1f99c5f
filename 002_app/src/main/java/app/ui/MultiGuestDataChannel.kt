/*
 * Obtains the LiveSmallItemBeautyViewModel through its factory and collects its editPreviewApi
 * stream, handing emissions to a BeautySubItemCollector bound to the sub-item fragment.
 */
package app.ui

import X.LiveSmallItemBeautyViewModelFactory
import X.MethodTrace
import X.ViewModelProviderUtil
import Y.BeautySubItemCollector
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.multiGuestDataChannel(fragment: LiveBeautySubItemMultiGuestFragment) {
    MethodTrace.atrace("LiveBeautySubItemMultiGuestFragment@97d6.registerDataChannel$1")
    // The receiver scope is passed to the collector alongside the fragment, which is why this
    // function is declared as a CoroutineScope extension.
    ViewModelProviderUtil.of(LiveSmallItemBeautyViewModelFactory())
        .get(LiveSmallItemBeautyViewModel::class.java)
        .editPreviewApi
        .collect(BeautySubItemCollector(this, fragment, 11))
}
