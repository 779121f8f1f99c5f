package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$retryEffectPackageDownload$1$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class RetryPackageReportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    public final Effect effect;
    // May be null; code and msg then appear as null in the error text.
    public final ApiResponse5<Effect> result;
    public final String unzipPath;

    public RetryPackageReportTask(AIGESessionViewModel viewModel, Effect effect, ApiResponse5<Effect> result, String unzipPath, Continuation<? super RetryPackageReportTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.effect = effect;
        this.result = result;
        this.unzipPath = unzipPath;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new RetryPackageReportTask(this.viewModel, this.effect, this.result, this.unzipPath, (Continuation<? super RetryPackageReportTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RetryPackageReportTask) ((RetryPackageReportTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        // The effect must be non-null because its id is read; for id 42 the key is retry-pkg/42,
        // shared with RetryPackageErrorReportTask.
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("retry-pkg/")
                .append(effect.getEffect_id()));

        // Example: code 500, msg fail and unzip /x give code=500 msg=fail unzip=/x. A null
        // unzipPath is appended as null.
        StringBuilder message = StringBuilderUtils.create()
                .append("code=")
                .append(result != null ? result.code : null)
                .append(" msg=")
                .append(result != null ? result.msg : null)
                .append(" unzip=")
                .append(unzipPath);

        String composed = StringBuilderUtils.build(message);

        // Uses the same key and kind as the exception-based retry report, so only the message
        // tells the two failure paths apart.
        viewModel.reportError(keyPath, composed, ItemKind.PACKAGE);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$1");
        return unit;
    }
}
