/*
 * Makes a vertical pager in a feed panel act as the panel's pager ability. It maps attached child
 * views, through the PageInfo tag each child carries, to adapter positions, and it reads the
 * previous, current and next items from the feed adapter that the platform ability supplies. It
 * also moves between pages, with end-of-list fallbacks, and fans page events out to plain page
 * listeners and to a PageDispatcher. The pager is bound by bindViewPager, from onViewCreated or
 * onFragmentViewCreated, and until then most queries return null, false or 0. When
 * LazyInitConfig.mode is negative, helper values come from Lazy delegates; otherwise nullable
 * fields cache them on first use.
 */
package com.ss.android.ugc.feed.platform.panel.viewpager

import common.Ability
import common.AbilityBindable
import common.AbilityLocator
import common.AbilityOwner
import app.ui.AbilityProvider
import common.AidUtils
import app.ui.AppHolder
import app.ui.AppLogger
import app.ui.AssemRootTag
import common.AwemeUtils
import app.ui.BasePageChangeListener
import common.CellAbilityOwners
import common.ChildFeedPreloadConfig
import app.ui.ComponentEvent
import common.ComponentHosts
import common.ComponentLazy
import common.ComponentLazyGate
import app.ui.ContainerUtils
import app.ui.ContextUtils
import common.CptCompatLayoutInflater
import common.CurrentCellCache
import common.DestroyCleanupConfig
import common.DispatchConfig
import common.DispatcherLazy
import app.ui.DowngradeConfig
import common.DowngradeHandler1
import common.DowngradeHandler2
import app.ui.EntranceUtils
import common.EventInitializer
import app.ui.ExperimentManager
import common.FeatureGate
import app.ui.FeedComponentPoint
import common.FeedInflatePreloader
import common.FeedPageListener
import common.FeedPageListenerKey
import common.FragmentLifecycleObserver
import common.FragmentUtils
import common.GenericMotionConfig
import common.ImChatLazy
import app.ui.ImConfigCenter
import common.ImmersiveChecker
import common.InfraTimingConfig
import common.LazyInitConfig
import common.LazyRegistry
import common.ListenerDispatcher
import common.LiveFirstFrameObserver
import common.LogLazyFactory
import common.MotionListener
import common.NavEvent
import app.ui.OnPageChangeListener
import common.PageContainer
import common.PageDispatcherConfig
import common.PageEvent
import common.PageInfo
import app.ui.PageUnselectRunnable
import common.PagerItemInfo
import common.PagerScrollConfig
import common.PagerScrollFlags
import common.PanelLogger
import common.PanelPageChangeListener
import common.PanelScenes
import common.PanelState
import common.PendingRunnableLazy
import common.PlatformAbilityFactory
import common.PostDelayRunnable
import common.PreDispatchCallback
import common.PreviousNavEvent
import app.ui.PriorityLevel
import common.ProfileFeedConfig
import common.RenderFirstFrameObserver
import app.ui.SafFragment
import common.ScheduledTask
import app.ui.ScopeChecker
import common.SearchEntryLazy
import common.SearchEventChecker
import common.SelectNavEvent
import common.SelectionTrackConfig
import common.StartupHook
import common.StoryEntryLazy
import common.StoryFragment
import common.StoryLazy
import app.ui.StrategyException
import common.SubFeedPreloadConfig
import common.TabletLazy
import app.ui.TaskManager
import common.TimingPageListener
import common.UserDragListener
import common.ViewFlags
import common.ViewPagerLazyFactory
import common.ViewPagerLookup
import common.ViewUtils
import common.ViewUtilsHolder

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.experiment.ColdBootStartJankOptimize
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.identifier
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.story.currentStory
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.NearbyPerformanceOpt
import com.ss.android.ugc.aweme.story.api.IStoryHorizontalImmersiveDataAbility
import com.ss.android.ugc.aweme.ui.layout.AsyncInflaterCacheCheckRunnable
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.RootPanelScope
import com.ss.android.ugc.feed.platform.tablet.ITabletExternalDeviceFeedScrollRecordAbility

import online.lihon.tiktok.R

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

class ViewPagerPanelComponent : BasePanelUIComponent(), AbilityBindable, IViewPagerComponentAbility,
    AbilityProvider, EventInitializer, FragmentLifecycleObserver {

    /**
     * Cache used by getPageDispatcher when lazyMode is not negative. It stays null while
     * PageDispatcherConfig is off, so each call checks the config again.
     */
    @JvmField
    var pageDispatcher: PageDispatcher? = null
    @JvmField
    var storyImmersiveAbility: IStoryHorizontalImmersiveDataAbility? = null
    /**
     * In non-lazy mode this caches the EntranceUtils.isFeedCollectionFrom result for the feed's
     * from value, as read in resolveDisplayAweme.
     */
    @JvmField
    var cachedStoryEntry: Boolean? = null
    /**
     * In non-lazy mode this caches the EntranceUtils.isStoryHorizontalFrom result for the feed's
     * from value.
     */
    @JvmField
    var isStoryEntry: Boolean? = null
    /**
     * Cache for getTabletScrollAbility in non-lazy mode. A null lookup result is stored as null,
     * so the next call looks it up again.
     */
    @JvmField
    var tabletScrollAbility: ITabletExternalDeviceFeedScrollRecordAbility? = null
    /**
     * Created on the first panelLogger read in non-lazy mode and reused afterwards.
     */
    @JvmField
    var tagLogger: AssemRootTag? = null
    /**
     * Cached value of the im_chat_to_detail_saf fragment argument, filled by isImChatToDetailSaf.
     */
    @JvmField
    var isImChatToDetailSaf: Boolean? = null
    /**
     * Assigned only in bindViewPager. Some methods read this field directly, while others fetch
     * the pager through ViewPagerLookup.getViewPager(this).
     */
    @JvmField
    var viewPager: VerticalViewPager? = null
    /**
     * Set to true in onViewCreated when the scene turns on double preloading.
     */
    @JvmField
    var sceneReady: Boolean = false
    @JvmField
    var enterPosition: Int = 0
    @JvmField
    var pendingTag: Any? = null
    /**
     * Holds the cell that getCurrentCell last resolved while CurrentCellCache is enabled. In this
     * class it is cleared only by onDestroy, and only when DestroyCleanupConfig is enabled.
     */
    @JvmField
    var cachedCurrentCell: PageInfo? = null
    /**
     * The cell that refreshCurrentCell matched to the current item. resolveCell tries this cell
     * before it scans the children.
     */
    @JvmField
    var lastPanelCell: PageInfo? = null
    @JvmField
    var pagePosition: Int = 0
    /**
     * Returned by isPendingFocus.
     */
    @JvmField
    var pendingFocus: Boolean = false
    /**
     * Written by updateSameTabState and reset to false by resetSameTab.
     */
    @JvmField
    var sameTabState: Boolean = false
    @JvmField
    var enterMethod: String? = null
    @JvmField
    var panelState: PanelState? = null

    /**
     * Read once when the component is built. A negative value routes the lookups below through the
     * Lazy fields; those fields are null otherwise, so their !! uses are reached only in lazy
     * mode.
     */
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * When ComponentLazyGate is enabled, the platform ability is built by a ComponentLazy in
     * PUBLICATION mode and registered with LazyRegistry. Otherwise a standard lazy built from
     * ViewPagerLazyFactory supplies it.
     */
    @JvmField
    val platformAbilityLazy: Lazy<*> = if (ComponentLazyGate.isEnabled()) {
        val componentLazy = ComponentLazy(LazyThreadSafetyMode.PUBLICATION, PlatformAbilityFactory(this), null)
        LazyRegistry.register(this, componentLazy)
        componentLazy
    } else {
        lazy(ViewPagerLazyFactory(false, this))
    }

    /**
     * Self reference handed to bindAbility and unbindAbility as the ability instance.
     */
    @JvmField
    val owner: ViewPagerPanelComponent = this

    /**
     * Pager position at which lastPanelCell was last confirmed by resolveCell. Its starting value
     * of -1 keeps the shortcut in resolveCell off until a confirmation happens.
     */
    @JvmField
    var cachedIndex: Int = -1

    /**
     * This and the following Lazy fields exist only when lazyMode is negative and replace the
     * matching nullable caches.
     */
    @JvmField
    val tabletScrollAbilityLazy: Lazy<*>? = if (lazyMode < 0) lazy(TabletLazy(this)) else null

    @JvmField
    val storyImmersiveAbilityLazy: Lazy<*>? = if (lazyMode < 0) lazy(StoryLazy(this)) else null

    @JvmField
    val isStoryEntryLazy: Lazy<*>? = if (lazyMode < 0) lazy(StoryEntryLazy(this)) else null

    @JvmField
    val isSearchEntryLazy: Lazy<*>? = if (lazyMode < 0) lazy(SearchEntryLazy(this)) else null

    @JvmField
    val imChatSafLazy: Lazy<*>? = if (lazyMode < 0) lazy(ImChatLazy(this)) else null

    @JvmField
    var selectedIndex: Int = -1

    /**
     * A CopyOnWriteArrayList, so dispatchPageSelected iterates over a snapshot and listeners may
     * be added or removed during dispatch. addPageListener rejects duplicates.
     */
    @JvmField
    val pageListeners = CopyOnWriteArrayList<OnPageChangeListener>()

    /**
     * Built with LazyThreadSafetyMode.NONE, so its first read is not synchronized.
     */
    @JvmField
    val logLazy: Lazy<*>? = if (lazyMode < 0) lazy(LazyThreadSafetyMode.NONE, LogLazyFactory()) else null

    /**
     * Always present. onDestroy checks isInitialized before removing it from the pager, so the
     * runnable is never created just to be removed.
     */
    @JvmField
    val pendingRunnable: Lazy<Runnable> = lazy(PendingRunnableLazy(this))

    @JvmField
    val pageDispatcherLazy: Lazy<*>? = if (lazyMode < 0) lazy(DispatcherLazy(this)) else null

    /**
     * Keeps one page on each side of the current page attached; it does nothing while no pager is
     * bound.
     */
    override fun limitOffscreenPages() {
        viewPager?.let { it.offscreenPageLimit = 1 }
    }

    /**
     * In lazy mode the logger comes from logLazy. Otherwise an AssemRootTag is created once and
     * kept in tagLogger.
     */
    val panelLogger: PanelLogger
        get() = if (lazyMode < 0) logLazy!!.value as PanelLogger else (tagLogger ?: AssemRootTag("ViewPagerPanelComponent").also { tagLogger = it })

    /**
     * Idle means the pager's scroll state is 0 and isScrollFinished reports true. It returns false
     * when no pager is bound.
     */
    override fun isPagerIdle(): Boolean {
        val vp = viewPager ?: return false
        return vp.scrollState == 0 &&
            vp.isScrollFinished()
    }

    /**
     * Supplies the feed adapter and the fallback current position that most item lookups below
     * depend on. It may be null, in which case those lookups return null or false.
     */
    fun getPlatformAbility(): IFeedPanelPlatformAbility? = platformAbilityLazy.value as IFeedPanelPlatformAbility?

    fun isImChatToDetailSaf(): Boolean {
        // Lazy mode reads the value from imChatSafLazy. Otherwise a missing fragment or missing
        // arguments count as false, and the result is cached after the first call.
        if (lazyMode < 0) {
            return imChatSafLazy!!.value as Boolean
        }
        var cached = isImChatToDetailSaf
        if (cached == null) {
            cached = panelContext?.fragment?.arguments?.getBoolean("im_chat_to_detail_saf", false) == true
            isImChatToDetailSaf = cached
        }
        return cached
    }

    /**
     * Looks the ability up from this component's ability owner, in lazy or non-lazy form like the
     * other getters.
     */
    fun getTabletScrollAbility(): ITabletExternalDeviceFeedScrollRecordAbility? {
        if (lazyMode < 0) {
            return tabletScrollAbilityLazy!!.value as ITabletExternalDeviceFeedScrollRecordAbility?
        }
        var ability = tabletScrollAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITabletExternalDeviceFeedScrollRecordAbility::class.java, null)
            tabletScrollAbility = ability
        }
        return ability
    }

    /**
     * A PageDispatcher is created only while PageDispatcherConfig is enabled. While it is null,
     * addFeedListener, removeFeedListener and the dispatcher half of dispatchPageSelected do
     * nothing.
     */
    fun getPageDispatcher(): PageDispatcher? {
        if (lazyMode < 0) {
            return pageDispatcherLazy!!.value as PageDispatcher?
        }
        var dispatcher = pageDispatcher
        if (dispatcher == null) {
            dispatcher = if (PageDispatcherConfig.isEnabled()) PageDispatcher(this) else null
            pageDispatcher = dispatcher
        }
        return dispatcher
    }

    /**
     * These pass-throughs fetch the pager through ViewPagerLookup and fall back to 0 or null when
     * none is found.
     */
    override fun getExpectedAdapterCount() = ViewPagerLookup.getViewPager(this)?.expectedAdapterCount ?: 0
    override fun resetSameTab() { sameTabState = false }
    override fun isSameTab() = sameTabState
    override fun getViewPager(): VerticalViewPager? = ViewPagerLookup.getViewPager(this)
    override fun isPendingFocus() = pendingFocus
    override fun getEnterMethod() = enterMethod
    override fun setEnterMethod(method: String) { enterMethod = method }
    override fun setScrollDisabled(disabled: Boolean) { ViewPagerLookup.getViewPager(this)?.setDisableScroll(disabled) }
    override fun getHeight() = ViewPagerLookup.getViewPager(this)?.height ?: 0
    override fun setTriggerByAutoPlay(triggerByAutoPlay: Boolean) { ViewPagerLookup.getViewPager(this)?.setIsTriggerByAutoPlay(triggerByAutoPlay) }
    override fun getView(): View? = viewPager
    override fun getPageContainer(): PageContainer? = ViewPagerLookup.getViewPager(this)
    override fun setUserDragListener(listener: UserDragListener?) { ViewPagerLookup.getViewPager(this)?.setOnUserDragListener(listener) }
    override fun getPagerAdapter(): PagerAdapter? = ViewPagerLookup.getViewPager(this)?.adapter
    override fun getCurrentPageIndex(): Int = ViewPagerLookup.getViewPager(this)?.currentItem ?: 0
    override fun getScrollState(): Int = ViewPagerLookup.getViewPager(this)?.scrollState ?: 0
    override fun getPagePosition(): Int = pagePosition
    override fun getLastPanelCell(): PageInfo? = lastPanelCell

    /**
     * Clears the selection tracker's current item. isCellSelected and updateSameTabState then
     * report false until the tracker records a new current item.
     */
    override fun clearSelectedItem() {
        val vp = ViewPagerLookup.getViewPager(this)
        if (vp != null) {
            vp.selectionTracker.current = null
        }
    }

    override fun scrollToItem(index: Int, smooth: Boolean) {
        ViewPagerLookup.getViewPager(this)?.moveToItem(index, smooth)
    }

    /**
     * With CurrentCellCache on, the first non-null result is kept and returned on later calls even
     * after the pager moves, until the field is cleared. A null result is not cached, so the next
     * call resolves again.
     */
    override fun getCurrentCell(): PageInfo? {
        if (CurrentCellCache.enabled.value as Boolean) {
            cachedCurrentCell?.let { return it }
            val resolved = resolveCell()
            cachedCurrentCell = resolved
            return resolved
        }
        return resolveCell()
    }

    /**
     * Finds the cell bound to the pager's current item. It first tries the cachedIndex shortcut,
     * then checks lastPanelCell against the current position, and finally scans the attached
     * children from the highest child index down. A cell found by the scan is returned but not
     * stored in lastPanelCell.
     */
    fun resolveCell(): PageInfo? {
        val vp = viewPager ?: return null
        var result: PageInfo? = null
        // The shortcut needs cachedIndex above 0, FeatureGate.mode equal to 2 and an unchanged
        // current item. For example, with cachedIndex 3 and current item 3, lastPanelCell is
        // returned without consulting the adapter. Position 0 is always verified again.
        val cached = cachedIndex > 0 && FeatureGate.mode == 2 && cachedIndex == vp.getCurrentItem()
        if (cached) return lastPanelCell

        if (isCellForPosition(vp.getCurrentItem(), lastPanelCell)) {
            result = lastPanelCell
            cachedIndex = vp.getCurrentItem()
        } else {
            var i = vp.childCount - 1
            while (i >= 0) {
                val tag = getChildTag(i)
                val cell = if (tag is PageInfo) tag else null
                if (isCellForPosition(vp.getCurrentItem(), cell)) {
                    return cell
                }
                i--
            }
        }
        return result
    }

    /**
     * Collects every attached child that carries a PageInfo tag, including neighbours kept
     * attached for preloading, in reverse child order. The list is empty when no pager is bound.
     */
    override fun getVisibleCells(): List<PageInfo> {
        val cells = ArrayList<PageInfo>()
        val vp = viewPager ?: return cells
        var i = vp.childCount - 1
        while (i >= 0) {
            val tag = getChildTag(i)
            if (tag is PageInfo) cells.add(tag)
            i--
        }
        return cells
    }

    /**
     * Returns the attached cell for the position after the current one, or null when that page has
     * no attached view yet.
     */
    override fun getNextCell(): PageInfo? {
        val vp = viewPager ?: return null
        var i = vp.childCount - 1
        while (i >= 0) {
            val tag = getChildTag(i)
            val cell = if (tag is PageInfo) tag else null
            if (isCellForPosition(vp.getCurrentItem() + 1, cell)) return cell
            i--
        }
        return null
    }

    override fun getPreviousCell(): PageInfo? {
        val vp = viewPager ?: return null
        // At position 0 there is no earlier page, so the child scan is skipped.
        if (vp.getCurrentItem() < 1) return null
        var child = vp.childCount - 1
        while (child >= 0) {
            val tag = getChildTag(child)
            val cell = if (tag is PageInfo) tag else null
            if (isCellForPosition(vp.getCurrentItem() - 1, cell)) return cell
            child--
        }
        return null
    }

    /**
     * Scans the children in order and returns the first match. A cell that is not a user story
     * matches on its own aid, while a user-story cell is searched through its own findCellByAid.
     * Children without a bound aweme are skipped.
     */
    override fun findCellByAid(aid: String): PageInfo? {
        val vp = viewPager ?: return null
        val count = vp.childCount
        var i = 0
        while (i < count) {
            val tag = getChildTag(i)
            val cell = if (tag is PageInfo) tag else null
            if (cell != null && cell.getBoundAweme() != null) {
                if (AidUtils.isSame(cell.getBoundAweme()?.aid, aid) && !AwemeUtils.isUserStory(cell.getBoundAweme())) {
                    return cell
                }

                if (AwemeUtils.isUserStory(cell.getBoundAweme())) {
                    val found = cell.findCellByAid(aid)
                    if (found != null) return found
                }
            }
            i++
        }
        return null
    }

    /**
     * Unlike findCellByAid, this compares the aid of every bound aweme directly, user stories
     * included, and does not search inside story cells.
     */
    override fun findCellByAwemeId(awemeId: String): PageInfo? {
        val vp = viewPager ?: return null
        val count = vp.childCount
        var i = 0
        while (i < count) {
            val tag = getChildTag(i)
            val cell = if (tag is PageInfo) tag else null
            if (cell != null && cell.getBoundAweme() != null) {
                if (AidUtils.isSame(cell.getBoundAweme()?.aid, awemeId)) return cell
            }
            i++
        }
        return null
    }

    /**
     * With forward true the target is the position before the current item, otherwise the one
     * after. For example, current item 5 with forward true looks for position 4. A target below 0
     * returns null.
     */
    override fun findAdjacentCell(forward: Boolean): PageInfo? {
        val vp = viewPager ?: return null
        val count = vp.childCount
        var i = 0
        while (i < count) {
            val tag = getChildTag(i)
            val cell = if (tag is PageInfo) tag else null
            var index = vp.getCurrentItem()
            if (forward) {
                index -= 1
            } else {
                index += 1
            }
            if (index < 0) return null
            if (isCellForPosition(index, cell)) return cell
            i++
        }
        return null
    }

    /**
     * Every child is checked. If more than one matches, the one with the highest child index wins,
     * and no match stores null. It returns true when the stored cell differs by equality from the
     * previous one.
     */
    override fun refreshCurrentCell(): Boolean {
        val vp = viewPager ?: return false
        var found: PageInfo? = null
        var index = 0
        val count = vp.childCount
        while (index < count) {
            val tag = getChildTag(index)
            val cell = if (tag is PageInfo) tag else null
            if (isCellForPosition(vp.getCurrentItem(), cell)) {
                found = cell
            }
            index++
        }
        val changed = lastPanelCell != found
        lastPanelCell = found
        return changed
    }

    /**
     * Placeholder cells, as judged by BaseListFragmentPanel.isPlaceholderCell, are reported as
     * null.
     */
    override fun getCurrentCellIfValid(): PageInfo? {
        val cell = getCurrentCell() ?: return null
        return if (BaseListFragmentPanel.isPlaceholderCell(cell)) null else cell
    }

    override fun getCurrentAweme(): Aweme? = getCurrentCell()?.aweme

    /**
     * The index comes from the pager's current item, or from the platform ability's position when
     * no pager is bound. For example, current item 3 gives the adapter item at 2. Index 0 or a
     * missing adapter gives null.
     */
    override fun getPreviousAweme(): Aweme? {
        val adapter = getPlatformAbility()?.getFeedAdapter()
        val pagerContainer = viewPager
        val currentIndex = if (pagerContainer != null) pagerContainer.currentItem else (getPlatformAbility()?.getCurrentPosition() ?: return null)
        if (currentIndex <= 0 || adapter == null) return null
        return adapter.getItem(currentIndex - 1)
    }

    /**
     * Reads the adapter item at the current index. When that item, or the story-resolved current
     * item, is targetAweme, it returns the item two positions further instead.
     */
    override fun getNextAweme(targetAweme: Aweme?): Aweme? {
        val adapter = getPlatformAbility()?.getFeedAdapter() ?: return null
        val pagerContainer = viewPager
        val currentIndex = if (pagerContainer != null) pagerContainer.currentItem else (getPlatformAbility()?.getCurrentPosition() ?: 0)
        val result = adapter.getItem(currentIndex)
        if (result === targetAweme || resolveCurrentAweme() === targetAweme) {
            return adapter.getItem(currentIndex + 2)
        }
        return result
    }

    /**
     * When the current item, or its story-resolved form, is targetAweme, this steps back one
     * position. If that earlier item is a user story, it prefers the aweme playing in the attached
     * previous cell. Otherwise it returns the current item itself.
     */
    override fun getPreviousAwemeOf(targetAweme: Aweme?): Aweme? {
        val adapter = getPlatformAbility()?.getFeedAdapter() ?: return null
        val pagerContainer = viewPager
        val currentIndex = if (pagerContainer != null) pagerContainer.currentItem else (getPlatformAbility()?.getCurrentPosition() ?: return null)
        if (currentIndex <= 0) return null
        var result = adapter.getItem(currentIndex)
        if (result === targetAweme || resolveCurrentAweme() === targetAweme) {
            result = adapter.getItem(currentIndex - 1)
            if (AwemeUtils.isUserStory(result)) {
                val previousCell = getPreviousCell()
                if (previousCell != null) return previousCell.getPlayingAweme()
            }
        }
        return result
    }

    /**
     * Callers keep only tags that are PageInfo. An index outside the pager's children yields null
     * through getChildAt.
     */
    override fun getChildTag(index: Int): Any? {
        return viewPager?.getChildAt(index)?.getTag(R.id.i_f)
    }

    /**
     * Takes the adapter item at the pager's current item and, when it is a user story, replaces it
     * with the story now playing. It is null without a pager, and also null without an adapter.
     */
    override fun resolveCurrentAweme(): Aweme? {
        val adapter = getPlatformAbility()?.getFeedAdapter()
        val pagerContainer = viewPager ?: return null
        val currentAweme: Aweme? = if (adapter != null) adapter.getItem(pagerContainer.currentItem) else null

        resolveStoryAweme(currentAweme)?.let { return it }
        return currentAweme
    }

    /**
     * Returns null for anything that is not a user story. Otherwise it tries, in order, the aweme
     * playing in the current cell, the user story's current story and then the first story. An
     * empty story list gives null.
     */
    override fun resolveStoryAweme(aweme: Aweme?): Aweme? {
        if (AwemeUtils.isUserStory(aweme)) {
            val cell = getCurrentCell()
            if (cell != null) {
                return cell.getPlayingAweme()
            }
            if (aweme != null) {
                val userStory = aweme.userStory
                if (userStory != null) {
                    if (userStory.currentStory() != null) {
                        return userStory.currentStory()
                    }
                    if (userStory.stories.size == 0) {
                        return null
                    }
                    if (userStory.currentStory() == null) {
                        return ListProtector.get(userStory.stories, 0)
                    }
                    return userStory.currentStory()
                }
            }
        }
        return null
    }

    /**
     * Picks the aweme to display next. In a StoryFragment with a positive lastStoryTime, a
     * horizontal-story entry asks the story immersive ability, and a feed-collection entry asks
     * the current cell's collection ability. All other cases use the adapter: the current item, or
     * the next one when the current item matches awemeAtIndex.
     */
    override fun resolveDisplayAweme(awemeAtIndex: Aweme?): Aweme? {
        var resolvedIndex = 0
        var result: Aweme? = null
        if (panelContext.fragment is StoryFragment && AppLogger.getInstance().lastStoryTime > 0L) {
            val storyEntry = if (lazyMode < 0) {
                isStoryEntryLazy!!.value as Boolean
            } else {
                isStoryEntry ?: (panelContext.feedParam?.from?.let { EntranceUtils.isStoryHorizontalFrom(it) } ?: false).also { isStoryEntry = it }
            }
            if (storyEntry) {
                val storyAbility = if (lazyMode < 0) {
                    storyImmersiveAbilityLazy!!.value as IStoryHorizontalImmersiveDataAbility?
                } else {
                    storyImmersiveAbility ?: ComponentHosts.getFragment(this)?.let {
                        AbilityLocator.findAbility(FragmentUtils.ownerOf(it, null), IStoryHorizontalImmersiveDataAbility::class.java, null)
                    }.also { storyImmersiveAbility = it }
                }
                return storyAbility?.getDisplayAweme()
            }
            val searchEntry = if (lazyMode < 0) {
                isSearchEntryLazy!!.value as Boolean
            } else {
                // Same caching pattern as isStoryEntry, but it stores the feed-collection entrance
                // check in cachedStoryEntry.
                cachedStoryEntry ?: (panelContext.feedParam?.from?.let { EntranceUtils.isFeedCollectionFrom(it) } ?: false).also { cachedStoryEntry = it }
            }
            if (searchEntry) {
                val abilityOwner = CellAbilityOwners.ownerOf(getCurrentCell())
                if (abilityOwner != null) {
                    val collectionAbility = AbilityLocator.findAbility(abilityOwner, FeedCollectionViewPagerAbility::class.java, null)
                    if (collectionAbility != null) {
                        result = collectionAbility.getDisplayAweme()
                    }
                }
                // For a collection entry the adapter path is never reached, so a missing owner or
                // ability yields null.
                return result
            }
        }
        // Adapter path. For example, with the current item at 4 and awemeAtIndex equal to item 4,
        // it returns item 5, or the playing story of the attached next cell when item 5 is a user
        // story.
        val ability = getPlatformAbility()
        if (ability != null) {
            val adapter = ability.getFeedAdapter()
            if (adapter != null) {
                val pagerContainer = viewPager
                if (pagerContainer != null) {
                    resolvedIndex = pagerContainer.currentItem
                } else {
                    val fallbackAbility = getPlatformAbility()
                    if (fallbackAbility != null) {
                        resolvedIndex = fallbackAbility.getCurrentPosition()
                    }
                }
                result = adapter.getItem(resolvedIndex)
                if (result === awemeAtIndex || resolveCurrentAweme() === awemeAtIndex) {
                    result = adapter.getItem(resolvedIndex + 1)
                    if (AwemeUtils.isUserStory(result)) {
                        val nextCell = getNextCell()
                        if (nextCell != null) return nextCell.getPlayingAweme()
                    }
                }
            }
        }
        return result
    }

    /**
     * Advances one page when the adapter has one. At the end of the list, a user-feed entrance
     * scrolls to the next user, and a detail fragment opened from the named story entrance tries
     * the next collection and otherwise closes the page. For example, current 9 with count 10
     * makes nextIndex 10, which takes the end-of-list branch.
     */
    override fun moveToNextPage(): Boolean {
        val pagerContainer = viewPager ?: return false
        val currentIndex = pagerContainer.currentItem
        val nextIndex = currentIndex + 1
        val panelCount = getPlatformAbility()?.getFeedAdapter()?.count ?: 0
        var success = false

        if (nextIndex < panelCount) {
            // When bit value 2 is set in PagerScrollFlags, the move goes through
            // setCurrentItemInternal with smoothNextScroll turned on. Otherwise it uses the
            // default-velocity scroll.
            if (((PagerScrollFlags.flags.value as Number).toInt() and 2) > 0) {
                pagerContainer.smoothNextScroll = true
                pagerContainer.setCurrentItemInternal(nextIndex, true, true, 1)
            } else {
                pagerContainer.setCurrentItemWithDefaultVelocity(nextIndex)
            }
            success = true
        } else {
            val experiments = ExperimentManager.instance
            if (experiments.getFeedEntranceConfig().isUserFeedFrom(panelContext.feedParam?.from)) {
                val cell = getCurrentCell()
                if (cell != null) {
                    val abilityOwner = CellAbilityOwners.ownerOf(cell)
                    if (abilityOwner != null) {
                        val userFeedAbility = AbilityLocator.findAbility(abilityOwner, UserFeedViewPagerAbility::class.java, null)
                        if (userFeedAbility != null) {
                            success = userFeedAbility.scrollToNextUser("auto")
                        }
                    }
                }
            } else if (experiments.getFeedEntranceConfig().isDetailFragment(panelContext.fragment)) {
                if (panelContext.feedParam?.from == "STORY_ENTRANCE_MUSIC_COVER_AVATAR") {
                    val collectionCell = getCurrentCell()
                    if (collectionCell != null) {
                        // fall back to the parent cell when the cell itself has no collection ability
                        val collectionList = (collectionCell as? CommonCellAbility)?.getContainer()?.let {
                            AbilityLocator.findAbility(ContainerUtils.ownerOf(it), FeedCollectionViewPagerAbility::class.java, null)
                        } ?: (collectionCell.getParentCell() as? CommonCellAbility)?.getContainer()?.let {
                            AbilityLocator.findAbility(ContainerUtils.ownerOf(it), FeedCollectionViewPagerAbility::class.java, null)
                        }
                        val consumed = collectionList?.scrollToNextCollection("auto") ?: false
                        if (consumed) success = true
                    }
                    // If no collection took the scroll, the SafFragment returned by the detail
                    // service is finished, or else the hosting activity. success stays false in
                    // that case.
                    if (!success) {
                        var detailSaf: Fragment? = null
                        val service = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
                        if (service != null) {
                            detailSaf = service.getSafFragment(panelContext?.fragment)
                        }
                        if (detailSaf is SafFragment) {
                            detailSaf.finish()
                        } else {
                            ComponentHosts.getActivity(this)?.finish()
                        }
                    }
                }
            }
        }

        // Logged whatever the outcome, using the index from before the move.
        panelLogger.log(NavEvent(currentIndex))
        return success
    }

    /**
     * Steps back only for positions 1 through count minus 1. At position 0, or past the adapter
     * count, a user-feed entrance asks the current cell's UserFeedViewPagerAbility to scroll to
     * the previous user.
     */
    override fun moveToPreviousPage() {
        val pagerContainer = viewPager ?: return
        val currentIndex = pagerContainer.currentItem
        val panelCount = getPlatformAbility()?.getFeedAdapter()?.count ?: 0
        if (currentIndex in 1 until panelCount) {
            pagerContainer.setCurrentItemWithDefaultVelocity(currentIndex - 1)
        } else {
            if (ExperimentManager.instance.getFeedEntranceConfig().isUserFeedFrom(panelContext.feedParam?.from)) {
                getCurrentCell()?.let { CellAbilityOwners.ownerOf(it) }
                    ?.let { AbilityLocator.findAbility(it, UserFeedViewPagerAbility::class.java, null) }
                    ?.scrollToPreviousUser("auto")
            }
        }
        panelLogger.log(PreviousNavEvent(currentIndex))
    }

    /**
     * The index must lie between 0 and the adapter count minus 1. For example, with 5 items, index
     * 5 returns false. PagerScrollConfig.forceInstantScroll makes every move instant even when
     * smooth is requested.
     */
    override fun selectPageInternal(index: Int, smooth: Boolean): Boolean {
        if (index >= 0) {
            val adapter = getPlatformAbility()?.getFeedAdapter()
            if (adapter != null && index <= adapter.count - 1) {
                if (PagerScrollConfig.forceInstantScroll || !smooth) {
                    viewPager?.moveToItem(index, false)
                } else {
                    viewPager?.setCurrentItemWithDefaultVelocity(index)
                }
                panelLogger.log(SelectNavEvent(index, smooth))
                return true
            }
            return false
        }
        return false
    }

    /**
     * Always requests a smooth move.
     */
    override fun selectPage(index: Int): Boolean = selectPageInternal(index, true)

    /**
     * Reports whether position is still the same selected item. Using the first pager item at that
     * position, it requires the tracker's current item to sit at that position, to hold the same
     * object, and to still be placed there by the adapter proxy. The result is stored in
     * sameTabState and is false without a pager or with tracking off.
     */
    override fun updateSameTabState(position: Int): Boolean? {
        val vp = viewPager
        var stable = false
        if (vp != null) {
            val tracker = vp.selectionTracker
            if (SelectionTrackConfig.enabled) {
                var matched: PagerItemInfo? = null
                var i = 0
                while (i < tracker.pager.items.size) {
                    if (ListProtector.get(tracker.pager.items, i).position == position) {
                        matched = ListProtector.get(tracker.pager.items, i)
                        break
                    }
                    i++
                }
                val current = tracker.current
                if (current != null && matched != null) {
                    val currentPosition = current.position
                    if (currentPosition == position && matched.position == currentPosition) {
                        val item = matched.obj
                        if (item === current.obj && tracker.pager.adapterProxy.getPositionOf(item) == position) {
                            stable = true
                        }
                    }
                }
            }
        }
        sameTabState = stable
        return stable
    }

    /**
     * True only when tracking is enabled, the tracker is active and its current item is at
     * position.
     */
    override fun isCellSelected(position: Int): Boolean {
        val vp = viewPager
        var selected = false
        if (vp != null) {
            val tracker = vp.selectionTracker
            if (SelectionTrackConfig.enabled && tracker.active) {
                val current = tracker.current
                if (current != null && current.position == position) {
                    selected = true
                }
            }
        }
        return selected
    }

    /**
     * Registers the first-frame observers for rendered and live content on the component event
     * bus.
     */
    override fun eventInit(eventBus: ComponentEvent) {
        eventBus.subscribe("event_on_render_first_frame", RenderFirstFrameObserver(this))
        eventBus.subscribe("event_on_live_first_frame", LiveFirstFrameObserver(this))
    }

    /**
     * Adds a listener to the dispatcher once; duplicates are ignored, and nothing happens when
     * there is no dispatcher.
     */
    override fun addFeedListener(listener: FeedPageListener) {
        val dispatcher = getPageDispatcher()
        if (dispatcher != null && !dispatcher.listeners.contains(listener)) {
            dispatcher.listeners.add(listener)
        }
    }

    override fun removeFeedListener(listener: FeedPageListenerKey) {
        getPageDispatcher()?.listeners?.remove(listener)
    }

    override fun addPageListener(listener: OnPageChangeListener) {
        if (!pageListeners.contains(listener)) {
            pageListeners.add(listener)
        }
    }

    override fun removePageListener(listener: OnPageChangeListener) {
        pageListeners.remove(listener)
    }

    /**
     * First calls onPageUnSelected(cell) on each page listener, then sends a PageEvent for index
     * to the dispatcher's feed listeners. While asyncPageUnselect is on, every listener except one
     * tagged feed_panel is queued on TaskManager at normal priority instead of being called
     * inline.
     */
    override fun dispatchPageSelected(index: Int, cell: PageInfo) {
        for (listener in pageListeners) {
            // Listeners that are not a BasePageChangeListener have no tag, so they take the queued
            // path whenever the flag is on.
            val listenerTag = if (listener is BasePageChangeListener) listener.tag else null
            if ((ViewFlags.asyncPageUnselect.value as Boolean) && listenerTag != "feed_panel") {
                // The listener's toString value is used as the task id.
                val id = listener.toString()
                val runnable = PageUnselectRunnable(listener, cell)
                val point = FeedComponentPoint.SCROLL_ON_PAGE_SELECTED
                val type = PriorityLevel.NORMAL_PRIORITY.type
                TaskManager.submit(ScheduledTask(type, point, id, runnable, true))
                continue
            }
            listener.onPageUnSelected(cell)
        }
        val aweme = cell.aweme
        val event = PageEvent(index, aweme, cell, false)
        val dispatcher = getPageDispatcher()
        if (dispatcher != null && !dispatcher.listeners.isEmpty()) {
            // The ListenerDispatcher is created and configured with dispatchOptions only once per
            // dispatcher.
            if (dispatcher.listenerDispatcher == null) {
                val config = DispatchConfig()
                val listenerDispatcher = ListenerDispatcher(config)
                listenerDispatcher.configure(dispatcher.dispatchOptions)
                dispatcher.listenerDispatcher = listenerDispatcher
            }
            ListenerDispatcher.dispatch(dispatcher.listeners, event, dispatcher.dispatchMode)
        }
    }

    /**
     * Registers this component as the IViewPagerComponentAbility in the RootPanelScope resolved
     * from the given owner; unbindAbilities reverses it.
     */
    override fun bindAbilities(abilityOwner: AbilityOwner) {
        ScopeChecker.resolve(abilityOwner, arrayOf<Class<*>>(RootPanelScope::class.java)).bindAbility(owner, IViewPagerComponentAbility::class.java)
    }

    override fun unbindAbilities(abilityOwner: AbilityOwner) {
        ScopeChecker.resolve(abilityOwner, arrayOf<Class<*>>(RootPanelScope::class.java)).unbindAbility(owner, IViewPagerComponentAbility::class.java)
    }

    /**
     * Posts through HandlerHook on the pager view. This and the next two methods return false when
     * no pager is found, so the runnable is then neither queued nor removed.
     */
    override fun post(runnable: Runnable): Boolean {
        val vp = ViewPagerLookup.getViewPager(this)
        if (vp != null) {
            return HandlerHook.viewPost(vp, runnable)
        }
        return false
    }

    override fun postDelayed(runnable: Runnable, delay: Long): Boolean {
        val vp = ViewPagerLookup.getViewPager(this)
        if (vp != null) {
            return HandlerHook.viewPostDelay(vp, runnable, delay)
        }
        return false
    }

    override fun removeCallbacks(runnable: Runnable): Boolean {
        val vp = ViewPagerLookup.getViewPager(this)
        if (vp != null) {
            return HandlerHook.viewRemoveCallbacks(vp, runnable)
        }
        return false
    }

    /**
     * Acts only when view differs from the bound pager. A differing view must be a non-null
     * VerticalViewPager, because of the cast and the !! that follow.
     */
    fun bindViewPager(view: View?) {
        if (viewPager != view) {
            viewPager = view as VerticalViewPager?
            viewPager!!.setFixDispatchFirstSelected(true)
            viewPager?.let {
                // Inserts the panel's change listener at index 0 of the pager's callback list,
                // ahead of any already registered.
                ListProtector.add(it.pageChangeCallbacks, 0, PanelPageChangeListener(this))
            }
            // The timing listener is added only while InfraTimingConfig is enabled.
            if (InfraTimingConfig.isEnabled()) {
                addPageListener(TimingPageListener(this))
            }
        }
    }

    /**
     * Decides whether cell shows the adapter item at position. The checks run in order: user-story
     * rules, the friends-tab placeholder that matches a cell with no bound aweme, an aid
     * comparison for photo mode or own-profile page types 1000 and 1014, identity, and finally the
     * search rule. Without an adapter or a cell the answer is false.
     */
    fun isCellForPosition(position: Int, cell: PageInfo?): Boolean {
        val adapter = getPlatformAbility()?.getFeedAdapter() ?: return false
        if (cell == null) return false
        val aweme = adapter.getAwemeAt(position)
        val cellAweme = cell.getBoundAweme()
        if (AwemeUtils.isUserStory(aweme)) {
            val feedParam = panelContext.feedParam
            // In a user-feed entrance, position 0 matches any cell when the item there is a user
            // story.
            if (ExperimentManager.instance.getFeedEntranceConfig().isUserFeedFrom(feedParam?.from) && position == 0) {
                return true
            }
            if (aweme != null && cellAweme != null) {
                return TextUtils.equals(aweme.aid, cellAweme.aid)
            }
        } else if (aweme != null && aweme.isFriendsTabFakeAweme && cellAweme == null) {
            return true
        }
        val feedParam = panelContext.feedParam
        // On the listed own-profile pages with ProfileFeedConfig enabled, any non-null item is
        // compared by aid. Elsewhere only photo-mode items are compared by aid, and other items
        // fall through to the identity check.
        val compareByAid = if (feedParam != null && feedParam.isMyProfile &&
            (feedParam.pageType == 1000 || feedParam.pageType == 1014) && ProfileFeedConfig.isEnabled()
        ) {
            aweme != null
        } else {
            aweme != null && aweme.isPhotoMode()
        }
        if (compareByAid && aweme != null && cellAweme != null) {
            return TextUtils.equals(aweme.aid, cellAweme.aid)
        }
        if (aweme === cellAweme) {
            return true
        }
        val searchParam = panelContext.feedParam
        // Search case, used only when searchInitPosition is set. The aids must be equal, and the
        // tabIndex entries copied into TreeMaps must also be equal, so two identifiers that both
        // lack tabIndex match because null equals null.
        if (searchParam != null && SearchEventChecker.instance.isSearchEvent(searchParam.eventType)) {
            val navArgModel = searchParam.navArgModel
            if (navArgModel != null && navArgModel.searchInitPosition != null && aweme != null && cellAweme != null) {
                if (!TextUtils.equals(aweme.aid, cellAweme.aid)) {
                    return false
                }
                val identifier = aweme.identifier
                val map = if (identifier != null) TreeMap(identifier) else null
                val cellIdentifier = cellAweme.identifier
                val cellMap = if (cellIdentifier != null) TreeMap(cellIdentifier) else null
                return map?.get("tabIndex") == cellMap?.get("tabIndex")
            }
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Binds the pager and configures it for the scene: double preloading and one-time inflate
     * preloading for the home feed, the generic motion listener, downgrade handlers and a delayed
     * immersive check. It returns early when no pager is bound.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        bindViewPager(view)
        val vp = viewPager ?: return
        // scenes that keep the neighbouring page preloaded
        val doublePreload = PanelScenes.isHomeFeed(panelContext) ||
            ((SubFeedPreloadConfig.enabled.value as Boolean) && PanelScenes.isSubFeed(panelContext)) ||
            (!ChildFeedPreloadConfig.preloadAll && PanelScenes.isChildFeed(panelContext)) ||
            PanelScenes.isPreloadFeed(panelContext) ||
            (NearbyPerformanceOpt.isEnabled() && panelContext?.scene == "Nearby") ||
            isImChatToDetailSaf()

        if (doublePreload) {
            sceneReady = true
            vp.doublePreloadEnabled = true
            // Double-preload scenes set preloadDistance to 0 together with doublePreloadEnabled.
            vp.preloadDistance = 0

            val isHomeFeed = PanelScenes.isHomeFeed(panelContext)
            // Uses the component's context when there is one, otherwise the pager's.
            val context: Context? = getContext() ?: vp.context
            if (isHomeFeed) {
                // started is set before the inflate, so later views skip it even when no activity
                // is found.
                if (FeedInflatePreloader.isEnabled() && !FeedInflatePreloader.started && !FeedInflatePreloader.skipped) {
                    FeedInflatePreloader.started = true
                    val activity = ContextUtils.findActivity(context)
                    if (activity != null) {
                        CptCompatLayoutInflater.preInflate(activity, "common_feed_item_feed")

                        if (FeedInflatePreloader.cacheCheckEnabled.value as Boolean) {
                            FeedInflatePreloader.cacheCheckRunnable = AsyncInflaterCacheCheckRunnable(WeakReference(activity), "common_feed_item_feed", ViewUtilsHolder.INSTANCE)
                        }
                    }
                }
                if (FeedInflatePreloader.isEnabled()) {
                    // Turned on for the home feed whenever FeedInflatePreloader is enabled,
                    // whether or not the inflate ran on this call.
                    ColdBootStartJankOptimize.preDispatchTouchEnabled = true
                    vp.setPreDispatchTouchCallback(PreDispatchCallback(vp))
                }
            }
        }

        vp.let { targetVP ->
            var handleGenericMotion = true
            // The forceEnabled flag skips reading the IM setting, so the listener is always
            // installed.
            if (!(GenericMotionConfig.forceEnabled.value as Boolean)) {
                try {
                    if (!ImConfigCenter.instance.config.feedHandleGenericMotion) {
                        handleGenericMotion = false
                    }
                } catch (e: StrategyException) {
                    // the listener is kept when the setting cannot be read
                }
            }
            if (handleGenericMotion) {
                targetVP.setOnGenericMotionListener(MotionListener(targetVP, this))
            }
        }

        vp.let { targetVP ->
            if (DowngradeConfig.shouldDowngrade(PanelScenes.isHomeFeed(panelContext), PanelScenes.isSubFeed(panelContext))) {
                targetVP.setIsDownGradeViewOpt1Open(true)
                targetVP.downgradeHandler1 = DowngradeHandler1(this)
                targetVP.downgradeHandler2 = DowngradeHandler2(this)
            }
            // On API level 28 and above, while ImmersiveChecker is not done, a check is posted to
            // the pager after 200 ms.
            if (!ImmersiveChecker.isDone && Build.VERSION.SDK_INT >= 28) {
                HandlerHook.viewPostDelay(targetVP, PostDelayRunnable(targetVP), 200L)
            }
        }
    }

    /**
     * Clears every page-change callback on the pager, including the one added in bindViewPager. It
     * then drops a pending runnable if one was created and empties the page listeners, and only
     * with DestroyCleanupConfig on also removes the motion listener and both cached cells.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPager?.pageChangeCallbacks?.clear()
        if (pendingRunnable.isInitialized()) {
            viewPager?.let {
                HandlerHook.viewRemoveCallbacks(it, pendingRunnable.value)
            }
        }
        pageListeners.clear()
        if (DestroyCleanupConfig.isEnabled()) {
            viewPager?.setOnGenericMotionListener(null)
            lastPanelCell = null
            cachedCurrentCell = null
        }
    }

    /**
     * Launches StartupHook through ViewUtils with the application from AppHolder once a parent is
     * set.
     */
    override fun onParentSet() {
        super.onParentSet()
        ViewUtils.launch(AppHolder.get(), StartupHook(this))
    }

    /**
     * Looks up viewId in the fragment's view and binds it only if it is a VerticalViewPager; any
     * other result is ignored.
     */
    override fun onFragmentViewCreated(view: View?, bundle: Bundle?) {
        val found: View? = view?.findViewById(viewId)
        if (found is VerticalViewPager) {
            bindViewPager(found)
        }
    }

    override fun onFragmentCreated(bundle: Bundle?) {}

    override fun onFragmentStart() {}

    override fun onFragmentSaveState(bundle: Bundle?) {}

    override fun onFragmentResume() {}

    override fun onFragmentAttached(activity: Activity?, fragment: Fragment?) {}

    override fun onFragmentConfigurationChanged(configuration: Configuration?) {}

    override fun onFragmentPause() {}

    override fun onFragmentStop() {}

    override fun onFragmentDestroyView() {}

    override fun onFragmentDestroy() {}

    override fun onFragmentDetached() {}

    override fun onFragmentVisible() {}

    /**
     * Checks that this component sits under a RootPanelScope, the same single scope that
     * getParentScopes reports.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(RootPanelScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(RootPanelScope::class.java)
        return scopes
    }

    /**
     * The ability handed back is this component itself, the same instance bindAbilities registers.
     */
    override fun provideAbility(s: String): Ability? {
        // only the ability name with this hash is served here
        if (s.hashCode() != 1889187972) {
            return null
        }
        return this
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Accepts any object. Only a View whose tag under R.id.i_f is a PageInfo is told of the
         * change, with this component's name as the source; every other input is ignored.
         */
        @JvmStatic
        fun notifyCellVisibility(tag: Any?, visible: Boolean) {
            if (tag is View) {
                val cell = tag.getTag(R.id.i_f)
                if (cell is PageInfo) {
                    cell.onVisibilityChanged("ViewPagerPanelComponent", visible)
                }
            }
        }
    }
}
