/*
 * Holds the state of the static resolve function in DynamicMobFieldKt while it is suspended. It
 * keeps the candidates, arguments, key, default value and two int counters. Because resolve is a
 * static call, no receiver is stored here. invokeSuspend records the resumed value and calls
 * resolve again with this continuation.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.mob.model.DynamicMobFieldKt", f = "DynamicMobField.kt", l = 28, m = "resolve")
public final class DynamicMobFieldKtResolveContinuation<M> extends ContinuationImpl {
    public Object savedCandidates;
    public Object savedArgs;
    public Object savedKey;
    public Object savedDefault;
    /**
     * The ints are stored as primitives so that a loop position survives a suspension.
     */
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int resumeLabel;

    public DynamicMobFieldKtResolveContinuation(kotlin.coroutines.Continuation<? super DynamicMobFieldKtResolveContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.enter("DynamicMobFieldKt@77b.resolve$2");
        this.result = $result;
        // sign bit marks this continuation as being resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The null arguments are not used on resume; resolve continues from the saved fields.
        Object obj = DynamicMobFieldKt.resolve(null, null, this);
        TraceLogger.exit("DynamicMobFieldKt@77b.resolve$2");
        return obj;
    }
}
