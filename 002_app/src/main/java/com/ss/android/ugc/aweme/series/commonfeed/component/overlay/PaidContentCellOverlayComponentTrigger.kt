/*
 * Decides whether PaidContentCellOverlayComponent fills the paid-content overlay slot for a bound
 * video and, if so, attaches this trigger to the cell's InteractAreaCommonAbility. It differs from
 * the Opt trigger in this package only in the component it builds and in a flash-exclusive check
 * in computeActive. Priority hooks report no rule, group or config and never lock, exclude or
 * delay.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.overlay

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AwemeFilter
import app.ui.ComponentNames
import app.ui.LazyModeConfig
import app.ui.PriorityConfig
import app.ui.PriorityGroup
import app.ui.PriorityRule
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

class PaidContentCellOverlayComponentTrigger : BaseCellTriggerComponent<PaidContentCellOverlayComponentTrigger>(), ComponentPriorityProtocol {

    @JvmField
    var interactAbilityCache: InteractAreaCommonAbility? = null

    @JvmField
    val lazyMode = LazyModeConfig.mode

    /**
     * Exists only for a negative lazyMode, the same condition under which onBind reads it with !!.
     */
    @JvmField
    val lazyInteractAbility: Lazy<InteractAreaCommonAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null) }
    } else {
        null
    }

    override fun getComponentName(): String = ComponentNames.of(this)

    override fun getTriggerConfig(): AbilityConfig =
        AbilityConfig(null, { PaidContentCellOverlayComponent() }, null, 5)

    override fun getTriggerView(): View = getHostView()

    override fun onBind(params: VideoItemParams) {
        // Binding happens first, so params are kept even for inactive items.
        bindParams(params)
        if (computeActive(params)) {
            var ability: InteractAreaCommonAbility?
            if (lazyMode < 0) {
                ability = lazyInteractAbility!!.value
            } else {
                // A found ability is cached; a null result leaves the cache empty and the lookup
                // is retried on the next bind.
                ability = interactAbilityCache
                if (ability == null) {
                    ability = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
                    interactAbilityCache = ability
                }
            }
            ability?.attach(this)
        }
    }

    /**
     * All four checks must hold: paid content, not my profile, event type
     * "paid_series_detail_page", and not flash-exclusive; a paid series item that AwemeFilter
     * flags as flash-exclusive stays inactive even on that page.
     */
    override fun computeActive(params: VideoItemParams): Boolean {
        val isPaidSeriesPage = params.mEventType == "paid_series_detail_page"
        return params.aweme.isPaidContent &&
                !params.isMyProfile &&
                isPaidSeriesPage &&
                !AwemeFilter.isFlashExclusiveContent(params.aweme)
    }

    override fun getPriorityRule(): PriorityRule? = null

    override fun isPriorityLocked(): Boolean = false

    override fun setPriorityLocked(locked: Boolean) {}

    override fun getPriorityGroup(): PriorityGroup? = null

    override fun getContainerSlot(): String = "full_above_container_paid_content_overlay"

    /**
     * Names the same class that the factory in getTriggerConfig builds.
     */
    override fun getType() = PaidContentCellOverlayComponent::class

    override fun getPriorityConfig(): PriorityConfig? = null

    override fun isExclusive(): Boolean = false

    override fun isDelayable(): Boolean = false
}
