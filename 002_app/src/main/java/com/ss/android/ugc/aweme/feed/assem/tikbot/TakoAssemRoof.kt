/*
 * Renders the roof icon slot in the right interaction area and registers itself with the
 * interact-area ability on each bind. After the view is created, it removes click and touch
 * handling from both the container and the icon, so the slot only displays. It opts out of
 * priority management and returns null for its adapter, ability, ability-state and priority-config
 * specs.
 */
package com.ss.android.ugc.aweme.feed.assem.tikbot

import android.view.View
import app.ui.AbilityConfig
import app.ui.AbilityLocator
import app.ui.AbilityLookupMode
import app.ui.AbilitySpec
import app.ui.AbilityStateSpec
import app.ui.AdapterSpec
import app.ui.AssemKeyResolver
import app.ui.GroupClickableLayout
import app.ui.LazyFactory
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import online.lihon.tiktok.R

class TakoAssemRoof : BaseCellSlotComponent(), ComponentPriorityProtocol {
    @JvmField
    var interactAbility: InteractAreaCommonAbility? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    val lookupMode = AbilityLookupMode.value

    /**
     * Present only when lookupMode < 0. onBind then reads the ability through this holder instead
     * of the interactAbility cache.
     */
    @JvmField
    val abilityLazy = if (lookupMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.fromHost(this), InteractAreaCommonAbility::class.java, null)
    } else null

    override fun getLayoutId(): Int = R.layout.b_u

    override fun getAnchorView(): View = getContainerView()


    override fun getAssemKey(): String {
        return AssemKeyResolver.resolve(this)
    }

    /**
     * Priority locking has no effect here: lock changes are ignored and the slot never reports
     * itself as locked.
     */
    override fun onPriorityLockChanged(locked: Boolean) {

    }

    override fun isPriorityLocked(): Boolean {
        return false
    }

    /**
     * Removes every click path: the group clickability, the container's click listener and
     * clickable flag, and the icon's touch listener and clickable flag. It also sets the icon's
     * pressed alpha to 0.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        iconView = view.findViewById(R.id.z2s)

        val currentContentView = getContainerView()
        if (currentContentView is GroupClickableLayout) {
            currentContentView.setGroupClickable(false)
        }
        ViewUtils.setClickListener(null, getContainerView())
        getContainerView().isClickable = false
        iconView?.let { ViewUtils.setPressedAlpha(it, 0.0f) }
        iconView?.let { ViewUtils.setTouchListener(it, null) }
        iconView?.isClickable = false
    }

    override fun getSlotName(): String {
        return "right_container_chat_gpt_roof"
    }

    override fun isPreferred(): Boolean {
        return false
    }

    /**
     * Resolves InteractAreaCommonAbility, either lazily or by a lookup cached once it returns
     * non-null, and registers this slot with it on every bind. If no ability is found, nothing is
     * registered.
     */
    override fun onBind(data: Any) {
        val ability = if (lookupMode < 0) abilityLazy!!.value as InteractAreaCommonAbility?
        else {
            if (interactAbility == null) {
                interactAbility = AbilityLocator.findAbility(AbilityLocator.fromHost(this), InteractAreaCommonAbility::class.java, null)
            }
            interactAbility
        }
        ability?.registerSlot(this)
    }

    override fun getAdapterSpec(): AdapterSpec? {
        return null
    }

    override fun getAbilitySpec(): AbilitySpec? {
        return null
    }

    override fun getAbilityStateSpec(): AbilityStateSpec? {
        return null
    }

    override fun isPriorityManaged(): Boolean {
        return false
    }

    override fun getPriorityConfig(): AbilityConfig? {
        return null
    }
}
