/*
 * Small continuation for MessageRemote.postQuestionnaireShow with a long id, a value slot and the
 * label. invokeSuspend writes the resumed value into savedValue, sets the label's top bit and
 * re-enters postQuestionnaireShow(0, null, this), returning that call's result from between
 * TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 1024, m = "postQuestionnaireShow")
public final class PostQuestionnaireShowContinuation extends _03X5 {
    public long savedId;
    public Object savedValue;
    public int stateLabel;
    /**
     * The only final field, assigned before the base constructor is called.
     */
    public final MessageRemote remote;

    public PostQuestionnaireShowContinuation(MessageRemote remote, _03X3<? super PostQuestionnaireShowContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.postQuestionnaireShow$1");
        savedValue = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.postQuestionnaireShow(0, null, this);
        TraceLogger.end("MessageRemote@c2f6.postQuestionnaireShow$1");
        return returnValue;
    }
}
