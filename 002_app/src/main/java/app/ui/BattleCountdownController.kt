/*
 * Tracks the current battle stage and pushes countdown tick events to the Lynx container layout.
 * onBattleEvent moves between stages and clears the last-tick state. enterStage reads the time
 * left for the stage from the data channel and force-sends the first tick. emitCountdownTick fires
 * the PK ten-second reminder, throttles by the configured interval and drops repeated ticks before
 * sending. Every entry point does nothing while active is false.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.match.business.event.BattleDrawTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattlePunishTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.event.EventParams
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLynxConfigSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 倒计时控制器：读取 TimeLeft / PunishTimeLeft / DrawTimeLeft，
 * 节流推送倒计时事件，并在 PK 剩余 10 秒时触发一次提醒。
 */
class BattleCountdownController(
    val context: Context,
    val dataChannel: DataChannel,
    val warningEnabled: Boolean,
    val layout: InteractionLynxContainerLayout
) {

    /**
     * Gate for all event and tick handling; onBattleEvent and emitCountdownTick return early while
     * it is false.
     */
    var active: Boolean = false
    var stage: BattleStage? = null
    /**
     * Last tick actually sent, compared in full to drop exact repeats; every stage change clears
     * it so the next tick always goes out.
     */
    var lastTick: CountdownTick2? = null
    /**
     * Seconds value of the last sent tick, used only as the throttle baseline; skipped ticks never
     * update it.
     */
    var lastTickSec: Long? = null

    var timeLeft: Long = 0L
    var extraTime: Boolean = false

    /**
     * Makes the ten-second reminder fire once per pass through 10s; it is cleared whenever a PK
     * tick reports more than 10 seconds.
     */
    var tenSecondWarningSent: Boolean = false

    // 对战事件上下文要同步 stage，方便倒计时推送时带出阶段
    fun onBattleEvent(event: BattleEvent2) {
        // Events that arrive while inactive are dropped, not queued, so stage is not updated for
        // them.
        if (!active) return
        when (event) {
            BattleEvent2.START -> {
                // A new battle starts with no throttle baseline, no pending extra-time reason and
                // the reminder re-armed.
                lastTick = null
                lastTickSec = null
                extraTime = false
                tenSecondWarningSent = false
                timeLeft = 0L
                // When the channel has no value, timeLeft falls back to 0.
                timeLeft = dataChannel.Rk0(BattleTimeLeftChannel::class.java)?.timeLeft ?: 0L
                enterStage(BattleStage.PK)
            }

            BattleEvent2.SETTLE -> {
                stage = BattleStage.SETTLE
                lastTick = null
                lastTickSec = null
            }

            BattleEvent2.PUNISH -> enterStage(BattleStage.PUNISH)
            BattleEvent2.DRAW -> enterStage(BattleStage.DRAW)

            BattleEvent2.FINISH, BattleEvent2.NONE -> {
                stage = null
                lastTick = null
                lastTickSec = null
            }
        }
    }

    /**
     * Sets the stage and clears the tick baseline first, so a read that returns early still leaves
     * the new stage in place.
     */
    fun enterStage(e: BattleStage) {
        stage = e
        lastTick = null
        lastTickSec = null
        val seconds: Long? = when (e) {
            BattleStage.PK, BattleStage.SETTLE -> {
                // With no PK time-left value in the channel, nothing is sent for the stage.
                val l = dataChannel.Rk0(BattleTimeLeftChannel::class.java) ?: return
                l.seconds
            }

            BattleStage.PUNISH -> dataChannel.Rk0(BattlePunishTimeLeftChannel::class.java)
            BattleStage.DRAW -> dataChannel.Rk0(BattleDrawTimeLeftChannel::class.java)
        }
        // PK at 0s is not sent, but PUNISH or DRAW at 0 is; a SETTLE stage gets here but
        // emitCountdownTick then returns without sending.
        if (seconds != null && (seconds > 0 || e != BattleStage.PK)) {
            // 阶段内第一秒强制透出；PK 初始 0s 不发
            emitCountdownTick(seconds, force = true)
        }
    }

    fun emitCountdownTick(seconds: Long, force: Boolean) {
        val e = stage ?: return
        if (!active || e == BattleStage.SETTLE) return
        // Negative seconds are ignored without changing the reminder flag or the baseline.
        if (seconds < 0) return

        // 10 秒警告：在进入 10s 时触发一次（仅 PK 阶段）
        if (e == BattleStage.PK) {
            when {
                // Time going back above 10, for example when PK time is extended, re-arms the
                // reminder.
                seconds > 10 -> {
                    tenSecondWarningSent = false
                }

                // Only an exact 10 triggers the reminder; a run that jumps from 11 to 9 never
                // fires it. This runs before throttling, so a tick that is throttled away can
                // still trigger it.
                seconds == 10L && !tenSecondWarningSent -> {
                    tenSecondWarningSent = true
                    TenSecondReminder.trigger(context, warningEnabled)
                }
            }
        }

        // 节流（秒级）
        if (!force) {
            val intervalSec = LiveMatchLynxConfigSetting.countdownTickIntervalSec()

            // An interval of 1 or less disables throttling, and a 0s tick always passes so the end
            // of the countdown is sent.
            if (intervalSec > 1 && seconds != 0L) {
                val prevSec = lastTickSec
                // Example: interval 5, last sent 30; 27 gives 3 < 5 and is skipped, 25 gives 5 and
                // is sent. A rise in seconds makes the difference negative, so it is skipped too.
                if (prevSec != null && prevSec - seconds < intervalSec) {
                    // 距上次推送不足设置的间隔，跳过本次
                    return
                }
            }
        }

        val reason = if (extraTime) "extra_time" else "tick"
        val tick = CountdownTick2(
            stage = e,
            secondsLeft = seconds,
            reason = reason
        )

        // 同内容去重
        if (tick == lastTick) return
        lastTick = tick
        lastTickSec = seconds
        extraTime = false

        // The last argument tells the receiver whether throttling is on: 1 when the interval is
        // above 1, else 0.
        val intervalSec = LiveMatchLynxConfigSetting.countdownTickIntervalSec()
        layout.sendEvent(
            CountdownTickEventType,
            EventParams.MatchCountdownTick(
                e.wireValue,
                seconds,
                RoomClock.roomTimePoint(),
                System.currentTimeMillis(),
                reason,
                if (intervalSec > 1) 1 else 0
            ),
            false
        )

    }

}
