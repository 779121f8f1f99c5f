/*
 * Backs a power list of story viewers and offers it to other components as a
 * StoryViewerListAbility. Once the view exists, it builds a helper from the view-model's story
 * card and feed log params, resets exposure tracking, subscribes to story id, count, tab and async
 * load state, and attaches scroll and child-attach listeners. It registers with the host fragment
 * in onViewCreated and unregisters in onDestroy, so lookups find it only between those calls.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import android.graphics.Rect
import android.view.View
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryViewerListAbility
import com.ss.android.ugc.aweme.story.feed.immersive.ability.StoryViewerListHostAbility
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import common.AbilityLazies
import common.AbilityLocator
import common.AbilityOwners
import app.ui.AssemVMFactory
import common.ChildAttachStateListener
import app.ui.ExposureTracker
import app.ui.FeedLogParams
import common.FragmentScope
import common.HierarchyData
import common.HierarchyDataKey
import common.HostFinder
import common.ListConfig
import app.ui.PowerListView
import common.StateOwnerships
import common.StoryAsyncKey
import common.StoryCountKey
import common.StoryIdKey
import app.ui.StoryInteractionCache
import common.StoryTabKey
import common.StoryViewerListHelper
import common.StoryViewerListState
import common.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.ViewerHierarchyState
import common.ViewerListAssemInitializer
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import lambdas.ObjectLambdas
import lambdas.ScrollListeners

class StoryViewerListAssem : UIListContentAssem<StoryViewerListViewModel>(), StoryViewerListAbility {

    /**
     * Stays null when no context is available at view creation, so readers must handle null.
     */
    @JvmField
    var storyViewerHelper: StoryViewerListHelper? = null

    val listView = lazy(AwS529S0100000_26_I1(this, 1046))

    private val vm: StoryViewerListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveClass(this, StoryViewerListViewModel::class),
        FragmentScope,
        StateOwnerships.DEFAULT,
        ObjectLambdas(StoryViewerListViewModel::class, 197),
        ViewerListAssemInitializer,
        null,
        true,
    )

    /**
     * The resolved ability may be null; then the view-model keeps its own feed params.
     */
    val hostAbility = AbilityLazies.lazyAbility(AwS529S0100000_26_I1(this, 1049))

    val hierarchyData = HierarchyData(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, ViewerHierarchyState::class.java, "STORY_VIEWER_LIST_HIERARCHY_DATA"),
    )

    override fun zr(): StoryViewerListViewModel = vm

    /**
     * Prefetches 5 items ahead, turns off load-more and shows a loading footer cell.
     */
    override fun wr(): ListConfig = ListConfig().apply {
        prefetchCount = 5
        loadMore = false
        footerClass = LoadingFooterCell::class.java
    }

    override fun vr(): PowerListView = listView.value as PowerListView

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Missing feed params fall back to "" and 0, so null feedEnterParams gives
        // FeedLogParams("", "", 0).
        getContext_2()?.let { ctx ->
            val list = vr()
            // Null when the state has no story card, and the helper then receives a null story.
            val story = (zr().getState_2() as StoryViewerListState).storyCard?.aweme
            val feedEnterFrom = zr().feedEnterParams?.feedEnterFrom ?: ""
            val feedFrom = zr().feedEnterParams?.feedFrom ?: ""
            val feedPageType = zr().feedEnterParams?.feedPageType ?: 0
            val feedLogParams = FeedLogParams(
                feedEnterFrom = feedEnterFrom,
                feedFrom = feedFrom,
                feedPageType = feedPageType
            )
            storyViewerHelper = StoryViewerListHelper(list, ctx, story, feedLogParams)
        }
        StoryInteractionCache.instance
        // Runs on every view creation, so tracking restarts with each new view.
        ExposureTracker.reset()

        // The tab subscription below passes the default config and flag 4, while these two pass
        // null and 6.
        SubscribeHelper.selectSubscribeDefault(this, zr(), StoryIdKey, null, AwS591S0100000_26_I1(this, 89), 6)
        SubscribeHelper.selectSubscribeDefault(this, zr(), StoryCountKey, null, AwS591S0100000_26_I1(this, 90), 6)
        SubscribeHelper.selectSubscribeDefault(
            this,
            zr(),
            StoryTabKey,
            SubscribeConfigs.defaultConfig(),
            AwS591S0100000_26_I1(this, 91),
            4
        )

        // Failure, loading and success each go to their own callback on this assem.
        zr().asyncSubscribe(
            StoryAsyncKey,
            onFail = AwS560S0100000_26_I1(this, 292),
            onLoading = AwS529S0100000_26_I1(this, 1047),
            onSuccess = AwS560S0100000_26_I1(this, 291)
        )

        // Registration is skipped when no host is found, so the ability is then unreachable.
        HostFinder.findHost(this)?.let { host ->
            AbilityLocator.register(
                AbilityOwners.findHostFragment(host, null),
                this,
                StoryViewerListAbility::class.java,
                null,
                null,
            )
        }
        // Feed parameters handed over by the host take precedence
        val hostListAbility = hostAbility.value as StoryViewerListHostAbility?
        hostListAbility?.getFeedParams()?.let {
            // The helper was built above from the params read before this assignment, so it keeps
            // those values.
            zr().feedEnterParams = it
        }

        vr().addOnScrollListener(ScrollListeners(this, 7))
        vr().addOnChildAttachStateChangeListener(ChildAttachStateListener(this))
    }

    /* 判断是否回到首项 */
    override fun isAtTop(): Boolean {
        // An empty list counts as being at the top.
        val firstItemView = vr().getChildAt(0) ?: return true
        // The first child must start within its own height below the top edge. With height 200,
        // top 0 goes on to the position check, while top -10 returns false. A null layout manager
        // makes the check false.
        if (firstItemView.top in 0 until firstItemView.height) {
            return vr().layoutManager?.getPosition(firstItemView) == 0
        }
        return false
    }

    override fun containsScreenPoint(x: Int, y: Int): Boolean {
        val viewRect = Rect()
        val location = IntArray(2)
        // The drawing rect is in local coordinates, so it is moved by the on-screen location. With
        // location (100, 300) and rect 0,0,500,800, the point (150, 400) is inside.
        vr().getDrawingRect(viewRect)
        vr().getLocationOnScreen(location)
        viewRect.offset(location[0], location[1])
        return viewRect.contains(x, y)
    }

    override val isVisible: Boolean
        get() {
            // INVISIBLE and GONE both give false.
            return vr().visibility == View.VISIBLE
        }

    override fun onDestroy() {
        // Mirrors the registration in onViewCreated, using the same host fragment lookup and
        // ability class.
        HostFinder.findHost(this)?.let { host ->
            AbilityLocator.unregister(
                AbilityOwners.findHostFragment(host, null),
                StoryViewerListAbility::class.java,
                null,
            )
        }
        super.onDestroy()
    }
}
