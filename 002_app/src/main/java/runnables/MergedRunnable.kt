/*
 * Runs one of twelve small tasks on a background or posted thread, chosen by the integer type
 * given at construction. Each constructor stores a name string and a target object whose expected
 * class depends on the type. run dispatches to a static companion method that wraps the work
 * between TraceLogger begin and end calls and rethrows only what ExceptionFilter does not class as
 * ignorable. Four of the tasks go on to instance methods that cast target and read name: score
 * tracking, signal reporting, IM event forwarding and score SEI parsing, which share state held in
 * MatchReporter and BattleInfoNotifier.
 */
package runnables

import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.competition.game.event.GameCrossScreenSeiInfo
import com.bytedance.android.live.liveinteract.competition.game.event.GameRivalTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameScoreUpdateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleLikeScoreCompensationEvent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCoreScenariosMetricsSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.awemepushlib.interaction.ClientSignalReportService
import com.ss.ugc.live.sdk.message.data.IMessage
import common.AiServiceHolder
import app.ui.BattleInfoNotifier
import app.ui.BattleState2
import app.ui.CardQueueState
import app.ui.EventTracker2
import common.ExceptionFilter
import common.FeedFetchOpt
import app.ui.FlagEvent
import app.ui.GameScorePresenter
import app.ui.GsonHolder3
import common.HostActivity
import app.ui.HostClientAiService
import common.InteractiveLikeComponent
import app.ui.Logger13
import app.ui.MatchRecord
import app.ui.MatchReporter
import common.MatchType
import app.ui.ParamBuilder
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import common.StatisticsChecker
import common.StringBuilderUtils
import app.ui.TimeFormatter2
import common.ToastBuilder
import common.TraceLogger
import common.ViewUtils
import app.ui.ViewUtils4
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * Runs one of several small tasks, selected by [type], on [target] with [name].
 */
class MergedRunnable private constructor(
    @JvmField val type: Int,
    @JvmField var name: String,
    @JvmField var target: Any?
) : Runnable {

    /**
     * Fixes the name to "enter_detail_full_page"; the ParamBuilder becomes the target, which suits
     * type 5, where target is read as a ParamBuilder.
     */
    constructor(target: ParamBuilder, type: Int) : this(type, "enter_detail_full_page", target)
    /**
     * Only the list and name are kept; the list becomes target, matching type 10, which casts
     * target back to List.
     */
    constructor(owner: FeedFetchOpt, list: List<*>, name: String, type: Int) : this(type, name, list)
    /**
     * General form used by types whose target is a Context, HostActivity, service, callback, card
     * queue, message or presenter.
     */
    constructor(target: Any?, name: String, type: Int) : this(type, name, target)
    /**
     * Fixes the name to "scroll_tracker" with the JSONObject as target, matching type 3, which
     * logs that name with the object as its payload.
     */
    constructor(target: JSONObject, type: Int) : this(type, "scroll_tracker", target)

    /**
     * A type outside 0 to 11 matches no branch, so run returns without doing anything.
     */
    override fun run() {
        when (type) {
            0 -> runTrackScore(this)
            1 -> runIapHandle(this)
            2 -> runShowPendingDismissToast(this)
            3 -> runUpdateScrollTrack(this)
            4 -> runReportSignal(this)
            5 -> runFlexibleEvent(this)
            6 -> runShowToast(this)
            7 -> runResolveResource(this)
            8 -> runSettleFlush(this)
            9 -> runSendIm(this)
            10 -> runCheckStatistics(this)
            11 -> runRegisterMessage(this)
        }
    }

    /**
     * Prefixes the default identity string with the type, so a type 3 task prints as text starting
     * with "3_", which tells merged tasks apart in logs.
     */
    override fun toString(): String = "${type}_${super.toString()}"

    companion object {
        /**
         * In every run method, TraceLogger.end is reached only when the block completes or the
         * throwable is ignorable; a rethrown throwable leaves the trace section open.
         */
        @JvmStatic
        fun runTrackScore(task: MergedRunnable) {
            // The begin and end labels must match exactly so the trace section closes under the
            // same name.
            TraceLogger.begin("InteractiveLikeComponent@28b1.onResult\$1")
            try {
                task.trackScore()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("InteractiveLikeComponent@28b1.onResult\$1")
        }

        /**
         * target must be a Context and name is the action passed to the action handler service.
         */
        @JvmStatic
        fun runIapHandle(task: MergedRunnable) {
            TraceLogger.begin("IAPPaymentTimeOutHandler@7f15.getButtonActionGroup\$1\$1")
            try {
                // Any Exception from lookup, cast or handling is absorbed by the first catch; only
                // throwables that are not Exceptions reach the ExceptionFilter check.
                ServiceLocator7.getService(IActionHandlerService::class.java).handle(task.target as Context, task.name)
            } catch (e: Exception) {
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("IAPPaymentTimeOutHandler@7f15.getButtonActionGroup\$1\$1")
        }

        @JvmStatic
        fun runCheckStatistics(task: MergedRunnable) {
            TraceLogger.begin("FypFeedFetchOpt@ccf9.checkStatisticsInfo\$1")
            try {
                val list = task.target as List<*>
                val text = task.name
                // runCatching absorbs failures inside the check itself, while the outer catch
                // still sees a failed cast of target to List.
                runCatching { StatisticsChecker.check(text, list) }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("FypFeedFetchOpt@ccf9.checkStatisticsInfo\$1")
        }

        @JvmStatic
        fun runRegisterMessage(task: MergedRunnable) {
            TraceLogger.begin("CompetitionMessageManagerImpl@7335.registerMessage\$3\$1")
            try {
                task.handleScoreSei()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("CompetitionMessageManagerImpl@7335.registerMessage\$3\$1")
        }

        @JvmStatic
        fun runShowPendingDismissToast(task: MergedRunnable) {
            TraceLogger.begin("TTPayCashierSheetFragment@aafa.showPendingDismissToast\$1")
            try {
                val activity = task.target as HostActivity
                // Skips the toast when the activity is finishing or destroyed, since a toast tied
                // to a dying activity would be shown against a window that is going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val toast = ToastBuilder(task.target as HostActivity)
                    toast.setText(task.name)
                    // Long duration here, unlike type 6, which keeps the builder's default.
                    toast.setLongDuration(true)
                    toast.show()
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("TTPayCashierSheetFragment@aafa.showPendingDismissToast\$1")
        }

        @JvmStatic
        fun runUpdateScrollTrack(task: MergedRunnable) {
            TraceLogger.begin("PerformanceActivityAssem@39b8.updateScrollTrackInfo\$1\$onEventTrack\$1")
            try {
                // target must be a JSONObject; with the secondary constructor the event name is
                // "scroll_tracker".
                EventTracker2.logEventWithJson(task.name, task.target as JSONObject)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("PerformanceActivityAssem@39b8.updateScrollTrackInfo\$1\$onEventTrack\$1")
        }

        @JvmStatic
        fun runReportSignal(task: MergedRunnable) {
            TraceLogger.begin("ClientSignalReportService@f4fe.reportClientSignal\$1")
            try {
                task.reportSignal()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("ClientSignalReportService@f4fe.reportClientSignal\$1")
        }

        @JvmStatic
        fun runFlexibleEvent(task: MergedRunnable) {
            TraceLogger.begin("FlexiblePanelLogger@7293.onEventReportInBackground\$1")
            try {
                // Sends the builder's paramsMap under name; a target that is not a ParamBuilder
                // throws ClassCastException, which goes to the filter.
                EventTracker2.logEventWithParams(task.name, (task.target as ParamBuilder).paramsMap)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("FlexiblePanelLogger@7293.onEventReportInBackground\$1")
        }

        @JvmStatic
        fun runShowToast(task: MergedRunnable) {
            TraceLogger.begin("ToastUtil@8bf.showToastInternal\$1")
            try {
                // Unlike type 2, this shows the toast without checking whether the activity is
                // finishing or destroyed.
                val toast = ToastBuilder(task.target as HostActivity)
                toast.setText(task.name)
                toast.show()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("ToastUtil@8bf.showToastInternal\$1")
        }

        @JvmStatic
        fun runResolveResource(task: MergedRunnable) {
            TraceLogger.begin("PropDetailTopRankingEntryController@dd7c.resolveResourceId\$2\$finish\$2\$onSuccess\$1")
            try {
                (task.target as Function1<String, Unit>).invoke(task.name)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("PropDetailTopRankingEntryController@dd7c.resolveResourceId\$2\$finish\$2\$onSuccess\$1")
        }

        @JvmStatic
        fun runSettleFlush(task: MergedRunnable) {
            TraceLogger.begin("VirtualTicketCrossRoomGuidePresenter@d6d0.scheduleFlushAfterMvpSettle\$runnable\$1")
            try {
                val cardQueue = task.target as CardQueueState
                // Appends "_settled" to name in a pooled builder and hands it back to the pool
                // before the card queue is flushed.
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(task.name).append("_settled"))
                cardQueue.flush()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("VirtualTicketCrossRoomGuidePresenter@d6d0.scheduleFlushAfterMvpSettle\$runnable\$1")
        }

        @JvmStatic
        fun runSendIm(task: MergedRunnable) {
            TraceLogger.begin("LiveTriggerIMMsgListener@cdb0.onMessage\$1")
            try {
                task.sendImMessage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) throw e
            }
            TraceLogger.end("LiveTriggerIMMsgListener@cdb0.onMessage\$1")
        }
    }

    /**
     * Starts score tracking for the current user's battle when a "pass" result arrives,
     * then sends a pending like-score compensation event if one is due.
     */
    fun trackScore() {
        // The key joins battle and user ids with a comma, so battle 42 and user 7 give "42,7"; if
        // editStickerScene is null, the battle part is the text "null".
        val userId = UserService.getInstance().user().currentUserId
        val battleId = (target as InteractiveLikeComponent).editStickerScene?.battleId.toString()
        val userBattleId = "$battleId,$userId"

        // Tracking applies only to a "pass" result while the gift panel is not showing (a missing
        // service counts as not showing) and no record exists yet for this key, so a repeated pass
        // for the same battle and user is ignored.
        val shouldTrack =
            if ("pass" == name) {
                val giftPanelService = ServiceLocator18.getInstance().getGiftPanelService()
                val isGiftPanelShowing = giftPanelService?.isShowing() ?: false
                !isGiftPanelShowing && MatchReporter.scoreRecords[userBattleId] == null
            } else false

        // The metrics setting gates only record creation and score reports; the compensation step
        // below still depends on shouldTrack alone.
        if (LiveMatchCoreScenariosMetricsSetting.enableScoreTrack()) {
            if (shouldTrack) {
                val timestamp = TimeFormatter2.currentTime()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Starts the record with video start and pass times both set to the same formatted
                // time and system start and pass times both set to the same elapsed-realtime
                // reading, with BattleState2.duration as both first-pass time and duration.
                MatchReporter.scoreRecords[userBattleId] = arrayListOf(
                    MatchRecord(
                        innerType = 0,
                        videoStartTime = timestamp,
                        videoPassTime = timestamp,
                        systemStartTime = elapsedRealtime,
                        systemPassTime = elapsedRealtime,
                        videoFirstPassTime = BattleState2.duration,
                        duration = BattleState2.duration
                    )
                )

                // A key that is both pending and watched is reported twice, once with logging and
                // once without.
                if (MatchReporter.pendingBattleIds.contains(userBattleId)) {
                    MatchReporter.reportScore(
                        innerType = 0,
                        userBattleId = userBattleId,
                        isShowLog = true,
                        isCombo = false
                    )
                }

                if (BattleInfoNotifier.watchedBattleIds.contains(userBattleId)) {
                    MatchReporter.reportScore(
                        innerType = 0,
                        userBattleId = userBattleId,
                        isShowLog = false,
                        isCombo = false
                    )
                }
            }
        }

        // Compensation fires only on a tracked pass. The flag is cleared even when the container
        // is missing or inactive, so in that case the event is dropped rather than retried.
        if ((target as InteractiveLikeComponent).pendingScoreCompensation && shouldTrack) {
            val channel = (target as InteractiveLikeComponent).diContainer
            if (channel != null && ViewUtils4.isActive(channel)) {
                (target as InteractiveLikeComponent).diContainer?.trigger(BattleLikeScoreCompensationEvent::class.java)
            }

            (target as InteractiveLikeComponent).pendingScoreCompensation = false
            (target as InteractiveLikeComponent).updateCompensationState(false)
        }
    }

    /**
     * Calls doReport with name as the signal; on any throwable it builds a description of the
     * error and clears the service's reporting flag, so a later report can start again.
     */
    fun reportSignal() {
        try {
            (target as ClientSignalReportService).doReport(name)
        } catch (e: Throwable) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("doReport($name) uncaught: ").append(e.javaClass.name).append(": ").append(e.message).append('\n').append(Log.getStackTraceString(e))
            )
            (target as ClientSignalReportService).reporting.set(false)
        }
    }

    /**
     * Forwards an IM message to the client AI service as an event named after name in snake case,
     * with the message serialized by Gson as its payload.
     */
    fun sendImMessage() {
        // Converts the camel-case message name to snake case for the event name.
        val builder = StringBuilder()
        // Each capital becomes lowercase and gets an underscore unless it is the first character,
        // so "LiveGiftMessage" becomes "live_gift_message" and "IMMsg" becomes "i_m_msg".
        for (c in name) {
            if (Character.isUpperCase(c)) {
                if (builder.isNotEmpty()) {
                    builder.append("_")
                }

                builder.append(c.toString().lowercase())
            } else {
                builder.append(c)
            }
        }
        // Serializes with the message-specific Gson and parses the result back into a JSONObject;
        // malformed output would make the JSONObject constructor throw, which goes to the filter.
        val content = GsonProtectorUtils.toJson(GsonHolder3.messageGson, target as IMessage)
        val eventName = builder.toString()
        val payload = JSONObject(content)

        // When no AI service is available, the event is not sent.
        val aiService = AiServiceHolder.service.getValue() as HostClientAiService?
        if (aiService != null) {
            System.currentTimeMillis()
            aiService.reportEvent(eventName, payload)
        }
    }

    /**
     * name carries raw SEI JSON text; the check matches the key anywhere in the text, and a text
     * holding both keys takes the final-score branch.
     */
    fun handleScoreSei() {
        // The final-score path posts both the rival max combo and a score event whose fifth
        // argument is true, while the update path below posts only a score event with false.
        if (name.contains("live_catch_bean_final_score")) {
            try {
                val content =
                    JSONObjectProtectorUtils.getJSONObject(
                        JSONObject(name),
                        "live_catch_bean_final_score"
                    )
                // Takes the object stored under the matched key, turns it back into a JSON string
                // and maps that to GameCrossScreenSeiInfo.
                val seiInfo = (GsonHolder3.gson.fromJson(ViewUtils.toJsonString(content), GameCrossScreenSeiInfo::class.java) as GameCrossScreenSeiInfo)

                Logger13.info("CompetitionMessageManagerImpl", StringBuilderUtils.release(StringBuilderUtils.obtain().append("game rival final score sei info = ").append(seiInfo)))
                (target as GameScorePresenter).dataChannel?.post(GameRivalTeamMaxComboUpdateChannel::class.java, seiInfo.maxCombo)
                (target as GameScorePresenter).dataChannel?.post(
                    GameScoreUpdateChannel::class.java,
                    FlagEvent(MatchType.MATCH_TYPE_CATCH_BEANS, -10000, false, seiInfo.score.toInt(), true, null, seiInfo.createTime)
                )

                // Any Exception while parsing, mapping or posting is dropped silently, so a
                // malformed SEI produces no score update.
                return
            } catch (e: Exception) {
                return
            }
        } else if (!name.contains("live_catch_bean_update_score")) {
            // Text holding neither key is ignored.
            return
        } else {
            try {
                val content = JSONObjectProtectorUtils.getJSONObject(
                    JSONObject(name),
                    "live_catch_bean_update_score"
                )
                val seiInfo = (GsonHolder3.gson.fromJson(
                    ViewUtils.toJsonString(content),
                    GameCrossScreenSeiInfo::class.java
                ) as GameCrossScreenSeiInfo)

                // Logs the parsed info under the manager's tag before posting the update.
                Logger13.info("CompetitionMessageManagerImpl", StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("game score sei info = ").append(seiInfo)
                ))

                (target as GameScorePresenter).dataChannel?.post(
                    GameScoreUpdateChannel::class.java,
                    FlagEvent(
                        MatchType.MATCH_TYPE_CATCH_BEANS,
                        -10000,
                        false,
                        seiInfo.score.toInt(),
                        false,
                        null,
                        seiInfo.createTime
                    )
                )

                return
            } catch (e: Exception) {
                return
            }
        }
    }
}
