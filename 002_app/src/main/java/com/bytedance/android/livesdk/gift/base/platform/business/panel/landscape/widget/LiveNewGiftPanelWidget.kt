package com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget

import app.ui.AnimationView
import common.BackpackHighlighter
import common.BackpackLoadCallback
import app.ui.BannerPalette
import common.CommonExt
import common.CoroutineBuilders
import common.CoroutineDispatchers
import common.DisposableBag
import app.ui.EffectStatusLogger
import common.ErrorLogger
import common.EventBus
import app.ui.EventFactory
import common.FirstScreenState
import common.FrameRateMonitor
import common.FrameRateScrollListener
import common.GiftAnimationRegistry
import app.ui.GiftBoosterEvent
import app.ui.GiftContent
import common.GiftDialogRequest
import common.GiftEventParams
import app.ui.GiftGoalManager
import app.ui.GiftIndexBuilder
import app.ui.GiftListArranger
import common.GiftListSorter
import app.ui.GiftLockChecker
import common.GiftPanelAdapter
import common.GiftPanelChannelHelper
import common.GiftPanelContext
import app.ui.GiftPanelDrawListener
import common.GiftPanelItem
import common.GiftPanelPageState
import common.GiftPanelPrefs
import app.ui.GiftPanelPresenter
import common.GiftPanelReporter
import common.GiftPanelSession
import common.GiftPanelTiming
import common.GiftPanelTracer
import common.GiftPanelUtils
import common.GiftPreselectConfig
import common.GiftPreviewCache
import app.ui.GiftPriceChangeEvent
import common.GiftPromotionState
import app.ui.GiftRoomChangeEvent
import app.ui.GiftSelectListener
import common.GiftSendAction
import common.GiftSendParamsFactory
import common.GiftSettingsProvider
import common.GiftSortType
import app.ui.GiftSortViewModel
import app.ui.GiftStatus
import common.GiftStatusBuilder
import app.ui.GiftViewUtils
import common.GuardianGroupStore
import app.ui.GuestType
import common.HexUtils
import common.ImageTiming
import common.InteractHelper
import common.InteractiveGiftFilter
import common.InteractiveGiftSettings
import common.LandGiftExperiment
import app.ui.ListenerRegistry
import common.LiveDurationTracker
import common.LiveLogger
import common.LivePreferences
import common.NetworkTiming
import common.NormalGiftItem
import app.ui.PagePosition
import common.PanelLoadFailureReporter
import common.PanelLoadInfo
import common.PanelLoadReporter
import app.ui.PanelSnapHelper
import common.PanelSource
import common.PanelTraceHelper
import common.RankGiftUpdateListener
import app.ui.RecommendInfoCache
import common.RenderTiming
import common.ResourceUtils
import common.RoomChannelHelper
import common.RoomDataKey
import common.SectionHeaderItem
import app.ui.SendGiftIntention
import kotlin.jvm.internal.ServiceLocator
import common.SpecialGiftItem
import app.ui.SponsorInfoParser
import common.SubscriptionChannelHelper
import app.ui.ToastUtils
import app.ui.TypedGiftItem
import common.ViewUtils
import common.ViewerWishesState
import common.WalletProbeReportTask
import callbacks.EventConsumer
import callbacks.PanelObserver
import callbacks.PanelRunnable
import callbacks.PanelScrollListener
import callbacks.PositionRunnable

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.CancelAllAnimationEvent
import com.bytedance.android.livesdk.api.coin.incentive.UgPointsGiftEndEvent
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.model.RiskCtl
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRankingExclusiveTabSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveProbeReportForWallet
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.event.LiveCurrentGoalGlobalData
import com.bytedance.android.livesdkapi.depend.event.LiveGoalDeleteEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS377S0200000_12_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.text.v

import online.lihon.tiktok.R

import org.json.JSONObject

class LiveNewGiftPanelWidget : LiveWidget(), GiftPanelPresenter {
    @JvmField
    var landGiftExpCache: Boolean? = null
    @JvmField
    var giftRecyclerView: RecyclerView? = null
    @JvmField
    var comboView: AnimationView? = null
    @JvmField
    var room: Room? = null
    @JvmField
    var selectedPosition: Int = 0
    @JvmField
    var pageCount: Int = 0
    @JvmField
    var userIsAnchor: Boolean = false
    @JvmField
    var giftAdapter: GiftPanelAdapter? = null
    @JvmField
    var adapterConfig: BannerPalette? = null
    @JvmField
    var giftViewModel: GiftSortViewModel? = null
    @JvmField
    var initialSelectedId: Long = 0
    @JvmField
    var entrySource: String? = null
    @JvmField
    var lastSelectedIndex: Int = 0
    @JvmField
    var scrollPending: Boolean = false
    @JvmField
    var firstScreenReported: Boolean = false
    @JvmField
    var pageReported: Boolean = false
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var pageIndex: Int = 0
    @JvmField
    var currentPage: GiftPage? = null
    @JvmField
    var currentPageType: Int = 0
    @JvmField
    var startTime: Long = 0
    @JvmField
    var lastRequestTime: Long = 0
    @JvmField
    var panelVisible: Boolean = false
    @JvmField
    var giftPanelSource: String? = null
    @JvmField
    var riskCtl: RiskCtl? = null
    @JvmField
    val featureValue: Int = LandGiftExperiment.value
    @JvmField
    var panelMode: GuestType = GuestType.ANCHOR
    @JvmField
    val giftPages: LinkedList<GiftPage> = LinkedList()
    @JvmField
    var currentGifts: LinkedList<GiftPanelItem<out GiftContent>>? = LinkedList()
    @JvmField
    val subscriptions = DisposableBag()
    @JvmField
    var tabLoaded: Boolean = true
    @JvmField
    var showDefaultHint: Boolean = true
    @JvmField
    var comboStates: Map<Long, GiftStatus> = HashMap()
    @JvmField
    val adData: RecommendInfoCache = RecommendInfoCache()
    @JvmField
    val effectStatusLogger = EffectStatusLogger(adData)

    init {
        adData.listener = AwS525S0100000_22_I1(this, 152)
    }

    @JvmField
    var firstLoad: Boolean = true
    @JvmField
    var firstLoadPending: Boolean = true
    @JvmField
    val drawListener: GiftPanelDrawListener = GiftPanelDrawListener(this)
    @JvmField
    var loadState: Int = 1
    @JvmField
    var loadStateCount: Int = 1
    @JvmField
    val lifecycleFlag: AtomicBoolean = AtomicBoolean(true)
    @JvmField
    val lazyValue: Lazy<Boolean>? =
        if (featureValue < 0) lazy(AFwS143S0000000_22_I1.`get$arr$`(49) as () -> Boolean) else null

    fun refreshGiftList(
        gifts: LinkedList<GiftPanelItem<out GiftContent>>,
        resetPosition: Boolean
    ) {
        if (giftAdapter == null) {
            loadState = 0
            return
        }
        loadState = 1
        if (currentPageType == 1) {
            val sortLiveData = giftViewModel?.filterData
            if (sortLiveData != null && sortLiveData.value != null) {
                val sortType = giftViewModel?.filterData?.value ?: GiftSortType.DEFAULT
                GiftListSorter.sort(gifts, sortType, emptyList(), emptyList(), emptyList())
                GiftPanelTracer.checkpoint()
            }
        }
        GiftManager.Companion.getInstance().updatePanelList(gifts)
        pageCount = if (gifts.size > 0) (gifts.size - 1) / 8 + 1 else 0
        giftAdapter?.submitItems(gifts.filterNotNull().toMutableList())
        if (scrollPending) {
            val adapter = giftAdapter
            if (adapter != null && adapter.indexOfItemId(adapter.lastClickedItemId) == -1) {
                val current = currentGifts
                if (current != null && current.isNotEmpty()) {
                    giftAdapter?.lastClickedItemId = currentGifts?.getOrNull(0)?.getSortKey() ?: 0L
                    giftRecyclerView?.let { HandlerHook.viewPostDelay(it, PanelRunnable(this, 54), 50L) }
                    return
                }
            }
            val index = giftAdapter?.let { it.indexOfItemId(it.lastClickedItemId) } ?: 0
            val scrollTo = index / 8 * 8 + 7
            giftRecyclerView?.let { HandlerHook.viewPostDelay(it, PositionRunnable(this, scrollTo, 5), 50L) }
            val pagePosition = PagePosition()
            pagePosition.total = pageCount
            pagePosition.current = (giftAdapter?.let { it.indexOfItemId(it.lastClickedItemId) } ?: 0) / 8
            giftViewModel?.pagePosition?.value = pagePosition
            GiftPanelPageState.instance.setCurrentPage(pagePosition.current)
            return
        }
        var selectedItemId = GiftPanelPrefs.getLong(context, "default_dialog_item")
        val presetId = giftViewModel?.priceData?.value ?: 0L
        if (currentPageType == 17) {
            // Prefer the last sent interactive gift, then the first one that is available
            val lastSent = GiftPanelPrefs.getLong(ResourceUtils.getAppContext(), "last_sent_interactive_item")
            if (lastSent != 0L && gifts.any { it?.getGiftId() == lastSent }) {
                selectedItemId = lastSent
            } else {
                val firstAvailable = gifts.firstOrNull { !InteractiveGiftFilter.isUnavailable(it?.type) }
                if (firstAvailable != null) {
                    selectedItemId = firstAvailable.getGiftId()
                }
            }
        } else {
            val page = currentPage
            if (page == null || page.pageType != GiftPanelPrefs.getDefaultTab(context, -1)) {
                val current = currentGifts
                if (current != null && current.isNotEmpty()) {
                    selectedItemId = currentGifts?.getOrNull(0)?.getSortKey() ?: 0L
                }
            }
            if ((GiftSettingsProvider.get() as GiftPreselectConfig).isPreselectEnabled()) {
                selectedItemId = (GiftSettingsProvider.get() as GiftPreselectConfig).preselectedGiftId()
                if (GiftPromotionState.remainingTime() > 0L || GiftPromotionState.isActive()) {
                    // Select the first gift that follows the section header
                    val size = gifts.size
                    var index = 0
                    while (index < size) {
                        if (gifts[index] is SectionHeaderItem) {
                            index++
                            if (index < gifts.size) {
                                selectedItemId = gifts[index]?.getSortKey() ?: 0L
                            }
                            break
                        }
                        index++
                    }
                }
            }
        }
        if (presetId != 0L) {
            val page = currentPage
            if (page != null && GiftManager.Companion.getInstance().getTabByGiftId(presetId) == page.pageType) {
                selectedItemId = presetId
            }
        }
        val pagePosition = PagePosition()
        pagePosition.total = pageCount
        val pageState = GiftPanelPageState.instance
        pageState.setCurrentPage(0)
        val adapter = giftAdapter
        if (adapter != null && adapter.indexOfItemId(selectedItemId) == -1 || resetPosition) {
            giftRecyclerView?.scrollToPosition(0)
        } else {
            val scrollTo = (giftAdapter?.indexOfItemId(selectedItemId) ?: 0) / 8 * 8 + 7
            giftRecyclerView?.let { HandlerHook.viewPostDelay(it, PositionRunnable(this, scrollTo, 6), 50L) }
        }
        val selectedPage = (giftAdapter?.indexOfItemId(selectedItemId) ?: 0) / 8
        if (selectedPage != 0) {
            pagePosition.current = if (resetPosition) 0 else selectedPage
            selectedPosition = if (!resetPosition) giftAdapter?.indexOfItemId(selectedItemId) ?: 0 else 0
            pageState.setCurrentPage(pagePosition.current)
            FirstScreenState.instance.isFirstScreen = pagePosition.current == 0
        }
        giftViewModel?.pagePosition?.value = pagePosition
        val adapterAfterScroll = giftAdapter
        val current = currentGifts
        if (adapterAfterScroll != null && adapterAfterScroll.indexOfItemId(selectedItemId) == -1 &&
            current != null && current.isNotEmpty()
        ) {
            if (presetId == 0L) {
                giftAdapter?.lastClickedItemId = currentGifts?.getOrNull(0)?.getSortKey() ?: 0L
                selectedItemId = currentGifts?.getOrNull(0)?.getSortKey() ?: 0L
            } else if (showDefaultHint) {
                ToastUtils.show(ResourceUtils.getString(2131843253))
            }
        } else {
            giftAdapter?.lastClickedItemId = selectedItemId
        }
        if (presetId == 0L) {
            // Points gift guide: select the first points gift a limited number of times
            run pointsGift@{
                val giftListResult = GiftService.instance.getGiftListResult()
                val pointsGiftInfo = giftListResult?.giftsInfo?.pointsGiftInfo
                if (LivePreferences.POINTS_GIFT_GUIDE_DONE.get() != true) {
                    if (CommonExt.orFalse(pointsGiftInfo?.hasSendGiftsInHistory)) {
                        val showCount = LivePreferences.POINTS_GIFT_SHOW_COUNT
                        val shown = showCount.get()
                        if (shown >= (pointsGiftInfo?.maxAnchorTimes ?: 3L)) {
                            return@pointsGift
                        }
                        showCount.set(shown + 1L)
                    }
                    val gifts2 = currentGifts
                    if (gifts2 != null) {
                        val pointsItem = gifts2.firstOrNull { it != null && it.getSortKey() != 0L && it.type == 17 }
                        if (pointsItem != null) {
                            val pointsGiftId = pointsItem.getSortKey()
                            if (pointsGiftId != -1L) {
                                giftAdapter?.lastClickedItemId = pointsGiftId
                                pagePosition.current = 0
                                giftRecyclerView?.let { HandlerHook.viewPostDelay(it, PanelRunnable(this, 55), 100L) }
                                selectedItemId = pointsGiftId
                            }
                        }
                    }
                }
            }
        }
        giftAdapter?.selectedItemId = selectedItemId
        if (!pageReported) {
            val page = currentPage ?: return
            pageReported = true
            val reporter = GiftPanelReporter.instance
            val panelSource = giftPanelSource
            val currentIndex = pagePosition.current
            val tabIndex = pageIndex
            val enterFrom = entrySource
            val currentTab = giftViewModel?.sortData?.value
            val recommendCache = adData
            reporter.enterFrom = enterFrom
            reporter.sessionId = GiftPanelSession.sessionId()
            val rawId = (UserService.getInstance().user().getCurrentUserId() + GiftPanelSession.sessionId()).toString()
            val digest: ByteArray? = try {
                MessageDigest.getInstance("MD5")?.digest(rawId.toByteArray(Charsets.UTF_8))
            } catch (e: NoSuchAlgorithmException) {
                null
            }
            val requestId = HexUtils.toHex(digest)
            if (reporter.requestId != requestId) {
                reporter.requestId = requestId
                reporter.currentPage = currentIndex
                reporter.fromPage = currentIndex
                GiftPanelContext.state.currentTab = currentTab ?: 1
                val count = if (page.gifts.size < 9) page.gifts.size
                else if (page.gifts.size > reporter.currentPage * 8) 8 else page.gifts.size - reporter.currentPage * 8
                val start = reporter.currentPage * 8
                var end = count + start
                val total = reporter.gifts?.size ?: 0
                if (end > total) {
                    end = total
                }
                if (start <= end) {
                    val shown: List<Gift> = reporter.gifts?.subList(start, end) ?: emptyList()
                    val giftIds = shown.mapTo(ArrayList()) { it.id }
                    val giftIdText = shown.joinToString(
                        ",",
                        transform = AFwS172S0000000_12_I1.`get$arr$`(71) as (Gift) -> CharSequence
                    )
                    val giftDescriptions = shown.mapTo(ArrayList()) { GiftEventParams.describeGift(it) }
                    val positions = IntRange(start, shown.size).joinToString()
                    val diamondCounts = shown.mapTo(ArrayList()) { it.diamondCount }
                    val recommendInfos = shown.mapTo(ArrayList()) { recommendCache.getRecommendInfo(page.pageType, it.id) }
                    val strategyEvents = shown.mapTo(ArrayList()) { it.strategyEvent }
                    val giftSources = shown.mapTo(ArrayList()) { GiftEventParams.giftSource(it) }
                    val promotionTag = shown.firstNotNullOfOrNull { GiftEventParams.promotionTag(it) }
                    val activityTag = shown.firstNotNullOfOrNull { GiftEventParams.activityTag(it) }
                    val diamondText = diamondCounts.toString()
                    val recommendText = recommendInfos.toString()
                    val currentGoal = GiftGoalManager.getInstance().currentGoal
                    val goalFlags = reporter.gifts
                        ?.map { gift ->
                            val goal = GiftGoalManager.getInstance().currentGoal
                            goal != null && goal.containsGift(gift.id)
                        }
                        ?.map { if (CommonExt.orFalse(it)) 1 else 0 }
                    val goalFlagText = goalFlags.toString()
                    val goalGiftFlags = reporter.gifts
                        ?.map { gift -> GiftGoalManager.isGoalGift(gift.id, null) }
                        ?.map { if (CommonExt.orFalse(it)) 1 else 0 }
                    reporter.reportGiftsShow(
                        panelSource, tabIndex, page, giftIds, giftIdText, giftDescriptions, positions, diamondText,
                        recommendText, currentGoal, goalFlagText, goalGiftFlags.toString(), strategyEvents,
                        giftSources, promotionTag, activityTag
                    )
                }
            }
            val pageReporter = GiftPanelReporter.instance
            val pageNumber = pagePosition.current
            val tabPosition = pageIndex
            val source = entrySource
            val seenGifts = JSONObject()
            val visibleCount = if (page.gifts.size < 9) page.gifts.size
            else if (page.gifts.size > pageReporter.currentPage * 8 && page.gifts.size < (pageReporter.currentPage + 1) * 8)
                page.gifts.size - pageReporter.currentPage * 8
            else 8
            for (index in 0 until visibleCount) {
                val position = pageReporter.currentPage * 8 + index
                if ((pageReporter.gifts?.size ?: 0) > position) {
                    val reportedGifts = pageReporter.gifts
                    val id = if (reportedGifts != null) {
                        (ListProtector.get(reportedGifts, position) as Gift?)?.id ?: 0L
                    } else {
                        0L
                    }
                    seenGifts.put(id.toString(), index + 1)
                }
            }
            val globalRoom = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
            val event = EventFactory.create("livesdk_gift_pages_show")
            event.withCommonParams()
            event.putExtra(LiveDurationTracker.paramsFor("user_live_duration"))
            event.put(GiftDialogRequest.requestId, "gift_dialog_request_id")
            event.put(GiftEventParams.tabName(page.pageType, page.pageName), "tab_name")
            event.put(page.pageType, "tab_id")
            event.put(tabPosition + 1, "tab_position")
            event.put(pageReporter.fromPage + 1, "from_page")
            event.put(ViewUtils.jsonToString(seenGifts), "gift_seen")
            if (InteractHelper.getLinkMode() == "manual_pk") {
                if (InteractHelper.isInPkPhase()) {
                    event.put("pk_phase", "match_status")
                } else {
                    event.put("punish", "match_status")
                }
                event.putAll(InteractHelper.getPkParams())
            }
            event.put(if (FirstScreenState.instance.isFirstScreen) "first_screen" else "other_screen", "is_first_screen")
            event.put(InteractHelper.getSendGiftScene().getDesc(), "send_gift_scene")
            val pageNumberValue = pageNumber + 1
            event.put(pageNumberValue, "page_position")
            event.put(pageNumberValue, "page")
            event.put(source, "gift_enter_from")
            event.put(if (GiftPanelReporter.isExtraFlagOn()) "1" else "0", GiftPanelReporter.extraFlagKey)
            event.put(source, "event_module")
            val subscribed = if (globalRoom?.getOwner()?.isSubscribed() == true) 1 else 0
            event.put(subscribed, "is_subscription")
            event.putAll(GiftPanelContext.state.logExtras)
            event.send()
            lastSelectedIndex = pagePosition.current
        } else if (!firstLoad) {
            firstLoad = true
            giftViewModel?.sortData?.value?.let { GiftPanelContext.state.currentTab = it }
            val page = currentPage
            if (page != null) {
                GiftPanelReporter.instance.reportPageSwitch(
                    giftPanelSource, pagePosition.current, pageIndex, page, true, entrySource,
                    GiftGoalManager.getInstance().currentGoal, adData
                )
            }
        }
        if ("gift_panel" == entrySource && showDefaultHint) {
            showDefaultHint = false
        }
    }

    fun createGiftItem(gift: Gift): GiftPanelItem<out GiftContent> {
        if (gift.type == 3) {
            return SpecialGiftItem(gift)
        }
        return NormalGiftItem(gift)
    }

    fun isLandGiftExperience(): Boolean {
        if (featureValue < 0) {
            return lazyValue!!.value
        }
        var cached = landGiftExpCache
        if (cached == null) {
            cached = GameLandscapeExperienceConfigSetting.isLandGiftExp()
            landGiftExpCache = cached
        }
        return cached
    }

    fun onGiftPagesLoaded(tab: Int, pages: List<*>?, resetPosition: Boolean) {
        adData.update(giftPanelSource, pages)
        val tabData = giftViewModel?.sortData
        if (tabData == null || tabData.value == null) {
            return
        }
        val currentTab = giftViewModel?.sortData?.value
        if ((currentTab == null || currentTab != tab) && tabLoaded) {
            return
        }
        if (pages == null || pages.isEmpty()) {
            return
        }
        if (!tabLoaded) {
            tabLoaded = true
        }
        val rankTabEnabled = LiveGiftRankingExclusiveTabSetting.isEnabled()
        val pageList = pages as LinkedList<*>
        val size = pageList.size
        for (index in 0 until size) {
            val page = ListProtector.get(pageList, index) as GiftPage
            if (page.pageType != tab) {
                continue
            }
            val items = LinkedList<GiftPanelItem<out GiftContent>>()
            if (rankTabEnabled && page.pageType == 15 && page.gifts.any { it.groupInTab != 0 }) {
                // Ranking tab: gifts are grouped and the groups are arranged before display
                val grouped = LinkedList<GiftPanelItem<out GiftContent>>()
                val groups = LinkedHashMap<Int, LinkedList<GiftPanelItem<out GiftContent>>>()
                for (gift in page.gifts) {
                    val groupInTab = gift.groupInTab
                    var groupItems = groups[groupInTab]
                    if (groupItems == null) {
                        groupItems = LinkedList()
                        groups[groupInTab] = groupItems
                    }
                    val item = createGiftItem(gift)
                    if (gift.groupInTab > 0) {
                        val teamRankManager = GiftManager.Companion.getInstance().getTeamRankManager()
                        val rewardInfo = teamRankManager.rewardGiftInfos[gift.id]
                        if (rewardInfo != null) {
                            item.validStart = rewardInfo.validStart
                            item.validEnd = rewardInfo.validEnd
                        }
                        val updatedGift = teamRankManager.pendingGiftUpdates[item.getSortKey()]
                        if (updatedGift != null) {
                            val content = item.content
                            if (content is Gift) {
                                content.giftSubInfo = updatedGift.giftSubInfo
                                content.giftPanelBanner = updatedGift.giftPanelBanner
                                teamRankManager.pendingGiftUpdates.remove(item.getSortKey())
                            }
                        }
                        groupItems.addLast(item)
                    }
                }
                val result = GiftPanelUtils.arrangeGroups(
                    groups, GuardianGroupStore.isGroupExpanded(), GuardianGroupStore.isDemoted()
                )
                if (result.demoted && !GuardianGroupStore.isDemoted()) {
                    GuardianGroupStore.demotedCache = true
                    GuardianGroupStore.putBoolean("guardian_group_demoted_", true)
                }
                for (entry in result.groups.entries) {
                    grouped.addAll(entry.value as LinkedList<GiftPanelItem<out GiftContent>>)
                }
                items.addAll(grouped)
            } else {
                val plain = LinkedList<GiftPanelItem<out GiftContent>>()
                for (gift in page.gifts) {
                    plain.addLast(createGiftItem(gift))
                }
                items.addAll(plain)
            }
            currentPageType = giftViewModel?.sortData?.value ?: 0
            currentGifts = items
            currentPage = page
            pageIndex = index
            if (page.pageType != 5) {
                GiftPanelReporter.instance.updateGifts(page.gifts)
            }
            if (currentPageType == 1) {
                BackpackHighlighter.highlight(items)
            }
            GiftPanelPageState.instance.onTabGiftsLoaded(tab, items)
            val pageType = page.pageType
            val backpackGiftId = if (pageType == 1) {
                GiftListArranger.arrangeBackpack(
                    items, LinkedList<GiftPanelItem<out GiftContent>>(), emptyList(), emptyList(), emptyList(), false
                )
            } else {
                -1L
            }
            if (tab == 1) {
                GiftListArranger.loadPageExtras(page, items, BackpackLoadCallback(this))
            }
            refreshGiftList(items, resetPosition)
            updateContentOverflow()
            val channel = dataChannel
            val wishGiftIds: List<Long>? =
                (channel?.get(ViewerWishesStatus::class.java) as ViewerWishesState?)?.wishes?.giftIds
            val giftIndex = GiftIndexBuilder.build(items)
            comboStates = GiftStatusBuilder.buildStatusMap(
                page, items, null, null, null, false, -1L, backpackGiftId, null, -1L, wishGiftIds, giftIndex
            )
            val targetUserId = dataChannel?.let { RoomChannelHelper.targetUserId(it) } ?: -1L
            val multiGuest = dataChannel?.let { GiftPanelChannelHelper.isMultiGuest(it) } ?: false
            val subscriptionGiftId = dataChannel?.let { SubscriptionChannelHelper.subscriptionGiftId(it) } ?: -1L
            val statusPayload = GiftStatusBuilder.buildStatusPayload(
                page, items, null, null, null, false, -1L, backpackGiftId, null, -1L, wishGiftIds,
                targetUserId, multiGuest, subscriptionGiftId, giftIndex
            )
            val giftIds = giftIndex.giftIds
            if (page.pageType == 1) {
                adData.clear()
            }
            if (page.pageType == 1) {
                val sortType = giftViewModel?.filterData?.value ?: GiftSortType.DEFAULT
                if (sortType != GiftSortType.DEFAULT) {
                    return
                }
            }
            effectStatusLogger.report(page.pageType, giftIds, statusPayload)
            return
        }
    }

    fun updateContentOverflow() {
        val overScrollDisabled = InteractiveGiftSettings.isOverScrollDisabled()
        var depth = 0
        val interactiveTab: Boolean
        if (overScrollDisabled && currentPageType == 17) {
            interactiveTab = true
            giftRecyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            interactiveTab = false
            giftRecyclerView?.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
        if (isLandGiftExperience()) {
            giftRecyclerView?.setClipChildren(!interactiveTab)
            giftRecyclerView?.setClipToPadding(true)
            (contentView as? ViewGroup)?.setClipChildren(true)
            val parent = contentView?.parent
            if (parent is ViewGroup) {
                // Let the landscape panel containers draw the enlarged items
                var group: ViewGroup? = parent
                while (group != null && depth < 5) {
                    val id = group.id
                    if (id == R.id.pxl || id == R.id.pwn || id == R.id.nhi) {
                        group.setClipChildren(true)
                    }
                    val next = group.parent
                    if (next !is ViewGroup) {
                        return
                    }
                    group = next
                    depth++
                }
            }
        }
    }

    fun onScrollPositionChanged(position: Int) {
        val page = position / 8
        if (page >= 0 && page < pageCount) {
            if (page != lastSelectedIndex) {
                lastSelectedIndex = page
                FirstScreenState.instance.isFirstScreen = page == 0
            }
            dataChannel.put(CancelAllAnimationEvent::class.java)
            val controller = GiftAnimationRegistry.controller
            if (controller.currentPage != page) {
                controller.cancelPageAnimations()
            }
            val pagePosition = PagePosition()
            pagePosition.current = page
            pagePosition.total = pageCount
            giftViewModel?.pagePosition?.value = pagePosition
            if (scrollPending) {
                val tab = giftViewModel?.sortData?.value
                if (tab == null || 5 != tab) {
                    GiftPanelContext.state.currentTab = giftViewModel?.sortData?.value ?: 0
                    currentPage?.let { current ->
                        GiftPanelReporter.instance.reportPageSwitch(
                            giftPanelSource, pagePosition.current, pageIndex, current, false, entrySource,
                            GiftGoalManager.getInstance().currentGoal, adData
                        )
                    }
                }
            }
            GiftPanelPageState.instance.setCurrentPage(page)
        }
    }

    override fun isSendGiftDisabled(): Boolean {
        val userId = giftViewModel?.user?.getId() ?: 0L
        val ctl = riskCtl
        return ctl != null && ctl.disableSendGift && userId == UserService.getInstance().user().getCurrentUserId()
    }

    override fun setComboVisible(visible: Boolean) {
        GiftViewUtils.setComboVisible(comboView, visible)
    }

    override fun showCombo(count: Long, x: Float, y: Float, btnWidth: Int, onComplete: AwS525S0100000_22_I1) {
        val view = comboView ?: return
        val userId = giftViewModel?.user?.getId() ?: 0L
        GiftViewUtils.showCombo(
            view, count, userId, x, y, btnWidth, true, AwS587S0100000_22_I1(onComplete, 91), onComplete
        )
        LiveLogger.i("GiftPanelCombo", "showCombo \$comboView")
    }

    override fun isComboShowing(): Boolean {
        val view = comboView
        if (view != null) {
            return CommonExt.isVisible(view)
        }
        return false
    }

    override fun scrollToGiftPosition(position: Int) {
        giftRecyclerView?.scrollToPosition(0)
        giftRecyclerView?.let { HandlerHook.viewPostDelay(it, PositionRunnable(this, position, 7), 100L) }
    }

    override fun updatePagePosition(current: Int, total: Int) {
        val pagePosition = PagePosition()
        pagePosition.current = current
        pagePosition.total = total
        pageCount = total
        giftViewModel?.pagePosition?.value = pagePosition
    }

    override fun currentRiskCtl(): RiskCtl? = riskCtl

    override fun markScrollPending() {
        scrollPending = true
    }

    override fun sendGift(giftItem: GiftPanelItem<*>?, source: String?, scene: String?) {
        if (giftItem !is TypedGiftItem) {
            return
        }
        val tab = giftViewModel?.sortData?.value ?: 0
        var available = giftItem.canSend()
        val content = giftItem.content
        val giftType: Int
        if (content is Gift && content.giftSubInfo != null && content.giftSubInfo.mLockType == 5) {
            if (available) {
                // Frequency limited gift: check the remaining count, then the refresh time
                val giftId = giftItem.getSortKey()
                val currentRoom = dataChannel.get(RoomChannel::class.java) as Room?
                val manager = GiftManager.Companion
                val freqLimitInfo = manager.getInstance().getFreqLimitInfoList()?.get(giftId)
                val limitOption = manager.getInstance().getFreqLimitOption(giftId)
                available = if (freqLimitInfo != null && currentRoom != null && limitOption != null) {
                    val ownerId = currentRoom.getOwnerUserId()
                    var remain: Long? = freqLimitInfo.remainCount
                    if (freqLimitInfo.limitByAnchor && freqLimitInfo.anchorRemainCounts[ownerId] != null) {
                        remain = freqLimitInfo.anchorRemainCounts[ownerId]?.toLong()
                    }
                    if (remain != null && remain > 0L) {
                        true
                    } else {
                        limitOption.refreshTimeStamp <= System.currentTimeMillis() / 1000
                    }
                } else {
                    true
                }
            }
            val typedContent = giftItem.content
            giftType = if (typedContent is Gift) typedContent.type else 1
        } else {
            giftType = 1
        }
        val intention = SendGiftIntention(PanelSource.GIFT_PANEL_LANDSCAPE, panelMode)
        val params = GiftSendParamsFactory.create(
            giftItem.getSortKey(), giftType, 1, available, room, tab, intention
        )
        params.panelSource = giftPanelSource
        params.recommendInfo = adData.getRecommendInfo(tab, giftItem.getSortKey())
        val giftContent = giftItem.content
        val giftToSend: Gift
        if (giftContent is Gift) {
            giftToSend = giftContent
            params.diamondCount = giftToSend.diamondCount
            params.isBroadcastGift = giftToSend.isBroadcastGift
            params.isSpecialType = giftToSend.type != 1
            params.tabPosition = pageIndex
            val page = currentPage
            params.tabName = page?.pageName
            params.tabType = page?.pageType ?: 0
            params.sendSource = source
            params.sendScene = scene
            params.sponsorInfo = SponsorInfoParser.parse(giftToSend, null, 6)
            params.lockState = GiftLockChecker.lockState(giftToSend)
            params.currentGoal = GiftGoalManager.getInstance().currentGoal
            params.sessionId = GiftPanelSession.sessionId()
            params.sortType = giftViewModel?.filterData?.value ?: GiftSortType.DEFAULT
            GiftPanelTracer.checkpoint()
        } else {
            giftToSend = Gift()
            giftToSend.id = giftItem.getSortKey()
        }
        var anchorId = 0L
        val currentRoom = room
        if (currentRoom != null) {
            anchorId = currentRoom.getOwnerUserId()
        } else {
            val channelRoom = dataChannel.get(RoomChannel::class.java) as Room?
            if (channelRoom != null) {
                anchorId = channelRoom.getOwnerUserId()
            }
        }
        if (!GiftPanelUtils.interceptSend(context, giftToSend, anchorId)) {
            giftViewModel?.sendGiftEvent?.postValue(GiftSendAction(params))
            if (available) {
                giftViewModel?.freqLimitGiftSent?.postValue(true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.i9w
    }

    override fun onCreate() {
        super.onCreate()
        val pageState = GiftPanelPageState.instance
        pageState.lastPage = -1
        pageState.lastTab = -1
        pageState.isFirstOpen = true
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.jfg)
        giftRecyclerView = recyclerView
        if (recyclerView != null) {
            CommonExt.optimizeRecyclerView(recyclerView)
        }
        giftRecyclerView?.viewTreeObserver?.let { observer ->
            val listener = drawListener
            observer.removeOnDrawListener(listener)
            ListenerRegistry.onListenerRemoved(observer, listener, ViewTreeObserver.OnDrawListener::class.java)
        }
        giftRecyclerView?.viewTreeObserver?.let { observer ->
            val listener = drawListener
            observer.addOnDrawListener(listener)
            ListenerRegistry.onListenerAdded(observer, listener, ViewTreeObserver.OnDrawListener::class.java)
        }
        comboView = containerView.findViewById<View>(R.id.eh1) as AnimationView?
        val channel = dataChannel
        if (channel != null) {
            room = channel.get(RoomChannel::class.java) as Room?
            val isAnchor = dataChannel.get(UserIsAnchorChannel::class.java) as Boolean?
            userIsAnchor = isAnchor ?: false
            subscriptions.add(EventBus.getInstance().register(GiftPriceChangeEvent::class.java).subscribe(EventConsumer(this, 181)))
            subscriptions.add(EventBus.getInstance().register(GiftBoosterEvent::class.java).subscribe(EventConsumer(this, 182)))
            subscriptions.add(EventBus.getInstance().register(GiftRoomChangeEvent::class.java).subscribe(EventConsumer(this, 183)))
            if (room != null) {
                val manager = GiftManager.Companion.getInstance()
                val currentRoom = room
                riskCtl = manager.getTargetRoomGiftRiskCtl(currentRoom?.getId() ?: 0L)
            }
            val goalCallback = AwS556S0100000_22_I1(this, 516)
            val goalStateCallback = AwS587S0100000_22_I1(this, 92)
            DataChannelGlobal.instance.observeOwner(
                this, this, LiveGoalDeleteEvent::class.java,
                AwS377S0200000_12_I1(goalCallback, goalStateCallback, 59)
            )
            DataChannelGlobal.instance.observeOwner(
                this, this, LiveCurrentGoalGlobalData::class.java,
                AwS387S0200000_22_I1(goalCallback, goalStateCallback, 114)
            )
        }
        GiftPreviewCache.cachedGift = null
        GiftPreviewCache.cachedItem = null
        GiftPreviewCache.cachedView = null
        GiftPreviewCache.cachedCallback = null
        val adapter = GiftPanelAdapter(context, this, adapterConfig)
        giftAdapter = adapter
        adapter.landscapeMode = isLandGiftExperience()
        giftAdapter?.dataChannel = dataChannel
        giftViewModel?.priceData?.value?.let { presetId ->
            giftAdapter?.selectedItemId = presetId
        }
        val currentAdapter = giftAdapter
        if (currentAdapter != null) {
            currentAdapter.selectListener = GiftSelectListener(this)
        }
        giftRecyclerView?.adapter = currentAdapter
        giftRecyclerView?.itemAnimator = null
        giftAdapter?.let {
            it.owner = this
            it.lastClickedItemId = initialSelectedId
        }
        val spanCount = if (isLandGiftExperience()) 4 else 2
        val orientation = if (isLandGiftExperience()) 1 else 0
        val layoutManager: LinearLayoutManager =
            GiftSSGridLayoutManager(context, spanCount, orientation, PanelRunnable(this, 152))
        layoutManager.recycleChildrenOnDetach = true
        giftRecyclerView?.let { rv ->
            rv.layoutManager = layoutManager
            rv.setHasFixedSize(true)
            rv.setItemViewCacheSize(16)
            if (isLandGiftExperience()) {
                val lp = rv.layoutParams
                lp?.height = -1
                ViewUtils.applyLayoutParams(rv, lp)
                val content = contentView
                if (content is ViewGroup) {
                    val groupLp = content.layoutParams
                    groupLp?.height = -1
                    ViewUtils.applyGroupLayoutParams(groupLp, content)
                }
                rv.isVerticalFadingEdgeEnabled = true
                rv.setFadingEdgeLength(ResourceUtils.dpToPx(30.0f).toInt())
            } else {
                rv.setClipChildren(false)
            }
            rv.addOnScrollListener(PanelScrollListener(this, 12))
            GiftPanelTracer.checkpoint()
        }
        updateContentOverflow()
        giftRecyclerView?.let { rv ->
            val monitor = FrameRateMonitor.instance
            val window = dialog?.window
            val tracker = monitor.createTracker("panel_gift_slide")
            rv.addOnScrollListener(FrameRateScrollListener(tracker, window))
        }
        if (!isLandGiftExperience()) {
            val snapHelper = PanelSnapHelper(this)
            if (snapHelper.rows <= 0) {
                throw IllegalArgumentException("row must be greater than zero")
            }
            snapHelper.rows = 2
            if (snapHelper.columns <= 0) {
                throw IllegalArgumentException("column must be greater than zero")
            }
            snapHelper.columns = 4
            try {
                snapHelper.attachToRecyclerView(giftRecyclerView)
            } catch (e: Exception) {
                ErrorLogger.log()
            }
            giftRecyclerView?.addOnScrollListener(PanelScrollListener(this, 11))
        }
        giftViewModel?.sortData?.observe(this, PanelObserver(this, 61))
        giftViewModel?.filterData?.observe(this, PanelObserver(this, 62))
        dataChannel.observe(this, CancelAllAnimationEvent::class.java, AwS556S0100000_22_I1(this, 517))
        dataChannel.observe(this, UgPointsGiftEndEvent::class.java, AwS556S0100000_22_I1(this, 518))
        if (LiveGiftRankingExclusiveTabSetting.isEnabled()) {
            val gifts = currentGifts
            if (gifts != null) {
                GiftManager.Companion.getInstance().getTeamRankManager().updateListener = RankGiftUpdateListener(gifts, this)
            }
        }
        runCatching {
            val service = ServiceLocator.getService(IDebugService::class.java)
            if (service != null && service.getDebugConfig() != null) Unit else null
        }
        val source = entrySource
        val reportProbe = if (source != null && source.length != 0 && !v.LJIJJLI(entrySource, "icon", false)) 0 else 1
        if (LiveProbeReportForWallet.INSTANCE.value && reportProbe != 0) {
            CoroutineBuilders.launch(lifecycleScope, CoroutineDispatchers.DEFAULT, null, WalletProbeReportTask(null), 2)
        }
    }

    override fun onDestroy() {
        runCatching {
            val service = ServiceLocator.getService(IDebugService::class.java)
            if (service != null && service.getDebugConfig() != null) Unit else null
        }
        val timing = GiftPanelTiming.instance
        GiftPanelTiming.destroyTimestamp = SystemClock.uptimeMillis()
        val state = GiftPanelContext.state
        val firstFrame = GiftPanelTiming.firstFrameTimestamp
        val loadInfo = PanelLoadInfo(
            giftPanelSource,
            state.source,
            loadState,
            loadStateCount,
            GiftPanelTiming.startTimestamp,
            firstFrame,
            minOf(firstFrame, maxOf(GiftPanelTiming.listShownTimestamp, GiftPanelTiming.imageLoadedTimestamp)),
            minOf(GiftPanelTiming.firstFrameTimestamp, GiftPanelTiming.imageLoadedTimestamp),
            true
        )
        val networkTiming = NetworkTiming(timing)
        val renderTiming = RenderTiming(timing, startTime - state.openTime)
        val imageTiming = ImageTiming(timing)
        if (PanelTraceHelper.isEnabled()) {
            PanelTraceHelper.endTrace(204, false)
        }
        PanelLoadReporter.reportWithDefaults(
            loadInfo, networkTiming, renderTiming, imageTiming, SystemClock.uptimeMillis() - startTime,
            GiftPanelTiming.getStageCosts(), GiftPanelTiming.getStageFlags(), GiftPanelTiming.entryType,
            false, 2048
        )
        val finalState = loadState
        if (finalState == 2 || finalState == 0) {
            PanelLoadFailureReporter.report(
                loadInfo, networkTiming, renderTiming, imageTiming, SystemClock.uptimeMillis() - startTime,
                GiftPanelTiming.getStageCosts(), GiftPanelTiming.getStageFlags(), GiftPanelTiming.entryType,
                0L, 0L, 0
            )
        }
        super.onDestroy()
        GiftPanelTiming.reset()
        subscriptions.dispose()
        giftRecyclerView?.viewTreeObserver?.let { observer ->
            val listener = drawListener
            observer.removeOnDrawListener(listener)
            ListenerRegistry.onListenerRemoved(observer, listener, ViewTreeObserver.OnDrawListener::class.java)
        }
        giftViewModel?.sortData?.removeObservers(this)
        if (LiveGiftRankingExclusiveTabSetting.isEnabled()) {
            GiftManager.Companion.getInstance().getTeamRankManager().updateListener = null
        }
        GiftPanelTracer.checkpoint()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
