/*
 * Holds the suspended state of the game challenge join call. The callback and session fields keep
 * values across a suspension. invokeSuspend saves the resumed value in input and sets the top bit
 * of resultState. It then re-enters the sender's joinGameChallengeTask with this object and
 * returns that call's result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.interactive.task.game.create.GameChallengeSender", f = "GameChallengeSender.kt", l = {122}, m = "joinGameChallengeTask")
public final class JoinGameChallengeContinuation extends ContinuationImpl {
    public Function1 callback;
    public int resultState;
    public final GameChallengeSender sender;

    public JoinGameChallengeContinuation(GameChallengeSender gameChallengeSender, Continuation<? super JoinGameChallengeContinuation> continuation) {
        super(continuation);
        sender = gameChallengeSender;
    }

    public Object input;
    public EffectParams session;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GameChallengeSender@79f0.joinGameChallengeTask$1");
        this.input = input;
        this.resultState |= 0x80000000;
        // Both leading arguments are null on re-entry; this continuation is the only one passed.
        Object returnValue = sender.joinGameChallengeTask(null, null, this);
        TraceLogger.end("GameChallengeSender@79f0.joinGameChallengeTask$1");
        return returnValue;
    }
}
