/*
 * Shows a rounded, tappable panel whose visibility follows the view model's show-answer-now state,
 * and which asks the view model to show the answer when tapped. The view model comes lazily from
 * AssemVMFactory and is built by a factory cache that knows how to construct it, wrapping the base
 * factory. The context ability is found in the assem's scope, either through a lazy delegate or a
 * cached field, as legacyFlag selects. onViewCreated wires the click, background, state
 * subscription and attach observer.
 */
package com.ss.android.ugc.aweme.tako.ui

import shared.AbilityHost
import shared.AbilityInjectionConfig
import shared.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.BackgroundBuilder
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import shared.IdentityFunction
import app.ui.LifecycleBinder
import app.ui.NoopComponentMarker
import app.ui.ScopeChecker
import shared.ScopeHolder
import app.ui.ScopeProvider
import app.ui.ShowAnswerNowProperty
import app.ui.SubscribeHelper
import shared.ViewAttachUtils
import app.ui.ViewListenerUtils
import app.ui.ViewModelFactoryCache

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.vm.TakoMultiTurnThinkingViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import online.lihon.tiktok.R

class TakoMultiTurnThinkingAssem : UIContentAssem(), ScopeProvider {

    // A negative value resolves the context ability through a lazy delegate instead of the cached field.
    @JvmField
    val legacyFlag = AbilityInjectionConfig.lazyMode

    @JvmField
    val viewModelLazy: AssemVMLazy<TakoMultiTurnThinkingViewModel>
    /**
     * Non-null only when legacyFlag is negative, which getContextAbility's !! relies on.
     */
    @JvmField
    val contextAbilityLazy: Lazy<ITakoContextAbility?>?

    @JvmField
    var cachedContextAbility: ITakoContextAbility? = null
    @JvmField
    var cachedViewModelFactory: ViewModelFactoryCache? = null
    @JvmField
    var binder: AbilityHost? = null
    @JvmField
    var delegate: ScopeHolder? = null


    init {
        val kClass = TakoMultiTurnThinkingViewModel::class
        // Keyed by the view model's class name and resolved on the first getViewModel call.
        viewModelLazy = AssemVMFactory.createLazy(
            this,
            AssemVMFactory.storeOwnerProvider(this, kClass),
            NoopComponentMarker,
            DslBuilderHolder.defaultBuilder,
            { kClass.java.name },
            IdentityFunction,
            null,
            true
        )

        contextAbilityLazy = if (legacyFlag < 0) lazy {
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        } else null
    }

    fun getContextAbility(): ITakoContextAbility? {
        if (legacyFlag < 0) {
            return contextAbilityLazy!!.value
        }
        var cached = cachedContextAbility
        if (cached == null) {
            cached = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            cachedContextAbility = cached
        }
        return cached
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(TakoFragmentScope::class.java))
    }

    fun getViewModel(): TakoMultiTurnThinkingViewModel = viewModelLazy.value

    /**
     * The base factory is fetched on every call, but only the one from the first call that builds
     * the cache is kept.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val base = super.getDefaultViewModelProviderFactory()
        var cached = cachedViewModelFactory
        if (cached == null) {
            // Double-checked locking: re-reading inside the lock stops two threads from each
            // building and storing their own cache.
            synchronized(this) {
                cached = cachedViewModelFactory
                if (cached == null) {
                    // Pairs the view model class with a no-argument constructor lambda, alongside
                    // the base factory.
                    cached = ViewModelFactoryCache(
                        arrayOf(TakoMultiTurnThinkingViewModel::class.java, {
                            TakoMultiTurnThinkingViewModel()
                        } as Function0<Any>),
                        base
                    )
                    cachedViewModelFactory = cached
                }
            }
        }
        return cached!!
    }

    /**
     * Lists the same single scope that checkParentScope enforces.
     */
    override fun getParentScopes(): List<Class<out Any>> = arrayListOf(TakoFragmentScope::class.java)

    override fun Eq() {
        super.Eq()
        // The supplier calls getViewModel, so binding does not force creation of the view model up
        // front.
        LifecycleBinder.bind(this) { getViewModel() }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewListenerUtils.setOnClick(view) { onViewTap() }
        val bg = BackgroundBuilder()
        // Corner radius 12dp and outer radius 20dp, converted to pixels for the view's density.
        bg.cornerRadius = DpConverter.dpToPx(12)
        bg.colorAttr = R.attr.pc
        bg.outerRadius = DpConverter.dpToPx(20)
        view.setBackground(bg.build(view.getContext()))
        val vm = getViewModel()
        // showNow true hides the panel with GONE; false makes it visible again.
        SubscribeHelper.subscribe(this, vm, ShowAnswerNowProperty, null, { showNow: Boolean ->
            view.visibility = if (showNow) View.GONE else View.VISIBLE
        }, 6)
        // Passes getContextAbility as a supplier, so the lookup happens when the observer invokes
        // it.
        ViewAttachUtils.observe(view) { getContextAbility() }
    }

    private fun onViewTap() {
        getViewModel().showAnswerNow()
    }
}
