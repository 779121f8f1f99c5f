/*
 * Decides whether the bottom shop-guide button slot is shown for a video and takes part in the
 * container's priority arbitration. onBind triggers at once, then registers with PriorityAbility a
 * predicate and a trigger callback that both capture the bound params. Pending state lives in a
 * local holder and is pushed to PriorityAbility when it changes. getType links this trigger to the
 * assem that renders the view. After onParentSet it registers itself with AbilityLocator, so the
 * assem's button-ability lookup can resolve to it.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.bottom

import android.view.View
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.BaseAbility
import app.ui.ComponentNames
import app.ui.ContainerPriorityComponent
import app.ui.EcVideoGuideBottomButtonHelper
import app.ui.ExtraConfig
import app.ui.HideConfig
import app.ui.LayoutConfig
import app.ui.ParentScopeAware
import app.ui.PendingStateHolder
import app.ui.PriorityDefaults
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ShowConfig
import app.ui.SlotItem
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import kotlin.reflect.KClass

class EcVideoGuideBottomButtonComponent :
    BaseCellTriggerComponent<EcVideoGuideBottomButtonComponent>(),
    EcVideoGuideBottomButtonAbility,
    PriorityProtocol,
    ContainerPriorityComponent,
    AbilityHost,
    ScopeProvider,
    ParentScopeAware {

    companion object {
        const val componentIndex: Int = 0
    }

    /**
     * Backs both tryMarkPending and isPending, so the two always agree.
     */
    val pendingStateHolder = PendingStateHolder()

    val contentionVM by ViewModelLazyFactory.lazyViewModel(
        this,
        EcVideoGuideBottomContentionVM::class
    ) {
        EcVideoGuideBottomContentionVM::class.java.name
    }

    override fun tryMarkPending(pending: Boolean): Boolean {
        return pendingStateHolder.tryMarkPending(pending)
    }

    override fun isSticky(): Boolean {
        return false
    }

    /**
     * Only the PriorityDefaults call's side effects matter here; null is returned, so no show
     * config is supplied.
     */
    override fun provideShowConfig(): ShowConfig? {
        PriorityDefaults.showConfig(this)
        return null
    }

    /**
     * If no PriorityAbility is found in this context, the direct trigger is the only one. The
     * lambdas keep newParams, so later priority checks judge the item bound at this call.
     */
    override fun onBind(newParams: VideoItemParams) {
        tryTrigger(newParams)
        AbilityLocator.find(AbilityLocator.contextOf(this), PriorityAbility::class.java, null)?.apply {
            registerPriority(
                this@EcVideoGuideBottomButtonComponent,
                { computeActive(newParams) },
                { tryTrigger(newParams) }
            )
        }
    }

    override fun getComponentName(): String {
        return ComponentNames.nameOf(this)
    }

    /**
     * Nothing is forwarded when no PriorityAbility is found.
     */
    override fun updatePendingState(isPending: Boolean) {
        AbilityLocator.find(AbilityLocator.contextOf(this), PriorityAbility::class.java, null)?.apply {
            updatePending(
                this@EcVideoGuideBottomButtonComponent,
                isPending
            )
        }
        // The message is built but not logged
        "step: updatePendingState, $isPending, ${(contentHolder?.item as VideoItemParams).aweme.aid}"
    }

    override fun getGuideView(): View? = getHostView()

    /**
     * The same string is returned by getTrackName, so priority keys and tracking use one
     * identifier.
     */
    override fun getComponentKey(): String {
        return "bottom_button_shop_video_guide_with_shop_cart"
    }

    /**
     * Uses the same helper check as the assem's canShowGuide, so the priority predicate and the
     * slot's own gate cannot disagree.
     */
    override fun computeActive(newParams: VideoItemParams): Boolean {
        return EcVideoGuideBottomButtonHelper.canShow(newParams.aweme)
    }

    override fun provideHideConfig(): HideConfig? {
        PriorityDefaults.hideConfig(this)
        return null
    }

    override fun isInteractive(): Boolean {
        return false
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.bind(this, ability, clazz)
    }

    /**
     * Both the required parent scope and this component's own scope are
     * EcVideoGuideBottomButtonScope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this,
            arrayOf(EcVideoGuideBottomButtonScope::class.java))
    }

    override fun isOptional(): Boolean {
        return false
    }

    override fun getTrackName(): String {
        return "bottom_button_shop_video_guide_with_shop_cart"
    }

    override fun getAbility(clazz: Class<*>?): Any? {
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(EcVideoGuideBottomButtonScope::class.java)
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(EcVideoGuideBottomButtonScope::class.java)
    }

    /**
     * The container builds this assem class for the slot this trigger controls.
     */
    override fun getType(): KClass<out ReusedUISlotAssem<out SlotItem>> {
        return EcVideoGuideBottomButtonAssem::class
    }

    override fun provideLayoutConfig(): LayoutConfig? {
        PriorityDefaults.layoutConfig(this)
        return null
    }

    override fun isPending(): Boolean {
        return pendingStateHolder.pending
    }

    /**
     * Registration waits until the parent is set, because AbilityLocator resolves abilities
     * through the component's context.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    /**
     * Only one key, matched by its hash code, resolves to this component; any other key yields
     * null.
     */
    override fun provideAbility(key: String): BaseAbility? {
        if (key.hashCode() != -905940199) {
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {}

    override fun provideExtraConfig(): ExtraConfig? {
        return null
    }

    /**
     * Both the anchor and the guide view are the host view, so they are null until the view
     * exists.
     */
    override fun getAnchorView(): View? {
        return getGuideView()
    }

    override fun isAutoTrigger(): Boolean {
        return true
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        AbilityBinder.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {}
}
