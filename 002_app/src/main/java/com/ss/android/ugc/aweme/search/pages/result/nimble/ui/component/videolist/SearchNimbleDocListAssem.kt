/*
 * Shows a horizontal strip of document video cells for a search card and joins the host's nested
 * auto-play handling. onViewCreated sizes and configures the BulletinRecyclerView. onBind
 * registers the auto-play object and then calls bindVideoList, either at once or in a lifecycle
 * coroutine when the item asks to defer. bindVideoList preloads the videos on an IO dispatcher,
 * replaces the list state with every video or only one, and scrolls to the item's position. unBind
 * clears the adapter wrapper and unregisters the object onBind added.
 */
package com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.AdapterWrapper
import app.ui.BufferMode
import app.ui.BulletinRecyclerView
import app.ui.CampaignLookup
import app.ui.CellType
import app.ui.DimenUtils
import app.ui.DispatcherConfig
import app.ui.DocVideoItem
import app.ui.DpConverter
import app.ui.EventListener3
import app.ui.FeedIndexPath
import app.ui.LayoutAssemContract
import app.ui.ServiceLocator
import app.ui.SpaceItemDecoration
import app.ui.SubVideoChecker
import app.ui.VideoListProvider
import app.ui.VideoPreloader
import app.ui.ViewSizeUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.NestedAutoPlayCardAbility
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.base.SearchNimbleBaseAssem
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.videolist.base.SearchDocItemCell
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SearchNimbleDocListAssem : SearchNimbleBaseAssem() {

    private var recyclerView: BulletinRecyclerView? = null

    private var adapterWrapper: AdapterWrapper<Aweme>? = null

    override fun hasContent(cardData: Any?): Boolean {
        val cardDataList = cardData as List<*>? ?: return false
        return cardDataList.isNotEmpty()
    }

    override fun getCardData(): Any? {
        return (itemParams?.item as VideoListProvider).videoList
    }

    override fun getLayoutId(): Int {
        return R.layout.f5j
    }

    override fun onViewCreated(contentView: View) {
        recyclerView = contentView.findViewById<BulletinRecyclerView>(R.id.uzc)?.apply {
            // With no item animator, the replaceAll in bindVideoList swaps cells without
            // animation.
            itemAnimator = null
            state?.apply {
                bufferMode = BufferMode.LATEST
            }
            val videoWidth =
                getTemplate()?.let { template ->
                    SubVideoChecker.videoWidth(template, true, contentView.context)
                } ?: 0
            // The height is the width divided by videoSizeRatio; for example, width 300 and ratio
            // 0.75 give 400. A missing, zero or negative ratio gives 0, and so does having no
            // template, because the width is then 0.
            val videoHeight = getConfig()?.let { config ->
                config.videoSizeRatio?.let { if (it > 0f) (videoWidth / it).toInt() else null }
            } ?: 0
            ViewSizeUtils.setHeight(videoHeight, this)
            layoutManager = LinearLayoutManager(contentView.context, LinearLayoutManager.HORIZONTAL, false)
            // Both cell type ids map to the same SearchDocItemCell class.
            addCellType(CellType(50101, SearchDocItemCell::class.java))
            addCellType(CellType(50102, SearchDocItemCell::class.java))
            // The 4dp spacing is converted to pixels and rounded to a whole number.
            addItemDecoration(SpaceItemDecoration(0, DimenUtils.roundToInt(DpConverter.dpToPx(4))))
            setTag(R.id.snm, hostContext)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    /**
     * Acts only as a scroll target for auto-play: it has no player view, reports itself as never
     * attached, playing or interrupted, and ignores every lifecycle callback.
     */
    private val autoPlayAbility = object : SearchServiceCenter.AutoPlayAbility {
        override fun scrollTo(itemIndex: FeedIndexPath, onScrolledCallback: () -> Unit) {
            // The callback runs before the scroll is issued. A LinearLayoutManager scrolls with a
            // 10dp offset; any other manager falls back to a plain scrollToPosition.
            onScrolledCallback()
            (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                itemIndex.position,
                DimenUtils.roundToInt(DpConverter.dpToPx(10))
            ) ?: recyclerView?.scrollToPosition(itemIndex.position)
        }

        // Falls back to the section's contentView when the list view was not found.
        override val detectView: View?
            get() = recyclerView ?: contentView

        override fun getPlayerView(): View? = null

        override val isAttached: Boolean
            get() = false

        override val isPlaying: Boolean
            get() = false

        override val isInterrupted: Boolean
            get() = false

        override fun onPause() = Unit
        override fun onResume() = Unit
        override fun onRelease() = Unit
        override fun onPositionChanged(position: Int) = Unit
        override fun onPlayerAttached(listener: EventListener3) = Unit
        override fun onPlayerDetached(listener: EventListener3) = Unit
    }

    override fun onBind(item: LayoutAssemContract) {
        super.onBind(item)
        AbilityLocator.locate(hostContext, NestedAutoPlayCardAbility::class.java, null)?.addNestedCard(autoPlayAbility)
        // Registration above always happens immediately. Only the list binding is deferred into
        // lifecycleScope, so it runs later and is tied to that lifecycle.
        if (item.shouldDeferBind()) {
            lifecycleScope.launch {
                bindVideoList(item)
            }
            return
        }
        bindVideoList(item)
    }

    fun bindVideoList(item: LayoutAssemContract) {
        val listView = recyclerView
        if (listView != null) {
            // adapterWrapper is replaced only when the list has an adapter; otherwise any earlier
            // wrapper stays.
            val adapter = listView.adapter
            if (adapter != null) {
                adapterWrapper = AdapterWrapper(adapter)
            }
            val scope = lifecycleScope
            // Resolve the dispatchers once, guarded by double-checked locking
            var dispatchers = dispatcherConfig
            if (dispatchers == null) {
                synchronized(this) {
                    dispatchers = dispatcherConfig
                    if (dispatchers == null) {
                        dispatchers = ServiceLocator.get<DispatcherConfig>()
                        dispatcherConfig = dispatchers
                    }
                }
            }
            // Preloading runs on the IO dispatcher instead of the calling thread.
            scope.launch(dispatchers!!.io) {
                VideoPreloader.preload(item.videoList)
            }
            val state = listView.state
            if (state != null) {
                // When the config is aggregatable, every video becomes a cell. Otherwise only the
                // entry CampaignLookup returns for the template index (0 with no template) is
                // used, and a null result gives an empty list.
                val list = if (getTemplate()?.config?.aggregatable == true) {
                    item.videoList.map {
                        DocVideoItem(it, getTemplate(), isItemValid())
                    }
                } else {
                    (CampaignLookup.getOrNull(getTemplate()?.index ?: 0, item.videoList) as Aweme?)
                        ?.let { listOf(DocVideoItem(it, getTemplate(), isItemValid())) }
                        ?: emptyList()
                }
                state.replaceAll(list, null)
            }
            // The scroll runs even when the list had no state to replace.
            listView.scrollToPosition(item.scrollPosition())
        }
    }

    override fun unBind() {
        adapterWrapper = null
        // Removes the same autoPlayAbility object that onBind registered.
        AbilityLocator.locate(hostContext, NestedAutoPlayCardAbility::class.java, null)?.removeNestedCard(autoPlayAbility)
    }

    /**
     * Caches the dispatcher config for the double-checked read in bindVideoList.
     */
    @Volatile
    private var dispatcherConfig: DispatcherConfig? = null

}
