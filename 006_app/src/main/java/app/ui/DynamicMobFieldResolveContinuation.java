/*
 * Keeps just enough state to resume a DynamicMobField's resolve call: the resumed value and a
 * label. invokeSuspend saves the value, sets the resume bit, and calls resolve on the same field
 * object again.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.mob.model.DynamicMobField", f = "DynamicMobField.kt", l = 14, m = "resolve")
public final class DynamicMobFieldResolveContinuation extends ContinuationImpl {
    /**
     * Unlike the other continuations, this one keeps the resumed value in savedResult.
     */
    public Object savedResult;
    public int resumeLabel;
    public final DynamicMobField mobField;

    public DynamicMobFieldResolveContinuation(DynamicMobField mobField, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mobField = mobField;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("DynamicMobField@383a.resolve$1");
        this.savedResult = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // A null argument is passed, and the resumed call works from this object.
        Object obj = this.mobField.resolve(null, this);
        TraceLogger.exit("DynamicMobField@383a.resolve$1");
        return obj;
    }
}
