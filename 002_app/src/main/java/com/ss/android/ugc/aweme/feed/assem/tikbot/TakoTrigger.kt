/*
 * Controls when the TakoAssem slot in the right interaction area of a feed item is triggered. On
 * bind it hides the container. If computeActive passes, it attaches itself to the right-area
 * attach ability with a callback that calls tryTrigger, so triggering goes through the ability
 * rather than happening directly in onBind. computeActive rejects restricted pages and, unless a
 * downgrade flag is set, items before a position threshold. It then defers to the Tako config for
 * the page and the item. As an AreaView, it forwards aweme changes to every supervisor host that
 * is an AreaListener.
 */
package com.ss.android.ugc.aweme.feed.assem.tikbot

import app.ui.AbilityLocator
import app.ui.AbilityLookupMode
import app.ui.AreaIds
import app.ui.AreaListener
import app.ui.AreaView
import app.ui.AssemClass
import app.ui.AssemTypes
import app.ui.AssemUtils
import app.ui.ChatContentType
import app.ui.ChatGptGate
import app.ui.ChatGptSwitch
import app.ui.ChatManagerHolder
import app.ui.FragmentUtils
import app.ui.LazyFactory
import app.ui.PositionThreshold
import app.ui.TakoDowngradeSettings
import app.ui.ViewExtensions
import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import com.ss.android.ugc.feed.platform.dowgrade.BaseDowngradeCellTriggerComponent

class TakoTrigger : BaseDowngradeCellTriggerComponent<TakoTrigger>(), AreaView {
    @JvmField
    var rightAreaAbility: InteractRightAreaAttachAbility? = null

    @JvmField
    val lookupMode = AbilityLookupMode.value

    @JvmField
    val rightLazy = if (lookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.fromHost(this), InteractRightAreaAttachAbility::class.java, null)
    } else null

    /**
     * Page-level gate: only pages that the Tako config enables for the feed param can trigger.
     */
    override fun canTrigger(params: BaseFeedPageParams): Boolean {
        return ChatManagerHolder.instance.getTakoConfig().isEnabledForPage(params.param)
    }

    override fun onBind(data: VideoItemParams) {
        super.onBind(data)
        // The container is hidden again on every bind, before any attach.
        ViewExtensions.hide(getContainerView())
        if (computeActive(data)) {
            val ability: InteractAreaAttachAbility? = if (lookupMode < 0) rightLazy!!.value as InteractAreaAttachAbility?
            else {
                if (rightAreaAbility == null) {
                    rightAreaAbility = AbilityLocator.findAbility(AbilityLocator.fromHost(this), InteractRightAreaAttachAbility::class.java, null)
                }
                rightAreaAbility
            }
            ability?.attach(this, { tryTrigger(data) })
        }
    }

    override fun getType(): AssemClass<out ReusedUISlotAssem<out ChatContentType>> {
        return AssemTypes.of(TakoAssem::class.java)
    }

    override fun computeActive(params: VideoItemParams): Boolean {
        if (FragmentUtils.isRestrictedPage(getHierarchyData().getCurrentPage())) {
            return false
        }
        // When bit 0x20 of the downgrade flags is clear, a positive threshold blocks early
        // positions. With a threshold of 3, positions 0, 1 and 2 are inactive and position 3
        // onward goes on to the config checks. A threshold of 0 or less skips this check.
        if ((TakoDowngradeSettings.getFlags() and 0x20) == 0) {
            val currentPosition = params.currentPosition
            val threshold = PositionThreshold.threshold
            if ((threshold.value as Number).toInt() > 0 && currentPosition < (threshold.value as Number).toInt()) {
                return false
            }
        }
        // Both the page param and the item must be enabled in the Tako config.
        val chatManager = ChatManagerHolder.instance
        return chatManager.getTakoConfig().isEnabledForPage(params.baseFeedPageParams?.param)
                && chatManager.getTakoConfig().isEnabledForAweme(params.aweme)
    }

    override fun isExperimentEnabled(): Boolean {
        return ChatGptSwitch.enabled.value as Boolean
    }

    override fun isPreloadEnabled(): Boolean {
        // Bit 0x100 of the downgrade flags turns preloading off whatever the gate says.
        if ((TakoDowngradeSettings.getFlags() and 0x100) != 0) {
            return false
        }
        return ChatGptGate.enabled.value as Boolean
    }

    /**
     * Forwards the index and the item to every supervisor host that implements AreaListener. With
     * no supervisor, nothing is forwarded.
     */
    override fun onAwemeChanged(index: Int, aweme: Aweme?) {
        val supervisor: AssemSupervisor? = AssemUtils.getSupervisor(this)
        supervisor?.hosts?.filterIsInstance<AreaListener>()?.forEach {
            it.onAwemeChanged(index, aweme)
        }
    }

    override fun onAreaAttached() {
    }


    override fun getAreaIds(): IntArray {
        return AreaIds.TAKO_AREA_IDS
    }

    override fun getAreaName(): String {
        return "right_container_chat_gpt"
    }

    override fun onAreaShown() {
        return
    }

    override fun onAreaHidden() {
        return
    }
}
