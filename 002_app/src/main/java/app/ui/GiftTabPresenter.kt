/*
 * Drives the horizontal tab strip of the gift panel. bindLayout creates the adapter.
 * onPanelStateChanged then either rebuilds the whole tab list or only moves the selection.
 * populateTabs turns received TabInfo entries plus persistent definitions into TabViewData rows,
 * diffs them into the adapter and schedules scrolling. Definitions are keyed by tab type and
 * shared with the adapter. Delayed runnables posted on the RecyclerView are kept in fields, so
 * each rebuild, onEnd and onUnRegister can remove them before they fire.
 */
package app.ui

import Y.ActionConsumer5
import app.lambda.ScrollRunnable
import app.lambda.ViewPostRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.ExclusiveShowRedDotEvent
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel
import com.bytedance.android.livesdk.pack.viewmodel.BagListViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class GiftTabPresenter(
    val host: TabHost,
    definitions: List<ItemLifecycleHandler>
) : GiftPanelPlugin, ItemMover {
    /**
     * Set only by bindLayout; until then every scroll, post and visibility step below is skipped.
     */
    var recyclerView: RecyclerView? = null
    var adapter: GiftPanelAdapter4? = null
    var bagListViewModel: BagListViewModel? = null

    /**
     * Last panel state seen by onPanelStateChanged. While it is null, the next state triggers a
     * full populateTabs.
     */
    var selectedTab: ErrorState16? = null
    /**
     * Session key of the last full rebuild. A different key forces a rebuild even when the tab key
     * is unchanged.
     */
    var lastSessionKey: String? = null
    var disposables: DisposableBag? = null

    /**
     * Callbacks currently posted on recyclerView, kept so they can be removed before new ones are
     * posted and on teardown.
     */
    var pendingScrollRunnable: ScrollRunnable? = null
    var pendingPostRunnable: ViewPostRunnable? = null
    var pendingHighlight: PendingHighlight? = null

    /**
     * associateBy keeps the last definition when two report the same tab type, so a duplicate
     * replaces the earlier one.
     */
    val definitions: Map<Int, ItemLifecycleHandler> = definitions.associateBy { it.getTabType() }

    /**
     * Position of the adapter's selected tab type, whatever findPosition returns for it. It falls
     * back to type 0 when selectedType is unavailable, and to position 0 when there is no adapter.
     */
    override fun getSelectedIndex(): Int = adapter?.findPosition(adapter?.selectedType ?: 0) ?: 0

    /**
     * Cancels any earlier highlight first. Both indices must lie inside the current item range;
     * for example, with 5 items a target of 5 is rejected and nothing is posted. An accepted
     * request scrolls after 1 s and highlights after 2.5 s.
     */
    override fun scheduleHighlight(firstVisible: Int, target: Int) {
        cancelPendingHighlight()
        val recyclerView = recyclerView
        val pending = recyclerView?.let { view ->
            val adapter = view.adapter
            val size = adapter?.itemCount ?: 0
            if (firstVisible !in 0 until size || target !in 0 until size) {
                return@let null
            }

            PendingHighlight(view, firstVisible, target)
        }

        if (pending != null) {
            HandlerHook.viewPostDelay(pending.view, pending.scrollRunnable, 1000L)
            HandlerHook.viewPostDelay(pending.view, pending.highlightRunnable, 2500L)
        }

        // Keeps the posted pair so cancelPendingHighlight can later remove both callbacks from the
        // same view.
        pendingHighlight = pending
    }

    /**
     * Removes both delayed callbacks and stops any running scroll, so a highlight cannot fire on a
     * list that is being rebuilt or torn down.
     */
    fun cancelPendingHighlight() {
        pendingHighlight?.let { pending ->
            HandlerHook.viewRemoveCallbacks(pending.view, pending.scrollRunnable)
            HandlerHook.viewRemoveCallbacks(pending.view, pending.highlightRunnable)
            pending.view.stopScroll()
        }
        pendingHighlight = null
    }

    /**
     * BagListViewModel is fetched only when the lifecycle owner is a Fragment that is currently
     * added; otherwise the field stays null. Red dot events are observed with this presenter as
     * owner, which is the key onUnRegister uses to remove them.
     */
    override fun onRegister() {
        val lifecycleOwner = host.getLifecycleOwner() as? Fragment
        bagListViewModel = lifecycleOwner
            ?.takeIf { it.isAdded }
            ?.let { ViewModelProvider(it).get(BagListViewModel::class.java) }

        host.getDataChannel()?.observe(
            ExclusiveShowRedDotEvent::class.java,
            this,
            AwS556S0100000_22_I1(this, 572)
        )
    }

    /**
     * A fresh bag is created on each start. Because of take(1), the bag-update subscription
     * handles only the first event that passes EventFilter.
     */
    override fun onStart() {
        disposables = DisposableBag().also { bag ->
            bag.add(
                EventBus7.getInstance().ofType(BagUpdateEvent::class.java)
                    .filter(EventFilter(this))
                    .take(1L)
                    .subscribe(ActionConsumer5(this, 196), Schedulers2.ERROR_CONSUMER)
            )
            bag.add(
                EventBus7.getInstance().ofType(BagResetEvent::class.java)
                    .consume(ActionConsumer5(this, 197))
            )
        }
    }

    /**
     * Full teardown: detaches observers, the adapter's panel host and the RecyclerView's adapter,
     * then drops subscriptions and cached state. recyclerView itself is kept, which is what lets
     * the pending callbacks below still be removed from it.
     */
    override fun onUnRegister() {
        host.getDataChannel()?.removeObservers(this)
        adapter?.panelHost = null
        recyclerView?.adapter = null

        disposables?.dispose()
        disposables = null
        selectedTab = null
        lastSessionKey = null
        bagListViewModel = null

        cancelPendingHighlight()
        pendingPostRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingPostRunnable = null

        pendingScrollRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingScrollRunnable = null
    }

    /**
     * Same cleanup as onUnRegister, except that the adapter, its binding to the view, the
     * observers and BagListViewModel are left in place.
     */
    override fun onEnd() {
        disposables?.dispose()
        disposables = null
        selectedTab = null
        lastSessionKey = null
        cancelPendingHighlight()

        pendingPostRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingPostRunnable = null

        pendingScrollRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingScrollRunnable = null
    }

    /**
     * There are three outcomes. If key, index and session all match, nothing happens. On the first
     * state, a new session or a new key, the list is rebuilt and the session key is recorded. With
     * the same key and session but another index, only the selection moves: for example, going
     * from index 3 to 15 repaints both rows with the item_select payload and clears the new row's
     * red dot.
     */
    override fun onPanelStateChanged(tab: ErrorState16) {
        val previous = selectedTab
        selectedTab = tab
        val currentSessionKey = host.getSessionKey()
        val sameKey = previous?.key == tab.key
        val sameSession = lastSessionKey == currentSessionKey

        when {
            sameKey && previous?.index == tab.index && sameSession -> return

            previous == null -> {
                populateTabs(
                    selectedIndex = tab.index,
                    sessionKey = currentSessionKey,
                    tabs = TabInfoFactory.create(tab.key)
                )
                lastSessionKey = currentSessionKey
            }

            !sameSession || !sameKey -> {
                populateTabs(
                    selectedIndex = tab.index,
                    sessionKey = currentSessionKey,
                    tabs = TabInfoFactory.create(tab.key)
                )
                lastSessionKey = currentSessionKey
            }

            else -> {
                adapter?.let { adapter ->
                    if (adapter.selectedType != tab.index) {
                        // The old position is looked up before selectedType is overwritten,
                        // because afterwards the old type is no longer available.
                        val oldPosition = adapter.findPosition(adapter.selectedType)
                        adapter.selectedType = tab.index
                        val newPosition = adapter.findPosition(adapter.selectedType)
                        // A negative position means the type has no row, so nothing is notified
                        // for it.
                        if (oldPosition >= 0) {
                            adapter.notifyItemChanged(oldPosition, "item_select")
                        }

                        if (newPosition >= 0) {
                            val item = ListProtector.get(adapter.items, newPosition)
                            // Selecting a tab consumes its red dot, both in the row data and
                            // through clearRedDot.
                            item.redDotShown = false
                            item.redDotType?.let { clearRedDot(it) }
                            adapter.notifyItemChanged(newPosition, "item_select")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets recyclerView and creates the adapter with the shared definition map and this presenter
     * as its panel host. populateTabs has no visible effect until this has run. Orientation 0
     * makes the list horizontal.
     */
    override fun bindLayout(binding: ConstraintLayout) {
        val recyclerView = binding.findViewById<RecyclerView>(R.id.pyr)
        ViewUtils.prepare(0, recyclerView)
        this.recyclerView = recyclerView

        val layoutManager = LinearLayoutManager(host.getContext())
        layoutManager.orientation = 0
        recyclerView.layoutManager = layoutManager

        adapter = GiftPanelAdapter4(host.getLeafViewModel(), definitions).apply {
            this.panelHost = this@GiftTabPresenter
        }

        host.getDataChannel()?.let { channel ->
            adapter?.dataChannel = channel
        }

        recyclerView.adapter = adapter
    }

    /**
     * Rebuilds the rows for a session. Enabled received tabs come first in their order, followed
     * by enabled persistent definitions, and each row's position is its index plus one. For
     * example, if definitions for ids 1 and 15 exist and are enabled, received tabs 1 and 15 plus
     * an enabled backpack definition get positions 1, 2 and 3.
     */
    fun populateTabs(selectedIndex: Int, sessionKey: String?, tabs: List<TabInfo>) {
        cancelPendingHighlight()

        val definitionMap = definitions
        // Tabs without a definition, or whose definition is persistent, get a generic leaf.
        fun resolveDefinition(tabInfo: TabInfo?): ItemLifecycleHandler? {
            val def = if (tabInfo != null) definitionMap[tabInfo.id] else null
            // Only a null TabInfo yields null here, and mapNotNull then drops that entry.
            return def?.takeIf { !it.isPersistent() } ?: if (tabInfo != null) SizedPanelLeaf(tabInfo.id) else null
        }

        val filteredTabs = tabs
            .mapNotNull { TabItem5(resolveDefinition(it) ?: return@mapNotNull null, it) }
            .filter { it.definition.isEnabled() }
            .toMutableList()

        // Persistent definitions are appended after the received tabs.
        definitionMap.values
            .filter { it.isPersistent() }
            .forEach { definition ->
                if (definition.isEnabled()) {
                    // Persistent entries carry no TabInfo, so their rows later get an empty title
                    // and a null banner.
                    filteredTabs += TabItem5(definition, null)
                }
            }

        val panelLeafViewModel = host.getLeafViewModel()
        val mappedTabs = filteredTabs.mapIndexed { index, tabItem ->
            TabViewData().apply {
                this.tabType = tabItem.definition.getTabType()
                this.title = if (tabItem.definition.isPersistent()) "" else tabItem.tab?.name.orEmpty()
                this.position = index + 1
                this.sessionKey = sessionKey

                val tab = tabItem.tab
                when (tabItem.definition.getTabType()) {
                    // Tab type 1 resets its style to DEFAULT, derives its leaf icon from that
                    // style and pushes the style to the leaf view model. Without a leaf view
                    // model, the row keeps its defaults.
                    1 -> {
                        panelLeafViewModel?.let { viewModel ->
                            style = GiftPanelState7.DEFAULT
                            leafType = GiftPanelLeafViewModel.getSortIconRes(this.tabType, style)
                            viewModel.sortOrderLiveData.value = style
                        }
                    }
                }

                this.banner = tab?.banner
                // shouldShow receives the selectedIndex passed into populateTabs, not this row's
                // index.
                this.redDotShown = tabItem.definition.shouldShow(selectedIndex)
                this.redDotType = tabItem.definition.getRedDotType()
                // The action gets the zero-based index, while position is one-based.
                this.action = tabItem.definition.createAction(this@GiftTabPresenter, index)

                val iconRes = tabItem.definition.getIconRes()
                // An icon resource of 0 leaves the TabViewData default in place.
                if (iconRes != 0) {
                    this.iconRes = iconRes
                }
            }
        }

        // Maps each tab type to its one-based position; if a type repeats, the last position wins.
        val tabPositions = HashMap<Int, Int>(8)
        mappedTabs.forEach { item ->
            tabPositions[item.tabType] = item.position
        }
        GiftCounter.setTabPositions(tabPositions)

        adapter?.let { adapter ->
            val oldItems = adapter.items
            val oldSelectedType = adapter.selectedType

            val panelHost = adapter.panelHost
            // The selection comes from the coordinator's data channel and defaults to type 1 if
            // any link in that chain is null. An adapter without a panel host selects type 0.
            adapter.selectedType = if (panelHost != null) {
                panelHost.host
                    .getCoordinatorViewModel()
                    ?.dataChannel
                    ?.value
                    ?.index ?: 1
            } else {
                0
            }

            // Only the first row of the selected type has its red dot cleared and its definition's
            // onSelected called. For the fans club tab, for example, that resets its hint and
            // clears the fans cache.
            for ((index, item) in mappedTabs.withIndex()) {
                if (item.tabType == adapter.selectedType) {
                    val selectedItem = ListProtector.get(mappedTabs, index)
                    selectedItem.redDotShown = false
                    selectedItem.redDotType?.let { clearRedDot(it) }
                    adapter.definitionMap[adapter.selectedType]?.onSelected()
                    break
                }
            }

            // The diff is computed against the old items before adapter.items is replaced and only
            // then dispatched; in the other order, the new list would be diffed against itself.
            val diffResult = DiffUtilHelper.calculateDiff(
                GiftPanelDiffCallback(oldItems, mappedTabs),
                true
            )
            adapter.items = mappedTabs
            diffResult.dispatchUpdatesTo(adapter)

            // When the selected type changed, the rows of both the old and the new type are
            // notified with the item_select payload.
            if (oldSelectedType != adapter.selectedType) {
                val oldSelectedPosition = adapter.findPosition(oldSelectedType)
                val newSelectedPosition = adapter.findPosition(adapter.selectedType)
                if (oldSelectedPosition >= 0) {
                    adapter.notifyItemChanged(oldSelectedPosition, "item_select")
                }

                if (newSelectedPosition >= 0) {
                    adapter.notifyItemChanged(newSelectedPosition, "item_select")
                }
            }
        }

        // A scroll posted by an earlier rebuild is removed before deciding whether to post a new
        // one.
        pendingScrollRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingScrollRunnable = null

        // The strip is shown only with at least two rows. With one row or none it is set to
        // visibility 8, View.GONE, and no scroll is posted.
        if (mappedTabs.size > 1) {
            // If a received tab with id 18 exists, its extra data is applied for this session.
            val interactiveTabInfo = tabs.firstOrNull { it.id == 18 }
            if (interactiveTabInfo != null) {
                GiftPanelBottomHelper.applyTabExtra(sessionKey, interactiveTabInfo.extra)
            }

            recyclerView?.let { ViewUtils.setVisibility(it, 0) }

            adapter?.let { adapter ->
                val selectedPosition = adapter.findPosition(adapter.selectedType)
                // Position 0 needs no scroll. Any later position is scrolled to after 20 ms, and
                // the runnable is tracked so it can be removed.
                if (selectedPosition > 0) {
                    recyclerView?.let { recyclerView ->
                        val scrollRunnable = ScrollRunnable(selectedPosition, recyclerView, 2)
                        HandlerHook.viewPostDelay(recyclerView, scrollRunnable, 20L)
                        pendingScrollRunnable = scrollRunnable
                    }
                }
            }
        } else {
            recyclerView?.let { ViewUtils.setVisibility(it, 8) }
        }

        // The previous post runnable is removed and replaced on every rebuild, so at most one is
        // pending.
        pendingPostRunnable?.let { runnable ->
            recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        pendingPostRunnable = null

        recyclerView?.let { view ->
            val postRunnable = ViewPostRunnable(view, 262)
            HandlerHook.viewPost(view, postRunnable)
            pendingPostRunnable = postRunnable
        }
    }
}
