/*
 * Hosts the trending feed list: it registers the card cell types on the recycler, lays them out in
 * a grid, and reacts to view model events by showing or hiding the footer loading panel or
 * starting playback in a card. Playback is tracked by adapter position. playOrPauseAt starts the
 * first playable view inside the bound item and records its position. onSlideToPosition pauses the
 * previous card before handing the new position to playOrPauseAt. onResume resumes the recorded
 * card, and onPause pauses the view model's player.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.page

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.feedtitle.view.ECTrendingFeedTitleCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.follow.view.ECAuctionFollowCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.loading.ECTrendingListFooterCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.loading.ECTrendingNoMoreItemCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.video.view.ECTrendingVideoCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.voucher.view.ECTrendingVoucherCell
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListState
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import common.AssemConfig
import common.AssemEventBinder
import common.AssemLazyConfigs
import common.AssemViewModelFactory
import common.BulletinRecyclerView
import common.CaptionLoadingPanel
import common.ErrorEventKey
import common.LoadingEventKey
import common.LoadingStateMarker
import common.PlayEventKey
import common.PlayState
import common.PlayableCell
import common.PlayableCellMarker
import common.ScrollTracker
import common.SlideDirection
import common.StringBuilderUtils
import common.TrackLogger
import common.TrendingSpanSizeLookup
import common.ViewLayoutHelper
import common.ViewTreeUtils
import online.lihon.tiktok.R

class ECTrendingListAssem : UIContentAssem() {

    /**
     * Null until onViewCreated finds it, so every later use goes through safe calls and silently
     * does nothing before the view exists.
     */
    var recyclerView: BulletinRecyclerView? = null

    var scrollOffset = 0

    // 以 ViewModel 的 KClass 生成 key，懒加载 TrendingListViewModel
    val viewModel: TrendingListViewModel by TrendingListViewModel::class.let { viewModelClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, viewModelClass),
            AssemConfig,
            AssemLazyConfigs.DEFAULT,
            { viewModelClass.java.name },
            { },
            null,
            true
        )
    }

    /**
     * Set only after playOrPauseAt finds a playable cell, and kept across onPause so onResume can
     * resume the same card; -1 is the start value before anything has played.
     */
    var currentPlayPosition = -1
    var previousPlayPosition = -1
    var pendingPosition = -1

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        recyclerView = view.findViewById(R.id.gut)

        recyclerView?.registerCellTypes(
            ECTrendingLiveCell::class.java,
            ECTrendingVideoCell::class.java,
            ECTrendingVoucherCell::class.java,
            ECAuctionFollowCell::class.java,
            ECTrendingFeedTitleCell::class.java,
            ECTrendingListFooterCell::class.java,
            ECTrendingNoMoreItemCell::class.java
        )

        val layoutManager = GridLayoutManager(2, 1, context, false)
        // Span sizes per item come from TrendingSpanSizeLookup, which is given this assem.
        layoutManager.spanSizeLookup = TrendingSpanSizeLookup(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = null

        // A loading event shows the footer panel, an error event hides it; both act only when the
        // last adapter item is on screen.
        AssemEventBinder.subscribe(this, viewModel, LoadingEventKey) {
            updateLoadingState(layoutManager, isVisible = true)
        }

        AssemEventBinder.subscribe(this, viewModel, ErrorEventKey) {
            updateLoadingState(layoutManager, isVisible = false)
        }

        AssemEventBinder.subscribe(this, viewModel, PlayEventKey) { event ->
            playOrPauseAt(event.position, event.resume)
        }

        recyclerView?.let {
            // Deferred until after layout, because the last visible position and the footer's view
            // holder only exist once items are laid out.
            ViewLayoutHelper.runAfterLayout(it, Runnable {
                updateLoadingState(layoutManager, isVisible = true)
            })
        }

        ScrollTracker.obtain("trending_page_list", false).attach(recyclerView)
    }

    override fun onPause() {
        super.onPause()
        // currentPlayPosition is left unchanged here, so the matching onResume knows which card to
        // resume.
        viewModel.player.pause()
    }

    override fun onResume() {
        super.onResume()
        // If no card has played yet, or that item's view holder is not bound, the lookup finds
        // nothing and no playback starts.
        playOrPauseAt(
            position = currentPlayPosition,
            resume = true
        )
    }

    /**
     * Searches the whole view tree of the item at position and takes the first view marked
     * PlayableCellMarker as the PlayableCell. When resume is true the card continues from where it
     * paused; otherwise it starts with play. Only on success does it record the position and push
     * a PLAYING, IDLE state for that position. If the holder is missing, for example off screen,
     * neither the field nor the state changes.
     */
    fun playOrPauseAt(position: Int, resume: Boolean) {
        (recyclerView
            ?.findViewHolderForAdapterPosition(position)
            ?.itemView
            ?.let { ViewTreeUtils.collectViews(it) }
            ?.filterIsInstance<PlayableCellMarker>()
            ?.firstOrNull() as PlayableCell?)?.let {
                if (resume) {
                    it.resumeFromPause()
                } else {
                    it.play()
                }
                currentPlayPosition = position
                viewModel.setState {
                    TrendingListState(position, PlayState.PLAYING, SlideDirection.IDLE)
                }
            }
    }

    fun onSlideToPosition(
        direction: SlideDirection,
        newPosition: Int
    ) {
        // Captured before playOrPauseAt overwrites currentPlayPosition, so the old card can still
        // be found and paused.
        previousPlayPosition = currentPlayPosition
        val builder = StringBuilderUtils.obtain()
            .append("slideDirection ").append(direction)
            .append(" newPosition ").append(newPosition)
            .append(" previousPlayPosition ").append(previousPlayPosition)
            .append(" list size ")
        // The pooled builder is returned through release once the list size is appended.
        StringBuilderUtils.release(builder.append(recyclerView?.state?.items()?.size))
        TrackLogger.log("PlayerState")

        (recyclerView
            ?.findViewHolderForAdapterPosition(previousPlayPosition)
            ?.itemView
            ?.let { ViewTreeUtils.collectViews(it) }
            ?.filterIsInstance<PlayableCellMarker>()
            ?.firstOrNull() as PlayableCell?)?.let {
                it.pause()
            }

        playOrPauseAt(
            position = newPosition,
            resume = false
        )
    }

    // 列表滚动到底部时显示或隐藏底部 loading
    fun updateLoadingState(
        layoutManager: GridLayoutManager,
        isVisible: Boolean
    ) {
        // Example: 10 items with the last visible at 9 passes the check and acts on the footer at
        // position 9. If the last visible position is 7, nothing happens, so the panel is only
        // toggled while the footer is on screen.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val listCount = recyclerView?.adapter?.itemCount ?: 0
        if (lastVisibleItemPosition == listCount - 1) {
            (recyclerView
                ?.findViewHolderForAdapterPosition((recyclerView?.adapter?.itemCount ?: 0) - 1)
                ?.itemView
                ?.let { ViewTreeUtils.collectViews(it) }
                ?.filterIsInstance<LoadingStateMarker>()
                ?.firstOrNull() as View?)
                ?.let {
                    if (isVisible) {
                        (it.findViewById<View>(R.id.zsf) as CaptionLoadingPanel).show()
                        TrackLogger.log("LoadingStates")
                    } else {
                        TrackLogger.log("LoadingStates")
                        (it.findViewById<View>(R.id.zsf) as CaptionLoadingPanel).hide()
                    }
                }
        }
    }
}
