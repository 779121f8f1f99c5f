/*
 * Continuation for a suspend call on DailyClusterStrategy, keeping a DailyThemeClusterProducer in
 * L$0 with the resumed result and the state label. Resuming it stores the delivered result, sets
 * the label's sign bit and re-enters produceNextPage, passing null as the first argument and this
 * object as the continuation, inside a MethodTracer span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.DailyClusterStrategy", f = "DailyClusterStrategy.kt", l = {109}, m = "processNextTheme")
public final class DailyNextThemeContinuation extends ContinuationImpl {
    public DailyThemeClusterProducer L$0;
    public Object result;
    public int label;
    public final DailyClusterStrategy this$0;

    public DailyNextThemeContinuation(DailyClusterStrategy dailyClusterStrategy, Continuation<? super DailyNextThemeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dailyClusterStrategy;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("DailyClusterStrategy@ea07.processNextTheme$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.produceNextPage(null, this);
        MethodTracer.end("DailyClusterStrategy@ea07.processNextTheme$1");
        return obj2;
    }
}
