package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$retryEffectPackageDownload$1$2",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class RetryPackageOutcomeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // A boxed result whose exception part is the only part read; the path comes from the captured
    // field.
    public final Object outcome;
    public final Effect effect;
    public final String path;
    public final AIGESessionViewModel viewModel;

    public RetryPackageOutcomeTask(Object outcome, Effect effect, String path, AIGESessionViewModel viewModel, Continuation<? super RetryPackageOutcomeTask> completion) {
        super(2, (Continuation) completion);
        this.outcome = outcome;
        this.effect = effect;
        this.path = path;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new RetryPackageOutcomeTask(this.outcome, this.effect, this.path, this.viewModel, (Continuation<? super RetryPackageOutcomeTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RetryPackageOutcomeTask) ((RetryPackageOutcomeTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$2");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        Object outcome = this.outcome;
        Effect effect = this.effect;
        String path = this.path;
        AIGESessionViewModel viewModel = this.viewModel;

        // A null here means success; any throwable takes the reporting branch.
        Throwable error = Result2.exceptionOrNull_impl(outcome);
        if (error == null) {
            DebugLogger5 logger = DebugLogger5.INSTANCE;
            logger.getClass();
            // The message reads the effect id and is built only when logging is on.
            if (DebugLogger5.isEnabled()) {
                String message = StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("effectId=")
                        .append(effect.getEffect_id())
                        .append(" path=")
                        .append(path));
                DebugLogger5.log("downloadEffect(retry-pkg) ok", message);
            }

            // Uses the same fixed flags as the effect-id download success path, whereas the
            // preview-id outcome task takes its flags from the caller.
            viewModel.onPathReady(path, true, false);
        } else {
            // For effect id 42 this gives retry-pkg-models/42, which differs from the retry-pkg/
            // key the other retry reports use.
            String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("retry-pkg-models/")
                    .append(effect.getEffect_id()));
            viewModel.reportError(keyPath, error.getMessage(), ItemKind.PACKAGE);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.retryEffectPackageDownload$1$2");
        return unit;
    }
}
