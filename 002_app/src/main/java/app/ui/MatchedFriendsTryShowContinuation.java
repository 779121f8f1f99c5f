/*
 * One-parameter suspend lambda that binds the banner to its presenter and completes at once with
 * false, bracketed by trace markers. It has no suspension point, so each call runs straight
 * through.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.matchedfriends.ui.MatchedFriendsFollowBanner$tryShow$9", f = "MatchedFriendsFollowBanner.kt", l = {}, m = "invokeSuspend")
public final class MatchedFriendsTryShowContinuation extends SuspendLambda implements Function1 {
    public final MatchedFriendsBanner banner;

    @Override
    public final Object invoke(Object object) {
        // invoke makes a fresh instance through create for the given completion, then runs its
        // body at once with Unit as the resumed value.
        return ((BaseContinuation) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("MatchedFriendsFollowBanner@98fd.tryShow$9");
        CoroutineSingletons.getCoroutineSuspended();
        // The resumed value goes through ResultUtils.throwOnFailure before the presenter binding,
        // so nothing is bound if that call throws.
        ResultUtils.throwOnFailure(object);
        MatchedFriendsBanner matchedBanner = this.banner;
        matchedBanner.presenter.bind(matchedBanner);
        Boolean result = Boolean.valueOf(false);
        TraceLogger.end("MatchedFriendsFollowBanner@98fd.tryShow$9");
        return result;
    }

    public MatchedFriendsTryShowContinuation(MatchedFriendsBanner banner, Continuation<? super MatchedFriendsTryShowContinuation> completion) {
        super(1, (Continuation) completion);
        this.banner = banner;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Each call to create captures the same banner in a new instance, so separate invocations
        // never share continuation state.
        return (Continuation<Unit>) (Continuation) new MatchedFriendsTryShowContinuation(banner, (Continuation) completion);
    }
}
