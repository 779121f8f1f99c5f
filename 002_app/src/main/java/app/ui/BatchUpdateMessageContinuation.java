/*
 * Holds the state that MessageRemote.batchUpdateMessage keeps while suspended: one argument, an
 * empty-string lambda and the remote. On resume, invokeSuspend records the incoming value in
 * result and calls batchUpdateMessage with nulls plus this object, bracketing the call with
 * TraceLogger begin and end.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 634, m = "batchUpdateMessage")
public final class BatchUpdateMessageContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public BatchUpdateMessageContinuation(MessageRemote remote, _03X3<? super BatchUpdateMessageContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.batchUpdateMessage$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // The continuation is the last argument; the three before it are null.
        Object returnValue = remote.batchUpdateMessage(null, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.batchUpdateMessage$1");
        return returnValue;
    }
}
