/*
 * Keeps the suspended state of the two-argument MessageRemote.fetchBotSetting: a saved argument,
 * an empty-string lambda, the remote and a long id. invokeSuspend puts the resumed value into
 * result, sets the label's top bit and re-enters fetchBotSetting(false, this) between TraceLogger
 * begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 245, m = "fetchBotSetting")
public final class FetchBotSettingContinuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public long savedId;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchBotSettingContinuation(MessageRemote remote, _03X3<? super FetchBotSettingContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchBotSetting$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // Calls the boolean-and-continuation overload, not the four-argument one that
        // FetchBotSettingV2Continuation calls.
        Object returnValue = remote.fetchBotSetting(false, this);
        TraceLogger.end("MessageRemote@c2f6.fetchBotSetting$1");
        return returnValue;
    }
}
