/*
 * Small continuation for MessageRemote.getOnboardingClickData holding a long id, a value slot and
 * the label, with no saved remote besides the final remote. invokeSuspend keeps the resumed value
 * in savedValue, sets the label's top bit and re-enters getOnboardingClickData(null, null, 0,
 * this).
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 1081, m = "getOnboardingClickData")
public final class GetOnboardingClickDataContinuation extends _03X5 {
    public long savedId;
    public Object savedValue;
    public int stateLabel;
    public final MessageRemote remote;

    public GetOnboardingClickDataContinuation(MessageRemote remote, _03X3<? super GetOnboardingClickDataContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.getOnboardingClickData$1");
        savedValue = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // Whatever the call produces is returned without being inspected.
        Object returnValue = remote.getOnboardingClickData(null, null, 0, this);
        TraceLogger.end("MessageRemote@c2f6.getOnboardingClickData$1");
        return returnValue;
    }
}
