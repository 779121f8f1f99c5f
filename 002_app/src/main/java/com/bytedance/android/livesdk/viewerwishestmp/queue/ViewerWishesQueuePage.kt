/*
 * Bottom sheet that lists the queue of viewer wish orders and lets the user refresh it, load
 * further pages, make a wish or close the sheet. onViewCreated binds the views, observes wish
 * status on the data channel, and sets up either preload mode (loading view, optional settings
 * loader) or normal mode (tip view, wish button). It then attaches the adapter and scroll listener
 * and starts the queue-loading coroutine on a background dispatcher. updateQueue replaces the list
 * and appendQueue adds a page. refreshEmptyState switches between the empty view and the list.
 * hasMoreToLoad gates the bottom nudge in scrollToEndIfNeeded. dataChannel and isPreloadMode are
 * read during onViewCreated, so they must be set before the view is created.
 */
package com.bytedance.android.livesdk.viewerwishestmp.queue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickListener
import Y.ScrollListenerAdapter
import app.ui.AppSettings
import app.ui.ClickEvent
import app.ui.ClickEventReporter
import app.ui.CollectionUtils
import app.ui.ColorPresenter
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CustomFrameView
import app.ui.EnterFrom
import app.ui.EventFactory
import app.ui.IdHolder
import app.ui.ListUtils
import app.ui.LiveUtils
import app.ui.LoadMoreRequester
import app.ui.LoadQueueCoroutine
import app.ui.PageSource
import app.ui.QueueAppendCallback
import app.ui.QueueRefreshListener
import app.ui.QueueUpdateCallback
import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.ViewHelper
import app.ui.ViewerWishesData
import app.ui.WishQueueConfig
import app.ui.WishSettingsSource
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.livesetting.gift.ViewerWishesSettingsRequestOpt
import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksOrder
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS49S0100100_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS617S0100000_22_I1
import online.lihon.tiktok.R

class ViewerWishesQueuePage : LiveSheetFragment() {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9PiwpPiohPyHELIOSw/ISogPCg8Zz4mLTApZxk6LTIpOxg6Oy0pOh4mLTApGS40LQ=="
    }

    /**
     * Holds the loaded orders and their total count. The adapter receives it, and hasMoreToLoad,
     * refreshEmptyState and reportClick read it.
     */
    var queueData: LoadMoreRequester? = null
    var refreshLayout: CustomFrameView? = null
    var emptyTipView: View? = null
    var titleText: StyledTextView? = null
    var wishButton: View? = null
    var recyclerView: RecyclerView? = null
    var adapter: ColorPresenter? = null
    var tipView: View? = null
    var loadingView: View? = null
    var hintView: View? = null
    var headerView: View? = null
    var footerView: View? = null
    var closeButton: View? = null

    var dataChannel: DataChannel? = null
    var isPreloadMode = false
    var settingsLoader: WishSettingsSource? = null
    /**
     * Reset on every appendQueue call, including calls with an empty page.
     */
    var isLoadingMore = false
    var isLoadMoreEnabled = false

    /**
     * The same listener instance is passed to observe and to removeObserver, so the removal in
     * onDestroyView matches the registration.
     */
    val statusListener = AwS556S0100000_22_I1(this, 187)
    val scrollListener = ScrollListenerAdapter(this, 6)

    fun updateQueue(data: List<ViewerPicksOrder>?) {
        // A null input becomes an empty list, which clears the adapter.
        val list = data.orEmpty().map { IdHolder(it.id, it.orderer, it.giftPick) }
        if (list.isNotEmpty()) {
            val flag = AppSettings.visibleFlag
            // the first item is flagged only once
            if (flag.get()) {
                flag.set(false)
                ListProtector.get(list, 0).showGuide = true
            }
        }
        adapter?.submitList(list, QueueUpdateCallback(this))
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewHelper.inflate(inflater, R.layout.i6g, container, false)
    }

    override fun onCreateSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            setSheetType(1, null)
            dimBehindType = 2
            cornerRadius = ResourceUtils.dpToPx(12f).toInt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataChannel?.removeObserver(this, ViewerWishesStatus::class.java, statusListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tipView = view.findViewById(2131402420)
        loadingView = view.findViewById(2131402438)
        recyclerView = view.findViewById(2131402436)
        refreshLayout = view.findViewById(2131402437)
        hintView = view.findViewById(2131402422)
        headerView = view.findViewById(2131402416)
        emptyTipView = view.findViewById(2131402417)
        titleText = view.findViewById(2131402418)
        wishButton = view.findViewById(2131402419)
        footerView = view.findViewById(2131402424)
        closeButton = view.findViewById(2131402423)

        dataChannel?.observe(this, ViewerWishesStatus::class.java, statusListener)

        // Preload mode shows the loading view and hides the tip. Normal mode does the reverse.
        if (isPreloadMode) {
            LiveUtils.show(loadingView)
            // The settings loader is created and started only when the preload setting is on. It
            // is kept in settingsLoader.
            if (ViewerWishesSettingsRequestOpt.get().preloadWishQueueEnabled) {
                val loader = GiftService.INSTANCE.createViewerWishesSettingsLoader(
                    dataChannel,
                    EnterFrom(true, PageSource.WISH_QUEUE_PAGE),
                )
                loader?.load()
                settingsLoader = loader
            }
            loadingView?.let {
                ViewHelper.setOnClickListener(ViewClickListener(it, AwS556S0100000_22_I1(this, 453), 10), it)
            }
            LiveUtils.hide(tipView)
        } else {
            LiveUtils.show(tipView)
            tipView?.let {
                ViewHelper.setOnClickListener(ViewClickListener(it, AwS556S0100000_22_I1(this, 454), 11), it)
            }
            LiveUtils.hide(loadingView)
        }

        refreshLayout?.setOnRefreshListener(QueueRefreshListener(this))

        if (isPreloadMode) {
            titleText?.text = ResourceUtils.getString(2131859234)
        } else {
            val status = dataChannel?.get(ViewerWishesStatus::class.java) as ViewerWishesData?
            val giftId = status?.wishInfo?.giftIds?.let { CollectionUtils.firstOrNull(it) } ?: 0L
            val giftIcon = GiftManager.getInstance().findGiftById(giftId)
            titleText?.text = ResourceUtils.formatString(2131859235, giftIcon?.name ?: "")
            wishButton?.let {
                ViewHelper.setOnClickListener(ViewClickListener(it, AwS49S0100100_22_I1(this, giftId, 1), 10), it)
            }
        }
        // The list container starts hidden. refreshEmptyState decides later whether to show it.
        LiveUtils.show(hintView)
        LiveUtils.hide(footerView)
        LiveUtils.hide(closeButton)
        LiveUtils.hide(refreshLayout)
        closeButton?.let {
            ViewHelper.setOnClickListener(ViewClickListener(it, AwS556S0100000_22_I1(this, 452), 10), it)
        }

        // The adapter starts with an empty list and is later filled by updateQueue or appendQueue.
        val presenter = ColorPresenter(ArrayList(), AwS617S0100000_22_I1(this, 3), isPreloadMode, dataChannel, queueData)
        adapter = presenter
        recyclerView?.adapter = presenter
        recyclerView?.addOnScrollListener(scrollListener)
        // Runs on lifecycleScope, so the load is cancelled with the fragment's lifecycle.
        CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.background, null, LoadQueueCoroutine(this, null), 2)
    }

    fun hasMoreToLoad(): Boolean {
        // Example: with paging enabled, a total of 30 and a maximum of 50, more can be loaded. A
        // null queueData counts as a total of 0.
        return isLoadMoreEnabled && (queueData?.totalCount ?: 0L) <= WishQueueConfig.getMaxCount()
    }

    fun refreshEmptyState() {
        // Null orders are treated the same as an empty list.
        if (queueData?.orders.isNullOrEmpty()) {
            LiveUtils.show(emptyTipView)
            LiveUtils.show(titleText)
            if (!isPreloadMode) {
                LiveUtils.show(wishButton)
            }
            LiveUtils.hide(refreshLayout)
        } else {
            LiveUtils.hide(emptyTipView)
            LiveUtils.hide(titleText)
            LiveUtils.hide(wishButton)
            LiveUtils.show(refreshLayout)
        }
        // Runs after both branches, so the bottom nudge is checked whenever visibility changes.
        scrollToEndIfNeeded()
    }

    fun appendQueue(data: List<ViewerPicksOrder>) {
        isLoadingMore = false
        recyclerView?.stopScroll()
        // An empty page still goes on to remove the placeholder and resubmit the list.
        if (data.isEmpty()) {
            scrollToEndIfNeeded()
        }
        // With no adapter, only the loading flag and the scroll state change.
        val oldData = adapter ?: return
        val newData = data.map { IdHolder(it.id, it.orderer, it.giftPick) }
        val callback = QueueAppendCallback(this)
        val loadMore = oldData.currentItems()
        // the trailing item with id -1 is removed before appending
        val lastItem = CollectionUtils.lastOrNull(oldData.items)
        // Example: existing items with ids 3, 8 and -1, plus a new page 12, become 3, 8, 12.
        if (lastItem != null && lastItem.id == -1L) {
            ListUtils.removeLast(loadMore)
        }
        (loadMore as ArrayList<IdHolder>).addAll(newData)
        oldData.submitList(loadMore, callback)
    }

    fun reportClick(action: String) {
        // Only the first loaded order decides the priority flag. It is false when there are no
        // orders.
        val isPriorityRequest = queueData?.orders?.let { CollectionUtils.firstOrNull(it) }?.giftPick?.isPriorityRequest ?: false
        val queueCount = queueData?.totalCount ?: 0L
        val event = ClickEvent(
            action = action,
            isPriorityGift = isPriorityRequest,
            totalWishesCount = queueCount,
        )
        ClickEventReporter.populate(event, dataChannel, isPreloadMode)
        EventFactory.create("livesdk_viewer_wishes_queue_page_click").apply {
            put(event.anchorId, "anchor_id")
            put(event.roomId, "room_id")
            put(event.userType, "user_type")
            put(event.action, "action_type")
            // The boolean is reported as 1 or 0.
            put(event.isPriorityGift?.let { if (it) 1 else 0 }, "is_front_row_wish")
            put(event.totalWishesCount, "total_wishes_cnt")
            report()
        }
    }

    fun scrollToEndIfNeeded() {
        // While further pages can load, the list is left where it is.
        if (hasMoreToLoad()) {
            return
        }
        // The check is false only when the list cannot scroll further down. A missing RecyclerView
        // skips the nudge.
        if (recyclerView?.canScrollVertically(1) == false) {
            // at the bottom: scroll back up by 1dp
            recyclerView?.smoothScrollBy(0, -ResourceUtils.dpToPx(1f).toInt())
        }
    }
}
