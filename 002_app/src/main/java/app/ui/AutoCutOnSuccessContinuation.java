/*
 * Keeps the suspended state of the helper's onSuccess comprehension handler. When it is resumed,
 * the incoming value goes into data and the flagged label sends control back into
 * onComprehensionSuccess, which takes its state from this object rather than from the null
 * arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.AutoCutHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "AutoCutHelper.kt",
        l = {907, 916},
        m = "onSuccess",
        c = "com.ss.android.ugc.aweme.autocut.AutoCutHelper"
)
public final class AutoCutOnSuccessContinuation extends ContinuationImpl {
    public Object data;
    // Resume point of the suspending function, with the sign bit toggled as a resume flag.
    public int label;

    public final AutoCutHelper helper;

    public AutoCutOnSuccessContinuation(AutoCutHelper this$0, Continuation<? super AutoCutOnSuccessContinuation> completion) {
        super((Continuation) completion);
        this.helper = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AutoCutHelper@27e4.onSuccess$1");
        this.data = result;
        // The sign bit tells onComprehensionSuccess that this object is already its continuation,
        // so it is reused instead of being wrapped again.
        this.label |= Integer.MIN_VALUE;
        Object outcome = helper.onComprehensionSuccess(null, null, null, this);
        TraceLogger.end("AutoCutHelper@27e4.onSuccess$1");
        return outcome;
    }
}
