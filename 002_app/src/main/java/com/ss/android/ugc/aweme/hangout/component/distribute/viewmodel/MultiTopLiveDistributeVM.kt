/*
 * Fetches a list of recommended rooms, keeps it in RecommendState and enters a chosen room,
 * passing the whole fetched list along as context. refreshPage launches two coroutines: one clears
 * feedItems, the other runs fetchDistributeItems. fetchDistributeItems sends a request that
 * carries the JSON built by buildLiveDynamicFeatures. It writes a success, empty or error result
 * into state and reports each outcome with its elapsed time. sendDistributeClick reads the current
 * feedItems to build the left room ids and room list for HangoutJoiner.enterRoom. The room manager
 * comes from a lazy value or a cached field, chosen by the sign of featureFlagValue, and onCleared
 * removes roomListener from it.
 */
package com.ss.android.ugc.aweme.hangout.component.distribute.viewmodel

import X.DistributeClickCallback
import X.DistributeFetchHelper
import X.DistributeOperator
import X.DistributeStatus
import X.EventCenter
import X.EventReport
import X.EventReporter
import X.FeatureFlags
import X.FeedRepository
import X.FeedScene
import X.GsonProvider
import X.HangoutJoiner
import X.IdListFormatter
import X.Logger
import X.MultiTopLiveRepository
import X.RecommendState
import X.RepositoryLazy
import X.RoomListenerImpl
import X.ServiceLocator
import X.SkylightUtils

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem
import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendRoomsReq
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFeedDynamicFeatureConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.bytedance.assem.arch.viewModel.AssemViewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.launch

class MultiTopLiveDistributeVM : AssemViewModel<RecommendState>() {

    /**
     * Read once at construction; a negative value selects lazyRoomManager, while zero or positive
     * selects the field cached by getRoomManager.
     */
    val featureFlagValue: Int = FeatureFlags.flagValue

    // 标志为负时由 lazy 提供房间管理器，否则在 getRoomManager 中按需创建并缓存
    val lazyRoomManager: Lazy<FeedRepository>? = if (featureFlagValue < 0) {
        lazy { SkylightUtils.obtainRoomManager() }
    } else null

    /**
     * Written only by getRoomManager on the non-negative flag path; it stays null on the other
     * path.
     */
    var liveRoomManager: FeedRepository? = null

    val roomListener = RoomListenerImpl(this)
    val lazyFetchHelper = lazy { DistributeFetchHelper(this) }

    /**
     * fetchDistributeItems casts this repository's operator to DistributeOperator; a failed cast
     * happens inside runCatching and so takes the error branch.
     */
    val lazyRepository: RepositoryLazy<MultiTopLiveRepository> = RepositoryLazy(this) { MultiTopLiveRepository() }

    override fun defaultState(): RecommendState {
        return RecommendState(
            DistributeStatus.INITIAL,
            null,
            FeedScene.DEFAULT,
            null,
            null
        )
    }

    /**
     * Returns false without entering when the item has no room or its room id is zero or less;
     * otherwise it starts the entry and returns true.
     */
    fun sendDistributeClick(item: RecommendItem, position: Int, requestScene: String, callback: DistributeClickCallback?): Boolean {
        val room = item.room ?: return false
        val roomId = room.id
        if (roomId <= 0) return false

        // 从State中获取完整的feedItems列表作为fetchedRooms
        val state = getState()
        // Snapshots the current feedItems so that both lists below are built from the same items.
        val allFeedItems = ArrayList(state.feedItems)

        // 构造leftRoomsId：allFeedItems 中所有房间的 id
        val leftRoomsId = if (allFeedItems.size >= 1) {
            // An item without a room contributes a null id here; with no items, leftRoomsId is the
            // empty string.
            IdListFormatter.format(
                allFeedItems.map { feedItem -> feedItem.room?.id }
            ).toString()
        } else {
            ""
        }

        // 构造fetchedRooms：直接使用allFeedItems中的Room列表
        val fetchedRooms = ArrayList<Room>()
        // Items without a room are skipped, so with three items whose second has no room,
        // fetchedRooms holds two rooms while leftRoomsId was built from three ids.
        for (feedItem in allFeedItems) {
            val feedRoom = feedItem.room
            if (feedRoom != null) {
                fetchedRooms.add(feedRoom)
            }
        }

        HangoutJoiner.enterRoom(
            roomId = roomId,
            room = room,
            enterFrom = requestScene,
            requestId = item.requestId,
            leftRoomsId = leftRoomsId,
            recommendItem = item,
            fetchedRooms = ArrayList(fetchedRooms),
            indexInRooms = position,
            enableCashierAnim = HangoutJoiner.getCashierAnimParam(item),
            directSwitchRoomCallback = callback
        )
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // If no manager was obtained yet on the non-negative flag path, this call creates and
        // caches one just to remove the listener.
        getRoomManager()?.removeListener(roomListener)
    }

    /**
     * Every outcome sets scene to feedScene and fetchCompleted to null; the reported duration runs
     * from startTimeMillis to the report.
     */
    suspend fun fetchDistributeItems(feedScene: FeedScene, requestScene: String) {
        val startTimeMillis = System.currentTimeMillis()
        runCatching {
            val operator = lazyRepository.value.operator as DistributeOperator
            // 构建请求参数
            val eventCenter = EventCenter.instance
            val request = RecommendRoomsReq().apply {
                reqFrom = "toplive_mg_skylight"
                // Joins enterFromMerge and enterMethod with an underscore, so values a and b give
                // "a_b".
                enterSource = "${eventCenter.current().mEnterRoomConfig.mRoomsData.enterFromMerge}_${eventCenter.current().mEnterRoomConfig.mRoomsData.enterMethod}"
                liveDynamicFeatures = buildLiveDynamicFeatures()
            }
            operator.fetchRecommendRooms(request)
        }.onSuccess { response ->
            val items = response.data?.items

            // Null data, null items and an empty list all land here; fetchError is not touched and
            // keeps its previous value.
            if (items.isNullOrEmpty()) {
                // 如果数据为空，返回空列表
                setState {
                    copy(
                        feedItems = emptyList(),
                        scene = feedScene,
                        fetchCompleted = null
                    )
                }

                EventReport(
                    System.currentTimeMillis() - startTimeMillis,
                    requestScene,
                    "MultiTopLiveDistributeVM#fetchDistributeItems items empty",
                    "empty",
                    response.logId ?: ""
                ).let { EventReporter.report(it) }
            } else {
                // 过滤掉没有房间的条目，并回填 requestId
                val convertedItems = ArrayList<RecommendItem>()
                // Drops items without a room and copies each kept item's requestId onto its Room,
                // so both carry the same id.
                for (item in items) {
                    val room = item.room
                    if (room != null) {
                        room.setRequestId(item.requestId)
                        convertedItems.add(item)
                    }
                }

                // Unlike the empty branch, success also clears any earlier fetchError.
                setState {
                    copy(
                        feedItems = convertedItems,
                        scene = feedScene,
                        fetchError = null,
                        fetchCompleted = null
                    )
                }

                EventReport(
                    System.currentTimeMillis() - startTimeMillis,
                    requestScene,
                    "MultiTopLiveDistributeVM#fetchDistributeItems it.data?.items success",
                    "success",
                    response.logId ?: ""
                ).let { EventReporter.report(it) }
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error

            // Cancellation is rethrown just above so a cancelled coroutine stays cancelled instead
            // of being recorded as a fetch error.
            val newError = HangoutJoiner.toErrorInfo(error)
            // feedItems is left as it was, so items from an earlier fetch remain visible alongside
            // the error.
            setState {
                copy(
                    scene = feedScene,
                    fetchError = newError,
                    fetchCompleted = null
                )
            }

            // The code is sent as a string, or null when the error info has none.
            EventReport(
                requestScene,
                "MultiTopLiveDistributeVM#fetchDistributeItems onFailure",
                System.currentTimeMillis() - startTimeMillis,
                "error",
                newError.message ?: "",
                newError.code?.toString(),
                newError.detail
            ).let { EventReporter.report(it) }

            Logger.e("MultiTopLiveDistributeVM", "fetchRoomList: ", error)
        }
    }

    /**
     * 刷新页面数据（重置后重新拉取）
     */
    fun refreshPage(feedScene: FeedScene, requestScene: String) {
        // The clearing coroutine is launched before the fetching one; they are separate launches,
        // and the fetch writes its own result through setState afterwards.
        Logger.i("MultiTopLiveDistributeVM", "refreshPage: scene=$feedScene, requestScene=$requestScene")

        // 清空数据
        assemVMScope.launch {
            // fetchCompleted becomes false here and is set back to null by whichever branch of the
            // fetch completes.
            setState {
                copy(
                    feedItems = emptyList(),
                    fetchCompleted = false,
                    fetchError = null
                )
            }
        }

        // 触发新的数据拉取
        assemVMScope.launch {
            fetchDistributeItems(feedScene, requestScene)
        }
    }

    /**
     * With a negative flag, the lazy value is created on first call. Otherwise obtainRoomManager
     * runs once and its result is cached; a null result is retried on the next call.
     */
    fun getRoomManager(): FeedRepository? {
        return if (featureFlagValue < 0) {
            lazyRoomManager?.value
        } else {
            var manager = liveRoomManager
            if (manager == null) {
                manager = SkylightUtils.obtainRoomManager()
                liveRoomManager = manager
            }
            manager
        }
    }

    companion object {
        @JvmStatic
        fun buildLiveDynamicFeatures(): String {
            // Maps each scene to feature groups, and each group to a list of feature keys.
            val allFeatures: Map<String, Map<String, List<String>>> = LiveFeedDynamicFeatureConfig.value
            val wrapWithDynamicFeatures: MutableMap<String, Any> = LinkedHashMap()

            for (outerEntry in allFeatures.entries) {
                val scene = outerEntry.key
                val featureGroups = outerEntry.value
                val groupedFeatures: MutableMap<String, Any> = LinkedHashMap()

                // Group keys are used only for the getLiveFeature lookup and do not appear in the
                // output, so a key found in two groups of one scene keeps the later value.
                for (groupEntry in featureGroups.entries) {
                    val featureKeys = groupEntry.key
                    val values = groupEntry.value

                    // Empty keys and null feature values are skipped; for example, keys ["k", ""]
                    // with a lookup result "v" give {"k":"v"} for that scene.
                    for (key in values) {
                        if (key.isNotEmpty()) {
                            val realValue = ServiceLocator.getService(IHostWatch::class.java)
                                .getLiveFeature(scene, featureKeys, key)

                            if (realValue != null) {
                                Logger.i("MultiTopLiveDistributeVM", "createRequestBody: fill feature, key = $key, value = $realValue")
                                groupedFeatures[key] = realValue
                            }
                        }
                    }
                }

                // The scene is added even when no feature was found and is then serialized as an
                // empty object; LinkedHashMap keeps the config's order.
                wrapWithDynamicFeatures[scene] = groupedFeatures
            }

            // Any exception from Gson serialization is logged, and the empty string is returned
            // instead.
            return try {
                val requestJson = GsonProvider.get().toJson(wrapWithDynamicFeatures)
                Logger.i("MultiTopLiveDistributeVM", "createRequestBody: featureJson = $requestJson")
                requestJson
            } catch (e: Exception) {
                Logger.flutterError("MultiTopLiveDistributeVM", "createRequestBody: exception = $e")
                ""
            }
        }
    }
}
