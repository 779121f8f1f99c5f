/*
 * Controls when the TakoAssemRoof slot is triggered, only for items reached from search entry
 * points. The TakoGate switch and searchEnter gate triggering at page level. computeActive adds
 * item checks that exclude ads, live items and search-owned items. On bind the container is
 * hidden. When the item is active, the trigger attaches to the right-area ability with a callback
 * that runs tryTrigger. Aweme changes are forwarded to AreaListener hosts of the supervisor.
 */
package com.ss.android.ugc.aweme.feed.assem.tikbot

import app.ui.AbilityLocator
import app.ui.AbilityLookupMode
import app.ui.AreaListener
import app.ui.AssemClass
import app.ui.AssemTypes
import app.ui.AssemUtils
import app.ui.ChatContentType
import app.ui.FeedParam
import app.ui.LazyFactory
import app.ui.RoofFlag
import app.ui.SearchServiceProxy
import app.ui.TakoGate
import app.ui.ViewExtensions
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility

class TakoTriggerRoof : BaseCellTriggerComponent<TakoTriggerRoof>() {
    @JvmField
    var rightAreaAbility: InteractRightAreaAttachAbility? = null

    @JvmField
    val lookupMode = AbilityLookupMode.value

    @JvmField
    val rightLazy = if (lookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(
            AbilityLocator.fromHost(this),
            InteractRightAreaAttachAbility::class.java,
            null
        )
    } else null

    companion object {
        @JvmStatic
        fun searchEnter(param: FeedParam?): Boolean {
            return param?.eventType == "homepage_hot" || param?.eventType == "general_search"
                    || (param?.eventType == "playlist" && param?.playlistPreviousPage == "general_search")
        }
    }

    override fun canTrigger(params: BaseFeedPageParams): Boolean {
        return TakoGate.enabled.value as Boolean && searchEnter(params.param)
    }

    override fun onBind(params: VideoItemParams) {
        // tryTrigger runs here before the container is hidden, and again through the callback
        // passed to attach.
        tryTrigger(params)
        ViewExtensions.hide(getContainerView())
        if (computeActive(params)) {
            val ability: InteractAreaAttachAbility? = if (lookupMode < 0) rightLazy!!.value as InteractAreaAttachAbility?
            else {
                if (rightAreaAbility == null) {
                    rightAreaAbility = AbilityLocator.findAbility(
                        AbilityLocator.fromHost(this),
                        InteractRightAreaAttachAbility::class.java,
                        null
                    )
                }
                rightAreaAbility
            }
            ability?.attach(this) { tryTrigger(params) }
        }
    }

    override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> {
        return AssemTypes.of(TakoAssemRoof::class.java)
    }

    /**
     * Requires the Tako gate, an unblocked roof flag and a search entry. It excludes ads, live
     * items and items that the search-recommend or search-panel models report as theirs.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        val data = params.aweme
        return TakoGate.enabled.value as Boolean
                && !RoofFlag.isBlocked()
                && searchEnter(params.baseFeedPageParams?.param)
                && !data.isAd
                && !data.isLive
                && !SearchServiceProxy.instance.getSearchRecommend().isSearchAweme(data)
                && !SearchServiceProxy.instance.getSearchPanelModel().isPanelAweme(data)

    }

    /**
     * Forwards the index and the item to every AreaListener host of the supervisor. With no
     * supervisor, nothing is forwarded.
     */
    override fun onAwemeChanged(index: Int, aweme: Aweme?) {
        val supervisor: AssemSupervisor? = AssemUtils.getSupervisor(this)
        supervisor?.hosts?.filterIsInstance<AreaListener>()?.forEach {
            it.onAwemeChanged(index, aweme)
        }
    }

}
