/*
 * Small continuation for MessageRemote.fetchImageUploadAuthConfig, holding just a long id, a value
 * slot and the label. invokeSuspend writes the resumed value into savedValue, since there is no
 * separate result field, marks the label and re-enters fetchImageUploadAuthConfig with this object
 * alone.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 958, m = "fetchImageUploadAuthConfig")
public final class FetchImageUploadAuthConfigContinuation extends _03X5 {
    public long savedId;
    public Object savedValue;
    public int stateLabel;
    public final MessageRemote remote;

    public FetchImageUploadAuthConfigContinuation(MessageRemote remote, _03X3<? super FetchImageUploadAuthConfigContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.fetchImageUploadAuthConfig$1");
        savedValue = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        // The method takes the continuation as its sole argument.
        Object returnValue = remote.fetchImageUploadAuthConfig(this);
        TraceLogger.end("MessageRemote@c2f6.fetchImageUploadAuthConfig$1");
        return returnValue;
    }
}
