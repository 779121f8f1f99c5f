/*
 * Holds the suspended state of the four-argument MessageRemote.fetchBotSetting overload: a saved
 * argument, an empty-string lambda and the remote. invokeSuspend records the resumed value, flags
 * stateLabel and re-enters that overload with 0, 0L, false and itself.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 262, m = "fetchBotSetting")
public final class FetchBotSettingV2Continuation extends _03X5 {
    public Object savedArg;
    public EmptyStringLambda savedLambda;
    public MessageRemote savedRemote;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchBotSettingV2Continuation(MessageRemote remote, _03X3<? super FetchBotSettingV2Continuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Its trace tag ends in $4, unlike the $1 of FetchBotSettingContinuation, so the two
        // overloads log under different names.
        TraceLogger.begin("MessageRemote@c2f6.fetchBotSetting$4");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchBotSetting(0, 0L, false, this);
        TraceLogger.end("MessageRemote@c2f6.fetchBotSetting$4");
        return returnValue;
    }
}
