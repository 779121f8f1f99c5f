/*
 * Hosts a carousel cell whose content view holds a carousel, a fallback container and a back-touch
 * view. It resolves a PdpAbility from the fragment scope and a PagerViewerAbility from the
 * carousel scope on demand, and both lookups share one cached AbilityScope. onViewCreated binds
 * the views, routes back touches to the pager ability and subscribes to the cell view model. The
 * template view factory is built there only when the reuse flag is on. onBeforeDestroy tears down
 * that factory and the carousel's template view, so a later onViewCreated starts from empty state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemVMFactory
import app.ui.CarouselView2
import app.ui.DefaultViewModelInitializer
import app.ui.DispatcherProvider
import app.ui.IScopeParentsChecker
import app.ui.PagerViewerAbility
import app.ui.PdpAbility
import app.ui.PdpFeatureFlag
import app.ui.ReusedSlotCallbacks
import app.ui.ScopeProvider
import app.ui.SlotHolder
import app.ui.SubscriptionConfigs
import app.ui.TemplateViewFactory
import app.ui.ViewEventSelector
import app.ui.ViewModelDefaults
import app.ui.ViewModelLazyFactory
import app.ui.ViewStateSelector

import android.view.View
import android.widget.FrameLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope

import online.lihon.tiktok.R

class PdpCarouselSparkContainerReusedAssem : ReusedUISlotAssem<PdpCarouselSparkContainerReusedAssem>(), ReusedSlotCallbacks, IScopeParentsChecker {

    /**
     * Volatile so the unlocked first null check in the getter below sees a value published by
     * another thread.
     */
    @Volatile
    private var pageAbility0: PdpAbility? = null

    @Volatile
    private var pagerViewerAbility: PagerViewerAbility? = null

    private var abilityScope: AbilityScope? = null

    private var pageAbilityHost: AbilityHost? = null

    private var pagerViewerAbilityHost: AbilityHost? = null

    /**
     * Double-checked lazy lookup: the outer check skips the lock once resolved, and the inner
     * check stops two threads from both resolving. When no PdpFragmentScope host is found, the
     * field stays null and the lookup runs again on the next access.
     */
    private val viewModelAbility: PdpAbility?
        get() {
            if (pageAbility0 == null) {
                synchronized(this) {
                    if (pageAbility0 == null) {
                        var host = pageAbilityHost
                        if (host == null) {
                            var scope = abilityScope
                            if (scope == null) {
                                // Whichever getter runs first caches the scope here, and the other
                                // getter reuses it.
                                scope = ScopeProvider.scopeOf(this)
                                abilityScope = scope
                            }
                            host = ScopeProvider.findScope(scope, arrayOf<Class<*>>(PdpFragmentScope::class.java))
                            pageAbilityHost = host
                        }
                        if (host != null) {
                            val ability = host.getAbility(PdpAbility::class.java)
                            // ensureAbility runs on what the host returned before it is stored, so
                            // a stored value has passed that check.
                            ScopeProvider.ensureAbility(ability, PdpAbility::class.java)
                            pageAbility0 = ability
                        }
                    }
                }
            }
            return pageAbility0
        }

    /**
     * Same double-checked pattern as viewModelAbility, but it searches for a PdpCarouselScope host
     * and caches that host in its own field.
     */
    private val pageViewerAbility: PagerViewerAbility?
        get() {
            if (pagerViewerAbility == null) {
                synchronized(this) {
                    if (pagerViewerAbility == null) {
                        var host = pagerViewerAbilityHost
                        if (host == null) {
                            var scope = abilityScope
                            if (scope == null) {
                                scope = ScopeProvider.scopeOf(this)
                                abilityScope = scope
                            }
                            host = ScopeProvider.findScope(scope, arrayOf<Class<*>>(PdpCarouselScope::class.java))
                            pagerViewerAbilityHost = host
                        }
                        if (host != null) {
                            val ability = host.getAbility(PagerViewerAbility::class.java)
                            ScopeProvider.ensureAbility(ability, PagerViewerAbility::class.java)
                            pagerViewerAbility = ability
                        }
                    }
                }
            }
            return pagerViewerAbility
        }

    /**
     * The owner comes from AssemVMFactory.reusedOwner, and the view model is keyed by its class
     * name.
     */
    private val viewHolderVM: PdpCarouselSparkCellViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.reusedOwner(this, PdpCarouselSparkCellViewModel::class),
        ViewModelDefaults,
        DispatcherProvider.DEFAULT,
        { PdpCarouselSparkCellViewModel::class.java.name },
        null,
        DefaultViewModelInitializer
    )

    private var carousel: CarouselView2? = null
    private var fallbackContainer: FrameLayout? = null
    private var backTouchView: View? = null

    private var sparkTemplateViewFactory: TemplateViewFactory? = null

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun checkParentScope() {
        ScopeProvider.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java))
    }

    override fun getLayoutId(): Int {
        return R.layout.asx
    }

    override fun onViewCreated(view: View) {
        carousel = contentView.findViewById(R.id.eru)
        fallbackContainer = contentView.findViewById(R.id.ert)
        backTouchView = contentView.findViewById(R.id.ers)
        // Returning true consumes the touch. When the pager ability cannot be resolved, the touch
        // is still consumed rather than passed through.
        backTouchView?.setOnTouchListener { _, _ ->
            pageViewerAbility?.backTouchView() ?: true
        }
        // The null check keeps an existing factory when the view is created again. If
        // fallbackContainer is missing, the factory stays null.
        if (PdpFeatureFlag.sparkCellReuseOpt.value && sparkTemplateViewFactory == null) {
            sparkTemplateViewFactory = fallbackContainer?.let { container2 ->
                TemplateViewFactory(container2) { parent, model ->
                    contentView.findViewById(R.id.ert)
                }
            }
        }
        val vm = viewHolderVM
        selectSubscribe(
            vm,
            ViewStateSelector,
            ViewEventSelector,
            SubscriptionConfigs.of(vm.usedInReusedScene),
            null
        ) { _, _ -> }
    }

    override fun onBind(data: Any?) {}

    override fun unBind() {}

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    override fun shouldBind(item: Any?): Boolean {
        return true
    }

    override fun onBindPayloads(holder: SlotHolder, payloads: List<Any?>) {}

    override fun onBeforeDestroy() {
        // Clearing the factory and then nulling it lets the next onViewCreated build a fresh one
        // under the flag.
        sparkTemplateViewFactory?.let {
            it.clear()
        }
        sparkTemplateViewFactory = null
        carousel?.let { container ->
            val templateView = container.templateView
            if (templateView != null) {
                // The template view is released, its removal point is recorded and it is detached
                // before the reference is cleared. This order lets the checker log the removal
                // before removeView runs.
                templateView.release(true)
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, templateView)
                container.removeView(templateView)
            }
            container.templateView = null
        }
    }

}
