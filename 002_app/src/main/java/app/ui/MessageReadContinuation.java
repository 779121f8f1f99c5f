/*
 * Continuation for MessageRemote.messageRead, carrying a saved argument, an empty-string lambda
 * and the remote between suspension points. Each resume through invokeSuspend stores the value in
 * result, sets stateLabel's top bit and re-enters messageRead with two nulls, 0L, three nulls and
 * itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 486, m = "messageRead")
public final class MessageReadContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public Object result;
    public int stateLabel;
    /**
     * Fixed at construction, so every resume calls back into the same MessageRemote instance.
     */
    public final MessageRemote remote;

    public MessageReadContinuation(MessageRemote remote, _03X3<? super MessageReadContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.messageRead$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.messageRead(null, null, 0L, null, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.messageRead$1");
        return returnValue;
    }
}
