/*
 * Holds the suspended state of the game challenge creation call. The callback, task, session and
 * savedValue fields keep values across a suspension. invokeSuspend stores the resumed value in
 * input, then re-enters the sender's createGameChallengeTask with this object and returns that
 * call's result.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.interactive.task.game.create.GameChallengeSender", f = "GameChallengeSender.kt", l = {65}, m = "createGameChallengeTask")
public final class CreateGameChallengeContinuation extends ContinuationImpl {
    public Function1 callback;
    public Conversation task;
    public int resultState;
    public final GameChallengeSender sender;

    public CreateGameChallengeContinuation(GameChallengeSender gameChallengeSender, Continuation<? super CreateGameChallengeContinuation> continuation) {
        super(continuation);
        sender = gameChallengeSender;
    }

    public Object input;
    public EffectInfo session;
    public Object savedValue;

    @Override
    public final Object invokeSuspend(Object input) {
        TraceLogger.begin("GameChallengeSender@79f0.createGameChallengeTask$1");
        this.input = input;
        // Sets the top bit of resultState before re-entry; the OR keeps any lower bits already
        // stored.
        this.resultState |= 0x80000000;
        // Only this continuation is passed meaningfully here; the other two arguments are null.
        Object returnValue = sender.createGameChallengeTask(null, null, this);
        TraceLogger.end("GameChallengeSender@79f0.createGameChallengeTask$1");
        return returnValue;
    }
}
