/*
 * Carries MessageRemote.setUserSetting's suspended state: two remote references, a saved value,
 * the resumed result and the label. invokeSuspend stores the incoming value in result, flags
 * stateLabel and calls setUserSetting(0, 0, null, null, this) between TraceLogger begin and end
 * calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 374, m = "setUserSetting")
public final class SetUserSettingContinuation extends _03X5 {
    public MessageRemote savedRemote;
    public Object savedValue;
    /**
     * A second MessageRemote slot alongside savedRemote, distinct from the final remote.
     */
    public MessageRemote savedRemoteTwo;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public SetUserSettingContinuation(MessageRemote remote, _03X3<? super SetUserSettingContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.setUserSetting$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.setUserSetting(0, 0, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.setUserSetting$1");
        return returnValue;
    }
}
