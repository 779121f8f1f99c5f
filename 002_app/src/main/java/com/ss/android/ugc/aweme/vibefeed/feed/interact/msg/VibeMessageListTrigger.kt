/*
 * Decides whether the message-list cell appears for a feed item and attaches it to the interact
 * info area. The cell is active only when the shared-feed gate is on and the item's event type is
 * one of two shared-feed values. When active, onBind either hides the content view and attaches
 * with a provider that returns null (message cell gate on), or shows it and attaches with the
 * content view. The type property directs the platform to VibeMessageListAssem, and the cell opts
 * out of preloading, exclusivity and overlay.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.interact.msg

import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import common.AbilityLocator
import app.ui.AdapterSpec
import app.ui.AssemClass
import app.ui.AssemKeyResolver
import common.ClassRefs
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import common.MessageCellGate
import common.SharedFeedGate
import common.ViewUtils

import android.view.View

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

class VibeMessageListTrigger : BaseCellTriggerComponent<VibeMessageListTrigger>(), ComponentPriorityProtocol {

    val featureFlag: Int = FeatureFlags52.value

    /**
     * The common ability is looked up lazily, and only when the feature flag is negative;
     * otherwise this field is null.
     */
    val lazyCommonAbility: LazyValue<InteractAreaCommonAbility?>? = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
    } else null

    var commonAbility: InteractAreaCommonAbility? = null

    override val type: AssemClass<VibeMessageListAssem>
        get() = ClassRefs.of(VibeMessageListAssem::class.java)

    override fun shouldPreload(): Boolean = false

    override fun isExclusive(): Boolean = false

    /**
     * For example, event type "shared_feed" with the gate on gives true, and the same type with
     * the gate off gives false. Any other event type, including null, gives false.
     */
    override fun computeActive(params: VideoItemParams): Boolean = SharedFeedGate.isEnabled() && (
        params.mEventType == "shared_feed" || params.mEventType == "shared_feed_like_history"
    )

    override fun isOverlay(): Boolean = false

    override fun anchorView(): View = contentView()

    override fun containerKey(): String = "left_container_shared_feed_message_list"

    override fun abilityHolder(): AbilityHolder2? = null

    override fun abilityConfig(): AbilityConfig? = null

    override fun extraAbilityHolder(): AbilityHolder3? = null

    override fun adapterSpec(): AdapterSpec? = null

    override fun onShowChanged(show: Boolean) {}

    override fun componentKey(): String = AssemKeyResolver.resolve(this)

    override fun onBind(params: VideoItemParams) {
        // The params are bound before the active check, so inactive items still receive them.
        bindParams(params)
        if (!computeActive(params)) return
        // When the message cell gate is on, the content view is set to GONE (8) and the provider
        // returns null, so the area gets no view from this cell.
        if (MessageCellGate.isEnabled()) {
            ViewUtils.setVisibility(8, contentView())

            val ability: InteractAreaAttachAbility? = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractInfoAreaAttachAbility::class.java, null)
            ability?.attach(this) { null }
            return
        }

        // Otherwise the content view is made VISIBLE (0) and handed to the info area through the
        // provider.
        ViewUtils.setVisibility(0, contentView())
        val ability: InteractAreaAttachAbility? = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractInfoAreaAttachAbility::class.java, null)
        ability?.attach(this) { contentView() }
    }
}
