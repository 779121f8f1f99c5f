/*
 * Feed view holder for the "minis_instant_play_card" type. createAssem builds the root assem and
 * stores it both as the generic content assem and as a typed reference, through which resetState
 * reaches the card's view model. buildParams makes the VideoItemParams for an item, with a blank
 * Aweme when none is given and the holder's current position.
 */
package com.ss.android.ugc.aweme.minis.feed.instantplay.vh

import shared.AbilityHost
import shared.ChatContentType
import shared.CellHolder
import app.ui.ItemHolder
import shared.CellParams
import shared.VideoParamsFactory
import shared.ViewHolderParams

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.minis.feed.base.BaseMinisViewHolder
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol

class MiniGameInstantPlayCardVH(val holder: CellHolder, itemHolder: ViewHolderParams) :
    BaseMinisViewHolder<MiniGameInstantPlayCardVH>(holder, itemHolder) {

    override fun getCardType(): String = "minis_instant_play_card"

    override fun resetState() {
        // Sets isScrolling to true in the card state; nothing happens until createAssem has set
        // cardRootAssem.
        cardRootAssem.let { it?.viewModel?.setState { s -> s.copy(isScrolling = true) } }
    }

    val itemHolder: ItemHolder<MiniGameInstantPlayCardVH, VideoItemParams> = itemHolder

    var cardRootAssem: MiniGameInstantPlayCardRootAssem? = null

    override fun buildParams(aweme: Aweme?, allowFullscreen: Boolean): VideoItemParams {
        return VideoParamsFactory.create(holder).apply {
            // A null aweme becomes an empty Aweme, so the params never carry a null aweme.
            this.aweme = aweme ?: Aweme()
            currentPosition = this@MiniGameInstantPlayCardVH.position
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Only becoming visible triggers onScrollStart; becoming hidden does nothing here.
        if (!visible) return
        onScrollStart(2)
    }

    override fun getCellConfigurations(ti: AbilityHost): List<CellConfigurationProtocol<CellParams, BaseCellContentComponent<out ChatContentType>>>? {
        return null
    }

    override fun createAssem(): ReusedUIAssem<*> =
        MiniGameInstantPlayCardRootAssem().apply {
            // The same instance goes into both fields, so contentAssem and cardRootAssem always
            // refer to one object.
            this@MiniGameInstantPlayCardVH.contentAssem = this
            this@MiniGameInstantPlayCardVH.cardRootAssem = this
        }
}
