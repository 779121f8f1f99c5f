/*
 * Two-argument suspend block for TwitterPresenter's auth result: create binds a fresh copy to the
 * same presenter, and the body calls the view's onBindSuccess with two nulls without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs once the Twitter auth result is in and lets the view finish the bind flow.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.edit.TwitterPresenter$onAuthResult$2", f = "TwitterPresenter.kt", l = {}, m = "invokeSuspend")
public final class TwitterOnAuthResultCoroutine extends SuspendLambda implements Function2 {

    public final TwitterPresenter presenter;

    public TwitterOnAuthResultCoroutine(TwitterPresenter twitterPresenter, Continuation<? super TwitterOnAuthResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = twitterPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is not stored; the copy keeps only the presenter and the
        // continuation.
        return (Continuation<Unit>) (Continuation) new TwitterOnAuthResultCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object datum, Object datum2) {
        // The second argument is the continuation, and the fresh copy starts at once with Unit as
        // input.
        return ((TwitterOnAuthResultCoroutine) create(datum, (Continuation) datum2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TwitterPresenter@7a3a.onAuthResult$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown before the view is touched.
        ResultUtils.throwOnFailure(obj);
        this.presenter.view.onBindSuccess(null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TwitterPresenter@7a3a.onAuthResult$2");
        return unit;
    }
}
