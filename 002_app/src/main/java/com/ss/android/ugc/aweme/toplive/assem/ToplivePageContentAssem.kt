/*
 * Drives the top-live list screen. It builds a two-span staggered PowerListView with the section
 * cells registered, then subscribes to the list ViewModel's state, which switches the StatusView
 * between loading and error and starts the skylight feed load on success. The lifecycle callbacks
 * keep shared state in step. onPause hides the scroll tracker, stamps lastPauseTime and stops the
 * feed repository. onResume resets selections after a long pause, re-reports visible cells and
 * reloads the skylight once a load has succeeded, and onDestroy detaches the tracker listeners and
 * stops the feed.
 */
package com.ss.android.ugc.aweme.toplive.assem

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.ArrayUtils
import app.ui.AssemMarker
import app.ui.AssemVMFactory
import app.ui.CustomFrameView
import app.ui.DefaultVMScope
import app.ui.DefaultVMStore
import app.ui.DelayConfig
import app.ui.FeedRepository2
import app.ui.FragmentUtils
import app.ui.ListConfig
import app.ui.ListStateKey
import app.ui.ListVMInitializer
import app.ui.ListViewConfig
import app.ui.LiveEnterType
import app.ui.LiveSourceType
import app.ui.LiveToggleFlags
import app.ui.LoadType
import app.ui.NoChangeAnimator
import app.ui.PowerListView
import app.ui.ServiceLocator
import app.ui.StatusView
import app.ui.TopLiveItemDecoration
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerAdapter
import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting
import com.ss.android.ugc.aweme.toplive.cell.ExploreSectionCell
import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell
import com.ss.android.ugc.aweme.toplive.cell.GameSectionCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionKTVorDrawingCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionMultiGuestButtonCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionMultiGuestRoomCell
import com.ss.android.ugc.aweme.toplive.cell.HangoutSectionUserHostRoomCell
import com.ss.android.ugc.aweme.toplive.cell.SectionTitleCell
import com.ss.android.ugc.aweme.toplive.cell.ToplivePagePowerCell
import com.ss.android.ugc.aweme.toplive.cell.YouMayLikeDualCell
import com.ss.android.ugc.aweme.toplive.cell.YouMayLikeSingleCell
import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedFooterCell
import online.lihon.tiktok.R

class ToplivePageContentAssem : UIListContentAssem<ToplivePageListViewModel>(),
    AssemMarker {

    /**
     * Captured once when the assem is built, so a later change to ListViewConfig.mode does not
     * switch which list path this instance uses.
     */
    private val viewMode = ListViewConfig.mode

    /**
     * Non-null only when viewMode is negative; the !! in listView relies on this pairing.
     */
    private val recyclerViewLazy = if (viewMode < 0) {
        lazy { createRecyclerView() }
    } else null

    /**
     * Built by AssemVMFactory with ListVMInitializer and keyed by the ViewModel's class name, with
     * the owner resolved from this assem for that class.
     */
    override val vm: ToplivePageListViewModel by run {
        val vmClass = ToplivePageListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            DefaultVMScope,
            DefaultVMStore,
            { vmClass.java.name },
            ListVMInitializer,
            null,
            true,
        )
    }

    /**
     * Resolved from requireContainerView() on first access, so it must not be read before the
     * container view exists.
     */
    val refreshLayout: CustomFrameView by lazy {
        requireContainerView().findViewById<CustomFrameView>(R.id.refresh)
    }

    val contentView: StatusView by lazy {
        requireContainerView().findViewById<StatusView>(R.id.content_view)
    }

    /**
     * 曝光监听
     */
    private var scrollTracker: LiveToggleFlags? = null

    /**
     * 不活跃时间记录
     */
    private var lastPauseTime = 0L

    /**
     * Set by the first successful list state; from then on every onResume calls showSkylight
     * again.
     */
    private var needsLiveEnter = false

    /**
     * Set by the first showSkylight call. While it is null, the stop calls in onPause and
     * onDestroy do nothing.
     */
    private var feedRepository: FeedRepository2? = null

    private var recyclerViewCache: PowerListView? = null

    /**
     * Wires the list found under R.id.zn9. Each call creates a new tracker, and the isAttached
     * guard adds its listeners only once. The adapter cast assumes the view already holds a
     * PowerAdapter; anything else throws ClassCastException. Each listView path calls this at most
     * once per assem.
     */
    fun createRecyclerView(): PowerListView {
        val recyclerView: PowerListView = requireContainerView().findViewById(R.id.zn9)
        scrollTracker = LiveToggleFlags(recyclerView).apply {
            if (!isAttached) {
                isAttached = true
                this.recyclerView.addOnScrollListener(this)
                this.recyclerView.addOnChildAttachStateChangeListener(this)
            }
        }
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Swaps in NoChangeAnimator only when the AB setting disables change animations; otherwise
        // the default animator stays.
        if (ToplivePageLoadAdvanceSetting.get().disableChangeAnim) {
            recyclerView.itemAnimator = NoChangeAnimator()
        }
        recyclerView.addItemDecoration(TopLiveItemDecoration())
        (recyclerView.adapter as PowerAdapter).attachAssem(this, ToplivePageContentAssem::class.java)
        recyclerView.setLifecycleOwner(this)
        recyclerView.registerCells(SectionTitleCell::class.java)
        recyclerView.registerCells(FollowWindowSkylightCell::class.java)
        recyclerView.registerCells(HangoutSectionKTVorDrawingCell::class.java)
        recyclerView.registerCells(HangoutSectionMultiGuestRoomCell::class.java)
        recyclerView.registerCells(HangoutSectionMultiGuestButtonCell::class.java)
        recyclerView.registerCells(HangoutSectionUserHostRoomCell::class.java)
        recyclerView.registerCells(ExploreSectionCell::class.java)
        recyclerView.registerCells(GameSectionCell::class.java)
        recyclerView.registerCells(YouMayLikeSingleCell::class.java)
        recyclerView.registerCells(YouMayLikeDualCell::class.java)

        return recyclerView
    }

    /**
     * The first call notifies the feed service, enters CommonSkylightDataManager with
     * ENTER_TOPLIVE_PAGE and keeps it as feedRepository; later calls reuse it without entering
     * again. The load runs only if an activity is found, and the repository stays set either way.
     */
    fun showSkylight() {
        val holder = feedRepository ?: run {
            ServiceLocator.get(ILiveFeedApiService::class.java).notifyFeedChanged()

            val petSkylightDataManager = CommonSkylightDataManager
            petSkylightDataManager.onEnter(LiveEnterType.ENTER_TOPLIVE_PAGE)
            feedRepository = petSkylightDataManager
            petSkylightDataManager
        }
        FragmentUtils.findActivity(this)?.let { activity ->
            holder.load(
                activity,
                true, LiveSourceType.TOP_LIVE
            )
        }
    }

    /**
     * 模式值为负时通过懒加载获取列表，否则首次访问时创建并缓存
     */
    override val listView: PowerListView
        get() {
            // recyclerViewLazy is non-null here because the same viewMode value selected it at
            // construction.
            if (viewMode < 0) {
                return recyclerViewLazy!!.value
            }
            var view = recyclerViewCache
            if (view == null) {
                view = createRecyclerView()
                recyclerViewCache = view
            }
            return view
        }

    /**
     * A new ListConfig is built on every read. Load-more is off, yet LiveDualFeedFooterCell is
     * still named as the load-more cell.
     */
    override val listConfig: ListConfig
        get() = ListConfig().apply {
            columnCount = 4
            supportLoadMore = false
            loadMoreCell = LiveDualFeedFooterCell::class.java
        }

    override fun onDestroy() {
        super.onDestroy()

        // Reverses the listener registration from createRecyclerView; scrollTracker is null if
        // listView was never read.
        scrollTracker?.apply {
            isAttached = false
            recyclerView.removeOnScrollListener(this)
            recyclerView.removeOnChildAttachStateChangeListener(this)
        }
        feedRepository?.stop()
    }

    override fun onPause() {
        super.onPause()

        // Only an attached tracker is marked invisible and notifies its visibilityListener, if one
        // is set.
        if (scrollTracker?.isAttached == true) {
            scrollTracker?.isVisible = false
            scrollTracker?.visibilityListener?.onInvisible()
        }

        // Stamped on every pause. onResume checks it and clears it back to 0, so 0 means no pause
        // is pending.
        lastPauseTime = System.currentTimeMillis()
        feedRepository?.stop()
    }

    override fun onResume() {
        super.onResume()

        scrollTracker?.onResume()

        // Example: with a pause at 1,000 ms, a resume at 1,000 + DelayConfig.value + 1 ms resets
        // the follow_window and hangout selections. A resume exactly at the threshold does not,
        // because the comparison is strict.
        if (lastPauseTime > 0) {
            if (System.currentTimeMillis() - lastPauseTime > DelayConfig.value) {
                val model = vm
                val sectionTypes = arrayListOf("follow_window", "hangout")
                model.withState { model.resetSelectedAwemeList(sectionTypes) }
            }

            lastPauseTime = 0L
        }

        (listView.layoutManager as? StaggeredGridLayoutManager)?.let { mgr ->
            val startAt = ArrayUtils.startOf(mgr.LJIJ(null)) ?: -1
            // A null from either ArrayUtils call becomes -1. If start is 3 and end is -1, the loop
            // is skipped. If both are -1, only index -1 is checked.
            val endAt = ArrayUtils.endOf(mgr.LJIJJ(null)) ?: -1
            if (startAt <= endAt) {
                for (index in startAt..endAt) {
                    val holder = listView.findViewHolderForLayoutPosition(index)
                    // Only holders that are ToplivePagePowerCell report a show; other cells in
                    // range are skipped.
                    if (holder is ToplivePagePowerCell) {
                        holder.reportShow()
                    }
                }
            }
        }

        // A resume before the first successful load skips the skylight, because the flag is still
        // false.
        if (needsLiveEnter) {
            showSkylight()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The initial load is requested first; the subscription then sends loading and error
        // states to the StatusView and success to the skylight branch.
        vm.updateListState(LoadType.INIT)
        vm.asyncSubscribe(
            ListStateKey,
            this,
            onError = { contentView.showError() },
            onLoading = { contentView.showLoading() },
            onSuccess = {
                needsLiveEnter = true
                showSkylight()
            },
        )

        // A refresh goes through the same state flow, so a successful refresh calls showSkylight
        // again and reuses the existing repository.
        refreshLayout.setOnRefreshListener {
            vm.updateListState(LoadType.PULL_TO_REFRESH)
        }
    }
}
