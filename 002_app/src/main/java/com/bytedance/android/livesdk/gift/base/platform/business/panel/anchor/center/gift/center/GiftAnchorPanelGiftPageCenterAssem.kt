/*
 * Shows the anchor gift panel's gift page as a four-column grid RecyclerView, with a tab bar and a
 * tab view that is visible only while the page's data is loading. onViewCreated sets up the list,
 * binds it to the panel-center, page and shared panel-state view models, adds layout and scroll
 * listeners, and registers for three EventBus keys that onDestroy unregisters. onParentSet
 * registers with AbilityLocator so provideAbility can hand this object out for its scroll methods.
 * Incoming events go first to a matching list item, and only then to the page view model. Scroll
 * position can be saved and restored as a ScrollAnchor, and visible items are reported to the
 * panel's record tracker.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center

import common.Ability
import common.AbilityHost
import common.AbilityLocator
import common.AnchorEventMatcher
import common.AnchorItemFinder
import common.AnchorItemHandler
import common.AssemStateChecker
import app.ui.AudiencePeriodTracker
import common.BulletinRecyclerView
import common.CallbackDispatcher
import common.ClickHookHelper
import app.ui.CreativeToolHolder
import common.EventBus
import common.EventListener
import app.ui.FetchingInfoProperty
import common.FluencyScrollListener
import common.FragmentFinder
import common.GiftAnchorPanelStateDataVM
import app.ui.GiftGridItemDecoration
import app.ui.GiftListLayoutListener
import app.ui.GiftSpanSizeLookup
import app.ui.GiftTabBarView
import common.JsEvent
import app.ui.ListDataProperty
import common.ListState
import common.ListenerTracker
import app.ui.ScrollAnchor
import common.SupervisorLazy
import common.SupervisorValueProvider
import common.TabLayoutView
import common.assemEventBinder
import common.assemViewModel

import android.view.View
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorActivityCell
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook

import online.lihon.tiktok.R

class GiftAnchorPanelGiftPageCenterAssem : UISlotAssem(), EventListener, IGiftAnchorPanelGiftPageScrollAbility, AbilityHost {

    /**
     * 礼物列表
     */
    private var giftRecyclerView: BulletinRecyclerView? = null

    /**
     * The shared panel state is resolved through SupervisorLazy, and panelStateVM reads its value
     * on every access.
     */
    private val panelStateLazy = SupervisorLazy<GiftAnchorPanelStateDataVM>(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, GiftAnchorPanelStateDataVM::class.java, null)
    )

    /**
     * 主播礼物面板状态数据
     */
    private val panelStateVM: GiftAnchorPanelStateDataVM
        get() = panelStateLazy.value

    /**
     * 主播礼物面板状态管理
     */
    private val panelCenterVM: GiftAnchorPanelCenterViewModel by assemViewModel()

    /**
     * 普通礼物页vm
     */
    private val vm by assemViewModel<GiftAnchorPanelGiftPageCenterViewModel>()

    // Created on first access; not read in this class.
    private val creativeTool by lazy { CreativeToolHolder.creativeTool }

    /**
     * gift and activity pager
     */
    private var tabBarView: GiftTabBarView? = null
    private var tabView: TabLayoutView? = null
    override fun layoutResId() = R.layout.h5i

    /**
     * Unregisters exactly the three keys registered at the end of onViewCreated, so the two lists
     * must change together or this listener stays on the bus.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(EVENT_GIFT_CLICKED_BY_CREATOR, this)
        EventBus.unregister(EVENT_CREATOR_BANNER_LOADED, this)
        EventBus.unregister(EVENT_ARGS_LIVE_UPDATE_CREATOR_GIFT_PANEL_ITEM, this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Gives the page view model this assem before any of the subscriptions below are set up.
        vm.centerAssem = this
        tabBarView = view.findViewById(R.id.hrb)
        tabView = view.findViewById(R.id.od2)
        giftRecyclerView = view.findViewById(R.id.jg2)
        giftRecyclerView?.run {
            edgeEffectFactory = CallbackDispatcher()
            // The lifecycle owner is set only when the creative tool exists and reports true; a
            // null tool counts as false.
            if (CreativeToolHolder.creativeTool?.enableRecyclerLifecycle() == true) {
                setLifecycleOwner(this@GiftAnchorPanelGiftPageCenterAssem)
            }
            itemAnimator = null
            setHasFixedSize(true)
            clipChildren = false
            // Four spans per row; the span-size lookup decides how many columns each cell covers,
            // so an item given size 4 fills a whole row.
            layoutManager = GridLayoutManager(view.context, 4).also { lm ->
                lm.spanSizeLookup = GiftSpanSizeLookup(this@GiftAnchorPanelGiftPageCenterAssem)
            }
            addItemDecoration(GiftGridItemDecoration(this@GiftAnchorPanelGiftPageCenterAssem))
            registerCells(AnchorActivityCell::class.java, AnchorGiftCell::class.java)

            // Scroll fluency monitoring
            FragmentFinder.findActivity(this@GiftAnchorPanelGiftPageCenterAssem)?.let { host ->
                val window = host.window
                // Fluency monitoring is attached only when a host activity is found, because the
                // listener needs its window.
                val monitor = AudiencePeriodTracker.getMonitor("anchor_panel_gift_slide")
                addOnScrollListener(FluencyScrollListener(monitor, window))
            }
        }
        tabBarView?.let { tab ->
            ClickHookHelper.setOnClickListener(tab.clickArea, View.OnClickListener {
                scrollToPositionThen(0) {}
            })
        }
        // 底部列表渲染
        assemEventBinder(panelCenterVM, ListState) {
            // When the panel-center list state changes, item decorations are invalidated so the
            // grid spacing is recomputed for the new items.
            giftRecyclerView?.invalidateItemDecorations()
        }
        // Loading state
        vm.asyncSubscribe(
            FetchingInfoProperty, this,
            onError = { tabView?.visibility = View.GONE },
            onLoading = { tabView?.visibility = View.VISIBLE },
            onSuccess = { tabView?.visibility = View.GONE }
        )
        // 普通礼物列表渲染
        assemEventBinder(vm, ListDataProperty) {
            // 记录最新的一份礼物列表，刷礼物列表的时候需要使用
            panelStateVM.latestGiftList = it
        }
        // The global-layout listener is also recorded in ListenerTracker under the
        // OnGlobalLayoutListener type.
        giftRecyclerView?.viewTreeObserver?.apply {
            val listener =
                GiftListLayoutListener(this@GiftAnchorPanelGiftPageCenterAssem)
            addOnGlobalLayoutListener(listener)
            ListenerTracker.track(this, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        giftRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Visible gifts are reported with "slide" only once scrolling settles to idle, not
                // on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleGifts("slide")
                }
            }
        })

        EventBus.register(EVENT_GIFT_CLICKED_BY_CREATOR, this)
        EventBus.register(EVENT_CREATOR_BANNER_LOADED, this)
        EventBus.register(EVENT_ARGS_LIVE_UPDATE_CREATOR_GIFT_PANEL_ITEM, this)
    }

    /**
     * Registering here, once a parent is set, makes the assem reachable through provideAbility.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    // Only the scroll ability is provided, matched by the key's hash.
    override fun provideAbility(interfaceName: String): Ability? {
        if (interfaceName.hashCode() != 1325896418) {
            return null
        }
        return this
    }

    /**
     * Does nothing, not even running block, when the list or its grid layout manager is missing.
     * Otherwise it stamps lastScrollTime before scrolling, and passes block to
     * HandlerHook.viewPost on the list view instead of calling it directly.
     */
    fun scrollToPositionThen(position: Int, block: () -> Unit) {
        val giftLayoutManager = giftRecyclerView?.layoutManager as? GridLayoutManager
        if (giftLayoutManager != null) {
            panelStateVM.recordTracker.lastScrollTime = System.currentTimeMillis()
            giftLayoutManager.scrollToPosition(position)
            giftRecyclerView?.let {
                HandlerHook.viewPost(it, Runnable {
                    block.invoke()
                })
            }
        }
    }

    override fun onEvent(jsEvent: JsEvent) {
        // Events are dropped unless the view exists, the assem is active and a context is present.
        if (isViewCreated && AssemStateChecker.isActive(this) && context != null) {
            // An item that handles the event itself stops the list refresh.
            val item = AnchorEventMatcher.match(vm.state.items, jsEvent)
            // When the matched item's handler returns true, the page view model never sees the
            // event.
            if (item != null && AnchorItemHandler.handle(item, context)) return
            vm.handleEvent(jsEvent)
        }
    }

    /**
     * The first visible position is clamped to 0 because an empty list reports -1, and the offset
     * falls back to 0 when that row has no view. For example, with position 8 showing at top -30
     * the anchor is (8, -30), and scrollToAnchor passes both to scrollToPositionWithOffset to
     * bring back the same spot.
     */
    override fun getScrollAnchor(): ScrollAnchor {
        val layoutManager = giftRecyclerView?.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            val firstItem = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
            val firstItemTop = layoutManager.findViewByPosition(firstItem)?.top ?: 0
            return ScrollAnchor(firstItem, firstItemTop)
        }
        // Without a grid layout manager the anchor is the list top.
        return ScrollAnchor(0, 0)
    }

    override fun scrollToAnchor(anchor: ScrollAnchor) {
        val layoutManager = giftRecyclerView?.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(anchor.position, anchor.offset)
        }
    }

    /**
     * Returns at once when the page items hold no activity item. Otherwise it sends the first and
     * last visible positions, the activity's giftId, the panel's from-type, the caller's label and
     * a snapshot of the list state (empty when absent) to reportShow.
     */
    fun reportVisibleGifts(from: String) {
        val activity = AnchorItemFinder.findActivityItem(vm.state.items) ?: return
        val layoutManager = giftRecyclerView?.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            val tracker = panelStateVM.recordTracker
            val type = panelStateVM.panelFromType
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            val items = giftRecyclerView?.state?.snapshot() ?: emptyList()
            tracker.reportShow(first, last, activity.giftId, type, from, items)
        }
    }

    /**
     * Event keys shared by the register calls in onViewCreated and the unregister calls in
     * onDestroy.
     */
    companion object {
        private const val EVENT_GIFT_CLICKED_BY_CREATOR = "gift_clicked_by_creator"
        private const val EVENT_CREATOR_BANNER_LOADED = "creator_banner_loaded"
        private const val EVENT_ARGS_LIVE_UPDATE_CREATOR_GIFT_PANEL_ITEM = "live_update_creator_gift_panel_item"
    }
}
