/*
 * Drives a UI slot that shows the algorithm refresh view and offers itself as the refresh ability.
 * When the view is created, the slot hides itself and wires up the placeholder click. It then
 * subscribes to the non-personalized view model, observes aweme info and registers with the home
 * tab ability; if shouldRefreshAlgo allows, view model setup is posted 2 seconds later. The
 * non-personalized and home tab abilities come from lazy delegates when LazyInitConfig.mode is
 * negative, and otherwise from nullable fields filled on first use. A stop event clears the
 * service's state and hides the view.
 */
package com.ss.android.ugc.tiktok.pns.feedsafety.algorefresh

import X.Ability
import X.AbilityDiConfig
import X.AbilityLocator
import X.AbilityProvider
import X.AbilityScope
import X.AlgoRefreshStopEvent
import X.AlgoRefreshVMKeyFactory
import X.AlgoRefreshVMReadyTask
import X.AlgoRefreshVMStateFactory
import X.AssemSubscriptions
import X.AssemVMLazyFactory
import X.AssemVMStores
import X.AwemeInfoHelper
import X.AwemeInfoObserver
import X.DefaultVMScope
import X.DelayedInitRunnable
import X.FragmentFinder
import X.GestureConfig
import X.GestureTagHelper
import X.HideRefreshViewRunnable
import X.HomeTabCallback
import X.LazyInitConfig
import X.LiveCardRecycler
import X.NonPersonalizedStateObserver
import X.NonPersonalizedStateSelector
import X.NonPersonalizedVMKeyFactory
import X.NonPersonalizedVMStateFactory
import X.OnEvent
import X.ParentScopeAware
import X.PlaceholderClickListener
import X.RelationViewModelHolder
import X.ScopeOwner
import X.ScopeUtils
import X.SubscriptionConfigs
import X.ViewUtils
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tiktok.homepage.mainfragment.NonPersonalizedVM
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.INonPersonalizedAbility
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.IAlgoRefreshService
import com.ss.android.ugc.tiktok.pns.feedsafety.api.algorefresh.abilities.IAlgoRefreshAbility
import online.lihon.tiktok.R

/**
 * 算法刷新Assem
 */
class AlgoRefreshAssem : UISlotAssem(), IAlgoRefreshAbility, AbilityProvider, ParentScopeAware {
    var cachedAlgoRefreshService: IAlgoRefreshService? = null
    var cachedNonPersonalizedAbility: INonPersonalizedAbility? = null
    var cachedHomeTabAbility: HomeTabAbility? = null
    /**
     * Set in onViewCreated from the inflated layout; stays null if the id is not found.
     */
    var placeholderView: View? = null
    var titleView: TuxTextView? = null
    /**
     * Copy of the compliance flag taken in onViewCreated, with null read as false, and forced to
     * false when setup is scheduled.
     */
    var complianceFlag = false

    /**
     * Result of homeTabAbilityByDI; volatile so the unlocked first read sees a value written under
     * the lock by another thread.
     */
    @Volatile
    var homeTabAbilityByDIValue: HomeTabAbility? = null
    /**
     * Owner and the MainActivityScope found from it, kept so a later DI lookup skips the search
     * once a scope is found.
     */
    var scopeOwner: ScopeOwner? = null
    var abilityScope: AbilityScope? = null

    // A negative mode uses the lazy delegates; otherwise lookups are cached in the fields above
    val lazyMode = LazyInitConfig.mode
    val algoRefreshServiceLazy: Lazy<IAlgoRefreshService?>? =
        if (lazyMode < 0) lazy { pluggableSpi(IAlgoRefreshService::class.java) } else null
    /**
     * View models are built on first access through the delegate; initVm relies on reading
     * algoRefreshVM to trigger that.
     */
    val algoRefreshVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.ownerOf(this, AlgoRefreshVM::class),
        DefaultVMScope.INSTANCE,
        AssemVMStores.DEFAULT,
        AlgoRefreshVMKeyFactory(AlgoRefreshVM::class),
        AlgoRefreshVMStateFactory.INSTANCE,
        null,
        true
    )
    val nonPersonalizedVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.ownerOf(this, NonPersonalizedVM::class),
        DefaultVMScope.INSTANCE,
        AssemVMStores.DEFAULT,
        NonPersonalizedVMKeyFactory(NonPersonalizedVM::class),
        NonPersonalizedVMStateFactory.INSTANCE,
        null,
        true
    )
    /**
     * Non-null only when lazyMode is negative, which is the same test that guards each !! on these
     * delegates below.
     */
    val nonPersonalizedAbilityLazy: Lazy<INonPersonalizedAbility?>? =
        if (lazyMode < 0) lazy {
            AbilityLocator.find(AbilityLocator.hostOf(this), INonPersonalizedAbility::class.java, null)
        } else null
    /**
     * Chooses the DI route or the locator route once, at first use; the result is then fixed for
     * this instance.
     */
    val homeTabAbilityLazy: Lazy<HomeTabAbility?>? =
        if (lazyMode < 0) lazy {
            if (AbilityDiConfig.isEnabled()) {
                homeTabAbilityByDI
            } else {
                AbilityLocator.find(AbilityLocator.hostOf(this), HomeTabAbility::class.java, null)
            }
        } else null
    /**
     * A single instance, so removeCallbacks in hideView matches any pending post of this same
     * object.
     */
    val hideRunnable = HideRefreshViewRunnable(this)

    /**
     * INVISIBLE and GONE both count as not visible.
     */
    override fun isRefreshViewVisible(): Boolean = containerView().visibility == View.VISIBLE

    /**
     * Reading the delegate forces the view model to be created; an exception here is what
     * retryInitWithDelay catches.
     */
    fun initVm() {
        algoRefreshVM
    }

    // Resolved through the main activity scope, double-checked under the instance lock
    val homeTabAbilityByDI: HomeTabAbility?
        get() {
            // Fast path without locking; a cached null falls through to the lock and retries the
            // lookup on each call.
            var ability = homeTabAbilityByDIValue
            if (ability == null) {
                synchronized(this) {
                    ability = homeTabAbilityByDIValue
                    if (ability == null) {
                        // A scope already found is reused; otherwise the owner is resolved and
                        // cached, and MainActivityScope is searched from it.
                        var scope = abilityScope
                        val resolved: HomeTabAbility?
                        if (scope == null) {
                            var owner = scopeOwner
                            if (owner == null) {
                                owner = ScopeUtils.ownerOf(this)
                                scopeOwner = owner
                            }
                            scope = ScopeUtils.findScope(owner, arrayOf<Class<*>>(MainActivityScope::class.java))
                            abilityScope = scope
                            // No scope yields null, and since abilityScope stays null, the search
                            // runs again next time.
                            resolved = if (scope == null) {
                                null
                            } else {
                                scope.getAbility(HomeTabAbility::class.java) as HomeTabAbility?
                            }
                        } else {
                            resolved = scope.getAbility(HomeTabAbility::class.java) as HomeTabAbility?
                        }
                        homeTabAbilityByDIValue = resolved
                        return resolved
                    }
                }
            }
            return ability
        }

    /**
     * Acts only when visible: it cancels any pending hideRunnable, then sets GONE. An already
     * hidden view is left alone, pending posts included.
     */
    fun hideView() {
        if (containerView().visibility == View.VISIBLE) {
            HandlerHook.viewRemoveCallbacks(containerView(), hideRunnable)
            ViewUtils.setVisibility(View.GONE, containerView())
            return
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registration here is paired with unregister in onDestroy.
        LiveCardRecycler.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveCardRecycler.unregister(this)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Binding happens after the superclass has handled the new parent.
        AbilityLocator.bindParent(this)
    }

    /**
     * Returns false while the compliance flag is true; otherwise true unless a non-personalized
     * ability is found and reports non-personalized mode. For example, flag false and ability null
     * gives true.
     */
    fun shouldRefreshAlgo(): Boolean {
        if (ComplianceServiceProvider.instance().complianceFlagState().value == true) return false
        val ability: INonPersonalizedAbility?
        if (lazyMode < 0) {
            ability = nonPersonalizedAbilityLazy!!.value
        } else {
            var cached = cachedNonPersonalizedAbility
            if (cached == null) {
                cached = AbilityLocator.find(AbilityLocator.hostOf(this), INonPersonalizedAbility::class.java, null)
                cachedNonPersonalizedAbility = cached
            }
            ability = cached
        }
        return !(ability != null && ability.isNonPersonalized())
    }

    @OnEvent
    fun onAlgoRefreshStop(event: AlgoRefreshStopEvent) {
        // Only a stop=true event acts. The service is looked up fresh here, and a missing service
        // still lets the view hide.
        if (event.stop) {
            pluggableSpi(IAlgoRefreshService::class.java)?.clearAlgoRefreshState()
            hideView()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The slot starts GONE whatever its earlier state.
        ViewUtils.setVisibility(View.GONE, containerView())
        placeholderView = containerView().findViewById(R.id.azh)
        titleView = containerView().findViewById(R.id.azj)
        GestureTagHelper.setGestureTag(
            containerView(),
            RelationViewModelHolder.viewModelLazy.value as GestureConfig
        )

        // The click listener is attached only if the layout has the placeholder id.
        val placeholder = placeholderView
        if (placeholder != null) {
            ViewUtils.setOnClickListener(PlaceholderClickListener(this, placeholder), placeholder)
        }

        AssemSubscriptions.subscribe(
            this,
            nonPersonalizedVM,
            NonPersonalizedStateSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            NonPersonalizedStateObserver(this),
            4
        )

        AwemeInfoHelper.awemeInfoData(FragmentFinder.find(this)).observe(AwemeInfoObserver(this))

        // One callback object serves as both tab and page listener; with no home tab ability,
        // neither is registered.
        val abilityCallback = HomeTabCallback(this)
        homeTabAbility()?.addTabListener(abilityCallback)
        homeTabAbility()?.addPageListener(abilityCallback)

        // A null flag value is read as false.
        complianceFlag =
            (ComplianceServiceProvider.instance().complianceFlagState().value as Boolean?) ?: false

        // When refresh is allowed, the flag copy is cleared and setup is posted 2000 ms later on
        // the container view.
        if (shouldRefreshAlgo()) {
            complianceFlag = false
            HandlerHook.viewPostDelay(containerView(), DelayedInitRunnable(this), 2000L)
        }
    }

    /**
     * If initVm throws an Exception, attempt n below 5 reposts attempt n+1 after 500 ms, so a
     * chain from 0 makes at most six tries over about 2.5 s. An Error is not caught, and
     * AlgoRefreshVMReadyTask runs only after a successful initVm.
     */
    fun retryInitWithDelay(attempt: Int) {
        try {
            initVm()
        } catch (t: Exception) {
            if (attempt < 5) {
                HandlerHook.viewPostDelay(containerView(), { retryInitWithDelay(attempt + 1) }, 500L)
            }
            return
        }

        AlgoRefreshVMReadyTask(this).run()
    }

    override fun checkParentScope() {
        ScopeUtils.checkParentScope(this, arrayOf<Class<*>>(MainActivityScope::class.java))
    }

    /**
     * Like checkParentScope, this names MainActivityScope as the only parent scope; the list is
     * rebuilt on each call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(MainActivityScope::class.java)
        return list
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Same lookup as homeTabAbilityLazy, but in eager mode the result is cached in
     * cachedHomeTabAbility. A null result is not kept, so later calls repeat the lookup.
     */
    fun homeTabAbility(): HomeTabAbility? {
        if (lazyMode < 0) {
            return homeTabAbilityLazy!!.value
        }
        var ability = cachedHomeTabAbility
        if (ability == null) {
            ability = if (AbilityDiConfig.isEnabled()) {
                homeTabAbilityByDI
            } else {
                AbilityLocator.find(AbilityLocator.hostOf(this), HomeTabAbility::class.java, null)
            }
            cachedHomeTabAbility = ability
        }
        return ability
    }

    /**
     * The matching key returns this assem as the ability; any other key yields null.
     */
    override fun provideAbility(key: String): Ability? {
        // The requested key is matched by its hash code only
        if (key.hashCode() != -1579162851) {
            return null
        }
        return this
    }

    override fun layoutId(): Int = R.layout.cfx
}
