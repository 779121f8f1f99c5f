/*
 * Two-argument suspend function that takes an iterable of relations and returns a sorted copy,
 * ordered by a RelationComparator built with 9. invoke calls create to make a fresh instance
 * holding the first argument, then runs invokeSuspend on it at once, so the receiving instance
 * itself is never changed. The body has no suspension point and finishes in a single step.
 */
package app.ui;

import java.util.List;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.RelationComparator;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.relations.data.core.LegacyRelationModel$followLoader$1", f = "LegacyRelationModel.kt", l = {}, m = "invokeSuspend")
public final class LegacyRelationFollowLoader extends SuspendLambda implements Function2 {
    // Only create sets this field; invokeSuspend later casts it to Iterable.
    public Object followList;

    public LegacyRelationFollowLoader(Continuation<? super LegacyRelationFollowLoader> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LegacyRelationFollowLoader followLoader = new LegacyRelationFollowLoader((Continuation) continuation);
        followLoader.followList = obj;
        return (Continuation<Unit>) (Continuation) followLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as the resume value for this fresh start.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LegacyRelationModel@11de.followLoader$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Iterable iterable = (Iterable) this.followList;
        // A non-Iterable followList fails at the cast above with ClassCastException.
        List list = ListUtils3.sortedCopy(new RelationComparator(9), iterable);
        TraceLogger.end("LegacyRelationModel@11de.followLoader$1");
        return list;
    }
}
