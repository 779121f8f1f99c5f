/*
 * Stores the suspended state of MessageRemote.getUserSetting: a saved argument, an empty-string
 * lambda, the remote and a long id. invokeSuspend records the resumed value in result, marks
 * stateLabel and calls getUserSetting(0, null, this), placing the call between TraceLogger begin
 * and end and returning its value.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 405, m = "getUserSetting")
public final class GetUserSettingContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public long savedId;
    public Object result;
    /**
     * Apart from the top bit, the low 31 bits are unchanged: 0x00000001 becomes 0x80000001.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public GetUserSettingContinuation(MessageRemote remote, _03X3<? super GetUserSettingContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.getUserSetting$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.getUserSetting(0, null, this);
        TraceLogger.end("MessageRemote@c2f6.getUserSetting$1");
        return returnValue;
    }
}
