/*
 * Holds the suspended state of GameChallengeSearchDataProtocol.onSearch. Resuming stores the
 * result, sets the sign bit of label and calls onSearch with null for its first argument and this
 * continuation, between trace begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.interactive.task.game.invitation.selectpanel.GameChallengeSearchDataProtocol",
        f = "GameChallengeSearchDataProtocol.kt",
        l = {53},
        m = "onSearch"
)
public final class OnSearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GameChallengeSearchDataProtocol dataProtocol;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameChallengeSearchDataProtocol@4daf.onSearch$1");
        this.result = result;
        // Under the Kotlin coroutine convention, the sign bit marks a resumption, so onSearch
        // picks up this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        Object _result = dataProtocol.onSearch(null, this);
        TraceLogger.end("GameChallengeSearchDataProtocol@4daf.onSearch$1");
        return _result;
    }

    public OnSearchContinuation(GameChallengeSearchDataProtocol protocol, Continuation<? super OnSearchContinuation> continuation) {
        super((Continuation) continuation);
        this.dataProtocol = protocol;
    }
}
