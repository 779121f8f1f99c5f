package com.ss.android.ugc.aweme.base.service

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.AbsFeedSkylightFetcher
import app.ui.AccountServiceHolder
import app.ui.AppendChunksAction
import app.ui.AreaListener
import app.ui.AssemInitializer
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.AwemeUtils
import app.ui.CleanModeHelper
import app.ui.DefaultSkylightCount
import app.ui.ErrorReporter
import app.ui.FeedCallback
import app.ui.FetchGroupState
import app.ui.FixedOrderPolicy
import app.ui.FollowWidgetItem
import app.ui.FollowingFeedLiveSkylightFetcher
import app.ui.FollowingWidgetHolder
import app.ui.FragmentHostStoreOwnerProvider
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.FragmentTabResolver
import app.ui.FriendsFeedLiveSkylightFetcher
import app.ui.FypSkylightCount
import app.ui.GsonProvider
import app.ui.HostActivity
import app.ui.InsertStoryAction
import app.ui.InsertStoryConfig
import app.ui.ListItem
import app.ui.ListVmArgsProvider
import app.ui.ListVmKeyProvider
import app.ui.LiveParamsEncoder
import app.ui.LiveRequestScene
import app.ui.LoadDataVmArgsProvider
import app.ui.LoadDataVmKeyProvider
import app.ui.LoadMoreSkylightCount
import app.ui.LogConfig
import app.ui.MixRankFetchCallable
import app.ui.MixRankRequestTask
import app.ui.MixRankSkylightFetcher
import app.ui.MixRankSkylightFetcherAlt
import app.ui.MixedOrderPolicy
import app.ui.PagedReadSettings
import app.ui.PreloadSettings
import app.ui.PriorityComparator
import app.ui.PullStateVmArgsProvider
import app.ui.PullStateVmKeyProvider
import app.ui.PullType
import app.ui.RequestIdExtractor
import app.ui.RxCoroutineBridge
import app.ui.SkylightApi
import app.ui.SkylightAwemeItem
import app.ui.SkylightBizRegistry
import app.ui.SkylightBizType
import app.ui.SkylightBizWrapper
import app.ui.SkylightBundleAware
import app.ui.SkylightCacheManager
import app.ui.SkylightDataSource
import app.ui.SkylightDataSourceGroup
import app.ui.SkylightErrorReporter
import app.ui.SkylightEventBus
import app.ui.SkylightFeedManager
import app.ui.SkylightHolder
import app.ui.SkylightIntentMaintainer
import app.ui.SkylightListStateProperty
import app.ui.SkylightLoadingAction
import app.ui.SkylightMaintainerEntry
import app.ui.SkylightMaintainerGroup
import app.ui.SkylightManagerConfig
import app.ui.SkylightObservable
import app.ui.SkylightObservableSource
import app.ui.SkylightObservables
import app.ui.SkylightOrderExperiment
import app.ui.SkylightOrderPolicy
import app.ui.SkylightPolicy
import app.ui.SkylightReleasable
import app.ui.SkylightRequestItem
import app.ui.SkylightResetAction
import app.ui.SkylightScene
import app.ui.SkylightStage
import app.ui.SkylightStageConfig
import app.ui.SkylightStageMode
import app.ui.SkylightStateGroup
import app.ui.SkylightStateHolder
import app.ui.SkylightStatus
import app.ui.SkylightTab
import app.ui.StoryClientControlSettings
import app.ui.StoryFeedPageTask
import app.ui.StoryInboxSettings
import app.ui.StoryInsertSwitch
import app.ui.StoryPackSettings
import app.ui.StoryServiceLocator
import app.ui.StoryStateType
import app.ui.StringChecks
import app.ui.SubscribeConfigs
import app.ui.ToggleVmArgsProvider
import app.ui.ToggleVmKeyProvider
import app.ui.UserInfoProvider
import app.ui.UserNameFormatter
import app.ui.UserStoryStateRepository
import app.ui.ViewModelOwnerProvider
import app.ui.ViewPagerAbilityResolver
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.bean.MixRanSkylightLiveBizParams
import com.ss.android.ugc.aweme.bean.MixRanSkylightStoryBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightCommonBizParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightInsertParams
import com.ss.android.ugc.aweme.bean.MixRankSkylightRequest
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.bean.MixRankSkylightSceneRequest
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.platform.SkylightBiz
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService
import com.ss.android.ugc.aweme.service.ISkylightMafService
import com.ss.android.ugc.aweme.story.feed.immersive.panel.component.StoryImmersiveUserFeedComponent
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse
import com.ss.android.ugc.aweme.story.model.ClientControlParams
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

/**
 * The class keeps no fields of its own. Everything it reads or changes lives in the singletons,
 * services and view models it looks up on each call, which is why release has nothing to free.
 */
class FeedSkylightCommonServiceImpl : IFeedSkylightCommonService {

    /**
     * Returns the object declaration itself, so every caller shares one fetcher instance.
     */
    override fun getFollowingFeedLiveSkylightFetcher(): FollowingFeedLiveSkylightFetcher =
        FollowingFeedLiveSkylightFetcher

    override fun getFriendsFeedLiveSkylightFetcher(): FriendsFeedLiveSkylightFetcher =
        FriendsFeedLiveSkylightFetcher

    override fun getMixRankSkylightFetcher(): MixRankSkylightFetcher = MixRankSkylightFetcher

    /**
     * This SkylightPolicy check also chooses between mixed and fixed ordering for manager id 0 in
     * createSkylightBundle, so for that id the fetcher and the order policy switch together.
     */
    override fun getSkylightFetcher(skylightManagerId: Int): AbsFeedSkylightFetcher {
        return if (SkylightPolicy.shouldApplyInboxMaintainerConfig(skylightManagerId)) {
            MixRankSkylightFetcher
        } else {
            MixRankSkylightFetcherAlt
        }
    }

    /**
     * Builds the bundle in four steps: pick a config for the id, resolve registered SkylightBiz
     * services for its biz types, create each biz's components, then wire them into a
     * SkylightHolder. Components that are SkylightBundleAware are attached only after the holder
     * exists.
     */
    override fun createSkylightBundle(skylightManagerId: Int): SkylightHolder {
        // Ids 0 to 3 each get their own biz list, order and policy; any other id falls back to a
        // STORY-only config.
        val config: SkylightManagerConfig = when (skylightManagerId) {
            0 -> {
                // bizTypes is what gets loaded and used for the stage, while order is the
                // precedence handed to the policy; for id 0 the order puts LIVE and LIVE_EVENT
                // ahead of STORY.
                val bizTypes = listOf(SkylightBizType.STORY, SkylightBizType.LIVE, SkylightBizType.LIVE_EVENT)
                val order = listOf(SkylightBizType.LIVE, SkylightBizType.LIVE_EVENT, SkylightBizType.STORY)
                // When the policy check passes, only STORY and LIVE are in the mixed set and the
                // rest follow the fixed order.
                val policy: SkylightOrderPolicy = if (SkylightPolicy.shouldApplyInboxMaintainerConfig(skylightManagerId)) {
                    MixedOrderPolicy(setOf(SkylightBizType.STORY, SkylightBizType.LIVE), order)
                } else {
                    FixedOrderPolicy(order)
                }
                // A single "main" stage covers every biz type in BATCH mode with the number 8, and
                // STORY is passed as the stage config's first argument.
                SkylightManagerConfig(
                    skylightManagerId,
                    bizTypes,
                    SkylightStageConfig(
                        SkylightBizType.STORY,
                        listOf(SkylightStage("main", bizTypes, SkylightStageMode.BATCH, 8))
                    ),
                    policy
                )
            }
            1 -> {
                val bizTypes = listOf(SkylightBizType.STORY, SkylightBizType.LIVE, SkylightBizType.LIVE_EVENT)
                val order = listOf(SkylightBizType.STORY, SkylightBizType.LIVE, SkylightBizType.LIVE_EVENT)
                // For id 1, mix type 0 gives fixed ordering and any other value mixes STORY and
                // LIVE; id 2 below mixes only for types 1 and 3.
                val policy: SkylightOrderPolicy = if (SkylightOrderExperiment.getMixType() == 0) {
                    FixedOrderPolicy(order)
                } else {
                    MixedOrderPolicy(setOf(SkylightBizType.STORY, SkylightBizType.LIVE), order)
                }
                SkylightManagerConfig(
                    skylightManagerId,
                    bizTypes,
                    SkylightStageConfig(
                        SkylightBizType.STORY,
                        listOf(SkylightStage("main", bizTypes, SkylightStageMode.BATCH, 8))
                    ),
                    policy
                )
            }
            2 -> {
                // The list is built in this order: STORY only when hideStory is false, then LIVE
                // and LIVE_EVENT, then RECENT_FOLLOWING only when the experiment is enabled. With
                // hideStory true and the experiment on, the result is [LIVE, LIVE_EVENT,
                // RECENT_FOLLOWING].
                val bizTypes = buildList {
                    if (!FollowingSkylightAddRecentFollowExp.hideStory()) {
                        add(SkylightBizType.STORY)
                    }
                    add(SkylightBizType.LIVE)
                    add(SkylightBizType.LIVE_EVENT)
                    if (FollowingSkylightAddRecentFollowExp.isEnabled()) {
                        add(SkylightBizType.RECENT_FOLLOWING)
                    }
                }
                // The order list still names STORY even when it was left out of bizTypes, and it
                // never names RECENT_FOLLOWING.
                val order = listOf(SkylightBizType.LIVE, SkylightBizType.LIVE_EVENT, SkylightBizType.STORY)
                val mixType = SkylightOrderExperiment.getMixType()
                // Mix types 1 and 3 select MixedOrderPolicy; 0, 2 and any other value select
                // FixedOrderPolicy.
                val policy: SkylightOrderPolicy = if (mixType == 1 || mixType == 3) {
                    MixedOrderPolicy(setOf(SkylightBizType.STORY, SkylightBizType.LIVE), order)
                } else {
                    FixedOrderPolicy(order)
                }
                SkylightManagerConfig(
                    skylightManagerId,
                    bizTypes,
                    SkylightStageConfig(
                        if (bizTypes.contains(SkylightBizType.STORY)) SkylightBizType.STORY else SkylightBizType.LIVE,
                        listOf(SkylightStage("main", bizTypes, SkylightStageMode.BATCH, 8))
                    ),
                    policy
                )
            }
            3 -> {
                // The inbox id loads ten biz types, and each of them also has an entry in the
                // priority map below.
                val bizTypes = listOf(
                    SkylightBizType.STORY,
                    SkylightBizType.LIVE,
                    SkylightBizType.FRIENDS,
                    SkylightBizType.ACTIVE_STATUS,
                    SkylightBizType.HIGHLIGHT,
                    SkylightBizType.ON_THIS_DAY,
                    SkylightBizType.LIVE_EVENT,
                    SkylightBizType.STORY_CELEBRATION,
                    SkylightBizType.STORY_WIDGET,
                    SkylightBizType.THOUGHT
                )
                // These numbers feed both the derived order and the config itself; STORY and
                // THOUGHT share 5000.
                val priorities = mapOf(
                    SkylightBizType.ON_THIS_DAY to 2000,
                    SkylightBizType.LIVE to 3250,
                    SkylightBizType.STORY to 5000,
                    SkylightBizType.THOUGHT to 5000,
                    SkylightBizType.HIGHLIGHT to 5500,
                    SkylightBizType.ACTIVE_STATUS to 6000,
                    SkylightBizType.FRIENDS to 8000,
                    SkylightBizType.STORY_WIDGET to 10000,
                    SkylightBizType.STORY_CELEBRATION to 1700,
                    SkylightBizType.LIVE_EVENT to 100000
                )
                // The order is the map's keys sorted by PriorityComparator, so its direction
                // decides whether LIVE_EVENT at 100000 or STORY_CELEBRATION at 1700 leads.
                // sortedWith is stable, so the tie between STORY and THOUGHT keeps map insertion
                // order: STORY before THOUGHT.
                val order = priorities.entries.sortedWith(PriorityComparator()).map { it.key }
                // With inbox mixing on, four types share the mixed set and the remaining six keep
                // their priority order.
                val policy: SkylightOrderPolicy = if (SkylightOrderExperiment.isInboxMixEnabled()) {
                    MixedOrderPolicy(
                        setOf(
                            SkylightBizType.LIVE,
                            SkylightBizType.STORY,
                            SkylightBizType.HIGHLIGHT,
                            SkylightBizType.THOUGHT
                        ),
                        order
                    )
                } else {
                    FixedOrderPolicy(order)
                }
                // Only this id passes the priority map to the config, and its single stage has a
                // null mode and the number 12.
                SkylightManagerConfig(
                    skylightManagerId,
                    bizTypes,
                    SkylightStageConfig(
                        SkylightBizType.STORY,
                        listOf(SkylightStage("inbox_default_stage", bizTypes, null, 12))
                    ),
                    policy,
                    priorities
                )
            }
            else -> SkylightManagerConfig(
                skylightManagerId,
                listOf(SkylightBizType.STORY),
                SkylightStageConfig(
                    SkylightBizType.STORY,
                    listOf(SkylightStage("default", listOf(SkylightBizType.STORY), null, 12))
                ),
                FixedOrderPolicy(listOf(SkylightBizType.STORY))
            )
        }

        // Resolve the registered SkylightBiz for each configured biz type
        val resolver = SkylightBizRegistry.holder.bizResolver
        val bizList = ArrayList<SkylightBiz>()
        for (bizType in config.bizTypes) {
            val bizMap: Map<SkylightBizType, SkylightBiz>
            // A negative cacheMode means the resolver's default map is used directly. Otherwise
            // the map is built from ServiceManager on the first lookup, stored on the resolver and
            // reused on later iterations and later calls.
            if (resolver.cacheMode < 0) {
                bizMap = resolver.defaultBizMap
            } else {
                var cachedMap = resolver.cachedBizMap
                if (cachedMap == null) {
                    val services = ServiceManager.get().getServices(SkylightBiz::class.java, true)
                    // associateBy keeps the last service for each bizType, and a null service list
                    // gives an empty map.
                    cachedMap = services?.associateBy { it.bizType } ?: emptyMap()
                    resolver.cachedBizMap = cachedMap
                }
                bizMap = cachedMap
            }
            // Biz types with no registered SkylightBiz are skipped without error, so bizList holds
            // the configured types that resolved, in config order.
            val biz = bizMap[bizType]
            if (biz != null) {
                bizList.add(biz)
            }
        }

        // Insertion-ordered maps keep every group iterating in the same config order. Each factory
        // receives the manager id, so the same biz can build different components per manager.
        val dataSources = LinkedHashMap<SkylightBizType, SkylightDataSource>()
        val stateHolders = LinkedHashMap<SkylightBizType, SkylightStateHolder>()
        val maintainers = LinkedHashMap<SkylightBizType, List<SkylightMaintainerEntry>>()
        // Declared as HashMap but created as LinkedHashMap, so the wrappers also keep config
        // order.
        val bizWrappers: HashMap<SkylightBizType, SkylightBizWrapper> = LinkedHashMap()
        for (biz in bizList) {
            val factory = biz.getComponentFactory()
            dataSources[biz.bizType] = factory.createDataSource(config.managerId)
            stateHolders[biz.bizType] = factory.createStateHolder(config.managerId)
            maintainers[biz.bizType] = factory.createMaintainers(config.managerId)
            bizWrappers[biz.bizType] = SkylightBizWrapper(biz)
        }

        // The state group and the maintainer group receive the same SkylightEventBus instance.
        val eventBus = SkylightEventBus()
        val dataSourceGroup = SkylightDataSourceGroup(config.stageConfig, dataSources)
        val stateGroup = SkylightStateGroup(stateHolders, config.orderPolicy, eventBus)
        val maintainerGroup = SkylightMaintainerGroup(eventBus)

        // Register intent maintainers
        for ((bizType, entries) in maintainers) {
            for (entry in entries) {
                // maintainerGroup.maintainers is cast to a mutable nested map so entries can be
                // written straight into it. The cast holds only if the group really exposes a
                // LinkedHashMap of mutable maps.
                @Suppress("UNCHECKED_CAST")
                val registry = maintainerGroup.maintainers as LinkedHashMap<SkylightBizType, MutableMap<Any, SkylightIntentMaintainer>>
                // Keyed first by biz type, then by intent class; a later entry for the same biz
                // type and intent class replaces the earlier one.
                registry.getOrPut(bizType) { LinkedHashMap() }[entry.intentClass] = entry.maintainer
                // log message is built but not emitted
                "register maintainer: bizType=$bizType, intentClass=${entry.intentClass.simpleName}"
            }
        }

        // Collects every component that implements SkylightReleasable: data sources first, then
        // state holders, then maintainers. An object filling two roles would be listed twice.
        val releasables = buildList<SkylightReleasable> {
            for (dataSource in dataSources.values) {
                if (dataSource is SkylightReleasable) {
                    add(dataSource)
                }
            }
            for (stateHolder in stateHolders.values) {
                if (stateHolder is SkylightReleasable) {
                    add(stateHolder)
                }
            }
            for (entries in maintainers.values) {
                for (entry in entries) {
                    val maintainer = entry.maintainer
                    if (maintainer is SkylightReleasable) {
                        add(maintainer)
                    }
                }
            }
        }

        // Attachment waits until here because bundle-aware components receive the finished holder.
        // Only data sources and maintainers are offered it; state holders are not.
        val bundle = SkylightHolder(dataSourceGroup, stateGroup, maintainerGroup, bizWrappers, config, releasables)
        for (dataSource in dataSources.values) {
            if (dataSource is SkylightBundleAware) {
                dataSource.attach(bundle)
            }
        }
        for (entries in maintainers.values) {
            for (entry in entries) {
                val maintainer = entry.maintainer
                if (maintainer is SkylightBundleAware) {
                    maintainer.attach(bundle)
                }
            }
        }
        return bundle
    }

    /**
     * Any Exception from initialisation is caught and only its message is passed to ErrorReporter,
     * so callers never see the failure.
     */
    override fun initAssem(uiAssem: UIAssem) {
        try {
            AssemInitializer.init(uiAssem)
        } catch (e: Exception) {
            ErrorReporter.handleException(e.message)
        }
    }

    /**
     * Stored in the shared FollowingWidgetHolder, where other follow-widget code reads it.
     */
    override fun setFollowWidgetSource(source: String?) {
        FollowingWidgetHolder.source = source
    }

    override fun setFollowWidgetVisible(visible: Boolean) {
        FollowingWidgetHolder.visible = visible
    }

    /**
     * Does nothing unless the widget manager reports a pending click. The target user is then
     * chosen by room id: the first cached user when the id is not positive, otherwise the user
     * whose roomId matches (null when none does). When the list is empty, the user is rebuilt from
     * the JSON that refreshFollowUsers cached for that room; any failure there gives null.
     */
    override fun openFollowWidget(activity: Context) {
        // The list is read once here and passed whole to enterLiveRoom, together with the chosen
        // user.
        val followUsers = FollowingWidgetHolder.followUsers
        val widgetManager = ServiceManager.get().getService(ILiveOuterService::class.java).getFollowWidgetManager()
        if (widgetManager.hasPendingClick()) {
            val roomId = widgetManager.getClickedRoomId()
            val targetUser: FollowingInterestUser? = if (FollowingWidgetHolder.followUsers.isNotEmpty()) {
                if (roomId <= 0L) {
                    ListProtector.get(FollowingWidgetHolder.followUsers, 0)
                } else {
                    FollowingWidgetHolder.followUsers.firstOrNull { roomId == it.user.roomId }
                }
            } else {
                runCatching {
                    val json = ServiceManager.get().getService(ILiveOuterService::class.java)
                        .getFollowWidgetManager().getCachedUserJson(roomId)
                    GsonProvider.getGson().fromJson(json, FollowingInterestUser::class.java)
                }.getOrNull()
            }
            // The remaining arguments are fixed for this entry point: index 0, "follow_widget" and
            // "homepage_follow" as the two strings, and -1 for both trailing longs.
            FollowingWidgetHolder.enterLiveRoom(
                activity,
                targetUser,
                followUsers,
                0,
                null,
                "follow_widget",
                "homepage_follow",
                null,
                -1L,
                -1L
            )
        }
    }

    /**
     * Preloads two layouts through PreloadSettings. A null activity is passed on as is.
     */
    override fun inflateSkylightLayouts(activity: HostActivity?) {
        PreloadSettings.init(R.layout.c9_, activity)
        PreloadSettings.init(R.layout.c9c, activity)
    }

    /**
     * Listeners go into the scene-1 container view model's list, which is cast to ArrayList.
     * Adding the same listener twice registers it twice, and nothing happens when no model is
     * found.
     */
    override fun addSkylightListener(owner: Fragment, listener: AreaListener) {
        val model = FragmentTabResolver.getContainerViewModel(1, owner) ?: return
        @Suppress("UNCHECKED_CAST")
        (model.skylightListeners as ArrayList<AreaListener>).add(listener)
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice must be
     * removed twice.
     */
    override fun removeSkylightListener(owner: Fragment, listener: AreaListener) {
        val model = FragmentTabResolver.getContainerViewModel(1, owner) ?: return
        @Suppress("UNCHECKED_CAST")
        (model.skylightListeners as ArrayList<AreaListener>).remove(listener)
    }

    /**
     * Only the scene-0 container is disabled; a null activity or a missing model leaves everything
     * unchanged.
     */
    override fun closeSkylight(activity: HostActivity?) {
        if (activity != null) {
            val model = FragmentTabResolver.getContainerViewModelForHost(0, activity)
            if (model != null) {
                model.setSkylightEnabled(false)
            }
        }
    }

    /**
     * Returns -1 when building the view model or reading its list throws, 2 when no valid author
     * uid is found, 1 when any author's STORY state is 1, and 0 otherwise. The returns inside
     * runCatching leave the whole function, because runCatching is inline. Example: three items
     * with one author whose state is 1 gives 1.
     */
    override fun getSkylightPullState(owner: Fragment): Int {
        runCatching {
            var state = 0
            val feedDataList = (AssemViewModelLazy(
                FeedSkylightListViewModel::class,
                PullStateVmKeyProvider(),
                AssemVMFactory(),
                AssemScopes.forFragment(owner),
                ViewModelOwnerProvider.of(if (owner !is HasDefaultViewModelProviderFactory) null else owner),
                PullStateVmArgsProvider(),
                FragmentStoreOwnerProvider(owner, false),
                FragmentHostStoreOwnerProvider(owner, true),
                FragmentLifecycleOwnerProvider(owner)
            ).value as FeedSkylightListViewModel).listGetAll()
            // Items that are not SkylightAwemeItem, or have no aweme, map to null. The filter
            // keeps only entries that AwemeUtils.isEmptyUid rejects, and a null list becomes
            // empty.
            val authorUIDList = feedDataList
                ?.map { item -> (item as? SkylightAwemeItem)?.aweme?.let { AwemeUtils.getAuthorUid(it) } }
                ?.filter { !AwemeUtils.isEmptyUid(it) }
                ?: emptyList()
            if (authorUIDList.isEmpty()) {
                return 2
            }
            if (authorUIDList.any { UserStoryStateRepository.instance.getStoryState(StoryStateType.STORY, it) == 1 }) {
                state = 1
            }
            return state
        }
        return -1
    }

    /**
     * Loading state is pushed as an action to the scene-2 container and is skipped silently when
     * none is found.
     */
    override fun setSkylightLoading(owner: Fragment, isLoading: Boolean) {
        FragmentTabResolver.getContainerViewModel(2, owner)?.setState(SkylightLoadingAction(isLoading))
    }

    /**
     * Uses manager id 0. When the view model cannot be obtained, the fragment counts as empty.
     */
    override fun isFragmentDataEmpty(owner: Fragment): Boolean {
        return getSkylightListViewModel(0, owner)?.isDataEmpty() ?: true
    }

    /**
     * Reports false for a null activity or when no container matches the id.
     */
    override fun isSkylightListShowing(skylightManagerId: Int, activity: HostActivity?): Boolean {
        if (activity != null) {
            val model = FragmentTabResolver.getContainerViewModelForHost(skylightManagerId, activity)
            if (model != null) {
                return model.isSkylightListShowing()
            }
        }
        return false
    }

    /**
     * The reset action is sent only while the skylight list is visible; otherwise the call is a
     * no-op.
     */
    override fun resetSkylightState(owner: SocialFriendsFeedFragment) {
        val skylightManager = FragmentTabResolver.getContainerViewModel(0, owner) ?: return
        if (!skylightManager.isSkylightListShowing()) return
        skylightManager.setState(SkylightResetAction())
    }

    override fun reportError(description: String?, throwable: Throwable?, extra: Map<String, String>?) {
        SkylightErrorReporter.report(description, throwable, extra)
    }

    /**
     * Sets the flag on the scene-0 container only when one is found.
     */
    override fun setSkylightAutoOpen(owner: SocialFriendsFeedFragment, autoOpen: Boolean) {
        val model = FragmentTabResolver.getContainerViewModel(0, owner)
        if (model != null) {
            model.autoOpen = autoOpen
        }
    }

    /**
     * Errors and info messages share one logger and differ only in the level passed: 3 here and 1
     * below.
     */
    override fun logError(msg: String?) {
        SkylightFeedManager.log(3, msg)
    }

    override fun logInfo(msg: String?) {
        SkylightFeedManager.log(1, msg)
    }

    /**
     * Looks for the first SkylightRequestItem whose extracted request id passes
     * StringChecks.isValid and saves that id as the fetch state's firstRequestId. The extractor
     * runs again on the chosen item. Nothing changes when the skylight has no fetch state or no
     * item qualifies.
     */
    override fun saveFirstRequestId(skylightId: Int, items: List<ListItem>) {
        val fetchState = SkylightCacheManager.getFetchState(skylightId) ?: return
        val requestIdExtractor = RequestIdExtractor(fetchState)
        val item = items.firstOrNull {
            it is SkylightRequestItem && StringChecks.isValid(requestIdExtractor.invoke(it) as String?)
        }
        if (item is SkylightRequestItem) {
            val reqId = requestIdExtractor.invoke(item) as String?
            if (reqId != null) {
                // log message is built but not emitted
                "saveFirstRequestIdFromCache, reqId: $reqId"
                fetchState.firstRequestId = reqId
            }
        }
    }

    override fun isSkylightOpen(activity: HostActivity?): Boolean {
        var open = false
        if (activity != null) {
            val model = FragmentTabResolver.getContainerViewModelForHost(0, activity)
            if (model != null) {
                open = model.isSkylightEnabled()
            }
        }
        return open
    }

    /**
     * The full list is stored for openFollowWidget, but the widget shows at most four users.
     * Example: with six users, indices 0 to 3 are cached and turned into items, and updateWidget
     * receives a count of 4.
     */
    override fun refreshFollowUsers(activity: Context, followUsers: List<FollowingInterestUser>) {
        FollowingWidgetHolder.followUsers = followUsers
        val widgetManager = ServiceManager.get().getService(ILiveOuterService::class.java).getFollowWidgetManager()
        val widgetItems = ArrayList<FollowWidgetItem>()
        val count = followUsers.size.coerceAtMost(4)
        val gson = GsonProvider.getGson()
        for (i in 0 until count) {
            val followUser = ListProtector.get(followUsers, i)
            val roomId = followUser.user.roomId
            // Each user's JSON is cached by index and room id; openFollowWidget reads it back by
            // room id when the in-memory list is empty.
            widgetManager.cacheUserJson(i, roomId, GsonProtectorUtils.toJson(gson, followUser))
            // A missing or non-numeric uid becomes 0.
            val uid = followUser.user.uid?.toLongOrNull() ?: 0L
            val urlList = followUser.user.avatarThumb?.urlList ?: ArrayList()
            val room = FollowingWidgetHolder.getSlimRoom(followUser)
            val linkMicCount = room?.linkMic?.followedList?.size ?: 0
            val displayName: String
            // With two or more followed link-mic guests in the room, the widget shows the first
            // guest's formatted name instead of the user's own nickname. Example: a followedList
            // of size 3 shows the name built from entry 0.
            if (linkMicCount >= 2) {
                val firstLinkedUser = room?.linkMic?.followedList?.let { ListProtector.get(it, 0) }
                displayName = if (firstLinkedUser != null) {
                    UserNameFormatter.formatName(firstLinkedUser.username, firstLinkedUser.nickName)
                } else {
                    ""
                }
            } else {
                displayName = followUser.user.nickname ?: ""
            }
            val signature = followUser.user.signature ?: ""
            // Uses the first non-empty avatar URL, or an empty string when there is none.
            val avatarUrl = urlList.firstOrNull { !TextUtils.isEmpty(it) } ?: ""
            widgetItems.add(FollowWidgetItem(roomId, uid, avatarUrl, displayName, signature))
        }
        widgetManager.updateWidget(count, activity, widgetItems)
    }

    /**
     * Fills the list view model with the given params and queues an AppendChunksAction unless
     * pulling is stopped, either globally in SkylightCacheManager or on the view model. The
     * callback runs on both branches, but not when building the view model throws, because
     * runCatching swallows the error before either branch is reached.
     */
    override fun loadSkylightData(owner: Fragment, feedParamsList: List<*>, callback: FeedCallback) {
        runCatching {
            val viewModel = AssemViewModelLazy(
                FeedSkylightListViewModel::class,
                LoadDataVmKeyProvider(),
                AssemVMFactory(),
                AssemScopes.forFragment(owner),
                ViewModelOwnerProvider.of(owner),
                LoadDataVmArgsProvider(),
                FragmentStoreOwnerProvider(owner, false),
                FragmentHostStoreOwnerProvider(owner, true),
                FragmentLifecycleOwnerProvider(owner)
            ).value as FeedSkylightListViewModel
            val skylightManagerId = viewModel.getSkylightManagerId()
            if (!SkylightCacheManager.isStopPullFeed(skylightManagerId) && !viewModel.stopPullFeed) {
                // Raises the pending-load flag only if it was false; the result of compareAndSet
                // is ignored.
                viewModel.hasPendingLoad.compareAndSet(false, true)
                // Paged reading counts as enabled when the configured page count is above zero,
                // and this is passed into the append action.
                val isPagedReadEnable = PagedReadSettings.getConfig().pagedReadPageCount > 0
                viewModel.setDataList(feedParamsList, true)
                viewModel.postAction(AppendChunksAction(viewModel, feedParamsList, isPagedReadEnable))
                callback.invoke()
            } else {
                callback.invoke()
            }
        }
    }

    /**
     * A missing container gives false.
     */
    override fun hasSkylightContent(skylightManagerId: Int, viewModelOwner: Fragment): Boolean {
        return FragmentTabResolver.getContainerViewModel(skylightManagerId, viewModelOwner)?.hasSkylightContent() ?: false
    }

    /**
     * The fetch state is looked up by key and cast to FetchGroupState; an absent key is a no-op.
     */
    override fun setSceneFlag(key: Int, value: Boolean) {
        val fetchState = SkylightCacheManager.getFetchStates().get(key) as FetchGroupState?
        if (fetchState != null) {
            fetchState.sceneFlag = value
        }
    }

    override suspend fun fetchStoryFeedPageSuspend(
        skylightId: Long,
        liveRoomId: Long?,
        requestParam: String?,
        bizType: SkylightTab,
        feedMode: Int,
        curChannelId: Int,
        cacheHit: Boolean?,
        maxTimes: Int,
        delayTime: Int,
        pageFrom: String?,
        currentViewItemId: Long?,
        enterTimestamp: Long?,
        charset: String?,
    ): StoryGetFeedByPageResponse {
        // The argument order differs from this method's parameters: delayTime moves ahead of
        // feedMode, and null fills a slot between pageFrom and currentViewItemId.
        return SkylightFeedManager.fetchStoryFeedPage(
            skylightId,
            liveRoomId,
            requestParam,
            bizType,
            delayTime,
            feedMode,
            curChannelId,
            cacheHit,
            maxTimes,
            pageFrom,
            null,
            currentViewItemId,
            enterTimestamp,
            charset
        )
    }

    override fun fetchStoryFeedPageObservable(
        skylightId: Long,
        liveRoomId: Long?,
        requestParam: String?,
        bizType: SkylightTab,
        feedMode: Int,
        curChannelId: Int,
        cacheHit: Boolean?,
        maxTimes: Int,
        delayTime: Int,
        currentViewItemId: Long?,
        enterTimestamp: Long?,
        charset: String?,
    ): SkylightObservableSource {
        // Wraps the fetch in a StoryFeedPageTask built with this service and converted by
        // RxCoroutineBridge. This variant has no pageFrom parameter and passes null as the task's
        // last argument.
        return RxCoroutineBridge.toObservable(
            StoryFeedPageTask(
                this,
                skylightId,
                liveRoomId,
                requestParam,
                bizType,
                feedMode,
                curChannelId,
                cacheHit,
                maxTimes,
                delayTime,
                currentViewItemId,
                enterTimestamp,
                charset,
                null
            )
        )
    }

    override fun fetchMixRankSkylightDataObservable(
        priorities: Map<Long, List<Int>>,
        liveRoomId: Long?,
        requestParam: String?,
        cursor: InsertStory?,
        feedMode: Int,
        curChannelId: Int,
        key: Int,
        loadMore: Boolean,
        enterFrom: Map<String, String>?,
        insertParams: Map<String, Long>?
    ): SkylightObservable<MixRankSkylightResponse> {
        // Everything, including request building, runs inside runCatching. An empty priority map
        // returns the EMPTY observable without building a request.
        val result = runCatching {
            if (priorities.isNotEmpty()) {
                // Arguments bind by position: liveRoomId fills count, requestParam fills cursor,
                // cursor fills insertStory, feedMode fills storyScene, curChannelId fills
                // actionType and key fills pullType. Friend and following counts are null and
                // cursorState is 0.
                val request = buildMixRankSkylightRequest(
                    priorities,
                    liveRoomId,
                    requestParam,
                    cursor,
                    feedMode,
                    curChannelId,
                    key,
                    loadMore,
                    enterFrom,
                    null,
                    null,
                    insertParams,
                    0
                )
                // Unless SkylightFeedManager asks for the legacy path, the coroutine task is
                // bridged into an observable; the legacy path wraps a callable instead.
                if (!SkylightFeedManager.useLegacyFetch(request)) {
                    RxCoroutineBridge.toObservable(MixRankRequestTask(request, null, null))
                } else {
                    SkylightObservable.wrap(MixRankFetchCallable(request, null))
                }
            } else {
                SkylightObservables.EMPTY
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // One report is sent per skylight id in the map. Example: a failure with keys 3 and 5
            // produces two reports that share the same error and pull_type.
            for (skylightId in priorities.keys) {
                val sceneName = FragmentTabResolver.getSceneName(SkylightScene.fromId(skylightId))
                SkylightErrorReporter.report(
                    sceneName,
                    error,
                    mapOf(
                        "pull_type" to key.toString(),
                        "checkpoint" to "FSCommonServiceImpl#fetchMixRankSkylightDataObservable",
                        "api_path" to "skylight/feed"
                    )
                )
            }
        }
        // Any failure leaves the result null, so the caller receives the EMPTY observable instead
        // of an exception.
        @Suppress("UNCHECKED_CAST")
        return (result.getOrNull() as SkylightObservable<MixRankSkylightResponse>?)
            ?: SkylightObservables.EMPTY as SkylightObservable<MixRankSkylightResponse>
    }

    /**
     * The key provider is built from the manager id, so each id resolves to its own list view
     * model. Any exception during creation or the cast returns null.
     */
    override fun getSkylightListViewModel(skylightManagerId: Int, owner: Fragment): FeedSkylightListViewModel? =
        runCatching {
            AssemViewModelLazy(
                FeedSkylightListViewModel::class,
                ListVmKeyProvider(skylightManagerId),
                AssemVMFactory(),
                AssemScopes.forFragment(owner),
                ViewModelOwnerProvider.of(if (owner !is HasDefaultViewModelProviderFactory) null else owner),
                ListVmArgsProvider(),
                FragmentStoreOwnerProvider(owner, false),
                FragmentHostStoreOwnerProvider(owner, true),
                FragmentLifecycleOwnerProvider(owner)
            ).value as FeedSkylightListViewModel
        }.getOrNull()

    override fun release() {}

    /**
     * Returns true only when the call completes, the response carries data and its code is 0.
     * Missing data or any Exception gives false.
     */
    override fun requestStoryUnmute(skylightId: Int, token: String?): Boolean {
        val response = try {
            SkylightApi.create().unmuteStory(token, skylightId).execute().data ?: return false
        } catch (e: Exception) {
            return false
        }
        return response.code == 0
    }

    /**
     * Same contract as the unmute request: true only for non-null data with code 0.
     */
    override fun requestStoryMute(skylightId: Int, token: String?): Boolean {
        val response = try {
            SkylightApi.create().muteStory(token, skylightId).execute().data ?: return false
        } catch (e: Exception) {
            return false
        }
        return response.code == 0
    }

    /**
     * The status is copied into a new SkylightStatus. A missing model or status yields disabled
     * with an empty source.
     */
    override fun getSkylightStatus(skylightManagerId: Int, owner: HostActivity?): SkylightStatus {
        val model = FragmentTabResolver.getContainerViewModelForHost(skylightManagerId, owner)
        if (model != null) {
            val status = model.skylightStatus
            if (status != null) {
                return SkylightStatus(status.enabled, status.source)
            }
        }
        return SkylightStatus(false, "")
    }

    /**
     * Has no effect when no container matches the id.
     */
    override fun setSkylightEnabled(skylightManagerId: Int, owner: Fragment, enabled: Boolean) {
        val model = FragmentTabResolver.getContainerViewModel(skylightManagerId, owner)
        if (model != null) {
            model.setSkylightEnabled(enabled)
        }
    }

    /**
     * The global insert switch blocks this call completely, and only the scene-2 container
     * receives the story. insertKey is set before the action is dispatched.
     */
    override fun insertStoryWithConfig(owner: Fragment, key: String?, config: InsertStoryConfig, story: InsertStory?) {
        if (StoryInsertSwitch.isDisabled()) {
            return
        }
        val model = FragmentTabResolver.getContainerViewModel(2, owner)
        if (model != null) {
            model.insertKey = key
            model.setState(InsertStoryAction(key, config, story))
        }
    }

    override fun insertStory(owner: Fragment, key: String?, skylightManagerId: Int, story: InsertStory?) {
        // Manager id 1 ignores the insert switch; every other id returns early when inserts are
        // disabled.
        if (StoryInsertSwitch.isDisabled() && skylightManagerId != 1) {
            return
        }
        val model = FragmentTabResolver.getContainerViewModel(skylightManagerId, owner)
        if (model != null) {
            // Uses a default InsertStoryConfig built with 0; otherwise this matches
            // insertStoryWithConfig.
            val config = InsertStoryConfig(0)
            model.insertKey = key
            model.setState(InsertStoryAction(key, config, story))
        }
    }

    override fun subscribeSkylightList(
        viewModel: BaseDetailShareVM?,
        component: StoryImmersiveUserFeedComponent,
        onSuccess: AwS560S0100000_26_I1,
        onLoading: Function0<Unit>,
        onFail: Function1<Throwable, Unit>,
    ) {
        // Only a FeedSkylightListViewModel is subscribed. For any other view model, or null, none
        // of the callbacks is ever invoked.
        if (viewModel is FeedSkylightListViewModel) {
            val subscribeConfig = SubscribeConfigs.create()
            viewModel.asyncSubscribe(SkylightListStateProperty.INSTANCE, component, subscribeConfig, onFail, onLoading, onSuccess)
        }
    }

    override fun toggleSkylightListShowStatus(
        owner: Fragment,
        isShow: Boolean,
        enterMethod: String?,
        scene: Int,
        showAnim: Boolean,
        refreshList: Boolean,
        extraParamsJson: String?,
    ) {
        // Without a container for the scene nothing happens. Opening enables the skylight first if
        // needed; closing runs only when the list is showing.
        val model = FragmentTabResolver.getContainerViewModel(scene, owner) ?: return
        if (isShow) {
            if (!model.isSkylightEnabled()) {
                model.setSkylightEnabled(true)
            }
            LogConfig.logInfo("FSCommonServiceImpl", "toggleSkylightListShowStatus: open skylight, enterMethod: $enterMethod, scene: $scene, needAnimation: $showAnim")
            model.toggleSkylightList(show = true, enterMethod = enterMethod, needAnimation = showAnim, extraParams = extraParamsJson)
            // The two updateSkylightState arguments are mirrored between the paths: false, true
            // when opening and true, true when closing.
            model.updateSkylightState(false, true)
            if (refreshList) {
                // The refresh needs a separate list view model; if it cannot be built, the method
                // returns after the list has already been opened.
                val listViewModel = runCatching {
                    AssemViewModelLazy(
                        FeedSkylightListViewModel::class,
                        ToggleVmKeyProvider(scene),
                        AssemVMFactory(),
                        AssemScopes.forFragment(owner),
                        ViewModelOwnerProvider.of(if (owner !is HasDefaultViewModelProviderFactory) null else owner),
                        ToggleVmArgsProvider(),
                        FragmentStoreOwnerProvider(owner, false),
                        FragmentHostStoreOwnerProvider(owner, true),
                        FragmentLifecycleOwnerProvider(owner)
                    ).value as FeedSkylightListViewModel?
                }.getOrNull() ?: return
                listViewModel.requestRefresh(0, null, false, false)
            }
        } else if (model.isSkylightListShowing()) {
            var ignoreCleanMode = false
            // Only scene 1 inspects the current aweme for clean mode; every other scene keeps
            // ignoreCleanMode false.
            if (scene == 1) {
                val ability = ViewPagerAbilityResolver.getViewPagerAbility(owner)
                if (ability != null) {
                    val aweme = ability.getCurrentAweme()
                    if (aweme != null) {
                        ignoreCleanMode = CleanModeHelper.shouldIgnoreCleanMode(aweme)
                        if (ignoreCleanMode) {
                            // The same message is logged and also passed, wrapped in a Throwable,
                            // to Npth.reportBizException.
                            val message = "shouldIgnoreCleanMode ignores clean mode, " +
                                "aweme id: ${aweme.aid}, " +
                                "aweme is ad: ${aweme.isAd()}, " +
                                "aweme splash id: ${aweme.awemeRawAd?.splashInfo?.awesomeSplashId}, " +
                                "aweme splash is shown: ${aweme.awemeRawAd?.splashInfo?.isShown()}"
                            LogConfig.logInfo("FSCommonServiceImpl", message)
                            Npth.reportBizException("FSCommonServiceImpl", Throwable(message), message, emptyMap(), true)
                        }
                    }
                }
            }
            // The value handed to toggleSkylightList as ignoreCleanMode is the negation of the
            // CleanModeHelper result: true when the current item does not need to ignore clean
            // mode, false when it does.
            val ignoreClearMode = !ignoreCleanMode
            LogConfig.logInfo("FSCommonServiceImpl", "toggleSkylightListShowStatus: close skylight, enterMethod: $enterMethod, scene: $scene, needAnimation: $showAnim, ignoreCleanMode: $ignoreClearMode")
            model.toggleSkylightList(
                show = false,
                enterMethod = enterMethod,
                needAnimation = showAnim,
                ignoreCleanMode = ignoreClearMode,
                extraParams = extraParamsJson
            )
            model.updateSkylightState(true, true)
        }
    }

    override suspend fun fetchMixRankSkylightDataSuspend(
        skylightId: Long,
        bizTypes: List<Int>,
        liveRoomId: Long?,
        requestParam: String?,
        cursor: InsertStory?,
        feedMode: Int,
        curChannelId: Int,
        key: Int,
        loadMore: Boolean,
        enterFrom: Map<String, String>?,
        friendCount: Int?,
        followUserCount: Int?,
        hasFriendsNotice: Boolean,
        insertParams: Map<String, Long>?,
    ): Any? {
        // cursorState is 0 for a null or empty requestParam; otherwise it is 2 with a friends
        // notice and 1 without. Example: requestParam "abc" with hasFriendsNotice false gives 1.
        val cursorState = if (!requestParam.isNullOrEmpty()) (if (hasFriendsNotice) 2 else 1) else 0
        // A single-entry priority map makes the builder use skylightId itself as the request's
        // scene. The other arguments bind by position as in the observable variant: liveRoomId
        // becomes count, requestParam becomes cursor.
        val request = buildMixRankSkylightRequest(
            mapOf(skylightId to bizTypes),
            liveRoomId,
            requestParam,
            cursor,
            feedMode,
            curChannelId,
            key,
            loadMore,
            enterFrom,
            friendCount,
            followUserCount,
            insertParams,
            cursorState
        )
        return SkylightFeedManager.fetchMixRankSkylight(request, null)
    }

    companion object {
        @JvmStatic
        fun buildMixRankSkylightRequest(
            priorities: Map<Long, List<Int>>,
            count: Long?,
            cursor: String?,
            insertStory: InsertStory?,
            storyScene: Int,
            actionType: Int,
            pullType: Int,
            loadMore: Boolean,
            enterFrom: Map<String, String>?,
            friendCount: Int?,
            followingCount: Int?,
            insertParams: Map<String, Long>?,
            cursorState: Int,
        ): MixRankSkylightRequest {
            // A map with exactly one entry uses that key; an empty map or one with several keys
            // uses the inbox tab value. Example: {7: [1]} gives 7, while {3: [1], 5: [2]} gives
            // the inbox tab.
            val skylightId = if (priorities.size == 1) {
                priorities.keys.first()
            } else {
                SkylightTab.INBOX_TAB.value
            }
            // Only an explicit true counts as non-personalized; null or false gives false.
            val isNonPersonalized =
                ComplianceServiceProvider.getComplianceService().getNonPersonalizedState().value == true
            val guideCardProvider = StoryServiceLocator.instance.getGuideCardProvider()
            var extraCursorMap: Map<String, Long>? = null
            val guideCard = guideCardProvider?.getGuideCard(SkylightScene.fromId(skylightId))
            val insertParamsList = ArrayList<MixRankSkylightInsertParams>()
            // At most one insert entry is created, holding the insert story and the guide card,
            // and the same list is shared by every scene request.
            if (insertStory != null || guideCard != null) {
                insertParamsList.add(MixRankSkylightInsertParams(null, insertStory, null, guideCard))
            }
            val commonParams = MixRankSkylightCommonBizParams(isNonPersonalized, actionType, pullType, if (loadMore) 1 else 0)

            // Story params are built only when some scene's biz list contains the value 1;
            // otherwise the field stays null.
            val storyParams: MixRanSkylightStoryBizParams? = if (priorities.values.flatMap { it }.contains(1)) {
                // Explicit counts win. Otherwise the current user's counts are used, and 0 when
                // there is no user service or user.
                val friends = friendCount
                    ?: ((AccountServiceHolder.getUserService() as UserInfoProvider?)?.curUser?.friendCount ?: 0)
                val followings = followingCount
                    ?: ((AccountServiceHolder.getUserService() as UserInfoProvider?)?.curUser?.followingCount ?: 0)
                val inboxTab = SkylightTab.INBOX_TAB
                // For the inbox tab, controlled is true when the inbox style is 1 or 4 with
                // packing enabled, or when client control is enabled. Its first field is then
                // false, otherwise null. Example: style 4, pack on, client control off gives
                // false, true, null and the client flag.
                val clientControl: ClientControlParams? = if (skylightId == inboxTab.value) {
                    val isPackStyle = StoryInboxSettings.getInboxStyle() == 1 || StoryInboxSettings.getInboxStyle() == 4
                    val packEnabled = StoryPackSettings.isEnabled()
                    val packUserStories = isPackStyle && packEnabled
                    val clientControlEnabled = StoryInboxSettings.isClientControlEnabled()
                    val controlled = packUserStories || clientControlEnabled
                    ClientControlParams(
                        if (controlled) false else null,
                        controlled,
                        null,
                        StoryClientControlSettings.getClientFlag()
                    )
                } else {
                    // Outside the inbox tab, client-control params exist only when client control
                    // is enabled; then the first two fields are false and true and the last two
                    // are null.
                    val clientControlEnabled = StoryInboxSettings.isClientControlEnabled()
                    if (clientControlEnabled) {
                        ClientControlParams(false, clientControlEnabled, null, null)
                    } else {
                        null
                    }
                }
                val mafService = pluggableSpi(ISkylightMafService::class.java)
                // The flag is 1 only when the service is present and enabled for this skylight id.
                val mafFlag = if (mafService != null && mafService.isMafEnabled(skylightId)) 1 else 0
                // The pack limit is sent only for the inbox tab with packing enabled; otherwise it
                // is null.
                val maxPackUserStoryCount = if (skylightId == inboxTab.value && StoryPackSettings.isEnabled()) {
                    StoryPackSettings.getConfig().maxPackUserStoryCount.toLong()
                } else {
                    null
                }
                val revealService = pluggableSpi(IStoryRevealService::class.java)
                val revealCount = revealService?.getRevealCount()
                MixRanSkylightStoryBizParams(
                    storyScene,
                    friends,
                    followings,
                    clientControl,
                    null,
                    maxPackUserStoryCount,
                    mafFlag,
                    cursorState,
                    revealCount
                )
            } else {
                null
            }

            // Live params are built only when some scene's biz list contains the value 2.
            val liveParams: MixRanSkylightLiveBizParams? = if (priorities.values.flatMap { it }.contains(2)) {
                // Merge order decides precedence: live provider params first, then enterFrom
                // values overwrite matching keys. is_non_personalized is added only when neither
                // supplied it, so a caller's value wins over the compliance state.
                val extraParams: HashMap<String, String> = LinkedHashMap()
                val liveService = pluggableSpi(ILiveOuterService::class.java)
                if (liveService != null) {
                    val paramsProvider = liveService.getLiveParamsProvider()
                    if (paramsProvider != null) {
                        val liveRequestParams = paramsProvider.getSkylightRequestParams(LiveRequestScene.current())
                        if (liveRequestParams != null) {
                            extraParams.putAll(liveRequestParams)
                        }
                    }
                }
                if (enterFrom != null) {
                    extraParams.putAll(enterFrom)
                }
                if (!extraParams.containsKey("is_non_personalized")) {
                    extraParams["is_non_personalized"] = if (isNonPersonalized) "1" else "0"
                }
                // A failure while encoding leaves the live params JSON null instead of failing the
                // whole request.
                val paramsJson = runCatching { LiveParamsEncoder.encode(extraParams) }.getOrNull()
                MixRanSkylightLiveBizParams(paramsJson)
            } else {
                null
            }

            // An explicit count is used as is. Otherwise a refresh with no cursor takes the FYP
            // refresh count on the FYP tab and the default count elsewhere, and every other case
            // takes the load-more count.
            val requestCount: Long = count
                ?: if (pullType == PullType.REFRESH.type && cursor == null) {
                    if (skylightId == SkylightTab.FYP_TAB.value) {
                        FypSkylightCount.refreshCount.value.toLong()
                    } else {
                        DefaultSkylightCount.get().toLong()
                    }
                } else {
                    LoadMoreSkylightCount.get().toLong()
                }

            // Caller-supplied insert params become the extra cursor map unchanged. Without them,
            // only the inbox tab with packing enabled and a non-null extra cursor gets a map,
            // under key "1"; otherwise the map stays null.
            if (insertParams == null) {
                if (skylightId == SkylightTab.INBOX_TAB.value && StoryPackSettings.isEnabled()) {
                    val extraCursor = StoryPackSettings.getConfig().getExtraCursor()
                    if (extraCursor != null) {
                        extraCursorMap = mapOf("1" to extraCursor)
                    }
                }
            } else {
                extraCursorMap = insertParams
            }

            // One scene request per priority entry, each keeping its own biz list but sharing the
            // count, insert list, cursor and extra cursor map.
            val sceneRequests = priorities.entries.map { entry ->
                MixRankSkylightSceneRequest(entry.key, requestCount, entry.value, insertParamsList, cursor, extraCursorMap)
            }
            // Story or live params stay null when their biz value appeared in no scene, while
            // common params are always included.
            val bizParams = MixRankSkylightBizParams(commonParams, storyParams, liveParams)
            return MixRankSkylightRequest(sceneRequests, bizParams)
        }
    }
}
