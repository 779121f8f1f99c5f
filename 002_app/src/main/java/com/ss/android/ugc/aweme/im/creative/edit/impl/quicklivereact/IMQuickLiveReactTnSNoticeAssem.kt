/*
 * Fills a toolbar-slot notice view. Its text view takes a themed color, it stores true under
 * KevaGuide's guide key, and it attaches the toolbar presenter's slot container to this assem. The
 * presenter comes from the IMEditFeatureGraph owned by the ability host of the IMEditPageScope
 * parent. A negative injection mode resolves it through a lazy delegate; otherwise a
 * double-checked lookup caches the graph and the presenter in fields. The scope node and host are
 * cached by resolveFeatureGraph, so later calls skip the walk.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.quicklivereact

import android.view.View
import android.widget.TextView
import app.ui.AbilityHost
import app.ui.AttrResolver
import app.ui.IMEditFeatureGraph
import app.ui.InjectionMode
import app.ui.KevaGuide
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.SlotLayoutProvider
import app.ui.SlotType
import app.ui.ThemedContext
import app.ui.ToolbarPresenter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope
import online.lihon.tiktok.R

class IMQuickLiveReactTnSNoticeAssem : UISlotAssem(), SlotLayoutProvider, ScopeProvider {
    @JvmField
    var cachedPresenter: ToolbarPresenter? = null

    @Volatile
    @JvmField
    var featureGraph: IMEditFeatureGraph? = null

    @JvmField
    var scopeNode: ScopeNode? = null

    @JvmField
    var abilityHost: AbilityHost? = null

    @JvmField
    val injectionMode: Int = InjectionMode.current

    // A negative injection mode resolves the presenter through a lazy delegate.
    @JvmField
    val presenterLazy: Lazy<ToolbarPresenter>? =
        if (injectionMode < 0) lazy { resolveFeatureGraph()!!.toolbarPresenter() } else null

    @JvmField
    val slotType: SlotType = SlotType.TOOL_BAR

    override fun getSlot(): SlotType = slotType
    override fun getLayoutId(): Int = R.layout.cvp
    /**
     * Repositions rootView through ViewUtils for the slot position it is given.
     */
    override fun onPositionChanged(position: Int) {
        ViewUtils.setLayoutParams(position, rootView)
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(IMEditPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>().apply {
            add(IMEditPageScope::class.java)
        }
    }

    override fun onReset() {}

    /**
     * Walks node to host to graph and caches each step; it returns null when no host is found, and
     * that null makes the callers' !! throw.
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

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val tv = view.findViewById<TextView>(R.id.tmq)
        // The color is applied only when the attribute resolves under the R.style.y1 theme;
        // otherwise the text keeps its layout color.
        AttrResolver.resolveColor(R.attr.a2d, ThemedContext(context, R.style.y1))?.run {
            tv.setTextColor(this)
        }
        // This write runs on every view creation and comes before presenter lookup, so it persists
        // even if that lookup throws.
        KevaGuide.keva.value.storeBoolean(KevaGuide.getGuideKey(), true)
        val resolved: ToolbarPresenter
        if (injectionMode < 0) {
            resolved = presenterLazy!!.value
        } else {
            resolved = cachedPresenter ?: run {
                // Same double-checked locking as the other assems: a volatile read first, then a
                // recheck under synchronized(this).
                val graph = (featureGraph ?: synchronized(this) {
                    featureGraph ?: resolveFeatureGraph().also { featureGraph = it }
                })!!
                // The presenter is cached only on this assem; the graph decides whether repeated
                // toolbarPresenter calls share one instance.
                graph.toolbarPresenter().also { cachedPresenter = it }
            }
        }
        // Attachment runs last, after the text color and the stored flag.
        resolved.slotContainer.value.attachToRoot(this)
    }
}
