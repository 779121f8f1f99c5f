/*
 * Prepares the gift purchase panel. loadGiftPages reads the cached gift pages with a three-second
 * cap, filters and merges them, and rebuilds giftPages and the tab position map. On the first load
 * after pendingInit is set, it also picks the tab to open from GiftConfigHolder2.current. It then
 * logs how many type-2 gifts remain after filtering and passes the merged pages to sliceGiftPages.
 * If the cache yields nothing, or showTabError runs, showLoadError hides the loading view, shows
 * errorView, updates GiftCounter, sends tracking events and sets up the retry button. The
 * remaining overrides handle per-gift visibility reports, pause state and scroll requests.
 */
package app.ui

import Y.ACListenerS145S0100000_18_I1
import Y.ARunnableS113S0100000_17_I1
import Y.ARunnableS118S0100000_22_I1
import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractivePanelSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelJsbPriorityOverFirstRechargeSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

// Loads gift pages from the local cache, selects the initial tab, reports load errors
// and handles the gift panel callbacks for visibility, pausing and scrolling.
//
// Members used here, defined elsewhere in this class:
//   fun getGiftPanelViewModel(): GiftPanelLeafViewModel?
//   fun getLifecycleScope(): LifecycleCoroutineScope
//   fun getConfigHelper(): GiftPanelConfigHelper
//   fun getCurrentGiftId(): Long
//   fun checkBoosterEffectNotice()
//   fun getCurrentPageType(): Int
//   fun getVisibleGiftIndex(giftId: Long?): Int
//   fun isFavouritePage(page: Int): Boolean
//   fun dispatchMessage(message: String?)
//   fun setCurrentTabType(type: Int)
//   fun setCurrentGiftId(id: Long)
//   fun sliceGiftPages(pages: List<GiftPage>, flag: Boolean)
class PurchaseFragmentPresenter : DialogLeaf(),
    GiftPanelStateContainer,
    PanelHost,
    GiftClickListener {
    /**
     * Gift grid: loadGiftPages makes it visible and removes queued refreshTask callbacks from it,
     * and setPaused and scrollToTab use its selection and layout manager.
     */
    var recyclerView: GiftRecyclerView? = null

    var adapter: GiftPanelAdapter2? = null

    /**
     * Loading view, hidden both when pages arrive and when the error view is shown.
     */
    var balanceChecker: LoadingView3? = null

    /**
     * Shown by showLoadError, which also gives its retryButton a fresh click listener each time an
     * error is shown.
     */
    var errorView: GiftTabBarView? = null
    /**
     * Animation that setPaused pauses or resumes.
     */
    var giftComboView: AnimationView? = null

    /**
     * After the initial tab is chosen, it is told whether page type 16 is the current page.
     */
    var bagController: BagHolder? = null

    var room: Room? = null

    var hasShowRoomId: Boolean = false
    /**
     * Changed only by postRefresh, and only when it gets a non-null flag.
     */
    var pendingRefresh: Boolean = false
    var hasPressed = false

    var anchorId: String? = null
    /**
     * Set to 1 once cached pages have loaded.
     */
    var panelState: Int = 0
    val eventScope = CoroutineContextHolder2()
    /**
     * While true, the next loadGiftPages runs the initial tab selection and then clears this flag,
     * so the selection runs once per setting.
     */
    var pendingInit: Boolean = false
    /**
     * Set back to 0 by every showLoadError call.
     */
    var loadErrorCount: Int = 0
    /**
     * Replaced on each successful load with the merged pages, not the raw cached ones.
     */
    var giftPages: ArrayList<GiftPage> = arrayListOf()
    val anchorLazy: Lazy<Any?>
    var lastTabType: Int = 0
    var enabled: Boolean = false
    var listeners: CopyOnWriteArraySet<Double> = CopyOnWriteArraySet()
    val busy = AtomicBoolean()
    val cacheStore: Lazy<Any?>
    val dataStore: GlobalLayoutDispatcher2 = GlobalLayoutDispatcher2()
    /**
     * Removed from recyclerView's queued callbacks once pages load, so a pending post cannot run
     * after a successful load.
     */
    val refreshTask: ARunnableS113S0100000_17_I1

    var hasLockedGift = false
    val leafCallback: GiftPanelLeafCallback

    /**
     * Must run in a coroutine. Order matters here: the views and counters are updated first, then
     * tab positions, then the one-time tab choice, then analytics, and finally sliceGiftPages and
     * dispatchMessage.
     */
    suspend fun loadGiftPages() {
        // withTimeoutOrNull returns null both when loading takes longer than 3000 ms and when the
        // block itself returns null, and both cases are reported as error -1009.
        val cachedPages = withTimeoutOrNull(3000L) { GiftPageCache.loadLocalGiftPages() }
        if (cachedPages == null) {
            showLoadError(-1009, "local cache list is empty")
            return
        }
        ViewUtils4.visible(recyclerView)
        balanceChecker?.let { ViewUtils4.gone(it) }
        errorView?.let { ViewUtils4.gone(it) }
        recyclerView?.let { HandlerHook.viewRemoveCallbacks(it, refreshTask) }
        panelState = 1
        checkBoosterEffectNotice()
        val currentUser = CurrentUserProvider3.getFilterList()
        // Filtering works on cachedPages before the merge and uses room id 0 when no room is set.
        GiftManager.getInstance().filterManager.filterGiftPages(
            room?.id ?: 0L,
            cachedPages,
            currentUser
        )
        // The raw pages and the merged pages are both stored in the page store, and only the
        // merged list feeds giftPages and tab positions.
        val originGiftPage = GiftPageMerger.merge(cachedPages, CurrentUserProvider3.getMergeConfig())
        getConfigHelper().pageState.pageStore.update(
            cachedPages,
            originGiftPage
        )
        giftPages.clear()
        giftPages.addAll(originGiftPage)
        // Maps each page type to its 1-based position in display order. For example, displayed
        // page types 1, 5, 3, 17 with the interactive setting off give {1:1, 3:2}, because type 5
        // is always left out and type 17 is left out unless that setting is enabled.
        val tabTypeMap: HashMap<Int, Int> = LinkedHashMap()
        var position = 1
        originGiftPage.forEach { giftPage ->
            if (giftPage.display &&
                giftPage.pageType != 5 &&
                (
                    giftPage.pageType != 17 ||
                        LiveGiftInteractivePanelSetting.INSTANCE.isEnable()
                    )
            ) {
                tabTypeMap[giftPage.pageType] = position++
            }
        }
        // The ticket tab goes after every displayed page. In the example above it becomes {16:3}.
        // If a displayed page already had type 16, its position is overwritten with this later
        // value.
        if (GiftCacheConfig.isTicketTabEnabled()) {
            tabTypeMap[16] = position++
        }
        GiftCounter.updateTabPositions(tabTypeMap)
        if (pendingInit) {
            val giftConfig = GiftConfigHolder2.current
            // A null or non-positive configured giftId falls back to
            // FeatureSettings.defaultGiftId().
            val currentGiftId =
                if (giftConfig.giftId == null || giftConfig.giftId!! <= 0L) FeatureSettings.defaultGiftId() else giftConfig.giftId!!
            setCurrentGiftId(currentGiftId)
            lastTabType = GiftPreferenceStore.getLastTabType(CoroutineContext2.getContext(), 1)
            val giftManager = GiftManager.getInstance()
            // Unlike currentGiftId, the tab lookups below use 0 when no gift id is configured.
            val giftId = giftConfig.giftId ?: 0L
            val hasTabByGiftId = giftManager.getTabByGiftId(giftId) != -1
            val giftGuideFromBubble = giftConfig.fromJsb
            val reason = giftConfig.paymentChannel
            val fromViewerWishes = giftConfig.source == "viewer_wishes"
            // True for the listed sources. It is also true for a fromJsb open with no channel or
            // the default channel, but only when the gift is found in some tab.
            val showGiftGuideTab =
                giftConfig.source == "gift_guide_bubble" ||
                    giftConfig.source == "url_link" ||
                    giftConfig.source == "announcements" ||
                    giftConfig.source == "fans_team_rank" ||
                    giftConfig.source == "privilege_center" ||
                    giftConfig.source == "level-up-blast-main-page" ||
                    (
                        giftGuideFromBubble &&
                            (reason == null || reason == PaymentChannel2.DEFAULT) &&
                            hasTabByGiftId
                        )
            val hasTabWithoutFirstRecharge =
                giftManager.getTabByGiftIdWithoutFirstRecharge(giftId) != -1
            val fromSubscription =
                (giftConfig.source == "subcription_benefits_gift_icon" || giftConfig.source == "gift_panel") &&
                    hasTabWithoutFirstRecharge

            val zeroGiftId = FeatureSettings.defaultGiftId()
            // Applies only when no gift id was given and the default gift is an NFT gift.
            val autoSelectNFT =
                giftId == 0L && ViewUtils4.isTrue(AssetCacheLookup.findGift(zeroGiftId)?.isNftGift())
            // Opened with a non-default payment channel
            val fromPaymentChannel =
                giftGuideFromBubble && reason != null && reason != PaymentChannel2.DEFAULT
            val paymentChannelFirst =
                fromPaymentChannel && LiveGiftPanelJsbPriorityOverFirstRechargeSetting.INSTANCE.isEnabled()
            // Invoked only in the two payment-channel branches below.
            val tabForPaymentChannel =
                AwS418S0200000_22_I1(reason ?: PaymentChannel2.DEFAULT, giftManager, 16)
            // The first matching branch wins. With the priority setting on, a payment-channel open
            // beats the default-tab service check and the NFT case; without it, those two come
            // before the payment-channel branch.
            var realTabType: Int
            if (paymentChannelFirst) {
                realTabType = (tabForPaymentChannel.invoke() as Number).toInt()
            } else if ((ServiceHolder.getService() as GiftPanelService).shouldSelectDefaultTab() || autoSelectNFT) {
                realTabType = 1
            } else if (fromPaymentChannel) {
                realTabType = (tabForPaymentChannel.invoke() as Number).toInt()
            } else if (giftConfig.source == GiftGuideType3.GIFT_GUIDE_INTERACTIVE_GIFT_TAB.value) {
                realTabType =
                    GiftManager.getInstance().checkTabCanDisplay(17)
            } else if (showGiftGuideTab) {
                realTabType = giftManager.checkTabCanDisplay(
                    giftManager.getTabByGiftId(giftId)
                )
            } else if (fromViewerWishes && hasTabByGiftId) {
                // Starts from the last used tab. If that tab is not 1 and none of its gifts
                // matches giftId, it switches to the tab that holds the gift. A missing page gives
                // an empty list, whose all() is true, so a missing page also causes the switch.
                realTabType = giftManager.checkTabCanDisplay(lastTabType)
                val giftWithIdTab = giftManager.giftPageList.find {
                    it != null && it.pageType == realTabType
                }
                if (realTabType != 1 && (giftWithIdTab?.gifts.orEmpty().all {
                        it.id != giftId
                    })
                ) {
                    // The gift is not in the last tab, so show the tab that holds it
                    realTabType = giftManager.checkTabCanDisplay(
                        giftManager.getTabByGiftId(giftId)
                    )
                }
            } else if (fromSubscription) {
                realTabType =
                    giftManager.checkTabCanDisplay(giftManager.getTabByGiftIdWithoutFirstRecharge(giftId))
            } else if (giftConfig.source == "get_virtual_tickets_popup") {
                // A ticket-popup open goes to tab 16 when the ticket tab is enabled, and otherwise
                // to tab 1.
                realTabType = if (GiftCacheConfig.isTicketTabEnabled()) {
                    16
                } else {
                    1
                }
            } else if (giftConfig.specifiedItem != null) {
                realTabType = if (GiftCacheConfig.isTicketTabEnabled()) {
                    16
                } else {
                    1
                }
            } else if (getCurrentGiftId() > 0) {
                // Tab of the first page that holds the current gift
                var finalLastTabType = lastTabType
                // Ensures that only the first page holding the gift sets finalLastTabType.
                var needResetLastTabType = true
                // Set when the last used tab holds the current gift. It is also set when the last
                // tab is 1 and the current gift is the last one sent.
                var inCurrentTab = false
                run needReset@{
                    originGiftPage.forEach { page ->
                        page.gifts?.let { giftList ->
                            if (lastTabType == 1 &&
                                page.pageType == 1
                            ) {
                                val lastGiftId =
                                    GoalGetInfoHolder.getInstance().lastSendRecord?.getGiftInfo()?.giftId
                                if (lastGiftId != null && getCurrentGiftId() == lastGiftId) {
                                    inCurrentTab = true
                                    // Leaves the whole scan, not just this page, so
                                    // finalLastTabType keeps any value found on earlier pages, or
                                    // lastTabType if none was found.
                                    return@needReset
                                }
                            }
                            giftList.forEach {
                                if (it.id == getCurrentGiftId() &&
                                    lastTabType == page.pageType
                                ) {
                                    inCurrentTab = true
                                }
                                if (it.id == getCurrentGiftId() && needResetLastTabType) {
                                    finalLastTabType = page.pageType
                                    needResetLastTabType = false
                                }
                            }
                        }
                    }
                }
                // A stored value of 0 counts as no last-sent item. A match with the current gift
                // opens tab 18; any other case opens tab 1.
                realTabType = if (isFavouritePage(lastTabType)) {
                    val lastSentGiftId =
                        GiftPreferenceStore.getLong(
                            CoroutineContext2.getContext(),
                            "last_sent_music_tab_item"
                        )
                    val lastSentGiftTabType: Long? = if (lastSentGiftId == 0L) null else lastSentGiftId
                    if (lastSentGiftTabType != null && lastSentGiftTabType == getCurrentGiftId()) {
                        giftManager.checkTabCanDisplay(18)
                    } else giftManager.checkTabCanDisplay(1)
                } else if (inCurrentTab) {
                    giftManager.checkTabCanDisplay(lastTabType)
                } else if (isFavouritePage(finalLastTabType) &&
                    !isFavouritePage(lastTabType)
                ) {
                    giftManager.checkTabCanDisplay(if (lastTabType > 0) lastTabType else 1)
                } else {
                    giftManager.checkTabCanDisplay(finalLastTabType)
                }
            } else realTabType = giftManager.checkTabCanDisplay(
                GiftPreferenceStore.getLastTabType(
                    CoroutineContext2.getContext(),
                    1
                )
            )
            // The choice is published to the config and the view model before getCurrentPageType
            // is read for the tab type and the ticket flag.
            GiftConfigHolder2.current.selectedTab = realTabType
            getGiftPanelViewModel()?.selectedTab?.setValue(realTabType)
            setCurrentTabType(getCurrentPageType())
            bagController?.updateTicketTab(getCurrentPageType() == 16)
            pendingInit = false
        }
        Logger7.info(
            "GiftPanelLeaf",
            "finalGiftPages first page size=" + (originGiftPage.first().gifts?.size ?: 0)
        )
        // Counts type-2 gifts in GiftManager's page list and in the merged pages, with null pages
        // and pages without gifts skipped, for the filter-rate event below.
        val giftPageList = GiftManager.getInstance().giftPageList
        val giftListBefore = LinkedList<Gift>()
        val giftListAfter = LinkedList<Gift>()
        giftPageList?.forEach { getListener ->
            if (getListener != null && getListener.gifts != null) {
                getListener.gifts!!.forEach {
                    if (it!!.type == 2) {
                        giftListBefore.add(it)
                    }
                }
            }
        }
        val allVideoGiftCount = giftListBefore.size
        originGiftPage.forEach { getListener ->
            if (getListener != null && getListener.gifts != null) {
                getListener.gifts!!.forEach {
                    if (it!!.type == 2) {
                        giftListAfter.add(it)
                    }
                }
            }
        }
        val letVideoGiftCount = giftListAfter.size
        // Example: 8 of 10 type-2 gifts kept gives 0.8. When there are no such gifts the rate is
        // 0.0, which avoids a division by zero.
        val percentage =
            if (allVideoGiftCount == 0)
                0.0
            else
                letVideoGiftCount / allVideoGiftCount.toDouble()
        logEvent("gift_icon_filter_by_video_cache").apply {
            // Sends 1 when the current user id, as text, equals the anchor_id in
            // AnchorInfoChannel, and 0 otherwise.
            putFEValue(
                if (UserService.getInstance().user().getCurrentUserId().toString() ==
                    ((DataChannelGlobal.INSTANCE.get(AnchorInfoChannel::class.java) as Map<*, *>?)?.get("anchor_id") ?: 0)
                ) 1 else 0,
                "is_anchor"
            )
            putFEValue(
                (DataChannelGlobal.INSTANCE.get(AnchorInfoChannel::class.java) as Map<*, *>?)?.get("anchor_id") ?: "0",
                "anchor_id"
            )
            putFEValue(allVideoGiftCount, "video_gift_total_amount")
            putFEValue(letVideoGiftCount, "video_gift_display_amount")
            putDoubleValue("video_gift_display_rate", percentage)
            putFEValue(GiftIdListFormatter.format(giftListAfter), "video_gift_display_gift_ids")
            putFEValue(GiftIdListFormatter.format(giftListBefore), "video_gift_total_gift_ids")
            setBizLevel()
            buildAndSend()
        }
        // The group state is reset to DEFAULT before the new pages are sliced.
        getGiftPanelViewModel()?.groupState?.value = GiftGroupItem.DEFAULT
        sliceGiftPages(originGiftPage, false)
        // Records the uptime at which the pages finished loading, kept alongside the other
        // GiftCounter timing fields.
        GiftCounter.pagesLoadedTime = SystemClock.uptimeMillis()
        dispatchMessage(anchorId)
    }

    /**
     * A null flag leaves pendingRefresh unchanged. The delayed runnable is posted with a 330 ms
     * delay on avatarView only while the leaf state is not END, and nothing is posted when
     * avatarView is null.
     */
    fun postRefresh(enabledFlag: Boolean?) {
        enabledFlag?.let {
            pendingRefresh = it
        }
        val d = dataChannel.state
        if (d != LeafState.END) {
            avatarView?.let {
                HandlerHook.viewPostDelay(
                    it,
                    ARunnableS118S0100000_22_I1(this, 15),
                    330L
                )
            }
        }
    }

    /**
     * In the MINUTE_GAME section an item is shown only while a minute game is playing and its game
     * gift id matches the game's gift id. A null item or a missing data channel gives false, and
     * GIFT_SERIES always allows the item.
     */
    override fun canShowGift(
        item: GiftItem2?,
        section: GiftPanelSection
    ): Boolean = when (section) {
        GiftPanelSection.MINUTE_GAME -> {
            val groupState = anchorLazy.value as GiftSeriesState
            if (item == null) {
                false
            } else {
                (groupState.dataChannel?.let { dataChannel ->
                    val isPlaying = MinuteGameChecker.isPlaying(dataChannel)
                    val gameGiftId = MinuteGameUtils.getGiftId(groupState.dataChannel)
                    isPlaying && item.getGameGiftId() == gameGiftId
                } ?: false)
            }
        }

        GiftPanelSection.GIFT_SERIES -> true
    }

    /**
     * The visible and invisible counts change only when the global holder is enabled and a view
     * model exists with visibility reporting on. The reported count and the visibility map are
     * always updated.
     */
    override fun setGiftVisible(
        giftId: Long,
        visible: Boolean
    ) {
        if (GiftStateHolderSingleton.instance.enabled) {
            val viewModel = getGiftPanelViewModel()
            if (viewModel != null && !viewModel.visibilityReportDisabled) {
                if (visible) {
                    GiftCounter.visibleGiftCount++
                } else {
                    GiftCounter.invisibleGiftCount++
                }
            }
        }
        GiftCounter.reportedGiftCount++
        GiftCounter.giftVisibility[giftId] = visible
        val reportedCount = GiftCounter.reportedGiftCount
        val expectedCount = GiftCounter.expectedGiftCount
        // Example: with expectedGiftCount 12, the 12th report stamps the time. A 13th report no
        // longer matches, so the stamp stays, and an expected count of 0 never stamps.
        if (reportedCount == expectedCount && expectedCount != 0) {
            GiftCounter.allGiftsReportedTime = SystemClock.uptimeMillis()
        }
    }

    override fun setPaused(
        paused: Boolean,
        refresh: Boolean
    ) {
        giftComboView?.let {
            GiftViewUtils.setAnimationPaused(it, paused)
        }
        // Re-highlights the current gift at its visible index in the grid.
        if (refresh) {
            adapter?.refreshSelection(
                recyclerView,
                getVisibleGiftIndex(getCurrentGiftId())
            )
        }
    }

    /**
     * Acts only on a GridLayoutManager. With toTop, position is ignored and the list goes to item
     * 0, and the zero offset aligns the target to the top edge.
     */
    fun scrollToTab(
        position: Int,
        toTop: Boolean
    ) {
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is GridLayoutManager) {
            (
                layoutManager as LinearLayoutManager
                ).scrollToPositionWithOffset(if (toTop) 0 else position, 0)
        }
    }

    fun showTabError(
        errorCode: Int,
        errorMsg: String?
    ) {
        // Nothing is shown when there is no fragment lifecycle to launch on.
        if (fragmentHolder?.fragment?.lifecycle == null) {
            return
        }
        // Runs showLoadError on the lifecycle scope with eventScope as extra coroutine context.
        getLifecycleScope().launch(eventScope) {
            showLoadError(errorCode, errorMsg)
        }
    }

    fun showLoadError(
        errorCode: Int,
        errorMsg: String?
    ) {
        GiftCounter.errorCode = errorCode
        GiftCounter.errorMessage = errorMsg
        balanceChecker?.let {
            // 8 and 0 match Android's View.GONE and View.VISIBLE, which hide the loader and show
            // the error view.
            ViewUtils.setVisibility(8, it)
        }
        errorView?.let {
            ViewUtils.setVisibility(0, it)
        }
        // Pre-incremented, so the first error reports show_count 1.
        val showCount = ++GiftCounter.errorShowCount
        // Both durations are uptime milliseconds, measured from the open click and from the start
        // of loading.
        val intervalC2I =
            (SystemClock.uptimeMillis() - GiftConfigHolder2.current.openClickTime)
        val intervalLoadingError =
            (SystemClock.uptimeMillis() - GiftCounter.loadingStartTime)
        // If the network check throws, the network is reported as unavailable.
        val isNetworkAvailable = try {
            FeatureFlagHolder.instance.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }
        val eventPayloadAttribute = JSONObject().apply {
            put("show_count", showCount)
            put("error_code", errorCode)
            put("is_network_available", if (isNetworkAvailable) 1 else 0)
        }
        val eventPayloadViewShowDuration = JSONObject().apply {
            put(
                "click_error_show_duration",
                intervalC2I
            )
            put(
                "loading_error_show_duration",
                intervalLoadingError
            )
        }
        val message =
            JSONObject().apply { put("error_msg", errorMsg) }

        GiftTrackingParams.appendCommonParams(
            eventPayloadAttribute,
            message,
            Clock.now(),
            System.currentTimeMillis()
        )
        logEvent("gift_panel_error_view_show").apply {
            setBizLevel()
            putToEventPayload(eventPayloadAttribute)
            putToEventPayload(eventPayloadViewShowDuration)
            putToEventPayload(message)
            buildAndSend()
        }
        // The same three payloads also go to Logger10.report under the same event name.
        Logger10.report(
            "gift_panel_error_view_show",
            eventPayloadAttribute,
            eventPayloadViewShowDuration,
            message
        )
        loadErrorCount =
            0
        GiftCounter.errorReportCount++
        errorView?.let {
            // The retry click listener is replaced on every error display rather than added to.
            ViewUtils.setOnClick(
                it.retryButton,
                ACListenerS145S0100000_18_I1(
                    AwS525S0100000_22_I1(this, 49),
                    210
                )
            )
        }
    }

    companion object {
        /**
         * Returns the index of the first GiftItem2 whose gift id matches, or -1 with an error log.
         * GiftPageHolder entries and null elements are skipped but still count toward the index,
         * so [holder, gift 5, gift 7] searched for 7 returns 2.
         */
        @JvmStatic
        fun indexOfGift(
            giftId: Long,
            list: LinkedList<*>?
        ): Int {
            if (list != null) {
                for ((index, element) in list.withIndex()) {
                    if (element is GiftPageHolder) {
                        continue
                    }

                    val item = element as GiftItem2?
                    if (item != null && item.getGiftId() == giftId) {
                        return index
                    }
                }
                Logger7.error("GiftPanelLeaf", "hasThisGift,not in panels")
                return -1
            }
            Logger7.error("GiftPanelLeaf", "hasThisGift,panels null")
            return -1
        }
    }
}
