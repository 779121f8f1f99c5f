/*
 * Coroutine body that calls failLoading on the stream controller, but only if the coroutine scope
 * it runs in is still active. create stores the receiver scope in L$0 and invokeSuspend casts it
 * back, so invoke must build a fresh instance through create before invokeSuspend runs. The body
 * never suspends and returns Unit on both paths, closing the trace section on each.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendLambdaImpl;

// Fails the loading of the AI card request while the scope is still active.
@CoroutineMeta(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardRequest$startLoadingToFailJob$1$1", f = "VisualSearchAiCardRequest.kt", l = {}, m = "invokeSuspend")
public final class AiCardLoadFailJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holds the CoroutineScope passed to create. invokeSuspend casts it back, so it must be set
    // before the body runs.
    public Object L$0;
    public final PovStreamController $streamController;

    public AiCardLoadFailJob(PovStreamController controller, Continuation<? super AiCardLoadFailJob> continuation) {
        super(2, continuation);
        this.$streamController = controller;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        var it = new AiCardLoadFailJob(this.$streamController, (Continuation<? super AiCardLoadFailJob>) continuation);
        it.L$0 = obj;
        return it;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);

        Unit unit;
        // When the scope is no longer active, the trace is closed and failLoading is skipped.
        // Cancelling the scope therefore suppresses the failure call.
        if (!CoroutineScopeFactory.isActive((CoroutineScope) this.L$0)) {
            unit = Unit.INSTANCE;
            TraceLogger.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
            return unit;
        }

        this.$streamController.failLoading();
        unit = Unit.INSTANCE;
        TraceLogger.end("VisualSearchAiCardRequest@7f74.startLoadingToFailJob$1$1");
        return unit;
    }
}
