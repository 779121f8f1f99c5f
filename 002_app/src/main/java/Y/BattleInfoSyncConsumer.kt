/*
 * Handles the result of a battle info sync request, with tag 0 choosing the success handler and
 * tag 1 the failure handler. Both handlers act only while the presenter still has a room session.
 * Each passes the result to BattleInfoNotifier, then builds a report with is_message_received,
 * message_type and the room and match ids, and sends it only when the presenter's reportEnabled is
 * set. On success, the handler also logs the current bonus state and applies the bonus config and
 * status from the response's battle task.
 */
package Y

import X.BattleInfoNotifier
import X.BattleTaskTracker
import X.BonusState
import X.Consumer2
import X.LiveEventReporter
import X.LiveRoomState3
import X.Logger13
import X.StringBuilderUtils
import X.TraceLogger
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import org.json.JSONObject

/**
 * The presenter is stored as Any? and cast to LiveRoomState3 at every use, so a target of any
 * other type makes the handlers throw ClassCastException.
 */
open class BattleInfoSyncConsumer(presenter: LiveRoomState3?, type: String?, messageType: String?, tag: Int) : Consumer2<Any?> {
    @JvmField
    val tag: Int = tag

    @JvmField
    var presenter: Any? = presenter

    /**
     * Both handlers compare type with "egg_reward_complete", and that comparison decides whether
     * the bonus state is checked.
     */
    @JvmField
    var type: String? = type

    /**
     * messageType is only copied into the report parameters; it never affects control flow.
     */
    @JvmField
    var messageType: String? = messageType

    // Dispatches to the success (0) or failure (1) handler.
    final override fun accept(o: Any?) {
        when (tag) {
            0 -> {
                acceptSyncSuccess(this, o)
                return
            }
            1 -> {
                acceptSyncFailure(this, o)
                return
            }
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun acceptSyncSuccess(consumer: BattleInfoSyncConsumer, o: Any?) {
            TraceLogger.begin("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
            val response = o as BaseResponse<*, *>
            // When the room session is null, nothing is notified, reported or updated, so a
            // response that arrives after the session is gone has no effect.
            if ((consumer.presenter as LiveRoomState3).roomSession != null) {
                val data = response.data as BattleInfoResponse?
                val type = consumer.type
                // messageReceived becomes true only for type egg_reward_complete with bonus state
                // BONUS_FINISHED or DISABLED; for example, egg_reward_complete with DISABLED gives
                // true, and any other type gives false.
                var messageReceived = false
                BattleInfoNotifier.onSyncSuccess(type, data, false, false)
                val sharedParams: JSONObject = BattleTaskTracker.sharedParams
                val presenter = consumer.presenter as LiveRoomState3
                val reportEnabled = presenter.reportEnabled
                val roomId = presenter.roomId
                if ("egg_reward_complete" == consumer.type) {
                    val state = (consumer.presenter as LiveRoomState3).bonusState
                    if (state == BonusState.BONUS_FINISHED || state == BonusState.DISABLED) {
                        messageReceived = true
                    }
                }
                val matchId = (consumer.presenter as LiveRoomState3).matchId
                val messageType = consumer.messageType
                val params = JSONObject()
                LiveEventReporter.putBoolean(params, "is_message_received", messageReceived)
                LiveEventReporter.putString("message_type", messageType, params)
                BattleTaskTracker.appendBaseParams(roomId, matchId, params)
                // The parameters are built in every case, but the success event is sent only when
                // reporting is enabled.
                if (reportEnabled) {
                    BattleTaskTracker.reportEvent("task_battle_info_success", params)
                }
                Logger13.logInfo(
                    "BattleTaskPresenterTag",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("critical point result ; current State = ")
                            .append((consumer.presenter as LiveRoomState3).bonusState)
                    )
                )
                val battleTask = data!!.battleTask
                // This check repeats the condition at the messageReceived step, so a sync that
                // reported true returns here without touching the bonus config or status. The
                // success report and the state log have already been sent by this point.
                if ("egg_reward_complete" == consumer.type) {
                    val state = (consumer.presenter as LiveRoomState3).bonusState
                    if (state == BonusState.BONUS_FINISHED || state == BonusState.DISABLED) {
                        Logger13.logWarn("BattleTaskPresenterTag", "critical point reward complete useless caused by message")
                        TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
                        return
                    }
                }
                // The config is applied before the status, each only when it is non-null, and the
                // config update is tagged with the source "battle_info".
                if (battleTask != null) {
                    val battleBonusConfig = battleTask.battleBonusConfig
                    if (battleBonusConfig != null) {
                        (consumer.presenter as LiveRoomState3).updateBonusConfig(battleBonusConfig, "battle_info")
                    }
                    val battleBonusStatus = battleTask.battleBonusStatus
                    if (battleBonusStatus != null) {
                        (consumer.presenter as LiveRoomState3).updateBonusStatus(battleBonusStatus)
                    }
                }
            }
            TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$1")
        }

        @JvmStatic
        fun acceptSyncFailure(consumer: BattleInfoSyncConsumer, o: Any?) {
            TraceLogger.begin("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$2")
            // The failure path builds the same report as the success path but sends
            // task_battle_info_failed instead. It makes no bonus updates.
            val error = o as Throwable?
            if ((consumer.presenter as LiveRoomState3).roomSession != null) {
                BattleInfoNotifier.onSyncFailure(consumer.type, error)
                val sharedParams: JSONObject = BattleTaskTracker.sharedParams
                val presenter = consumer.presenter as LiveRoomState3
                val reportEnabled = presenter.reportEnabled
                val roomId = presenter.roomId
                val messageReceived: Boolean
                if ("egg_reward_complete" == consumer.type) {
                    val state = (consumer.presenter as LiveRoomState3).bonusState
                    messageReceived = state == BonusState.BONUS_FINISHED || state == BonusState.DISABLED
                } else {
                    messageReceived = false
                }
                val matchId = (consumer.presenter as LiveRoomState3).matchId
                val messageType = consumer.messageType
                val params = JSONObject()
                LiveEventReporter.putBoolean(params, "is_message_received", messageReceived)
                LiveEventReporter.putString("message_type", messageType, params)
                BattleTaskTracker.appendBaseParams(roomId, matchId, params)
                if (reportEnabled) {
                    BattleTaskTracker.reportEvent("task_battle_info_failed", params)
                }
            }
            TraceLogger.end("MatchSpeedChallengePresenter@e022.audienceSyncBattleInfo\$syncRequest\$2")
        }
    }
}
