/*
 * Continuation for MessageRemote.fetchBotCenter that carries a saved argument, an empty-string
 * lambda, the remote and a long id between suspension points. invokeSuspend saves the resumed
 * value in result, marks stateLabel and calls fetchBotCenter(null, this) between TraceLogger begin
 * and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 1014, m = "fetchBotCenter")
public final class FetchBotCenterContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    /**
     * A primitive long, so it reads 0 until something is stored here.
     */
    public long savedId;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchBotCenterContinuation(MessageRemote remote, _03X3<? super FetchBotCenterContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchBotCenter$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchBotCenter(null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchBotCenter$1");
        return returnValue;
    }
}
