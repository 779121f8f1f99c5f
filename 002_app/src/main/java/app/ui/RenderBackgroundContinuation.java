/*
 * Coroutine lambda for RenderThumbnailView that applies a prepared GradientDrawable as the view's
 * background. create copies the view and the drawable into a new instance, and invoke runs that
 * instance's invokeSuspend once. The body has no suspension point: between trace markers it marks
 * backgroundApplied and sets the background, then returns Unit. Because it changes a view, it must
 * run on the thread that owns that view.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.view.RenderThumbnailView$renderBackground$1$1$1", f = "RenderThumbnailView.kt", l = {}, m = "invokeSuspend")
public final class RenderBackgroundContinuation extends SuspendLambda implements Function2 {
    public final GradientDrawable $drawable;
    public final RenderThumbnailView this$0;

    public RenderBackgroundContinuation(RenderThumbnailView renderThumbnailView, GradientDrawable gradientDrawable, Continuation<? super RenderBackgroundContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = renderThumbnailView;
        this.$drawable = gradientDrawable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RenderBackgroundContinuation(this.this$0, this.$drawable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RenderThumbnailView@90ac.renderBackground$1$1$1");
        CoroutineSingletons.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        RenderThumbnailView view = this.this$0;
        // backgroundApplied records on the view that this coroutine has set its background.
        view.backgroundApplied = true;
        view.setBackground(this.$drawable);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RenderThumbnailView@90ac.renderBackground$1$1$1");
        return unit;
    }
}
