/*
 * Holds the saved state of the helper's suspending onResponse handler. Between suspension points
 * it keeps the response, edit state, comprehension value and a label that selects where execution
 * picks up again. On resume, invokeSuspend records the incoming result and calls
 * onComprehensionResponse again with this object. The explicit arguments are null because the
 * state lives here.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import X._03Fx;

@DebugMetadata(
        f = "AutoCutHelper.kt",
        l = {925, 928, 933, 936},
        m = "onResponse",
        c = "com.ss.android.ugc.aweme.autocut.AutoCutHelper"
)
public final class AutoCutOnResponseContinuation extends ContinuationImpl {
    public _03Fx response;
    public NleEditState state;
    public Object result;
    public Object comprehension;
    // Resume point inside the suspending function; the sign bit is used as a flag in addition to
    // the point itself.
    public int label;

    public final AutoCutHelper helper;

    public AutoCutOnResponseContinuation(AutoCutHelper this$0, Continuation<? super AutoCutOnResponseContinuation> completion) {
        super((Continuation) completion);
        this.helper = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AutoCutHelper@27e4.onResponse$1");
        this.result = result;
        // Setting the sign bit marks this object as being resumed. The called function then reuses
        // it instead of wrapping a new continuation, and clears the bit before it dispatches on
        // the label.
        this.label |= Integer.MIN_VALUE;
        Object outcome = helper.onComprehensionResponse(null, null, null, this);
        TraceLogger.end("AutoCutHelper@27e4.onResponse$1");
        return outcome;
    }
}
