/*
 * Decides which friends-feed cell is exposed and may play, and pushes a play state to every
 * visible cell. Scroll, lifecycle and view-model events all call refreshExposure. That call first
 * stops detached or stale cells, then waits for item animations to finish. It then measures each
 * child of the list against a central hot zone inside the container and gives each cell its state.
 * The flags nodeShow, isStarted and lifecycleFlag, set by the lifecycle callbacks and the nodeShow
 * subscription, decide whether any cell can be exposed at all.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemDefaults
import app.ui.AssemStoreDefaults
import app.ui.AssemViewModelFactory
import app.ui.BooleanState
import app.ui.CellExposure
import app.ui.ContainerUtils
import app.ui.DetachWatcher
import app.ui.DispatcherProvider
import app.ui.ExposedItemDetachSetting
import app.ui.ExposureState
import app.ui.FakeScrollListener
import app.ui.FakeScrollRecyclerView
import app.ui.FeatureSwitch
import app.ui.FriendsLogger
import app.ui.FriendsPreloadFeature
import app.ui.FriendsV3PageState
import app.ui.MainThread
import app.ui.PlayCell
import app.ui.PlayReason
import app.ui.PlayerConfigHolder
import app.ui.ProtocolRegistry
import app.ui.SessionGate
import app.ui.SubscribeHelper
import app.ui.TaskUtils
import app.ui.VisibilityFlags
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.text.FriendsV3TextCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.math.abs
import kotlin.math.max
import online.lihon.tiktok.R

open class FriendsV3PageStateComponent : BasePanelUIComponent(), IFriendsV3PageStateAbility, AbilityProvider {
    /**
     * When featureGate is not negative, getPlayerAbility looks this up once and caches it here;
     * otherwise the lazy below is used and this field stays untouched.
     */
    var playerAbility: FriendsV3PlayerAbility? = null
    var livePlayerAbility: FriendsV3LivePlayerAbility? = null
    var feedListAbility: FriendsV3FeedListAbility? = null
    var nodeShow = false
    var needReset = false
    var currentCell: PlayCell? = null
    /**
     * Maps each view-state protocol to its views and an exposed flag; it is emptied, inner maps
     * first, when the node is hidden and on destroy.
     */
    var exposedViews: MutableMap<FriendsV3ViewStateProtocol, MutableMap<View, Boolean>>? = null
    var navigatedToDetail = false
    var lifecycleFlag = false
    var isStarted = false
    var pendingCell: PlayCell? = null
    var firstExposedIndex = 0
    var lastExposedIndex = 0
    var pageKey: String? = null
    val featureGate = FriendsPreloadFeature.flag

    private val friendsV3PageViewModel: FriendsV3PageViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOf(this, FriendsV3PageViewModel::class),
        AssemDefaults,
        AssemStoreDefaults,
        { FriendsV3PageViewModel::class.java.name },
        { it },
        null,
        true
    )

    private val recyclerLazy = lazy { getFeedListAbility()?.feedListView }
    private val containerLazy = lazy { getFeedListAbility()?.feedContainer }
    /**
     * These three lazies exist only when featureGate is negative, so the getters dereference them
     * with !! only under that same test.
     */
    private val playerAbilityLazy: Lazy<FriendsV3PlayerAbility?>? = if (featureGate < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), FriendsV3PlayerAbility::class.java, null) }
    } else {
        null
    }
    private val livePlayerAbilityLazy: Lazy<FriendsV3LivePlayerAbility?>? = if (featureGate < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), FriendsV3LivePlayerAbility::class.java, null) }
    } else {
        null
    }
    private val feedListLazy: Lazy<FriendsV3FeedListAbility?>? = if (featureGate < 0) {
        lazy { AbilityLocator.find(AbilityLocator.ownerOf(this), FriendsV3FeedListAbility::class.java, null) }
    } else {
        null
    }
    private val layoutChangeListener = LayoutChangeListener()
    var lastRefreshTime: Long? = 0L
    private val scrollListener = ScrollListener()
    private val fakeScrollListener = FakeScrollListener(this)

    final override fun getQuickChatRoomObserver(): DefaultLifecycleObserver =
        object : DefaultLifecycleObserver, GenericLifecycleObserver {
            // Empty on purpose, so only the DefaultLifecycleObserver callbacks below react.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                if (!nodeShow) return
                // While isStarted is true, buildExposureStates takes its all-not-exposed branch,
                // so this refresh takes exposure away from every cell; onDestroy clears the flag
                // and refreshes again.
                isStarted = true
                refreshExposure(PlayReason.LIFECYCLE_CHANGE)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (!nodeShow) return
                isStarted = false
                refreshExposure(PlayReason.LIFECYCLE_CHANGE)
            }
        }

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem() = false

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem() = false

    final override fun setPageState(pageCell: PlayCell?) {
        // Only stores the cell; nothing in this component reads pendingCell back.
        pendingCell = pageCell
    }

    final override fun resetPage() {
        needReset = false
        pageKey = null
    }

    fun getFeedListAbility(): FriendsV3FeedListAbility? {
        if (featureGate < 0) {
            return feedListLazy!!.value
        }
        // A null lookup result is cached as null too, so the locator is asked again on the next
        // call.
        return feedListAbility ?: AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            FriendsV3FeedListAbility::class.java,
            null
        ).also {
            feedListAbility = it
        }
    }

    fun getLivePlayerAbility(): FriendsV3LivePlayerAbility? {
        if (featureGate < 0) {
            return livePlayerAbilityLazy!!.value
        }
        return livePlayerAbility ?: AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            FriendsV3LivePlayerAbility::class.java,
            null
        ).also {
            livePlayerAbility = it
        }
    }

    fun getPlayerAbility(): FriendsV3PlayerAbility? {
        if (featureGate < 0) {
            return playerAbilityLazy!!.value
        }
        return playerAbility ?: AbilityLocator.find(
            AbilityLocator.ownerOf(this),
            FriendsV3PlayerAbility::class.java,
            null
        ).also {
            playerAbility = it
        }
    }

    fun getRecyclerView(): FakeScrollRecyclerView? = recyclerLazy.value

    open fun getContainerLayout(): FrameLayout? = containerLazy.value

    /**
     * 刷新item的状态
     */
    fun refreshExposure(reason: PlayReason) {
        handleExposedItemDetach(reason)
        handleCursorChange(reason)
        // Kept as a lambda so it can run either after item animations end or on a later
        // main-thread pass.
        val action: () -> Unit = {
            getContainerLayout()?.let {
                handleItemStateChange(collectVisibleCells(it), reason)
            }
        }

        val itemAnimator = getRecyclerView()?.itemAnimator
        // Per RecyclerView, ItemAnimator.isRunning(listener) calls the listener when running
        // animations end, or at once if none run, so cell rects are never read mid-animation.
        if (itemAnimator != null) {
            itemAnimator.isRunning(action)
            return
        }
        // With no animator the measurement is still posted, so it runs after the current layout
        // pass rather than inside the scroll or lifecycle callback.
        TaskUtils.post(MainThread, Runnable { action() })
    }

    private fun handleExposedItemDetach(reason: PlayReason) {
        val recyclerView = getRecyclerView()
        if (ExposedItemDetachSetting.mode.value != 1 || recyclerView == null) {
            return
        }

        // The handling runs only when detach mode is 1 and some other code has set this tag to
        // true; anything else, including no tag, skips it.
        val needHandle = recyclerView.getTag(R.id.j41)
        if (needHandle !is Boolean || !needHandle) {
            return
        }

        logStateChange("handleExposedItemDetach", reason)
        // The tag is cleared before the work, so one true tag leads to one pass.
        getRecyclerView()?.setTag(R.id.j41, false)
        getContainerLayout()?.let {
            collectVisibleCells(it)
        }?.let {
            buildExposureStates(reason, it)
        }?.forEach { exposure ->
            val listItemCell = exposure.cell
            // Only aweme cells that touch the hot zone are checked; the exposure result itself is
            // not applied here.
            if (exposure.flags.intersectsItem == true && listItemCell is FriendsV3BaseAwemeCell) {
                val view = listItemCell.itemView
                // A cell that is already off the window is stopped at once, with the VERTICAL_IDLE
                // reason.
                if (!view.isAttachedToWindow) {
                    logStateChange(
                        "handleExposedItemDetach, item=${listItemCell.aweme?.aid}",
                        reason
                    )
                    listItemCell.updatePlayState(BooleanState(false, false, false, PlayReason.VERTICAL_IDLE))
                } else {
                    // A cell that is still attached gets a DetachWatcher, which receives this
                    // component, the cell and the reason.
                    view.addOnAttachStateChangeListener(DetachWatcher(view, this, listItemCell, reason))
                }
            }
        }
    }

    private fun handleCursorChange(reason: PlayReason) {
        // Every call while lastRefreshTime differs from the list cursor repeats this stop pass; a
        // null cursor counts as different from the initial 0.
        if (lastRefreshTime != getFeedListCursor()) {
            getRecyclerView()?.let { recyclerView ->
                for (childView in recyclerView.children) {
                    val holder = getRecyclerView()?.getChildViewHolder(childView)

                    // Only text-cell holders are stopped, with SESSION_CHANGE; other children keep
                    // their state until handleItemStateChange.
                    if (holder is FriendsV3TextCell) {
                        val listItemCell = holder as FriendsV3BaseAwemeCell
                        listItemCell.updatePlayState(BooleanState(false, false, false, PlayReason.SESSION_CHANGE))
                    }
                }
            }
        }
    }

    fun getFeedListCursor(): Long? = getFeedListAbility()?.getCursor()

    private fun handleItemStateChange(visibleCells: List<CellExposure>, reason: PlayReason) {
        // Cells that are not aweme cells, including null cells from other holders, get no update.
        val states = buildExposureStates(reason, visibleCells)
        states.forEach {
            (it.cell as? FriendsV3BaseAwemeCell)?.updatePlayState(it.flags)
        }
    }

    fun buildExposureStates(
        reason: PlayReason,
        visibleCells: List<CellExposure>
    ): List<ExposureState> {
        // Outside an active, visible page every item is reported as not exposed
        if (!(nodeShow && !isStarted && (SessionGate.isActive(this) || lifecycleFlag))) {
            // Exposure maps keep their protocol and view keys, all set to false, and both
            // distances are Int.MAX_VALUE, so callers get one entry per visible cell either way.
            val visibleStates = visibleCells
                .mapTo(ArrayList(visibleCells.size)) { cell ->
                    val exposeMap =
                        cell.protocolRects.mapValuesTo(
                            mutableMapOf()
                        ) { views ->
                            views.value.mapValuesTo(mutableMapOf()) {
                                false
                            }
                        }
                    ExposureState(
                        cell.cell,
                        BooleanState(false, false, false, reason),
                        exposeMap,
                        false,
                        Int.MAX_VALUE,
                        Int.MAX_VALUE
                    )
                }


            return visibleStates
        }
        val visibleStates = visibleCells
            .mapTo(ArrayList(visibleCells.size)) { cell ->
                val itemRect = cell.itemRect
                val hotZone = cell.hotZone
                // intersectsItem is true when the item overlaps the hot zone; intersectsLayout
                // when it overlaps the whole container.
                val boolean = BooleanState(
                    isExposed = false,
                    intersectsItem = Rect.intersects(itemRect, hotZone),
                    intersectsLayout = Rect.intersects(itemRect, cell.layoutRect),
                    reason = reason
                )
                // Each protocol view is marked by whether its rect overlaps the hot zone.
                val exposeMap =
                    cell.protocolRects.mapValuesTo(
                        mutableMapOf()
                    ) { views ->
                        views.value.mapValuesTo(mutableMapOf()) { view ->
                            Rect.intersects(view.value, hotZone)
                        }
                    }
                val playRect = cell.playRect
                // A cell with no play rect is never exposed by the ratio test and gets
                // playRectDistance Int.MAX_VALUE, so it sorts last below.
                val expose = playRect?.let {
                    val rect = cell.layoutRect
                    val exposeRatio = PlayerConfigHolder.config.value.playerExposeRatio
                    val intersectRect = Rect()
                    // setIntersect leaves intersectRect holding the overlap only when the rects
                    // meet; otherwise it returns false.
                    val expose = if (intersectRect.setIntersect(playRect, rect)) {
                        val intersectHeight = intersectRect.height().toFloat()
                        // The max with 1 avoids dividing by zero for an unmeasured player. For
                        // example, a player 800 high with 600 visible gives 0.75, which passes a
                        // ratio of 0.7 if it also touches the hot zone.
                        val playerHeight = it.height()
                        (intersectHeight / max(playerHeight, 1)) >= exposeRatio &&
                                Rect.intersects(playRect, hotZone)
                    } else {
                        false
                    }
                    expose
                } ?: false
                val playRectDistance = playRect?.let { calcHotZoneDistance(it, hotZone) } ?: Int.MAX_VALUE
                // The hot-zone distance uses the whole item rect, while playRectDistance uses only
                // the player area.
                val hotZoneDistance = calcHotZoneDistance(itemRect, hotZone)
                ExposureState(
                    cell.cell,
                    boolean,
                    exposeMap,
                    expose,
                    playRectDistance,
                    hotZoneDistance
                )
            }
        // 先从满足曝光/播放条件的视频中，选择一个item来曝光
        val exposedList = visibleStates
            .filterTo(ArrayList()) {
                // At this point isExposed holds only the ratio-and-hot-zone test result;
                // flags.isExposed is still false for every state.
                it.isExposed
            }
        if (exposedList.isEmpty()) {
            // 以播放区域为基准，选取离屏幕中心最近的item
            val sortedStates = visibleStates.sortedWith(EXPOSE_ITEM_BY_PLAY_RECT_COMPARATOR)
            // No candidate: the cell whose player center is nearest the hot-zone center line is
            // chosen. sortedWith is stable, so ties keep child order, and an empty list changes
            // nothing.
            sortedStates.firstOrNull()?.flags = sortedStates.firstOrNull()?.flags?.let {
                BooleanState(
                    isExposed = true,
                    intersectsItem = it.intersectsItem,
                    intersectsLayout = it.intersectsLayout,
                    reason = reason
                )
            } ?: BooleanState(0)
        } else if (exposedList.size == 1) {
            // One candidate: its flags are rebuilt with isExposed true and the current reason.
            exposedList.firstOrNull()?.flags = exposedList.firstOrNull()?.flags?.let {
                BooleanState(
                    isExposed = true,
                    intersectsItem = it.intersectsItem,
                    intersectsLayout = it.intersectsLayout,
                    reason = reason
                )
            } ?: BooleanState(0)
            return visibleStates
        } else {
            // The sorted copy holds the same ExposureState objects, so setting flags and isExposed
            // here changes the entries in visibleStates.
            exposedList.sortedWith(
                EXPOSE_ITEM_BY_HOTZONE_COMPARATOR
            ).apply {
                firstOrNull()?.flags = firstOrNull()?.flags?.let {
                    BooleanState(
                        isExposed = true,
                        intersectsItem = it.intersectsItem,
                        intersectsLayout = it.intersectsLayout,
                        reason = reason
                    )
                } ?: BooleanState(0)
                // Losing candidates have ExposureState.isExposed set back to false; their flags
                // already say not exposed.
                drop(1).forEach {
                    it.isExposed = false
                }
            }
        }
        return visibleStates
    }

    private fun calcHotZoneDistance(itemRect: Rect, containerRect: Rect): Int {
        val centerRatio = PlayerConfigHolder.config.value.hotZoneCenterRatio
        // Compares the item's vertical center with a line at centerRatio of the container height.
        // Example: item top 100, height 400 gives 300; container top 0, height 2000, ratio 0.5
        // gives 1000; the distance is 700.
        return abs(
            itemRect.top + itemRect.height() / 2 -
                    (containerRect.top + (containerRect.height() * centerRatio).toInt())
        )
    }

    fun isCurrentCell(cell: PlayCell?): Boolean {
        // Requires both equality with currentCell and the same aweme aid, so two null cells count
        // as current.
        return cell == currentCell && cell?.aweme?.aid == currentCell?.aweme?.aid
    }

    fun collectVisibleCells(layout: FrameLayout): List<CellExposure> {
        // With the flag on, a missing or non-visible list gives no cells, so every cell's state
        // goes unrefreshed.
        if (VisibilityFlags.enabled.value) {
            val recyclerView = getRecyclerView()
            if (recyclerView == null || recyclerView.visibility != View.VISIBLE) {
                return ArrayList()
            }
        }
        val visibleCells = ArrayList<CellExposure>()
        val recyclerView = getRecyclerView() ?: return visibleCells
        for (child in recyclerView.children) {
            val holder = getRecyclerView()?.getChildViewHolder(child)
            // Holders that are not PlayCell still get an entry with a null cell and null play
            // rect, so they take part in sorting but receive no update.
            val cell = holder as? PlayCell
            // Every rect here is relative to the given layout, so the hot zone, item and player
            // rects share one coordinate space.
            val playRect = cell?.getPlayHost()?.playViewContainer?.getRectRelativeTo(layout)
            val itemRect = child.getRectRelativeTo(layout)
            val containerWidth = layout.measuredWidth
            val containerHeight = layout.measuredHeight
            val hotZoneRatio = PlayerConfigHolder.config.value.hotZoneRatio
            // The hot zone is a full-width band centered vertically. Example: height 2000 and
            // ratio 0.3 give zoneHeight 600, top 700, so the zone spans 700 to 1300.
            val zoneHeight = (containerHeight * hotZoneRatio).toInt()
            val top = (containerHeight - zoneHeight) / 2
            val hotZone = Rect(0, top, containerWidth, zoneHeight + top)
            val layoutRect = Rect(0, 0, layout.measuredWidth, layout.measuredHeight)
            val protocolRects = LinkedHashMap<FriendsV3ViewStateProtocol, MutableMap<View, Rect>>()
            // Protocol views are gathered only for cells that also implement CommonCellAbility;
            // LinkedHashMap keeps registry and view order.
            if (cell is CommonCellAbility) {
                cell.asCellHost()?.also { cellHost ->
                    val provideProtocols = ProtocolRegistry.find(
                        ContainerUtils.owner(cellHost),
                        FriendsV3ViewStateProtocol::class.java,
                        false
                    )
                    provideProtocols?.forEach {
                        val views = it.getViews()
                        views.forEach { view ->
                            protocolRects.getOrPut(it) { LinkedHashMap() }[view] = view.getRectRelativeTo(layout)
                        }
                    }
                }
            }
            // One entry per attached child, in the list's child order, which sets tie order in the
            // sorts.
            visibleCells += CellExposure(cell, hotZone, itemRect, playRect, layoutRect, protocolRects)
        }
        return visibleCells
    }

    final override fun onResume() {
        super.onResume()
        if (!nodeShow) return
        // Returning to the page clears the detail flag before refreshing, so the next pause starts
        // fresh.
        navigatedToDetail = false
        lifecycleFlag = false
        refreshExposure(PlayReason.LIFECYCLE_CHANGE)
    }

    final override fun onPause() {
        super.onPause()
        if (!nodeShow) return
        lifecycleFlag = false
        val navToDetail = friendsV3PageViewModel.state_2.navToDetail
        // The pause counts as navigation to detail only when the view model's navToDetail pair
        // exists and its first value is true.
        val reason = if (navToDetail != null && navToDetail.first) {
            navigatedToDetail = true
            PlayReason.NAVIGATE_TO_DETAIL
        } else {
            PlayReason.LIFECYCLE_CHANGE
        }

        // Playback is switched off through the player ability only for plain lifecycle pauses with
        // the switch on, not when moving to detail.
        if (FeatureSwitch.isEnabled() && reason == PlayReason.LIFECYCLE_CHANGE) {
            getPlayerAbility()?.playerInfo?.setPlayEnabled(false)
        }
        refreshExposure(reason)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Undoes the three registrations made in onViewCreated.
        getRecyclerView()?.removeOnLayoutChangeListener(layoutChangeListener)
        getRecyclerView()?.removeOnScrollListener(scrollListener)
        getRecyclerView()?.setOnFakeScrollListener(null)
        // Inner maps are cleared before the outer one, as in the nodeShow subscription.
        exposedViews?.let { views ->
            views.values.forEach { it.clear() }
            views.clear()
        }
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getRecyclerView()?.addOnLayoutChangeListener(layoutChangeListener)
        getRecyclerView()?.addOnScrollListener(scrollListener)
        getRecyclerView()?.setOnFakeScrollListener(fakeScrollListener)
        // Hiding the node clears the detail and started flags and the exposed views; showing it
        // triggers a fresh exposure pass.
        SubscribeHelper.selectSubscribe(this, friendsV3PageViewModel, FriendsV3PageState::nodeShow) { isShow: Boolean ->
            nodeShow = isShow
            if (!isShow) {
                navigatedToDetail = false
                isStarted = false
                exposedViews?.values?.forEach { v -> v.clear() }
                exposedViews?.clear()
            } else {
                refreshExposure(PlayReason.LIFECYCLE_CHANGE)
            }
        }
        // The view model's exposed cell is mirrored into currentCell on the default dispatcher, so
        // isCurrentCell reflects the latest value.
        SubscribeHelper.selectSubscribe(
            this,
            friendsV3PageViewModel,
            FriendsV3PageState::exposedCell,
            DispatcherProvider.default()
        ) { cell: PlayCell? ->
            currentCell = cell
        }
    }

    final override fun provideAbility(key: String): Ability? {
        // Any key whose hash differs from this constant gets null; a matching key returns this
        // component.
        if (key.hashCode() != 1592459404) {
            return null
        }
        return this
    }

    companion object {
        @JvmStatic
        fun View.getRectRelativeTo(rootView: View): Rect {
            // Both locations are taken on screen and subtracted. Example: a view at y 500 under a
            // root at y 200 gets top 300. Width and height come from the measured size, so
            // clipping is not applied.
            val locations = IntArray(2)
            val baseLocations = IntArray(2)
            getLocationOnScreen(locations)
            rootView.getLocationOnScreen(baseLocations)
            val left = locations[0] - baseLocations[0]
            val top = locations[1] - baseLocations[1]
            val right = left + measuredWidth
            val bottom = top + measuredHeight
            return Rect(left, top, right, bottom)
        }

        @JvmStatic
        fun logStateChange(source: String, reason: PlayReason) {
            // Vertical scrolling fires too often to be logged
            if (reason == PlayReason.VERTICAL_SCROLL) {
                return
            }
            // All other reasons are logged under the pageState tag with their source text.
            FriendsLogger.log("pageState", "${source}, reason = $reason")
        }
    }

    private inner class LayoutChangeListener : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Once the list is GONE the listener removes itself, so later layout changes no longer
            // reach it.
            if (getRecyclerView()?.visibility == View.GONE) {
                getRecyclerView()?.removeOnLayoutChangeListener(this)
            }
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Settling triggers a VERTICAL_IDLE pass, while the onScrolled passes below use
            // VERTICAL_SCROLL, which logStateChange does not log.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                refreshExposure(PlayReason.VERTICAL_IDLE)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            refreshExposure(PlayReason.VERTICAL_SCROLL)
        }
    }
}

/**
 * Orders by item distance to the hot-zone center, nearest first; equal distances return 0 so the
 * stable sort keeps child order.
 */
private val EXPOSE_ITEM_BY_HOTZONE_COMPARATOR = Comparator<ExposureState> { a, b ->
    when {
        a.hotZoneDistance < b.hotZoneDistance -> -1
        a.hotZoneDistance > b.hotZoneDistance -> 1
        else -> 0
    }
}

/**
 * Orders by player distance to the hot-zone center, nearest first; cells without a player carry
 * Int.MAX_VALUE and come last.
 */
private val EXPOSE_ITEM_BY_PLAY_RECT_COMPARATOR = Comparator<ExposureState> { a, b ->
    when {
        a.playRectDistance < b.playRectDistance -> -1
        a.playRectDistance > b.playRectDistance -> 1
        else -> 0
    }
}
