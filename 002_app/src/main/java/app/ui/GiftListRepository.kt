/*
 * Builds and sends gift/list requests, tracks and cancels per-room subscriptions, turns responses
 * into data plus JSON, and posts ack and favorite-gift calls. requestGiftList marks the room in
 * refreshingRooms, passes GiftListRequestGate, builds GiftListRequestParams and picks a priority
 * route. For ack-tracked sources from non-anchors, the subscription goes into that room's
 * DisposableBag, so cancelGiftList can clear the flag and dispose it. Gson comes from a lazy
 * factory when GiftGsonSwitch.mode is negative; otherwise it is taken from DefaultGsonHolder on
 * first use and cached in gson. Both per-room maps are concurrent and keyed by room id.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftListRequestParams
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi
import com.bytedance.android.livesdk.gift.model.ACKReqForStrategy
import com.bytedance.android.livesdk.livesetting.gift.GiftListTrafficSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftUserConsumeLayerSetting
import com.bytedance.android.livesdk.livesetting.other.LiveGiftMultiNameSetting
import com.bytedance.android.livesdk.model.Extra
import com.bytedance.android.livesdk.service.model.GiftListExtra
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class GiftListRepository {

    // Fetch sources whose gift/list subscriptions are tracked per room and can be cancelled
    val ackFetchFroms: Set<Int> = setOf(2, 101, 27)
    /**
     * Holds one bag per room for subscriptions made on ack-tracked sources. requestGiftList
     * creates a bag on demand, and cancelGiftList removes and disposes it.
     */
    val disposables = ConcurrentHashMap<Long, DisposableBag>()
    /**
     * Set to true when a request starts and removed on cancel. An ack-tracked request that finds
     * the flag gone stops before subscribing.
     */
    val refreshingRooms = ConcurrentHashMap<Long, Boolean>()

    var gson: Gson? = null
    /**
     * Read once at construction, so changing the switch later does not affect an existing
     * repository.
     */
    val gsonFlag = GiftGsonSwitch.mode

    // A negative mode resolves Gson lazily instead of through the shared holder
    val lazyGson: Lazy<Gson>? =
        if (gsonFlag < 0) lazy(GiftListGsonFactory()) else null

    companion object {
        const val DEFAULT_FETCH_FROM = 0

        /**
         * The save runs on the computation scheduler, and both success and error are delivered to
         * the callback on the main thread.
         */
        @JvmStatic
        fun saveFavoriteGift(id: Long, data: String, callback: FavoriteGiftCallback, type: Int) {
            val retrofit = ApiServiceLocator.get().getService(GiftRetrofitApi::class.java) as GiftRetrofitApi
            retrofit.saveFavoriteGift(id, data, type)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.main())
                .subscribe(FavoriteGiftSuccessConsumer(callback), FavoriteGiftErrorConsumer(callback))
        }
    }

    /**
     * The refreshing flag is cleared even when no bag exists for the room.
     */
    fun cancelGiftList(roomId: Long) {
        refreshingRooms.remove(roomId)
        val bag = disposables.remove(roomId) ?: return
        // This is the map size before the removal: with 3 bags, 2 remain after remove, so 3 is
        // reported.
        val prevMapSize = disposables.size + 1
        // Taken before dispose, so the report and the log show how many subscriptions were live at
        // cancel time.
        val activeCount = bag.activeCount()
        bag.dispose()
        GiftImageMonitor.reportRequestState(prevMapSize, activeCount, activeCount > 0)
        logGiftListState(roomId, activeCount, prevMapSize, "GiftListCancel", "cancel")
    }

    fun mapGiftListResponse(
        response: BaseResponse<GiftMapResponse>?
    ): Observable<ExtensionPair<GiftMapResponse, String>> {
        // A missing response or missing data fails the stream with error code 2 instead of
        // emitting.
        if (response == null || response.data == null) {
            return Observable.error(
                ApiErrorCodeException(2, Throwable("Response is empty"))
            )
        }
        val extra: Extra? = response.extra
        if (extra != null) {
            val logId = (extra as GiftListExtra).logId
            // The log id from the extra is stored globally in GiftConstants, so later gift code
            // can read the most recent one.
            GiftConstants.logId = logId
        }

        val data = response.data!!
        val json: String
        val cachedGson: Gson
        // This uses the same Gson choice as sendGiftListAck: the lazy factory for a negative mode,
        // otherwise the shared holder instance, which is cached on first use.
        if (gsonFlag < 0) {
            cachedGson = lazyGson!!.value
        } else {
            cachedGson = gson ?: DefaultGsonHolder.gson.also { gson = it }
        }
        json = GsonProtectorUtils.toJson(cachedGson, response.data)

        // Emits exactly one pair: the typed data together with its JSON serialization.
        return Observable.just(ExtensionPair<GiftMapResponse, String>(data, json))
    }

    fun logGiftListState(roomId: Long, disposableSize: Int?, mapSize: Int?, tag: String, action: String) {
        // A null size is replaced by the active count of the room's current bag (null if there is
        // none), and a null mapSize by the current map size.
        val size = disposableSize ?: disposables[roomId]?.activeCount()
        val sb = StringBuilderUtils.get()
        LiveLogger.info(tag, StringBuilderUtils.build(sb.append(action).append(" roomId=").append(roomId).append(" disposableSize=").append(size).append(" mapSize=").append(mapSize ?: disposables.size)))
    }

    fun sendGiftListAck(roomId: Long, state: String, records: List<JSONObject>, ack: String, model: ACKReqForStrategy) {
        // The records are sent as one JSON array string, and the strategy model is serialized with
        // the same Gson choice used for responses.
        val arrayJson = JSONArray(records).toString()
        val modelJson = GsonProtectorUtils.toJson(if (gsonFlag < 0) lazyGson!!.value else gson ?: DefaultGsonHolder.gson.also { gson = it }, model)
        PerfTrace.mark(501)
        val retrofit = ApiServiceLocator.get().obtainService(GiftRetrofitApi::class.java) as GiftRetrofitApi
        // The fifth argument is an empty string. The outcome goes only to the fixed
        // AckSuccessHandler and AckErrorHandler, and the caller is not notified.
        retrofit.sendGiftListAck(roomId, state, arrayJson, ack, "", modelJson)
            .mapResponse(ResponseMapper())
            .subscribe(AckSuccessHandler, AckErrorHandler)
    }

    fun requestGiftList(fetchFrom: Int, roomId: Long, isAnchor: Boolean, callback: GiftRequestCallback?, triggerType: String?) {
        // Every path that leaves the method calls MethodIDManager.LJ() when its matching flag was
        // set. That covers each return, each return@request and the final lines.
        val giftListStartTraceEnabled = MethodIDManager.LJI(202235)
        val appContext = ResourceUtils.context()
        // With no context, nothing is sent and the callback is never told that a request started.
        if (appContext == null) {
            if (giftListStartTraceEnabled) MethodIDManager.LJ()
            return
        }
        // Every source except 2 first cancels any pending gift list refresh for the room.
        if (fetchFrom != 2) {
            GiftManager.LJ().cancelGiftListRefresh(roomId)
        }
        refreshingRooms.put(roomId, true)
        val requestTraceEnabled = MethodIDManager.LJI(137874)
        // onRequestStart fires before the gate check. Failure and notify tasks hold the callback
        // weakly, while the observers receive it directly.
        callback?.onRequestStart()
        val callbackRef = WeakReference(callback)
        ResourceUtils.context()
        run request@{
            // If the gate throws, the request is treated as not allowed and takes the delayed
            // notify branch.
            val requestEnabled = try {
                GiftListRequestGate.canRequest()
            } catch (e: Exception) {
                false
            }
            if (requestEnabled) {
                val startNs = System.nanoTime()
                val event = EventFactory.create("livesdk_gift_list_data_request")
                event.addParam(if (isAnchor) 1 else 0, "is_anchor")
                // The reported duration is fixed at 0 at request time.
                event.addParam(0L, "request_duration")
                event.report()
                event.emit()
                val lastDisplayedTime = GiftListProperties.lastDisplayedTime.get()
                val strategyJson = JSONObject().apply {
                    put("last_displayed_time", lastDisplayedTime)
                }
                val strategyStr = ViewUtils.toJsonString(strategyJson)
                // The V4 route needs the traffic setting, source 2 and a non-anchor user. Within
                // it, a consume-layer value of 1 picks PriorityState and 3 picks PriorityDefault.
                val useV4Route = GiftListTrafficSettings.isEnabled() && fetchFrom == 2 && !isAnchor
                val consumedProfile: GiftListRoute = if (useV4Route) {
                    if (LiveGiftUserConsumeLayerSetting.getValue() <= 1) {
                        PriorityState()
                    } else {
                        PriorityDefault
                    }
                } else {
                    PriorityDefault
                }
                val room = DataChannelGlobal.LLJJIJI.Rk0(RoomDataKey::class.java) as Room?
                val roomOwnerId = room?.ownerUserId
                val multiGuestUserList: List<User> = GameManager.instance.getGiftUsers()
                val multiGuestUserIds = multiGuestUserList.map { it.id }.toMutableList()
                val cohostIds = GameManager.instance.getCohostIds().toMutableList()
                // When the room is known, its owner is appended to both id lists, so a room with
                // no guests still sends one id in each.
                roomOwnerId?.let {
                    multiGuestUserIds.add(it)
                    cohostIds.add(it)
                }
                val sb = StringBuilderUtils.get()
                sb.append("gift/list route=").append(consumedProfile)
                    .append(" requestSource=").append(fetchFrom)
                    .append(" roomId=").append(roomId)
                LiveLogger.info("GiftRepository", StringBuilderUtils.build(sb))
                val service = ApiServiceLocator.get().getService(GiftRetrofitApi::class.java)
                val retrofit = service as GiftRetrofitApi
                val params = GiftListRequestParams()
                params.roomId = roomId
                params.fetchFrom = fetchFrom
                val recentGiftList = ArrayList<Pair<Long, Any>>()
                // Order follows recentIds, and ids without a cached gift are skipped. With nothing
                // cached, the formatted string is "[]".
                RecentGiftCache.recentIds.forEach { id ->
                    val longId = id.toLong()
                    val gift = RecentGiftCache.recentGifts[longId]
                    if (gift != null) {
                        recentGiftList.add(Pair(longId, gift))
                    }
                }
                val recentStr = recentGiftList.joinToString(",", prefix = "[", postfix = "]", transform = RecentGiftFormatter())
                params.recentGifts = recentStr
                params.userSystemTime = System.currentTimeMillis()
                params.triggerType = triggerType
                params.triggerFeature = ""
                params.multiGuestUserIds = multiGuestUserIds
                params.cohostUserIds = cohostIds
                params.esVersion = LiveServiceManager.resolve(IGiftService::class.java).getESVersion()
                val userId = UserService.getInstance()?.user()?.getCurrentUserId() ?: 0L
                // The name group map is only skipped when it is cached for the current user
                val provideMap = if (LiveGiftMultiNameSetting.isEnable()) {
                    // The map is requested when no cache exists, when the cached user id is 0, or
                    // when the cache belongs to another user.
                    MultiNameCache.cache == null || MultiNameCache.cachedUserId == 0L || MultiNameCache.cachedUserId != userId
                } else false
                params.provideNameGroupMap = provideMap
                // Anchors send an empty hash string and set needGiftHash to false. Viewers send
                // the room's current gift hashes.
                params.giftHashes = if (isAnchor) "" else GiftManager.LJ().getGiftsHashString(roomId)
                params.needGiftHash = !isAnchor
                params.reqForStrategy = strategyStr
                // Only PriorityDefault and PriorityState are handled; any other route type throws
                // after closing the trace.
                val responseStream = when (consumedProfile) {
                    PriorityDefault -> retrofit.syncGiftListPostApplicationJson(params)
                    is PriorityState -> retrofit.syncGiftListPostApplicationJsonWithPriority(consumedProfile.priority, params)
                    else -> {
                        if (requestTraceEnabled) MethodIDManager.LJ()
                        throw NoWhenBranchMatchedException()
                    }
                }
                // A null stream is reported through GiftManager as error code 2. return@request
                // leaves only the run block, so the final marks still run.
                if (responseStream == null) {
                    GiftManager.LJ().onGiftListFail(ApiErrorCodeException(2, Throwable("Response is empty")), roomId, fetchFrom, startNs, callbackRef, triggerType)
                    if (requestTraceEnabled) MethodIDManager.LJ()
                    return@request
                }
                if (ackFetchFroms.contains(fetchFrom) && !isAnchor) {
                    if (refreshingRooms[roomId] != true) {
                        logGiftListState(roomId, null, null, "GiftListSync", "Don't request gift/list")
                        if (requestTraceEnabled) MethodIDManager.LJ()
                        return@request
                    }
                    val source = responseStream.withFallback(RefreshFallback(this), false)
                        .subscribeOn(ComputationScheduler.get())
                        .observeOn(SchedulerProvider.main())
                        .doOnNext(GiftListSuccessHandler(this, roomId))
                    // Requests for the same room share one bag, so a single cancel disposes all of
                    // them.
                    val bag = disposables.getOrPut(roomId) { DisposableBag() }
                    val disposeHandler = GiftListDisposeHandler(this, roomId)
                    GiftListSubscriptions.subscribe(
                        source,
                        bag,
                        GiftListSyncObserver(this, roomId, startNs, false, fetchFrom, callback, triggerType),
                        GiftListSyncFailTask(this, roomId, fetchFrom, startNs, callbackRef, triggerType),
                        GiftListFinallyHandler(this, roomId),
                        disposeHandler,
                    )
                } else {
                    // These subscriptions are not stored in any bag, so cancelGiftList cannot stop
                    // them.
                    responseStream.withFallback(GiftListRetry(this), false)
                        .subscribeOn(ComputationScheduler.get())
                        .observeOn(SchedulerProvider.main())
                        .doOnNext(GiftListPostSuccess(this, roomId))
                        .subscribe(GiftListObserver(roomId, startNs, isAnchor, fetchFrom, callback, triggerType, callbackRef))
                }
            } else {
                // Requests are not allowed right now; notify the callback shortly afterwards
                ViewUtils.postDelayed(250L, BPEAHandler(Looper.getMainLooper()), GiftListNotifyTask(callbackRef))
            }
            if (requestTraceEnabled) MethodIDManager.LJ()
        }
        // This mark is reached after every branch of the run block. Only the missing-context exit
        // above skips it.
        PerfTrace.mark(500)
        if (giftListStartTraceEnabled) MethodIDManager.LJ()
    }
}
