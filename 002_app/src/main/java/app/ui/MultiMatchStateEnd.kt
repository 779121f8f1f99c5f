/*
 * Finishing state of a multi-person match. onStateWillLeave settles punishment: it runs the match
 * data's onPunishFinish only when punishFinishReason equals 2, fires the punish manager's callback
 * if that manager requests it, and then marks punishment inactive. onStateDidLeave clears the
 * stored effect, notifies the callbacks, resets the match state, saves the team result, and
 * schedules a delayed leave. For anchors it also records the match id. It reports the finish
 * event, resets the gift panel unless a rematch applies, and always clears the rematch playbook
 * fields.
 */
package app.ui

import lambdas.DelayedLeaveRunnable

import android.os.Looper

import com.bytedance.android.live.liveinteract.api.IMatchViolationEventHelper
import com.bytedance.android.live.liveinteract.linkroom.LiveMatchReapplyPlaybookAfterMatchEndWithoutRematchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * 多人 PK 结束状态
 * 负责比赛结束后的清理工作
 */
class MultiMatchStateEnd(
    battleState: BattleState,
    linkMicSession: AtomicCapabilityListener,
    matchStateFactory: MatchStateFactory,
    message: LinkMicBattleMessage
) : BaseMatchState<MatchStateCallbacks>(battleState, linkMicSession, matchStateFactory, message) {
    /**
     * Because the handler is bound to the main looper, the delayed leave runs on the main thread
     * whichever thread leaves the state.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    override fun onStateWillLeave(source: InviterSource) {
        Logger.logDebug(
            "MultiMatchStateEnd", "stateWillLeave, punishFinishReason = " +
                    "${linkMicSession?.getMatchData()?.punishFinishReason}, shouldTriggerCallback = " +
                    "${ServiceLocator.services().punishManager()?.shouldTriggerCallback()}"
        )

        // punishFinishReason 为 2 时才触发惩罚结束回调
        if (linkMicSession?.getMatchData()?.punishFinishReason == 2) {
            Logger.logDebug(
                "MultiMatchStateEnd", "stateWillLeave, punishFinishReason = " +
                        "${linkMicSession?.getMatchData()?.punishFinishReason}, invoking callback"
            )
            linkMicSession?.getMatchData()?.onPunishFinish?.invoke()
        } else {
            Logger.logDebug(
                "MultiMatchStateEnd", "stateWillLeave, punishFinishReason = " +
                        "${linkMicSession?.getMatchData()?.punishFinishReason}, not invoking callback"
            )
        }

        // 重置惩罚状态
        ServiceLocator.services().punishManager()?.apply {
            // The manager's callback check happens before isPunishActive is cleared and the finish
            // reason is reset with an empty block.
            if (shouldTriggerCallback()) {
                punishCallback?.invoke()
            }
            isPunishActive = false
            setPunishFinishReason { }
        }
    }

    override fun onStateDidLeave(source: InviterSource) {
        // 清理特效
        linkMicSession?.getMatchData()?.effectStruct?.let {
            // The effect is formatted with its resource id as a string and the setting value, then
            // set to null so a repeated leave skips it.
            ScoreFormatter.formatEffect(it.effectResourceId.toString(), LiveMatchVictoryLapFunnyEffectApplySetting.value)
            linkMicSession?.getMatchData()?.effectStruct = null
        }
        callbacks()?.onLeave()
        MatchStateReset.reset()
        // 存储战队比赛结果到 BattleStateHolderStore
        BattleStateHolderStore.battleTeamResult = linkMicSession?.getMatchData()?.teamResult
        ServiceRegistry.get(IMatchViolationEventHelper::class.java).resetMatchOnViolation()
        // The leave runnable fires 400 ms later. Every step below this line runs before it.
        UiUtils.postDelayed(400L, handler, DelayedLeaveRunnable(source, this))
        // 主播端更新匹配ID到 BattleStateHolderStore
        if (ViewUtils.checkAnchor(linkMicSession?.isAnchor)) {
            BattleStateHolderStore.updateMatchId(linkMicSession?.getMatchData()?.matchId)
        }
        EventReporter.report(
            "LiveMatchDidFinishEvent",
            null,
            System.currentTimeMillis(),
            false
        )
        // Any one of three conditions counts as a rematch: the draw-rematch button as source, the
        // reapply setting enabled, or a PK state at or above RECEIVED. With another source, the
        // setting off and a lower state, the gift panel and gift mode are reset.
        val isRematchSource = source == InviterSource.DRAW_REMATCH_BUTTON_CLICK ||
                LiveMatchReapplyPlaybookAfterMatchEndWithoutRematchSetting.enable() ||
                ServiceLocator.pkService().pkState(true) >= BattleState.RECEIVED
        if (!isRematchSource) {
            // 复位 GiftPanel 状态
            ServiceLocator.services().liveRoomInfo()?.let {
                it.setGiftPanelState(null, true, true)
                it.dismiss()
                it.reset()
            }
            // 清除礼物模式
            GiftModeManager.resetMode(null)
        }
        // The playbook fields are cleared in every case, after the gift-panel decision.
        RematchPlaybookUtils.lastPlaybookInfo = null
        RematchPlaybookUtils.pendingPlaybook = null
        RematchPlaybookUtils.rematchSource = null
    }
}
