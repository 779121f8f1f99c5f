/*
 * Hosts the horizontally scrolling list of search sub-cards and registers itself as the
 * SearchHorizontalListAbility in SearchHorizontalListScope, so sub-cards can reach it. When the
 * view is created it configures the PowerListView from SearchCardState: height, padding, item
 * spacing, a horizontal layout manager, the sub-card classes, and optional nested autoplay and
 * looping helpers. List events such as child attach and detach, item clicks, sub-card binds and
 * container creation are passed on to every registered ChildListener in the order they were added.
 * Both LJJI and clearChildListeners empty that list, and bindToScope and unbindFromScope add and
 * remove the ability binding.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.ui

import app.ui.AbilityLocator
import app.ui.AssemSubscriber
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.ChildAttachListener
import app.ui.ChildListener
import app.ui.DataProvider
import app.ui.LayoutParamsUtils
import app.ui.ListItem
import app.ui.NestedAutoplayHelper
import app.ui.PowerListView
import app.ui.ScopeAbilityRegistrar
import app.ui.ScopeChecker
import app.ui.ScopeContext
import app.ui.ScopeProvider
import app.ui.ScreenUtils
import app.ui.SearchCardState
import app.ui.SearchHorizontalListAbility
import app.ui.SpacingDecoration
import app.ui.TransitionOptionsWrapper
import app.ui.ViewContextSetting
import app.ui.isRtl
import app.ui.updateLayoutPadding

import Y.ScrollListener

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.common.applog.GlobalContext
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.communication.SearchHorizontalListScope
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper

import java.util.ArrayList

import kotlin.jvm.internal.AwS14S0001000_14_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS90S0210000_25_I1

import online.lihon.tiktok.R

class SearchHorizontalListAssem : ReusedUISlotAssem<SearchHorizontalListAssem>(), SearchHorizontalListAbility,
        ScopeAbilityRegistrar, ScopeProvider {

    /**
     * Assigned in onViewCreated, so getRecyclerView returns null before the view exists.
     */
    var _recyclerView: PowerListView? = null

    /**
     * This instance is the object bound into and unbound from the scope as the list ability.
     */
    val abilityHost: SearchHorizontalListAssem = this

    val cardStateLazy = AssemViewModelLazy<SearchCardState>(
            checkSupervisorPrepared(),
            AssemViewModelFactory(this, SearchCardState::class.java, null)
    )

    /**
     * Kept in registration order with no duplicate check, so a listener added twice is notified
     * twice.
     */
    val childListeners = mutableListOf<ChildListener>()

    init {
        ArrayList<Any?>()
    }

    val cardState: SearchCardState
        get() = cardStateLazy.value as SearchCardState

    override fun getRecyclerView(): PowerListView? {
        return _recyclerView
    }

    override fun onItemsUpdated(items: List<ListItem>, isAppend: Boolean) {
        AwS90S0210000_25_I1(this, items, isAppend, 3).invoke()
    }

    override fun onContainerCreated(power: FixedRatioFrameLayout) {
        // Listeners are notified first, and then the list height is applied.
        childListeners.forEach { childListener ->
            childListener.onContainerCreated(power)
        }

        // A non-null cardListHeight wins. For example, if cardListHeight is null and the key frame
        // height is 300, the list gets 300.
        val listHeight = cardState.cardListHeight ?: cardState.safeRenderInfo.invoke().keyFrame.height
        LayoutParamsUtils.update(_recyclerView, AwS14S0001000_14_I1(listHeight, 1))
    }

    override fun ar(view: View) {
    }

    override fun dr(): Int {
        return R.layout.f11
    }

    override fun jr(context: Context): Context {
        return if (ViewContextSetting.isEnabled()) LJJIZ().context else context
    }

    override fun onViewCreated(view: View) {
        // The field is assigned even when the view lookup yields null, which makes getRecyclerView
        // reflect the lookup result.
        val recyclerView = view.findViewById<PowerListView>(R.id.vb5).also {
            _recyclerView = it
        }
        @Suppress("UNUSED_VARIABLE")
        val divider = view.findViewById<View>(R.id.vb4)

        val viewContext = view.context
        // If the context is null, all list setup is skipped, but the state subscription below
        // still runs.
        if (viewContext != null) {
            recyclerView?.run {
                // The list is tagged with this assem's scope key, so lookups made from the list's
                // views can resolve the same scope.
                setTag(R.id.snm, AbilityLocator.getScopeKey(this@SearchHorizontalListAssem))
                setLifecycleOwner(this@SearchHorizontalListAssem)
                state.groupId = cardState.groupId
                val listHeight = cardState.cardListHeight ?: cardState.safeRenderInfo.invoke().keyFrame.height
                LayoutParamsUtils.update(this, AwS14S0001000_14_I1(listHeight, 0))

                val itemSpacing = cardState.itemSpacing
                // For example, horizontalPadding 16 and itemSpacing 8 give a side padding of 12
                // and a decoration value of 4; with integer division, itemSpacing 7 gives 3.
                val horizontalPadding = cardState.horizontalPadding - itemSpacing / 2
                updateLayoutPadding(left = horizontalPadding, right = horizontalPadding)

                // Setting a null animator turns off RecyclerView's default change animations for
                // item updates.
                itemAnimator = null
                layoutManager = LinearLayoutManager(viewContext, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpacingDecoration(itemSpacing / 2))

                setCardClasses(*cardState.subCardsFactory.map { it }.toTypedArray())

                if (cardState.isNestedAutoplay) {
                    SearchNestedAutoplayCardHelper(this@SearchHorizontalListAssem, this, this, cardState.autoplayConfig)
                }
                if (cardState.enableHorizontalLoop) {
                    // Falls back to left-to-right when the global context is null.
                    val isRtl = GlobalContext.getContext()?.isRtl() ?: false
                    val screenWidth = ScreenUtils.getScreenWidth(GlobalContext.getContext())
                    NestedAutoplayHelper(isRtl, screenWidth).install(_recyclerView)
                }
                // These listeners route list events back into this assem, which then passes them
                // on to childListeners.
                addOnChildAttachStateChangeListener(ChildAttachListener(this, this@SearchHorizontalListAssem))
                addOnScrollListener(ScrollListener(this@SearchHorizontalListAssem, 1))
            }
        }
        AssemSubscriber.subscribe(this, null, AwS559S0100000_25_I1(this, 485))
    }

    override fun LJJI() {
        // Dropping the listeners here means none of them outlive this assem's current use.
        childListeners.clear()
    }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchHorizontalListScope::class.java)
        return list
    }

    override fun bindToScope(context: ScopeContext) {
        // requireAbilityHost finds the horizontal list scope's host, which is then given this
        // assem as the ability.
        ScopeChecker.requireAbilityHost(context, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
                .bindAbility(abilityHost, SearchHorizontalListAbility::class.java)
    }

    override fun unbindFromScope(context: ScopeContext) {
        ScopeChecker.requireAbilityHost(context, arrayOf<Class<*>>(SearchHorizontalListScope::class.java))
                .unbindAbility(abilityHost, SearchHorizontalListAbility::class.java)
    }

    override fun onItemClick(childId: ListItem, index: Int, header: View, provider: DataProvider, options: TransitionOptionsWrapper?) {
        childListeners.forEach { childListener ->
            childListener.onItemClick(childId, index, header, provider, options)
        }
    }

    override fun onChildAttached(index: Int, childId: ListItem) {
        childListeners.forEach { childListener ->
            childListener.onChildAttached(index, childId)
        }
    }

    override fun onChildDetached(index: Int, childId: ListItem) {
        childListeners.forEach { childListener ->
            childListener.onChildDetached(index, childId)
        }
    }

    override fun onSubCardBound(index: Int, childId: ListItem) {
        childListeners.forEach { childListener ->
            childListener.onSubCardBound()
        }
    }

    override fun clearChildListeners() {
        childListeners.clear()
    }

    override fun addChildListener(childListener: ChildListener) {
        // Appends without any check for duplicates.
        childListeners += childListener
    }
}
