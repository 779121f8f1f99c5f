/*
 * Keeps MessageRemote.batchDelete's suspended state between steps: the saved fields hold a flag, a
 * value, an empty-string transform and the remote, and result receives the value each resume
 * delivers. invokeSuspend wraps one re-entry into batchDelete between TraceLogger begin and end
 * calls and returns its answer unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 613, m = "batchDelete")
public final class BatchDeleteContinuation extends _03X5 {
    public boolean savedFlag;
    public Object savedValue;
    public EmptyStringLambda savedTransform;
    public MessageRemote savedRemote;
    public Object result;
    /**
     * OR-ing in 0x80000000 keeps the low bits, so a label of 1 becomes 0x80000001.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public BatchDeleteContinuation(MessageRemote remote, _03X3<? super BatchDeleteContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.batchDelete$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.batchDelete(null, null, null, null, this, false);
        TraceLogger.end("MessageRemote@c2f6.batchDelete$1");
        return returnValue;
    }
}
