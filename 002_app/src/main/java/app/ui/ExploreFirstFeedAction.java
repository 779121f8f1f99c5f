/*
 * Suspend lambda that tells ExploreAssem its first feed has finished. invoke ignores its first
 * argument, builds a fresh copy through create bound to the given continuation, and runs the body.
 * The body rethrows a failed resume value, null-checks the captured assem and then calls the
 * static ExploreAssem.finishFirstFeed, all within a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreAssem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Marks the Explore first feed as finished via ExploreAssem.
@DebugMetadata(f = "ExploreAssem.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.explore.assem.ExploreAssem$onFirstFeedCompleted$5")
public final class ExploreFirstFeedAction extends SuspendLambda implements Function2 {
    // The owning assem; the body only null-checks it, because finishFirstFeed is called
    // statically.
    public final ExploreAssem assem;

    public ExploreFirstFeedAction(ExploreAssem exploreAssem, Continuation<? super ExploreFirstFeedAction> continuation) {
        super(2, (Continuation) continuation);
        this.assem = exploreAssem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped; only the captured assem is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new ExploreFirstFeedAction(assem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExploreFirstFeedAction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceLogger.begin("ExploreAssem@2b83.onFirstFeedCompleted$5");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // getClass() throws NullPointerException when assem is null, so a missing assem fails here
        // rather than reaching the static call.
        this.assem.getClass();
        ExploreAssem.finishFirstFeed();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreAssem@2b83.onFirstFeedCompleted$5");
        return unit;
    }
}
