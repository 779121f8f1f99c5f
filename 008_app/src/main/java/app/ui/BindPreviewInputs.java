/*
 * Runs once for each DownloadState4 value it is handed. It stores the value as the session's
 * bundle state and then asks the session to refresh.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.preview.PreviewViewModel$bindInputs$6", f = "PreviewViewModel.kt", l = {}, m = "invokeSuspend")
public final class BindPreviewInputs extends SuspendLambda implements Function2<DownloadState4, Continuation<? super Unit>, Object> {
    // Set by create from the incoming value and read by invokeSuspend, so create must run first;
    // invoke keeps that order.
    public Object input;
    public final AigeSessionState $sessionState;

    public BindPreviewInputs(AigeSessionState aigeSessionState, Continuation<? super BindPreviewInputs> continuation) {
        super(2, (Continuation) continuation);
        this.$sessionState = aigeSessionState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(DownloadState4 downloadState4, Continuation<? super Unit> continuation) {
        // The new value reaches the body through create, not through the resume argument, which is
        // always Unit here.
        return ((BindPreviewInputs) create(downloadState4, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BindPreviewInputs bindPreviewInputs = new BindPreviewInputs(this.$sessionState, (Continuation<? super BindPreviewInputs>) continuation);
        bindPreviewInputs.input = obj;
        return bindPreviewInputs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PreviewViewModel@1ac4.bindInputs$6");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DownloadState4 bundleState = (DownloadState4) this.input;
        // The state is stored before refresh so that the refresh sees the new bundle state.
        this.$sessionState.bundleState = bundleState;
        this.$sessionState.refresh();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PreviewViewModel@1ac4.bindInputs$6");
        return unit;
    }
}
