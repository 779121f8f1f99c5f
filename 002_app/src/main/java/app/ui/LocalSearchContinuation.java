/*
 * A continuation object for the suspended HorizontalMentionMixSearchService.performLocalSearch.
 * When resumed, invokeSuspend stores the incoming result and re-enters that method, inside a trace
 * section named after it.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService", f = "HorizontalMentionMixSearchService.kt", l = 116, m = "performLocalSearch")
public final class LocalSearchContinuation extends ContinuationImpl {
    /**
     * A public slot that is never read or written inside this class.
     */
    public ListParams cursor;
    public Object result;
    public int label;
    public final HorizontalMentionMixSearchService owner;

    public LocalSearchContinuation(HorizontalMentionMixSearchService owner, Continuation<? super LocalSearchContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalMentionMixSearchService@7d75.performLocalSearch$1");
        this.result = obj;
        // Sets the sign bit of label, which in Kotlin's coroutine scheme tells the suspend method
        // that this continuation is being resumed, so the method reuses this continuation and its
        // saved label instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        // The method may return COROUTINE_SUSPENDED if it suspends again, or else its finished
        // value; either one is passed straight back.
        Object searchLocalAndRemote = owner.performLocalSearch(null, null, this);
        TraceLogger.end("HorizontalMentionMixSearchService@7d75.performLocalSearch$1");
        return searchLocalAndRemote;
    }
}
