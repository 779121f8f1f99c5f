/*
 * Turns a multi-match prepare response into shared match state and decides when a fresh response
 * must be fetched. tryLoadPrepareData first checks settings, link state and anchor role. It then
 * either hands back the cached response, starts a background prepare, queues the caller behind a
 * fetch already in flight, or issues a one-shot request. onPrepareSuccess and onPrepareFailed
 * drain the queued callers; success first runs applyPrepareResponse, which fills the stores,
 * prefetches effects and images, and updates permission and league data on linked users.
 * cachedUids, taken from the response's permission map, is what later cache checks compare against
 * the currently linked users.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.livesetting.linkmic.EnableSpecificGiftEntranceOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdkapi.depend.model.live.match.LeagueScoreInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper

internal object MatchPrepareDataManager : PrepareCallbackManager {

    /**
     * Callers that joined an in-flight prepare; emptied each time onPrepareSuccess or
     * onPrepareFailed notifies them.
     */
    private val pendingCallbacks = ArrayList<PrepareCallback>()
    /**
     * Anchor uids from the last applied response; cached data counts as valid only while these
     * match the linked users, and a forced load empties it.
     */
    private var cachedUids: List<Long> = emptyList()

    /**
     * True only when the setting is on, at least two co-host users exist and every user other than
     * the current one has liveMatchButtonOpt set in its cached AB info; the current user passes
     * unchecked, and with fewer than two users takeIf yields null so the elvis gives false.
     */
    fun isAllUserOptEnabled(): Boolean {
        return LiveMatchTakeStageOptSetting.isEnableOptRedundantApi() &&
                ServiceLocator18.matchService()
                    .coHostUsers()
                    .takeIf { it.size >= 2 }?.all { user ->
                        if (user.uid == CurrentUserProvider2.currentUserId()) {
                            true
                        } else {
                            ServiceLocator18.matchStore().abInfoCache()
                                .getCohostAbInfo(user.uid)?.liveMatchButtonOpt.isTrue()
                        }
                    } ?: false
    }

    fun applyPrepareResponse(response: MultiMatchPrepareResponse) {
        // Nothing is stored or prefetched when the redundant-API optimisation is off.
        if (!LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) return

        BattleStateHolderStore.saveResponse(response)
        ServiceLocator18.matchStore().interactDataSource()?.apply {
            updatePlaybooks(response.matchPlaybooks)
            updateVisibleTabs(response.matchPlaybookExtraData?.visibleTabs)
        }
        // Gift modes and the event description go both to the optional gift panel controller and
        // to the match data source.
        response.giftMode?.let { ServiceLocator18.matchStore().giftPanelController()?.setGiftModes(it) }
        response.giftEventDesc?.let { ServiceLocator18.matchStore().giftPanelController()?.setGiftEventDesc(it) }
        ServiceLocator18.matchStore().matchDataSource().apply {
            setGiftModes(response.giftMode)
            setGiftEventDesc(response.giftEventDesc)
        }

        // A response without a permission map leaves an empty list, which can never pass the size
        // > 1 cache check in tryLoadPrepareData.
        cachedUids = response.anchorsPermission?.keys?.toList().orEmpty()
        val resourceIds = ListUtils3.distinct(
            (response.goofyEffectInfo?.goofyEffectResources ?: emptyList()).map { it.resourceId.toString() }
        )
        if (resourceIds.isEmpty()) {
            Logger13.debug("MatchPrepareDataManager", "prefetchGoofyEffectMetadata skip empty server resources")
        } else {
            Logger13.debug(
                "MatchPrepareDataManager",
                "prefetchGoofyEffectMetadata start, resourceCount=${resourceIds.size}"
            )
            // A failure to start the metadata prefetch is logged and swallowed so the remaining
            // steps still run.
            runCatching {
                ServiceLocator7.getService(IEffectService::class.java).prefetchEffectMetadata(resourceIds)
            }.exceptionOrNull()?.let { error ->
                Logger13.error("MatchPrepareDataManager", "prefetchGoofyEffectMetadata failed to start", error)
            }
        }
        if (EnableSpecificGiftEntranceOptimizeSetting.value) {
            BattleStateHolderStore.resetSpecificGift()
        }

        // Only IMAGE pieces are preloaded, each by the first URL extracted from its image model; a
        // missing model or URL becomes an empty string.
        val size = response.giftEventDesc?.pieces?.size ?: 0
        if (size > 0) {
            response.giftEventDesc?.pieces?.let { pieces: List<TextPiece?> ->
                for (textPiece in pieces) {
                    if ((textPiece?.type ?: 0) == PieceType.IMAGE.pieceType) {
                        ServiceLocator7.getService(IHostFrescoHelper::class.java).preload(
                            textPiece?.imageValue?.imageModel?.let { ImageUrlExtractor.extract(it) }?.let {
                                ListUtils3.getOrNull(
                                    0, it
                                )
                            }.orEmpty())
                    }
                }
            }
        }

        // Each gift mode can prefetch up to two icons, gift and event, again by first extracted
        // URL.
        response.giftMode?.forEach { giftModeItem ->
            giftModeItem.giftIconImage?.let { image ->
                ImageLoader2.prefetch(ImageUrlExtractor.extract(image)?.let { ListUtils3.getOrNull(0, it) }
                    .orEmpty())
            }
            giftModeItem.eventIconImage?.let { image ->
                ImageLoader2.prefetch(ImageUrlExtractor.extract(image)?.let { ListUtils3.getOrNull(0, it) }
                    .orEmpty())
            }
        }
        PrepareCache.anchorsPermission = response.anchorsPermission
        PrepareCache.abTestSettings = response.abTestSettings
        val currentUid = CurrentUserProvider2.currentUserId()
        val noGiftPermissionUids = ArrayList<Long>()
        response.anchorsPermission?.forEach { (uid, giftPermission) ->
            if (giftPermission == GiftPermissionState.NoGiftPermission.state ||
                giftPermission == GiftPermissionState.UnknownType.state
            ) {
                noGiftPermissionUids.add(uid)
            }
            // Only the current user's own permission state is published on the data channel, keyed
            // by PermissionChangedEvent.
            if (uid == currentUid) {
                ServiceLocator18.matchService()
                    .dataChannel
                    ?.put(PermissionChangedEvent::class.java, giftPermission)
            }
        }

        val linkedUsers = ServiceLocator18.matchService().linkedUsers(true)
        if (response.leagueInfoMap.isNotEmpty()) {
            Logger13.debug(
                "MatchPrepareDataManager",
                "update league info ${response.leagueInfoMap}"
            )
            // Each linked user takes its entry from leagueInfoMap and is marked classOptOut when
            // it has none; with a map holding only uid 1 and linked users 1 and 2, user 2 gets
            // null leagueInfo and classOptOut true.
            linkedUsers.forEach { user ->
                user.leagueInfo = response.leagueInfoMap[user.uid]
                if (user.leagueScoreInfo == null) {
                    user.leagueScoreInfo = LeagueScoreInfo()
                }
                user.leagueScoreInfo?.classOptOut = user.leagueInfo == null
            }
        } else {
            // With an empty map every linked user is opted out; leagueScoreInfo is created first
            // so the flag can be set.
            linkedUsers.forEach { user ->
                if (user.leagueScoreInfo == null) {
                    user.leagueScoreInfo = LeagueScoreInfo()
                }
                user.leagueScoreInfo?.classOptOut = true
            }
        }
    }

    override fun onPrepareSuccess(response: MultiMatchPrepareResponse) {
        Logger13.debug(
            "MatchPrepareDataManager",
            "background prepare success, pendingCallbackCount=${pendingCallbacks.size}" +
                    ", goofyResourceCount=${response.goofyEffectInfo?.goofyEffectResources?.size ?: 0}"
        )
        // State is applied before waiters are told, so they find the stores already filled; false
        // marks the response as fresh, not cached.
        applyPrepareResponse(response)
        val callbacks = ListUtils3.snapshot(pendingCallbacks)
        // The list is emptied before any callback runs, so each waiter is notified once per
        // result.
        pendingCallbacks.clear()
        callbacks.forEach { callback ->
            callback.onSuccess(response, false)
        }
    }

    override fun onPrepareFailed(error: Throwable?) {
        Logger13.error(
            "MatchPrepareDataManager",
            "background prepare failed, pendingCallbackCount=${pendingCallbacks.size}",
            error
        )
        // Failure drains waiters the same way but applies nothing, so state from earlier responses
        // stays in place.
        val callbacks = ListUtils3.snapshot(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { callback ->
            callback.onFailed(error)
        }
    }

    fun tryLoadPrepareData(
        source: String,
        callback: PrepareCallback2? = null,
        isForce: Boolean = false
    ) {
        // When the optimisation check fails, the method returns without invoking callback at all.
        if (!isAllUserOptEnabled()) {
            Logger13.warn(
                "MatchPrepareDataManager",
                "tryLoadPrepareData" +
                        ", source=$source" +
                        ", currentUserIsAnchor=${CurrentUserProvider2.isAnchor()}" +
                        ", isAllUserOptEnable=false"
            )
            return
        }

        val cohostState = ServiceLocator18.matchService().cohostState()
        // Unlike the check above, this path does report failure to callback.
        if (!cohostState.isLinked() || !CurrentUserProvider2.isAnchor()) {
            Logger13.warn(
                "MatchPrepareDataManager",
                "tryLoadPrepareData" +
                        ", source=$source" +
                        ", cohostState=$cohostState" +
                        ", currentUserIsAnchor=${CurrentUserProvider2.isAnchor()}"
            )
            callback?.onFailed(Exception("tryLoadPrepareData_cohost_not_linked"))
            return
        }

        // Emptying cachedUids fails the size > 1 test below, so the cache is skipped.
        if (isForce && LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) {
            cachedUids = emptyList()
        }

        val linkedUserCount = ServiceLocator18.matchService().linkedUsers(true).size
        // Valid only with a stored response and at least two uids on both sides that
        // PerformerListComparator matches and that are equal in count; cached [1,2] against linked
        // [1,2,3] fails on size and leads to a refetch.
        val isCacheDataValid = BattleStateHolderStore.getCachedResponse() != null &&
                cachedUids.size > 1 &&
                run {
                    val currentUids = ServiceLocator18.matchService().linkedUsers(true).map { it.uid }
                    currentUids.size > 1 && PerformerListComparator.matches(
                        cachedUids,
                        currentUids
                    ) && cachedUids.size == currentUids.size
                }

        Logger13.warn(
            "MatchPrepareDataManager",
            "tryLoadPrepareData" +
                    ", source=$source" +
                    ", isForce=$isForce" +
                    ", callback=${callback?.hashCode()}" +
                    ", isCacheDataValid=$isCacheDataValid" +
                    ", uidListSize=$linkedUserCount"
        )

        // Set on every call that passes the checks above, before any fetch is started.
        MatchPrepareFetchService.dataManager = this

        if (isCacheDataValid) {
            BattleStateHolderStore.getCachedResponse()?.let { response ->
                Logger13.debug(
                    "MatchPrepareDataManager",
                    "tryLoadPrepareData" +
                            ", source=$source" +
                            ", return valid cache" +
                            ", goofyResourceCount=${response.goofyEffectInfo?.goofyEffectResources?.size ?: 0}"
                )
                // true tells the caller the response came from cache.
                callback?.onSuccess(response, true)
            }
            return
        }

        // Without a callback the fetch runs in the background and nothing waits on it here.
        if (callback == null) {
            Logger13.debug("MatchPrepareDataManager", "tryLoadPrepareData, source=$source, start background prepare")
            MatchPrepareFetchService.startBackgroundPrepare(source)
            return
        }

        // A caller arriving during a fetch waits in pendingCallbacks instead of starting a second
        // request.
        if (MatchPrepareFetchService.isInFlight()) {
            pendingCallbacks.add(callback)
            Logger13.debug(
                "MatchPrepareDataManager",
                "tryLoadPrepareData" +
                        ", source=$source" +
                        ", join in-flight prepare" +
                        ", pendingCallbackCount=${pendingCallbacks.size}"
            )
            return
        }

        Logger13.debug("MatchPrepareDataManager", "tryLoadPrepareData, source=$source, start one-shot prepare")
        // The one-shot result goes straight to this caller and does not pass through
        // pendingCallbacks.
        MatchPrepareFetchService.requestPrepare(
            ServiceLocator18.matchService().channelId,
            { response -> callback.onSuccess(response, false) },
            { error -> callback.onFailed(error) },
            true
        )
    }
}
