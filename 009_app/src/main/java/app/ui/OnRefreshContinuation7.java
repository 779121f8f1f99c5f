/*
 * Holds the suspended state of GameChallengeContactsProtocol.onRefresh. When resumed,
 * invokeSuspend stores the incoming result, marks the label and calls onRefresh again with itself,
 * so the function continues from its saved state. Trace begin and end calls bracket the
 * resumption.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * State of onRefresh
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.interactive.task.game.invitation.selectpanel.GameChallengeTabDataProtocol",
        f = "GameChallengeTabDataProtocol.kt",
        l = {72},
        m = "onRefresh"
)
public final class OnRefreshContinuation7 extends ContinuationImpl {
    public RefreshSnapshot snapshot;
    public Object result;
    public int label;
    public final GameChallengeContactsProtocol protocol;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GameChallengeTabDataProtocol@406.onRefresh$1");
        this.result = result;
        // Under the Kotlin coroutine convention, the sign bit tells onRefresh that this
        // continuation is being resumed. onRefresh then reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object _result = protocol.onRefresh(this);
        TraceLogger.end("GameChallengeTabDataProtocol@406.onRefresh$1");
        return _result;
    }

    public OnRefreshContinuation7(GameChallengeContactsProtocol contacts, Continuation<? super OnRefreshContinuation7> continuation) {
        super((Continuation) continuation);
        this.protocol = contacts;
    }
}
