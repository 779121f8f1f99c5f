/*
 * Sends the multi-match prepare request with configurable retries. startFetch, gated by settings,
 * sends a global request. Its subscription is kept in prepareDisposable together with the linked
 * uids at that moment, so a later global request with the same uids is skipped. A new global
 * request disposes the previous one, so only one stays live. One-shot requests (isOnlyOnce) use no
 * retries and are collected in lazyDisposableManager.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchPrepareRetryIntervalSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMatchPrepareRetryMaxLimitSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse

object MatchPrepareFetchService {

    // 全局 prepare 请求的订阅句柄
    var prepareDisposable: Disposable? = null

    // 单次请求的订阅容器
    val lazyDisposableManager = LazyManaged {
        // The bag is created on first access, which is the first one-shot request.
        DisposableBag.create()
    }

    var prepareCallbackManager: PrepareCallbackManager = PrepareCallbackManagerImpl()

    // 上次全局请求时的连线用户 uid 列表
    var pendingUids: List<Long> = emptyList()

    val isPrepareInProgress: Boolean
        get() = prepareDisposable?.isDisposed.isTrue

    fun startFetch(enterFrom: String?) {
        // The whole method does nothing when the opt setting is off, so the repeated check below
        // only adds the retry-limit condition.
        if (!LiveMatchTakeStageOptSetting.isEnableOptRedundantApi()) return

        Logger.info("MatchPrepareFetchService", "startFetch")

        // 入口判断
        if (LiveMatchTakeStageOptSetting.isEnableOptRedundantApi() && LiveMatchPrepareRetryMaxLimitSetting.getValue() > 0) {
            // The callbacks are empty, so the result of the global request is discarded here.
            requestPrepare(channelId = ServiceLocator.current().channelId, onSuccess = {}, onError = {}, isOnlyOnce = false)
        } else {
            Logger.debug("MatchPrepareFetchService", "startFetchTask return, canStartFetchTask==false")
        }
    }

    fun requestPrepare(
        channelId: Long,
        onSuccess: (MultiMatchPrepareResponse?) -> Unit,
        onError: (Throwable) -> Unit,
        isOnlyOnce: Boolean
    ) {
        // A channel id of 0 fails at once through onError, with no network call and no duplicate
        // check.
        if (channelId == 0L) {
            Logger.debug(
                "MatchPrepareFetchService",
                "doRequestPrepareApi" + ", return by prepare api error channel id is empty"
            )
            onError.invoke(Exception("RequestPrepareApi_channelId_is_0"))
            return
        }

        // 连线用户未变化且已有全局请求时不再发起新任务
        if (!isOnlyOnce && this.isPrepareInProgress) {
            val currentIds = ServiceLocator.current().linkedUsers(true).map { it.uid }
            // Only an unchanged uid list suppresses the request; a changed list goes on and
            // replaces the running global request.
            if (PerformerListComparator.isSame(pendingUids, currentIds)) {
                Logger.debug(
                    "MatchPrepareFetchService",
                    "doRequestPrepareApi" + ", return by isOnlyOnce = false , isFetchingPrepareDataWithUidListNoChange = true"
                )
                // Returns without calling onSuccess or onError.
                return
            }
        }

        // 发起请求
        MatchEventLogger().logEvent("prepare_request")
        // One-shot requests keep 0 retries. Global requests take the limit from the setting: for
        // example, a limit of 3 allows up to 3 retries spaced by the interval setting.
        var retryTimes = 0

        if (!isOnlyOnce) {
            retryTimes = LiveMatchPrepareRetryMaxLimitSetting.getValue()
        }

        val applyObservable = NetworkServiceProvider.instance().create(MultiMatchApi::class.java).prepareMultiMatchPb(channelId)
        // The retry policy wraps the raw API observable before the response is mapped, so retries
        // re-issue the network call.
        val transformerObservable: Observable<RespApm<MultiMatchPrepareResponse>> =
            applyObservable.retryWith(
                RetryPolicyState(
                    retryTimes,
                    LiveMatchPrepareRetryIntervalSetting.getValue()
                )
            )

        // 创建 Disposable
        val subscribeNewTask = transformerObservable
            .transform(ResponseMapper<MultiMatchPrepareResponse?>())
            .subscribe(
                { multiMatchPrepareBaseAck ->
                    // Success
                    onSuccess.invoke(multiMatchPrepareBaseAck)
                },
                { error ->
                    onError.invoke(error)
                }
            )

        // 资源管理逻辑
        if (isOnlyOnce) {
            // 单次请求加入订阅容器
            val notifyDataList = ServiceLocator.current().linkedUsers(true).map { it.uid }
            // One-shot subscriptions are not disposed one by one; they live until the bag is
            // cleared.
            lazyDisposableManager.value.add(subscribeNewTask)

        } else {
            // 替换全局状态引用，直接赋值给 prepareDisposable
            pendingUids = ServiceLocator.current().linkedUsers(true).map { it.uid }

            // The previous global subscription is disposed before the new one is stored, so its
            // callbacks stop firing.
            prepareDisposable?.dispose()
            prepareDisposable = subscribeNewTask
        }
    }
}
