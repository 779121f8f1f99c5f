/*
 * Installs a gesture controller on this assem's root view when the view is created. The feature
 * graph is found by walking from the assem's scope node to the ability host of the IMEditPageScope
 * parent. The node, host, graph and gesture feature are each cached in fields, so the walk happens
 * once. A negative injection mode takes the feature from a lazy delegate; otherwise onViewCreated
 * resolves and caches it step by step, and builds it on the graph if the graph has none.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.gesture

import android.view.View
import android.view.ViewGroup
import app.ui.AbilityHost
import app.ui.GestureFeature
import app.ui.IMEditFeatureGraph
import app.ui.InjectionMode
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope

class IMEditGestureAssem : UIContentAssem(), ScopeProvider {
    /**
     * Filled by onViewCreated on the first non-negative-mode resolution and reused after that.
     */
    @JvmField
    var cachedGestureFeature: GestureFeature? = null

    /**
     * Volatile because onViewCreated reads it outside the lock before rechecking it inside
     * synchronized(this).
     */
    @Volatile
    @JvmField
    var featureGraph: IMEditFeatureGraph? = null

    @JvmField
    var scopeNode: ScopeNode? = null

    @JvmField
    var abilityHost: AbilityHost? = null

    /**
     * Read once at construction, so one instance always takes the same path: the lazy delegate or
     * the explicit caches.
     */
    @JvmField
    val injectionMode: Int = InjectionMode.current

    // A negative injection mode resolves the gesture feature through a lazy delegate.
    @JvmField
    val gestureFeatureLazy: Lazy<GestureFeature>? =
        if (injectionMode < 0) lazy { resolveFeatureGraph()!!.gestureFeatureLazy.value } else null

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(IMEditPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(IMEditPageScope::class.java)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Any root that is not a ViewGroup fails here, before any graph or feature lookup.
        if (view !is ViewGroup) {
            throw IllegalArgumentException("wrong view type: $view")
        }
        val feature: GestureFeature
        if (injectionMode < 0) {
            feature = gestureFeatureLazy!!.value
        } else {
            feature = cachedGestureFeature ?: run {
                // Double-checked lookup so only one thread resolves the graph; if no graph is
                // found, the field stays null and the !! throws NullPointerException.
                val graph = (featureGraph ?: synchronized(this) {
                    featureGraph ?: resolveFeatureGraph().also { featureGraph = it }
                })!!
                // The graph's own injection mode decides here, and it can differ from this
                // assem's.
                val resolved = if (graph.injectionMode < 0) {
                    graph.gestureFeatureLazy.value
                } else {
                    graph.gestureFeature ?: run {
                        val module = graph.gestureModule()
                        // Dependencies are made ready before the controller is requested; creation
                        // itself waits for the lazy below.
                        module.dependencies.ensureReady()
                        val controller = lazy { module.createGestureController() }
                        // The feature is stored on the graph, so later lookups through that graph
                        // reuse this instance.
                        GestureFeature(controller).also { graph.gestureFeature = it }
                    }
                }
                resolved.also { cachedGestureFeature = it }
            }
        }
        // Reading value creates the controller on first access, then init gets the ViewGroup root.
        feature.gestureController.value.init(view)
    }

    /**
     * Returns null only when no ability host is found; the scope node stays cached, but a null
     * host is not, so the next call searches again.
     */
    fun resolveFeatureGraph(): IMEditFeatureGraph? {
        var host = abilityHost
        if (host == null) {
            var node = scopeNode
            if (node == null) {
                node = ScopeChecker.getScopeNode(this)
                scopeNode = node
            }
            host = ScopeChecker.findAbilityHost(node, arrayOf<Class<*>>(IMEditPageScope::class.java))
            abilityHost = host
            if (host == null) {
                return null
            }
        }
        val ability = host.getAbility(IMEditFeatureGraph::class.java) as IMEditFeatureGraph?
        ScopeChecker.checkAbility(ability, IMEditFeatureGraph::class.java)
        return ability
    }
}
