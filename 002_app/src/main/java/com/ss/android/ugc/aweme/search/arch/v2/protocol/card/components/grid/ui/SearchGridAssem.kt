/*
 * Hosts a grid list inside a SearchGridScope and registers itself in that scope as the
 * ProductAggregationAbility while a host is attached, so sub-cards can look it up. onViewCreated
 * configures the list from the shared OleCardListSpec. setData then pushes items into it. Item
 * bind, attach, detach and click calls from sub-cards are fanned out to every registered listener,
 * and the listeners are cleared before destroy.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.ui

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.AbilityHost
import app.ui.AbilityHostObserver
import app.ui.AbilityLocator
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.ContextUtils
import app.ui.ExtendedGridListener
import app.ui.GridListener
import app.ui.GridSpacingDecoration
import app.ui.ListItem
import app.ui.OleCardListSpec
import app.ui.PowerListView
import app.ui.ProductAggregationAbility
import app.ui.ScopeProvider
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.communication.SearchGridScope
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper
import online.lihon.tiktok.R

class SearchGridAssem: ReusedUISlotAssem<SearchGridAssem>(), ProductAggregationAbility, AbilityHostObserver, ScopeProvider {

    /**
     * Inside the apply block below, this means the list view, so selfRef is used wherever the
     * assem itself is needed.
     */
    private val selfRef = this

    private val cardSpecLazy = AssemViewModelLazy<OleCardListSpec>(
        checkSupervisorPrepared(),
        AssemViewModelFactory(this, OleCardListSpec::class.java, null)
    )

    private var gridView: PowerListView? = null

    fun gridSpec(): OleCardListSpec = cardSpecLazy.value

    override fun wrapContext(context: Context) = if (ContextUtils.shouldUseViewContext()) getView().context else context

    @LayoutRes
    final override fun dr() = R.layout.f10

    final override fun getParentScopes() = arrayListOf<Class<*>>(SearchGridScope::class.java)

    override fun checkParentScope() {
        AssemScopes.checkParentScope(this, SearchGridScope::class.java)
    }

    override fun onHostDetached(host: AbilityHost) {
        // This mirrors onHostAttached, removing the ability from the scope it was bound to.
        AssemScopes.requireScope(host, SearchGridScope::class.java).unbindAbility(selfRef, ProductAggregationAbility::class.java)
    }

    override fun onHostAttached(host: AbilityHost) {
        AssemScopes.requireScope(host, SearchGridScope::class.java).bindAbility(selfRef, ProductAggregationAbility::class.java)
    }

    override fun onViewCreated(view: View) {
        gridView = view.findViewById(R.id.vb2)
        gridView?.apply {
            // The list is tagged with this assem's located abilities and uses the assem as its
            // lifecycle owner.
            setTag(R.id.snm, AbilityLocator.locate(selfRef))
            setLifecycleOwner(selfRef)
            itemAnimator = null
            // The spec's lifecycle registry is assigned before prepare(), and the layout manager
            // and item types are set afterwards.
            state.lifecycleRegistry = gridSpec().lifecycleRegistry
            prepare()
            // Example: a spanCount of 2 with a spacing of 8 gives two columns, with 8 between
            // items both horizontally and vertically.
            layoutManager = GridLayoutManager(view.context, gridSpec().spanCount)
            addItemDecoration(GridSpacingDecoration(gridSpec().spanCount, gridSpec().spacing, gridSpec().spacing))
            // The list is registered only for the item classes listed in the spec.
            registerItemTypes(*gridSpec().itemClasses.toTypedArray())
            if (gridSpec().autoplayEnabled) {
                // The helper is built only when the spec enables autoplay, and it receives both
                // the assem and the list; the instance itself is not kept.
                SearchNestedAutoplayCardHelper(selfRef, this, this, gridSpec().autoplayConfig)
            }
        }
    }

    /**
     * This does nothing before onViewCreated has found the list.
     */
    override fun setData(data: List<ListItem>) = gridView?.setItems(data) ?: Unit

    /**
     * Listeners can only be added here; they are dropped all at once in onBeforeDestroy.
     */
    private val listeners = arrayListOf<GridListener>()

    override fun onBeforeDestroy() {
        listeners.clear()
    }

    override fun addListener(listener: ExtendedGridListener) {
        listeners.add(listener)
    }

    /**
     * None of these use the index, and onBind gets neither the index nor the item.
     */
    override fun onItemBind(idx: Int, item: ListItem) = listeners.forEach { it.onBind() }

    override fun onItemAttached(idx: Int, item: ListItem) = listeners.forEach { it.onAttached(item) }

    override fun onItemDetached(idx: Int, item: ListItem) = listeners.forEach { it.onDetached(item) }

    override fun onItemClick(item: ListItem, idx: Int, view: View) = listeners.forEach { it.onClick(item, view) }


}
