/*
 * Post cell for story notes, named "cell_story_note". Its content components are the
 * StorySubCellConfigurationProtocol implementations that ProtocolRegistry returns for the host.
 * One such implementation is StoryNoteCellConfig, whose takeIf checks for that cell type. The
 * player view is borrowed from an IStorySharedPlayerViewAbility found through AbilityLocator
 * rather than owned by the cell.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.note

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.BannerContext
import app.ui.CellOptions
import app.ui.ChatContentType
import app.ui.FragmentHolder
import app.ui.LazyFactory3
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.collection.common.protocol.StorySubCellConfigurationProtocol
import com.ss.android.ugc.aweme.feed.collection.sub.component.BasePostViewCell
import com.ss.android.ugc.aweme.story.feed.common.collection.component.IStorySharedPlayerViewAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol

class StoryNoteViewHolder(
    ae: FragmentHolder,
    configurationOptions: CellOptions,
) :
    BasePostViewCell(ae, configurationOptions) {

    /**
     * Looked up lazily; getPlayerView returns null when no shared player ability is found.
     */
    private val playerViewHolder = LazyFactory3.of {
        AbilityLocator.findAbility(this, IStorySharedPlayerViewAbility::class.java)
    }

    override fun getPlayerView(): BaseFeedPlayerView? {
        return playerViewHolder.getValue()?.getSharedPlayerView()
    }

    override fun getCellName(): String = "cell_story_note"

    override fun resolveContentComponent(
        host: AbilityHost,
    ): List<CellConfigurationProtocol<BannerContext, BaseCellContentComponent<out ChatContentType>>> {
        return ProtocolRegistry.getImplements(host, StorySubCellConfigurationProtocol::class.java, false)
    }

    override fun suppressBehaviorListener(view: BaseFeedPlayerView, z: Boolean) {
    }
}
