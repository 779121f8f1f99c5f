/*
 * Continuation for a suspend call on SingleAssetReverseClusterStrategy, keeping a
 * SingleAssetReverseProducer in L$0 with the resumed result and the state label. On resume it
 * records the result, sets the label's sign bit and calls produceNextBatch with null as the first
 * argument and itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.SingleAssetReverseClusterStrategy", f = "SingleAssetReverseClusterStrategy.kt", l = {83}, m = "processNextTheme")
public final class SingleAssetNextThemeContinuation extends ContinuationImpl {
    public SingleAssetReverseProducer L$0;
    public Object result;
    public int label;
    public final SingleAssetReverseClusterStrategy this$0;

    public SingleAssetNextThemeContinuation(SingleAssetReverseClusterStrategy singleAssetReverseClusterStrategy, Continuation<? super SingleAssetNextThemeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = singleAssetReverseClusterStrategy;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("SingleAssetReverseClusterStrategy@818a.processNextTheme$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.produceNextBatch(null, this);
        // The trace closes as soon as produceNextBatch returns, whether it finishes or suspends
        // again.
        MethodTracer.end("SingleAssetReverseClusterStrategy@818a.processNextTheme$1");
        return obj2;
    }
}
