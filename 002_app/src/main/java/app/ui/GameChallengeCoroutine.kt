/*
 * Runs as a suspend lambda that starts playing the game of a challenge card through the game
 * effect repository. On the first run it builds an effect message draft from the template, the
 * slot's conversation and the captured values, then calls playGame with itself as the
 * continuation. If the game suspends, a later resume re-enters invokeSuspend with label 1, and
 * that branch only rethrows a failed result. create copies all captured values into a fresh
 * instance, and invoke creates one and runs it straight away. Trace begin and end calls bracket
 * every run, including the early return on suspension.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.interactive.task.game.card.GameChallengeCardReusedUISlot
import coroutines.BaseContinuation
import kotlin.jvm.functions.Function2

class GameChallengeCoroutine(
  val activity: HostActivity,
  val template: GameChallengeCardTemplate,
  val slot: GameChallengeCardReusedUISlot,
  val userId: String,
  val score: GameParticipantScoreComponent,
  val chatId: String,
  val parameters: GameMainFlowEventParameters,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

  /**
   * Holds 0 before the first run and 1 once playGame has been called. Any other value means resume
   * arrived without invoke and raises IllegalStateException.
   */
  var label: Int = 0

  @Suppress("UNCHECKED_CAST")
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return GameChallengeCoroutine(activity, template, slot, userId, score, chatId, parameters, completion as Continuation<Any?>) as Continuation<Unit>
  }

  override operator fun invoke(receiver: Any?, completion: Any?): Any? {
    // Each invocation runs on a new copy, so the label of this instance is never reused.
    return (create(receiver, completion as Continuation<*>) as BaseContinuation).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    TraceLogger.begin("GameChallengeCardReusedUISlot@f879.buildPlayGame\$1\$1")
    val suspended: Any = CoroutineSingletons.getCOROUTINE_SUSPENDED()
    when (label) {
      0 -> {
        ResultUtils.throwOnFailure(result)
        val repository: IGameEffectRepository = ImServiceHolder.instance.gameEffectRepository()
        val gameId: String = template.gameInfo.gameId
        val conversationId: String? = slot.conversation().conversationId
        val currentUserScore: GameParticipantScoreComponent? = template.currentUserScore
        // The own score is not passed on for the current user
        val otherScore: GameParticipantScoreComponent? = if (AccountService2.service().isSelf(userId)) null else score
        val gameInfo: GameInfoComponent = template.gameInfo
        val draft = EffectMessageDraft(
          conversationId,
          currentUserScore,
          otherScore,
          chatId,
          gameInfo.gameThumbnail.urls,
          false,
          template.scores,
          template.taskId,
          template.hasMoreParticipants,
          gameInfo.order,
          gameInfo.rankType
        )
        // The label is advanced before the call because playGame receives this instance and may
        // resume it. That resume must land in branch 1, not rebuild the draft.
        label = 1
        // Only the suspension marker returns early. Any other result falls through, ends the trace
        // and completes with Unit.
        if (repository.playGame(activity, gameId, draft, parameters, null, this) == suspended) {
          TraceLogger.end("GameChallengeCardReusedUISlot@f879.buildPlayGame\$1\$1")
          return suspended
        }
      }
      1 -> ResultUtils.throwOnFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    TraceLogger.end("GameChallengeCardReusedUISlot@f879.buildPlayGame\$1\$1")
    return Unit
  }
}
