/*
 * Holds MessageRemote.fetchTemplateTabs's suspended state: two remote references, a saved value,
 * the resumed result and the label. invokeSuspend keeps the incoming value in result, tags
 * stateLabel and calls fetchTemplateTabs(null, null, this), returning its value as is.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 351, m = "fetchTemplateTabs")
public final class FetchTemplateTabsContinuation extends _03X5 {
    /**
     * This field and savedRemoteTwo are both MessageRemote slots, separate from the final remote
     * used for re-entry.
     */
    public MessageRemote savedRemote;
    public Object savedValue;
    public MessageRemote savedRemoteTwo;
    public Object result;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchTemplateTabsContinuation(MessageRemote remote, _03X3<? super FetchTemplateTabsContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchTemplateTabs$1");
        result = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.fetchTemplateTabs(null, null, this);
        TraceLogger.end("MessageRemote@c2f6.fetchTemplateTabs$1");
        return returnValue;
    }
}
