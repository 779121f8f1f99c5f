/*
 * Builds the feed cell for live-share stories, reusing the story video root component and the
 * story sub-cell configuration protocols. Abilities are looked up from the cell's ability owner
 * through AbilityLocator. Depending on the lazy init mode read at construction, the sticker
 * ability comes from a lazy value or from a lookup on first use. Binding an Aweme passes it on to
 * the sticker ability. Binding a player view may publish the video view state before the adaption
 * ability fits the video views to the page parameters.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo

import app.ui.AbilityHost
import app.ui.ActualReceiver
import app.ui.AnimationSettings
import app.ui.AbilityLocator
import app.ui.CellArgs
import app.ui.ContainerUtils
import app.ui.FeatureFlags
import app.ui.FragmentHolder
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.ProtocolRegistry
import app.ui.BannerContext
import app.ui.VideoViewState
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.component.BasePostViewCell
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.feed.common.sub.video.component.StoryVideoCellRootComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerComponentAbility

class LiveShareStoryViewHolder(y: FragmentHolder, xr: CellArgs) : BasePostViewCell(y, xr) {

    companion object {
        const val CELL_TYPE = "cell_live_share_story"
    }

    /**
     * Read once at construction, so the choice between the lazy value and the cached field for the
     * sticker ability stays fixed for this holder.
     */
    val lazyInitMode = FeatureFlags.lazyInitMode
    val cellContext = y
    // Only created when the lazy init mode is negative; otherwise the ability is cached in stickerComponent
    val lazyStickerComponent: LazyValue? = if (lazyInitMode < 0) LazyFactory.create {
        AbilityLocator.find(ContainerUtils.getAbilityOwner(this), CellStickerComponentAbility::class.java, null)
    } else null
    /**
     * Resolved on first access to value and yields null when no adaption ability is found, in
     * which case adaptation is skipped.
     */
    val lazyAdaptionComponent: LazyValue4 = LazyFactory3.create {
        AbilityLocator.find(ContainerUtils.getAbilityOwner(this), CellAdaptionComponentAbility::class.java, null)
    }

    var stickerComponent: CellStickerComponentAbility? = null
    override fun getCellType(): String = CELL_TYPE

    override fun createRootComponent(): ReusedUIAssem<*> {
        return StoryVideoCellRootComponent(getCellHost(), ::findViewById).also { rootComponent = it }
    }

    override fun getProtocols(ti: AbilityHost): List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>> {
        return ProtocolRegistry.getProtocols(ti, StorySubCellConfigurationProtocol::class.java, false)
    }

    override fun bindAweme(aweme: Aweme?) {
        super.bindAweme(aweme)
        // The elvis applies only to the else branch. With a non-negative mode the cached ability
        // is used, and a lookup runs and is stored only while the field is still null, so a lookup
        // that found nothing runs again on the next bind.
        val sticker =
            if (lazyInitMode < 0) lazyStickerComponent!!.value as CellStickerComponentAbility? else stickerComponent
                ?: AbilityLocator.find(ContainerUtils.getAbilityOwner(this), CellStickerComponentAbility::class.java, null)
                    .also { this.stickerComponent = it }
        sticker?.bindAweme(aweme)
    }

    /**
     * Runs the base binding first, updates the view model only when the animation flag is enabled,
     * then adapts the holder's videoView. A null event type is passed as an empty string.
     */
    override fun onPlayerViewBound(view: BaseFeedPlayerView) {
        super.onPlayerViewBound(view)

        if (AnimationSettings.isEnabled(cellContext.animationFlag)) {
            videoViewModel.setState(VideoViewState(view.videoView))
        }

        (lazyAdaptionComponent.value as CellAdaptionComponentAbility?)?.adaptVideoViews(
            cellContext.pageParams.eventType.orEmpty(),
            cellContext.pageParams.videoHeight,
            cellContext.pageParams.videoWidth, videoView
        )
    }

    override fun getCurrentPosition2(): Int = 4
}
