/*
 * Shows or hides the try-on entrance over the product carousel. The PdpAbility of the fragment
 * scope is resolved lazily with double-checked locking. updateProductPicIndex writes the shown
 * picture's 1-based number into that ability's event params. When try-on is enabled, it checks the
 * widget keys of the current element, choosing the full-screen or half-screen set, to decide
 * whether the entrance is visible. onViewCreated must run first: it finds the entrance view and
 * subscribes to the elements, position and full-screen state of the shared carousel view model.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemBindable
import app.ui.CellKind
import app.ui.KeyProvider
import app.ui.PdpAbility
import app.ui.PdpCarouselItemVO
import app.ui.PdpCarouselState
import app.ui.ProductTryOnView
import app.ui.ReusedSubscriptions
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SlotViewHolder
import app.ui.StateSubscriber
import app.ui.SubscriptionConfig
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewModelStores

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope

import online.lihon.tiktok.R

class PdpCarouselTryOnEntranceAssem :
    ReusedUISlotAssem<PdpCarouselTryOnEntranceAssem>(), AssemBindable, ScopeProvider {

    /**
     * Null until onViewCreated finds it; while null, updateProductPicIndex neither shows nor hides
     * anything.
     */
    private var productTryOnView: ProductTryOnView? = null

    /**
     * Volatile so that the unlocked first read in pdpVMAbility sees the value published under the
     * lock.
     */
    @Volatile
    private var mCarouselAbility: PdpAbility? = null
    val viewHolderVM: PdpCarouselViewModel by PdpCarouselViewModel::class.let { viewModelClass ->
        ViewModelLazyFactory.create(
            this,
            KeyProvider.defaultKey(this, viewModelClass),
            ViewModelScope.DEFAULT,
            ViewModelStores.DEFAULT,
            { viewModelClass.java.name },
            null,
            { it }
        )
    }
    private var mCarouselVMFactory: ViewModelFactoryCache? = null
    private var abilityHost: AbilityHost? = null
    private var parentScope: AbilityScope? = null
    /**
     * Caches host and scope; a null scope is not cached, so lookup repeats.
     */
    fun getParentScope(): AbilityScope? {
        var scope = parentScope
        if (scope == null) {
            val host = abilityHost ?: ScopeChecker.getAbilityHost(this).also { abilityHost = it }
            scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            parentScope = scope
        }
        return scope
    }

    /**
     * Double-checked lookup; a stored null still fails the fast path and triggers another search.
     */
    val pdpVMAbility: PdpAbility?
        get() {
            mCarouselAbility?.let { return it }
            synchronized(this) {
                mCarouselAbility?.let { return it }
                val ability = getParentScope()?.let { scope ->
                    (scope.getAbility(PdpAbility::class.java) as PdpAbility?).also {
                        ScopeChecker.checkAbility(it, PdpAbility::class.java)
                    }
                }
                mCarouselAbility = ability
                return ability
            }
        }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java))
    }

    override fun getParentScopes(): List<Any> {
        return mutableListOf(
            PdpFragmentScope::class.java,
            PdpCarouselScope::class.java
        )
    }

    /**
     * Builds PdpCarouselViewModel with no starter ability, unlike the carousel card's factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var result = mCarouselVMFactory
        if (result == null) {
            synchronized(this) {
                result = mCarouselVMFactory
                if (result == null) {
                    result = ViewModelFactoryCache(
                        arrayOf(PdpCarouselViewModel::class.java, {
                            PdpCarouselViewModel()
                        }),
                        defaultFactory
                    )
                    mCarouselVMFactory = result
                }
            }
        }
        return result!!
    }
    override fun onBind(item: Any?) {}

    private var tryOnEnabled = false

    override fun unBind() {}
    private var selectedIndex :Int? =null

    // Shows the try-on entrance only when the element at the index carries the legacy AI try-on widget.
    fun updateProductPicIndex(data:PdpCarouselItemVO,index: Int){
        // Example: index 0 records picIndex 1. This happens before the tryOnEnabled check, and it
        // throws if no PdpAbility is found.
        val productIndex = index+1
        pdpVMAbility!!.getEventParams().picIndex = productIndex
        if (!tryOnEnabled) {
            return
        }
        // An out-of-range index gives a null element, hence null keys, and the entrance is hidden.
        val element = data.carouselElements.getOrNull(index)
        val widgetKeys = if (data.isInFullScreen) {
            element?.carouselWidgetKeys?.pdpCarouselWidgetKeys
        } else {
            element?.carouselWidgetKeys?.halfPdpCarouselHeaderKeys
        }
        if (!widgetKeys.isNullOrEmpty()) {
            // The first key whose widget has the legacy try-on type shows the view and returns;
            // later keys are not checked.
            for (key in widgetKeys) {
                if (data.carouselWidgetDataMap?.get(key)?.widgetType == CellKind.LEGACY_AI_TRY_ON.value) {
                    productTryOnView?.let {
                        it.setProductPicIndex(productIndex)
                        ProductTryOnView.showView(it)
                    }
                    return
                }
            }
        }
        // Reached when there are no keys or none match.
        productTryOnView?.hideView()
    }

    override fun canHandle(item: Any?) = true

    override fun onItemChanged(value: Any?) {
    }

    override fun onSlotReset() {}

    override fun onPayloads(holder: SlotViewHolder, payloads: MutableList<Any>) {}

    override fun getLayoutId(): Int {
        return R.layout.au2
    }

    override fun onViewCreated(view: View) {
        productTryOnView = contentView.findViewById(R.id.ui7)
        val model = viewHolderVM
        // Watches elements and position together, with a config chosen by whether the model is
        // used in a reused scene.
        selectSubscribe(
            model,
            PdpCarouselState::carouselElements,
            PdpCarouselState::currentCarouselPosition,
            ReusedSubscriptions.configFor(model.usedInReusedScene),
            null,
            { _, _ -> }
        )
        // Sticky and uniqueOnly: the current value is delivered first and equal repeats are
        // skipped.
        val fullScreenConfig = SubscriptionConfig<Any?>()
        fullScreenConfig.sticky = true
        fullScreenConfig.uniqueOnly(true)
        StateSubscriber.subscribe(this, viewHolderVM, PdpCarouselState::isInFullScreen, fullScreenConfig, { }, 4)
        val positionConfig = SubscriptionConfig<Any?>()
        positionConfig.sticky = true
        positionConfig.uniqueOnly(true)
        StateSubscriber.subscribe(this, viewHolderVM, PdpCarouselState::currentCarouselPosition, positionConfig, { }, 4)
    }


}
