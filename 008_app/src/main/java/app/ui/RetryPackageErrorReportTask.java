package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$retryEffectPackageDownload$1$downloadResult$2$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class RetryPackageErrorReportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    // Must be non-null, because its id is read to build the key.
    public final Effect effect;
    // Must be non-null, because getMessage is called on it.
    public final Throwable error;

    public RetryPackageErrorReportTask(AIGESessionViewModel viewModel, Effect effect, Throwable error, Continuation<? super RetryPackageErrorReportTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.effect = effect;
        this.error = error;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new RetryPackageErrorReportTask(this.viewModel, this.effect, this.error, (Continuation<? super RetryPackageErrorReportTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RetryPackageErrorReportTask) ((RetryPackageErrorReportTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$downloadResult$2$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        // For effect id 42 the key is retry-pkg/42, the same key RetryPackageReportTask uses, so
        // both retry failure paths report under one key.
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("retry-pkg/")
                .append(effect.getEffect_id()));
        // The message may be null for an exception built without one, and it is passed on
        // unchanged.
        viewModel.reportError(keyPath, error.getMessage(), ItemKind.PACKAGE);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$downloadResult$2$1");
        return unit;
    }
}
