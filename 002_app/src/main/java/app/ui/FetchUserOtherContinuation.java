/*
 * Continuation for MessageRemote.fetchUserOther, keeping a saved argument, an empty-string lambda,
 * the remote and a long id across suspension. On each invokeSuspend the resumed value goes to
 * result, stateLabel gains its top bit and fetchUserOther(null, this) runs within a TraceLogger
 * begin/end pair.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 503, m = "fetchUserOther")
public final class FetchUserOtherContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    /**
     * A primitive long, so it reads 0 until a value is stored.
     */
    public long savedId;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchUserOtherContinuation(MessageRemote remote, _03X3<? super FetchUserOtherContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchUserOther$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchUserOther(null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchUserOther$1");
        return returnValue;
    }
}
