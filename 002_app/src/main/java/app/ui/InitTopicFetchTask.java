/*
 * Cold-start coroutine body that prepares the shared custom-topic data source and asks it for the
 * user's custom topics. invoke builds a fresh instance and runs invokeSuspend with Unit. That call
 * does not suspend and returns once both data-source calls return.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.preload.ExploreColdStartTaskCoordinator$scheduleAssemTasks$2$2", f = "ExploreColdStartTaskCoordinator.kt", l = {}, m = "invokeSuspend")
public final class InitTopicFetchTask extends SuspendLambda implements Function1<Object, Object> {
    public InitTopicFetchTask(Continuation<? super InitTopicFetchTask> continuation) {
        super(1, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return new InitTopicFetchTask((Continuation<? super InitTopicFetchTask>) (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume value goes to throwOnFailure before either data-source call is made.
        ResultUtils.throwOnFailure(result);
        ExploreCustomTopicDataSource.Companion.getClass();
        ExploreCustomTopicDataSource exploreCustomTopicDataSource = CustomTopicDataSourceHolder.INSTANCE;
        // initialize runs before fetchUserCustomTopics on the same holder instance, and the fetch
        // is issued on every run of this task.
        exploreCustomTopicDataSource.initialize();
        ExploreCustomTopicDataSource.Companion.getClass();
        exploreCustomTopicDataSource.fetchUserCustomTopics();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreColdStartTaskCoordinator@fb17.scheduleAssemTasks$2$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitTopicFetchTask((Continuation) continuation);
    }
}
