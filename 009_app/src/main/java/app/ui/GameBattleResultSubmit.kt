/*
 * Submits a game battle result through the game effect repository and then closes the host
 * activity. It builds an EffectMessageDraft from the game info, the participant scores and the
 * score list and task id carried by param. It passes the event parameters copied with only the
 * event category switched to the battle result page. param is cast to ScoreDataHolder, so any
 * other GameResultData type throws ClassCastException before the repository is called.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.interactive.task.game.GameInfo
import com.ss.android.ugc.aweme.interactive.task.game.result.GameEffectResultPageFragment

internal suspend fun GameEffectResultPageFragment.gameBattleResultSubmit(
    context: Context,
    gameInfo: GameInfo,
    callee: GameParticipantScoreComponent?,
    caller: GameParticipantScoreComponent?,
    currentParticipant: GameParticipantScoreComponent?,
    param: GameResultData
) {
    TraceLogger.begin("GameEffectResultPageFragment@aeb2.initSubscriber\$2\$4\$1")
    // The opponent is whichever participant is not the current user
    ImServiceHolder.instance.getGameEffectRepository().handleResult(context, gameInfo.effect, EffectMessageDraft(gameParams().conversationId, callee, if ((caller?.userId).toString() == currentUserId()) currentParticipant else caller, gameParams().otherUid, gameInfo.iconUrl, false, (param as ScoreDataHolder).scoreHolder.scoreList, (param as ScoreDataHolder).taskId, false, gameInfo.scoreOrder, gameInfo.scoreType), gameParams().gameMainFlowEventParameters.let { it.copy(it.conversationId, it.chatType, it.resId, it.effectId, it.enterFrom, ChatEventCategory.GAME_BATTLE_RESULT_PAGE.value, it.isGameOwner, it.taskId, it.userCnt, it.userPlayedCnt, it.highScore, it.highScoreUserId, it.rank) })
    // The activity is finished only after handleResult returns; if the fragment has no activity,
    // the finish is skipped.
    val hostActivity = activity
    if (hostActivity != null) {
        hostActivity.finish()
    }
    TraceLogger.end("GameEffectResultPageFragment@aeb2.initSubscriber\$2\$4\$1")
}
