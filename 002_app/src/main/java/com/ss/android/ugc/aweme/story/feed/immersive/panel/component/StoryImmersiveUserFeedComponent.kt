/*
 * Runs the immersive story pager: it picks a detail view model from the entrance string in the
 * page params, turns that model's list into Aweme pages, adds guide upload cards and hands page
 * selection to the view holders and the model. onParentSet registers this component and the
 * model's user-data ability on the fragment host, and onBeforeDestroy removes them. setupFeed
 * wires the listeners and then either shows the outer feed's first item or calls bindFeedList,
 * which goes through buildFeedItems into feedAdapter().setData. Load-more results arrive through
 * the callbacks that observeDetailVM installs and are appended by refreshFeedData. lazyMode
 * decides whether shared objects come from Kotlin lazy holders or from nullable fields that are
 * filled on the first getter call.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.panel.component

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ProcessLifecycleOwner

import app.ui.AbilityLocator
import app.ui.AbilityScopeResolver
import app.ui.ActivityFinder
import app.ui.AppServices
import app.ui.AssemViewModelLazy
import app.ui.CursorLoadResult
import app.ui.DetailAbilityFinder
import app.ui.EntranceSettings
import app.ui.EntranceUtils
import app.ui.FeedAdapter
import app.ui.FeedLazyInitConfig
import app.ui.FeedLogger
import app.ui.FeedParamUtils
import app.ui.FeedSelectionAware
import app.ui.FragmentOwnerProducer
import app.ui.FragmentParentOwnerProducer
import app.ui.FragmentStoreProducer
import app.ui.FragmentUtils
import app.ui.GestureEventListener
import app.ui.GuideCardAwemes
import app.ui.GuideUploadCardEntrances
import app.ui.GuideUploadCardItem
import app.ui.GuideUploadCardState
import app.ui.HighlightCollectionItem
import app.ui.HighlightGuideStoryRepository
import app.ui.HighlightInsertGate
import app.ui.ImmersiveAwemeItem
import app.ui.InboxEntrances
import app.ui.InboxTopListExperiment
import app.ui.InboxTopListLoadMoreGate
import app.ui.LazyCompat
import app.ui.ListChecks
import app.ui.ListLoadResult
import app.ui.LoadMoreAwemeItem
import app.ui.MetadataType
import app.ui.PerfMonitor
import app.ui.PreloadConfig
import app.ui.PreloadSceneBuilder
import app.ui.RelationReporter
import app.ui.ScreenUtils
import app.ui.SkylightFeatureGate
import app.ui.SkylightRepo
import app.ui.StoryAppDiffProvider
import app.ui.StoryArchiveV2Gate
import app.ui.StoryAwemeChecker
import app.ui.StoryAwemeUtils
import app.ui.StoryCollectionItem
import app.ui.StoryGuideCardCache
import app.ui.StoryGuideCardTracker
import app.ui.StoryGuideCardViewModels
import app.ui.StoryListDetailVM
import app.ui.StoryLoadMoreMonitor
import app.ui.StoryPreloadSettings
import app.ui.StoryPublishKeva
import app.ui.StoryUserFeedPageListener
import app.ui.StringBuilderPool
import app.ui.UserCollectionViewHolder
import app.ui.UserFeedViewPager
import app.ui.UserMetadataRepository
import app.ui.ViewModelFactories
import app.ui.ViewModelKeyProvider
import app.ui.ViewModelStoreOwners

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.detail.ability.StoryDetailAbility
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IPinchMonitorAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.setFakeAid
import com.ss.android.ugc.aweme.feed.model.setStoryFakeAweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.service.IStoryDebugService
import com.ss.android.ugc.aweme.story.ability.IStoryFeedUserDataAbility
import com.ss.android.ugc.aweme.story.api.ISkylightDetailAbility
import com.ss.android.ugc.aweme.story.archive2.IStoryArchiveV2Service
import com.ss.android.ugc.aweme.story.feed.common.sub.ability.PlayEnterBehaviorAbility
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager
import com.ss.android.ugc.aweme.story.feed.immersive.ability.IStoryImmersiveUserFeedAbility
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveFeedItem
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ability.StoryPanelVPCompatAbility
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ui.ImmersiveGestureMonitor
import com.ss.android.ugc.aweme.story.feed.immersive.panel.viewholer.StoryImmersiveCollectionVH
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService
import com.ss.android.ugc.aweme.story.inbox.StoryInsertCard
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

import java.util.UUID

import kotlin.reflect.KFunction0
import kotlin.text.b0

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class StoryImmersiveUserFeedComponent : BaseUserFeedComponent(), ISkylightDetailAbility,
    IStoryImmersiveUserFeedAbility,
    StoryPanelVPCompatAbility {
    /**
     * Used only when lazyMode is not negative. onBeforeDestroy sets it to RelationReporter.DEFAULT
     * the first time it reports an exit and finds it still null.
     */
    @JvmField
    var relationReporter: RelationReporter? = null

    /**
     * Cache read by getPerfMonitor when lazyMode is zero or more. While AppServices returns null,
     * each call asks again.
     */
    @JvmField
    var perfMonitor: PerfMonitor? = null

    /**
     * Holds the result of createDetailVM when lazyMode is not negative. If the entrance yields no
     * model, it stays null and every getDetailVM call runs createDetailVM again.
     */
    @JvmField
    var mDetailVM: BaseDetailShareVM<*, *, *>? = null

    /**
     * The detail model cast to IStoryFeedUserDataAbility. It stays null when the model does not
     * implement that interface, and later calls then retry the cast.
     */
    @JvmField
    var userDataAbility: IStoryFeedUserDataAbility<*>? = null

    /**
     * Set only as a side effect of createDetailVM, for entrances whose model needs load-more
     * observation. It therefore stays null until getDetailVM has run at least once.
     */
    @JvmField
    var detailCallback: KFunction0<Unit>? = null

    /**
     * Created in setupFeed. The same instance is later sent the first forwarded page selection
     * from onPageSelected.
     */
    @JvmField
    var pageListener: StoryUserFeedPageListener? = null

    /**
     * Latch that lets onPageSelected forward one selection only. onUserCollectionSelected also
     * sets it once a new holder is selected, so later onPageSelected calls are then ignored.
     */
    @JvmField
    var pageSelected = false

    /**
     * Whether the Aweme at the start index passed isStoryAweme. In story-only entrances it makes
     * bindFeedList and refreshFeedData keep only story awemes.
     */
    @JvmField
    var firstIsStory = false

    /**
     * The index that bindFeedList passed to buildFeedItems. refreshFeedData reuses it when it
     * inserts highlight guide cards into the appended list.
     */
    @JvmField
    var startIndex = 0

    /**
     * Pending onItemSelected task that onRelease runs once and then clears.
     */
    @JvmField
    var deferredOnRelease: (() -> Unit)? = null

    /**
     * Pending onItemSelected task that runDeferredOnStop runs once and then clears.
     */
    @JvmField
    var deferredOnStop: (() -> Unit)? = null

    /**
     * Last value passed to setDetailVisible. Only that method writes it.
     */
    @JvmField
    var detailVisible: Boolean = false

    // A negative mode resolves the shared objects through the lazy holders below
    @JvmField
    val lazyMode: Int = FeedLazyInitConfig.mode

    /**
     * Non-null only when lazyMode is negative, and getDetailVM unwraps it only on that path.
     * Unlike the field path, a null model is remembered here and never retried.
     */
    @JvmField
    val detailVMDelegate: Lazy<BaseDetailShareVM<*, *, *>?>? =
        if (lazyMode < 0) lazy { createDetailVM() } else null

    /**
     * Reads getDetailVM, so the first access also creates the detail model and may set
     * detailCallback.
     */
    @JvmField
    val userDataAbilityDelegate: Lazy<IStoryFeedUserDataAbility<*>?>? =
        if (lazyMode < 0) lazy { getDetailVM() as? IStoryFeedUserDataAbility<*> } else null

    /**
     * The cast throws if containerView is not a UserFeedViewPager. The pager is resolved on first
     * use.
     */
    @JvmField
    val pagerDelegate = LazyCompat.create { containerView as UserFeedViewPager }

    /**
     * The monitor is built over getPager(), so its first access also resolves the pager.
     */
    @JvmField
    val gestureMonitorDelegate = LazyCompat.create { ImmersiveGestureMonitor(getPager()) }

    /**
     * Looked up from this component's host on first use. The result may be null, and callers use
     * it through a nullable cast.
     */
    @JvmField
    val panelAbilityDelegate = LazyCompat.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), IFeedPanelPlatformAbility::class.java, null)
    }

    /**
     * Used to reset the player on an unhandled swipe and to read the current aweme id for
     * preloading.
     */
    @JvmField
    val playerAbilityDelegate = LazyCompat.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), IPlayerComponentAbility::class.java, null)
    }

    /**
     * The outer FeedAdapter. setupFeed reads it only when the page is entered without data.
     */
    @JvmField
    val feedListDelegate = LazyCompat.create {
        AbilityLocator.find(AbilityLocator.hostOf(this), FeedAdapter::class.java, null)
    }

    /**
     * Non-null only in the negative lazyMode. It always yields RelationReporter.DEFAULT.
     */
    @JvmField
    val relationReporterDelegate: Lazy<RelationReporter>? =
        if (lazyMode < 0) lazy { RelationReporter.DEFAULT } else null

    /**
     * Non-null only in the negative lazyMode. It asks AppServices once, and a null result is
     * remembered.
     */
    @JvmField
    val perfMonitorDelegate: Lazy<PerfMonitor?>? =
        if (lazyMode < 0) lazy { AppServices.perfMonitor() } else null

    /**
     * Returns the lazy holder's value in the negative mode. Otherwise it fills the perfMonitor
     * field on first need and returns it.
     */
    fun getPerfMonitor(): PerfMonitor? {
        if (lazyMode < 0) {
            return perfMonitorDelegate!!.value
        }
        if (perfMonitor == null) {
            perfMonitor = AppServices.perfMonitor()
        }
        return perfMonitor
    }

    /**
     * Undoes the host registrations made in onParentSet. The user-data ability is released before
     * it is unregistered. In the field mode, calling getUserDataAbility here can create the detail
     * model if it did not exist yet.
     */
    override fun onBeforeDestroy() {
        super.onBeforeDestroy()
        getUserDataAbility()?.release()
        feedContext.fragment?.let {
            AbilityLocator.unregister(FragmentUtils.findHost(it, null), IStoryImmersiveUserFeedAbility::class.java, null)
        }
        feedContext.fragment?.let {
            val host = FragmentUtils.findHost(it, null)
            AbilityLocator.unregister(host, ISkylightDetailAbility::class.java, null)
            // Mirrors onParentSet, which registers the user-data ability only when it is non-null.
            if (getUserDataAbility() != null) {
                AbilityLocator.unregister(
                    host,
                    IStoryFeedUserDataAbility::class.java,
                    null
                )
            }
            AbilityLocator.unregister(
                host,
                StoryPanelVPCompatAbility::class.java,
                null
            )
        }

        // Report feed exit event for immersive feed
        if (SkylightFeatureGate.isEnabled()) {
            (if (lazyMode < 0) relationReporterDelegate!!.value else relationReporter
                ?: RelationReporter.DEFAULT.also { relationReporter = it })
                .reportEvent("story_immersive_feed", "exit")
        }

        // Clear the list of the group chat entrance
        if (feedContext.pageParams.param.from == "STORY_ENTRANCE_INBOX_GROUP_CHAT") {
            getDetailVM()?.listClear()
        }
    }

    companion object {
        /**
         * Returns false for a null Aweme or a null author uid. When b0.LJJIJIIJI(aid, "highlight",
         * false) holds, it returns true only if the author's highlight status is exactly false, so
         * a null status counts as false. Otherwise it returns true only when the author's STORY
         * content status equals 1.
         */
        @JvmStatic
        fun isStoryAweme(aweme: Aweme?): Boolean {
            var result = false
            if (aweme != null) {
                val authorUid = aweme.authorUid
                if (authorUid != null) {
                    if (b0.LJJIJIIJI(aweme.aid, "highlight", false)) {
                        result = UserMetadataRepository.getHighlightStatus(authorUid) == false
                    } else if (UserMetadataRepository.getContentStatus(MetadataType.STORY, authorUid) == 1) {
                        return true
                    }
                }
            }
            return result
        }
    }

    /**
     * Stores the flag and forwards it to the StoryDetailAbility found on this component's host, if
     * there is one.
     */
    override fun setDetailVisible(visible: Boolean) {
        this.detailVisible = visible
        AbilityLocator.find(AbilityLocator.hostOf(this), StoryDetailAbility::class.java, null)
            ?.setImmersiveDetailVisible(visible)
    }

    /**
     * Registers this component under three ability interfaces, and the user-data ability when
     * present, on the host of the current fragment. With no fragment nothing is registered, but
     * bindPageSource still runs. Calling getUserDataAbility here may create the detail model and
     * set detailCallback as a side effect.
     */
    override fun onParentSet() {
        super.onParentSet()
        this.feedContext.fragment?.let {
            AbilityLocator.register(
                FragmentUtils.findHost(it, null),
                this,
                IStoryImmersiveUserFeedAbility::class.java,
                null,
                null
            )
        }
        this.feedContext.fragment?.let {
            val host = FragmentUtils.findHost(it, null)
            AbilityLocator.register(
                host,
                this,
                ISkylightDetailAbility::class.java,
                null,
                null
            )
            getUserDataAbility()?.let { ability ->
                AbilityLocator.register(
                    host,
                    ability,
                    IStoryFeedUserDataAbility::class.java,
                    null,
                    null
                )
            }
            AbilityLocator.register(
                host,
                this,
                StoryPanelVPCompatAbility::class.java,
                null,
                null
            )
        }

        (getUserDataAbility())?.bindPageSource(
            AppServices
                .pageSourceService()
                .getPageSource(feedContext.fragment)
        )
    }

    /**
     * The cast fails if the lazy holder produced anything other than a UserFeedViewPager.
     */
    override fun getPager(): UserFeedViewPager = pagerDelegate.value as UserFeedViewPager

    /**
     * Marks perf stage 200, attaches the page listener and the gesture listener, and then fills
     * the adapter. The contains check keeps an equal listener from being added twice to the shared
     * holder.
     */
    override fun setupFeed() {
        super.setupFeed()
        getPerfMonitor()?.mark(200)
        pageListener = StoryUserFeedPageListener(this).also {
            if (!listenerHolder().listeners().contains(it)) {
                listenerHolder().listeners().add(it)
            }
        }
        (gestureMonitorDelegate.value as ImmersiveGestureMonitor).setEventListener(GestureEventListener(this))

        // When the page opens without its own data, a valid story in first place of the outer feed
        // that has a userStory becomes the only page. bindFeedList is skipped in that case, so
        // startIndex and firstIsStory keep their defaults of 0 and false.
        if (feedContext.pageParams.param.enterStoryImmersiveFeedWithOutData) {
            val feedAweme = (feedListDelegate.value as FeedAdapter?)?.currentList()?.firstOrNull()
            if (StoryAwemeChecker.isValid(feedAweme) && feedAweme != null && feedAweme.userStory != null) {
                feedAdapter().setData(listOf(feedAweme))
                return
            }
        }

        bindFeedList()
    }

    /**
     * Invoking and then nulling the task makes each assignment run at most once from this path.
     */
    override fun runDeferredOnStop() {
        deferredOnStop?.invoke()
        deferredOnStop = null
    }

    /**
     * The parent release runs first, and then the pending selection task runs once and is cleared.
     */
    override fun onRelease() {
        super.onRelease()

        deferredOnRelease?.invoke()
        deferredOnRelease = null
    }

    /**
     * Inbox feeds match on aid alone. Other feeds use the parent's rule.
     */
    override fun isSameAweme(aweme: Aweme?, aid: String?): Boolean {
        return if (isInboxFeed()) {
            aweme?.aid == aid
        } else {
            super.isSameAweme(aweme, aid)
        }
    }

    /**
     * getDetailVM runs first because creating the model is what assigns detailCallback. If no
     * model exists, nothing is invoked.
     */
    override fun invokeDetailCallback() {
        if (getDetailVM() == null) return
        detailCallback?.invoke()
    }

    /**
     * Ignores the call after the first selection, and also when the index is not the pager's
     * current item.
     */
    override fun onPageSelected(index: Int) {
        if (pageSelected) return
        if (index != getPager().currentItem) return
        pageSelected = true
        pageListener?.onPageSelected(index)
    }

    /**
     * Chooses the source list by entrance. The inbox top list with the experiment on, the inbox
     * feeds and the highlights entrance all read awemeList directly; every other entrance maps
     * listGetAll. A null source returns ListChecks.hasItems(null) and leaves the adapter
     * untouched.
     */
    fun bindFeedList(): Boolean {
        val from = feedContext.pageParams.param.from
        val isInboxTopList = from == "STORY_ENTRANCE_INBOX_TOP_LIST"
        val useTopListVM = isInboxTopList && InboxTopListExperiment.useDetailList()
        val isHighlights = from == "STORY_ENTRANCE_HIGHLIGHTS"
        val awemeList = if (useTopListVM) {
            getDetailVM()?.awemeList
        } else if (!isInboxFeed() && !isHighlights) {
            val list =
                getDetailVM()?.listGetAll()?.mapNotNull { data ->
                    when {
                        // Valid story collections are swapped for a newer shell aweme when its
                        // change time is larger. For example, latest 20 against current 10 copies
                        // the newer author and userStory onto the old collection and emits the
                        // newer aweme, while equal times keep the old one. A missing time counts
                        // as 0.
                        data is StoryCollectionItem && !StoryAwemeUtils.isInvalidStory(data.storyCollection) -> {
                            val latestStory = AppServices.storyShellCache().getLatestAweme(data.storyCollection.authorUid)
                            val latestTime = latestStory?.author?.allStoryMetadata?.userStoryChangeTime ?: 0L
                            val currentTime = data.storyCollection.author?.allStoryMetadata?.userStoryChangeTime
                                ?: 0L
                            if (latestStory != null && latestTime > currentTime) {
                                FeedLogger.log(
                                    "ImmersiveFeedVP",
                                    "mapToImmersiveItemWithLatestUserStory: use latest shell aweme to replace the old one, and update user_story for the old shell aweme"
                                )
                                data.storyCollection.setAuthor(latestStory.author)
                                data.storyCollection.setUserStory(latestStory.userStory)
                                latestStory
                            } else {
                                data.storyCollection
                            }
                        }

                        // Highlight items are kept only when their userStory has a non-null
                        // stories list. Every other item type is dropped.
                        data is HighlightCollectionItem && data.highlightCollection.userStory?.stories != null -> {
                            data.highlightCollection
                        }

                        else -> {
                            null
                        }
                    }
                }
            // A non-empty mapped list wins. Otherwise the model's cached list is used when the
            // protocol allows the fallback and that cache is non-empty.
            if (list?.isNotEmpty() == true) {
                list
            } else {
                // Fall back to the list cached by the detail view model
                val cachedList = if (StoryAppDiffProvider.protocolLazy.value.useFallbackList()) {
                    (getDetailVM() as? StoryListDetailVM)?.cachedAwemeList()
                } else {
                    null
                }
                // If the cache is also empty, the original mapped list is returned. A null mapped
                // list then ends the method at the elvis return.
                if (!cachedList.isNullOrEmpty()) cachedList else list
            }
        } else {
            getDetailVM()?.awemeList
        } ?: return ListChecks.hasItems(null)

        // A copy, so that the filtering and indexing below do not touch the model's list.
        val feedList = ArrayList(awemeList)
        val detailVM = getDetailVM()
        // For the guide card entrance only, it records whether the model's guide aweme is already
        // in StoryGuideCardCache.
        if (detailVM is StoryGuideCardShareViewModel) {
            val hitCache = StoryGuideCardCache.find(detailVM.guideAweme, null) != null
            StoryGuideCardTracker.track("story_guide_card_hit_cache") { it.put("hit_cache", hitCache) }
        }
        if (feedList.isNotEmpty()) {
            getPerfMonitor()?.mark(210)
        }

        // Start index is the first Aweme whose aid equals the requested aid, or 0 when none does.
        // For example, with aids [a, b, c] and a request for c, the index is 2.
        val index = feedList.indexOfFirst {
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("bindViewPager: iterator = ").append(it.author?.nickname)
                    .append('\n')
            )
            it.aid == feedContext.pageParams.param.aid
        }.takeIf { it >= 0 } ?: 0

        // With an empty list the index 0 is not below the size, so firstIsStory becomes false.
        firstIsStory = if (feedList.size > index) isStoryAweme(feedList.getOrNull(index)) else false

        // Filtering changes positions, so the start index is found again inside the story-only
        // list. For example, with [A story, B non-story, C story] and target C, the story list is
        // [A, C] and newIndex is 1.
        if (EntranceUtils.isStoryOnlyEntrance(feedContext.pageParams.param.from) && firstIsStory) {
            val storyList = ArrayList(feedList.filter { isStoryAweme(it) })
            val newIndex = storyList.indexOfFirst { it.aid == feedContext.pageParams.param.aid }.takeIf { it >= 0 } ?: 0
            startIndex = newIndex
            val renderList = buildFeedItems(newIndex, storyList)
            feedAdapter().setData(renderList)
            // The last index counts the rendered list, guide cards included, and is clamped to 0
            // when that list is empty.
            getUserDataAbility()?.updateLastIndex(Math.max(renderList.size - 1, 0))
            setCurrentItem(newIndex, false)
        } else {
            startIndex = index
            val renderList = buildFeedItems(index, feedList)
            feedAdapter().setData(renderList)
            getUserDataAbility()?.updateLastIndex(Math.max(renderList.size - 1, 0))
            setCurrentItem(index, false)
        }
        getPerfMonitor()?.markDuration(220, "user_data_to_ui_dur_us")
        // The result reflects the source list, not what was rendered.
        return ListChecks.hasItems(awemeList)
    }

    /**
     * Missing holders fall back to the proxy's current cell and the current collection holder.
     * When the old and new holders are the same, it returns before any callbacks run.
     */
    override fun onUserCollectionSelected(
        position: Int,
        lastUserCollectionVH: UserCollectionViewHolder?,
        newUserCollectionVH: UserCollectionViewHolder?
    ) {
        val lastUserCollectionVHLocal = lastUserCollectionVH ?: getUserFeedVHProxy()?.currentCell()
        val newUserCollectionVHLocal = newUserCollectionVH ?: currentUserCollectionVH()
        if (lastUserCollectionVHLocal == newUserCollectionVHLocal) {
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("dispatchSelected return, uid = ")
                    .append(lastUserCollectionVHLocal?.currentAweme()?.author?.nickname)
                    .append(", lastUserCollectionVH = ").append(lastUserCollectionVHLocal)
            )
            return
        }

        // onUserCollectionUnselected
        lastUserCollectionVHLocal?.let { vh ->
            vh.onDeselected(true)
            // The old holder is deselected before the proxy hears about it, and both happen before
            // the new holder is selected.
            getUserFeedVHProxy()?.onCellUnselected(vh)
        }

        // onUserCollectionSelected
        newUserCollectionVHLocal?.let { vh ->
            getUserFeedVHProxy()?.onCellSelected(vh)
            // Also latches onPageSelected so that a later pager callback does not select the page
            // again.
            pageSelected = true
        }

        StringBuilderPool.release(
            StringBuilderPool.acquire().append("dispatchSelected: position = ").append(position)
                .append(" , lastUserCollectionVH = ").append(lastUserCollectionVHLocal).append(", nickName = ")
                .append(lastUserCollectionVHLocal?.getAweme()?.author?.nickname)
                .append(", newUserCollectionVH = ").append(newUserCollectionVHLocal)
                .append(", , nickName = ")
                .append(newUserCollectionVHLocal?.getAweme()?.author?.nickname)
        )
        // onUserCollectionSelected
        newUserCollectionVHLocal?.onSelected(position)
        // Only immersive collection holders get the current-selection hook, the story list refresh
        // and the enter method.
        if (newUserCollectionVHLocal is StoryImmersiveCollectionVH) {
            if (newUserCollectionVHLocal is FeedSelectionAware) {
                newUserCollectionVHLocal.onSelectedAsCurrent()
            }
            (panelAbilityDelegate.value as IFeedPanelPlatformAbility?)?.getStoryFeedListHelper()?.refresh()

            val callback = componentRef

            // An enter method tagged on the pager is applied only when it is set, is not the reset
            // marker, and a PlayEnterBehaviorAbility is found. In every other case "slide" is
            // tried. The tag is then reset, so later selections fall back to "slide".
            val enterMethodType = callback?.component?.getPager()?.getTag(R.id.efn) as? String
            val applied = enterMethodType != null && enterMethodType != "INVALID_TAG" &&
                findPlayEnterAbility()?.let {
                    it.setEnterMethod(enterMethodType)
                    true
                } == true
            if (!applied) {
                findPlayEnterAbility()
                    ?.setEnterMethod("slide")
            }

            // 一次性的
            callback?.component?.getPager()?.setTag(R.id.efn, "INVALID_TAG")
        }

        // The user-data ability hears the position before the model's onItemSelected runs.
        getUserDataAbility()?.onPositionSelected(position)
        val aweme = feedAdapter().getItem(position)
        val from = feedContext.pageParams.param.from
        // For inbox entrances with the top-list setting on, the model update may be postponed.
        // When the feed fragment view's Boolean tag is not true, the task waits in both deferred
        // slots. When it is true, the task runs now and only the release slot is cleared.
        if (from != null && InboxEntrances.isInboxEntrance(from) &&
            EntranceSettings.isEnabledFor("STORY_ENTRANCE_INBOX_TOP_LIST")
        ) {
            val safService = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
            val token = safService?.findFeedFragment(feedContext.fragment)?.view?.getTag(
                R.id.xee
            ) as? Boolean
            val task: () -> Unit = {
                (getDetailVM() as? StoryListDetailVM)?.onItemSelected(position, aweme, true, false)
            }
            deferredOnStop = task
            if (token != true) {
                deferredOnRelease = task
                return
            }
            task.invoke()
            deferredOnRelease = null
        } else {
            // Other entrances notify a StoryListDetailVM right away. Other model types get no
            // selection call.
            val detailVm = getDetailVM()
            if (detailVm is StoryListDetailVM) {
                detailVm.onItemSelected(position, aweme, true, false)
                return
            }
        }
    }

    /**
     * Wraps each Aweme in an item, possibly adds an upload guide card, lets
     * HighlightGuideStoryRepository add its cards, and then unwraps the items back to Awemes. The
     * upload-card logic runs only when initIndex is out of range or the Aweme at initIndex fails
     * b0.LJJIJIIJI(aid, "highlight", false).
     */
    fun buildFeedItems(initIndex: Int, feedList: List<Aweme>): List<Aweme> {
        val dataList = ArrayList<StoryImmersiveFeedItem>(feedList.map { ImmersiveAwemeItem(it) })

        // 引导卡片数据传入前插入
        if (initIndex < 0 || initIndex >= feedList.size ||
            !b0.LJJIJIIJI(ListProtector.get(feedList, initIndex).aid, "highlight", false)
        ) {
            // 进 story_upload_guide_card 引导卡片
            val guideView = ActivityFinder.findActivity(this)
            val feedFrom = feedContext.pageParams.param.from

            // 24 小时内刚发布过或卡片已关闭时，删除已有的引导卡片
            val debugService = ServiceManager.get().getService(IStoryDebugService::class.java)
            // The publish window is skipped when the debug service turns the guide card on. For
            // example, a publish 3 hours ago gives 10,800,000 ms, which is below 86,400,000, so
            // hasUpdated is true.
            val hasUpdated = if (debugService == null || !debugService.isDebugGuideCardEnabled()) {
                System.currentTimeMillis() - StoryPublishKeva.repo.getLong(
                    StoryPublishKeva.buildKey("story_publish_success_timestamp"), 0L
                ) < 86400000L
            } else {
                false
            }

            // Only the first upload guide card found is removed. No new card is added on this
            // path.
            if (hasUpdated || StoryGuideUploadCardManager.isCardDismissed()) {
                val cardIndex = dataList.indexOfFirst { GuideCardAwemes.isUploadGuideCard(it.storyCollection) }
                if (cardIndex >= 0 && cardIndex < dataList.size) {
                    ListProtector.remove(dataList, cardIndex)
                }
            } else if (GuideUploadCardEntrances.froms.indexOf(feedFrom) >= 0 &&
                (StoryGuideUploadCardManager.cardStateLazy.value as GuideUploadCardState).viewType != 1
            ) {
                ServiceManager.get().getService(IStoryDebugService::class.java)?.isDebugGuideCardEnabled()
                // Remembers the entrance for StoryGuideUploadCardManager before the card is
                // placed.
                StoryGuideUploadCardManager.lastFrom = feedFrom
                val enterScene = EntranceUtils.toEnterScene(feedFrom)
                val index = StoryGuideUploadCardManager.insertCards[StoryGuideUploadCardManager.currentCardKey()]
                    ?.insertIndex ?: -1
                // With no configured index, the card goes at the first highlight boundary or at
                // the end. A configured index is offset by initIndex: configured 2 with initIndex
                // 3 gives 5 in a list of 10, and gives 4 (the end) in a list of 4.
                val insertIndex = if (index == -1) {
                    var highlightStart: Int? = null
                    // The boundary is the first i where b0.LJJIJIIJI on the aid is false for item
                    // i-1 and true for item i. A list of one item is not scanned.
                    if (HighlightInsertGate.isEnabled() && dataList.size > 1) {
                        val size = dataList.size
                        for (i in 1 until size) {
                            val aid = ListProtector.get(dataList, i).storyCollection.aid
                            if (!b0.LJJIJIIJI(ListProtector.get(dataList, i - 1).storyCollection.aid, "highlight", false) &&
                                b0.LJJIJIIJI(aid, "highlight", false)
                            ) {
                                highlightStart = i
                                break
                            }
                        }
                    }
                    highlightStart ?: dataList.size
                } else {
                    (index + initIndex).takeIf { it < dataList.size }
                        ?: dataList.size
                }

                val storyInsertCard = StoryGuideUploadCardManager.insertCards[StoryGuideUploadCardManager.currentCardKey()]
                val fakeItem = if (storyInsertCard == null) {
                    null
                } else {
                    // The random aid keeps each fake card distinct. The fixed fake aid and the
                    // story flags mark it as a story guide card.
                    val fakeAweme = Aweme()
                    fakeAweme.setAid(UUID.randomUUID().toString())
                    fakeAweme.setAwemeType(5457746)
                    fakeAweme.setStoryFakeAweme(true)
                    fakeAweme.setFakeAid("story_immersive_guide_upload_card_aid")
                    fakeAweme.setIsTikTokStory(true)
                    val card = StoryInsertCard(1, -1, storyInsertCard.coverUrls, enterScene = enterScene)
                    // The card is stored under the fake aweme's random aid, so it can be looked up
                    // from that Aweme later.
                    @Suppress("UNCHECKED_CAST")
                    (StoryGuideUploadCardManager.fakeCardsLazy.value as HashMap<String, StoryInsertCard>)[fakeAweme.aid ?: ""] = card
                    GuideUploadCardItem(fakeAweme, card)
                }

                // The insert index must be between 0 and the size inclusive, and a card must be
                // configured. Each insertion also adds the manager as an observer of the process
                // lifecycle.
                if (insertIndex >= 0 && insertIndex <= dataList.size && fakeItem != null) {
                    // 按屏幕宽高锁定方向
                    guideView?.let {
                        val width = ScreenUtils.getScreenWidth(it)
                        if (ScreenUtils.getScreenHeight(it) >= width) {
                            it.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT)
                        } else {
                            it.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE)
                        }
                    }
                    ListProtector.add(dataList, insertIndex, fakeItem)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(StoryGuideUploadCardManager)

                    val bean = StoryGuideUploadCardManager.insertCards[StoryGuideUploadCardManager.currentCardKey()]
                    // Only cards whose style is 1 report that they are present, through a
                    // coroutine in the card state's scope.
                    if (bean != null && bean.cardStyle() == 1) {
                        val cardState = StoryGuideUploadCardManager.cardStateLazy.value as GuideUploadCardState
                        cardState.scope().launch { cardState.reportCardIsPresent() }
                    }
                }
            }
        }

        val from = feedContext.pageParams.param.from
        // Highlight guide cards go in after any upload card, using the same initIndex.
        HighlightGuideStoryRepository.insertGuideCards(initIndex, from, dataList)
        return dataList.map { it.storyCollection }
    }

    /**
     * Looks for the pinch monitor in the current cell's scope, then in its parent cell's scope. It
     * returns false when there is no current cell or no ability.
     */
    fun isPinchMonitoring(): Boolean {
        getUserFeedVHProxy()?.currentCell()?.let { cell ->
            val ability = (cell as? CommonCellAbility)?.getCellScope()?.let {
                AbilityLocator.find(AbilityScopeResolver.resolve(it), IPinchMonitorAbility::class.java, null)
            } ?: (cell.getParentCell() as? CommonCellAbility)?.getCellScope()?.let {
                AbilityLocator.find(AbilityScopeResolver.resolve(it), IPinchMonitorAbility::class.java, null)
            }
            return ability?.isPinching() ?: false
        }
        return false
    }

    /**
     * When the parent handles the swipe, it returns true. Otherwise it resets the player and shows
     * the keyword with 1 for the guide card entrance and 10 for all others, and still returns
     * false.
     */
    override fun handleSwipeEvent(keyword: String): Boolean {
        if (super.handleSwipeEvent(keyword)) {
            return true
        }
        (playerAbilityDelegate.value as IPlayerComponentAbility?)?.resetPlayer()
        pageContext().hostInfo()?.fragment?.let { fragment ->
            DetailAbilityFinder.find(fragment)?.showKeyword(
                if (feedContext.pageParams?.param?.from == "STORY_ENTRANCE_GUIDE_CARD") {
                    1
                } else {
                    10
                },
                keyword
            )
        }
        return false
    }

    /**
     * Passed to observeDetailVM as its last callback. It reports a finished load with both flags
     * false and clears the loading state.
     */
    fun resetFeedState() {
        StoryLoadMoreMonitor.onLoadFinished(false, false)
        getUserDataAbility()?.setLoading(false)
    }

    /**
     * Appends the last load result to the adapter. It accepts cursor or list results; anything
     * else stops loading, reports (true, true) and returns. Stories are dropped when their author
     * uid is already shown, and highlights when their aid is. For example, a current author u1
     * plus loaded u1 and u2 appends only u2. A failure while scanning counts as not present.
     */
    fun refreshFeedData() {
        val repeatList = (getUserDataAbility()?.getLastLoadResult() as? CursorLoadResult)?.items
            ?: (getUserDataAbility()?.getLastLoadResult() as? ListLoadResult)?.items
            ?: run {
                getUserDataAbility()?.setLoading(false)
                StoryLoadMoreMonitor.onLoadFinished(true, true)
                return
            }

        val dataList = feedAdapter().currentList()
        val addList = repeatList
            .mapNotNull { item ->
                val aweme = when (item) {
                    is StoryCollectionItem -> {
                        val storyCollection = item.storyCollection
                        val exists = runCatching {
                            dataList.firstOrNull { it.authorUid == storyCollection.authorUid } != null
                        }.getOrDefault(false)
                        if (StoryAwemeUtils.isInvalidStory(item.storyCollection) || exists) null else storyCollection
                    }

                    is HighlightCollectionItem -> {
                        val highlightCollection = item.highlightCollection
                        val exists = runCatching {
                            dataList.firstOrNull { it.aid == highlightCollection.aid } != null
                        }.getOrDefault(false)
                        if (exists) null else highlightCollection
                    }

                    else -> {
                        null
                    }
                }
                return@mapNotNull aweme
            }

        val from = feedContext.pageParams.param.from
        // In story-only entrances that started on a story, only story awemes are appended, and the
        // monitor's second flag says whether any were. Otherwise that flag is always false.
        val resultList = if (EntranceUtils.isStoryOnlyEntrance(from) && firstIsStory) {
            val filterStoryList = addList.filter { isStoryAweme(it) }
            StoryLoadMoreMonitor.onLoadFinished(true, filterStoryList.isNotEmpty())
            preloadAwemes(filterStoryList)
            feedAdapter().currentList() + filterStoryList
        } else {
            StoryLoadMoreMonitor.onLoadFinished(true, false)
            preloadAwemes(addList)
            feedAdapter().currentList() + addList
        }
        // Loading is cleared before the adapter update, on both branches.
        getUserDataAbility()?.setLoading(false)
        val adapter = feedAdapter()
        var renderList = resultList
        // Insert the highlight guide card once when the list has none yet
        if (EntranceUtils.isStoryOnlyEntrance(from) && resultList.none { GuideCardAwemes.isInsertedGuideCard(it) }) {
            val items = ArrayList<StoryImmersiveFeedItem>(resultList.map { LoadMoreAwemeItem(it) })
            val size = items.size
            if (items.none { GuideCardAwemes.isInsertedGuideCard(it.storyCollection) } &&
                (HighlightGuideStoryRepository.insertCards[HighlightGuideStoryRepository.currentKey()] != null ||
                    HighlightGuideStoryRepository.hasPendingCard())
            ) {
                HighlightGuideStoryRepository.insertGuideCards(startIndex, from, items)
            }
            if (items.size != size) {
                renderList = items.map { it.storyCollection }
            }
        }
        adapter.setData(renderList)
        // Computed from the adapter's count after setData, clamped to 0 for an empty adapter.
        getUserDataAbility()?.updateLastIndex(Math.max(feedAdapter().count - 1, 0))
    }

    /**
     * Same lookup as isPinchMonitoring: the cell scope first, then the parent cell's scope. It
     * returns null when there is no current cell.
     */
    fun findPlayEnterAbility(): PlayEnterBehaviorAbility? {
        val cell = getUserFeedVHProxy()?.currentCell() ?: return null
        return (cell as? CommonCellAbility)?.getCellScope()?.let { AbilityScopeResolver.resolve(it) }
            ?.let { AbilityLocator.find(it, PlayEnterBehaviorAbility::class.java, null) }
            ?: (cell.getParentCell() as? CommonCellAbility)?.getCellScope()?.let { AbilityScopeResolver.resolve(it) }
                ?.let { AbilityLocator.find(it, PlayEnterBehaviorAbility::class.java, null) }
    }

    /**
     * In the negative mode it returns the lazy value. Otherwise it caches the model's cast on the
     * first non-null result.
     */
    fun getUserDataAbility(): IStoryFeedUserDataAbility<*>? {
        if (lazyMode < 0) return userDataAbilityDelegate!!.value
        if (userDataAbility == null) {
            userDataAbility = getDetailVM() as? IStoryFeedUserDataAbility<*>
        }
        return userDataAbility
    }

    /**
     * In the field mode a null model is not cached, so createDetailVM and its detailCallback
     * assignment run again on the next call.
     */
    fun getDetailVM(): BaseDetailShareVM<*, *, *>? {
        if (lazyMode < 0) return detailVMDelegate!!.value
        if (mDetailVM == null) {
            mDetailVM = createDetailVM()
        }
        return mDetailVM
    }

    /**
     * Maps the entrance string to a model source. Most entrances also set detailCallback so that
     * load-more is observed. The inbox top list does so only when its gate is on, and the archive,
     * highlights and unknown entrances never do. Unknown entrances, and the archive with its gate
     * off, yield null.
     */
    fun createDetailVM(): BaseDetailShareVM<*, *, *>? {
        return when (feedContext.pageParams.param.from) {
            "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW" -> {
                detailCallback = ::observeDetailVM
                SkylightRepo.feedService()
                    .createDetailVM(2, feedContext.fragment)
            }

            "STORY_ENTRANCE_INBOX_GROUP_CHAT" -> {
                detailCallback = ::observeDetailVM
                val fragment = feedContext.fragment
                // Reading value builds or fetches the group chat model from the fragment's view
                // model store at once.
                AssemViewModelLazy(
                    GroupChatWithStoryShareViewModel::class,
                    { GroupChatWithStoryShareViewModel::class.java.name },
                    ViewModelKeyProvider(),
                    ViewModelStoreOwners.ownerOf(fragment),
                    ViewModelFactories.factoryOf(if (fragment is HasDefaultViewModelProviderFactory) fragment else null),
                    { it },
                    FragmentOwnerProducer(fragment, false),
                    FragmentParentOwnerProducer(fragment, true),
                    FragmentStoreProducer(fragment)
                ).value as BaseDetailShareVM<*, *, *>
            }

            "STORY_ENTRANCE_INBOX_TOP_LIST" -> {
                if (InboxTopListLoadMoreGate.isEnabled()) {
                    detailCallback = ::observeDetailVM
                }
                val skylightOutBridge = pluggableSpi(ISkylightOutBridge::class.java) as ISkylightOutBridge?
                skylightOutBridge?.createDetailVM(this@StoryImmersiveUserFeedComponent) as? BaseDetailShareVM<*, *, *>
            }

            "STORY_ENTRANCE_ARCHIVE" -> {
                if (StoryArchiveV2Gate.isEnabled()) {
                    (pluggableSpi(IStoryArchiveV2Service::class.java) as IStoryArchiveV2Service?)
                        ?.createDetailVM(this@StoryImmersiveUserFeedComponent, feedContext.pageParams.param)
                } else null
            }

            "STORY_ENTRANCE_FRIENDS_TOP_LIST" -> {
                detailCallback = ::observeDetailVM
                SkylightRepo.feedService()
                    .createDetailVM(0, feedContext.fragment)
            }

            "STORY_ENTRANCE_FYP_TOP_LIST" -> {
                detailCallback = ::observeDetailVM
                SkylightRepo.feedService()
                    .createDetailVM(1, feedContext.fragment)
            }

            "STORY_ENTRANCE_GUIDE_CARD" -> {
                detailCallback = ::observeDetailVM
                val fragment = feedContext.fragment
                StoryGuideCardViewModels.get(
                    feedContext.pageParams.param.storyGuideCardKey ?: "",
                    fragment
                )
            }

            "STORY_ENTRANCE_HIGHLIGHTS" -> {
                (pluggableSpi(IStoryHighlightsService::class.java) as IStoryHighlightsService?)
                    ?.createDetailVM(this@StoryImmersiveUserFeedComponent, feedContext.pageParams.param)
            }

            else -> {
                null
            }
        }
    }

    override fun onRelease() = Unit.let { }.let { }

    /**
     * Throws ClassCastException when data is not a VideoItemParams.
     */
    override fun onBind(data: Any) {
        with(data as VideoItemParams) {
            StoryAwemeUtils.bindAweme(aweme)
        }
    }

    /**
     * Does nothing while the preload setting is off. The current aweme id defaults to empty, and
     * the one built scene is passed as both scene arguments.
     */
    fun preloadAwemes(awemes: List<Aweme>) {
        if (!(StoryPreloadSettings.enabledLazy.value as Boolean)) return
        val curAwemeId = (playerAbilityDelegate.value as IPlayerComponentAbility?)?.getAwemeId() ?: ""
        val enterScene = PreloadSceneBuilder.build(
            feedContext.pageParams.param.eventType,
            FeedParamUtils.getEnterMethod(feedContext.pageParams.param),
            ""
        )
        AppServices.storyPreloader()?.preload(
            awemes,
            PreloadConfig(
                curAwemeId,
                enterScene,
                enterScene,
                false,
                false
            )
        )
    }

    /**
     * Hooks the model's updates to refreshFeedData, and its other callback to resetFeedState, with
     * this component passed as the owner.
     */
    fun observeDetailVM() {
        SkylightRepo.feedService()
            .observeDetailVM(getDetailVM(), this, { refreshFeedData() }, null, { resetFeedState() })
    }
}
