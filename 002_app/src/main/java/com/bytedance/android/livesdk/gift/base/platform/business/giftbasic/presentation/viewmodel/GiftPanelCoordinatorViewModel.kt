/*
 * Coordinates a live-room gift panel by keeping its UI state in a StateFlow and a tab-selection
 * model in a separate PanelModelState, and by building the helper objects it needs on first use.
 * Those helpers (page loader, item mapper, open-panel, switch-tab and real-time insert use cases)
 * are stored on a single GiftPanelHolder, so each is built once per view model. Loaded panel data
 * goes through onPanelDataLoaded, which fills both stores. Tab switches go through
 * resolveSelectedGiftForTab and syncIndependentTab. onCleared cancels the two stored jobs and
 * releases the room's data in the repository.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel

import app.ui.FeatureFlags
import app.ui.GiftItemMapper
import app.ui.GiftLogger
import app.ui.GiftPageLoader
import app.ui.GiftPageRepository
import app.ui.GiftPanelContext
import app.ui.GiftPanelCoroutineExceptionHandler
import app.ui.GiftPanelHolder
import app.ui.GiftPanelUiState
import app.ui.GiftSelectionRequest
import app.ui.GiftStatusChecker
import app.ui.GiftTabDataSnapshot
import app.ui.IndependentTabPolicy
import app.ui.OpenPanelParams
import app.ui.OpenPanelUseCase
import app.ui.PanelModelState
import app.ui.PanelTabState
import app.ui.PreferenceUtils
import app.ui.RealTimeGiftInserter
import app.ui.RealTimeGiftRequest
import app.ui.RecommendResult
import app.ui.RequestSource
import app.ui.ResourceUtils
import app.ui.SwitchTabResult
import app.ui.SwitchTabUseCase

import androidx.lifecycle.ViewModel

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftPanelRefactorDataLayerEnableSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftRealTimeApiSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftPanelCoordinatorViewModel(
    val roomRepository: GiftPageRepository,
    val dataChannel: DataChannel
) : ViewModel() {

    /**
     * Read once at construction, so a later flag change does not switch this instance between the
     * lazy and cached holder paths.
     */
    val featureFlag: Int = FeatureFlags.lazyInitMode

    /**
     * Only ever replaced through updatePanelState, so every value carries a fresh stateVersion;
     * panelStateFlow exposes the same state read-only.
     */
    val panelState: MutableStateFlow<GiftPanelUiState> = MutableStateFlow(GiftPanelUiState(0))

    val panelStateFlow: StateFlow<GiftPanelUiState> = panelState.asStateFlow()

    val selectionHolder: PanelModelState =
        PanelModelState()

    // A negative init mode creates the holder lazily instead of on first access.
    val lazyBindings: Lazy<GiftPanelHolder>? = if (featureFlag < 0) {
        lazy { GiftPanelHolder(roomRepository, dataChannel) }
    } else {
        null
    }

    var roomSession: GiftPanelContext =
        GiftPanelContext(null)

    val tabRequestCounter: AtomicLong =
        AtomicLong(0)

    val exceptionHandler: GiftPanelCoroutineExceptionHandler =
        GiftPanelCoroutineExceptionHandler(CoroutineExceptionHandler)

    val stateVersionCounter: AtomicLong = AtomicLong(0)

    var stateHolderInstance: GiftPanelHolder? = null

    var pageJob: Job? = null

    var realTimeJob: Job? = null

    /**
     * Stale results are detected by comparing against this id in isActiveRequest.
     */
    var activeRequestId: Long = 0L

    /**
     * Returns the same holder on every call for this instance, either from lazyBindings (non-null
     * whenever featureFlag is negative) or from stateHolderInstance, which is filled on the first
     * call.
     */
    fun getStateHolder(): GiftPanelHolder {
        if (featureFlag < 0) {
            return lazyBindings!!.value
        }
        var holder = stateHolderInstance
        if (holder == null) {
            holder = GiftPanelHolder(roomRepository, dataChannel)
            stateHolderInstance = holder
        }
        return holder
    }

    /**
     * Builds OpenPanelUseCase at most once per holder; with a non-negative init mode, the loader
     * and mapper it needs are also cached on the holder, so getPanelBinding and any other users of
     * the holder share the same instances.
     */
    fun getPanelBinding(): OpenPanelUseCase {
        val holder = getStateHolder()
        if (holder.initMode < 0) {
            return holder.openPanelUseCaseLazy.value
        }
        val existing = holder.openPanelUseCase
        if (existing != null) {
            return existing
        }
        val pageLoader: GiftPageLoader
        if (holder.initMode < 0) {
            pageLoader = holder.pageLoaderLazy.value
        } else {
            var loader = holder.pageLoader
            if (loader == null) {
                loader = GiftPageLoader(holder.repository)
                holder.pageLoader = loader
            }
            pageLoader = loader
        }
        val itemMapper: GiftItemMapper
        if (holder.initMode < 0) {
            itemMapper = holder.itemMapperLazy.value
        } else {
            var mapper = holder.itemMapper
            if (mapper == null) {
                mapper = GiftItemMapper()
                holder.itemMapper = mapper
            }
            itemMapper = mapper
        }
        // Stored before returning, so the next call takes the early return on the cached use case.
        val created = OpenPanelUseCase(pageLoader, itemMapper, holder.selectionResolver(), holder.panelAssembler())
        holder.openPanelUseCase = created
        return created
    }

    /**
     * With openParams set, they are returned unchanged. Otherwise every openParams lookup below is
     * null, so authorUserId becomes 0, and isAuthor is true only when the current user id is also
     * 0.
     */
    fun buildSessionInfo(): OpenPanelParams {
        val context = roomSession
        val params = context.openParams
        if (params != null) {
            return params
        }
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        return OpenPanelParams(
            roomId = context.roomId(),
            authorUserId = context.openParams?.authorUserId ?: 0L,
            channelId = context.openParams?.channelId ?: "",
            isAuthor = currentUserId == (context.openParams?.authorUserId ?: 0L)
        )
    }

    /**
     * Callers pass the id captured when their request started; a mismatch means a newer request
     * has replaced it, and the result must be dropped.
     */
    fun isActiveRequest(requestId: Long, type: String): Boolean {
        val isActive = requestId == activeRequestId
        if (!isActive) {
            GiftLogger.info(
                "GiftPanel.Coord",
                "[Coordinator] stale panel result ignored - source=$type, requestId=$requestId, active=$activeRequestId"
            )
        }
        return isActive
    }

    // Each update is stamped with a version that is taken once per call.
    fun updatePanelState(function: (GiftPanelUiState) -> GiftPanelUiState) {
        var version = 0L
        while (true) {
            val current = panelState.value
            if (version == 0L) {
                version = stateVersionCounter.incrementAndGet()
            }
            if (panelState.compareAndSet(current, function(current).copy(stateVersion = version))) {
                break
            }
        }
    }

    /**
     * Applies a loaded panel result. With the data-layer setting on, it first rebuilds the tab
     * model with per-tab index maps. It then always copies tab, gift, snapshot and source into the
     * UI state, and finally persists a positive default dialog gift id.
     */
    fun onPanelDataLoaded(request: GiftSelectionRequest, source: RequestSource) {
        if (LiveGiftPanelRefactorDataLayerEnableSetting.enabled()) {
            val tabs = request.tabSnapshot?.tabs

            val tabData: Map<Int, GiftTabDataSnapshot> =
                tabs?.mapValues { (_, tabEntry) ->
                    val items = tabEntry.items
                    val giftIndexMap: Map<Any?, Int> = if (items.isEmpty()) {
                        emptyMap()
                    } else {
                        // Index of each group; once a type 3 item is seen, later groups share its index.
                        val groupIndexes = HashMap<Any?, Int>()
                        var freeIndex = 0
                        var hasLastExclusive = false
                        var lastExclusiveIndex = -1
                        for (item in items) {
                            if (item == null) continue
                            // freeIndex is bumped before it is assigned, so the first indexable
                            // non-combo item gets 1. Unindexed or combo items reuse the current
                            // count without raising it.
                            if (!GiftStatusChecker.isUnindexedType(item.type) && item.comboInfo == null) {
                                freeIndex++
                            }
                            if (hasLastExclusive) {
                                if (!groupIndexes.containsKey(item.groupKey())) {
                                    groupIndexes[item.groupKey()] = lastExclusiveIndex
                                }
                                continue
                            }
                            if (!groupIndexes.containsKey(item.groupKey())) {
                                groupIndexes[item.groupKey()] = freeIndex
                            }
                            if (item.type == 3) {
                                lastExclusiveIndex = freeIndex
                                hasLastExclusive = true
                            }
                        }

                        // Position of each item; combo items take the index of the group they point to.
                        val positions = HashMap<Any?, Int>(items.size * 2)
                        var positionLocked = false
                        var lockedIndex = -1
                        var nextIndex = 1
                        for (item in items) {
                            if (item == null) continue
                            if (positionLocked) {
                                if (!positions.containsKey(item.uniqueKey())) {
                                    positions[item.uniqueKey()] = lockedIndex
                                }
                                continue
                            }
                            val giftCombo = item.comboInfo
                            val anchorIndex: Int
                            if (giftCombo != null) {
                                val anchorGroupIndex = groupIndexes[giftCombo.anchorKey]
                                // An anchor group that is not in the map falls back to the locked
                                // type 3 index when one exists, otherwise to -1.
                                anchorIndex = anchorGroupIndex ?: if (hasLastExclusive) lastExclusiveIndex else -1
                            } else {
                                anchorIndex = nextIndex
                            }
                            if (!positions.containsKey(item.uniqueKey())) {
                                positions[item.uniqueKey()] = anchorIndex
                            }
                            val type = item.type
                            // After a type 3 item, every later item is given this same position,
                            // matching the freeze in the group pass.
                            if (type == 3) {
                                lockedIndex = anchorIndex
                                positionLocked = true
                            }
                            if (!GiftStatusChecker.isUnindexedType(type) && item.comboInfo == null) {
                                nextIndex++
                            }
                        }
                        positions
                    }
                    GiftTabDataSnapshot(
                        giftIndexMap = giftIndexMap,
                        pageType = tabEntry.pageMeta,
                        defaultSnapshotIndex = tabEntry.defaultIndex,
                        requestCompositeMap = emptyMap(),
                        dataList = tabEntry.items
                    )
                } ?: emptyMap()

            val currentTab = request.currentTab
            val defaultGiftId = request.selectedGift?.id ?: 0L
            // Selected gift starts at 0; on an independent tab the fallback selection is also 0,
            // on other tabs it is the request's selected gift id.
            selectionHolder.tabState = PanelTabState(
                currentTab = currentTab,
                selectedGiftId = 0L,
                defaultGiftId = defaultGiftId,
                roomId = roomSession.roomId(),
                loaderMap = tabData
            ).copy(
                stateVersion = selectionHolder.versionCounter.incrementAndGet(),
                fallbackSelectedGiftId = if (IndependentTabPolicy.isIndependentTab(currentTab)) 0L else defaultGiftId
            )
        }
        updatePanelState { state ->
            state.copy(
                selectedTab = request.currentTab,
                selectedGift = request.selectedGift,
                tabSnapshot = request.tabSnapshot,
                openSource = source
            )
        }
        val defaultGiftIdValue = request.defaultDialogGiftId
        // Null, zero or negative ids are not written, so an earlier stored value is kept.
        if (defaultGiftIdValue != null && defaultGiftIdValue > 0L) {
            PreferenceUtils.putLong(ResourceUtils.getContext(), "default_dialog_item", defaultGiftIdValue)
        }
    }

    /**
     * Returns the gift to select when moving to targetTab, or null when there are no open params,
     * no pages, or no page of that type. Pages come from the UI state first and fall back to
     * GiftManager's list.
     */
    fun resolveSelectedGiftForTab(
        targetTab: Int,
        currentGiftId: Long?,
        currentGiftTab: Int?,
        useSnapshot: Boolean
    ): Gift? {
        val params = roomSession.openParams ?: return null

        var pages: List<GiftPage> = panelState.value.pages
        if (pages.isEmpty()) {
            pages = GiftManager.getInstance().giftPageList.toList()
        }

        if (pages.isEmpty()) {
            GiftLogger.warn(
                "GiftPanel.Coord",
                "[Coordinator] resolveSelectedGiftForManualTab - empty pages, targetTab=$targetTab"
            )
            return null
        }
        val panelSnapshot = panelState.value.tabSnapshot
        val holder = getStateHolder()
        val switchTabUseCase: SwitchTabUseCase
        if (holder.initMode < 0) {
            switchTabUseCase = holder.switchTabUseCaseLazy.value
        } else {
            var useCase = holder.switchTabUseCase
            if (useCase == null) {
                useCase = SwitchTabUseCase(holder.selectionResolver())
                holder.switchTabUseCase = useCase
            }
            switchTabUseCase = useCase
        }
        // With useSnapshot false, the resolver and the gift list both work only from the page
        // data.
        val snapshot = if (useSnapshot) panelSnapshot else null
        val giftId = currentGiftId ?: 0L
        GiftLogger.info(
            "GiftMVI.UC.Switch",
            "[UseCase] SwitchTab start - targetTab=$targetTab, currentGift=$giftId, currentGiftTab=$currentGiftTab"
        )
        val page = pages.firstOrNull { it.pageType == targetTab }
        val switchResult: SwitchTabResult
        if (page == null) {
            GiftLogger.warn(
                "GiftMVI.UC.Switch",
                "[UseCase] SwitchTab - target tab not found: $targetTab"
            )
            // A failed result here makes the method log again below and return null.
            switchResult = SwitchTabResult(false, targetTab, emptyList(), null, "Tab not available")
        } else {
            // Gifts from the tab snapshot win over the page's own list when there are any.
            var snapshotGifts: List<Gift>? = null
            if (snapshot != null) {
                val items = snapshot.tab(targetTab)?.items
                if (items != null) {
                    val gifts = ArrayList<Gift>()
                    for (item in items) {
                        val model = item?.model
                        if (model is Gift) {
                            gifts.add(model)
                        }
                    }
                    if (gifts.isNotEmpty()) {
                        snapshotGifts = gifts
                    }
                }
            }
            val tabGifts: List<Gift> = snapshotGifts ?: page.gifts ?: emptyList()
            val resolver = switchTabUseCase.selectionResolver
            val selection = resolver.resolve(
                pages,
                targetTab,
                params,
                snapshot,
                if (giftId > 0L) giftId else null,
                currentGiftTab,
                false
            )
            switchResult = SwitchTabResult(true, targetTab, tabGifts, selection.selectedGift, null)
        }
        GiftLogger.info(
            "GiftMVI.UC.Switch",
            "[UseCase] SwitchTab result - success=${switchResult.success}, selectedGift=${switchResult.selectedGift?.id}"
        )
        if (!switchResult.success) {
            GiftLogger.warn(
                "GiftPanel.Coord",
                "[Coordinator] resolveSelectedGiftForManualTab failed - targetTab=$targetTab, error=${switchResult.error}"
            )
            return null
        }
        return switchResult.selectedGift
    }

    /**
     * Only independent tabs are synced; it clears the model's selected gift and resets
     * selectedPack to 0 in the UI state.
     */
    fun syncIndependentTab(tab: Int) {
        if (!IndependentTabPolicy.isIndependentTab(tab)) {
            GiftLogger.warn(
                "GiftPanel.Coord",
                "[Coordinator] ignore non-independent tab sync - tab=$tab"
            )
        } else {
            selectionHolder.selectTab(tab, 0L)
            updatePanelState { state ->
                state.copy(
                    selectedTab = tab,
                    selectedPack = 0
                )
            }
        }
    }

    /**
     * Uses the holder's inserter, cached like the other helpers. The timeout is the configured
     * real-time timeout plus 100 ms, for example 2000 ms becomes 2100 ms.
     */
    suspend fun insertRealTimeGift(request: RealTimeGiftRequest, callback: () -> Unit): Result<RecommendResult> {
        val holder = getStateHolder()

        val realTimeGiftInserter: RealTimeGiftInserter
        if (holder.initMode < 0) {
            realTimeGiftInserter = holder.realTimeInserterLazy.value
        } else {
            var value = holder.realTimeInserter
            if (value == null) {
                value = RealTimeGiftInserter()
                holder.realTimeInserter = value
            }
            realTimeGiftInserter = value
        }

        val result = realTimeGiftInserter.insert(
            request,
            LiveGiftRealTimeApiSettings.realTimeUpdateTimeoutMs() + 100L,
            callback
        )

        val error = result.exceptionOrNull()
        // A failure is logged and turned into an empty success, so callers always receive
        // Result.success and cannot tell a failure apart from an empty recommendation.
        if (error != null) {
            GiftLogger.error(
                "GiftPanel.Coord",
                "[Coordinator] insertRealTimeRecommendGift fallback",
                error
            )
            return Result.success(RecommendResult(emptyList(), emptyList()))
        }

        return result
    }

    public override fun onCleared() {
        super.onCleared()
        // Both jobs are cancelled before the room data is cleared, so a running page or real-time
        // job is cancelled before its room data is released.
        pageJob?.cancel(null)
        realTimeJob?.cancel(null)

        roomRepository.clearRoom(roomSession.roomId())

        // Dropping the tab state releases the loader maps built in onPanelDataLoaded.
        selectionHolder.tabState = null
        GiftLogger.info(
            "GiftPanel.Coord",
            "[Coordinator] onCleared - roomId=${roomSession.roomId()}"
        )
    }

}
