package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffect$1$result$2$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class DownloadEffectErrorReportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    public final String effectId;
    public final Throwable error;
    // Typed to receive an Effect, but this task only ever passes null.
    public final Function1<Effect, Unit> callback;

    public DownloadEffectErrorReportTask(AIGESessionViewModel viewModel, String effectId, Throwable error, Function1<? super Effect, Unit> callback, Continuation<? super DownloadEffectErrorReportTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.effectId = effectId;
        this.error = error;
        this.callback = (Function1<Effect, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new DownloadEffectErrorReportTask(this.viewModel, this.effectId, this.error, this.callback, (Continuation<? super DownloadEffectErrorReportTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadEffectErrorReportTask) ((DownloadEffectErrorReportTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffect$1$result$2$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        // For effect id e1 the key is byEffectId/e1, the same prefix DownloadEffectTask uses for
        // its failure report.
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("byEffectId/")
                .append(effectId));

        // The error must be non-null because getMessage is called on it; the message may be null
        // and is passed on as is.
        viewModel.reportError(keyPath, error.getMessage(), ItemKind.METADATA);

        Function1<Effect, Unit> callback = this.callback;
        // Left null when there is no callback, so the body then returns null rather than Unit.
        Unit result = null;
        if (callback != null) {
            // Null signals that no effect is available.
            callback.invoke(null);
            result = Unit.INSTANCE;
        }

        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffect$1$result$2$1");
        return result;
    }
}
