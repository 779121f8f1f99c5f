/*
 * Continuation for FaceStrategy.scanWindow. It holds two untyped objects in L$0 and L$1, a
 * ReverseSession in L$2 and two longs in J$0 and J$1, with the resumed result and the state label.
 * On resume it records the result, sets the label's sign bit and calls scanWindow again.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.ReverseClusterStrategy", f = "ReverseClusterStrategy.kt", l = {211, 221}, m = "scanWindow")
public final class ScanWindowContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ReverseSession L$2;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final FaceStrategy this$0;

    public ScanWindowContinuation(FaceStrategy g2, Continuation<? super ScanWindowContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = g2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        MethodTracer.begin("ReverseClusterStrategy@91c8.scanWindow$1");
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The call passes null for the first three arguments and 0 for both longs, with this
        // object as the continuation.
        Object scanWindow2 = this.this$0.scanWindow(null, null, null, 0L, 0L, this);
        MethodTracer.end("ReverseClusterStrategy@91c8.scanWindow$1");
        return scanWindow2;
    }
}
