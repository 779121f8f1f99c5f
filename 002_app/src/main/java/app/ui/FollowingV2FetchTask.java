/*
 * Suspend lambda taking two arguments, used on the V2 fetch path with its own trace label. create
 * makes a new instance sharing this repo, and invoke runs that instance's body immediately with
 * Unit. The body rethrows a failed incoming result. It then returns the skylight response when the
 * repo's source implements SkylightFollowingSource, or null for any other or null source. Nothing
 * in the body suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.InvokableContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.base.repo.FollowingMixRankSkylightRepo$fetchViaV2$followingUserDeferred$1", f = "FollowingMixRankSkylightRepo.kt", l = {}, m = "invokeSuspend")
public final class FollowingV2FetchTask extends SuspendLambdaBase implements Function2 {
    public final MixRankRepo repo;

    public FollowingV2FetchTask(MixRankRepo repo, CoroutineContinuation<? super FollowingV2FetchTask> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.repo = repo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object result, CoroutineContinuation<?> continuation) {
        CoroutineContinuation<Unit> created = (CoroutineContinuation<Unit>) (CoroutineContinuation) new FollowingV2FetchTask(this.repo, (CoroutineContinuation) continuation);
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
        TraceLogger.begin("FollowingMixRankSkylightRepo@b28a.fetchViaV2$followingUserDeferred$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // Must run before reading the source, so a failed result never yields a response.
        ResultChecks.throwOnFailure(obj);

        FollowingInterestUsersSource source = this.repo.source;
        SkylightFollowingUserResponse result3 = null;
        if (source instanceof SkylightFollowingSource) {
            result3 = ((SkylightFollowingSource) source).getSkylightResponse();
        }
        TraceLogger.end("FollowingMixRankSkylightRepo@b28a.fetchViaV2$followingUserDeferred$1");
        return result3;
    }
}
