/*
 * A continuation object for the five-argument HorizontalMentionMixSearchService.performSugSearch.
 * When resumed, invokeSuspend stores the incoming result and re-enters that method, inside a trace
 * section named after it.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService", f = "HorizontalMentionMixSearchService.kt", l = 257, m = "performSugSearch")
public final class SugSearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HorizontalMentionMixSearchService owner;

    public SugSearchContinuation(HorizontalMentionMixSearchService owner, Continuation<? super SugSearchContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalMentionMixSearchService@7d75.performSugSearch$3");
        this.result = obj;
        // The sign bit on label is Kotlin's coroutine flag for a resumption, so the suspend method
        // reuses this continuation and its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The return value, COROUTINE_SUSPENDED or a finished result, is handed back to the
        // resumer unchanged.
        Object performSugSearch = owner.performSugSearch(0L, null, null, null, this);
        TraceLogger.end("HorizontalMentionMixSearchService@7d75.performSugSearch$3");
        return performSugSearch;
    }
}
