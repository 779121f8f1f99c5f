/*
 * Continuation for MessageRemote.postQuestionnaireSubmit, keeping a long id, a value slot and the
 * label while the method is suspended. invokeSuspend stores the resumed value in savedValue, flags
 * stateLabel and re-enters postQuestionnaireSubmit(0, null, 0, null, null, this) between
 * TraceLogger begin and end calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = 1051, m = "postQuestionnaireSubmit")
public final class PostQuestionnaireSubmitContinuation extends _03X5 {
    public long savedId;
    public Object savedValue;
    /**
     * After the OR the value is negative, for example 0x80000000 alone for label 0.
     */
    public int stateLabel;
    public final MessageRemote remote;

    public PostQuestionnaireSubmitContinuation(MessageRemote remote, _03X3<? super PostQuestionnaireSubmitContinuation> completion) {
        this.remote = remote;
        super((_03X3) completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageRemote@c2f6.postQuestionnaireSubmit$1");
        savedValue = value;
        // sign bit marks the call as a resume of this continuation
        stateLabel |= 0x80000000;
        Object returnValue = remote.postQuestionnaireSubmit(0, null, 0, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.postQuestionnaireSubmit$1");
        return returnValue;
    }
}
