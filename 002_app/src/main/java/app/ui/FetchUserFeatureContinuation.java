/*
 * Small continuation for MessageRemote.fetchUserFeature with a long id, a value slot and the
 * label. invokeSuspend places the resumed value in savedValue, flags the label and re-enters
 * fetchUserFeature with 0L, five nulls and itself, between TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 984, m = "fetchUserFeature")
public final class FetchUserFeatureContinuation extends _03X5 {
    public long savedId;
    public Object savedValue;
    /**
     * Setting bit 31 makes the int negative: 3 becomes 0x80000003.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public FetchUserFeatureContinuation(MessageRemote remote, _03X3<? super FetchUserFeatureContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchUserFeature$1");
        savedValue = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchUserFeature(0L, null, null, null, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchUserFeature$1");
        return returnValue;
    }
}
