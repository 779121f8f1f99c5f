/*
 * Builds the feed cell for story photos, creating a StoryPhotoCellRootComponent and keeping it in
 * rootComponent. Its configuration comes from the registered story sub-cell protocols, where
 * StoryPhotoCellConfig matches it by CELL_TYPE. The cell does not bind a player view of its own
 * and instead exposes the shared one from the story collection.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ActualReceiver
import app.ui.BannerContext
import app.ui.ContainerUtils
import app.ui.FragmentHolder
import app.ui.LazyFactory3
import app.ui.LazyValue4
import app.ui.ProtocolRegistry
import app.ui.PhotoCellArgs
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.component.BasePostViewCell
import com.ss.android.ugc.aweme.story.feed.common.collection.component.IStorySharedPlayerViewAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoCellRootComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol

class StoryPhotoViewHolder(y: FragmentHolder, xs: PhotoCellArgs) : BasePostViewCell(y, xs) {

    companion object {
        const val CELL_TYPE = "cell_story_photo"
    }

    override fun getCellType(): String = CELL_TYPE

    override fun createRootComponent(): ReusedUIAssem<*> {
        return StoryPhotoCellRootComponent(getCellHost(), ::findViewById).also { rootComponent = it }
    }

    override fun getProtocols(ti: AbilityHost): List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ActualReceiver>>> {
        return ProtocolRegistry.getProtocols(ti, StorySubCellConfigurationProtocol::class.java, false)
    }

    /**
     * Left empty, so a player view handed to this cell is not bound to it; getPlayerView reads the
     * shared one instead.
     */
    override fun bindPlayerView(view: BaseFeedPlayerView, hasInit: Boolean) {
    }

    val lazySharedPlayerView: LazyValue4 = LazyFactory3.create {
        AbilityLocator.find(ContainerUtils.getAbilityOwner(this), IStorySharedPlayerViewAbility::class.java, null)
    }

    /**
     * Returns null when no IStorySharedPlayerViewAbility is found for this cell's ability owner.
     */
    override fun getPlayerView(): BaseFeedPlayerView? {
        return (lazySharedPlayerView.value as IStorySharedPlayerViewAbility?)?.getSharedPlayerView()
    }
}
