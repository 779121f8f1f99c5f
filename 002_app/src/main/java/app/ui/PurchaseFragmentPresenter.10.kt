/*
 * Refreshes a gift panel's list, scroll position and selection, and rebuilds per-gift page state.
 * changeData swaps the adapter's rows, scrolls to a computed index and resolves which gift stays
 * selected, then updates the image and dependent views and flushes GiftRegistry. refreshGiftPage
 * builds two per-gift maps from the presenter's priority, pinned, default and pending id lists. It
 * pushes them into the coordinator's selection state and the tab data store, keeps force-insert
 * positions for page type 1, and may send an acknowledgement carrying per-gift recommend info.
 * handlePreviewOnce plays or stops a preview behind a one-shot flag, and isLoading links
 * refreshGiftPage calls by suppressing the acknowledgement for one refresh.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.ACKReqForStrategy
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesStatus
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.jedi.arch.JediViewModel
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.JobSupport
import org.json.JSONObject

class PurchaseFragmentPresenter : DialogLeaf(), StateContainer, PanelHost, GiftClickListener {
    var adapter: GiftPanelAdapter2? = null
    /**
     * changeData compares the gift it resolves against this value so that onItemClicked does not
     * fire again for a gift that is already selected.
     */
    var currentSelectedGift: GiftListItem<*>? = null
    /**
     * A value of 2 makes changeData update the adapter's items in place and redraw only the
     * positions it is given, instead of replacing the whole list.
     */
    var panelState: Int = 0
    /**
     * While true, refreshGiftPage skips the acknowledgement request, and every refreshGiftPage
     * ends by setting it back to false.
     */
    var isLoading = false
    var anchorId: String? = null
    val priorityGiftIds: MutableList<Long> = mutableListOf()
    val pinnedGiftIds: MutableList<Long> = mutableListOf()
    val defaultGiftIds: MutableList<Long> = mutableListOf()
    /**
     * Replaced wholesale by the first map that refreshGiftPage builds, once per refresh.
     */
    var giftStatuses: Map<Long, GiftPageMetadata> = emptyMap()
    /**
     * Only a refresh of page type 1 overwrites this, so refreshes of other pages leave the
     * previous positions in place.
     */
    var forceInsertMap: Map<Long, Int> = emptyMap()
    /**
     * When true, changeData skips the index lookup and jumps to the top without animation.
     */
    var keepPreviousSelection: Boolean = false
    var preselectedGiftTracker = CopyOnWriteArraySet<Double>()
    val maxVisibleCount = 10
    val isBusy = AtomicBoolean(false)
    var balanceChecker: SurfaceCallbackHolder? = null
    val giftCache = LazyValue()
    val dataStore = GlobalLayoutDispatcher2()
    val eventStore = LazyValue()

        /**
         * The scroll index comes from findGiftPanelIndex, but a hit at 1 to 8 is moved to 0 when
         * the first row's type is in the fixed list or the page type is 15. For example, findIndex
         * 5 with a first row of type 18 gives 0, findIndex 5 with type 3 on page 4 gives 5, and
         * findIndex 9 gives 9.
         */
        fun changeData(gift: Long, list: LinkedList<GiftListItem<*>>?, animate: Boolean, pos: List<Int>) {
            val index: Int
            if(!keepPreviousSelection){
                val findIndex = findGiftPanelIndex(gift, list)
                // Only positions 1 through 8 can be reset to the top, so 0, -1 and anything past 8
                // pass through unchanged.
                if (findIndex in 1..8) {
                    val keepPreviousScroll = ListFactory.listOf(16, 18, 223, 224, 20)
                    val firstItemType = ListUtils2.firstOrNull(list)?.type

                    if (ListUtils2.containsValue<Int>(firstItemType, keepPreviousScroll) || currentPageType == 15) {
                        index = 0
                    } else {
                        index = findIndex
                    }
                } else {
                    index = findIndex
                }
            } else {
                index = 0
            }

            Logger7.info("GiftPanelLeaf", "changeData# gift = $gift, pos = $index")

            // In this path only the positions listed in pos are redrawn, even though every item is
            // replaced, and a null list leaves the adapter empty.
            if (panelState == 2) {
                val ward = adapter
                if (ward != null) {
                    ward.items.clear()
                    if (list != null) {
                        ward.items.addAll(list)
                    }
                    for (i1 in pos) {
                        ward.notifyItemChanged(i1)
                    }
                }
            } else {
                adapter?.replaceItems(list)
            }
            if (keepPreviousSelection) {
                scrollToPosition(0, false)
            } else if (index != -1) {
                scrollToPosition(index, animate)
            }

            val pageType = currentPageType
            // On page types 15 and 17, the selection survives only if gift matches currentGiftId.
            // Otherwise selection is cleared and the image is recomputed from a null gift, then
            // the method returns before the general selection step below.
            val resolvedGift: GiftListItem<*>? = if (pageType == 15 || pageType == 17) {
                if (gift == currentGiftId) {
                    findGiftItem(gift)
                } else {
                    onItemClicked(null)
                    updateGiftImage(computeGiftValue(null), false, true)
                    updateAllAfterChange()
                    GiftRegistry.INSTANCE.flush()
                    return
                }
            } else {
                findGiftItem(gift)
            }

            // A null result always reaches onItemClicked(null), so a gift missing from the list
            // clears the selection even when nothing was selected.
            if (resolvedGift == null || resolvedGift != currentSelectedGift) {
                onItemClicked(resolvedGift)
            }
            // Both exits keep the same order: image first, then dependent views, then the registry
            // flush.
            updateGiftImage(computeGiftValue(resolvedGift), false, true)
            updateAllAfterChange()
            GiftRegistry.INSTANCE.flush()
        }

        override fun <S : ViewState, A> selectSubscribe(
            model: JediViewModel<S>,
            prop: StateProperty<S, out A>,
            config: SubscribeConfig<SingleValue<A>>,
            subscriber: (SubscriberContext, A) -> Unit
        ): SubscriptionHandle {
            // Delegates directly, with this presenter as the subscription owner.
            return ViewModelSubscriptions.selectSubscribe(this, model, prop, config, subscriber)
        }

    companion object {
        // Runs at most once per flag: plays or stops the preview of the focused gift, then calls back.
        @JvmStatic
        fun handlePreviewOnce(
            handled: BooleanHolder,
            presenter: PurchaseFragmentPresenter,
            dh: GiftListItem<*>,
            giftId: Long,
            function: () -> Unit
        ) {
            // Because the holder is flipped on first use, later calls with the same holder do
            // nothing at all, including skipping the callback.
            if (handled.element) {
                return
            }
            handled.element = true
            // Preview handling and the stat report happen only for the focused gift, but the
            // callback below still runs for any gift.
            if (giftId == presenter.giftSession.focusedGiftId) {
                if (dh.hasPreviewEffect()) {
                    val request = GiftPreviewPlayer.buildPlayRequest(dh, PreviewSource.PANEL_ITEM, PlayMode.MANUAL_PLAY)
                    // A null request means nothing is played and nothing is logged as an error.
                    if (request != null) {
                        GiftPreviewPlayer.play(request, null)
                    }
                } else {
                    val support: JobSupport? = GiftPreviewPlayer.pendingJob
                    // Any pending job is cancelled first, so the assignment below leaves at most
                    // one release job stored.
                    support?.cancel(null)
                    // Without delayRelease the player is released at once; otherwise a new job is
                    // launched and kept in pendingJob so a later call can cancel it.
                    if (!GiftPreviewPlayer.delayRelease) {
                        GiftPreviewPlayer.release()
                    } else {
                        GiftPreviewPlayer.pendingJob = CoroutineLaunchers.launchDefault(
                            GiftPreviewPlayer.scope, null, null, PreviewReleaseBlock(null), 3
                        )
                    }
                }
                GiftStatReporter.onPreviewTriggered(dh)
            }
            function.invoke()
        }
    }

        /**
         * The keepPreviousSelection parameter shadows the field of the same name; it only feeds
         * buildPayloadB and never changes the field.
         */
        fun refreshGiftPage(
            page: GiftPage,
            list: LinkedList<GiftListItem<*>>,
            giftId: Long,
            keepPreviousSelection: Boolean,
            secUid: Long
        ) {
            val mviHost = configHelper
            val pageType = page.pageType
            // For page type 1 and giftId 42 this gives 42, while any other page type gets -1.
            val lowerBound = if (pageType == 1) giftId else -1L
            val liveModel = mviHost.presenter.giftRootViewModel
            val pollChannel = liveModel
                ?.dataChannel
            val liveGiftIds = pollChannel?.get(ViewerWishesStatus::class.java)
                ?.picks
                ?.giftIds
            val gameId = GameManager.currentGameId()
            val anchorChannel = mviHost.presenter.giftRootViewModel?.dataChannel
            // Only an explicit false counts, so a missing channel or a null value leaves
            // isNotAnchor false.
            val isNotAnchor = anchorChannel != null
                    && anchorChannel.get(UserIsAnchorChannel::class.java) == false
            val gameGiftIds = GiftManager.getInstance().pollGifts
            // The room-id check in the run block is evaluated last and only when every earlier
            // condition holds. It passes when no room id is cached or the cached one differs from
            // the current room.
            val isRealtime = gameGiftIds != null
                    && isNotAnchor
                    && ServiceLocator3.getService(IRoomFunctionService::class.java).isInRoom()
                    && LiveRoleProvider.currentRole() == LiveRole.ANCHOR
                    && run {
                val cachedRoomId = CurrentUserProvider3.lastPollRoomId.value()
                val currentRoomId = ServiceLocator3.getService(IRoomFunctionService::class.java).getCurrentRoomId()
                cachedRoomId == null || cachedRoomId != currentRoomId
            }
            val localGiftId = LocalCurrencyGiftUtils.getLocalCurrencyGiftInfo()?.giftId ?: -1L
            // Built once and shared by both payload builders, the force-insert map, the tab store
            // and the acknowledgement list.
            val completeGiftIds = GiftIndexBuilder.buildGiftIndex(list)
            val enrichedMap = GiftPayloadBuilder.buildPayloadA(
                page,
                list,
                mviHost.presenter.priorityGiftIds,
                mviHost.presenter.pinnedGiftIds,
                mviHost.presenter.defaultGiftIds,
                isRealtime,
                gameId,
                lowerBound,
                mviHost.presenter.realTimeRequestGate.pendingGiftIds,
                localGiftId,
                liveGiftIds,
                completeGiftIds
            )
            // The selection state is written only when a state exists, that state has an entry for
            // this page, and the stored map is not this very instance. The copy replaces just this
            // page's entry and keeps the other pages.
            mviHost.coordinator?.let { coordinator ->
                val state = coordinator.selectionHolder
                val currentState = state.value ?: return@let
                val originalPageState = currentState.pages[page.pageType] ?: return@let
                if (originalPageState.pages === enrichedMap) return@let
                state.value = currentState.copy(
                    pages = currentState.pages + (page.pageType to originalPageState.copy(
                        pages = enrichedMap
                    ))
                )
            }
            val resolvedPriorityIds = mviHost.presenter.priorityGiftIds
            val resolvedPinnedIds = mviHost.presenter.pinnedGiftIds
            val resolvedDefaultIds = mviHost.presenter.defaultGiftIds
            val resolvedPendingIds = mviHost.presenter.realTimeRequestGate.pendingGiftIds
            val currentGidA = mviHost.presenter.giftRootViewModel
                ?.dataChannel
                ?.let(ChannelGiftId::fromChannel) ?: -1L
            // Takes the same inputs as buildPayloadA plus the current gift id,
            // keepPreviousSelection and secUid. Its result goes to the tab store, not to
            // giftStatuses.
            val resolvedStateMap = GiftPayloadBuilder.buildPayloadB(
                page,
                list,
                resolvedPriorityIds,
                resolvedPinnedIds,
                resolvedDefaultIds,
                isRealtime,
                gameId,
                lowerBound,
                resolvedPendingIds,
                localGiftId,
                liveGiftIds,
                currentGidA,
                keepPreviousSelection,
                secUid,
                completeGiftIds
            )
            // An empty liveGiftIds list is passed as null, and pages other than 1 get no
            // force-insert map.
            val resolvedTabInsertMap = if (page.pageType == 1) {
                GiftListArranger.buildForceInsertMap(
                    list,
                    mviHost.presenter.priorityGiftIds,
                    mviHost.presenter.pinnedGiftIds,
                    mviHost.presenter.defaultGiftIds,
                    giftId,
                    if (liveGiftIds.isNullOrEmpty()) null else liveGiftIds,
                    mviHost.presenter.realTimeRequestGate.pendingGiftIds,
                    completeGiftIds
                )
            } else null
            if (page.pageType == 1) {
                // For page 1 this reset happens before the acknowledgement block below reads
                // recommend info from the same cache.
                mviHost.recommendInfoCache.reset()
            }
            if (page.pageType == 1) {
                val currentSortOrder = mviHost.presenter.giftPanelViewModel
                    ?.sortOrderLiveData
                    ?.value
                    ?: GiftPanelState7.DEFAULT
                // For page 1 the tab store is updated only under the default sort order, and a
                // missing view model or value counts as default. Other pages always update.
                if (currentSortOrder == GiftPanelState7.DEFAULT) {
                    mviHost.tabDataStore.update(
                        page.pageType,
                        completeGiftIds.orderedGiftIds,
                        resolvedStateMap
                    )
                }
            } else {
                mviHost.tabDataStore.update(
                    page.pageType,
                    completeGiftIds.orderedGiftIds,
                    resolvedStateMap
                )
            }
            val sortedGiftIds = completeGiftIds.orderedGiftIds
            giftStatuses = enrichedMap
            // A null map leaves the previous forceInsertMap untouched.
            if (resolvedTabInsertMap != null) {
                forceInsertMap = resolvedTabInsertMap
                Logger7.info("GiftPanelLeaf", "forceInsertGiftsForInteractivePageReorder: $resolvedTabInsertMap")
            }
            // The acknowledgement goes out only when the panel is not ready to show, this page is
            // the current one, nothing is loading, and a room can be resolved.
            if (!isReadyToShow() && page.pageType == currentPageType && !isLoading) {
                val room = ViewUtils3.getRoomFromChannel(mviHost.presenter.giftRootViewModel?.dataChannel)
                if (room != null) {
                    val roomId = room.getId()
                    val owner = room.getOwner()
                    // The sec uid falls back from the channel room's owner to the current room's
                    // owner, then to an empty string.
                    val liveSecUid = (owner?.getSecUid().takeIf { !it.isNullOrEmpty() })
                        ?: ViewUtils3.getCurrentRoom()
                            ?.getOwner()
                            ?.getSecUid()
                        ?: ""
                    val currentGiftIds = sortedGiftIds ?: GiftIndexBuilder.buildGiftIndex(list).orderedGiftIds
                    val recommendInfoCache = mviHost.recommendInfoCache
                    val pageType2 = mviHost.presenter.currentPageType
                    // One JSON object per gift id, in panel order, with "{}" used when the cache
                    // has no recommend info for that gift.
                    val recommendGiftLogExtra = LinkedList<JSONObject>().apply {
                        for (itemHandle in currentGiftIds) {
                            val lGiftId = itemHandle.toLong()
                            add(JSONObject().apply {
                                put("gift_id", lGiftId)
                                put("recommend_info", recommendInfoCache.getRecommendInfo(pageType2, lGiftId)
                                    .takeIf { !it.isNullOrEmpty() } ?: "{}")
                            })
                        }
                    }
                    val ackReq = ACKReqForStrategy().apply {
                        tabName = GiftTabNames.tabName(mviHost.presenter.currentPageType, "")
                    }
                    val decideGiftSendRec = mviHost.presenter.anchorId ?: ""
                    val roomFunctionService = mviHost.coordinator
                    // The coordinator's repository is used when available; otherwise a warning is
                    // logged and the request goes to the GiftManager repository.
                    if (roomFunctionService != null) {
                        val repo = roomFunctionService.roomRepository
                        repo.sendAckRequest(roomId, liveSecUid, recommendGiftLogExtra, decideGiftSendRec, ackReq)
                    } else {
                        Logger7.warn("GiftMVI.Delegate", "[ACK] coordinator unavailable, use legacy repository")
                        val repo = GiftManager.getInstance().giftRepository
                        repo.sendAck(roomId, liveSecUid, recommendGiftLogExtra, decideGiftSendRec, ackReq)
                    }
                }
            }
            // Cleared at the end of every call, so a loading flag suppresses the acknowledgement
            // for only one refresh.
            if (isLoading) {
                isLoading = false
            }
        }

}
