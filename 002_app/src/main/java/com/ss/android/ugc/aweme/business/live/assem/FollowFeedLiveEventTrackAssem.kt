package com.ss.android.ugc.aweme.business.live.assem

import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.ContainerVisibleProp
import app.ui.ContainerVmConfig
import app.ui.DisposableUtils
import app.ui.EventTracker2
import app.ui.FeatureFlags52
import app.ui.FeatureFlags9
import app.ui.FeedHierarchyData
import app.ui.FeedListAsyncProp
import app.ui.FragmentTabResolver
import app.ui.HomeTabChangeListener
import app.ui.HomeTabSelectListener
import app.ui.LazyFactory3
import app.ui.LazyValue3
import app.ui.LiveConfigManager
import app.ui.LiveScrollListener
import app.ui.LiveTrackHelper
import app.ui.NewListFactory
import app.ui.NoopComponentMarkerB
import app.ui.Subscription
import app.ui.SupervisorDataFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.VMStateFactories

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.AFwS205S0000000_32_I1
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

class FollowFeedLiveEventTrackAssem : AssemHost() {
    companion object {
        @JvmStatic
        fun trackLiveRoomsShown(
            isPrefetch: Boolean,
            isFirst: Boolean,
            list: MutableList<FollowingInterestUser>,
            isFetchFeed: Boolean,
            isRefresh: Boolean
        ) {
            val roomCount = list.size.toString()
            LiveConfigManager.getInstance().refresh()
            val liveNoticeManager = LiveConfigManager.getInstance()
            if (!liveNoticeManager.isSuppressed) {
                val params = HashMap<String, String>()
                if (list.isNotEmpty()) {
                    params["room_cnt"] = roomCount
                    val roomIds = ArrayList<String>()
                    val hostIds = ArrayList<String>()
                    // Only anchors that are live right now are reported
                    list.forEach { item ->
                        if (item.user.uid != null && item.user.isLive) {
                            roomIds += "${item.user.roomId}"
                            hostIds += "${item.user.uid}"
                        }
                    }
                    params["room_id_list"] = "$roomIds"
                    params["anchor_id_list"] = "$hostIds"
                    params["is_prefetch_data"] = if (isPrefetch) "1" else "0"
                }
                liveNoticeManager.reportRooms(null, null, null, params, isPrefetch)
            }
            if (isFetchFeed) {
                LiveTrackHelper.lastLoadTime = System.currentTimeMillis()
            }
            if (isRefresh) {
                LiveTrackHelper.lastShowTime = System.currentTimeMillis()
                LiveTrackHelper.lastLoadTime = System.currentTimeMillis()
            }
            if (isFirst) {
                list.lastOrNull()?.logPbBean?.let { logPbBean ->
                    LiveTrackHelper.imprId = logPbBean.imprId.orEmpty()
                }
                LiveTrackHelper.lastShowTime = System.currentTimeMillis()
                LiveTrackHelper.lastLoadTime = System.currentTimeMillis()
            }
        }
    }

    private var _subscriptions: MutableList<Subscription>? = null
    var isFeedReady = false
    var isEmptyTabVisible = false
    var isTracked = false
    private var isScrollListenerAdded = false

    private val featureFlag = FeatureFlags52.value

    private val hierarchyData = LazyValue3(
        checkSupervisorPrepared(),
        SupervisorDataFactory(this, FeedHierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    private val enterFromLazy = LazyFactory3.create(AwS535S0100000_32_I1(this, 140))

    val containerVM: FeedSkylightContainerViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, FeedSkylightContainerViewModel::class),
        NoopComponentMarkerB.INSTANCE,
        VMStateFactories.DEFAULT,
        AwS535S0100000_32_I1(this, 137),
        ContainerVmConfig.INSTANCE,
        null,
        true
    )

    private val listViewModelLazy = ViewModelLazy2(
        FeedSkylightListViewModel::class,
        AwS535S0100000_32_I1(this, 142),
        NewListFactory(),
        AssemVMFactory.ownerOf(this),
        ViewModelOwnerProvider.of(this),
        AFwS205S0000000_32_I1.`get$arr$`(146),
        AwS535S0100000_32_I1(this, 141),
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    // A negative flag keeps the subscription list behind a lazy holder instead of a plain field
    private val subscriptionsLazy: Lazy<MutableList<Subscription>>? = if (featureFlag < 0) lazy {
        mutableListOf<Subscription>()
    } else null

    private val homeTabAbilityLazy = LazyFactory3.create(AwS535S0100000_32_I1(this, 138))

    private val homeTabListener = HomeTabChangeListener(this)

    private val homeTabSelectListener = HomeTabSelectListener(this)

    private val skylightListAbilityLazy = LazyFactory3.create(AwS535S0100000_32_I1(this, 139))

    val homeTabAbility: HomeTabAbility?
        get() = homeTabAbilityLazy.value as HomeTabAbility?

    val subscriptions: MutableList<Subscription>
        get() = if (featureFlag < 0) subscriptionsLazy!!.value else _subscriptions ?: mutableListOf<Subscription>().also { _subscriptions = it }

    fun dispatchIfMatches(nodeTag: String, match: (String) -> Boolean) {
        if (!containerVM.isActive()) {
            return
        }
        if (!match(nodeTag)) {
            LiveConfigManager.getInstance().stop()
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        homeTabAbility?.addTabChangeListener(homeTabListener)
        homeTabAbility?.addTabSelectListener(homeTabSelectListener)
        listViewModelLazy.value.asyncSubscribe(
            prop1 = FeedListAsyncProp.INSTANCE,
            owner = this,
            onError = AwS566S0100000_32_I1(this, 481),
            onSuccess = AwS566S0100000_32_I1(this, 482)
        ).also { subscriptions.add(it) }
        if (FeatureFlags9.isEnabled()) {
            containerVM.selectSubscribe(
                prop1 = ContainerVisibleProp.INSTANCE,
                owner = this,
                subscriber = AwS551S0100000_17_I1(AwS566S0100000_32_I1(this, 479), 980)
            ).also { subscriptions.add(it) }
        } else {
            containerVM.selectSubscribe(
                prop1 = ContainerVisibleProp.INSTANCE,
                owner = null,
                subscriber = AwS551S0100000_17_I1(AwS566S0100000_32_I1(this, 480), 980)
            )
        }
        val subscription = containerVM.observeSkylight(
            if (FeatureFlags9.isEnabled()) this else null,
            AwS566S0100000_32_I1(this, 483)
        )
        if (FeatureFlags9.isEnabled()) {
            subscription.also { subscriptions.add(it) }
        }
    }

    fun trackEmptyFollowTab() {
        if (!isFeedReady) {
            return
        }
        if (!isEmptyTabVisible) {
            return
        }
        isFeedReady = false
        isEmptyTabVisible = false
        EventTracker2.logEvent("livesdk_follow_tab_empty", mapOf(
            "enter_from" to FragmentTabResolver.getEnterFrom((enterFromLazy.value as Number).toInt())
        ))
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        LiveConfigManager.getInstance().start()
        LiveConfigManager.getInstance().scheduleCheck(0L)
    }

    override fun onResume() {
        super.onResume()
        if (!isScrollListenerAdded) {
            val recyclerView = (skylightListAbilityLazy.value as ISkylightListAbility?)?.getRecyclerView()
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(LiveScrollListener())
                isScrollListenerAdded = true
            }
        }
    }

    override fun onDestroy() {
        LiveConfigManager.getInstance().stop()
        super.onDestroy()
        homeTabAbility?.removeTabChangeListener(homeTabListener)
        homeTabAbility?.removeTabSelectListener(homeTabSelectListener)
        DisposableUtils.disposeAll(subscriptions)
    }
}
