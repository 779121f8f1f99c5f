/*
 * Carries a saved argument, an empty-string lambda and the remote across suspensions of the
 * MessageRemote fetch that invokeSuspend calls. Each resume stores the delivered value in result,
 * sets the label's top bit and re-enters that fetch with 0L, null and this object, between
 * TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 317, m = "fetchLemon8Aweme")
public final class FetchLemon8AwemeContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public Object result;
    /**
     * An OR never clears bits, so the top bit stays set on later resumes.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public FetchLemon8AwemeContinuation(MessageRemote remote, _03X3<? super FetchLemon8AwemeContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchLemon8Aweme$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchLemon8Aweme(0L, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchLemon8Aweme$1");
        return returnValue;
    }
}
