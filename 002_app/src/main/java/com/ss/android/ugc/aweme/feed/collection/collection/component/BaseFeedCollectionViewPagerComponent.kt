/*
 * Hosts a horizontal CollectionViewPager whose adapter is a CellAdapter supplied by the subclass,
 * and exposes it through FeedCollectionViewPagerAbility. The component registers itself in the
 * owner's ability scope when its parent is set and removes itself before destruction. Holders are
 * found by reading the CellHolder tag on each attached pager child and matching its aweme aid
 * against the adapter item at the wanted index. Programmatic navigation goes through
 * setCurrentPage, while clicks and selections go through switchToPage, which resets pages and
 * attaches listeners for the "story_horizontally_viewpager" tracker session. Play events from
 * VideoPlayViewModel can call onLastPageReached when the pager is on its last page.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.component

import app.ui.AbilityLocator
import app.ui.CellAdapter
import app.ui.CellHolder
import app.ui.CollectionSettings
import app.ui.CollectionViewPager
import app.ui.ComponentPageListener
import app.ui.ExperimentManager
import app.ui.FeedAdapter
import app.ui.FragmentHolder
import app.ui.ItemController
import app.ui.LiveEventTracker
import app.ui.LoopMode
import app.ui.PageChangeAdapter
import app.ui.PageChangeListener
import app.ui.ScopedCell
import app.ui.SubscriptionConfigs
import app.ui.TextChecks
import app.ui.TrackerListener
import app.ui.TrackerPageListener
import app.ui.TrackerStateHolder
import app.ui.scopeOwner
import app.ui.subscribe
import app.ui.viewModel

import android.text.TextUtils
import android.view.View

import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.collection.collection.ability.CollectionVHAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionProgressBarAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.story.ability.StoryInvisibleVideoAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

import online.lihon.tiktok.R

abstract class BaseFeedCollectionViewPagerComponent :
        BaseCellContentComponent<BaseFeedCollectionViewPagerComponent>(), FeedCollectionViewPagerAbility {

    /**
     * Matches by aid rather than by object identity, and any missing piece (holder, adapter item
     * or holder aweme) counts as no match.
     */
    private fun isSameItem(index: Int, stub: CellHolder?): Boolean {
        if (stub == null) return false
        val item = cellAdapter.getItem(index) ?: return false
        val aweme = stub.aweme ?: return false
        return item.aid == aweme.aid
    }

    val collectionVHAbility by lazy { behavior<CollectionVHAbility>() }



    /**
     * switchToPage records the index and sets up tracking but never calls setCurrentItem, so
     * selecting a page does not move the pager here.
     */
    override fun onPageSelected(index: Int, aweme: Aweme) {
        switchToPage(index)
    }

    abstract val cellAdapter: CellAdapter
    /**
     * Called twice by switchToPage, and once each by onRelease and onBeforeDestroy.
     */
    abstract fun resetPages()
    abstract fun getLoopModeAt(index: Int): LoopMode
    abstract fun onLastPageReached()

    val videoPlayViewModel by viewModel(VideoPlayViewModel::class) { it }

    val viewPager: CollectionViewPager
            by lazy {
                CollectionViewPager(context)
            }
    var playerHolder: FragmentHolder? = null

    /**
     * checkNotNull throws IllegalStateException with this message while playerHolder is still
     * null.
     */
    fun requirePlayerHolder(): FragmentHolder {
        return checkNotNull(playerHolder) { "Property must be initialized before accessing" }
    }

    val progressBarAbility by lazy { behavior<FeedCollectionProgressBarAbility>() }

    /**
     * Cached holder that getCurrentHolder returns first when it still matches the current item;
     * clearData sets it back to null.
     */
    var currentPageInfo: CellHolder? = null
    /**
     * Gate answer memoized by onItemClick on the first click when limitCount is not negative.
     */
    var cachedPlayable: Boolean? = null
    /**
     * Set true by switchToPage and false by onRelease.
     */
    var scrollPending = false
    var preloadIndex = -1
    /**
     * Index of the most recent switchToPage call.
     */
    var switchIndex = -1
    var pendingIndex = -1
    /**
     * The sign of this value picks the cache for the gate answer: a negative value uses skipLazy,
     * any other value uses cachedPlayable.
     */
    val limitCount = CollectionSettings.LIMIT
    var trackerPageListener: TrackerPageListener? = null
    var loopMode = LoopMode.LOOP_CURRENT_USER
    var lastAid = ""
    var lastSource: String? = ""


    final override fun getCurrentAweme(): Aweme? {
        return getItem(getCurrentPosition())
    }

    /**
     * Falls back to position 0 when the view is not an ItemController.
     */
    final override fun getCurrentPosition(): Int {
        return (getView() as? ItemController)?.currentItem ?: 0
    }

    final override fun getItem(index: Int): Aweme? {
        return cellAdapter.getItem(index)
    }

    /**
     * Only attached child views are scanned, so an aid that is in the adapter but has no laid-out
     * page yields null.
     */
    final override fun findHolderByAid(aid: String?): CellHolder? {
        if (aid == null) return null
        for (page in 0 until viewPager.childCount) {
            val stub: CellHolder? = viewPager.getChildAt(page)?.getTag(R.id.i_f) as? CellHolder
            if (stub?.aweme != null && TextUtils.equals(stub.aweme?.aid, aid)) {
                return stub
            }
        }
        return null
    }

    final override fun getCurrentHolder(): CellHolder? {
        // Returns null whenever darkCardColors is false, before any lookup is done.
        if (!darkCardColors) return null
        if (isSameItem(viewPager.currentItem, currentPageInfo)) return currentPageInfo
        // Children are scanned from last to first, and the first one whose aid matches the current
        // item is returned.
        for (page in viewPager.childCount - 1 downTo 0) {
            val stub: CellHolder? = viewPager.getChildAt(page)?.getTag(R.id.i_f) as? CellHolder
            if (isSameItem(viewPager.currentItem, stub)) return stub
        }
        return null
    }

    /**
     * Target index is currentItem - 1, so on page 0 the result depends on what the adapter returns
     * for index -1.
     */
    final override fun getPrevHolder(): CellHolder? {
        for (page in 0 until viewPager.childCount) {
            val stub: CellHolder? = viewPager.getChildAt(page)?.getTag(R.id.i_f) as? CellHolder
            if (isSameItem(viewPager.currentItem - 1, stub)) return stub
        }
        return null
    }

    final override fun getNextHolder(): CellHolder? {
        for (page in viewPager.childCount - 1 downTo 0) {
            val stub: CellHolder? = viewPager.getChildAt(page)?.getTag(R.id.i_f) as? CellHolder
            if (isSameItem(viewPager.currentItem + 1, stub)) return stub
        }
        return null
    }

    final override fun getNextAweme(): Aweme? {
        val nextIndex = viewPager.currentItem + 1
        // Example: count 5 and current item 4 give nextIndex 5, which is not below 5, so null is
        // returned.
        if (nextIndex >= cellAdapter.count) {
            return null
        }
        return cellAdapter.getItem(nextIndex)
    }

    final override fun getAwemeList(): List<Aweme> {
        return cellAdapter.awemeList
    }

    final override fun getCellAdapterAsAdapter(): FeedAdapter {
        return cellAdapter
    }

    final override fun scrollToNext(eventType: String?): Boolean {
        val count = cellAdapter.count
        if (count <= 0) return false
        val index = viewPager.currentItem + 1
        // Example: count 3 and current item 2 give index 3, so no page change happens and false is
        // returned. Moves are never smooth.
        if (index < count) {
            setCurrentPage(index, eventType, false)
            return true
        }
        return false
    }

    final override fun scrollToPrevious(): Boolean {
        if (cellAdapter.count <= 0) return false
        val index = viewPager.currentItem - 1
        if (index > -1) {
            // Backward moves always report "click" as the event type.
            setCurrentPage(index, "click", false)
            return true
        }
        return false
    }

    final override fun setCurrentPage(index: Int, eventType: String?, smooth: Boolean?) {
        // The tag is written only when the page actually changes and eventType is non-empty;
        // otherwise the earlier tag stays.
        if (viewPager.currentItem != index && TextChecks.isNotEmpty(eventType)) {
            viewPager.setTag(R.id.efn, eventType)
        }

        if (smooth != null) {
            viewPager.setCurrentItem(index, smooth)
        } else {
            // A null smooth flag is treated as a non-smooth jump.
            viewPager.setCurrentItem(index, false)
        }
    }

    final override fun getView(): View {
        return viewPager
    }

    final override fun setOnPageListener(listener: PageChangeAdapter) {
        (getView() as? ItemController)?.setOnPageListener(listener)
    }

    override fun onParentSet() {
        super.onParentSet()
        // If the hierarchy has no scoped cell, no registration happens, and onBeforeDestroy
        // likewise skips detaching.
        ownerAbility?.let {
            AbilityLocator.attachAbility(it.scopeOwner, this, FeedCollectionViewPagerAbility::class.java, null, null)
        }
    }

    final override fun addPageChangeListener(listener: PageChangeListener) {
        (getView() as? ItemController)?.addPageChangeListener(listener)
    }

    override fun setLoopMode(mode: LoopMode) {
        loopMode = mode
    }

    /**
     * Called from onViewCreated after the play-event subscription is in place.
     */
    open fun initPager() {
        viewPager.adapter = cellAdapter
        viewPager.addPageChangeListener(ComponentPageListener(this))
    }

    override fun onItemClick(index: Int, aweme: Aweme) {
        // The feed gate decides whether a click switches pages; its answer is cached per component
        val skip: Boolean = if (limitCount < 0) {
            // skipLazy is non-null exactly when limitCount < 0, so this dereference matches the
            // branch condition.
            skipLazy!!.value
        } else {
            cachedPlayable ?: ExperimentManager.feedGate()
                    .shouldSkipAutoSwitch(hierarchyData.fragmentHolder?.scene)
                    .also { cachedPlayable = it }
        }
        if (skip) {
            return
        }
        switchToPage(index)
    }

    override fun clearData() {
        currentPageInfo = null
        // Clearing currentPageInfo first keeps getCurrentHolder from returning a holder for data
        // that is gone.
        cellAdapter.setData(emptyList())
    }

    fun switchToPage(index: Int) {
        scrollPending = true
        switchIndex = index

        val pager: CollectionViewPager = viewPager
        resetPages()
        // Same session name that onRelease and onBeforeDestroy look up with findSession before
        // resetting it.
        val tag = LiveEventTracker.getSession("story_horizontally_viewpager", false)
        tag.addListener(trackerListener)
        resetPages()

        TrackerStateHolder.sceneName = "story_horizontally_viewpager"
        // Overwrites the stored listener reference. A listener added to the pager by an earlier
        // call is not removed here.
        trackerPageListener = TrackerPageListener(tag)
        pager.addPageChangeListener(trackerPageListener!!)
    }

    override fun onViewCreated(view: View) {
        subscribe(videoPlayViewModel, { it.playEvent }, SubscriptionConfigs.create()) {
            // Only the videoId of the event is forwarded.
            onPlayCompleted(it.videoId)
        }
        initPager()
    }


    open fun onPlayCompleted(aid: String) {
        // Example: with 4 items and current item 3, onLastPageReached runs. The aid is not
        // compared in this base version.
        if (viewPager.currentItem == cellAdapter
                .count - 1) {
            onLastPageReached()
        }
    }

    val progressBarLazy = lazy { progressBarAbility }
    val ownerAbility: ScopedCell? by lazy { hierarchyData.scopedCell }
    val adapterLazy = lazy { cellAdapter }

    val trackerListener: TrackerListener = TrackerListener(this)
    /**
     * Null unless limitCount is negative. The gate is asked once, on first access.
     */
    val skipLazy = if (limitCount < 0) lazy {
        ExperimentManager.feedGate().shouldSkipAutoSwitch(hierarchyData.fragmentHolder?.scene)
    } else null

    override fun onRelease() {
        scrollPending = false
        // Hands the last tracker page listener to the pager; the session is reset only if one
        // exists.
        viewPager.setOnPageListener(trackerPageListener)
        resetPages()
        val tag = LiveEventTracker.findSession("story_horizontally_viewpager")
        if (tag != null) {
            tag.reset()
        }
    }

    override fun onBeforeDestroy() {
        ownerAbility?.let {
            AbilityLocator.detachAbility(it.scopeOwner, FeedCollectionViewPagerAbility::class.java, null)
        }

        // Child holders are destroyed from last to first before the pages and the tracker session
        // are reset.
        for (page in viewPager.childCount - 1 downTo 0) {
            (viewPager.getChildAt(page)?.getTag(R.id.i_f) as? CellHolder)?.onDestroyView()
        }
        resetPages()
        val tag = LiveEventTracker.findSession("story_horizontally_viewpager")
        if (tag != null) {
            tag.reset()
        }
    }

    fun pauseStoryVideo() {
        var ability: StoryInvisibleVideoAbility? = null
        val pageInfo = getCurrentHolder() ?: return
        // Looks in the holder's own scope first, then in its parentInfo scope. Nothing happens if
        // there is no current holder or no ability is found.
        if (pageInfo is CommonCellAbility) {
            ability = pageInfo.ownerAbility?.let {
                AbilityLocator.findAbility(it.scopeOwner, StoryInvisibleVideoAbility::class.java, null)
            }
        }
        if (ability == null) {
            val storyInfo = pageInfo.parentInfo
            if (storyInfo is CommonCellAbility) {
                ability = storyInfo.ownerAbility?.let {
                    AbilityLocator.findAbility(it.scopeOwner, StoryInvisibleVideoAbility::class.java, null)
                }
            }
        }
        ability?.pauseInvisibleVideo()
    }
}
