/*
 * A continuation object for the three-argument
 * HorizontalMentionMixSearchService.performRelationSearch overload. When resumed, invokeSuspend
 * records the incoming result, flags the resumption and re-enters that overload inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.util.HorizontalMentionMixSearchService", f = "HorizontalMentionMixSearchService.kt", l = 247, m = "performRelationSearch")
public final class RelationSearchStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HorizontalMentionMixSearchService owner;

    public RelationSearchStepContinuation(HorizontalMentionMixSearchService owner, Continuation<? super RelationSearchStepContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HorizontalMentionMixSearchService@7d75.performRelationSearch$3");
        this.result = obj;
        // The sign bit on label tells the suspend method that it is being resumed with this
        // continuation, so the method carries on from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The value returned is either COROUTINE_SUSPENDED, if the method suspends again, or its
        // finished result.
        Object searchUsers = owner.performRelationSearch(0L, null, this);
        TraceLogger.end("HorizontalMentionMixSearchService@7d75.performRelationSearch$3");
        return searchUsers;
    }
}
