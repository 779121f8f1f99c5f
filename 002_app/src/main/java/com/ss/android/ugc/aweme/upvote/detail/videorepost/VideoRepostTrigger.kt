/*
 * Decides whether a feed item gets the repost slot, and attaches that slot to the right
 * interaction area. On bind it runs tryTrigger and hides its anchor view. Then, only for
 * repostable items, it gets the right-area attach ability and hands itself to it. The ability
 * comes from a lazy holder when the lookup mode is negative, or else from a locator lookup that is
 * cached in a field.
 */
package com.ss.android.ugc.aweme.upvote.detail.videorepost

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import app.ui.AbilityLocator
import app.ui.ActualReceiver
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.CommentEventTracker
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.ViewUtils

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol

import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.reflect.KClass

class VideoRepostTrigger : BaseCellTriggerComponent<VideoRepostTrigger>(), ComponentPriorityProtocol {

    var rightAttachAbility: InteractRightAreaAttachAbility? = null

    var commonAbility: InteractAreaCommonAbility? = null

    /**
     * This is read once per instance and decides at construction whether the lazy holders exist,
     * so they are non-null only when it is negative; the !! below depends on this.
     */
    val abilityLookupMode = FeatureFlags52.abilityLookupMode

    val commonAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 1019)) else null

    val rightAttachAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create(AwS540S0100000_37_I1(this, 1020)) else null

    /**
     * Activity depends only on the tracker's repostable check for the aweme, and onBind reuses the
     * same check.
     */
    override fun computeActive(params: VideoItemParams): Boolean = CommentEventTracker.INSTANCE.isRepostable(params.getAweme())

    /**
     * The slot assem that this trigger hosts.
     */
    override fun getType(): KClass<out ReusedUISlotAssem<out ActualReceiver>> = VideoRepostAssem::class

    override fun getTrackName(): String {
        return "right_container_repost"
    }

    override fun showsPanel(): Boolean = false

    override fun onPanelChanged(showing: Boolean) {
    }

    override fun onBind(itemParams: VideoItemParams) {
        tryTrigger(itemParams)

        // Hides the anchor view on every bind, before the repostable check (8 is View.GONE).
        ViewUtils.setVisibility(8, getView4())
        if (computeActive(itemParams)) {
            // A negative lookup mode resolves the ability through the lazy holder; otherwise it is looked up once and cached.
            val interactRightAreaAttachAbility: InteractAreaAttachAbility?
            if (abilityLookupMode < 0) {
                interactRightAreaAttachAbility = rightAttachAbilityLazy!!.value as InteractAreaAttachAbility?
            } else {
                var cached = rightAttachAbility
                if (cached == null) {
                    cached = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractRightAreaAttachAbility::class.java, null)
                    // A found ability is stored so later binds skip the locator, but a null result
                    // is not stored, so the lookup runs again on the next bind.
                    rightAttachAbility = cached
                }
                interactRightAreaAttachAbility = cached
            }
            // With no attach ability the bind ends here and nothing is attached.
            if (interactRightAreaAttachAbility == null) {
                return
            }
            interactRightAreaAttachAbility.attachComponent(this, AwS540S0100000_37_I1(this, 1021))
        }
    }

    override fun getAbilityHolder3(): AbilityHolder3? = null

    override fun isOverlay() = false

    override fun getAdapterSpec(): AdapterSpec? = null

    override fun getAnchorView() = getView4()

    override fun isEnabledByDefault() = false

    override fun resolveKey(): String {
        return AssemKeyResolver.keyOf(this)
    }

    override fun abilityHolder(): AbilityHolder2? = null

    override fun getAbilityConfig(): AbilityConfig? = null
}
