/*
 * Holds MessageRemote.setUserLanguageStyle's state while it is suspended: a saved argument, an
 * empty-string lambda, the remote and a long id. On resume invokeSuspend stores the value in
 * result, marks stateLabel and re-enters setUserLanguageStyle(0, null, this), returning its value
 * unchanged.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 389, m = "setUserLanguageStyle")
public final class SetUserLanguageStyleContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public long savedId;
    public Object result;
    /**
     * Resuming turns a label of 1 into 0x80000001; the low bits stay intact.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public SetUserLanguageStyleContinuation(MessageRemote remote, _03X3<? super SetUserLanguageStyleContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.setUserLanguageStyle$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.setUserLanguageStyle(0, null, this);
        TraceLogger.end("MessageRemote@c2f6.setUserLanguageStyle$1");
        return returnValue;
    }
}
