/*
 * Collects the duo banner view model's featureEnabledCache, reached through its lazy holder, into
 * a collector tied to the sticker page cell.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AvatarDuoBannerViewModel
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.SocialAvatarStickersPageCell
import kotlinx.coroutines.flow.asStateFlow

suspend fun socialAvatarDuoBannerCollector(lazy: AssemVMLazy<ViewState, AvatarDuoBannerViewModel>, cell: SocialAvatarStickersPageCell) {
    TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onItemViewCreated\$13")
    // asStateFlow gives a read-only view of the cache, so the collector sees its current value and
    // later changes but cannot set it.
    val duoState = lazy.value.featureEnabledCache.asStateFlow()
    duoState.collect(SocialAvatarDuoBannerStateCollector(cell))
}
