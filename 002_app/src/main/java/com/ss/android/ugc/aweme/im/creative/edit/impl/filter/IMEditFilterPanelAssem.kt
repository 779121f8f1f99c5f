/*
 * Hosts the filter panel slot and ties its visibility to the panel view model. When its view is
 * created, it adds itself to the feature graph's layer registry under the filter type. The filter
 * entry's click then calls show(), which sets panel visibility in the view model, and the panelVis
 * subscription shows or hides the slot. The view model is built by a factory that takes its six
 * dependencies from the feature graph, which is found through the enclosing IMEditPageScope
 * ability. The data-store lazies all come from one IMEditFilterDataStore built from vm, and
 * onViewCreated's subscriptions go into one DisposableBag.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.filter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.creative.edit.impl.di.IMEditFeatureGraph
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope
import common.AbilityScope
import common.AssemActivityProducer
import app.ui.AssemArgsProvider
import common.AssemFragmentProducer
import common.AssemOwnerProducer
import app.ui.AssemVMFactory
import common.AssemVMHelper
import common.CheckScopeUtils
import common.DisposableBag
import common.FeatureGraphConfig
import common.FilterBridgeStore
import common.FilterPanelState
import common.FilterPanelVMDefaults
import common.FilterParams
import common.IMEditFeatureGraphAbility
import common.IMEditFilterDataStore
import common.LayerType
import app.ui.ObservableWrapper
import common.PanelLayer
import common.ScopeContext
import app.ui.ScopeProvider
import common.subscribeState
import online.lihon.tiktok.R

class IMEditFilterPanelAssem : UISlotAssem(), PanelLayer, ScopeProvider {
    @JvmField
    var featureGraphCache: IMEditFeatureGraph? = null

    @Volatile
    @JvmField
    var featureGraphAbility: IMEditFeatureGraphAbility? = null

    @JvmField
    var vmFactory: AssemVMFactory? = null

    @JvmField
    var scopeContext: ScopeContext? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    @JvmField
    val featureGraphMode: Int = FeatureGraphConfig.MODE

    // A negative mode resolves the feature graph through a lazy instead of the cached ability.
    @JvmField
    val featureGraphLazy: Lazy<IMEditFeatureGraph>? =
        if (featureGraphMode < 0) lazy { findFeatureGraphAbility()!!.provideFeatureGraph() } else null

    @JvmField
    val vmLazy: AssemVMLazy<IMEditFilterPanelVM>

    init {
        val vmClass = IMEditFilterPanelVM::class
        val storeProducer = AssemVMHelper.viewModelStoreProducer(this, vmClass)
        val lazy = AssemVMLazy<IMEditFilterPanelVM>(
            storeProducer,
            { vmClass.java.name },
            AssemArgsProvider(),
            AssemVMHelper.ownerProducer(this),
            AssemVMHelper.hostProducer(this),
            { this@IMEditFilterPanelAssem },
            FilterPanelVMDefaults.INSTANCE,
            AssemOwnerProducer(this),
            AssemFragmentProducer(this),
            AssemActivityProducer(this)
        )
        AssemVMHelper.bindVMLazy(this, storeProducer, lazy)
        vmLazy = lazy
    }

    /**
     * Reading this first creates the data store, which in turn reads vm, so the view model is
     * created before any panel parameters exist.
     */
    @JvmField
    val filterPanelViewLazy: Lazy<FilterParams> = lazy {
        dataStore.value.filterPanel
    }

    /**
     * Built from vm, so the first access here forces vmLazy and the factory in
     * getDefaultViewModelProviderFactory.
     */
    @JvmField
    val dataStore: Lazy<IMEditFilterDataStore> = lazy { IMEditFilterDataStore(vm) }

    /**
     * Comes from the same data-store instance as rvStore and filterPanelViewLazy.
     */
    @JvmField
    val bridgeStore: Lazy<FilterBridgeStore> = lazy { dataStore.value.bridgeStore }

    @JvmField
    val rvStore = lazy { dataStore.value.rvStore }

    /**
     * Holds the subscriptions added in onViewCreated.
     */
    @JvmField
    val disposables = DisposableBag()

    override fun checkParentScope() {
        CheckScopeUtils.assertParentImpl(this, IMEditPageScope::class.java)
    }

    /**
     * Cached with the same double-checked locking as featureGraph. The creator lambda reads
     * featureGraph only when a view model is actually created, not when the factory is built.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = vmFactory
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = vmFactory
            if (current != null) {
                return current
            }
            val creators = arrayOf<Any>(IMEditFilterPanelVM::class.java, {
                // Each argument is a Lazy taken from the graph, so none of the view model's
                // dependencies is resolved until the view model uses it.
                IMEditFilterPanelVM(
                    featureGraph.filterEditor,
                    featureGraph.sessionConfig,
                    featureGraph.filterIntensity,
                    featureGraph.filterActionHandler,
                    featureGraph.effectSource,
                    featureGraph.uiModeController
                )
            })
            val factory = AssemVMFactory(creators, defaultFactory)
            vmFactory = factory
            return factory
        }
    }

    override fun getParentScopes(): MutableList<Class<out Any>> {
        return arrayListOf(IMEditPageScope::class.java)
    }

    fun findFeatureGraphAbility(): IMEditFeatureGraphAbility? {
        var scope = abilityScope
        if (scope == null) {
            var context = scopeContext
            if (context == null) {
                context = CheckScopeUtils.getScopeContext(this)
                scopeContext = context
            }
            scope = CheckScopeUtils.findScope(context, IMEditPageScope::class.java)
            abilityScope = scope
            if (scope == null) {
                return null
            }
        }
        val ability = scope.getAbility(IMEditFeatureGraphAbility::class.java) as IMEditFeatureGraphAbility?
        CheckScopeUtils.checkAbility(ability, IMEditFeatureGraphAbility::class.java)
        return ability
    }

    /**
     * A negative mode goes through featureGraphLazy. Otherwise the ability is looked up under
     * double-checked locking and the graph is cached after the first call.
     */
    val featureGraph: IMEditFeatureGraph
        get() {
            if (featureGraphMode < 0) {
                return featureGraphLazy!!.value
            }
            var graph = featureGraphCache
            if (graph == null) {
                var ability = featureGraphAbility
                if (ability == null) {
                    synchronized(this) {
                        ability = featureGraphAbility
                        if (ability == null) {
                            ability = findFeatureGraphAbility()
                            featureGraphAbility = ability
                        }
                    }
                }
                graph = ability!!.provideFeatureGraph()
                featureGraphCache = graph
            }
            return graph
        }

    val panelStore: FilterParams
        get() = filterPanelViewLazy.value

    val vm: IMEditFilterPanelVM
        get() = vmLazy.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        disposables.add(bridgeStore.value.eventFlow().subscribe { })

        // panelVis true makes the slot visible and false hides it, so show() and setPanelVisible
        // control visibility only through state.
        subscribeState(
                vm,
                FilterPanelState::panelVis
        ) {
            if (it) {
                setVisible(true)
            } else {
                setVisible(false)
            }
        }

        val filterAppliedEvents = panelStore.filterAppliedEvents()
        // filterAppliedEvents can be null, and then nothing is subscribed for it.
        if (filterAppliedEvents != null) {
            disposables.add(filterAppliedEvents.subscribe { })
        }

        disposables.add(panelStore.selectionSource().subscribe { })

        disposables.add(ObservableWrapper(panelStore.visibilitySubject).subscribe { })

        disposables.add(ObservableWrapper(dataStore.value.categories).subscribe { })

        subscribeState(vm, FilterPanelState::selectedFilter) { }

        subscribeState(vm, FilterPanelState::selectionState) { }

        subscribeState(vm, FilterPanelState::filterPanelDataState) { }

        // Adds this panel under LayerType.FILTER and creates the list on first registration. The
        // lock matches the one the filter entry holds while iterating. Nothing checks for an
        // existing entry, so a second onViewCreated would add this panel twice.
        val registry = featureGraph.layerRegistry.value
        synchronized(registry) {
            val type = LayerType.FILTER
            val layers = registry.layers
            layers[type] = layers[type] ?: ArrayList()
            registry.layers[type]?.add(this)
        }
    }

    /**
     * Called from the filter entry's click, through the layer registry.
     */
    override fun show() {
        vm.setPanelVisible(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.ck3
    }
}
