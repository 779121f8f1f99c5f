/*
 * Coroutine body that preloads the red-dot follow feed for one source into the static cache shared
 * with FollowNoticeHelper and AccountChangeListener3. It clears the cache, fetches synchronously,
 * and stores only a non-null result. The body never suspends and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.follow.presenter.FollowFeedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.notice.FollowNoticeHelper$preload$1", f = "FollowNoticeHelper.kt", l = {}, m = "invokeSuspend")
public final class FollowNoticePreloadLambda extends SuspendLambda implements Function2 {
    public final FollowSource $source;

    public FollowNoticePreloadLambda(FollowSource followSource, Continuation<? super FollowNoticePreloadLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$source = followSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("FollowNoticeHelper@dbf7.preload$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before touching the cache.
        ResultKt.throwOnFailure(obj);
        // Clearing first means a fetch that returns null leaves the cache empty instead of keeping
        // the previous list.
        FollowNoticeHelper.cachedFeedList = null;
        FollowFeedList followFeedListFetchFeedList = FollowFeedRepository.fetchFeedList(NoticeType.RED_DOT, this.$source);
        // A null fetch result ends the body early and leaves the cache null.
        if (followFeedListFetchFeedList == null) {
            Unit unit = Unit.INSTANCE;
            TraceMachine.exitMethod("FollowNoticeHelper@dbf7.preload$1");
            return unit;
        }
        FollowNoticeHelper.cachedFeedList = followFeedListFetchFeedList;
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("FollowNoticeHelper@dbf7.preload$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowNoticePreloadLambda(this.$source, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call and runs it with Unit; the first argument is not
        // used by create.
        return ((FollowNoticePreloadLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
