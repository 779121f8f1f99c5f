/*
 * Continuation for SingleAssetReverseProducer.produceCandidates. It carries a ReverseThemeRuleSet
 * in L$0, a ReverseSession in L$1, three untyped objects in L$2 to L$4 and a long in J$0, beside
 * the resumed result and state label. On resume it stores the result, flags the label and
 * re-enters produceCandidates with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleSet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.producer.SingleAssetReverseProducer", f = "SingleAssetReverseProducer.kt", l = {162, 189}, m = "produceCandidates")
public final class SingleAssetProduceContinuation extends ContinuationImpl {
    public ReverseThemeRuleSet L$0;
    public ReverseSession L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public long J$0;
    public Object result;
    public int label;
    public final SingleAssetReverseProducer this$0;

    public SingleAssetProduceContinuation(SingleAssetReverseProducer singleAssetReverseProducer, Continuation<? super SingleAssetProduceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = singleAssetReverseProducer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("SingleAssetReverseProducer@54de.produceCandidates$1");
        this.result = obj;
        // The sign bit marks this as a resume, not a new call, for produceCandidates.
        this.label |= Integer.MIN_VALUE;
        Object tmp2 = this.this$0.produceCandidates(this);
        MethodTracer.end("SingleAssetReverseProducer@54de.produceCandidates$1");
        return tmp2;
    }
}
