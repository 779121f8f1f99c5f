/*
 * A continuation object for the suspended HorizontalMentionMixSearchService.performRelationSearch
 * that takes four arguments. When resumed, invokeSuspend saves the incoming result and re-enters
 * that method inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService", f = "HorizontalMentionMixSearchService.kt", l = 174, m = "performRelationSearch")
public final class RelationSearchContinuation extends ContinuationImpl {
    /**
     * lastQuery and params are public slots that this class never reads or writes.
     */
    public Object lastQuery;
    public ListParams params;
    public Object result;
    public int label;
    public final HorizontalMentionMixSearchService owner;

    public RelationSearchContinuation(HorizontalMentionMixSearchService owner, Continuation<? super RelationSearchContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalMentionMixSearchService@7d75.performRelationSearch$1");
        this.result = obj;
        // Setting the sign bit of label follows Kotlin's coroutine scheme for flagging a
        // resumption, so the suspend method continues from the saved label on this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // This targets the four-argument overload, not the three-argument one that
        // RelationSearchStepContinuation resumes; the result may be COROUTINE_SUSPENDED.
        Object searchRelationList = owner.performRelationSearch(null, 0L, null, this);
        TraceLogger.end("HorizontalMentionMixSearchService@7d75.performRelationSearch$1");
        return searchRelationList;
    }
}
