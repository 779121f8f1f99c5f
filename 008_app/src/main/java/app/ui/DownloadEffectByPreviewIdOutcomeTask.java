package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffectByPreviewId$1$2",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class DownloadEffectByPreviewIdOutcomeTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // A boxed result whose exception part is the only part read here.
    public final Object outcome;
    public final String previewId;
    public final String path;
    public final AIGESessionViewModel viewModel;
    public final boolean cacheFlag;
    public final boolean pinFlag;
    public final Function1<String, Unit> callback;

    public DownloadEffectByPreviewIdOutcomeTask(Object outcome, String previewId, String path, AIGESessionViewModel viewModel, boolean cacheFlag, boolean pinFlag, Function1<? super String, Unit> callback, Continuation<? super DownloadEffectByPreviewIdOutcomeTask> completion) {
        super(2, (Continuation) completion);
        this.outcome = outcome;
        this.previewId = previewId;
        this.path = path;
        this.viewModel = viewModel;
        this.cacheFlag = cacheFlag;
        this.pinFlag = pinFlag;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new DownloadEffectByPreviewIdOutcomeTask(
                this.outcome,
                this.previewId,
                this.path,
                this.viewModel,
                this.cacheFlag,
                this.pinFlag,
                this.callback,
                (Continuation<? super DownloadEffectByPreviewIdOutcomeTask>) continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadEffectByPreviewIdOutcomeTask) ((DownloadEffectByPreviewIdOutcomeTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$2");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        Object outcome = this.outcome;
        String previewId = this.previewId;
        String path = this.path;
        AIGESessionViewModel viewModel = this.viewModel;
        boolean cacheFlag = this.cacheFlag;
        boolean pinFlag = this.pinFlag;
        Function1<String, Unit> callback = this.callback;

        // A null here means the download succeeded; any throwable sends the body into the failure
        // branch.
        Throwable error = Result2.exceptionOrNull_impl(outcome);
        if (error == null) {
            DebugLogger5 logger = DebugLogger5.INSTANCE;
            logger.getClass();
            // The message is built only when debug logging is on, so the success path does no
            // string work otherwise.
            if (DebugLogger5.isEnabled()) {
                String message = StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("previewId=")
                        .append(previewId)
                        .append(" path=")
                        .append(path));
                DebugLogger5.log("downloadEffect(meta) ok", message);
            }

            // Written before onPathReady and the callback run, so a lookup by this preview id made
            // during either call finds the path.
            viewModel.previewPaths.put(previewId, path);
            viewModel.onPathReady(path, cacheFlag, pinFlag);

            if (callback != null) {
                callback.invoke(path);
            }
        } else {
            // For previewId p1 the key is meta-models/p1, which differs from the meta-download/
            // key the other preview-id reports use.
            String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                    .append("meta-models/")
                    .append(previewId));
            viewModel.reportError(keyPath, error.getMessage(), ItemKind.PACKAGE);

            if (callback != null) {
                callback.invoke(null);
            }
        }

        // Unlike the error-report tasks, this body returns Unit whether or not a callback is
        // present.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$2");
        return unit;
    }
}
