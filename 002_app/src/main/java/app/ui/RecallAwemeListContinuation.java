/*
 * Keeps the suspended state of the MessageRemote recall method that invokeSuspend calls: two
 * remote references, a saved value, a RecallRequest and the resumed result. Each resume stores the
 * value in result, sets the label's top bit and re-enters that method with null, 0L, three nulls
 * and itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 279, m = "recallAwemeList")
public final class RecallAwemeListContinuation extends _03X5 {
    public MessageRemote savedRemote;
    public Object savedValue;
    /**
     * Typed as RecallRequest, the only field of that type among these continuations.
     */
    public RecallRequest savedRecall;
    public MessageRemote savedRemoteTwo;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public RecallAwemeListContinuation(MessageRemote remote, _03X3<? super RecallAwemeListContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.recallAwemeList$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.recallAwemeList(null, 0L, null, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.recallAwemeList$1");
        return returnValue;
    }
}
