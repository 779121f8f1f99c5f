package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffectByPreviewId$1$downloadResult$2$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class DownloadEffectByPreviewIdErrorReportTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    public final String previewId;
    public final Throwable error;
    // Optional; when it is null nothing is notified and the body returns null.
    public final Function1<String, Unit> callback;

    public DownloadEffectByPreviewIdErrorReportTask(AIGESessionViewModel viewModel, String previewId, Throwable error, Function1<? super String, Unit> callback, Continuation<? super DownloadEffectByPreviewIdErrorReportTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.previewId = previewId;
        this.error = error;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new DownloadEffectByPreviewIdErrorReportTask(this.viewModel, this.previewId, this.error, this.callback, (Continuation<? super DownloadEffectByPreviewIdErrorReportTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadEffectByPreviewIdErrorReportTask) ((DownloadEffectByPreviewIdErrorReportTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$downloadResult$2$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        // For previewId p1 the key is meta-download/p1; a null id is appended as the text null.
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("meta-download/")
                .append(previewId));
        // The error must be non-null because getMessage is called on it. The message itself can be
        // null for an exception built without one, and it is passed on unchanged.
        viewModel.reportError(keyPath, error.getMessage(), ItemKind.PACKAGE);

        Function1<String, Unit> callback = this.callback;
        // Stays null when there is no callback, so the body then returns null rather than Unit.
        Unit result = null;
        if (callback != null) {
            // Null tells the caller there is no path, in the same way the outcome task passes a
            // path only on success.
            callback.invoke(null);
            result = Unit.INSTANCE;
        }

        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$downloadResult$2$1");
        return result;
    }
}
