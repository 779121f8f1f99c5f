/*
 * Builds the edit page's toolbar. The presenter's item factory supplies items, and each item's
 * icon goes into the adapter. The first time each FILTER tag is seen, an IMEditFilterAssem is
 * bound to that item's icon and FilterType.FILTER is registered with the presenter's add action.
 * getPresenter resolves and caches the presenter through the IMEditFeatureGraph of the
 * IMEditPageScope parent, with a lazy path for a negative injection mode. addedTags keeps the
 * per-tag setup to once per assem, even if onViewCreated runs again. onDestroy clears the
 * adapter's data.
 */
package com.ss.android.ugc.aweme.im.creative.edit.impl.toolbar

import android.view.View
import app.ui.AbilityHost
import app.ui.AssemBuilder
import app.ui.FilterType
import app.ui.IMEditFeatureGraph
import app.ui.InjectionMode
import app.ui.ScopeChecker
import app.ui.ScopeNode
import app.ui.ScopeProvider
import app.ui.SlotLayoutProvider
import app.ui.SlotType
import app.ui.ToolbarAdapter
import app.ui.ToolbarItem
import app.ui.ToolbarItemTag
import app.ui.ToolbarPresenter
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterAssem
import com.ss.android.ugc.aweme.im.creative.edit.impl.ui.IMEditPageScope
import online.lihon.tiktok.R

class IMEditToolbarAssem : UISlotAssem(), SlotLayoutProvider, ScopeProvider {
    @JvmField
    val slotType: SlotType = SlotType.TOOL_BAR

    override fun getSlot(): SlotType = slotType
    override fun getLayoutId(): Int = R.layout.ck6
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

    /**
     * Created on first access; if the view was never created, onDestroy's setData still creates
     * one just to clear it.
     */
    private val adapter by lazy { ToolbarAdapter() }

    /**
     * Read and written only inside synchronized(this) in onViewCreated, the same monitor that
     * guards the graph lookup.
     */
    @JvmField
    val addedTags = HashSet<ToolbarItemTag>()

    /**
     * Caches the scope node and host; a null host is not cached, so a failed search repeats on the
     * next call.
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
        adapter.setData(emptyList())
    }

    /**
     * Called several times per onViewCreated; only the first call does a lookup, and the rest
     * return the cached or lazy instance. It throws NullPointerException when no graph can be
     * found.
     */
    fun getPresenter(): ToolbarPresenter {
        if (injectionMode < 0) {
            return presenterLazy!!.value
        }
        return cachedPresenter ?: run {
            val graph = (featureGraph ?: synchronized(this) {
                featureGraph ?: resolveFeatureGraph().also { featureGraph = it }
            })!!
            graph.toolbarPresenter().also { cachedPresenter = it }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // For example, items [FILTER, FILTER] put two icons in the adapter, but only the first one
        // assembles a filter assem and calls addTag.
        val data: List<ToolbarItem> = getPresenter().itemFactory.value.create()
        val icons = ArrayList<TuxIconView>()
        for (item in data) {
            val icon = item.getIcon()
            icons.add(icon)
            // Java monitors are reentrant, so getPresenter's own synchronized(this) inside this
            // block cannot block this thread.
            synchronized(this) {
                // Each tag gets its assem only once.
                if (!addedTags.contains(item.getTag())) {
                    // Only FILTER is set up here. UNIMPLEMENTED and every other tag throw
                    // IllegalArgumentException, which leaves the loop before setData, so the
                    // adapter keeps its earlier data.
                    when (item.getTag()) {
                        ToolbarItemTag.FILTER -> {
                            val assemClass = IMEditFilterAssem::class
                            val featureTag = when (item.getTag()) {
                                ToolbarItemTag.FILTER -> FilterType.FILTER
                                else -> null
                            }
                            // The tag is recorded only after assembly, so if assemble throws, a
                            // later onViewCreated tries this tag again.
                            AssemBuilder.assemble(this) { it.bindSlot(this, assemClass, icon) }
                            addedTags.add(item.getTag())
                            if (featureTag != null) {
                                // Runs at most once per assem for FILTER, because addedTags gates
                                // the whole block.
                                getPresenter().addAction.value.addTag(featureTag)
                            }
                        }
                        ToolbarItemTag.UNIMPLEMENTED -> {
                            throw IllegalArgumentException("Not implemented yet")
                        }
                        else -> {
                            throw IllegalArgumentException("Unexpected type")
                        }
                    }
                }
            }
        }
        // Icons keep the factory's item order.
        adapter.setData(icons)
        // Attachment comes after the adapter has its icons and after any filter assems have been
        // bound.
        getPresenter().slotContainer.value.attachToRoot(this)
    }
}
