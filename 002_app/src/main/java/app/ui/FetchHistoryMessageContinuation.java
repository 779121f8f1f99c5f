/*
 * Continuation of MessageRemote.fetchHistoryMessage, keeping one saved argument and the remote; it
 * has no lambda field. invokeSuspend stores the resumed value in result, sets the label's top bit
 * and calls fetchHistoryMessage(0, 0L, null, null, this) between TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 439, m = "fetchHistoryMessage")
public final class FetchHistoryMessageContinuation extends _03X5 {
    public Object savedArg;
    public MessageRemote savedRemote;
    public Object result;
    /**
     * Once the top bit is set the int is negative; 0 becomes 0x80000000.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public FetchHistoryMessageContinuation(MessageRemote remote, _03X3<? super FetchHistoryMessageContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchHistoryMessage$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchHistoryMessage(0, 0L, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchHistoryMessage$1");
        return returnValue;
    }
}
