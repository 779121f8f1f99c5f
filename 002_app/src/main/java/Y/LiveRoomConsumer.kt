/*
 * Routes one incoming value to one of five handlers picked by caseIndex. Each handler casts target
 * to the object it acts on and reads source as an extra string: a scene, an enter method, a call
 * source or a log tag. A numeric tick can trigger a one-off battle-info request for a speed
 * challenge, after which the pending flag is cleared and its timer disposed. A search response
 * updates paging state and tags each live item; a countdown tick updates a tooltip and posts work
 * to the main thread; an error finishes a user refresh; a timer tick fetches room data per module.
 */
package Y

import X.BattleInfoNotifier
import X.BattleInfoScene
import X.BattleTaskLogger
import X.Consumer2
import X.LiveEventReporter
import X.LiveRoomState3
import X.LiveSearchConfig
import X.LiveSearchPresenter
import X.Logger13
import X.MathUtils2
import X.MultiTopLiveDataCache
import X.NudgeTooltipParams
import X.RandomSource
import X.RecommendAckApi
import X.RefreshUserCallback
import X.ResponseMapper
import X.RoomDataCallback
import X.SearchLoadType
import X.ServiceLocator18
import X.ServiceLocator9
import X.TimeRange2
import X.TraceLogger
import X.ViewUtils4
import com.bytedance.android.live.liveinteract.match.remote.api.LinkBattleApi
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchResponse
import com.google.gson.n_2
import kotlin.jvm.internal.AwS11S1100100_28_I1
import kotlin.jvm.internal.AwS154S1100000_28_I1
import kotlin.jvm.internal.AwS3S1000100_28_I1
import org.json.JSONObject
import webcast.api.feed.MGModuleInteraction

/**
 * A caseIndex outside 0..4 makes accept do nothing, and a target whose type does not match the
 * chosen case fails with a ClassCastException when that handler casts it.
 */
class LiveRoomConsumer(
    @JvmField var target: Any?,
    @JvmField var source: String?,
    @JvmField val caseIndex: Int
) : Consumer2 {

    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> dealCriticalPoint(value)
            1 -> loadMore(value)
            2 -> startCountDown(value)
            3 -> handleRefreshUserError(value)
            4 -> startPrefetchTimer(value)
        }
    }

    /**
     * The value is the elapsed tick count, read through Number so any boxed numeric type works,
     * and nothing happens while speedChallenge is null. A new random threshold is drawn on every
     * tick, so the firing point is not fixed: with elapsed 5, a draw of 4 fires but a draw of 7
     * waits for a later tick.
     */
    private fun dealCriticalPoint(value: Any?) {
        TraceLogger.begin("MatchSpeedChallengePresenter@e022.dealCriticalPoint\$1")
        val elapsed: Long = (value as Number).toLong()
        if ((target as LiveRoomState3).speedChallenge != null) {
            // Fire at a random point between 3 and 8
            val range = TimeRange2(3L, 8L)
            if (elapsed >= MathUtils2.nextLong(RandomSource.Default, range)) {
                Logger13.debug(
                    "BattleTask",
                    "Critical point request $source"
                )
                val state = target as LiveRoomState3
                val scene: String? = source
                // Both the challenge and the room are checked again here; if either is missing the
                // request is skipped, but the pending flag is still cleared and the timer disposed
                // below, so the wait ends anyway.
                if (state.speedChallenge != null && state.room != null) {
                    val channelId: Long = ServiceLocator18.channelInfo().getChannelId()
                    val battleId: Long = ServiceLocator18.battleInfo().getBattleId()
                    val packExtraJson: JSONObject = JSONObject().apply {
                        LiveEventReporter.putSafely("scene", scene, this)
                    }
                    val notifier = BattleInfoNotifier.INSTANCE
                    BattleInfoNotifier.appendCommonParams(packExtraJson, false)
                    notifier.report(0, "battle_info_request", packExtraJson)
                    // The time of this request is stamped only after the battle_info_request
                    // report has been sent.
                    BattleInfoNotifier.lastRequestTime = System.currentTimeMillis()
                    // Only the egg_task_countdown scene maps to TASK_SETTLE; every other scene,
                    // null included, maps to REWARD_SETTLE, and both result consumers receive this
                    // value.
                    val messageType = if (scene == "egg_task_countdown") "TASK_SETTLE" else "REWARD_SETTLE"
                    // The state is marked as using the fallback battle-info source before the
                    // network call is made.
                    state.battleInfoSource = "battle_info_fallback"
                    val isTaskBattle: Boolean = state.eggTaskEnabled
                    val logTimestamp: Long = state.logTimestamp
                    val logSource: String? = state.logSource
                    val packWaitJson: JSONObject = JSONObject().apply {
                        LiveEventReporter.putSafely(
                            "message_type",
                            messageType,
                            this
                        )
                    }
                    BattleTaskLogger.fillCommonParams(logTimestamp, logSource, packWaitJson)
                    // The task_battle_info_request event is logged only for egg-task battles,
                    // while the battle_info_request report above goes out for every request.
                    if (isTaskBattle) {
                        BattleTaskLogger.log(
                            "task_battle_info_request",
                            packWaitJson
                        )
                    }
                    Logger13.info(
                        "BattleTaskContainer",
                        "network_eggtask_battle_info, scene = $scene"
                    )
                    ServiceLocator9.get().javaClass
                    val api = ServiceLocator9.create(LinkBattleApi::class.java) as LinkBattleApi
                    val room = state.room
                    // The room id falls back to 0 when there is no room.
                    val roomId = room?.id ?: 0L
                    val room2 = state.room
                    val owner = room2?.owner
                    // The owner object's id is used first, then ownerUserId, then 0 when the room
                    // is null; for example, a null owner with ownerUserId 42 gives 42.
                    val ownerId = if (owner != null) owner.id else room2?.ownerUserId ?: 0L
                    // Responses pass through ResponseMapper. The first consumer (case 0) gets
                    // results and the second (case 1) gets failures, and both share the same
                    // state, scene and message type.
                    api.getInfo(
                        roomId,
                        channelId,
                        battleId,
                        ownerId,
                        BattleInfoScene.BATTLE_INFO_SCENE_TASK.type
                    )
                        .compose(ResponseMapper())
                        .subscribe(
                            BattleInfoConsumer(state, scene, messageType, 0),
                            BattleInfoConsumer(state, scene, messageType, 1)
                        )
                }
                (this.target as LiveRoomState3).criticalPointPending = false
                (this.target as LiveRoomState3).criticalPointDisposable?.dispose()
            }
        }
        TraceLogger.end("MatchSpeedChallengePresenter@e022.dealCriticalPoint\$1")
    }

    /**
     * Paging fields are updated from the response even when its live list is null or empty, but
     * the view is told to show results only when at least one item came back. A null response
     * fails at the non-null assertion.
     */
    private fun loadMore(paramObject: Any?) {
        TraceLogger.begin("LiveSearchPresenter@67c.loadMore\$1")
        val rsp = (paramObject as LiveSearchResponse?)!!
        val presenter: LiveSearchPresenter = target as LiveSearchPresenter
        presenter.isLoading = false
        presenter.cursor = rsp.cursor
        presenter.requestId = rsp.requestId()
        presenter.lastResponse = rsp
        presenter.hasMore = rsp.hasMore
        val liveList = rsp.liveList
        if (liveList?.isNotEmpty() == true) {
            val enterMethod = source
            // Items without a liveAweme go to the view unchanged. The others receive the
            // response's request id and the presenter's search context, with source used as the
            // enter method.
            for (item in liveList) {
                if (item.liveAweme != null) {
                    item.liveAweme?.requestId = rsp.requestId()
                }
                if (item.liveAweme != null && rsp.logPb == null) {
                    n_2()
                }
                if (item.liveAweme != null) {
                    item.liveAweme?.apply {
                        searchType = LiveSearchConfig.searchType
                        keyword = presenter.keyword
                        this.enterMethod = enterMethod
                        enterFrom = presenter.enterFrom
                    }
                }
            }
            // The whole list is passed on, items without liveAweme included, tagged as a load-more
            // page.
            presenter.view.showResult(liveList, true, SearchLoadType.SEARCH_LOAD_MORE)
        }
        TraceLogger.end("LiveSearchPresenter@67c.loadMore\$1")
    }

    /**
     * The remaining seconds are the tick value minus one, so a tick of 5 leaves 4. At 0 or below
     * one kind of main-thread task is posted; otherwise a different task carrying the new count is
     * posted.
     */
    private fun startCountDown(paramObject: Any?) {
        TraceLogger.begin("MultiCoHostNudgeTooltipBuilder\$MultiCoHostNudgeTooltipBuilderParams@1777.startCountDown\$2")
        val num = (paramObject as Number).toLong() - 1
        val bubble = (target as NudgeTooltipParams)

        bubble.remainingSeconds = num
        if (num <= 0) {
            ViewUtils4.postToMainThread(AwS154S1100000_28_I1(bubble, source, 9))
        } else {
            ViewUtils4.postToMainThread(AwS11S1100100_28_I1(bubble, source, num, 1))
        }
        Logger13.info("NudgeToolTip", "bubble startCountDown, value = $num")
        TraceLogger.end("MultiCoHostNudgeTooltipBuilder\$MultiCoHostNudgeTooltipBuilderParams@1777.startCountDown\$2")
    }

    /**
     * The error is logged with the call source, and then the callback's onFinish runs so the
     * refresh also ends on failure; a null target only logs.
     */
    private fun handleRefreshUserError(th: Any?) {
        TraceLogger.begin("CoHostRefreshUserHelper@8ffc.handleRefreshUser\$refreshUserDisposable\$3")
        val error = (th as Throwable)
        Logger13.info(
            "CoHostRefreshUserHelper",
            "callSource=" + source + ", handleRefreshUser: onError = " + error.message
        )
        val refreshUser: RefreshUserCallback? = target as RefreshUserCallback?
        if (refreshUser != null) {
            refreshUser.onFinish()
        }
        TraceLogger.end("CoHostRefreshUserHelper@8ffc.handleRefreshUser\$refreshUserDisposable\$3")
    }

    /**
     * Every module in the target list issues its own room-data request on each tick; an empty list
     * only logs the tick.
     */
    private fun startPrefetchTimer(tick: Any?) {
        TraceLogger.begin("MultiTopLiveTopModuleTimerManager@625d.startPrefetchTimerIfNeeded\$1")
        Logger13.debug(
            "MultiTopLiveTopModuleTimerManager",
            "TopModuleTimerManager RxJava timer tick: " + tick + ", source: " + source
        )
        for (mGModuleInteraction in target as List<MGModuleInteraction>) {
            val moduleName = mGModuleInteraction.name
            val aggId = mGModuleInteraction.innerFeedMgAggId
            MultiTopLiveDataCache.INSTANCE.javaClass
            // The same room key is used for logging and is given to both the success callback and
            // the second handler.
            val roomKey = MultiTopLiveDataCache.keyOf(mGModuleInteraction)
            Logger13.debug(
                "MultiTopLiveTopModuleTimerManager",
                "TopModuleTimerManager Fetching room data for $roomKey with innerAggId: $aggId"
            )
            // The time is read per module, just before its request, and passed to both handlers
            // for that module.
            val currentTime = System.currentTimeMillis()
            RecommendAckApi.fetchRoomData(
                moduleName,
                aggId,
                RoomDataCallback(roomKey, mGModuleInteraction, currentTime),
                AwS3S1000100_28_I1(roomKey, currentTime, 1)
            )
        }
        TraceLogger.end("MultiTopLiveTopModuleTimerManager@625d.startPrefetchTimerIfNeeded\$1")
    }
}
