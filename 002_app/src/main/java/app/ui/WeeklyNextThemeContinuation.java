/*
 * Continuation for a suspend call on WeeklyClusterStrategy, keeping a WeekThemeClusterProducer in
 * L$0 with the resumed result and the state label. On resume it stores the delivered result, sets
 * the label's sign bit and calls produceNextPage with null as the first argument and itself as the
 * continuation, inside a MethodTracer span.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.WeeklyClusterStrategy", f = "WeeklyClusterStrategy.kt", l = {102}, m = "processNextTheme")
public final class WeeklyNextThemeContinuation extends ContinuationImpl {
    public WeekThemeClusterProducer L$0;
    public Object result;
    public int label;
    public final WeeklyClusterStrategy this$0;

    public WeeklyNextThemeContinuation(WeeklyClusterStrategy weeklyClusterStrategy, Continuation<? super WeeklyNextThemeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = weeklyClusterStrategy;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("WeeklyClusterStrategy@9057.processNextTheme$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.this$0.produceNextPage(null, this);
        MethodTracer.end("WeeklyClusterStrategy@9057.processNextTheme$1");
        return obj2;
    }
}
