/*
 * Shows a horizontal strip of feature tabs and turns a tap on a tab into a data request for that
 * tab's entity. onViewCreated sets up the list and registers this component with its ability
 * hosts. bindData seeds or updates `tabs` and `selectedIndex`, and selectTab changes the
 * selection, then either reuses cached parameters or calls requestSlashData. `selectedIndex` and
 * `requesting` are shared by these methods, and refreshTabs redraws the list from them. Two
 * lifecycle observers undo the ability registrations on destroy.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.detail.component.tab

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.BulletinRecyclerView
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.JsonParser
import app.ui.LoadOptions
import app.ui.MainThread
import app.ui.PoiRecommendFeatureDetailTabListItem
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashComponentHostFinder
import app.ui.TabDataCallback
import app.ui.TabScrollListener
import app.ui.ViewUtils
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.BaseSlashSlotAssemComponent
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import java.lang.reflect.Proxy
import online.lihon.tiktok.R

/**
 * The cells reach selectTab through the click ability. getEntityId answers the entity-id ability
 * registered on the fragment's host.
 */
class PoiRecommendFeatureDetailTabAssem : BaseSlashSlotAssemComponent(),
    PoiRecommendFeatureDetailTabClickAbility,
    PoiRecommendFeatureDetailTabEntityIdAbility {

    @JvmField
    var recyclerView: BulletinRecyclerView? = null
    /**
     * An empty list means nothing has been bound yet, which is how bindData tells the first bind
     * apart from later ones.
     */
    @JvmField
    var tabs: List<PoiRecommendFeatureDetailTabItem> = emptyList()
    /**
     * -1 means no selection. Every lookup uses getOrNull, so -1 or an out-of-range index yields a
     * null tab instead of throwing.
     */
    @JvmField
    var selectedIndex: Int = -1
    /**
     * Set while a tab switch is in progress. selectTab ignores every call while it is true.
     */
    @JvmField
    var requesting = false
    @JvmField
    val scrollListener = TabScrollListener(this)

    override fun getLayoutId(): Int {
        return R.layout.eck
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // refreshTabs resubmits the whole list on each selection change. With itemAnimator null,
        // those changes are applied without item animations.
        recyclerView = view.findViewById<BulletinRecyclerView>(R.id.s7z).apply {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = null
            setLifecycleOwner(this@PoiRecommendFeatureDetailTabAssem)
            register(PoiRecommendFeatureDetailTabCell::class.java)
            addOnScrollListener(scrollListener)
        }

        val host = AbilityLocator.hostOf(this)
        // The destroy observer has to be added on the main thread
        val addClickObserver = { lifecycle.addObserver(ClickAbilityDestroyObserver(host, this, null)) }
        if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
            addClickObserver()
        } else {
            MainThread.post { addClickObserver() }
        }
        // The host may already hold a click ability from another component. If so, this one is
        // added beside it rather than replacing it.
        val registeredClick = AbilityLocator.findAbilityInvoker(host, PoiRecommendFeatureDetailTabClickAbility::class.java, null)
        if (registeredClick == null) {
            AbilityLocator.registerAbility(host, this, PoiRecommendFeatureDetailTabClickAbility::class.java, null, null)
        } else {
            try {
                // Proxy.getInvocationHandler throws IllegalArgumentException when registeredClick
                // is not a proxy at all, so plain registrations also reach the catch block.
                val dispatcher = Proxy.getInvocationHandler(registeredClick)
                if (dispatcher !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (dispatcher as AbilityInvokeHandler<Ability>).abilities.add(this)
            } catch (e: IllegalArgumentException) {
                // The registered ability is not a proxy yet: wrap both in a shared proxy
                val classLoader = PoiRecommendFeatureDetailTabClickAbility::class.java.classLoader
                val interfaces = arrayOf<Class<*>>(PoiRecommendFeatureDetailTabClickAbility::class.java)
                // The new handler lists this component and the earlier registrant, and the proxy
                // takes the earlier one's place on the host.
                val dispatcher = AbilityInvokeHandler<Ability>()
                dispatcher.abilities.add(this)
                dispatcher.abilities.add(registeredClick)
                val proxy = Proxy.newProxyInstance(classLoader, interfaces, dispatcher) as PoiRecommendFeatureDetailTabClickAbility
                AbilityLocator.registerAbility(host, proxy, PoiRecommendFeatureDetailTabClickAbility::class.java, null, null)
            }
        }

        // The entity-id ability lives on the fragment's host. When no fragment is found, that
        // registration and its destroy observer are skipped entirely.
        val fragment = FragmentFinder.findFragment(this)
        if (fragment != null) {
            val fragmentHost = FragmentUtils.abilityHostOf(fragment, null)
            val addEntityIdObserver = { lifecycle.addObserver(EntityIdAbilityDestroyObserver(fragmentHost, this, null)) }
            if (ViewUtils.currentThread() == Looper.getMainLooper().thread) {
                addEntityIdObserver()
            } else {
                MainThread.post { addEntityIdObserver() }
            }
            val registeredEntityId = AbilityLocator.findAbilityInvoker(fragmentHost, PoiRecommendFeatureDetailTabEntityIdAbility::class.java, null)
            if (registeredEntityId != null) {
                try {
                    val dispatcher = Proxy.getInvocationHandler(registeredEntityId)
                    if (dispatcher !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    (dispatcher as AbilityInvokeHandler<Ability>).abilities.add(this)
                    // Both returns end onViewCreated, so the plain registration below runs only
                    // when nothing was registered before.
                    return
                } catch (e: IllegalArgumentException) {
                    val classLoader = PoiRecommendFeatureDetailTabEntityIdAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(PoiRecommendFeatureDetailTabEntityIdAbility::class.java)
                    val dispatcher = AbilityInvokeHandler<Ability>()
                    dispatcher.abilities.add(this)
                    dispatcher.abilities.add(registeredEntityId)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, dispatcher) as PoiRecommendFeatureDetailTabEntityIdAbility
                    AbilityLocator.registerAbility(fragmentHost, proxy, PoiRecommendFeatureDetailTabEntityIdAbility::class.java, null, null)
                    return
                }
            }
            AbilityLocator.registerAbility(fragmentHost, this, PoiRecommendFeatureDetailTabEntityIdAbility::class.java, null, null)
        }
    }

    /**
     * The first bind seeds the tabs and scrolls to the selection. Later binds update the list and
     * redraw only when a new, non-negative selection arrives.
     */
    override fun bindData(data: BaseComponentData) {
        val m = data as PoiRecommendFeatureDetailTabModule
        super.bindData(m)
        val newTabs = m.tabs ?: emptyList()
        val newSelectedIndex = m.resolveSelectedIndex()

        // For example, with tabs empty, five incoming tabs and resolveSelectedIndex() returning 3,
        // the list is drawn with tab 3 marked and then scrolled to position 3.
        if (tabs.isEmpty()) {
            tabs = newTabs
            selectedIndex = newSelectedIndex
            refreshTabs()
            if (selectedIndex >= 0) {
                val list = recyclerView
                if (list != null) {
                    // viewPost defers the scroll to the view's message queue, so it runs after the
                    // current submission rather than inside bindData.
                    HandlerHook.viewPost(list, Runnable {
                        list.scrollToPosition(selectedIndex)
                    })
                }
            }
            return
        }

        if (newTabs != tabs) {
            tabs = newTabs
        }

        // A negative resolved index keeps the current selection instead of clearing it.
        if (newSelectedIndex >= 0 && newSelectedIndex != selectedIndex) {
            selectedIndex = newSelectedIndex
            refreshTabs()
            return
        }
    }

    /**
     * Returns the id of the selected tab, or null when there is no selection or the tab has no id.
     */
    override fun getEntityId(): String? {
        return tabs.getOrNull(selectedIndex)?.id
    }

    /**
     * The new selection is shown at once and `requesting` is set before the data lookup. If no
     * request can be built, the selection is rolled back to the old index.
     */
    override fun selectTab(index: Int) {
        if (requesting) return
        val oldIndex = selectedIndex
        // A tap on the already selected tab does nothing.
        if (oldIndex == index) return

        selectedIndex = index
        requesting = true
        refreshTabs()

        // The list scrolls only when the tab is not fully visible. With positions 2..5 fully
        // visible, index 7 fails `last < index` and scrolls, while index 3 stays put. When no item
        // is fully visible, first is -1 and the list scrolls.
        if (index >= 0 && recyclerView != null) {
            val layoutManager = (recyclerView?.layoutManager as? LinearLayoutManager)
            if (layoutManager != null) {
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                if (first < 0 || first > index || last < index ) {
                    recyclerView?.smoothScrollToPosition(index)
                }
            }
        }

        val tabView = tabs.getOrNull(index)
        val entityId = tabView?.id
        val host = SlashComponentHostFinder.getSlashComponentHost(this)
        val slashKey = PoiUgcSlashKeyLocator.fetchSlashDataKey(this)
        // The request parameters come from the "request" action of the host's "change_tab" event.
        // When that is absent, they come from the last stored event model.
        val slashParams = if (host != null && slashKey != null) {
            host.getEvents(slashKey)?.find { it.name == "change_tab" }?.actions?.find { it.type == "request" }?.slashParam
                ?: host.getEventModels(slashKey)?.values?.lastOrNull()?.slashParam
        } else {
            null
        }

        // Without an id, host, key or parameters, the old selection is restored and `requesting`
        // is cleared. On a destroyed lifecycle this returns first, leaving the state untouched.
        if (entityId.isNullOrEmpty() || host == null || slashKey == null || slashParams == null) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            selectedIndex = oldIndex
            requesting = false
            refreshTabs()
            return
        }

        // The previous tab's entity data is cleared on the host before the new one is loaded.
        val oldEntityId = tabs.getOrNull(oldIndex)?.id
        if (!oldEntityId.isNullOrEmpty()) {
            host.clearEntity(oldEntityId)
        }

        // Parameters already held for this entity mean no network request is made. Only
        // `requesting` is reset.
        if (host.hasParam(entityId)) {
            requesting = false
            return
        }

        val pageController = host.getPageController()
        // The request starts at cursor "0" for the new entity_id, and TabDataCallback receives
        // this component to handle the response.
        host.requestSlashData(
            SlashRequestParam(
                pageController.featchDataUrl,
                pageController.featchDataMethod,
                JsonParser.toJson(slashParams),
                linkedMapOf(
                    "entity_id" to entityId,
                    "cursor" to "0",
                    "count" to "18"
                ),
                null,
                null
            ),
            slashKey,
            listOf(slashParams),
            TabDataCallback(this),
            LoadOptions(true, true)
        )
    }

    /**
     * Rebuilds every cell from `tabs`, marking only the one at `selectedIndex`. It does nothing
     * before onViewCreated has set recyclerView.
     */
    fun refreshTabs() {
        val list = recyclerView ?: return
        val selected = selectedIndex
        val cells = tabs.mapIndexed { index, tab ->
            PoiRecommendFeatureDetailTabListItem(tab, index == selected)
        }
        list.state.submitList(cells, null)
    }

    /**
     * On ON_DESTROY it removes this component from a shared proxy's handler. A non-proxy
     * registration is dropped only when it is this very component.
     */
    private class EntityIdAbilityDestroyObserver(
        private val host: AbilityHost,
        private val ability: Ability,
        private val tag: String?,
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_DESTROY) return
            val register = AbilityLocator.findAbilityInvoker(host, PoiRecommendFeatureDetailTabEntityIdAbility::class.java, tag) ?: return
            try {
                val dispatcher = Proxy.getInvocationHandler(register)
                if (dispatcher !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (dispatcher as AbilityInvokeHandler<Ability>).abilities.remove(ability)
            } catch (e: IllegalArgumentException) {
                // Any other direct registrant belongs to another component and is left in place.
                if (register == ability) {
                    AbilityLocator.removeAbility(host, PoiRecommendFeatureDetailTabEntityIdAbility::class.java, tag)
                }
            }
        }
    }

    /**
     * Works the same as the entity-id observer, but for the click ability on the component's own
     * host.
     */
    private class ClickAbilityDestroyObserver(
        private val host: AbilityHost,
        private val ability: Ability,
        private val tag: String?,
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_DESTROY) return
            val register = AbilityLocator.findAbilityInvoker(host, PoiRecommendFeatureDetailTabClickAbility::class.java, tag) ?: return
            try {
                val dispatcher = Proxy.getInvocationHandler(register)
                if (dispatcher !is AbilityInvokeHandler<*>) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                (dispatcher as AbilityInvokeHandler<Ability>).abilities.remove(ability)
            } catch (e: IllegalArgumentException) {
                if (register == ability) {
                    AbilityLocator.removeAbility(host, PoiRecommendFeatureDetailTabClickAbility::class.java, tag)
                }
            }
        }
    }
}
