/*
 * Sends a finished game's result to the game effect repository and then closes the host activity,
 * taking every value from gameParams() and its game info. The draft carries the user's previous
 * score, the others' scores, the icon, the score list and the score order and type.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.interactive.task.game.result.GameEffectResultPageFragment

internal suspend fun GameEffectResultPageFragment.gameEffectResultFinishTask(context: Context) {
    TraceLogger.begin("GameEffectResultPageFragment@aeb2.initSubscriber\$2\$2\$1")
    val gameInfo = gameParams().gameInfo
    // Without game info nothing is sent and the activity stays open; the trace span is closed
    // before the early return.
    if (gameInfo == null) {
        TraceLogger.end("GameEffectResultPageFragment@aeb2.initSubscriber\$2\$2\$1")
        return
    }
    val repository = ImServiceHolder.instance.getGameEffectRepository()
    val effect = gameInfo.effect
    val draft = EffectMessageDraft(
        gameParams().conversationId,
        gameParams().userPreviousScore,
        gameParams().othersScore,
        gameParams().otherUid,
        gameInfo.iconUrl,
        gameParams().gamePlayResult?.isStartGame == true,
        gameInfo.scoreList,
        gameParams().gameTaskID,
        false,
        gameInfo.scoreOrder,
        gameInfo.scoreType
    )
    repository.handleResult(context, effect, draft, gameParams().gameMainFlowEventParameters)
    val hostActivity = activity
    if (hostActivity != null) {
        hostActivity.finish()
    }
    TraceLogger.end("GameEffectResultPageFragment@aeb2.initSubscriber\$2\$2\$1")
}
