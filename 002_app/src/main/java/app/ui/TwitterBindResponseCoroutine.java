/*
 * One-argument suspend block built for TwitterPresenter: create makes a fresh copy bound to the
 * same presenter, invoke runs that copy at once, and the body finishes without any suspension
 * point.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the Twitter token could not be stored on the server: reports it and ends the bind flow.
 */
@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.edit.TwitterPresenter$bindTwitter$2$response$2", f = "TwitterPresenter.kt", l = {}, m = "invokeSuspend")
public final class TwitterBindResponseCoroutine extends SuspendLambda implements Function1 {

    public final TwitterPresenter presenter;

    public TwitterBindResponseCoroutine(TwitterPresenter twitterPresenter, Continuation<? super TwitterBindResponseCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.presenter = twitterPresenter;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TwitterBindResponseCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object datum) {
        // Each call builds a new instance, so invoking the block again never shares resume state
        // with an earlier run.
        return ((TwitterBindResponseCoroutine) create((Continuation) datum)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TwitterPresenter@7a3a.bindTwitter$2$response$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed incoming result is rethrown here, before any reporting or view call happens.
        ResultUtils.throwOnFailure(obj);
        // The error is reported before the view is notified, so the report is made even if the
        // view callback then throws.
        this.presenter.reportError("Failed to store data to TikTok server", "send_token_to_sever");
        // Both strings are null, so on this path the view gets no account details.
        this.presenter.view.onBindSuccess(null, null);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TwitterPresenter@7a3a.bindTwitter$2$response$2");
        return unit;
    }
}
