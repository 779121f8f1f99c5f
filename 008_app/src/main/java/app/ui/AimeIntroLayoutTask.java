/*
 * Applies a ready-made text Layout to the intro view's text view, as a coroutine body that
 * finishes in one step. The view and the layout are captured by the constructor, create copies
 * both into each new instance, and invokeSuspend hands the layout over with no suspension.
 */
package app.ui;

import android.text.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: AimeIntroView.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimecreation.AimeIntroView$setupScrollView$1$1", f = "AimeIntroView.kt", l = {}, m = "invokeSuspend")
public final class AimeIntroLayoutTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // View whose textView field receives the layout.
    public final AimeIntroView $self;
    // Layout built elsewhere and passed unchanged to setTextLayout.
    public final Layout $textLayout;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AimeIntroLayoutTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AimeIntroLayoutTask(AimeIntroView aimeIntroView, Layout layout, Continuation<? super AimeIntroLayoutTask> continuation) {
        super(2, (Continuation) continuation);
        this.$self = aimeIntroView;
        this.$textLayout = layout;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new AimeIntroLayoutTask(this.$self, this.$textLayout, (Continuation<? super AimeIntroLayoutTask>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("AimeIntroView@b693.setupScrollView$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Android views must be changed on the main thread, so whoever launches this coroutine
        // needs to use a main-thread dispatcher.
        this.$self.textView.setTextLayout(this.$textLayout);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("AimeIntroView@b693.setupScrollView$1$1");
        return unit;
    }
}
