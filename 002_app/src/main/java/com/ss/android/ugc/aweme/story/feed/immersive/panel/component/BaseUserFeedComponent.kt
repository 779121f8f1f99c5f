/*
 * Hosts a story feed inside a horizontal pager and exposes it through several ability interfaces,
 * so other components can find holders, step between stories and drop stories from the adapter.
 * onParentSet registers the component as those abilities, onViewCreated builds the
 * FeedPagerAdapter and then runs setupFps and the subclass's setupPager, and onBeforeDestroy
 * undoes the registrations and the listeners. Page events reach listeners through one
 * PageScrollDispatcher, which holds both caller listeners and the fps callback. Per-aid
 * AwemeRecord entries are written by onAwemeUpdated and bindAweme and read by getHolderByAid.
 * Subclasses supply the pager, configure it, and react to story switches in onStoryChanged.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.panel.component

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.ArchiveEntranceSettings
import app.ui.AwemeCellHolder
import app.ui.AwemeIdValidator
import app.ui.AwemeInfoWrapper
import app.ui.AwemeRecord
import app.ui.AwemeUtils
import app.ui.ContainerUtils
import app.ui.ContextUtils
import app.ui.FakeStoryAwemeFactory
import app.ui.FeedAdapter
import app.ui.FeedPagerAdapter
import app.ui.FeedSourceState
import app.ui.FpsCallback
import app.ui.FpsListener
import app.ui.FragmentHolder
import app.ui.FragmentUtils2
import app.ui.HolderProvider
import app.ui.HostResolver
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.ListConstants
import app.ui.LiveEventTracker
import app.ui.LruAwemeMap
import app.ui.PageChangeListener2
import app.ui.PageListenerEntry
import app.ui.PageScrollDispatcher
import app.ui.PagerAdapterListener
import app.ui.PagerContainer
import app.ui.PagerHelper
import app.ui.StringBuilderUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.IStorySafCompatAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.ProviderViewHolderCompatibility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedVHProxyAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.aweme.story.api.IStoryHorizontalImmersiveDataAbility
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ability.StoryCollectionVHCompatAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import online.lihon.tiktok.R

/**
 * Abstract base component; subclasses must provide pager and implement setupPager and
 * onStoryChanged, and every feedAdapter call requires onViewCreated to have set feedPagerAdapter
 * first.
 */
abstract class BaseUserFeedComponent : BaseCellContentComponent<BaseUserFeedComponent>(), UserFeedViewPagerAbility, ProviderViewHolderCompatibility, IStoryHorizontalImmersiveDataAbility, IStorySafCompatAbility {

    companion object {
        /**
         * Stored as the pager's R.id.efn tag when the adapter is installed, before any scroll
         * writes a tab id there.
         */
        private const val ALBUM_ID_INVALID_TAG = "INVALID_TAG"
    }

    /**
     * Backing field for awemeRecords, used only when lazyMode is not negative; it is created on
     * first access.
     */
    var awemeRecordsValue: LruAwemeMap<String, AwemeRecord>? = null

    /**
     * Backing field for listenerMap, used only when lazyMode is not negative.
     */
    var listenerMapValue: MutableMap<PageChangeListener2, PageListenerEntry>? = null

    @JvmField
    var viewModelStore: ViewModelStore? = null

    /**
     * Must be assigned before fragmentHolder is read; the accessor throws IllegalStateException
     * while this is null.
     */
    var fragmentHolderValue: FragmentHolder? = null

    var feedPagerAdapter: FeedPagerAdapter? = null

    /**
     * Pending action set by prepareOffscreenLimit and run once by clearPendingCallback.
     */
    var currentTag: (() -> Unit)? = null

    /**
     * Caches the last holder found as current, by findCurrentHolder or the proxy ability; aid
     * lookups and selectAwemeByAid try it before scanning pager children.
     */
    var viewPager: AwemeCellHolder? = null

    // A negative mode keeps the state in the lazy holders instead of the plain fields above
    val lazyMode: Int = ListConstants.lazyInitMode

    /**
     * Resolved on first read, so fragmentHolderValue must already be set at that point.
     */
    val proxyAbilityLazy: LazyValue4<UserFeedVHProxyAbility?> =
            LazyFactory3.create { AbilityLocator.find(FragmentUtils2.hostOf(fragmentHolder.fragment, null), UserFeedVHProxyAbility::class.java, null) }

    /**
     * Host of the fragment; a null value makes onParentSet and onBeforeDestroy skip the ability
     * registration and unregistration.
     */
    val compatLazy: LazyValue4<AbilityHost?> =
            LazyFactory3.create { FragmentUtils2.hostOf(fragmentHolder.fragment, null) }

    /**
     * Present only in negative lazyMode; listenerMap casts its value and relies on it being
     * non-null in that mode.
     */
    val listenerMapLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create { LinkedHashMap<PageChangeListener2, PageListenerEntry>() } else null

    val fpsListener = FpsListener(this)

    /**
     * One dispatcher serves caller listeners and the fps callback, and it is attached to the pager
     * in setupFps.
     */
    val scrollDispatcherLazy: LazyValue = LazyFactory.create { PageScrollDispatcher(false, 1) }

    val pagerContextLazy: LazyValue = LazyFactory.create { pager.context }

    val viewModelStoreLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create { ViewModelStore() } else null

    val feedSourceState: FeedSourceState = FeedSourceState(this)

    /**
     * Same argument 3 as the non-lazy branch of awemeRecords, so both modes build the map the same
     * way.
     */
    val awemeRecordsLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create { LruAwemeMap<String, AwemeRecord>(3) } else null

    /**
     * Picks the lazy holder in negative mode, otherwise creates the LinkedHashMap on first call;
     * either way the same map comes back on later calls.
     */
    private val listenerMap: MutableMap<PageChangeListener2, PageListenerEntry>
        get() {
            if (lazyMode < 0) {
                return listenerMapLazy!!.value as MutableMap<PageChangeListener2, PageListenerEntry>
            }
            var map = listenerMapValue
            if (map == null) {
                map = LinkedHashMap()
                listenerMapValue = map
            }
            return map
        }

    /**
     * Keyed by aid; onBeforeDestroy clears it.
     */
    val awemeRecords: LinkedHashMap<String, AwemeRecord>
        get() {
            if (lazyMode < 0) {
                return awemeRecordsLazy!!.value as LinkedHashMap<String, AwemeRecord>
            }
            var map = awemeRecordsValue
            if (map == null) {
                map = LruAwemeMap<String, AwemeRecord>(3)
                awemeRecordsValue = map
            }
            return map
        }

    val scrollDispatcher: PageScrollDispatcher
        get() = scrollDispatcherLazy.value as PageScrollDispatcher

    val fragmentHolder: FragmentHolder
        get() = checkNotNull(fragmentHolderValue) { "Property must be initialized before accessing" }

    val proxyAbility: UserFeedVHProxyAbility?
        get() = proxyAbilityLazy.value

    val feedAdapter: FeedAdapter
        get() = checkNotNull(feedPagerAdapter) { "Property must be initialized before accessing" }

    abstract val pager: PagerContainer

    /**
     * True only when the adapter item at targetIndex and the holder's aweme share an aid; a null
     * holder, a missing item or a null holder aweme gives false.
     */
    private fun isSameAweme(targetIndex: Int, holder: AwemeCellHolder?): Boolean {
        if (holder == null) {
            return false
        }
        val currentAweme = feedAdapter.getItem(targetIndex) ?: return false
        val holderAweme = holder.getAweme() ?: return false
        return currentAweme.aid == holderAweme.aid
    }

    /**
     * Replaces only records that already exist, such as those written by onAwemeUpdated; an
     * unknown aid or a null aweme is ignored, so this never adds entries.
     */
    final override fun bindAweme(aweme: Aweme?, children: () -> Unit) {
        if (aweme == null) return
        if (!awemeRecords.containsKey(aweme.aid)) return
        // Builds the log text in a pooled builder and hands it back through release.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("recordPostModePlayTimeAction, aid = ")
                .append(aweme.aid).append(", nickName = ").append(aweme.author?.nickname)
        )
        awemeRecords[aweme.aid] = AwemeRecord(aweme, children)
    }

    /**
     * Scans pager children from the last to the first, reading the holder stored in each child's
     * R.id.i_f tag, and caches the match in viewPager.
     */
    fun findCurrentHolder(): AwemeCellHolder? {
        for (index in pager.childCount - 1 downTo 0) {
            val type = pager.getChildAt(index)?.getTag(R.id.i_f)
            val holder = type as? AwemeCellHolder
            if (isSameAweme(pager.currentItem, holder)) {
                viewPager = holder
                return holder
            }
        }
        return null
    }

    /**
     * The tab id is written to the pager tag before scrolling, and the first item returns false
     * without scrolling.
     */
    final override fun scrollToPrevious(fromTabId: String?): Boolean {
        return if (pager.currentItem > 0) {
            pager.setTag(R.id.efn, fromTabId)
            PagerHelper.scrollToItem(pager, pager.currentItem - 1, fragmentHolder.fragment)
            true
        } else {
            false
        }
    }

    final override fun removeListener(listener: PageChangeListener2) {
        // Removes the same PageListenerEntry that addListener created, since that wrapper, not the
        // listener, is what the dispatcher holds.
        listenerMap.remove(listener)?.let { scrollDispatcher.callbacks().remove(it) }
    }

    /**
     * Mirrors onParentSet: the three host abilities go only when the compat host exists, and the
     * SAF ability goes from the SAF fragment's host.
     */
    override fun onBeforeDestroy() {
        if (compatLazy.value != null) {
            AbilityLocator.unregister(FragmentUtils2.hostOf(fragmentHolder.fragment, null), UserFeedViewPagerAbility::class.java, null)
            AbilityLocator.unregister(FragmentUtils2.hostOf(fragmentHolder.fragment, null), ProviderViewHolderCompatibility::class.java, null)
            AbilityLocator.unregister(FragmentUtils2.hostOf(fragmentHolder.fragment, null), IStoryHorizontalImmersiveDataAbility::class.java, null)
        }
        pluggableSpi(IDetailFeedSafService::class.java)?.findSafFragment(fragmentHolder.fragment)?.let { fragment ->
            AbilityLocator.unregister(FragmentUtils2.hostOf(fragment, null), IStorySafCompatAbility::class.java, null)
            // Clears the flag that prepareOffscreenLimit reads to decide whether to defer its
            // change.
            fragment.view?.setTag(R.id.xee, null)
        }
        pager.removePageListener(scrollDispatcher)
        awemeRecords.clear()
        // Uses the same tracker name that setupFps obtained.
        LiveEventTracker.find("powerlist_fps_story_immersive_user_feed")?.release()
    }

    /**
     * Returns what findByAid yields inside a holder, trying the cached viewPager first and then
     * each child from last to first; null or empty aid gives null.
     */
    final override fun findAwemeHolder(aid: String?): AwemeCellHolder? {
        if (aid.isNullOrEmpty()) return null
        val holder = viewPager?.findByAid(aid) as? AwemeCellHolder
        if (holder != null) {
            return holder
        }
        for (index in pager.childCount - 1 downTo 0) {
            val type = pager.getChildAt(index)?.getTag(R.id.i_f)
            val matchedHolder = if (type is AwemeCellHolder) type.findByAid(aid) as? AwemeCellHolder else null
            if (matchedHolder != null) {
                return matchedHolder
            }
        }
        return null
    }

    /**
     * Any exception from refreshing or setting the item is swallowed by runCatching; the adapter
     * is refreshed first when invalid so the index applies to current data.
     */
    fun setCurrentItemSafely(index: Int, fromUser: Boolean) {
        runCatching {
            if (pager.isAdapterInvalid) {
                pager.refreshAdapter()
            }
            pager.setCurrentItemInternal(index, false)
        }
    }

    /**
     * Prefers the FeedCollectionViewPagerAbility found on the current holder's host, and falls
     * back to the aweme bound to the holder at currentItem + 1.
     */
    final override fun getNextAweme(): Aweme? {
        val host = HostResolver.resolve(findCurrentAbilityHolder())
        val aweme = host?.let { AbilityLocator.find(it, FeedCollectionViewPagerAbility::class.java, null) }?.getNextAweme()
        if (aweme != null) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("getNextAweme: author = ")
                    .append(aweme.author?.nickname).append(", aid = ").append(aweme.aid)
            )
            return aweme
        }
        val nextAweme = findNextHolder()?.getBoundAweme()
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("getNextAweme: author = ")
                .append(nextAweme?.author?.nickname).append(", aid = ").append(nextAweme?.aid)
        )
        return nextAweme
    }

    /**
     * Lists holders in reverse child order, and children without an AwemeCellHolder tag are
     * skipped.
     */
    final override fun getAllHolders(): List<AwemeCellHolder> {
        val holders = ArrayList<AwemeCellHolder>()
        for (index in pager.childCount - 1 downTo 0) {
            val holder = pager.getChildAt(index)?.getTag(R.id.i_f)
            if (holder is AwemeCellHolder) {
                holders.add(holder)
            }
        }
        return holders
    }

    final override fun getSourceState(): FeedSourceState {
        return feedSourceState
    }

    /**
     * A listener already present is ignored, so the dispatcher never gets two wrappers for one
     * listener.
     */
    final override fun addListener(listener: PageChangeListener2) {
        if (listenerMap.containsKey(listener)) return
        PageListenerEntry(listener).let {
            listenerMap.put(listener, it)
            scrollDispatcher.callbacks().add(it)
        }
    }

    /**
     * Open so subclasses can extend it, and onViewCreated calls it before setupPager.
     */
    open fun setupFps() {
        pager.addPageListener(scrollDispatcher)

        val fpsMonitor = LiveEventTracker.obtain("powerlist_fps_story_immersive_user_feed", false)
        fpsMonitor.setListener(fpsListener)
        FpsCallback(fpsMonitor).let {
            // Only adds the callback when the dispatcher does not already contain an equal one.
            if (!scrollDispatcher.callbacks().contains(it)) scrollDispatcher.callbacks().add(it)
        }
    }

    /**
     * Runs only when the story service reports exactly false; true or a missing service keeps the
     * fake story, and of several fake stories only the last index is removed.
     */
    final override fun removeUnavailableStories() {
        val keepFakeStory = pluggableSpi(IStoryService::class.java)?.isFakeStoryKept()
        if (keepFakeStory != true && keepFakeStory != null) {
            var fakeStoryIndex = -1
            feedAdapter.getItems().forEachIndexed { index, aweme ->
                if (FakeStoryAwemeFactory.isFakeStory(aweme)) {
                    fakeStoryIndex = index
                }
            }
            if (fakeStoryIndex != -1) {
                // A failing removal is swallowed.
                runCatching {
                    feedAdapter.removeAt(fakeStoryIndex)
                }
            }
        }
    }

    /**
     * Needs both the archive source string and the settings switch.
     */
    fun isArchiveEntrance(): Boolean {
        return fragmentHolder.feedParam.param.from == "STORY_ENTRANCE_ARCHIVE" && ArchiveEntranceSettings.isEnabled()
    }

    /**
     * Compares author uid to uid, so a null aweme with a null uid counts as a match.
     */
    open fun isSameAuthor(aweme: Aweme?, uid: String?): Boolean {
        val user = aweme?.author
        return user?.uid == uid
    }

    abstract fun setupPager()

    /**
     * Invoking clears nothing else; the lambda set by prepareOffscreenLimit applies the offscreen
     * limit at this point.
     */
    override fun clearPendingCallback() {
        currentTag?.invoke()
        currentTag = null
    }

    /**
     * Matches the holder whose aweme equals the adapter item at currentItem + 1.
     */
    final override fun findNextHolder(): AwemeCellHolder? {
        for (index in pager.childCount - 1 downTo 0) {
            val type = pager.getChildAt(index)?.getTag(R.id.i_f)
            val next = type as? AwemeCellHolder
            if (isSameAweme(pager.currentItem + 1, next)) {
                return next
            }
        }
        return null
    }

    /**
     * Trusts the proxy ability's holder when it has one and caches it; otherwise falls back to
     * scanning the pager.
     */
    final override fun findCurrentAbilityHolder(): AwemeCellHolder? {
        proxyAbility?.getCurrentHolder()?.let {
            viewPager = it
            return it
        }
        return findCurrentHolder()
    }

    /**
     * Always reports that the parent set is not empty.
     */
    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Adds or replaces the record only for a non-null aid that AwemeIdValidator accepts, with an
     * empty children callback.
     */
    final override fun onAwemeUpdated(aweme: Aweme) {
        val aid = aweme.aid
        if (aid != null && AwemeIdValidator.isValid(aid)) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("recordLatestAweme, aid = ")
                    .append(aid).append(", nickName = ").append(aweme.author?.nickname)
            )
            awemeRecords[aid] = AwemeRecord(aweme, {})
        }
    }

    /**
     * Finds the author's stories in the adapter, removes them, and returns the new item count; if
     * uid matches neither one nor two items, the adapter is left unchanged.
     */
    final override fun selectAwemeByAid(
            uid: String?
    ): Int {
        val isArchiveEntrance = isArchiveEntrance()
        // Archive entry always checks the lifecycle; otherwise only when uid is the current user.
        val checkLifecycle = if (isArchiveEntrance) true else AwemeUtils.isCurrentUser(uid)
        val copyAweme = feedAdapter.getItems()

        val sameAuthorIndexes = ArrayList<Int>()
        copyAweme.forEachIndexed { index, aweme ->
            if (isSameAuthor(aweme, uid)) {
                sameAuthorIndexes.add(index)
            }
        }

        val realClickIndex: Int
        if (sameAuthorIndexes.size == 1) {
            realClickIndex = (ListProtector.get(sameAuthorIndexes, 0) as Number).toInt()
        } else {
            // Two matches at indexes 1 and 2 with currentItem 2: index 1 is removed first, so the
            // current story shifts to index 1, which becomes realClickIndex and is removed below.
            if (sameAuthorIndexes.size != 2) {
                return feedAdapter.getCount()
            }
            val currentClickIndex = (ListProtector.get(sameAuthorIndexes, 0) as Number).toInt()
            val nextClickIndex = (ListProtector.get(sameAuthorIndexes, 1) as Number).toInt()
            //移除当前aweme和备选aweme
            realClickIndex = if (currentClickIndex == pager.currentItem) {
                feedAdapter.removeAt(nextClickIndex)
                currentClickIndex
            } else if (nextClickIndex == pager.currentItem) {
                feedAdapter.removeAt(currentClickIndex)
                nextClickIndex - 1
            } else {
                nextClickIndex
            }
        }

        if (realClickIndex != -1) {
            // The holder the switch starts from: the cached viewPager if its author matches, else
            // the last pager child whose author matches; empty uid gives none.
            val fromHolder: AwemeCellHolder? = run {
                if (uid.isNullOrEmpty()) {
                    return@run null
                }
                val albumHolder = viewPager
                if (isSameAuthor(albumHolder?.getAweme(), uid)) {
                    return@run viewPager
                }
                for (index in pager.childCount - 1 downTo 0) {
                    val holder = pager.getChildAt(index)?.getTag(R.id.i_f) as? AwemeCellHolder
                    if (isSameAuthor(holder?.getAweme(), uid)) {
                        return@run holder
                    }
                }
                null
            }

            // With only one child attached, a paused screen must wait before switching.
            val isAutoPlayPress = checkLifecycle && pager.childCount <= 1
            prepareOffscreenLimit()
            var fromIndex = -1
            var needWaitForSwitch = false
            val toHolder: AwemeCellHolder?
            if (hasNext()) {
                fromIndex = pager.currentItem
                needWaitForSwitch = isAutoPlayPress && lifecycle.currentState != Lifecycle.State.RESUMED
                toHolder = findNextHolder()
            } else {
                toHolder = null
            }
            feedAdapter.removeAt(realClickIndex)
            if (toHolder != null) {
                if (!needWaitForSwitch) {
                    onStoryChanged(fromIndex, fromHolder, toHolder)
                } else {
                    // Looks for the wait executor on the next holder's cell host, then on its
                    // parent cell's host; if neither has one, onStoryChanged is not called.
                    var executor: StoryCollectionVHCompatAbility? = (toHolder as? CommonCellAbility)?.getCellHost()?.let { scopedCell ->
                        AbilityLocator.find(ContainerUtils.toHost(scopedCell), StoryCollectionVHCompatAbility::class.java, null)
                    }
                    if (executor == null) {
                        executor = (toHolder.getParentCell() as? CommonCellAbility)?.getCellHost()?.let { scopedCell ->
                            AbilityLocator.find(ContainerUtils.toHost(scopedCell), StoryCollectionVHCompatAbility::class.java, null)
                        }
                    }
                    executor?.runWhenReady {
                        onStoryChanged(fromIndex, fromHolder, toHolder)
                    }
                }
            }
        }

        return feedAdapter.getCount()
    }

    /**
     * Removes only the first empty story, and a failing removal is swallowed.
     */
    final override fun removeFirstEmptyStory() {
        val emptyIndex = feedAdapter.getItems().indexOfFirst { FakeStoryAwemeFactory.isEmptyStory(it) }
        if (emptyIndex >= 0) {
            runCatching {
                feedAdapter.removeAt(emptyIndex)
            }
        }
    }

    /**
     * Does nothing when the limit is already 1; in SAF mode the change waits until the SAF
     * fragment view carries a true R.id.xee tag.
     */
    final override fun prepareOffscreenLimit() {
        if (1 == pager.offscreenPageLimit) {
            return
        }
        val fragment = pluggableSpi(IDetailFeedSafService::class.java)?.findSafFragment(fragmentHolder.fragment)
        // SAF mode means the use_saf argument is greater than 1, and a missing fragment or
        // argument counts as 0.
        val isSafMode = (fragment?.arguments?.getInt("use_saf") ?: 0) > 1
        val prefetch = fragment?.view?.getTag(R.id.xee) as? Boolean
        if (isSafMode && prefetch != true) {
            // Applied later through clearPendingCallback
            currentTag = { pager.offscreenPageLimit = 1 }
            return
        }
        // Applying it now also drops any earlier deferred action.
        pager.offscreenPageLimit = 1
        currentTag = null
    }

    /**
     * Open, unlike scrollToPrevious, and stops at the last item through hasNext.
     */
    override fun scrollToNext(fromTabId: String?): Boolean {
        return if (hasNext()) {
            pager.setTag(R.id.efn, fromTabId)
            PagerHelper.scrollToItem(pager, pager.currentItem + 1, fragmentHolder.fragment)
            true
        } else false
    }

    /**
     * Returns null for a null aid or an aid without a record; the wrapper is built from the stored
     * record.
     */
    final override fun getHolderByAid(aid: String?): AwemeInfoWrapper? {
        val aid = aid ?: return null
        val record = awemeRecords[aid] ?: return null
        fragmentHolder.contentView.getContext()
        return AwemeInfoWrapper(record)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registration depends on the compat host existing, matching the check in onBeforeDestroy.
        if (compatLazy.value != null) {
            AbilityLocator.register(FragmentUtils2.hostOf(fragmentHolder.fragment, null), this, UserFeedViewPagerAbility::class.java, null, null)
            AbilityLocator.register(FragmentUtils2.hostOf(fragmentHolder.fragment, null), this, ProviderViewHolderCompatibility::class.java, null, null)
            AbilityLocator.register(FragmentUtils2.hostOf(fragmentHolder.fragment, null), this, IStoryHorizontalImmersiveDataAbility::class.java, null, null)

            pluggableSpi(IDetailFeedSafService::class.java)?.findSafFragment(fragmentHolder.fragment)?.let { fragment ->
                AbilityLocator.register(FragmentUtils2.hostOf(fragment, null), this, IStorySafCompatAbility::class.java, null, null)
            }
        }
    }

    final override fun onViewCreated(cellView: View) {
        proxyAbility?.createFeedConfig(cellView)?.let { config ->
            val adapter = FeedPagerAdapter(pager.context, ContextUtils.findLifecycleOwner(pager.context), HolderProvider(config), config.fragment, config.scene, config.feedParam, config.extras)
            // Stored before the listener and the pager use it, since feedAdapter throws while this
            // is null.
            feedPagerAdapter = adapter
            adapter.adapterListener = PagerAdapterListener(this)
            pager.adapter = adapter
            pager.setTag(R.id.efn, ALBUM_ID_INVALID_TAG)
            pager.interceptEnabled = true
            pager.startPosition = 0
            // setupFps attaches the dispatcher before the subclass configures the pager.
            setupFps()
            setupPager()
        }
    }

    /**
     * Unlike findAwemeHolder, this returns the pager-level holder that contains the aid, not the
     * nested result of findByAid.
     */
    final override fun hasHolderForAid(aid: String?): AwemeCellHolder? {
        if (aid.isNullOrEmpty()) return null
        if (viewPager?.findByAid(aid) != null) {
            return viewPager
        }
        for (index in pager.childCount - 1 downTo 0) {
            val holder = pager.getChildAt(index)?.getTag(R.id.i_f)
            if (holder is AwemeCellHolder && holder.findByAid(aid) != null) {
                return holder
            }
        }
        return null
    }

    /**
     * With currentItem 3 and 5 items, 4 < 5 gives true; at item 4 it gives false.
     */
    final override fun hasNext(): Boolean {
        return pager.currentItem + 1 < feedAdapter.getItems().size
    }

    /**
     * Scans children in forward order and matches the item at currentItem - 1, so the first item
     * finds none.
     */
    final override fun findPreviousHolder(): AwemeCellHolder? {
        for (index in 0 until pager.childCount) {
            val type = pager.getChildAt(index)?.getTag(R.id.i_f)
            val previous = type as? AwemeCellHolder
            if (isSameAweme(pager.currentItem - 1, previous)) {
                return previous
            }
        }
        return null
    }

    /**
     * Called with fromIndex -1 when there was no next item, either at once or after the executor
     * reports ready.
     */
    abstract fun onStoryChanged(fromIndex: Int, fromHolder: AwemeCellHolder?, toHolder: AwemeCellHolder?)
}
