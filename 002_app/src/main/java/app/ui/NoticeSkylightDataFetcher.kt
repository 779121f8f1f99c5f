/*
 * Fetches the notice skylight feed from a remote call and turns its items into feed pages keyed by
 * FetchGroupState. A refresh builds three JSON request parts (group, settings and per-bizType
 * params) and awaits fetchSkylightData. It stores the raw response in lastResponse, then passes it
 * to handleResponse, which maps each item by bizType and injects a local on-this-day entry.
 * handleResponse also pushes fold config, live-room updates and live-tab events as side effects.
 * Load-more requests skip the network and regroup lastResponse, so they return nothing useful
 * until a refresh has succeeded; a failed call other than cancellation falls back to
 * buildApiFailureResult.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightColdStartOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.inbox.api.SkylightBizParams
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.inbox.skylight.plat.OnThisDayExtraData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import java.util.concurrent.CancellationException

/**
 * Fetches the notice skylight data and groups it by [FetchGroupState].
 */
object NoticeSkylightDataFetcher : FeedFetcher {

    /**
     * Maps server bizType codes to groups; an item whose bizType is not a key here is skipped both
     * in handleResponse and in fetchGroupedFromCache, so bizType 2, for example, never reaches any
     * page.
     */
    private val bizTypeToGroup: Map<Int, FetchGroupState> = mapOf(
        1 to FetchGroupState.FRIENDS,
        3 to FetchGroupState.LIVE,
        4 to FetchGroupState.ON_THIS_DAY,
        7 to FetchGroupState.STORY_CELEBRATION,
        8 to FetchGroupState.LIVE_EVENT,
    )

    /**
     * Resolved once, on first access, and may be null; when it is null, live items map to null and
     * are dropped from the LIVE group.
     */
    private val liveService: IInboxLiveService? by lazy {
        ServiceManager.get().getServiceNullable(IInboxLiveService::class.java)
    }

    /** Groups shown by default; the load-more path only serves these. */
    private val defaultGroups: Set<FetchGroupState> = setOf(FetchGroupState.FRIENDS)

    /** Most recently fetched raw response; reused by the load-more path. */
    var lastResponse: SkylightDataResponse? = null
        /**
         * Written only after a successful await in fetchGrouped, so a failed refresh leaves the
         * previous response in place for load-more.
         */
        private set

    /**
     * Load-more is answered from the cache; any other refresh type performs the network request
     * and replaces lastResponse on success.
     */
    override suspend fun fetchGrouped(request: FetchRequest): Map<FetchGroupState, FeedPage<ListItem>> {
        if (request.refreshType == LoadType.LOAD_MORE) {
            return fetchGroupedFromCache()
        }

        val tabCellMetas = request.cellMetas.filterIsInstance<FetchItem>()
        val firstCellMeta = tabCellMetas.firstOrNull()

        val groupParams = mutableMapOf<String, Int>()
        // The group value sent depends only on the cold-start check; the same check later decides
        // whether live side effects run in handleResponse.
        if (!ColdStartCheck.isEnabled()) {
            groupParams["group"] = 10000
        } else {
            groupParams["group"] = 10001
        }
        groupParams["count"] = Int.MAX_VALUE
        val groupJson = JsonParseUtils.toJson(groupParams)

        // Settings go out as one JSON array of objects with "key" and "value" fields built by
        // keyValueMap; flags are encoded as "1"/"0" or as "true"/"false" depending on the entry.
        val settingParams = ArrayList<Map<String, String>>()
        settingParams.add(
            keyValueMap("inbox_skylight_friends_list_strategy", SkylightStateProvider.friendsListStrategy.value.toString())
        )
        settingParams.add(keyValueMap("creation_inbox_topcell_on_this_day_entrance", OnThisDayEntrance.value().toString()))
        settingParams.add(
            keyValueMap(
                "creation_inbox_topcell_on_this_day_quit",
                AbConfig.getInstance().getIntValue(31744, 0, "creation_inbox_topcell_on_this_day_quit", true).toString()
            )
        )
        settingParams.add(keyValueMap("alias_consumption_switch", if (AliasConsumptionSwitch.isEnabled()) "1" else "0"))
        settingParams.add(keyValueMap("is_skylight_fold_experiment", SkylightFoldExperiment.isEnabled().toString()))
        val settingJson = JsonParseUtils.toJson(settingParams)

        // Each SkylightBizParams pairs a bizType with its own JSON string, so the payload nests
        // JSON inside JSON; params are sent for bizTypes 3, 4 and 7.
        val bizParams = ArrayList<SkylightBizParams>()
        val liveParams = mutableMapOf<String, String>()
        val liveRequestParams = pluggableSpi(ILiveOuterService::class.java)
            ?.getLiveParamsProvider()
            ?.getRequestParams(LiveScene.current())
        // Provider params are copied first, so the fixed keys below overwrite any provider value
        // with the same name.
        if (liveRequestParams != null) {
            liveParams.putAll(liveRequestParams)
        }
        liveParams["live_entrance"] = "5"
        liveParams["req_from"] = "tiktok_message"
        liveParams["is_draw"] = "0"
        liveParams["content_type"] = "3"
        liveParams["channel_id"] = "81"
        liveParams["scenario"] = "2"
        liveParams["has_shown_following_popup"] = "false"
        bizParams.add(SkylightBizParams(3, JsonParseUtils.toJson(liveParams)))
        bizParams.add(
            SkylightBizParams(
                4,
                JsonParseUtils.toJson(
                    listOf(
                        keyValueMap(
                            "on_this_day_support_recall_multiple_post",
                            if (ServiceManager.get().getService(ICreativeForwardService::class.java).onThisDaySupportRecallMultiPost()) "1" else "0"
                        ),
                        keyValueMap(
                            "on_this_day_support_recall_story",
                            if (ServiceManager.get().getService(ICreativeForwardService::class.java).onThisDaySupportRecallMultiStory()) "1" else "0"
                        ),
                        keyValueMap(
                            "on_this_day_retain_skylight_after_publish",
                            if (OnThisDayRetainSetting.retainAfterPublish.value) "1" else "0"
                        ),
                    )
                )
            )
        )
        bizParams.add(
            SkylightBizParams(
                7,
                JsonParseUtils.toJson(ExperimentManager.instance.storyCelebrationService().getStoryCelebrationRequestParam())
            )
        )
        val bizJson = JsonParseUtils.toJson(bizParams)

        // await suspends until the call completes; its result or exception is handled by the
        // clauses below.
        val skylightResponse = try {
            MultiApiManager.getApi()
                .fetchSkylightData(groupJson, settingJson, bizJson, SkylightFoldConfigStore.foldParams())
                .await()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming an
            // error page; this clause must stay ahead of the generic Exception clause, which would
            // otherwise catch it.
            throw error
        } catch (error: Exception) {
            // Any other failure returns the fallback pages without touching lastResponse or the
            // fold config.
            return buildApiFailureResult(request, error)
        }

        // Cached before processing so a later load-more can regroup the same data.
        lastResponse = skylightResponse

        return handleResponse(skylightResponse)
    }

    // region Helpers

    private fun keyValueMap(key: String, value: String): Map<String, String> =
        mapOf("key" to key, "value" to value)

    /**
     * When the forward service asks for the preview page, the response carries the awemes list;
     * otherwise it carries the single aweme. Missing extra data gives an empty pastKeyMemory. If
     * the chosen field is null, the response is null and is still handed to
     * convertDayResponseToItem.
     */
    private fun convertOnThisDay(data: SkylightData): OnThisDayItem? {
        val extraData = parseData(data.templateData?.extraData, OnThisDayExtraData::class.java)
        val pastKeyMemory = extraData?.pastKeyMemory ?: ""
        val priority = data.priority
        val onThisDayResponse = if (ServiceManager.get().getService(ICreativeForwardService::class.java).needJumpToOnThisDayPreviewPage()) {
            data.customBizData?.awemes?.let {
                OnThisDayResponse(null, 0, 0, pastKeyMemory, priority, it)
            }
        } else {
            data.customBizData?.aweme?.let {
                OnThisDayResponse(it, 0, 0, pastKeyMemory, priority, null)
            }
        }
        return ExperimentManager.instance.onThisDayService().convertDayResponseToItem(onThisDayResponse)
    }

    private fun handleResponse(
        skylightDataResponse: SkylightDataResponse,
    ): Map<FetchGroupState, FeedPage<ListItem>> {
        val foldConfig = skylightDataResponse.foldConfig
        // Fold config is stored before any item is processed, even when dataList is null.
        SkylightFoldConfigStore.updateFoldConfig(foldConfig)

        // A null list is treated as empty; the result can still contain ON_THIS_DAY if the
        // injector adds a local entry.
        val data: List<SkylightData> = skylightDataResponse.dataList ?: emptyList()

        // Map each item directly to FetchGroupState
        val groupedItems = linkedMapOf<FetchGroupState, MutableList<Any>>()
        // Counts live items that survived mapping and is passed to mapLiveItem as a position, so
        // the first shown room gets 0 and the second 1; dropped rooms do not advance it.
        var liveRoomsCount = 0
        var hasStoryCelebration = false
        // Live notices collected from bizType=3 items for the live tab
        val liveNoticeList: MutableList<InboxLiveNotice> = mutableListOf()
        // Collect bizType=3 items for updateLiveRooms callback
        val liveBizTypeItems: MutableList<SkylightData> = mutableListOf()
        for (item in data) {
            val group = bizTypeToGroup[item.bizType] ?: continue

            val listItem: Any? = when (item.bizType) {
                3 -> {
                    // Added before any filtering, so SkylightUpdateTask and updateLiveRooms see
                    // every bizType 3 item, including ones not shown.
                    liveBizTypeItems.add(item)
                    val customBizData = item.customBizData
                    val liveRoom: InboxLiveNotice? = if (customBizData == null) {
                        null
                    } else {
                        // A missing roomInfo is parsed as an empty string; when parsing yields
                        // null, roomId falls back to 0.
                        val basicRoomInfo = customBizData.roomInfo ?: ""
                        val roomInfo = parseData(basicRoomInfo, SlimRoom::class.java)
                        // The user object is changed in place with the room data, room id and
                        // request id; a null user skips this.
                        customBizData.user?.apply {
                            roomData = customBizData.roomInfo
                            roomId = roomInfo?.id ?: 0L
                            setRequestId(item.imprId ?: "")
                        }
                        InboxLiveNotice(
                            customBizData.user,
                            customBizData.type,
                            roomInfo,
                            false,
                            item.priority,
                            false,
                            false,
                            System.currentTimeMillis(),
                        )
                    }
                    // Every built notice is collected for the live tab, regardless of the display
                    // checks that follow.
                    liveRoom?.also { liveNoticeList.add(it) }
                    // Only rooms with an id that pass the live and follow switches become items
                    if (liveRoom != null && liveRoom.user?.roomId != 0L && LiveConfig.mode() != 2) {
                        val showLiveBubble = LiveSwitch.isEnabled() || !AuthorUtils.shouldHideLive(liveRoom.user)
                        // In any mode other than 0, only users with followStatus 2 are shown; mode
                        // 0 skips the follow check.
                        val canShow = if (LiveConfig.mode() != 0) {
                            liveRoom.user?.followStatus == 2
                        } else {
                            true
                        }
                        if (showLiveBubble && canShow) {
                            liveService?.mapLiveItem(liveRoom, true, liveRoomsCount)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                4 -> convertOnThisDay(item)
                7 -> {
                    // A story celebration item is mapped only when the celebration service
                    // approves it; otherwise it becomes null and is dropped.
                    item.takeIf { ExperimentManager.instance.storyCelebrationService().shouldShowCreationEntrance(it) }?.let { SkylightItemMapper.map(it) }
                }
                // A result that is not a SkylightItem is dropped, as is one whose event id the
                // filter rejects.
                8 -> (SkylightItemMapper.map(item) as? SkylightItem)?.takeIf { filterItem -> !LiveEventFilter.isFiltered(filterItem.skylightData.customBizData?.event?.eventId) }
                else -> SkylightItemMapper.map(item)
            }
            // Null results are skipped here, so the counters below count only items that will be
            // shown.
            listItem ?: continue
            if (item.bizType == 3) {
                liveRoomsCount++
            }
            if (item.bizType == 7) {
                hasStoryCelebration = true
            }
            groupedItems.getOrPut(group) { mutableListOf() }.add(listItem)
        }

        // Apply injector for ON_THIS_DAY local backup entry
        val onThisDayItems = groupedItems[FetchGroupState.ON_THIS_DAY] ?: mutableListOf()
        // The cast holds because bizType 4 items come from convertOnThisDay, which returns
        // OnThisDayItem.
        OnThisDayInjector.injectOnThisDayItem(onThisDayItems as MutableList<OnThisDayItem>, hasStoryCelebration)
        if (onThisDayItems.isNotEmpty()) {
            groupedItems[FetchGroupState.ON_THIS_DAY] = onThisDayItems
        }

        // Live room updates and live tab events are skipped when the cold-start check is on
        if (!ColdStartCheck.isEnabled()) {
            if (LiveSkylightColdStartOptSetting.enableUpdateBothWay()) {
                TaskExecutor.execute(SkylightUpdateTask(liveBizTypeItems))
            }
            // Pairs each live item's raw roomInfo string with its user; items without
            // customBizData or roomInfo are skipped.
            val roomIdToAnchorMap: MutableList<Pair<String, User?>> = liveBizTypeItems
                .mapNotNull { item -> item.customBizData?.let { it to (it.roomInfo ?: return@mapNotNull null) } }
                .map { Pair(it.second, it.first.user) }
                .toMutableList()

            if (roomIdToAnchorMap.isNotEmpty()) {
                pluggableSpi(ILiveOuterService::class.java)?.updateLiveRooms(SystemClock.uptimeMillis(), roomIdToAnchorMap)
            }
            // Push the collected live notices to the live tab, or post an empty update when enabled.
            if (LiveConfig.mode() != 0) {
                EventDispatcher.post(SkylightEvent(liveNoticeList, true))
            } else {
                if (SettingsGate.isEnabled()) {
                    EventDispatcher.post(SkylightEvent(emptyList(), false))
                }
            }
        }

        if (SkylightStateProvider.isEnabled()) {
            ActivityPodStore.update(skylightDataResponse)
        }

        // Every page reports hasMore false; showDefault is true only for groups in defaultGroups,
        // currently FRIENDS.
        return groupedItems.mapValues { (groupKey, items) ->
            FeedPage(
                items = items as List<ListItem>,
                hasMore = false,
                showDefault = groupKey in defaultGroups,
            )
        }
    }

    private fun buildApiFailureResult(
        request: FetchRequest,
        error: Exception,
    ): Map<FetchGroupState, FeedPage<ListItem>> {
        Logger.e("NoticeSkylightDataFetcher", "fetchGrouped API error: ${error.message}")
        // Reported on every API failure before any fallback is built.
        SkylightMonitor.getInstance().report(1, false, false, true)

        // Load emergency local items for ON_THIS_DAY from the injector
        val emergencyItems = mutableListOf<Any>()
        // With no fresh response, story celebration presence is taken from the data the caller
        // already holds.
        val hasStoryCelebration = !request.currentData[FetchGroupState.STORY_CELEBRATION].isNullOrEmpty()
        OnThisDayInjector.injectOnThisDayItem(
            emergencyItems as MutableList<OnThisDayItem>,
            hasStoryCelebration
        )

        // With no local entry, the result is a single empty FRIENDS page flagged as an error.
        if (emergencyItems.isEmpty()) {
            return mapOf<FetchGroupState, FeedPage<ListItem>>(
                FetchGroupState.FRIENDS to FeedPage(
                    items = emptyList(),
                    hasError = true,
                )
            )
        }

        Logger.i("NoticeSkylightDataFetcher", "buildApiFailureResult: injected ${emergencyItems.size} local OTD item(s)")
        // The FRIENDS error page is kept alongside the injected ON_THIS_DAY page, so callers still
        // see that the fetch failed.
        return mapOf<FetchGroupState, FeedPage<ListItem>>(
            FetchGroupState.FRIENDS to FeedPage(items = emptyList(), hasError = true)
        ) + mapOf(
            FetchGroupState.ON_THIS_DAY to FeedPage(items = emergencyItems as List<ListItem>)
        )
    }

    /** Load-more path: regroups the cached response, limited to the default groups. */
    private fun fetchGroupedFromCache(): Map<FetchGroupState, FeedPage<ListItem>> {
        // Without a cached response, load-more returns an empty map rather than an error.
        val response = lastResponse ?: return emptyMap()
        val data = response.dataList ?: emptyList()

        val grouped = mutableMapOf<FetchGroupState, MutableList<Any>>()
        for (item in data) {
            val group = bizTypeToGroup[item.bizType] ?: continue
            // With defaultGroups holding only FRIENDS, only bizType 1 items pass this check.
            if (group !in defaultGroups) continue

            val listItem: Any? = when (item.bizType) {
                4 -> convertOnThisDay(item)
                else -> SkylightItemMapper.map(item)
            }
            // Items that map to null are dropped, and their group is created only if at least one
            // item survives.
            listItem?.let {
                grouped.getOrPut(group) { mutableListOf() }.add(it)
            }
        }

        // showDefault is always true here because the loop already limited items to the default
        // groups.
        return grouped.mapValues { (_, items) ->
            FeedPage(
                items = items as List<ListItem>,
                hasMore = false,
                showDefault = true,
            )
        }
    }

    // endregion
}
