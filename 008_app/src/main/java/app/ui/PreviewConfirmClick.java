/*
 * Runs the confirm action: it asks the page component's draft API to export the view model's
 * avatarView value, then moves the view model to EXPORTED. It has no suspension point, so the work
 * finishes in one invokeSuspend call.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "AIEffectPreviewPageComponent.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewPageComponent$onConfirmClick$1"
)
public final class PreviewConfirmClick extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PreviewPageComponent component;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onConfirmClick$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // The view model is read when this runs, not when the click is handled, so a later change
        // to avatarView is what gets exported.
        this.component.getDraftApi().exportDraft(this.component.getViewModel().avatarView);
        // Set only after exportDraft returns; if exportDraft throws, the state stays unchanged.
        this.component.getViewModel().setState(LoadingState29.EXPORTED);
        Unit unit = Unit.INSTANCE;

        TraceLogger.end("AIEffectPreviewPageComponent@e7db.onConfirmClick$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the component is carried into the new instance.
        return new PreviewConfirmClick(this.component, (Continuation<? super PreviewConfirmClick>) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public PreviewConfirmClick(PreviewPageComponent component, Continuation<? super PreviewConfirmClick> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }
}
