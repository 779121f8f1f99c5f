/*
 * A continuation object for the suspended
 * HorizontalMentionMixSearchService.performLocalSearchWithMetrics. When resumed, invokeSuspend
 * saves the incoming result and re-enters that method, with the call wrapped in a trace section
 * that carries the method's name.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService", f = "HorizontalMentionMixSearchService.kt", l = 236, m = "performLocalSearchWithMetrics")
public final class LocalSearchMetricsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HorizontalMentionMixSearchService owner;

    public LocalSearchMetricsContinuation(HorizontalMentionMixSearchService owner, Continuation<? super LocalSearchMetricsContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalMentionMixSearchService@7d75.performLocalSearchWithMetrics$1");
        this.result = obj;
        // The sign bit on label marks a resumption, so the suspend method picks this continuation
        // back up at its stored state rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The return value is either COROUTINE_SUSPENDED, when the method suspends again, or its
        // completed result.
        Object performLocalSearchWithMetrics = owner.performLocalSearchWithMetrics(null, this);
        TraceLogger.end("HorizontalMentionMixSearchService@7d75.performLocalSearchWithMetrics$1");
        return performLocalSearchWithMetrics;
    }
}
