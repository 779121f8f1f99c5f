/*
 * Turns the skylight data in the load response into list items for the inbox. It runs as the base
 * class's reset, filter, build and event steps, in that order. reset refills skylightDataList, and
 * filterItems drops entries by biz type and per-user priority. buildItems maps the remaining
 * entries into items, also putting types 3 and 8 into itemGroups and collecting live notices, then
 * decides whether to add or update an On This Day local-album item. reset, filterItems and every
 * return path of buildItems save the current list through SkylightStore.save.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.inbox.skylight.plat.OnThisDayExtraData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayKevaService
import java.util.concurrent.TimeUnit

class InboxSkylightLoader(context: LoadContext) : SkylightLoader2<ListItem2>(context) {
    /**
     * Read once: when negative, buildItems takes the live service from liveServiceLazy; otherwise
     * it fetches the service and caches it in liveService.
     */
    private val experimentFlag = FeatureFlags52.EXPERIMENT_FLAG
    private var skylightDataList = mutableListOf<SkylightData>()
    /**
     * Gets one notice for every type-3 entry that has biz data, even when no list item is made
     * from it; reset clears it.
     */
    private val liveNotices = mutableListOf<InboxLiveNotice>()
    private var liveService: IInboxLiveService? = null
    /**
     * Only created when experimentFlag is negative, the same test buildItems checks before its !!
     * on this value.
     */
    private val liveServiceLazy: LazyValue<*>? = if (experimentFlag < 0) LazyFactory.create(LiveServiceFactory()) else null

    /**
     * 派发天窗直播通知事件。
     */
    override fun postLiveEvent() {
        // Nothing is posted during cold start. A non-zero live mode posts the collected notices
        // with true; mode 0 posts an empty list with false, and only when SettingsGate2 is
        // enabled.
        if (!ColdStartCheck.isColdStart()) {
            if (LiveConfig2.getLiveMode() != 0) {
                EventBus4.post(SkylightEvent(liveNotices, true))
            } else if (SettingsGate2.isEnabled()) {
                EventBus4.post(SkylightEvent(emptyList(), false))
            }
        }
    }

    /**
     * 清空状态并载入服务端返回的天窗数据。
     */
    override suspend fun reset(params: LoadParams): SkylightLoader2<ListItem2> {
        // Clearing all four collections first keeps a repeated load from adding to the previous
        // load's items and groups.
        skylightDataList.clear()
        items.clear()
        liveNotices.clear()
        itemGroups.clear()
        // With no skylight data or no data list in the response, the list stays empty and an empty
        // list is saved.
        context.response().skylightData?.dataList?.let { dataList ->
            skylightDataList.addAll(dataList)
        }
        SkylightStore.save(skylightDataList)
        return this
    }

    /**
     * 按业务类型和用户过滤天窗数据。
     */
    override suspend fun filterItems(): SkylightLoader2<ListItem2> {
        // A non-null page token marks a load-more page, which adds the priority cap below.
        val isLoadingMore = context.response().pageToken() != null
        skylightDataList = skylightDataList.filter { skylightData ->
            if (skylightData.bizType == 1 && !OnThisDayBizFlag.value.value) {
                return@filter false
            }
            var allowed = false
            val bizData = skylightData.customBizData
            val uid = bizData?.user?.uid
            // Without biz data or with a null or empty uid, allowed stays false, so only types 4
            // and 7 can survive.
            if (bizData != null && !uid.isNullOrEmpty()) {
                allowed = context.isUserAllowed(skylightData.priority, uid)
                if (isLoadingMore) {
                    // On load-more, priority must also be at most context.maxPriority(5); if that
                    // returns 5, an allowed entry with priority 6 is dropped and its priority is
                    // not recorded.
                    allowed = allowed && skylightData.priority <= context.maxPriority(5)
                    if (allowed) {
                        // A later entry for the same uid overwrites the recorded priority.
                        context.userPriorities()[uid] = skylightData.priority
                    }
                } else if (allowed) {
                    context.userPriorities()[uid] = skylightData.priority
                }
            }
            // Type 4 is always kept and type 7 defers to the creation service, whatever the user
            // check gave; all other types keep the user check's result.
            when (skylightData.bizType) {
                4 -> true
                7 -> ExperimentManager.instance.creationService().shouldShowCreationEntrance(skylightData)
                else -> allowed
            }
        }.toMutableList()
        SkylightStore.save(skylightDataList)
        return this
    }

    /**
     * 将天窗数据转换为列表项，并按条件注入 On This Day 本地相册入口。
     */
    override fun buildItems(params: LoadParams): Any {
        // Counts live items actually mapped: the first mapped item gets 0, the next 1, and notices
        // that are skipped or fail to map use no index.
        var liveIndex = 0
        for (skylightData in skylightDataList) {
            when (skylightData.bizType) {
                3 -> {
                    val bizData = skylightData.customBizData
                    // Parsed before the bizData null check; when no room is parsed, the room id
                    // set below becomes 0.
                    val liveRoom = JsonParser.fromJson(bizData?.roomInfo.toString(), SlimRoom::class.java)
                    if (bizData != null) {
                        bizData.user?.apply {
                            // Writes the room data, room id and request id (empty when imprId is
                            // null) onto the user object that the notice then carries.
                            roomData = bizData.roomInfo
                            roomId = liveRoom?.id ?: 0L
                            requestId = skylightData.imprId ?: ""
                        }
                        val liveNotice =
                            InboxLiveNotice(bizData.user, bizData.type, liveRoom, false, skylightData.priority, false, false, System.currentTimeMillis())
                        liveNotices.add(liveNotice)
                        // A room id of 0 or live mode 2 means no list item, but the notice is
                        // still kept for postLiveEvent.
                        if (liveNotice.user?.roomId != 0L && LiveConfig2.getLiveMode() != 2) {
                            // Needs LiveSwitch on or an unrestricted author, and also live mode 0
                            // or a followStatus of 2.
                            if ((LiveSwitch.isEnabled() || !AuthorUtils.isRestricted(liveNotice.user)) &&
                                (LiveConfig2.getLiveMode() == 0 || liveNotice.user?.followStatus == 2)
                            ) {
                                val service = if (experimentFlag < 0) {
                                    liveServiceLazy!!.getValue() as IInboxLiveService
                                } else {
                                    val existing = liveService
                                    // Stores the fetched service so later live entries in this and
                                    // later loads reuse it.
                                    existing ?: ServiceManager.get().getService(ILiveOuterService::class.java).V5().also {
                                        liveService = it
                                    }
                                }
                                service.mapLiveItem(liveNotice, true, liveIndex)?.let { liveItem ->
                                    items.add(liveItem)
                                    var liveList = itemGroups[3]
                                    if (liveList == null) {
                                        val created = mutableListOf<ListItem2>()
                                        // putIfAbsent keeps a list that another writer put in the
                                        // concurrent map between the get and the put, so no items
                                        // are lost.
                                        liveList = itemGroups.putIfAbsent(3, created) ?: created
                                    }
                                    liveList.add(liveItem)
                                    liveIndex++
                                }
                            }
                        }
                    }
                }
                4 -> {
                    val templateData = skylightData.templateData
                    val extraData = JsonParser.fromJson(templateData?.extraData, OnThisDayExtraData::class.java)
                    // In preview-page mode the response is built from the awemes list, otherwise
                    // from the single aweme; if the needed field is null, the response is null.
                    val onThisDayResponse: OnThisDayResponse? = if (ServiceManager.get().getService(ICreativeForwardService::class.java).needJumpToOnThisDayPreviewPage()) {
                        skylightData.customBizData?.awemes?.let {
                            OnThisDayResponse(null, 0, 0, extraData.pastKeyMemory ?: "", skylightData.priority, it)
                        }
                    } else {
                        skylightData.customBizData?.aweme?.let {
                            OnThisDayResponse(it, 0, 0, extraData.pastKeyMemory ?: "", skylightData.priority, null)
                        }
                    }
                    // Only a non-null conversion result is added.
                    ExperimentManager.instance.onThisDayService().convertDayResponseToItem(onThisDayResponse)?.let(items::add)
                }
                1 -> {
                    SkylightItemMapper.map(skylightData)?.let(items::add)
                }
                7 -> {
                    SkylightItemMapper.map(skylightData)?.let(items::add)
                }
                8 -> {
                    // Type-8 items whose event id EcLiveFilter filters out go neither to items nor
                    // to group 8.
                    SkylightItemMapper.map(skylightData)?.let { item ->
                        val eventId = item.skylightData.customBizData?.event?.eventId
                        if (!EcLiveFilter.isFiltered(eventId)) {
                            items.add(item)
                            var eclList = itemGroups[8]
                            if (eclList == null) {
                                val created = mutableListOf<ListItem2>()
                                eclList = itemGroups.putIfAbsent(8, created) ?: created
                            }
                            eclList.add(item)
                        }
                    }
                }
                else -> {
                    SkylightItemMapper.map(skylightData)?.let(items::add)
                }
            }
        }
        // With FeatureFlags39 on, load-more pages skip the On This Day local-entry decision
        // completely.
        if (FeatureFlags39.isEnabled() && context.response().isLoadMoreData) {
            SkylightStore.save(skylightDataList)
            return this
        }
        // Each early return below records why the local entry was not considered, then saves the
        // list.
        if (!OnThisDayAbFlag.value.value) {
            recordOutcome(LoadOutcome.AB_DISABLED)
            SkylightStore.save(skylightDataList)
            return this
        }
        val creationService = ServiceManager.get().getService(ICreativeForwardService::class.java)
        if (!creationService.shouldAddOnThisDayLocalMediaEntry()) {
            recordOutcome(LoadOutcome.ENTRY_DISABLED)
            SkylightStore.save(skylightDataList)
            return this
        }
        // Any type-7 entry left after filtering blocks the local entry.
        if (skylightDataList.isNotEmpty()) {
            val iterator = skylightDataList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().bizType == 7) {
                    recordOutcome(LoadOutcome.CELEBRATION_EXIST)
                    SkylightStore.save(skylightDataList)
                    return this
                }
            }
        }
        val onThisDayService = pluggableSpi(OnThisDayKevaService::class.java)
        if (onThisDayService == null) {
            recordOutcome(LoadOutcome.NO_KEVA_SERVICE)
            SkylightStore.save(skylightDataList)
            return this
        }
        val celebrationIds = onThisDayService.celebrationIds()
        // Stored celebration ids also block the local entry; a null or empty result lets it
        // continue.
        if (!celebrationIds.isNullOrEmpty()) {
            recordOutcome(LoadOutcome.CELEBRATION_FILTERED)
            SkylightStore.save(skylightDataList)
            return this
        }
        val canScanAlbum = creationService.onThisDayCanScanAlbum()
        // Is -1 when no On This Day item was built from server data.
        val serverIdx = items.indexOfFirst { it is OnThisDayItem }
        val now = System.currentTimeMillis()
        val lastShownToday = TimeUtils3.isToday(onThisDayService.lastShownTime())
        val publishedToday = TimeUtils3.isToday(onThisDayService.publishedTime())
        // Whole days, by integer division: 36 hours since publishing gives 1.
        val albumDaysElapsed = (now - onThisDayService.publishedTime()) / TimeUnit.DAYS.toMillis(1L)
        val publishedTodaySystem = onThisDayService.isOnThisDayPublishedToday()
        val localMedias: List<MediaModel> = if (canScanAlbum) {
            // The flag passed is true only when publishedTime is today and the service's own
            // published-today check is false.
            creationService.getOnThisDayLocalMedias(publishedToday && !publishedTodaySystem, "inbox")
        } else {
            ArrayList()
        }
        // A new local item is added only when there is no server item; otherwise local media go
        // onto the server item below.
        val shouldShowLocalMedias = publishedToday && localMedias.isNotEmpty() && !publishedTodaySystem && serverIdx < 0
        if (shouldShowLocalMedias) {
            items.add(OnThisDayItem(null, 0, 0, "", 2000, null, localMedias, true, "has_local"))
            recordOutcome(LoadOutcome.INJECT_LOCAL_MEDIA)
        } else if (canScanAlbum) {
            if (localMedias.isNotEmpty()) {
                // Replaces the server item with a copy carrying the local media, so the row never
                // has two On This Day items from this step.
                if (serverIdx >= 0) {
                    val serverItem = ListProtector.get(items, serverIdx) as OnThisDayItem
                    ListProtector.set(
                        items,
                        serverIdx,
                        serverItem.copy(localMedias = localMedias, fromLocal = true, scene = "has_post")
                    )
                    recordOutcome(LoadOutcome.UPDATE_SERVER_ITEM)
                } else {
                    items.add(OnThisDayItem(null, 0, 0, "", 2000, null, localMedias, true, "has_local"))
                    recordOutcome(LoadOutcome.INJECT_LOCAL_MEDIA)
                }
            } else {
                // Reached only with canScanAlbum true, so the outcome is either the server-item or
                // the no-local-media case.
                val outcome = if (serverIdx >= 0) {
                    LoadOutcome.NO_OP_HAS_SERVER_ITEM
                } else if (canScanAlbum) {
                    LoadOutcome.NO_OP_NO_LOCAL_MEDIA
                } else {
                    LoadOutcome.NO_OP_AUTHORIZE_GATED
                }
                recordOutcome(outcome)
            }
        } else if (serverIdx >= 0) {
            recordOutcome(LoadOutcome.NO_OP_HAS_SERVER_ITEM)
        } else {
            // Whole days since last authorization; 31 days passes the over-30 gate for
            // low-activity support, 30 does not.
            val daysSinceLastAuth = (now - onThisDayService.lastAuthorizedTime()) / TimeUnit.DAYS.toMillis(1L)
            val lowActivityGate = creationService.onThisDaySupportLowActivity() && daysSinceLastAuth > 30L
            if (lowActivityGate || creationService.onThisDaySupportNonLowActivity()) {
                // && binds tighter than ||: shown when enough days have passed since
                // publishedTime, or when it was published today and not yet shown today.
                if (albumDaysElapsed >= creationService.getAlbumSkylightMinDisplayIntervalDays() || publishedToday && !lastShownToday) {
                    // The show time is recorded before the authorize item is added.
                    onThisDayService.recordAuthorizeShown(now)
                    items.add(OnThisDayItem(null, 0, 0, "", 2000, null, null, false, "album_authorize"))
                    recordOutcome(LoadOutcome.INJECT_ALBUM_AUTHORIZE)
                } else {
                    recordOutcome(LoadOutcome.NO_OP_AUTHORIZE_GATED)
                }
            } else {
                recordOutcome(LoadOutcome.NO_OP_AUTHORIZE_GATED)
            }
        }
        // The normal path also saves the filtered list before returning.
        SkylightStore.save(skylightDataList)
        return this
    }

    companion object {
        /**
         * 上报 On This Day 入口的处理结果。
         */
        private fun recordOutcome(outcome: LoadOutcome) {
            OutcomeTracker.record(TrackerMode.LEGACY, outcome)
        }
    }
}
