/*
 * Decides whether PaidContentCellOverlayComponentOpt is active for a bound video and, when it is,
 * attaches this trigger to the cell's InteractAreaCommonAbility. getTriggerConfig supplies the
 * factory that builds the component, getType names its class, and getContainerSlot names the slot
 * it fills. Every priority hook returns null or false, and setPriorityLocked ignores its argument.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.overlay

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AwemeSupport
import app.ui.ComponentNames
import app.ui.LazyModeConfig
import app.ui.PriorityConfig
import app.ui.PriorityGroup
import app.ui.PriorityRule
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

class PaidContentCellOverlayComponentOptTrigger : BaseCellTriggerComponent<PaidContentCellOverlayComponentOptTrigger>(), ComponentPriorityProtocol {

    @JvmField
    var interactAbilityCache: InteractAreaCommonAbility? = null

    @JvmField
    val lazyMode = LazyModeConfig.mode

    /**
     * Built only when lazyMode is negative, which is exactly when onBind reads it with !!.
     */
    @JvmField
    val lazyInteractAbility: Lazy<InteractAreaCommonAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null) }
    } else {
        null
    }

    override fun getComponentName(): String = ComponentNames.of(this)

    override fun getTriggerConfig(): AbilityConfig =
        AbilityConfig(null, { PaidContentCellOverlayComponentOpt() }, null, 5)

    override fun getTriggerView(): View = getHostView()

    /**
     * Params are bound before the activity check, so they are kept even when the component stays
     * inactive.
     */
    override fun onBind(params: VideoItemParams) {
        bindParams(params)
        if (computeActive(params)) {
            var ability: InteractAreaCommonAbility?
            if (lazyMode < 0) {
                ability = lazyInteractAbility!!.value
            } else {
                // In the cached path a null lookup result is not stored, so the next bind searches
                // again.
                ability = interactAbilityCache
                if (ability == null) {
                    ability = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
                    interactAbilityCache = ability
                }
            }
            // Nothing is attached when no interact ability is found.
            ability?.attach(this)
        }
    }

    override fun computeActive(params: VideoItemParams): Boolean {
        // Active only for paid content outside my profile on the paid series detail page; a paid
        // item with event type "paid_series_detail_page" on another profile is active, but the
        // same item with isMyProfile set is not.
        val isPaidSeriesPage = params.mEventType == "paid_series_detail_page"
        return AwemeSupport.isPaidContent(params.aweme) && !params.isMyProfile && isPaidSeriesPage
    }

    override fun getPriorityRule(): PriorityRule? = null

    override fun isPriorityLocked(): Boolean = false

    override fun setPriorityLocked(locked: Boolean) {}

    override fun getPriorityGroup(): PriorityGroup? = null

    override fun getContainerSlot(): String = "full_above_container_paid_content_overlay"

    override fun getType() = PaidContentCellOverlayComponentOpt::class

    override fun getPriorityConfig(): PriorityConfig? = null

    override fun isExclusive(): Boolean = false

    override fun isDelayable(): Boolean = false
}
