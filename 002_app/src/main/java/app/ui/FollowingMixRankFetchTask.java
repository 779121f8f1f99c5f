/*
 * Two-argument suspend lambda that reads the skylight following-user response from a repo's
 * source. invoke builds a fresh copy through create, bound to the same repo, and runs its body at
 * once with Unit. The body checks the incoming result for failure. It returns the source's
 * response when the source implements SkylightFollowingSource, and null otherwise. The body has no
 * suspension point, so it finishes in the one call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.repo.FollowingMixRankSkylightRepo$fetchViaMixRank$result$1$followingUserDeferred$1", f = "FollowingMixRankSkylightRepo.kt", l = {}, m = "invokeSuspend")
public final class FollowingMixRankFetchTask extends SuspendLambdaBase implements Function2 {
    public final MixRankRepo repo;

    public FollowingMixRankFetchTask(MixRankRepo repo, CoroutineContinuation<? super FollowingMixRankFetchTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.repo = repo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object result, CoroutineContinuation<?> continuation) {
        CoroutineContinuation<Unit> created = (CoroutineContinuation<Unit>) (CoroutineContinuation) new FollowingMixRankFetchTask(this.repo, (CoroutineContinuation) continuation);
        return created;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineContinuation<Unit> created = this.create(p1, (CoroutineContinuation) p2);
        InvokableContinuation body = (InvokableContinuation) (Object) created;
        Object returnedObj = body.invokeSuspend(Unit.INSTANCE);
        return returnedObj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingMixRankSkylightRepo@b28a.fetchViaMixRank$result$1$followingUserDeferred$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Rethrows if the value passed in is a failed result, before the repo is touched.
        ResultChecks.throwOnFailure(obj);

        FollowingInterestUsersSource source = this.repo.source;
        SkylightFollowingUserResponse result3 = null;
        // A source of any other kind, or a null source, leaves the result null.
        if (source instanceof SkylightFollowingSource) {
            result3 = ((SkylightFollowingSource) source).getSkylightResponse();
        }
        TraceLogger.end("FollowingMixRankSkylightRepo@b28a.fetchViaMixRank$result$1$followingUserDeferred$1");
        return result3;
    }
}
