/*
 * Drives leaving the story detail page, along with the hooks that gate and morph that page while
 * it is shown. exitDetail and onExitPage both return at once when paid content blocks the current
 * author. Otherwise they navigate, cancel running item animations, release story resources, report
 * analytics and dispatch rerank events, with the final super call sometimes deferred until a
 * surface view transition ends. onCreateView registers this component with the host fragment's
 * owner as the SAF post entry gate and gesture dismiss abilities, and onDestroyView unregisters
 * both and disposes the gate. Shared dependencies are resolved either through lazies or through
 * nullable cache fields, chosen once by the sign of mode.
 */
package com.ss.android.ugc.aweme.detail.ui.story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.AbilityLazies
import app.ui.AbilityLocator
import app.ui.AbilityOwnerResolver
import app.ui.ActivityStack
import app.ui.AnimationSettings
import app.ui.AppServices
import app.ui.AwemeCellHolder
import app.ui.AwemeRef
import app.ui.AwemeUtils
import app.ui.BizGroupDispatcher
import app.ui.ComponentLogger
import app.ui.DataSource4
import app.ui.DetailParamStore
import app.ui.EntranceResolver
import app.ui.EntranceUtils
import app.ui.ErrorReporter
import app.ui.EventMapBuilder
import app.ui.EventReporter
import app.ui.EventRequestFactory
import app.ui.ExitDetail
import app.ui.ExitEvent
import app.ui.ExitFlagHolder
import app.ui.ExperimentGate3
import app.ui.FeatureFlags3
import app.ui.FeatureFlags9
import app.ui.FeedSettings
import app.ui.FragmentParentFinder
import app.ui.FragmentUtils
import app.ui.HomeStateHolder
import app.ui.ListAdapterHolder
import app.ui.MobRequestEvent
import app.ui.ReorderConfig
import app.ui.SafPostGate
import app.ui.SafPostGateSettings
import app.ui.SafPostGateState
import app.ui.SearchTabHelper
import app.ui.SearchTabType
import app.ui.StoryInflateScenes
import app.ui.StoryLayoutSettings
import app.ui.Subscribe
import app.ui.TabType
import app.ui.TabletServiceProvider
import app.ui.UiEventReceiver
import app.ui.ViewAnimator4
import app.ui.ViewUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.sub.ability.SurfaceViewTransitionAdaptAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.service.IFeedSkylightCommonService
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.aweme.story.ability.IStoryFeedUserDataAbility
import com.ss.android.ugc.aweme.story.ability.IStoryGestureDismissMorphAbility
import com.ss.android.ugc.aweme.story.ability.IStorySafPostEntryGateAbility
import com.ss.android.ugc.aweme.story.ai.remix.consumption.IStoryRemixLauncher
import com.ss.android.ugc.aweme.story.api.ISkylightDetailAbility
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.aweme.subscription.urllessaweme.service.PaidContentCommonServiceImpl
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.SplitContainerManager
import online.lihon.tiktok.R

/**
 * Detail page component of the story feed.
 */
class StoryDetailComponent : DetailPageComponent(), IStorySafPostEntryGateAbility,
    IStoryGestureDismissMorphAbility {
    // Negative values resolve the dependencies below through lazies, others cache them on first use.
    val mode = FeatureFlags9.storyDetailComponentMode

    /**
     * Returns before any other step, so a blocked exit neither finishes the top activity nor
     * navigates, refreshes, cancels animations or calls super.
     */
    override fun exitDetail() {
        if (isBlockedBySubscription()) return
        // Runs before the navigation below, so any route opened afterwards starts after the top
        // activity has been asked to finish.
        AppServices.topActivityFinisher()?.finish()

        // Push is matched on the push label, and a widget on either the entrance name or one of
        // two widget event types. Only these two sources lead to the navigation block below.
        val fromPush = editModel.pushLabel == "inner_social_push_story_post"
        val fromWidget = editModel.from == "STORY_ENTRANCE_WIDGET" ||
            editModel.eventType == "story_widget_extension_small" ||
            editModel.eventType == "story_widget_extension_large"

        // Any exception in the routing is caught and only its message is logged, so a failed route
        // never stops the rest of the exit.
        run {
            if (fromPush || fromWidget) {
                runCatching {
                    // With the experiment off, every push or widget exit lands in the chat center.
                    // With it on, widget exits go to the home For You tab and push exits go
                    // through the follow status check.
                    if (!ExperimentGate3.isEnabled()) {
                        openChatCenter()
                    } else if (fromWidget) {
                        val route = SmartRouter.buildRoute(
                            hostContext(),
                            "//main"
                        )
                        route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME")
                        route.withParam("tab", "For You")
                        route.open()
                    } else {
                        // Picks the landing tab from the follow status and the visible tabs.
                        val followed = editModel.followStatus?.toInt() == 1
                        // Worked cases: status 2 with Friends shown or open opens Friends. Status
                        // 2 with Friends hidden but Following shown opens Following. Status 1 with
                        // Following shown opens Following. Any other status, including a null one,
                        // opens nothing.
                        val mutualFollow = editModel.followStatus?.toInt() == 2
                        val friendsTabVisible = SearchTabHelper.isTabShow(SearchTabType.FRIENDS, null) ||
                            SearchTabHelper.isTabOpen(SearchTabType.FRIENDS, null)
                        val followingTabVisible = SearchTabHelper.isTabShow(SearchTabType.FOLLOWING, null)
                        val shouldOpenFollow = (followed && followingTabVisible) ||
                            (mutualFollow && !friendsTabVisible && followingTabVisible)
                        when {
                            mutualFollow && friendsTabVisible -> openFriendsTab()
                            shouldOpenFollow -> openFollowTab()
                        }
                    }
                }.onFailure { ErrorReporter.logError(it.message) }
            }
        }

        // This check reads the entrance from the panel's detail param, while the next block reads
        // it from editModel. Only exits from the inbox top list refresh the highlights data, and a
        // missing SPI skips the refresh.
        if (panelContext.detailParam?.from == "STORY_ENTRANCE_INBOX_TOP_LIST") {
            val storyManager =
                pluggableSpi(IStoryHighlightsMyDataManager::class.java)
            storyManager?.refresh()
        }
        // Animation cancelling needs a host story fragment and is skipped for inbox top list
        // exits.
        val storyFragment = FragmentParentFinder.findHostFragment(fragment)
        if (storyFragment != null && editModel.from != "STORY_ENTRANCE_INBOX_TOP_LIST") {
            // When a user feed view pager ability exists, the current and next story holders come
            // from it. Otherwise the current cell comes from the panel.
            if (getViewPagerAbility() != null) {
                getViewPagerAbility()?.currentStoryHolder()?.getItemView()?.let { ViewAnimator4.cancelAnimations(it) }
                getViewPagerAbility()?.nextStoryHolder()?.getItemView()?.let {
                    ViewAnimator4.cancelAnimations(it)
                }
                val currentCell = getViewPagerAbility()?.currentCell()
                // Resolves the feed collection view pager from the cell's own context. When the
                // cell is not a CommonCellAbility or yields nothing, its delegate cell is tried
                // the same way.
                val currentFirstHolder = (currentCell as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    } ?: (currentCell?.delegateCell() as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    }
                (currentFirstHolder as? FeedCollectionViewPagerAbility)?.currentHolder().takeIf {
                    // Only an AwemeCellHolder carries an item view here, so any other holder type,
                    // or null, leaves the animations alone.
                    it is AwemeCellHolder
                }.let {
                    (it as AwemeCellHolder?)?.getItemView()?.let { view ->
                        ViewAnimator4.cancelAnimations(view)
                    }
                }
                val nextCell = getViewPagerAbility()?.currentCell()
                val nextFirstHolder = (nextCell as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    } ?: (nextCell?.delegateCell() as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    }
                (nextFirstHolder as? FeedCollectionViewPagerAbility)?.nextHolder().takeIf {
                    it is AwemeCellHolder
                }.let {
                    (it as AwemeCellHolder?)?.getItemView()?.let { view ->
                        ViewAnimator4.cancelAnimations(view)
                    }
                }
            } else {
                // Same resolution as the branch above, but it starts from the panel's current cell
                // because no view pager ability was found.
                val currentCell = panel?.getCurrentCell()
                val currentFirstHolder = (currentCell as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    } ?: (currentCell?.delegateCell() as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    }
                (currentFirstHolder as? FeedCollectionViewPagerAbility)?.currentHolder().takeIf {
                    it is AwemeCellHolder
                }.let {
                    (it as AwemeCellHolder?)?.getItemView()?.let { view ->
                        ViewAnimator4.cancelAnimations(view)
                    }
                }
                val nextCell = panel?.getCurrentCell()
                val nextFirstHolder = (nextCell as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    } ?: (nextCell?.delegateCell() as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                FeedCollectionViewPagerAbility::class.java,
                                null
                            )
                        }
                    }
                (nextFirstHolder as? FeedCollectionViewPagerAbility)?.nextHolder().takeIf {
                    it is AwemeCellHolder
                }.let {
                    (it as AwemeCellHolder?)?.getItemView()?.let { view ->
                        ViewAnimator4.cancelAnimations(view)
                    }
                }
            }
        }

        // Lets the skylight detail ability react before the page finishes. It is looked up on the
        // fragment's ability owner and skipped if absent.
        run {
            AbilityLocator.find(
                FragmentUtils.abilityOwner(
                    fragment,
                    null
                ),
                ISkylightDetailAbility::class.java,
                null
            )?.onDetailExit()
        }

        // Finishing is deferred until the surface view transition is done, if there is one.
        val finishAction = { super.exitDetail() }
        // Without an exit transition, super.exitDetail runs at once. With one, it waits for the
        // current cell's surface view transition, or runs at once when there is no cell or no such
        // ability.
        val animHost = AnimationSettings.hasExitTransition(fragment)
        if (!animHost) {
            finishAction()
        } else {
            val panelCell = panel?.getCurrentCell()
            if (panelCell != null) {
                val svt = (panelCell as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                SurfaceViewTransitionAdaptAbility::class.java,
                                null
                            )
                        }
                    } ?: (panelCell.delegateCell() as? CommonCellAbility)
                    ?.let { commonCellAbility ->
                        commonCellAbility.getCellContext()?.let { cellContext ->
                            AbilityLocator.find(
                                AbilityOwnerResolver.resolve(cellContext),
                                SurfaceViewTransitionAdaptAbility::class.java,
                                null
                            )
                        }
                    }
                if (svt != null) {
                    // Only the super call is deferred. The rerank block below runs right away, so
                    // its event is dispatched before the page has actually finished.
                    svt.runAfterTransition { finishAction() }
                } else {
                    finishAction()
                }
            } else {
                finishAction()
            }
        }

        val data = ReorderConfig.expData
        // Both experiment switches must be on. The per-entrance switch is then read through the
        // lazy when mode is negative, or computed once and kept in cachedReorderEnabled otherwise.
        if (data.enableReorder && data.enableExitFromStoryRerank) {
            val canRerank = if (mode < 0) {
                lazyReorderEnabled!!.value
            } else {
                cachedReorderEnabled ?: isFypReorderEnabled().also { cachedReorderEnabled = it }
            }
            if (canRerank) {
                // An author without a uid, or no current aweme, sends an empty string as the exit
                // uid.
                val currentAwemeUid = panel?.getCurrentAweme()?.author?.uid ?: ""
                // Entrance group 3 posts the exit event to the detail share view model found
                // through the skylight bridge. Every other group posts it to the skylight list
                // view model that the feed skylight service builds for that group and fragment.
                if (EntranceResolver.bizGroup(editModel) == 3) {
                    val result =
                        pluggableSpi(ISkylightOutBridge::class.java)?.findDetailShareVM(this) as BaseDetailShareVM?
                    (result as? UiEventReceiver)?.onUiEvent(ExitDetail(currentAwemeUid))
                } else {
                    val service = if (mode < 0) {
                        lazyAnchorsScene!!.value
                    } else {
                        anchorsScene ?: pluggableSpi(IFeedSkylightCommonService::class.java)
                            .also { anchorsScene = it }
                    }
                    val skylightViewModel = service?.getSkylightListViewModel(
                        EntranceResolver.bizGroup(
                            editModel
                        ), fragment
                    )
                    if (skylightViewModel is UiEventReceiver) {
                        skylightViewModel.onUiEvent(ExitDetail(currentAwemeUid))
                        return
                    }
                }
            }
        }
    }

    /**
     * Defers reading fragment until the first ability lookup, which happens after construction.
     */
    val lazyFragment = lazy {
        fragment
    }

    /**
     * Null means not yet computed. It is used only when mode is not negative, and once set it
     * keeps its value for this component's lifetime.
     */
    var cachedReorderEnabled: Boolean? = null

    // The entrance bucket selects the matching reorder switch.
    private fun isFypReorderEnabled(): Boolean {
        // Example: bizGroup 1 returns fypEnableReorder and bizGroup 3 returns inboxEnableReorder,
        // while any value outside 0 to 3 returns false.
        val data = ReorderConfig.expData
        return when (EntranceResolver.bizGroup(editModel)) {
            0 -> data.friendsEnableReorder
            1 -> data.fypEnableReorder
            2 -> data.followingEnableReorder
            3 -> data.inboxEnableReorder
            else -> false
        }
    }

    /**
     * Property initializers run in declaration order, and mode is declared first, so it is already
     * set when this branch is chosen. The lazy is null whenever mode is not negative, which is why
     * its readers use non-null assertions only under mode < 0.
     */
    val lazyReorderEnabled = if (mode < 0) lazy {
        isFypReorderEnabled()
    } else {
        null
    }

    /**
     * Same split as above for the biz group dispatcher that onExitPage uses.
     */
    val lazyStateHolder = if (mode < 0) lazy {
        AppServices.bizGroupDispatcher()
    } else {
        null
    }

    /**
     * Finds the story feed user data ability on the fragment's ability owner, resolved once on
     * first read in lazy mode.
     */
    val lazyUserDataAbility = if (mode < 0) lazy {
        AbilityLocator.find(
            FragmentUtils.abilityOwner(
                lazyFragment.value,
                null
            ),
            IStoryFeedUserDataAbility::class.java,
            null
        )
    } else {
        null
    }

    /**
     * Cache for the non-lazy mode. A null lookup result is not stored as a hit, so the lookup is
     * repeated on each call until an ability is found.
     */
    var storyUserDataAbility: IStoryFeedUserDataAbility<*>? = null

    /**
     * Returns the ability through the lazy when mode is negative, and through the cache field
     * otherwise. onExitPage calls it several times in a row, and those calls share the cached
     * result.
     */
    fun getStoryUserDataAbility(): IStoryFeedUserDataAbility<*>? =
        if (mode < 0) lazyUserDataAbility!!.value else {
            storyUserDataAbility ?: run<IStoryFeedUserDataAbility<*>?> {
                val ability0 =
                    AbilityLocator.find(
                        FragmentUtils.abilityOwner(
                            lazyFragment.value,
                            null
                        ),
                        IStoryFeedUserDataAbility::class.java,
                        null
                    )
                storyUserDataAbility = ability0
                ability0
            }
        }

    init {
        ComponentLogger("StoryDetailComponent")
    }

    /**
     * Created only when onCreateView registers it, and the same instance is reused so that
     * onDestroyView can unregister it.
     */
    val lazyLifecycleCallbacks = lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {}
    }

    /**
     * Looks up the user feed view pager ability on the fragment's owner through the ability lazy
     * helper.
     */
    val lazyViewPagerAbility = AbilityLazies.create {
        AbilityLocator.find(
            FragmentUtils.abilityOwner(
                lazyFragment.value,
                null
            ),
            UserFeedViewPagerAbility::class.java,
            null
        )
    }

    /**
     * exitDetail branches on whether this returns null to decide where the story holders come
     * from.
     */
    fun getViewPagerAbility() = lazyViewPagerAbility.value as UserFeedViewPagerAbility?

    val lazyAnchorsScene = if (mode < 0) lazy {
        pluggableSpi(IFeedSkylightCommonService::class.java)
    } else {
        null
    }
    /**
     * Cache for the non-lazy mode. A null SPI result is not kept, so the next exit looks it up
     * again.
     */
    var anchorsScene: IFeedSkylightCommonService? = null

    override fun onExitPage(
        i: Int,
        it: String,
    ) {
        // The paid content block also suppresses every cleanup step and exit event below,
        // including the super call.
        if (isBlockedBySubscription()) return
        // Slide exits mark the host fragment's view with a true tag under the xdd id before
        // anything is released.
        if (it == "slide" || it == "slide_right") {
            FragmentParentFinder.findHostFragment(fragment)?.view?.setTag(R.id.xdd, true)
        }
        // Order matters here: the view pager leaves the story, then the story service releases,
        // then any open remix closes. All of this happens before the analytics read the remaining
        // state.
        getViewPagerAbility()?.onExitStory()
        ServiceManager.get().getService(IStoryService::class.java).releaseStory()
        pluggableSpi(IStoryRemixLauncher::class.java)?.closeRemix()
        // A null key means the entrance has no biz group, and the latch check is skipped.
        // Otherwise the dispatcher comes from the lazy or the cache field, according to mode.
        EntranceUtils.bizGroupKeyOf(editModel.from)?.also {
                key ->
            if (mode < 0) {
                lazyStateHolder!!.value
            } else {
                bizGroupDispatcher ?: run<BizGroupDispatcher> {
                    val dispatcher0 = AppServices.bizGroupDispatcher()
                    bizGroupDispatcher = dispatcher0
                    dispatcher0
                }
            }.isFollowExitDetailLatched(key, ExitEvent)
        }
        // Missing values fall back to empty strings, false or zero, so the event is always sent
        // with every field present.
        val eventType = editModel.eventType ?: ""
        val lastGroupId = panel?.getCurrentAweme()?.aid ?: ""
        // These reads happen before setFeedDataEnabled(false) further down, so they reflect the
        // feed's state during the session.
        val loadMoreTriggeredInside = getStoryUserDataAbility()?.isLoadMoreTriggeredInside() ?: false
        val loadMoreTriggered = getStoryUserDataAbility()?.isLoadMoreTriggered() ?: false
        val hasMoreData = getStoryUserDataAbility()?.hasMoreData() ?: false
        val consumedUserCount = getStoryUserDataAbility()?.consumedUserIds()?.size ?: 0
        val requestId = panel?.getCurrentAweme()?.requestId ?: ""
        // Sends one event for each name in the list, and each event gets its own parameter map.
        listOf("story_feed_play_end").forEach { eventName ->
            val params = EventMapBuilder()
            params.put("enter_from", eventType)
            params.put("enter_method", it)
            params.put("last_group_id", lastGroupId)
            val topActivity = ActivityStack.topRef()?.activity
            // The enter position is read from the detail params of the activity on top of the
            // stack and may be null.
            params.put(
                "enter_position",
                DetailParamStore.of(topActivity).extra["enter_position"] as String?
            )
            params.put("exit_effect", "no_effect")
            // Booleans are encoded as the strings "1" and "0". For example, hasMoreData true
            // becomes "1".
            params.put("is_load_more_triggered_inside", if (loadMoreTriggeredInside) "1" else "0")
            params.put("is_load_more_triggered", if (loadMoreTriggered) "1" else "0")
            params.put("has_more_data", if (hasMoreData) "1" else "0")
            params.putCount(consumedUserCount, "consume_user_list_count")
            params.put("request_id", requestId)
            EventReporter.report(eventName, params.params)
        }
        // Highlights entrances also report an immersive flow exit, with the entrance's own enter
        // position or an empty string if it has none.
        if (editModel.from == "STORY_ENTRANCE_HIGHLIGHTS") {
            val enterPosition = editModel.extra["enter_position"] as String? ?: ""
            val params = EventMapBuilder()
            params.put("enter_from", "story_highlight")
            params.put("enter_method", enterPosition)
            params.put("flow_type", "highlight")
            EventReporter.report("ttsocial_story_immersive_flow_exit", params.params)
        }
        // Turns off feed data only after the analytics above have read the ability's state.
        getStoryUserDataAbility()?.setFeedDataEnabled(false)
        // When the story video cover transition is enabled, the index passed in is replaced by 11
        // before it reaches super.
        val idx = if (editModel.enableStoryVideoCoverTransition) 11 else i
        super.onExitPage(idx, it)
    }

    /**
     * Opens the chat center with the story's uid and item id.
     */
    fun openChatCenter() {
        // The uid and item id are passed as route parameters, together with a fixed inbox key and
        // value pair.
        val uid = editModel.uid
        val itemId = editModel.itemId
        val route = SmartRouter.buildRoute(hostContext(), "//chat/center")
        route.withParam("uid", uid)
        route.withParam("id", itemId)
        route.withParam("to_inbox_key", "to_inbox_value")
        route.open()
    }

    /**
     * Opens the Following tab on the main page.
     */
    fun openFollowTab() {
        // Sends the same uid, id and inbox parameters as the chat center route, but targets the
        // main page's home tab with the Follow tab selected.
        val uid = editModel.uid
        val itemId = editModel.itemId
        val route = SmartRouter.buildRoute(hostContext(), "//main")
        route.withParam("uid", uid)
        route.withParam("id", itemId)
        route.withParam("to_inbox_key", "to_inbox_value")
        route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME")
        route.withParam("tab", TabType.FOLLOW.value)
        route.open()
    }

    /**
     * Opens the Friends tab, inside the home page or as the friends feed.
     */
    fun openFriendsTab() {
        // The home push tab value is used only when the Friends tab lives inside home. Otherwise
        // the route opens the friends feed tab and does not name a sub-tab.
        val uid = editModel.uid
        val itemId = editModel.itemId
        val route = SmartRouter.buildRoute(hostContext(), "//main")
        route.withParam("uid", uid)
        route.withParam("id", itemId)
        route.withParam("to_inbox_key", "to_inbox_value")
        if (FeedSettings.isFriendsTabInHome()) {
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME")
            route.withParam("tab", TabType.FRIENDS.value)
        } else {
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "FRIENDS_FEED")
        }
        route.open()
    }

    /**
     * Cache for the non-lazy mode, filled the first time onExitPage needs a dispatcher.
     */
    var bizGroupDispatcher: BizGroupDispatcher? = null

    /**
     * Whether the paid content service blocks leaving for the current author.
     */
    fun isBlockedBySubscription(): Boolean {
        // A missing paid content service never blocks. Otherwise the decision is the service's
        // own, given the activity and the current author's secUid, which may be null.
        val paidContentService = PaidContentCommonServiceImpl.getInstance()
        return paidContentService != null &&
            paidContentService.shouldBlock(
                activity,
                panel?.getCurrentAweme()?.author?.secUid
            )
    }

    @Subscribe
    override fun onMobRequestIdEvent(am: MobRequestEvent?) {
        // Story entrances store the request id in home state instead of passing the event to
        // super. The host fragment's state is preferred and the activity's is the fallback. A null
        // activity or null event drops the event.
        if (EntranceResolver.isStoryEntrance(editModel, null)) {
            val currentActivity = activity ?: return
            am ?: return
            val hostFragment = FragmentParentFinder.findHostFragment(fragment)
            if (hostFragment == null) {
                HomeStateHolder.of(currentActivity).mobRequestId = am.requestId
            } else {
                HomeStateHolder.of(hostFragment).mobRequestId = am.requestId
            }
        } else {
            super.onMobRequestIdEvent(am)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Registers with recursive set to true so that nested fragments are covered. onDestroyView
        // unregisters the same instance under the same flag check.
        if (ExitFlagHolder.exitFlag.value == 1) {
            val hostActivity = fragment?.activity
            if (hostActivity is FragmentActivity) {
                hostActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                    lazyLifecycleCallbacks.value,
                    true
                )
            }
        }
        // The async inflater is given the story detail scene, and the layout is chosen by the
        // layout setting.
        val view = AppServices.asyncInflater().inflate(
            StoryInflateScenes.detailScene(),
            activity,
            fragment,
            if (StoryLayoutSettings.useAltLayout()) R.layout.bn7 else R.layout.bn6,
            inflater,
            group,
            false,
            false
        )
        TabletServiceProvider.tabletService().splitContainerHelper()
        // The inflated view is wrapped in a split container keyed by the panel's page key, or by
        // an empty string when there is no panel.
        splitContainer = SplitContainerManager.wrapView(
            panel?.getPageKey() ?: "",
            lazyFragment.value,
            view,
            false
        )
        // The gate is built once per view. onDestroyView nulls it, so a recreated view builds a
        // fresh gate. With no host fragment, no gate is built and runSafPostGate delivers at once.
        if (SafPostGateSettings.enabled.value && entryGate == null) {
            val hostFragment = FragmentParentFinder.findHostFragment(fragment)
            if (hostFragment != null) {
                val arguments = hostFragment.arguments
                // Missing arguments count as having no entry animation. A non-Boolean or absent
                // tag counts as the animation not being done.
                val hasEntryAnimation =
                    arguments != null && arguments.getBoolean("story_saf_has_entry_animation", false)
                val tag = hostFragment.view?.getTag(R.id.xee)
                val entryAnimationDone = (tag as? Boolean) == true
                // The gate starts open unless an entry animation is still running.
                entryGate = SafPostGate(!hasEntryAnimation || entryAnimationDone)
                // Kept so that onDestroyView can unregister from the same owner it registered
                // with.
                savedFragment = hostFragment
                AbilityLocator.register(
                    FragmentUtils.abilityOwner(hostFragment, null),
                    this,
                    IStorySafPostEntryGateAbility::class.java,
                    null,
                    null
                )
            }
        }
        val dismissFragment = FragmentParentFinder.findHostFragment(fragment)
        if (dismissFragment != null) {
            // Kept so that onDestroyView can unregister from the same owner.
            gestureDismissFragment = dismissFragment
            AbilityLocator.register(
                FragmentUtils.abilityOwner(dismissFragment, null),
                this,
                IStoryGestureDismissMorphAbility::class.java,
                null,
                null
            )
        }
        // Returns the split container's view when there is one, so the inflated view then sits
        // inside it.
        return splitContainer?.getContainerView() ?: view
    }

    override fun onDestroyView() {
        // Unregisters before disposing the gate, so no new caller finds this ability through the
        // locator during teardown.
        savedFragment?.let {
            AbilityLocator.unregister(
                FragmentUtils.abilityOwner(
                    it,
                    null
                ),
                IStorySafPostEntryGateAbility::class.java,
                null
            )
        }
        // Disposing drops any queued deliveries without running them. A caller that still holds a
        // reference has later calls ignored, because DISPOSED does nothing.
        entryGate?.let { gate ->
            gate.state = SafPostGateState.DISPOSED
            gate.pending.clear()
        }
        entryGate = null
        savedFragment = null
        gestureDismissFragment?.let {
            AbilityLocator.unregister(
                FragmentUtils.abilityOwner(
                    it,
                    null
                ),
                IStoryGestureDismissMorphAbility::class.java,
                null
            )
        }
        gestureDismissFragment = null
        // Super runs only after both abilities are unregistered and the fields are cleared.
        super.onDestroyView()
        if (ExitFlagHolder.exitFlag.value == 1) {
            (fragment?.activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                lazyLifecycleCallbacks.value
            )
        }
    }

    // region IStorySafPostEntryGateAbility

    var entryGate: SafPostGate? = null
    var savedFragment: Fragment? = null

    override fun runSafPostGate(
        key: String,
        deliver: () -> Unit
    ) {
        // Example: while WAITING, keys a, b, a leave the queue as b then a, holding the latest a
        // callback, so each key runs at most once when the gate opens. With READY the callback
        // runs at once, and with no gate at all it also runs at once.
        val gate = entryGate
        if (gate != null) {
            when (gate.state) {
                SafPostGateState.WAITING -> {
                    // Re-inserting moves the key to the end of the queue.
                    gate.pending.remove(key)
                    gate.pending[key] = deliver
                }
                SafPostGateState.READY -> deliver()
                SafPostGateState.DISPOSED -> {}
            }
        } else {
            deliver()
        }
    }

    /**
     * Only a WAITING gate opens. Calls on a READY or DISPOSED gate, or with no gate, do nothing,
     * so repeated checks are harmless.
     */
    override fun checkSafPostEntry() {
        val gate = entryGate
        if (gate != null && gate.state == SafPostGateState.WAITING) {
            // The state flips before the queue runs, so a callback that calls runSafPostGate again
            // is delivered at once instead of being queued.
            gate.state = SafPostGateState.READY
            // Copies the callbacks and clears the map before running them, so changes made by a
            // callback cannot affect this loop.
            val queued = gate.pending.values.toList()
            gate.pending.clear()
            for (action in queued) {
                action()
            }
        }
    }

    // endregion

    // region IStoryGestureDismissMorphAbility

    var gestureDismissFragment: Fragment? = null

    override fun interceptExit(callback: () -> Unit): Boolean {
        // A failed owner lookup becomes null instead of throwing, and the interception check
        // receives that null.
        val owner = runCatching { AbilityLocator.ownerOf(this) }.getOrNull()
        if (AppServices.shouldInterceptExit(owner)) {
            // Returning true here skips super, so this method never invokes the callback itself.
            return true
        }
        return super.interceptExit(callback)
    }

    override fun morphDismissGesture() {
        // Clears the background of four views in this fragment to the color int 0, which is fully
        // transparent. Views that are not found are skipped.
        fragment?.view?.findViewById<View?>(R.id.x15)?.setBackgroundColor(0)
        fragment?.view?.findViewById<View?>(R.id.uuy)?.setBackgroundColor(0)
        fragment?.view?.findViewById<View?>(R.id.od5)?.setBackgroundColor(0)
        fragment?.view?.findViewById<View?>(R.id.zlc)?.setBackgroundColor(0)
        // The g3w view, if present, is passed to setVisibility with the value 8.
        fragment?.view?.findViewById<View?>(R.id.g3w)?.let { cd ->
            ViewUtils.setVisibility(8, cd)
        }

        // The host fragment's g3h view gets a true tag under xde and a transparent background.
        FragmentParentFinder.findHostFragment(fragment)?.view?.findViewById<View?>(R.id.g3h)?.let {
            cc ->
            cc.setTag(R.id.xde, true)
            cc.setBackgroundColor(0)
        }
    }

    // endregion

    override fun createDetailViewModel(
        holder: ListAdapterHolder<*, *>
    ): DataSource4? {
        // The super result is returned unchanged unless the flag is on and the entrance is the
        // inbox top list.
        val dataSource = super.createDetailViewModel(holder)
        if (FeatureFlags3.isEnabled() &&
            editModel.from == "STORY_ENTRANCE_INBOX_TOP_LIST"
        ) {
            val list = (dataSource as? BaseDetailShareVM)?.awemeList
            // Example: a list of two placeholder stories filters down to empty. A null list or a
            // data source that is not a share view model also counts as empty.
            val nonStoryAwemeList = list?.filter { !AwemeUtils.isPlaceholderStory(it) }
            if (nonStoryAwemeList.isNullOrEmpty()) {
                val logPb = AwemeRef()
                logPb.setFrom("STORY_ENTRANCE_COMMON")
                // The replacement request is built from an aweme reference marked as a common
                // story entrance, then the edit model is flagged as entering the immersive feed
                // without data.
                val param = EventRequestFactory.create(
                    logPb,
                    holder,
                    null,
                    fragment
                )
                editModel.setEnterStoryImmersiveFeedWithOutData(true)
                return param
            }
        }
        return dataSource
    }
}
