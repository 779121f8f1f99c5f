/*
 * Runs the live-data part of a skylight fetch as a two-argument suspend block, capturing the repo,
 * a live flag and a start and count window. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. The body never suspends: it returns a FeedSkylightResult directly,
 * fetched through FeedSkylightLiveHelper when the repo allows live data, otherwise a completed
 * result with no items.
 */
package app.ui;

import coroutines.SuspendTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightRepoV2$fetchSkylightDataInternally$liveDataItems$1", f = "FeedSkylightRepoV2.kt", l = {}, m = "invokeSuspend")
public final class LiveDataItemsFetchLambda extends SuspendBlock implements Function2 {
    public final FeedSkylightRepoV2 this$0;
    public final boolean $shouldFetchLive;
    public final int $start;
    public final int $count;

    public LiveDataItemsFetchLambda(FeedSkylightRepoV2 feedSkylightRepoV2, boolean shouldFetchLive, int start, int count, CoroutineContinuation<? super LiveDataItemsFetchLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = feedSkylightRepoV2;
        this.$shouldFetchLive = shouldFetchLive;
        this.$start = start;
        this.$count = count;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
        // Each invocation gets its own copy carrying the same captured repo, flag, start and
        // count, so the captured values stay fixed across runs.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LiveDataItemsFetchLambda(this.this$0, this.$shouldFetchLive, this.$start, this.$count, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendTask) (Object) create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$liveDataItems$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Checked before any work, so a failure passed in as the result surfaces here instead of
        // starting a fetch.
        ResultUtils.throwOnFailure(result);
        // Whether live data is fetched depends on the repo's isLiveEnabled with the captured flag,
        // not on the flag alone.
        if (this.this$0.isLiveEnabled(this.$shouldFetchLive)) {
            FeedSkylightLiveHelper feedSkylightLiveHelper = FeedSkylightLiveHelper.INSTANCE;
            int start = this.$start;
            int count = this.$count;
            FeedSkylightRepoV2 feedSkylightRepoV2 = this.this$0;
            FollowingInterestUsersSource followingInterestUsersSource = feedSkylightRepoV2.usersSource;
            FollowingInterestBinder followingInterestBinder = feedSkylightRepoV2.binder;
            feedSkylightLiveHelper.getClass();
            // Passes the repo's current usersSource and binder with a fixed tag string; the
            // helper's result is returned as is.
            FeedSkylightResult fetchLiveData = FeedSkylightLiveHelper.fetchLiveData(start, count, followingInterestUsersSource, followingInterestBinder, "FeedSkyLightRepoV2");
            TraceLogger.end("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$liveDataItems$1");
            return fetchLiveData;
        }
        // When live data is disabled, the block returns an empty result already marked COMPLETE,
        // so callers can treat it as a finished step.
        FeedSkylightResult feedSkylightResult = new FeedSkylightResult<>(null, ResultState.COMPLETE, null, 48);
        // The trace is closed on both branches before returning, which keeps begin and end paired.
        TraceLogger.end("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$liveDataItems$1");
        return feedSkylightResult;
    }
}
