/*
 * Makes its view the entry point for the edit page's filter panels. A click on it calls show() on
 * every entry in the feature graph's layer registry under LayerType.FILTER. The feature graph is
 * found through the IMEditPageScope ability that encloses this assem and is then cached. When the
 * configured mode is negative, a lazy is used for that lookup instead. A view-model factory for
 * IMEditFilterToolVM is built once under a lock, and the init block wires the Assem view-model
 * lazy against the view-model store.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.filter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.view.UIContentAssem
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
import common.FeatureGraphConfig
import common.FilterToolVMDefaults
import common.IMEditFeatureGraphAbility
import common.LayerType
import common.ScopeContext
import app.ui.ScopeProvider
import common.ViewUtils

class IMEditFilterAssem : UIContentAssem(), ScopeProvider {
    @JvmField
    var featureGraphCache: IMEditFeatureGraph? = null

    /**
     * Volatile so the unlocked first read in featureGraph sees an ability stored by another
     * thread.
     */
    @Volatile
    @JvmField
    var featureGraphAbility: IMEditFeatureGraphAbility? = null

    @JvmField
    var vmFactory: AssemVMFactory? = null

    /**
     * Results of the lookup in findFeatureGraphAbility; abilityScope stays null when no page scope
     * is found, so a later call searches again.
     */
    @JvmField
    var scopeContext: ScopeContext? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    /**
     * Read once at construction; a negative value selects featureGraphLazy, any other value
     * selects the cached-ability path.
     */
    @JvmField
    val featureGraphMode: Int = FeatureGraphConfig.MODE

    // A negative mode resolves the feature graph through a lazy instead of the cached ability.
    @JvmField
    val featureGraphLazy: Lazy<IMEditFeatureGraph>? =
        if (featureGraphMode < 0) lazy { findFeatureGraphAbility()!!.provideFeatureGraph() } else null

    @JvmField
    val vmLazy: AssemVMLazy<IMEditFilterToolVM>

    /**
     * The lazy is keyed by the view model's class name, and bindVMLazy registers it against the
     * same store producer that the lazy was given.
     */
    init {
        val vmClass = IMEditFilterToolVM::class
        val storeProducer = AssemVMHelper.viewModelStoreProducer(this, vmClass)
        val lazy = AssemVMLazy<IMEditFilterToolVM>(
            storeProducer,
            { vmClass.java.name },
            AssemArgsProvider(),
            AssemVMHelper.ownerProducer(this),
            AssemVMHelper.hostProducer(this),
            { this@IMEditFilterAssem },
            FilterToolVMDefaults.INSTANCE,
            AssemOwnerProducer(this),
            AssemFragmentProducer(this),
            AssemActivityProducer(this)
        )
        AssemVMHelper.bindVMLazy(this, storeProducer, lazy)
        vmLazy = lazy
    }

    private val featureGraph: IMEditFeatureGraph
        get() {
            if (featureGraphMode < 0) {
                // The lazy runs findFeatureGraphAbility once, and its !! throws if no page-scope
                // ability was found.
                return featureGraphLazy!!.value
            }
            var graph = featureGraphCache
            if (graph == null) {
                var ability = featureGraphAbility
                if (ability == null) {
                    // Double-checked: the field is read again under the lock, so threads that race
                    // here reuse the first thread's lookup instead of each searching.
                    synchronized(this) {
                        ability = featureGraphAbility
                        if (ability == null) {
                            ability = findFeatureGraphAbility()
                            featureGraphAbility = ability
                        }
                    }
                }
                // provideFeatureGraph is called outside the lock, and !! throws when
                // findFeatureGraphAbility returned null.
                graph = ability!!.provideFeatureGraph()
                featureGraphCache = graph
            }
            return graph
        }

    override fun checkParentScope() {
        CheckScopeUtils.assertParentImpl(this, IMEditPageScope::class.java)
    }

    /**
     * The first call builds an AssemVMFactory that pairs IMEditFilterToolVM's class with a
     * no-argument creator and wraps the default factory. Later calls return that same instance,
     * using the same double-checked locking as featureGraph.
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
            val creators = arrayOf<Any>(IMEditFilterToolVM::class.java, { IMEditFilterToolVM() })
            val factory = AssemVMFactory(creators, defaultFactory)
            vmFactory = factory
            return factory
        }
    }

    override fun getParentScopes(): MutableList<Class<out Any>> {
        return arrayListOf(IMEditPageScope::class.java)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ViewUtils.setOnClickListener({
            val registry = featureGraph.layerRegistry.value
            // Locked on the registry, the same object each panel locks while adding itself in its
            // onViewCreated. If no FILTER list exists yet, the click does nothing.
            synchronized(registry) {
                registry.layers[LayerType.FILTER]?.forEach { it.show() }
            }
        }, view)
    }

    /**
     * Finds the scope context once, then the nearest IMEditPageScope, and caches both. Returns
     * null if there is no page scope. Otherwise it reads the feature-graph ability, passes it to
     * checkAbility and returns it.
     */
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
}
