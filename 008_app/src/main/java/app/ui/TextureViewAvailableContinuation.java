/*
 * Suspend lambda run when the preview texture view is available. It starts recording with the view
 * model's editExitApi, copies the workflow id from the AigcParams into the view model, logs
 * ameAigcState and branches on it. State 1 starts the preview and then observes the task result,
 * state 2 only observes, state 3 shows progress, and any other value does nothing beyond the steps
 * before the switch.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel;
import com.ss.android.ugc.aweme.effectcreator.models.AigcParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectAIGCArchLoadingComponent$onTextureViewAvailable$1",
        f = "AIEffectAIGCArchLoadingComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TextureViewAvailableContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AigcArchLoadingComponent component;
    public final AigcParams params;

    public TextureViewAvailableContinuation(AigcArchLoadingComponent component, AigcParams params, Continuation<? super TextureViewAvailableContinuation> completion) {
        super(2, (Continuation) completion);
        this.component = component;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new TextureViewAvailableContinuation(this.component, this.params, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TextureViewAvailableContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.onTextureViewAvailable$1");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        // Recording starts before ameAigcState is read, so it runs for every state value, unknown
        // ones included.
        component.getRecordHelper().start(component.getPreviewViewModel().editExitApi);
        AIEffectPreviewViewModel viewModel = component.getPreviewViewModel();
        String workflowId = params.aigcWorkflowId;
        // A null aigcWorkflowId is stored as an empty string in the view model, while
        // observeTaskResult below still receives the raw value, which may be null.
        viewModel.workflowId = workflowId == null ? "" : workflowId;
        StringBuilder message = StringBuilderUtils.newBuilder().append("onTextureViewAvailable: ameAigcState ").append(params.ameAigcState);
        String msg = StringBuilderUtils.build(message);
        LogUtils.info("AIEffectAIGCArchLoadingComponent", msg);
        // For example, ameAigcState 1 sends StartPreviewReducer and then calls observeTaskResult
        // with false, whereas 2 skips the reducer and only observes.
        switch (params.ameAigcState) {
            case 1:
                component.sendUpdate(new StartPreviewReducer(component));
                component.observeTaskResult(params.aigcWorkflowId, false);

                break;
            case 2:
                component.observeTaskResult(params.aigcWorkflowId, false);
                break;
            case 3:
                component.sendUpdate(new ShowProgressReducer());
                break;
            default:
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.onTextureViewAvailable$1");
        return unit;
    }
}
