/*
 * Drives the product carousel card in the detail-page body list and acts as the ability scope that
 * its child assems bind into. Page-level abilities (CarouselRefresher and HeaderAbility) are
 * looked up lazily in the enclosing PdpFragmentScope under double-checked locking. They feed a
 * PlaybackAbility carousel state that is published into the PdpCarouselScope on bindToScope. Five
 * child ability types are stored in fields and handed back by class through getAbility. The card
 * also supplies a view-model factory that passes the CarouselRefresher into PdpCarouselViewModel,
 * and it watches the fragment's view lifecycle to pause playback and later release all players.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityScope
import app.ui.AssemFragmentUtils
import app.ui.CarouselAbility
import app.ui.CarouselPreloadAbility
import app.ui.CarouselRefresher
import app.ui.CarouselScopeAbility
import app.ui.CarouselStateExperiment
import app.ui.HeaderAbility
import app.ui.ImageRatioAdjuster
import app.ui.KeyProvider
import app.ui.PdpCarouselItemVO
import app.ui.PdpCarouselState
import app.ui.PlaybackAbility
import app.ui.ReusedAssemHelper
import app.ui.ScopeBindingAware
import app.ui.ScopeChecker
import app.ui.StateSubscriber
import app.ui.SubscriptionConfig
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewModelStores

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module.PdpBodyListCardReusedAssem

import java.util.ArrayList

import online.lihon.tiktok.R

class PdpCarouselReusedAssem : PdpBodyListCardReusedAssem(), LifecycleEventObserver, ScopeBindingAware, AbilityScope {

    // A negative value makes the carousel state come from a lazy holder instead of the cached field.
    val featureFlag = CarouselStateExperiment.VALUE
    /**
     * Created lazily through ViewModelLazyFactory, keyed by KeyProvider.defaultKey for this assem
     * and the view-model class.
     */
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
    /**
     * Built only for a negative flag and null otherwise, so only the negative branch of
     * getCarouselState may read it; a missing or non-String source_page_type becomes "unknown".
     */
    private val lazyCarouselState = if(featureFlag >= 0) null else lazy {
        PlaybackAbility(
            pdpBodyAbility!!.getPageContext(),
            configurationAbility!!.getEnterParam()?.trackParams?.get("source_page_type") as? String ?: "unknown",
            configurationAbility!!.isFullScreen()
        )
    }
    /**
     * Cached state for the non-negative flag path, created by the first getCarouselState call.
     */
    private var carouselState :PlaybackAbility? = null
    /**
     * Volatile so that the unlocked first read in pdpBodyAbility sees a value written inside the
     * synchronized block.
     */
    @Volatile
    private var pageAbility: HeaderAbility? = null
    private var abilityHost: AbilityHost? = null
    /**
     * Volatile for the same unlocked first read in configurationAbility.
     */
    @Volatile
    private var starterAbility: CarouselRefresher? = null
    private var parentScope: AbilityScope? = null
    /**
     * Caches the host and the found scope; if findScope yields null, nothing is cached and the
     * next call searches again.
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
     * Double-checked lookup; a null result is stored but still fails the fast path, so a later
     * call retries the scope search.
     */
    val configurationAbility: CarouselRefresher?
        get() {
            starterAbility?.let { return it }
            synchronized(this) {
                starterAbility?.let { return it }
                val ability = getParentScope()?.let { scope ->
                    (scope.getAbility(CarouselRefresher::class.java) as CarouselRefresher?).also {
                        ScopeChecker.checkAbility(it, CarouselRefresher::class.java)
                    }
                }
                starterAbility = ability
                return ability
            }
        }

    /**
     * Same double-checked lookup as configurationAbility, for the HeaderAbility of the fragment
     * scope.
     */
    val pdpBodyAbility: HeaderAbility?
        get() {
            pageAbility?.let { return it }
            synchronized(this) {
                pageAbility?.let { return it }
                val ability = getParentScope()?.let { scope ->
                    (scope.getAbility(HeaderAbility::class.java) as HeaderAbility?).also {
                        ScopeChecker.checkAbility(it, HeaderAbility::class.java)
                    }
                }
                pageAbility = ability
                return ability
            }
        }

    /**
     * Example: flag -1 returns the lazy holder's value, while flag 0 builds and caches into
     * carouselState. Either path throws if the parent scope lacks HeaderAbility or
     * CarouselRefresher, because of the !! operators.
     */
    fun getCarouselState(): PlaybackAbility{
        if(featureFlag < 0){
            return lazyCarouselState!!.value
        }

        var v = carouselState
        if(v ==null){
            v = PlaybackAbility(
                pdpBodyAbility!!.getPageContext(),
                configurationAbility!!.getEnterParam()?.trackParams?.get("source_page_type") as? String ?: "unknown",
                configurationAbility!!.isFullScreen()
            )
            carouselState = v
        }
        return v
    }

    /**
     * requireScope locates the PdpCarouselScope on the host, and the carousel state is registered
     * there as its PlaybackAbility.
     */
    override fun bindToScope(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
            .bindAbility(getCarouselState(), PlaybackAbility::class.java)
    }

    /**
     * Unbinding finds the same instance because getCarouselState returns the cached state.
     */
    override fun unbindFromScope(host: AbilityHost){
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
            .unbindAbility(getCarouselState(), PlaybackAbility::class.java)
    }

    private var carouselScopeAbility: CarouselScopeAbility? = null

    private var preloadAbility: CarouselPreloadAbility? = null

    private var listAbility: CarouselAbility? = null

    private var imageRatioAdjuster: ImageRatioAdjuster? = null

    private var carouselAbility: PlaybackAbility? = null

    /**
     * Matches the exact class key, so a value bound under a subtype's class is not stored, and it
     * is always forwarded to AbilityBinder. A PlaybackAbility bound here lands in carouselAbility,
     * separate from carouselState.
     */
    override fun bindAbility(value: Any, type: Class<*>) {
        if(type == ImageRatioAdjuster::class. java)imageRatioAdjuster = value as ImageRatioAdjuster
        if(type == CarouselScopeAbility::class. java)carouselScopeAbility= value as CarouselScopeAbility
        if(type == CarouselPreloadAbility::class. java)preloadAbility= value as CarouselPreloadAbility
        if(type == CarouselAbility::class. java)listAbility= value as CarouselAbility
        if(type == PlaybackAbility::class. java)carouselAbility= value as PlaybackAbility
        AbilityBinder.bindAbility(this, value, type)
    }

    override fun unbindAbility(value: Any, type: Class<*>){
        if(type == ImageRatioAdjuster::class. java)imageRatioAdjuster =null
        if(type == CarouselScopeAbility::class. java)carouselScopeAbility= null
        if(type == CarouselPreloadAbility::class. java)preloadAbility= null
        if(type == CarouselAbility::class. java)listAbility= null
        if(type == PlaybackAbility::class. java)carouselAbility= null
        AbilityBinder.unbindAbility(this, value, type)
    }


    /**
     * Checks that this assem sits under both the fragment scope and the carousel scope.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java))
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {

    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {

    }

    /**
     * Declares this assem as the provider of PdpCarouselScope.
     */
    override fun getScopes(): List<Any> {
        return mutableListOf(PdpCarouselScope::class. java)
    }

    /**
     * Copies the base list first, then adds both scope classes to it.
     */
    override fun getParentScopes(): List<Any> {
        return ArrayList<Any>(super.getParentScopes()).apply {
            add(PdpFragmentScope::class. java)
            add(PdpCarouselScope::class. java)
        }
    }

    /**
     * Returns null for any type not listed, and for listed types that have not been bound yet or
     * were unbound.
     */
    override fun getAbility(type: Class<*>): Any? {
        if(type == ImageRatioAdjuster::class. java) return imageRatioAdjuster
        if(type == CarouselScopeAbility::class. java) return carouselScopeAbility
        if(type == CarouselPreloadAbility::class. java) return preloadAbility
        if(type == CarouselAbility::class. java) return listAbility
        if(type == PlaybackAbility::class. java) return carouselAbility
        return null
    }

    /**
     * Double-checked creation of the cached factory. PdpCarouselViewModel is built with
     * configurationAbility as its starter ability, and other classes fall through to the default
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var result = mViewModelFactory
        if (result == null) {
            synchronized(this) {
                result = mViewModelFactory
                if (result == null) {
                    result = ViewModelFactoryCache(
                        arrayOf(PdpCarouselViewModel::class.java, {
                            PdpCarouselViewModel(
                                starterAbility = configurationAbility
                            )
                        }),
                        defaultFactory
                    )
                    mViewModelFactory = result
                }
            }
        }
        return result!!
    }


    private var mViewModelFactory: ViewModelFactoryCache? = null


    override fun getLayoutId(): Int {
        return R.layout.au0
    }

    // Stops and releases every player kept by the carousel state.
    override fun onBeforeDestroy() {
        // If the state was never built, this call builds it first.
        val state = getCarouselState()
        state.players.values.forEach {
            it.pause()
            it.stop()
            it.release()
        }
        // Clearing after release stops released players from staying in the map.
        state.players.clear()
    }

    override fun onViewCreated(view: View) {
        val f = viewHolderVM
        val config = SubscriptionConfig<Any?>()
        // Sticky with uniqueOnly set, so the subscription receives the current value and skips
        // repeated equal values.
        config.sticky = true
        config.uniqueOnly(true)
        StateSubscriber.subscribe(this, viewHolderVM, PdpCarouselState::carouselElements, config, { }, 4)
        // Does nothing when there is no fragment or view lifecycle owner.
        AssemFragmentUtils.getFragment(this)?.viewLifecycleOwner?.lifecycle?.addObserver(this)
        ReusedAssemHelper.observeItem(this, null, { _, _ ->
        })
    }

    /**
     * A non-PdpCarouselItemVO item throws ClassCastException. With firstScreenLazyLoad set, the
     * three children are not activated here.
     */
    override fun onItemBound(item: Any?) {
        val vo: PdpCarouselItemVO = item as PdpCarouselItemVO
        if(!vo.firstScreenLazyLoad){
            ReusedAssemHelper.activateChild(this, PdpCarouselBaseStaticWidgetAssem::class, true, null)
            ReusedAssemHelper.activateChild(this, PdpCarouselInnerIndicatorAssem::class, true, null)
            ReusedAssemHelper.activateChild(this, PdpCarouselPromotionBannerAssem::class, true, null)
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Both ON_PAUSE and ON_STOP pause the carousel state.
            Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_PAUSE-> getCarouselState().pause()
            // Removing the observer on destroy stops the lifecycle from holding onto this assem.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {
            }
        }
    }

}
