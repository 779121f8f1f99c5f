/*
 * Runs a horizontal strip ("skylight") of recommended hangout rooms, with one banner slot above
 * it. onViewCreated gets a holder from ILiveFeedApiService, builds a SkylightRecyclerView and
 * adapter inside the host container, shows placeholder cells and subscribes to the view model's
 * list and status streams. fetchSkylightList asks the view model for a page at most once per
 * visible session, and the skylightFetched flag is cleared again by onUnSelected and onViewHidden.
 * Each list that arrives goes through updateSkylightItems, which fills the adapter, starts the
 * scroll controller once and then picks one banner by priority: hangup acceptance, then room
 * invite, then first-time guide. Exposure reports from logVisibleItems and logItemShow are
 * deduplicated per session through reportedItemKeys, and onDestroy undoes the listeners, holder
 * links and countdown tasks set up earlier.
 */
package com.ss.android.ugc.aweme.hangout.component.distribute.view

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppConfig3
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BannerType
import app.ui.CenterLoadingController
import app.ui.Clock2
import app.ui.CountdownTick
import app.ui.DefaultStateProvider
import app.ui.DispatcherProvider
import app.ui.Disposable2
import app.ui.DistributeDataListener
import app.ui.DistributeVMInitializer
import app.ui.DslBuilderHolder
import app.ui.EmptyAction
import app.ui.EventReporter34
import app.ui.FeatureFlags52
import app.ui.FeedChannelListener
import app.ui.FeedChannelType
import app.ui.FeedSource
import app.ui.FragmentUtils3
import app.ui.GridSpacingDecoration4
import app.ui.HangoutErrorHandler
import app.ui.HangoutJoiner
import app.ui.HangoutLifecycleListener
import app.ui.HangoutVisibilityListener
import app.ui.HangupApplyStatusHelper
import app.ui.HangupStatusEvent
import app.ui.InviteStatusEvent
import app.ui.LayoutInflaterHelper
import app.ui.LivePlayerController
import app.ui.Logger13
import app.ui.MainThreadTransformer
import app.ui.MultiTopLiveSkylightHolder
import app.ui.Observable5
import app.ui.PlayTabEvent
import app.ui.ResourceUtils
import app.ui.RoomNavigator
import app.ui.RoomStatusEvent
import app.ui.ServiceLocator7
import app.ui.SkylightHolder
import app.ui.SkylightListProp
import app.ui.SkylightRecyclerView
import app.ui.SubscribeHelper
import app.ui.TopLiveCallback
import app.ui.UserNameFormatter2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.feed.api.HangoutModuleReShowEvent
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent
import com.bytedance.android.livesdk.feed.skylight.multi.MultiTopLiveSkylightAdapter
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutInteractModuleNewStyleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutSkylightShowInviteRoomSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMultiGuestHangoutLeakOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveHangoutEnableSkylightSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.model.message.GuestApplyInfo
import com.bytedance.android.livesdkapi.TopLiveRandomMatchFragmentDismissEvent
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectableSlotAssem
import com.ss.android.ugc.aweme.hangout.component.distribute.viewmodel.MultiTopLiveDistributeVM
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class MultiTopLiveDistributeAssem :
    LiveHangoutV2SelectableSlotAssem(),
    HangoutLifecycleListener,
    HangoutVisibilityListener,
    DistributeDataListener {

    /**
     * Stored from onSelected and forced to false in onViewResumed; in this class it is read only
     * for log output.
     */
    private var hasInitTopTab: Boolean = false
    private var skylightHolder: SkylightHolder? = null
    private var touchSlop: Int = 0
    /**
     * True between onSelected and onUnSelected; when the architecture-opt setting is on, it gates
     * the first fetch in onViewCreated and every exposure report in logItemShow.
     */
    private var selected: Boolean = false
    /**
     * Makes sure the scroll controller's start is called at most once per selection, however many
     * list updates arrive; onUnSelected clears it.
     */
    private var countdownStarted: Boolean = false
    /**
     * Dedup flag for fetchSkylightList: set on the first fetch and cleared by onUnSelected and
     * onViewHidden, so selecting, resuming and creating the view in one session trigger only one
     * refresh.
     */
    private var skylightFetched: Boolean = false

    /**
     * Read once at construction; both the countdownTasksLazy initializer and getCountdownTasks
     * branch on this same value, so they always agree on which map is used.
     */
    private val featureFlag = FeatureFlags52.value

    /**
     * The view model is resolved through the assem factory under a default key derived from this
     * assem and the view model class, with DistributeVMInitializer as its initializer.
     */
    private val vm: MultiTopLiveDistributeVM by run {
        val vmClass = MultiTopLiveDistributeVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.defaultKey(this, vmClass),
            DefaultStateProvider,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            DistributeVMInitializer,
            null,
            true
        )
    }

    /**
     * Container passed in through config extras under "host_container"; it is null when the extra
     * is missing or not a ViewGroup, and in that case no recycler is created.
     */
    private val parentContainerLazy by lazy<ViewGroup?> {
        config.extras["host_container"] as? ViewGroup
    }

    /**
     * Taken from the "tab_root" extra in onViewCreated; onUnSelected and onDestroy switch it
     * inactive, and onDestroy drops the reference.
     */
    private var parentTabController: LivePlayerController? = null

    /**
     * Declared nullable, but the initializer always builds a controller, so getScrollController
     * returns the same instance on every call.
     */
    private val scrollControllerLazy by lazy<CenterLoadingController?> {
        CenterLoadingController(this)
    }

    private var skylightRecycler: SkylightRecyclerView? = null

    /**
     * Countdown store used when featureFlag is zero or positive; getCountdownTasks creates it on
     * first access.
     */
    private var countdownTaskMap: MutableMap<Long, Disposable2>? = null

    /**
     * Countdown store used when featureFlag is negative; the map is created lazily and is null for
     * non-negative flags.
     */
    private val countdownTasksLazy: Lazy<MutableMap<Long, Disposable2>>? =
        if (featureFlag < 0) lazy { LinkedHashMap<Long, Disposable2>() } else null

    private var bannerContainer: FrameLayout? = null

    /**
     * Keys are "go_live" or "room:<id>" (see logItemShow). Insertion order is kept, and the set is
     * cleared on unselect and hide, so each item is reported once per visible session unless the
     * caller forces a report.
     */
    private val reportedItemKeys: MutableSet<String> = LinkedHashSet()

    /**
     * Tracks the last value this assem put for ViewPagerScrollInterceptionGlobalEvent, so the
     * up/cancel handler and onDestroy only send false after a true was sent.
     */
    private var scrollInterceptionEnabled = false

    /**
     * Describes the banner currently in bannerContainer. The key is "pre:<id>" or "room:<id>" for
     * a hangup banner, "room:<roomId>" for an invite banner and empty for the guide, and
     * hideBanner resets both fields.
     */
    private var bannerType: BannerType = BannerType.NONE
    private var bannerKey: String = ""

    /**
     * Fed by the HangupStatusEvent subscription. It maps incoming statuses 2, 3 and 4 to holder
     * statuses 1, 2 and 3, and ignores any other value, including null.
     */
    fun onGuestApplyStatusChanged(guestInfo: GuestApplyInfo?, newStatus: Int?) {
        when (newStatus) {
            2 -> {
                skylightHolder?.let { (it as MultiTopLiveSkylightHolder).updateApplyStatus(1, guestInfo) }
            }
            3 -> {
                skylightHolder?.let { (it as MultiTopLiveSkylightHolder).updateApplyStatus(2, guestInfo) }
            }
            4 -> {
                skylightHolder?.let { (it as MultiTopLiveSkylightHolder).updateApplyStatus(3, guestInfo) }
            }
        }
    }

    /**
     * The hasInitTopTab argument is copied into the field, and a fetch is requested; the fetch is
     * skipped if one already ran in this session.
     */
    override fun onSelected(firstSelect: Boolean, hasInitTopTab: Boolean) {
        Logger13.info(TAG, "onSelected, hasInitTopTab: $hasInitTopTab")
        selected = true
        this.hasInitTopTab = hasInitTopTab
        fetchSkylightList("onSelected")
    }

    /**
     * Shows the hangup-acceptance banner with an optional join countdown. It does nothing when the
     * P2 setting is off or when the preLinkmicId of info is already marked applied in
     * HangoutJoiner.
     */
    fun showHangupBanner(item: RecommendItem, position: Int, info: GuestApplyInfo?) {
        if (!MultiGuestHangupP2EnableSetting.isEnable()) {
            Logger13.info(TAG, "hangupInfoBanner is not enable")
            return
        }
        // With no info, nothing can be marked or looked up, so the banner is never treated as
        // already applied.
        val applied = if (info == null) {
            false
        } else {
            HangoutJoiner.preLinkmicApplied.value[info.preLinkmicId] == true
        }
        // The applied mark is set below once the banner is attached. A later list update that
        // still holds the same candidate therefore returns here and leaves the banner that is
        // already shown in place.
        if (applied) {
            Logger13.info(TAG, "hangupInfoBanner for preLinkMicID:${info?.preLinkmicId}")
            return
        }

        val ctx = context ?: return
        val hitem = TopLiveCallback(ctx)
        // Clears any earlier banner first, so the container holds at most one banner view.
        hideBanner()
        ViewUtils4.setVisible(hitem.bannerRoot, true)
        hitem.setHangoutInfoText(
            ResourceUtils.formatString(R.string.toplive_new_hangup_info, item.guestApplyInfo?.ownerNickName)
        )

        // Seconds left = permitExpireTime minus Clock2.now(); for example 1000 - 970 gives 30.
        // When there is no guestApplyInfo, the value is 0 minus now, which is negative, so no
        // countdown is set up.
        val expireTimeSec = ((item.guestApplyInfo?.permitExpireTime ?: 0L) - Clock2.now()).toInt()
        if (expireTimeSec > 0) {
            hitem.setJoinText(formatJoinCountdown(expireTimeSec))
            // Countdown tasks are keyed by room id, with 0 when the id is absent. A live task for
            // the same room is disposed and removed before its replacement is stored, so one room
            // never has two tickers.
            val existingTask = getCountdownTasks()[item.guestApplyInfo?.roomId ?: 0L]
            if (existingTask != null && !existingTask.isDisposed) {
                getCountdownTasks()[item.guestApplyInfo?.roomId ?: 0L]?.let {
                    ViewUtils4.disposeSafely(it)
                }
                getCountdownTasks().remove(item.guestApplyInfo?.roomId ?: 0L)
            }
            // The interval range is given start 0, count expireTimeSec + 1 and a one-second unit,
            // and is moved onto the main thread. Each tick is handled by CountdownTick, which
            // holds the starting seconds, the item, this assem and the banner view.
            getCountdownTasks()[item.guestApplyInfo?.roomId ?: 0L] =
                Observable5.intervalRange(0L, expireTimeSec + 1L, 0L, 1L, TimeUnit.SECONDS)
                    .compose(MainThreadTransformer<Long>())
                    .subscribe(
                        CountdownTick(expireTimeSec, item, this, hitem),
                        EmptyAction,
                        HangoutErrorHandler(this, item)
                    )
        }

        // This banner has no close action; tapping join reports a click event for the room and
        // removes the banner.
        hitem.closeClickListener = null
        hitem.joinClickListener = {
            EventReporter34.reportEvent(item.room?.id ?: 0L, "toplive_cover_mg_apply_accepted", "click")
            hideBanner()
        }

        // When bannerContainer is null (skylight disabled, or the view id is missing), nothing is
        // attached, bannerType stays NONE and the applied mark is not written.
        bannerContainer?.let { container ->
            ViewUtils.setVisibility(View.VISIBLE, container)
            container.addView(hitem)
            bannerType = BannerType.HANGUP_ACCEPT
            bannerKey = buildApplyKey(info)
            if (info != null) {
                HangoutJoiner.preLinkmicApplied.value[info.preLinkmicId] = true
            }
            EventReporter34.reportEvent(
                item.room?.id ?: 0L,
                "toplive_cover_mg_apply_accepted",
                "show"
            )
        }
    }

    /**
     * Rebinds every visible cell after a configuration change. The notify is queued on the
     * recycler through HandlerHook.viewPost instead of being run inline, and it is skipped when no
     * holder, recycler or adapter exists.
     */
    override fun onConfigurationChanged() {
        Logger13.info(TAG, "onConfigurationChanged")
        val holder = skylightHolder ?: return
        val rv = (holder as MultiTopLiveSkylightHolder).recyclerView ?: return
        if (rv.adapter == null) return
        HandlerHook.viewPost(rv, Runnable {
            rv.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Resets per-session state so the next onSelected fetches again and reports exposures afresh.
     * The scroll controller is stopped and countdownStarted is cleared, so the next list starts it
     * again.
     */
    override fun onUnSelected() {
        Logger13.info(TAG, "onUnSelected")
        selected = false
        getScrollController()?.stop()
        countdownStarted = false
        reportedItemKeys.clear()
        parentTabController?.setActive(false)
        skylightFetched = false
        hideBanner()
    }

    /**
     * Receives every SkylightListProp emission on the main dispatcher. An empty list only hides
     * the content view; the adapter and any banner are left as they are.
     */
    fun updateSkylightItems(list: List<RecommendItem>) {
        if (list.isEmpty()) {
            ViewUtils.setVisibilitySafely(View.GONE, contentView)
            return
        }

        // 退出占位（skeleton）状态
        skylightHolder?.let { holder ->
            val adapter = (holder as MultiTopLiveSkylightHolder).adapter
            // The first real data turns off the skeleton that onViewCreated enabled, and resets
            // the placeholder count from 8 to 0.
            if (adapter != null && adapter.showPlaceholder) {
                adapter.showPlaceholder = false
                adapter.placeholderCount = 0
                adapter.notifyDataSetChanged()
            }
        }

        ViewUtils.setVisibilitySafely(View.VISIBLE, contentView)

        // Replaces the adapter contents in place and rebinds everything with a full notify rather
        // than item diffs.
        skylightHolder?.let { holder ->
            val adapter = (holder as MultiTopLiveSkylightHolder).adapter
            if (adapter != null) {
                adapter.showPlaceholder = false
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }

        // Starts the scroll controller with a 4000 ms interval on the first non-empty list of a
        // selection.
        if (!countdownStarted) {
            countdownStarted = true
            getScrollController()?.start(COUNTDOWN_INTERVAL_MS)
        }

        // banner 候选列表，排除 go live 项（类型 100）
        val bannerList = list.filter { it.skylightItemType != 100 }

        // Banner logic runs only if at least one of the hangup P2 and invite-room settings is on.
        if (!MultiGuestHangupP2EnableSetting.isEnable() && !HangoutSkylightShowInviteRoomSetting.value) {
            Logger13.info(TAG, "showBanner is not enable")
            return
        }

        // Revalidates the banner already shown against the new list. A hangup banner stays only if
        // an apply candidate with the same key remains; an invite banner stays only if a type 7
        // item with the same room key remains; the guide stays only while a pending apply still
        // exists.
        val currentType = bannerType
        if (currentType != BannerType.NONE) {
            val stillValid = when (currentType) {
                BannerType.HANGUP_ACCEPT -> {
                    // 验证 apply key 对应的 item 仍存在于列表中
                    bannerList.any { item ->
                        HangoutJoiner.isApplyCandidate(item.skylightItemType, item.guestApplyInfo) &&
                            buildApplyKey(item.guestApplyInfo) == bannerKey
                    }
                }
                BannerType.INVITE -> {
                    // 验证 room 对应的 item 仍存在于列表中
                    HangoutSkylightShowInviteRoomSetting.value && bannerList.any { item ->
                        item.skylightItemType == 7 &&
                            "room:${item.room?.id ?: 0L}" == bannerKey
                    }
                }
                BannerType.GUIDE -> {
                    // 验证当前列表是否仍需引导
                    hasPendingGuestApply(bannerList)
                }
                BannerType.NONE -> true
            }
            // A stale banner is removed before the priority chain below runs, and the chain may
            // then put up a different one.
            if (!stillValid) {
                hideBanner()
            }
        }

        // 1. MG 上麦优先
        bannerList.forEachIndexed { position, item ->
            if (MultiGuestHangupP2EnableSetting.isEnable() &&
                HangoutJoiner.isApplyCandidate(item.skylightItemType, item.guestApplyInfo)
            ) {
                // This return leaves updateSkylightItems, not just the loop. The first apply
                // candidate ends the method, so hangup banners take priority over invite and guide
                // banners even when showHangupBanner declines to show one.
                showHangupBanner(item, position, item.guestApplyInfo)
                return
            }
        }

        // 2. 本场邀请
        bannerList.forEachIndexed { position, item ->
            if (!isInviteRoomCandidate(item)) return@forEachIndexed
            // These plain returns also leave the whole method. Given isInviteRoomCandidate already
            // passed, they mirror its checks, and the first invite candidate ends the method
            // whether or not a banner gets attached.
            if (!HangoutSkylightShowInviteRoomSetting.value) return
            val inviteRoomId = item.room?.id ?: 0L
            if (inviteRoomId <= 0L) return
            // Room ids stored in inviteRoomIds are never offered again. Once an invite banner has
            // been shown, later lists skip that room, and the invite banner that is still valid
            // stays put.
            if (HangoutJoiner.inviteRoomIds.value.contains(inviteRoomId)) return

            context?.let { ctx ->
                val hitem = TopLiveCallback(ctx)
                val username = UserNameFormatter2.format(item.room?.owner)
                hideBanner()
                ViewUtils4.setVisible(hitem.bannerRoot, true)
                hitem.setHangoutInfoText(ResourceUtils.formatString(R.string.hangout_notice_invite, username))
                hitem.setJoinText(ResourceUtils.getString(R.string.live_accept))
                hitem.closeClickListener = null
                hitem.joinClickListener = {
                    EventReporter34.reportEvent(inviteRoomId, "toplive_cover_mg_invite", "click")
                    hideBanner()
                }
                bannerContainer?.let { container ->
                    ViewUtils.setVisibility(View.VISIBLE, container)
                    container.addView(hitem)
                    bannerType = BannerType.INVITE
                    bannerKey = "room:$inviteRoomId"
                    HangoutJoiner.inviteRoomIds.value.add(inviteRoomId)
                    EventReporter34.reportEvent(inviteRoomId, "toplive_cover_mg_invite", "show")
                }
            }
            // Only the first invite candidate is considered, even when the context is null and
            // nothing was shown.
            return
        }

        // 3. 首次引导
        if (hasPendingGuestApply(bannerList)) {
            context?.let { ctx ->
                val hitem = TopLiveCallback(ctx)
                hideBanner()
                // Unlike the other two banners, bannerRoot is set to not visible here, and the
                // close listener hides only the banner view. bannerType stays GUIDE until
                // hideBanner runs.
                ViewUtils4.setVisible(hitem.bannerRoot, false)
                hitem.setHangoutInfoText(ResourceUtils.getString(R.string.mg_guidance_title))
                hitem.closeClickListener = {
                    hitem.setVisibility(View.GONE)
                }
                hitem.joinClickListener = null
                bannerContainer?.let { container ->
                    ViewUtils.setVisibility(View.VISIBLE, container)
                    container.addView(hitem)
                    bannerType = BannerType.GUIDE
                    bannerKey = ""
                    EventReporter34.reportEvent(0L, "toplive_check_requested_room", "show")
                }
            }
            // The guide-shown flag is set whenever a pending apply was found, even if no context
            // or container was available. After that, hasPendingGuestApply returns false, so the
            // guide is offered at most once while this flag stays set.
            AppConfig3.hangupGuideShown.value = true
        }
    }

    /**
     * Called when a TopLiveRandomMatchFragmentDismissEvent arrives. It sets the host activity's
     * status bar to the theme attribute a04, and returns without changes when the new-style
     * setting is off, no fragment or activity is found, or the attribute does not resolve.
     */
    fun applyImmersionBarColor() {
        if (!HangoutInteractModuleNewStyleSetting.enable()) return
        val hostActivity = FragmentUtils3.findFragment(this)?.activity ?: return
        val color = AttrResolver.resolveAttrInt(R.attr.a04, LayoutInflaterHelper.themeOf(hostActivity)) ?: return
        val immersionBar = ImmersionBar.LJIIZILJ(hostActivity)
        val tuxImmersionBar = TuxImmersionBar(hostActivity, immersionBar)
        tuxImmersionBar.setStatusBarColor(color)
        tuxImmersionBar.init()
    }

    /**
     * Empties and hides the banner container and resets bannerType and bannerKey to NONE and an
     * empty key. It is safe to call when no banner is shown, and is also run on every
     * InviteStatusEvent.
     */
    fun hideBanner() {
        bannerContainer?.let { ViewUtils.removeAllViews(it) }
        bannerContainer?.let { ViewUtils.setVisibility(View.GONE, it) }
        bannerType = BannerType.NONE
        bannerKey = ""
    }

    /**
     * The reason string is only logged. The refresh always uses FeedSource.INIT with the
     * "landing_init" scene, and the flag is set before the request, so another call in the same
     * session is skipped even if the request is still in flight.
     */
    fun fetchSkylightList(reason: String) {
        if (skylightFetched) {
            Logger13.info(TAG, "skip fetchSkylightList, already fetched in current visible session, source=$reason")
            return
        }
        skylightFetched = true
        Logger13.info(TAG, "fetchSkylightList, source=$reason")
        vm.refreshPage(FeedSource.INIT, "landing_init")
    }

    /**
     * When featureFlag is negative, countdownTasksLazy was created non-null at construction, so
     * the non-null assertion holds on that branch; otherwise the map is created on first call and
     * reused after that.
     */
    fun getCountdownTasks(): MutableMap<Long, Disposable2> {
        return if (featureFlag < 0) {
            countdownTasksLazy!!.value
        } else {
            countdownTaskMap ?: LinkedHashMap<Long, Disposable2>().also { countdownTaskMap = it }
        }
    }

    /**
     * Teardown runs in this order: release the tab controller and the ViewPager interception,
     * unlink adapter, recycler and container from the holder, remove the apply-status listener,
     * detach the scroll controller, dispose every countdown, and only then call super.
     */
    override fun onDestroy() {
        Logger13.info(TAG, "onDestroy")
        parentTabController?.setActive(false)
        parentTabController = null
        // If a touch sequence was still intercepting, false is sent so the outer ViewPager is not
        // left blocked after this assem goes away.
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt() && scrollInterceptionEnabled) {
            scrollInterceptionEnabled = false
            DataChannelGlobal.LIVE_DATA.put(ViewPagerScrollInterceptionGlobalEvent::class.java, false)
        }
        skylightHolder?.let { holder ->
            val multiHolder = holder as MultiTopLiveSkylightHolder
            multiHolder.recyclerView?.adapter = null
            multiHolder.adapter = null
            multiHolder.recyclerView = null
            multiHolder.container = null
        }
        skylightHolder = null
        // Pairs with the addListener call in onViewCreated that uses the same lazyFetchHelper
        // value.
        HangupApplyStatusHelper.removeListener(vm.lazyFetchHelper.value)
        skylightRecycler?.let { rv ->
            getScrollController()?.let { controller ->
                rv.removeOnScrollListener(controller.scrollListener)
                // A controller left in a non-zero scroll state is forced back to 0 and reset
                // before the recycler reference is dropped.
                if (controller.scrollState != 0) {
                    controller.scrollState = 0
                    controller.reset()
                }
            }
        }
        skylightRecycler = null
        getScrollController()?.stop()
        // Every pending countdown is disposed before the map is cleared, so no tick reaches the
        // banner after destruction.
        getCountdownTasks().forEach { (_, task) ->
            ViewUtils4.disposeSafely(task)
        }
        getCountdownTasks().clear()
        // The observers registered on DataChannelGlobal.LIVE_DATA are removed here only when the
        // leak-opt setting is on.
        if (LiveMultiGuestHangoutLeakOptSetting.isEnable()) {
            DataChannelGlobal.LIVE_DATA.removeObserver(this)
        }
        super.onDestroy()
    }

    /**
     * Builds the skylight once per holder lifetime, then on every call shows placeholders,
     * registers listeners and subscriptions, and starts a fetch if the host is already visible.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        Logger13.info(TAG, "onViewCreated")
        // With the skylight disabled, the view is hidden and nothing else is set up.
        // bannerContainer stays null, so every banner method does nothing.
        if (!MultiTopLiveHangoutEnableSkylightSetting.isEnable()) {
            ViewUtils.setVisibilitySafely(View.GONE, contentView)
            return
        }
        bannerContainer = contentView?.findViewById<FrameLayout>(R.id.jyy)
        parentTabController = config.extras["tab_root"] as? LivePlayerController
        touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        // The holder is created only if none exists. It needs both a host activity and the feed
        // API service; if either is missing, skylightHolder stays null and later holder-based
        // steps are skipped.
        if (skylightHolder == null) {
            val host = FragmentUtils3.findFragment(this)?.activity
            if (host != null) {
                val actionCenter = ServiceLocator7.getService(ILiveFeedApiService::class.java)
                if (actionCenter != null) {
                    val multiHolder = actionCenter.openFeedChannel(FeedChannelListener(this), FeedChannelType.DEFAULT)
                    skylightHolder = multiHolder
                    if (multiHolder != null) {
                        // Without a host container, the holder is kept but gets no recycler or
                        // adapter.
                        parentContainerLazy?.also { parent ->
                            multiHolder.container = parent
                            val context = parent.context ?: return@also
                            val srv = SkylightRecyclerView(context, null, 0)
                            srv.layoutManager = LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                            val source = multiHolder.source
                            val skylightAdapter: MultiTopLiveSkylightAdapter?
                            if (source != null) {
                                skylightAdapter = MultiTopLiveSkylightAdapter(source)
                                multiHolder.adapter = skylightAdapter
                            } else {
                                skylightAdapter = null
                            }
                            srv.adapter = skylightAdapter
                            srv.itemAnimator = null
                            srv.overScrollMode = View.OVER_SCROLL_ALWAYS
                            // 转发给 holder 上设置的触摸监听
                            srv.setOnTouchListener { v, event ->
                                multiHolder.listener?.onTouch(v, event) ?: false
                            }
                            // Items get spacing decoration 22, and the strip keeps a minimum
                            // height of 96 dp even while it is empty.
                            srv.addItemDecoration(GridSpacingDecoration4(22))
                            srv.minimumHeight = ResourceUtils.dp2px(96.0f).toInt()
                            multiHolder.recyclerView = srv
                            // The container is cleared before the recycler is added, so it never
                            // holds more than one strip.
                            multiHolder.container?.let { ViewUtils.clearViews(it) }
                            multiHolder.container?.addView(
                                srv,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                    // With the architecture-opt setting, a touch on the strip sends true for
                    // ViewPagerScrollInterceptionGlobalEvent on down and false on up or cancel.
                    // The listener returns false, so the recycler still receives the events.
                    if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
                        skylightHolder?.let { holder ->
                            // 横滑时拦截外层 ViewPager 的滑动
                            val hitem = View.OnTouchListener { _, event ->
                                when (event.actionMasked) {
                                    MotionEvent.ACTION_DOWN -> if (!scrollInterceptionEnabled) {
                                        scrollInterceptionEnabled = true
                                        DataChannelGlobal.LIVE_DATA.put(
                                            ViewPagerScrollInterceptionGlobalEvent::class.java,
                                            true
                                        )
                                    }
                                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrollInterceptionEnabled) {
                                        scrollInterceptionEnabled = false
                                        DataChannelGlobal.LIVE_DATA.put(
                                            ViewPagerScrollInterceptionGlobalEvent::class.java,
                                            false
                                        )
                                    }
                                }
                                false
                            }
                            (holder as MultiTopLiveSkylightHolder).listener = hitem
                        }
                    }
                    // A recycler exists only if the branch above built one. It gets the optional
                    // "conflict_parent" extra, the scroll controller, and an idle-state listener
                    // that reports visible items without forcing.
                    val recycler = skylightHolder?.let { (it as MultiTopLiveSkylightHolder).recyclerView }
                    if (recycler != null) {
                        val nestedParent = config.extras["conflict_parent"]
                        if (nestedParent is ViewGroup) {
                            recycler.setConflictParent(nestedParent)
                        }
                        skylightRecycler = recycler
                        getScrollController()?.attach(recycler)
                        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    logVisibleItems("slide", false)
                                }
                            }
                        })
                    }
                }
            }
        }
        // Shows 8 skeleton cells with an empty item list until updateSkylightItems delivers data.
        skylightHolder?.let { holder ->
            val adapter = (holder as MultiTopLiveSkylightHolder).adapter
            if (adapter != null) {
                adapter.showPlaceholder = true
                adapter.placeholderCount = 8
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
        ViewUtils.setVisibilitySafely(View.VISIBLE, contentView)

        HangupApplyStatusHelper.addListener(vm.lazyFetchHelper.value)

        // Each subscription delivers on the main dispatcher. A list update rebuilds the strip and
        // banner, a room status event force-reports visible items, an invite status event hides
        // the banner, and a hangup status event updates the holder's apply status.
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            SkylightListProp,
            DispatcherProvider.getMainDispatcher(),
            { updateSkylightItems(it) },
            4
        )
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            RoomStatusEvent,
            DispatcherProvider.getMainDispatcher(),
            { logVisibleItems("refresh", true) },
            4
        )
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            InviteStatusEvent,
            DispatcherProvider.getMainDispatcher(),
            { hideBanner() },
            4
        )
        SubscribeHelper.selectSubscribe(
            this,
            vm,
            HangupStatusEvent,
            DispatcherProvider.getMainDispatcher(),
            { onGuestApplyStatusChanged(it.first, it.second) },
            4
        )

        // Initial fetch: under the architecture-opt setting it depends on selected, otherwise on
        // the host fragment being not hidden and visible. If neither condition holds, onSelected
        // or onViewResumed triggers the fetch later.
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            if (selected) {
                fetchSkylightList("onViewCreated#hostVisible")
            }
        } else {
            val fragment = FragmentUtils3.findFragment(this)
            if (fragment?.isHidden == false && fragment.isVisible) {
                fetchSkylightList("onViewCreated#hostVisible")
            }
        }

        DataChannelGlobal.LIVE_DATA.observe(this, this, TopLiveRandomMatchFragmentDismissEvent::class.java) {
            applyImmersionBarColor()
        }
        // A module re-show event re-reports all visible items, bypassing the per-session dedup.
        DataChannelGlobal.LIVE_DATA.observe(this, this, HangoutModuleReShowEvent::class.java) {
            logVisibleItems("reshow", true)
        }
    }

    fun getScrollController(): CenterLoadingController? = scrollControllerLazy

    /**
     * Clears the fetch and exposure state and the banner, so returning to view refetches and
     * re-reports.
     */
    override fun onViewHidden() {
        Logger13.info(TAG, "onViewHidden")
        skylightFetched = false
        reportedItemKeys.clear()
        hideBanner()
    }

    override fun getLayoutId(): Int = R.layout.dnl

    /**
     * hasInitTopTab is reset before logging, so the log always shows false.
     */
    override fun onViewResumed(isFirstEnter: Boolean) {
        hasInitTopTab = false
        Logger13.info(TAG, "onViewResumed isFirstEnter=$isFirstEnter hasInitTopTab=$hasInitTopTab")
        fetchSkylightList("onViewResumed")
    }

    /**
     * Reports exposure for every position from the first to the last visible item. It returns when
     * there is no holder, adapter, recycler or LinearLayoutManager, or when the adapter is empty.
     */
    fun logVisibleItems(pageScene: String, forceReport: Boolean) {
        val holder = skylightHolder ?: return
        val adapter = (holder as MultiTopLiveSkylightHolder).adapter ?: return
        if (adapter.itemCount == 0) return
        val rv = holder.recyclerView ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()

        // Either visible position can be -1 when nothing is laid out; such ranges are skipped.
        if (firstVisible >= 0 && lastVisible >= 0 && firstVisible <= lastVisible) {
            for (i in firstVisible..lastVisible) {
                logItemShow(i, pageScene, forceReport)
            }
        }
    }

    /**
     * Reports one skylight item's show event together with an enter-room event built from the same
     * item.
     */
    fun logItemShow(position: Int, pageScene: String, forceReport: Boolean) {
        // Under the architecture-opt setting, no exposure is reported while the tab is not
        // selected.
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt() && !selected) return
        if (position == -1) return
        if (position >= ((skylightHolder as MultiTopLiveSkylightHolder?)?.adapter?.items?.size ?: 0)) return

        val itemList = (skylightHolder as MultiTopLiveSkylightHolder?)?.adapter?.items ?: return
        val item = ListProtector.get(itemList, position) ?: return

        // The go-live item (type 100) shares a single key; room items are keyed by room id, and a
        // missing id gives "room:0".
        val itemKey = if (item.skylightItemType == 100) "go_live" else "room:${item.room?.id ?: 0L}"
        // Without forceReport, a key already reported this session is skipped. Force paths
        // (refresh, reshow) still add the key, so a later slide does not report it again.
        if (!forceReport && reportedItemKeys.contains(itemKey)) {
            Logger13.info(TAG, "logItemShow: skip duplicate report, itemKey=$itemKey, source=$pageScene")
            return
        }
        reportedItemKeys.add(itemKey)

        val subPageName = if (item.skylightItemType == 100) "hangout_go_live" else "hangout_cover"
        // Counts users other than the first: 3 users give 2, while 1 or 0 users give 0.
        val elementCnts = maxOf(0, item.showUserList.size - 1)
        val rank = 1
        val realAnchorId = item.room?.owner?.id
        val rootRoomId = item.room?.id
        val requestId = item.requestId
        // The card position is 1-based: adapter position 0 is reported as 1.
        val cardPosition = position + 1

        val playTabEvent = PlayTabEvent(
            "toplive_mg_skylight",
            "hangout_cover",
            subPageName,
            elementCnts,
            rank,
            realAnchorId,
            rootRoomId,
            requestId,
            null,
            subPageName,
            subPageName,
            item.recallReason,
            cardPosition,
            pageScene
        )

        // These distribution fields go into the show event and are also attached to the enter-room
        // config below.
        val extra = LinkedHashMap<String, String>()
        extra["mg_distribution_type"] = HangoutJoiner.getDistributionType(item)
        extra["distribution_user_id"] = item.user?.user?.id?.toString() ?: ""
        extra["distribution_user_list"] = HangoutJoiner.getDistributionUserList(item)
        EventReporter34.reportLiveEvent(playTabEvent, extra)

        // Builds an sslocal webcast_room URI carrying the room id, the live_merge entry source,
        // the hangout_cover method and the MG reason, then applies it to an EnterRoomConfig that
        // is reported with the same page scene.
        val uri = Uri.Builder()
            .scheme("sslocal")
            .authority("webcast_room")
            .appendQueryParameter("room_id", item.room?.id?.toString())
            .appendQueryParameter("enter_from", "live_merge")
            .appendQueryParameter("enter_method", "hangout_cover")
            .appendQueryParameter("enter_from_merge", "live_merge")
            .appendQueryParameter("enter_mg_reason", HangoutJoiner.getEnterMgReason(item))
            .appendQueryParameter("is_from_mg_toplive", "1")
            .build()

        val enterRoomConfig = EnterRoomConfig()
        RoomNavigator.applyUri(enterRoomConfig, uri, true)
        enterRoomConfig.mRoomsData.mgDistributionInfo = extra
        EventReporter34.reportEnterRoom(enterRoomConfig, item.room, pageScene, null)
    }

    companion object {
        private const val TAG = "MultiTopLiveDistributeAssem"

        private const val COUNTDOWN_INTERVAL_MS = 4000L

        /**
         * Returns true only when the P2 setting is on, the guide has not been shown, no item is an
         * invite-room candidate, and some item has guestApplyInfo with applyStatus 0. An empty
         * list gives false.
         */
        @JvmStatic
        fun hasPendingGuestApply(list: List<RecommendItem>): Boolean {
            if (!MultiGuestHangupP2EnableSetting.isEnable()) return false
            if (AppConfig3.hangupGuideShown.value) return false
            if (list.isNotEmpty() && list.any { isInviteRoomCandidate(it) }) return false
            return list.any { item ->
                val info = item.guestApplyInfo
                info != null && info.applyStatus == 0
            }
        }

        @JvmStatic
        fun isInviteRoomCandidate(item: RecommendItem): Boolean {
            if (!HangoutSkylightShowInviteRoomSetting.value) return false
            val inviteRoomId = item.room?.id ?: 0L
            return item.skylightItemType == 7 && inviteRoomId > 0L &&
                !HangoutJoiner.inviteRoomIds.value.contains(inviteRoomId)
        }

        @JvmStatic
        fun buildApplyKey(info: GuestApplyInfo?): String {
            val preLinkMicId = info?.preLinkmicId ?: ""
            if (preLinkMicId.isNotEmpty()) return "pre:$preLinkMicId"
            if (info != null) {
                val roomId = info.roomId
                if (roomId > 0L) return "room:$roomId"
            }
            return ""
        }

        @JvmStatic
        fun formatJoinCountdown(seconds: Int): String {
            val joinText = ResourceUtils.getString(R.string.ttlive_hangoutMulti_join_btn)
            val suffix = ResourceUtils.getString(R.string.aos_end)
            return ViewUtils.format("$joinText($suffix)", seconds)
        }
    }
}
