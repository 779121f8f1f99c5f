/*
 * Shows one series as a row: a header with the cover, title, play count, view count and a "more"
 * button, above a horizontal list of its episodes scrolled to the selected one. A "show" event is
 * reported once per bind, when the row first becomes visible. onBindItemView stores a one-shot
 * pendingLogAction and registers a view-tree scroll listener. The scroll listener, detach and
 * unbind all call logVisibility, which runs the action once the row has visible height. Bind also
 * adds visibilityListener to the view model's tabKeys, and detach, unbind and destroy remove it.
 */
package com.ss.android.ugc.aweme.series.profile.view

import shared.AssemContextProvider
import shared.AssemViewModelFactory
import shared.BulletinRecyclerView
import shared.ButtonView
import shared.CellLazyExperiment
import app.ui.ConstantHolder
import shared.DensityUtils
import shared.DimensionUtils
import shared.EmptyCallback
import shared.IconType
import shared.ImageLoader
import shared.NumberFormatter
import shared.RoundCornerLayout
import app.ui.SeriesProfileCellItem
import app.ui.SeriesProfileItem
import shared.SeriesProfileTabRowCellClickListener
import shared.SeriesProfileTabRowCellPlayAllClickListener
import shared.SeriesProfileTabRowCellScrollListener
import shared.SeriesProfileTabRowCellVisibility
import app.ui.SeriesProfileTabState
import shared.SpacingDecoration
import shared.StringBuilderPool
import shared.ViewHooks
import shared.ViewModelDelegate

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.series.feed.profile.view.SeriesProfileItemCell
import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel

import online.lihon.tiktok.R

class SeriesProfileTabRowCell : PowerCell<SeriesProfileItem>() {
    val lazyMode = CellLazyExperiment.value
    /**
     * Non-null only when lazyMode is negative. Being lazy, it reads viewModelDelegate only on
     * first access, after construction has finished.
     */
    val lazyDelegate = if (lazyMode < 0) lazy { viewModelDelegate.value } else null
    val viewModelDelegate = ViewModelDelegate(SeriesProfileTabViewModel::class, { javaClass.name }, EmptyCallback(),
            AssemContextProvider.from(this), AssemViewModelFactory.of(this), { this }, null, null, null)
    var label: String? = null
    var coverView: RoundCornerLayout? = null
    var episodeTextView: TuxTextView? = null
    var countView: TuxTextView? = null
    var viewCountView: TuxTextView? = null
    var moreButton: ButtonView? = null
    var recyclerView: BulletinRecyclerView? = null
    /**
     * A one-shot report set on each bind; logVisibility runs it and clears it, so one bind yields
     * at most one "show" report.
     */
    var pendingLogAction: (() -> Unit)? = null
    /**
     * Non-null after the first attach and used as a guard, so repeated attach calls do not
     * register a second observer.
     */
    var scrollListener: SeriesProfileTabRowCellScrollListener? = null
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<TuxIconView>(R.id.rgd)?.setIconRes(IconType.ICON_PLAY.id())
        recyclerView = itemView.findViewById(R.id.efg)
        coverView = itemView.findViewById(R.id.eef)
        episodeTextView = itemView.findViewById(R.id.efo)
        countView = itemView.findViewById(R.id.g_j)
        viewCountView = itemView.findViewById(R.id.hq9)
        moreButton = itemView.findViewById(R.id.ee5)
        // The episodes scroll sideways, and with no item animator, replaced items appear without
        // change animations.
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.itemAnimator = null
        recyclerView?.registerCells(SeriesProfileItemCell::class.java)
        recyclerView?.addItemDecoration(SpacingDecoration())
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        attachScrollListener()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Visibility is checked before the listener is removed, so a row that is visible as it
        // detaches still reports its pending "show".
        logVisibility()
        removeScrollListener()
        viewModel?.let { it.tabKeys.remove(visibilityListener) }
    }

    override fun unBind() {
        super.unBind()
        // Clears the episode list so a recycled row does not keep the previous series' items.
        recyclerView?.state?.resetItems(null)
        logVisibility()
        removeScrollListener()
        viewModel?.let { it.tabKeys.remove(visibilityListener) }
    }

    override fun onBindItemView(item: SeriesProfileItem) {
        attachScrollListener()
        // Defaults to 0. If more than one episode is selected, the last one wins; selections at
        // positions 1 and 3 give 3.
        var selectedItemIndex = 0
        val videoItemList = item.videoItems.mapIndexed { i, videoItem ->
            if (videoItem.isSelected == true) {
                selectedItemIndex = i
            }
            // A null episodeIndex becomes 0. Each entry carries the series' id, cover and layout
            // config along with its own selection state.
            SeriesProfileCellItem(item.collectionId, item.cover, videoItem.episodeIndex ?: 0, videoItem.isSelected == true, videoItem, item.layoutConfig)
        }
        // Resetting before appending makes this bind replace the list rather than add to it.
        recyclerView?.state?.resetItems(null)
        recyclerView?.state?.appendItems(videoItemList, null)
        recyclerView?.let {
            // Posted with a 100 ms delay, so the scroll comes after the items appended above. It
            // puts the selected episode at the start edge with no offset.
            HandlerHook.viewPostDelay(it, Runnable {
                (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedItemIndex, 0)
            }, 100L)
        }
        // The cover is loaded at a 48dp square, rounded to pixels, from the first URL or an empty
        // string.
        ImageLoader.load(coverView, item.cover?.urlList?.getOrNull(0) ?: "",
                DensityUtils.roundToInt(DimensionUtils.dp(48)), DensityUtils.roundToInt(DimensionUtils.dp(48)))
        countView?.text = NumberFormatter.format(item.playCount)
        episodeTextView?.text = item.title
        context?.let { context ->
            moreButton?.text = if (item.episodeCount < 0) context.getString(2131848978) else context.getString(R.string.lbs)
            viewCountView?.text = context.getString(R.string.lbr, item.viewCount)
        }
        // Both click listeners are rebuilt on every bind with the current item, so they never act
        // on a previous series.
        moreButton?.let { ViewHooks.setOnClickListener(SeriesProfileTabRowCellPlayAllClickListener(this, item), it) }
        itemView?.let { ViewHooks.setOnClickListener(SeriesProfileTabRowCellClickListener(this, item), it) }
        // The lambda reads this.item when it runs, not the item passed to this bind.
        pendingLogAction = {
            this.item?.let { reportHomepageEvent(it, "show") }
        }
        // A no-op if the listener was already attached at the start of this method or on window
        // attach.
        attachScrollListener()
        // Assumes the view model is available by the time a bind happens.
        viewModel!!.tabKeys.add(visibilityListener)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewHooks.inflate(ViewHooks.layoutInflater(group.context), R.layout.bjk, group, false)
    }

    /**
     * Sends two reports. The view-model report is sent only while a context exists; it carries the
     * selected episode's id (or an empty string), and its flag is true only for "continue". The
     * second report always goes out, tagged personal or others based on the tab state.
     */
    fun reportHomepageEvent(item: SeriesProfileItem, eventType: String) {
        if (context != null) {
            val episodeId = item.videoItems?.find { it.isSelected == true }?.episodeId?.toString().orEmpty()
            viewModel!!.reportTabEvent(item.collectionId, 1L, null, episodeId, false, eventType == "continue", false)
        }
        val param = if ((viewModel!!.state as SeriesProfileTabState).isPersonal) "personal_homepage" else "others_homepage"
        ConstantHolder.instance.reportEvent(param, item.collectionId.toString(), "", eventType)
    }

    fun logVisibility() {
        val visibleRect = Rect()
        // Returns false and leaves the rect empty when no part of the row is on screen.
        val visible = itemView.getGlobalVisibleRect(visibleRect)
        StringBuilderPool.acquire().also {
            it.append(item?.title)
            it.append(item?.playCount)
            it.append(" visibleRect.H:${visibleRect.height()} isVisible : $visible")
            StringBuilderPool.release(it)
        }
        // Both a true result and a positive height are required, so a row with zero visible height
        // does not report.
        if (visibleRect.height() > 0 && visible) {
            pendingLogAction?.invoke()
            pendingLogAction = null
            // Once the report fires, scroll events no longer need checking for this bind.
            removeScrollListener()
            StringBuilderPool.acquire().also {
                it.append(item?.title)
                it.append(item?.playCount)
                it.append(" logShow")
                StringBuilderPool.release(it)
            }
        }
    }

    fun attachScrollListener() {
        if (scrollListener != null) return
        val view = itemView
        if (view != null) {
            val vto = view.viewTreeObserver
            scrollListener = SeriesProfileTabRowCellScrollListener(this)
            ViewHooks.addObserverListener(vto, scrollListener)
        }
    }

    val viewModel: SeriesProfileTabViewModel?
        get() = viewModelDelegate.value

    fun removeScrollListener() {
        // Returns at once when no listener was ever attached.
        if (scrollListener == null) return
        val view = itemView
        if (view != null) {
            ViewHooks.removeObserverListener(view.viewTreeObserver, scrollListener)
        }
    }

    /**
     * Added to the view model's tabKeys on each bind and removed on detach, unbind and destroy.
     */
    val visibilityListener = SeriesProfileTabRowCellVisibility(this)

    /**
     * Runs the same cleanup as detach, except for the visibility report.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeScrollListener()
        viewModel?.let { it.tabKeys.remove(visibilityListener) }
    }

    /**
     * Payloads are handed to the base class rather than to this class's single-argument bind.
     */
    override fun onBindItemView(item: SeriesProfileItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
    }

}
