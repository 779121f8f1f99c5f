/*
 * Rebuilds the gift panel when a new gift list arrives, and keeps the selected gift's artwork in
 * step with a chosen color. changeData first sets the bag controls and the empty state. It then
 * sorts the list for the current tab, hands it to the gift manager and the recycler state, and
 * picks a starting selected gift. Next it marks each item as selected, primary or plain. If the
 * panel is ready, it dispatches a RealTimeGiftRequest whose callback scrolls to that gift;
 * otherwise it invokes onFinished itself. updateGiftImage finds the current item among the view
 * model's items, swaps its badge image and notifies only that adapter row. The flags loading,
 * startNewSession and forceRefresh are read and cleared inside changeData, so they must be set
 * before it runs.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.gift.GiftSelectedChangeEvent
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicSetting
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

// Gift panel leaf: applies a new gift list to the panel (changeData) and updates the image of
// the selected gift in the list.
class PurchaseFragmentPresenter :
    DialogLeaf(),
    StateContainer,
    PanelHost,
    GiftClickListener {

    var recyclerView: GiftRecyclerView? = null
    var adapter: GiftPanelAdapter2? = null
    var debugButton: StyledTextView? = null
    var bagController: BagHolder? = null
    /**
     * Read and cleared at the start of changeData; its old value stops the delayed scroll on the
     * normal path.
     */
    var loading = false
    /**
     * When true, the starting selection becomes 0 instead of selectGiftId: on page type 1 in the
     * first pass, and on every page except 16 in a new session.
     */
    var keepPreviousSelection = false
    val busy = AtomicBoolean()
    /**
     * One-shot flag. changeData clears it and then repeats the selection for a fresh session.
     */
    var startNewSession = false
    /**
     * Acted on only inside a new session, where it is cleared after scheduling a delayed refresh.
     */
    var forceRefresh = false
    /**
     * Holds the last color id passed to updateGiftImage.
     */
    var pendingGiftId: Long = 0

    /**
     * Set only on page 15 with the rank tab enabled, to the id of the matched gift that was left
     * unselected.
     */
    var lastGiftId: Long? = null
    /**
     * Id of the Gift whose color info was last looked up in updateGiftImage.
     */
    var lastColorGiftId: Long = 0
    /**
     * Set to 0 after an empty list that ends changeData early, and to 1 after any non-empty list.
     */
    var panelListState = 0
    /**
     * Starts at -2. It takes the page type on favourite pages and when a new session reselects.
     */
    var lastTabType = -2

    /**
     * These four id lists are passed to the page-1 sorter by reference, but copied with toList
     * into the request, so later edits do not reach a dispatched request.
     */
    val frontGiftIds: MutableList<Long> = ArrayList()
    val pinnedGiftIds: MutableList<Long> = ArrayList()
    val hiddenGiftIds: MutableList<Long> = ArrayList()
    val localGiftIds: MutableList<Long> = ArrayList()
    /**
     * Must be assigned before changeData runs on page type 17; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priorityMap: Map<Long, Int>

    var listeners: CopyOnWriteArraySet<Double>? = null
    val stateHolder = LeafStateHolder()

    /**
     * Mutates list in place: it sorts it, sets the selection flags and text, and may attach
     * lockInfo. onFinished runs on the early empty exit, or at the end only when the panel is not
     * ready.
     */
    fun changeData(
        list: LinkedList<GiftListItem<out GiftData>?>,
        interactiveList: LinkedList<GiftListItem<out GiftData>?>,
        onFinished: (() -> Unit)?
    ) {
        // Captured before the reset because the delayed scroll below reads it after loading has
        // already been cleared.
        val wasLoading = loading
        loading = false
        resetScrollState()

        Logger.d("GiftPanelSwipe", "changing data, panel size: ${list.size}, adapter: $adapter")
        Logger.i(
            "GiftMVI.View",
            "[UI] changeData - currentTab=${getCurrentPageType()}, selectedGiftId=${getCurrentGiftId()}, " +
                "panelSize=${list.size}, interactivePanelSize=${interactiveList.size}"
        )
        // With an empty list the bag view is hidden only on page type 16; a non-empty list hides
        // the bag and check buttons instead.
        bagController?.let { controller ->
            if (list.isEmpty()) {
                if (controller.pageType == 16) {
                    controller.hideBagView()
                }
            } else {
                controller.giftBagBtn?.let { ViewVisibilityUtils.setVisibility(View.GONE, it) }
                controller.checkBtn?.let { ViewVisibilityUtils.setCheckButtonVisibility(it, View.GONE) }
            }
        }

        if (list.isEmpty()) {
            // Page 16 may show an empty list; every other page reports the empty state and stops here.
            if (getCurrentPageType() != 16) {
                Logger.d("GiftPanelLeaf", "mAdapter panels is null")
                panelListState = 0
                onFinished?.invoke()
                return
            }
        } else {
            debugButton?.let { ViewVisibilityUtils.setTextViewVisibility(it, View.GONE) }
            panelListState = 1
        }

        // With a non-default sort order, the list goes through detachGameGifts before sorting and
        // attachGameGifts afterwards. attachGameGifts gets whether a game has started (false
        // without a data channel) and the game id (0 without one).
        if (getCurrentPageType() == 1) {
            val orderState =
                getGiftPanelViewModel()?.sortOrderLiveData?.value
                    ?: GiftPanelState7.DEFAULT
            Logger.d("giftpanelsort", "changedPanels, $orderState")
            if (orderState != GiftPanelState7.DEFAULT) {
                MinuteGameUtils.detachGameGifts(list)
                CartItemSorter.sortItems(list, orderState, frontGiftIds, pinnedGiftIds, localGiftIds)
                val isShowingGame = getGiftRootViewModel()?.dataChannel?.let { dataChannel ->
                    GameGiftUtils.isGameGiftStarted(dataChannel)
                } ?: false
                val gameId = getGiftRootViewModel()?.dataChannel?.let { dataChannel ->
                    MinuteGameUtils.getMinuteGameId(dataChannel)
                } ?: 0L
                MinuteGameUtils.attachGameGifts(list, isShowingGame, gameId)
            } else {
                CartItemSorter.sortItems(
                    list,
                    orderState,
                    frontGiftIds,
                    pinnedGiftIds,
                    localGiftIds
                )
            }
        } else if (getCurrentPageType() == 17) {
            // Page type 17 is ordered by priorityMap instead of the page-1 sorter.
            GiftPrioritySorter.sortByPriority(list, priorityMap)
        }

        // The sorted list is handed on before any selection flags below are set.
        GiftManager.inst().updatePanelList(list)

        getGiftRecyclerState().updatePanelListMVI(list)

        val fileLoader = ResourceUtils.getFileLoader()
        GiftPreferenceStore.prepare(
            fileLoader,
            "default_dialog_item"
        )
        var startSelectedGiftId = 0L
        // Example: the default id is 7, but 7 is not on this list and is not an enabled magic
        // gift. The current id then falls back to the first gift of the matching page in
        // giftPageList, or to -1 if that page has no gifts.
        if (!isFavouritePage(getCurrentPageType())) {
            setCurrentGiftId(FeatureSettings.getDefaultGiftId())
            val currentItem = list.firstOrNull { it != null && it.getSortKey() == getCurrentGiftId() }
            val gift = GiftAssetCache.getGift(getCurrentGiftId())
            // Keep the stored selection only for an enabled magic gift or a gift found on this page;
            // otherwise fall back to the first gift of the current page.
            if ((!SafeBooleans.isTrue(gift?.isMagicGift()) || !LiveGiftMagicSetting.isEnable()) &&
                (getCurrentGiftId() <= 0L || currentItem == null || 0L >= currentItem.getSortKey())
            ) {
                val pageType = getCurrentPageType()
                val pageInfo = GiftManager.inst().giftPageList.find { it != null && it.pageType == pageType }
                val giftFirst = pageInfo?.gifts?.firstOrNull()
                setCurrentGiftId(giftFirst?.id ?: -1L)
            }
            // Except on page 16, the fallback id above is replaced by selectGiftId(list), or by 0.
            // On page 16 startSelectedGiftId stays 0 while the current id keeps the fallback.
            if (getCurrentPageType() != 16) {
                startSelectedGiftId =
                    if (keepPreviousSelection && getCurrentPageType() == 1) {
                        0L
                    } else {
                        selectGiftId(list)
                    }
                setCurrentGiftId(startSelectedGiftId)
            }
        } else {
            // On favourite pages the provider alone picks the starting gift from the current id
            // and the list.
            startSelectedGiftId = getGiftPageProvider().provGiftPanel(getCurrentGiftId(), list)
            setCurrentGiftId(startSelectedGiftId)
            lastTabType = getCurrentPageType()
        }
        // A new session switches off load-more and repeats the selection. GiftSelectedChangeEvent
        // is posted only for a positive id, so 0 or -1 sends nothing.
        if (startNewSession) {
            Logger.d("GiftPanelLeaf", "changeData#mStartNewSession $startSelectedGiftId")
            startNewSession = false

            getRealTimeRequestGate().shouldLoadMore = false
            if (getCurrentPageType() != 16) {
                startSelectedGiftId = if (keepPreviousSelection) 0L else selectGiftId(list)
                setCurrentGiftId(startSelectedGiftId)
                lastTabType = getCurrentPageType()
                setCurrentTabType(getCurrentPageType())
                if (startSelectedGiftId > 0L) {
                    getGiftRootViewModel()?.dataChannel?.postEvent(
                        GiftSelectedChangeEvent::class.java,
                        GiftAssetCache.getGift(startSelectedGiftId)
                    )
                }
            }
            // Tracks items against getCurrentPage() rather than the page type, marks load-more as
            // failed, then schedules the refresh for the chosen gift.
            if (forceRefresh) {
                forceRefresh = false
                getGiftPanelViewModel()?.itemsLiveData?.value?.let {
                    GiftLoadTrackers.trackPanelItems(getCurrentPage(), it)
                }
                GiftStateHolderSingleton.hasLoadMoreFailed = true
                postDelayedRefresh(startSelectedGiftId)
            }
        } else {
            // The normal path enables load-more and clears the failure flag. After 300 ms it
            // scrolls to the chosen gift in the view model's items; it skips the scroll when the
            // gift is not found or the panel was loading on entry.
            getRealTimeRequestGate().shouldLoadMore = true
            getGiftPanelViewModel()?.itemsLiveData?.value?.let {
                GiftLoadTrackers.trackPanelItems(getCurrentPageType(), it)
            }
            GiftStateHolderSingleton.hasLoadMoreFailed = false
            recyclerView?.let { view ->
                HandlerHook.viewPostDelay(view, Runnable {
                    // Bring the selected gift into view once the new list is laid out.
                    val items = getGiftPanelViewModel()?.itemsLiveData?.value ?: return@Runnable
                    val position = findGiftPanelIndex(startSelectedGiftId, items)
                    if (position >= 0 && !wasLoading) {
                        recyclerView?.scrollToPosition(position)
                    }
                }, 300L)
            }
        }
        // On page 15 with the rank tab enabled, the matching item keeps its selected text but is
        // neither selected nor primary.
        val isRankTabShouldShow = getCurrentPageType() == 15 && RankTabConfig.isEnabled()
        val giftID = getCurrentGiftId()
        // Example with giftID 42: item 42 gets selected, primary and the selected text. An item
        // that was selected but isn't 42 becomes primary, unselected and loses its text. Every
        // other item is set non-primary.
        list.forEach {
            if (it == null) return@forEach
            if (it.getSortKey() == giftID) {
                it.isSelected = !isRankTabShouldShow
                it.isPrimary = !isRankTabShouldShow
                it.text = GiftSelectionText.getSelectedText()
                Logger.d(
                    "GiftPanelSwipe",
                    "item?.id == selectedGiftId, $giftID"
                )
                if (isRankTabShouldShow) {
                    lastGiftId = giftID
                }
                // A local-currency gift that matches the selection is handed to sendGiftItem
                // straight away.
                if (LocalCurrencyGiftUtils.isLocalCurrencyGift(giftID)) {
                    sendGiftItem(it)
                }
                setSubTitle(it.getIdString())
            } else if (it.isSelected) {
                it.isPrimary = true
                it.isSelected = false
                it.text = ""
                Logger.d("GiftPanelSwipe", "item?.id == selectedGiftId, false")
            } else {
                it.isPrimary = false
            }
        }
        updateOverScroll()
        // Clearing the item animator turns off RecyclerView change animations while the flags
        // above rebind.
        recyclerView?.itemAnimator = null
        // When ready, the request carries the sorted list and the starting id. Its callback
        // scrolls to that id in the same list, which may differ from the view model's items used
        // by the delayed scroll.
        if (isReadyToShow()) {
            val bq = RealTimeGiftRequest(
                selectedGiftPanelList = list,
                interactiveGiftPanel = interactiveList,
                frontGiftIds = frontGiftIds.toList(),
                pinnedGiftIds = pinnedGiftIds.toList(),
                filteredGiftIds = hiddenGiftIds.toList(),
                localGiftIds = localGiftIds.toList(),
                startSelectedGiftId = startSelectedGiftId
            )
            getMviHost().dispatch(bq) {
                val position = findGiftPanelIndex(startSelectedGiftId, list)
                if (position >= 0) {
                    recyclerView?.scrollToPosition(position)
                }
            }
        }
        // Only page 15 attaches lock info; both branches then refresh the panel the same way.
        if (getCurrentPageType() == 15) {
            val findCurrent = findGiftPanelIndex(startSelectedGiftId, list)
            val setting = LockGiftSettings.from(GiftRecommendManager.getLockGiftSetting())
            // Attach the lock info to its gift unless that gift is already locked.
            if (setting?.lockInfo != null) {
                // A missing lockInfo.giftId is matched as 0. An already locked target is left as
                // it is, and when the target is the selected gift its guide is switched off before
                // attaching.
                val index = list.indexOfFirst { it?.getSortKey() == (setting.lockInfo?.giftId ?: 0L) }
                if (index != -1) {
                    val findColdStart = list[index]
                    if (findColdStart != null && !findColdStart.isLocked()) {
                        if (index == findCurrent) {
                            setting.lockInfo?.showGuide = false
                        }
                        list[index]?.lockInfo = setting.lockInfo
                    }
                }
            }
            refreshGiftPanel(startSelectedGiftId, list, isRankTabShouldShow, emptyList())
            if (!isReadyToShow()) {
                onFinished?.invoke()
            }
        } else {
            refreshGiftPanel(startSelectedGiftId, list, isRankTabShouldShow, emptyList())
            if (!isReadyToShow()) {
                onFinished?.invoke()
            }
        }
    }

    /**
     * data is the color source id. The current item's icon and badge are cleared first. If its
     * giftData is not a Gift, or there is no color image, the row is not notified.
     */
    fun updateGiftImage(data: Long, isJumpingNewTab: Boolean, autoDetectColor: Boolean) {
        pendingGiftId = data
        val giftID = getCurrentIdString()
        val index =
            getGiftPanelViewModel()?.itemsLiveData?.value?.withIndex()?.firstOrNull { (_, dh) ->
                dh?.getIdString() == giftID
            }
        if (index != null) {
            val position = index.index
            // This let returns giftData, or null when the item itself is null, so the next step
            // sees null.
            index.value?.let {
                it.iconImage = null
                it.badgeImage = null
                it.giftData
            }.let { any ->
                if (any is Gift) {
                    lastColorGiftId = any.id
                    GiftColorUtils.getColorInfo(any, data)?.giftImage?.let { image ->
                        index.value?.let {
                            // Because badgeImage was cleared above, any non-null color image
                            // passes this check even when not jumping tabs.
                            if (isJumpingNewTab || it.badgeImage != image) {
                                it.badgeImage = image
                                it.enabled = autoDetectColor
                                // The icon is replaced only when the source id changes and a new
                                // tab is being opened.
                                if (it.sourceId != data) {
                                    it.sourceId = data
                                    if (isJumpingNewTab) {
                                        it.iconImage = image
                                    }
                                }
                                // Passing the item as payload rebinds just this position instead
                                // of the whole list.
                                adapter?.notifyItemChanged(position, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to SubscribeUtils with this leaf as the owner of the subscription.
     */
    override fun <S : PanelState2> subscribe(
        viewModel: JediViewModel<S>,
        config: SelectorConfig<S>,
        action: (ChildStateScope, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeUtils.subscribe(this, viewModel, config, action)
    }
}
