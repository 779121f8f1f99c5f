package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffectByPreviewId$1$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class DownloadEffectByPreviewIdTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    public final String previewId;
    // May be null; both code and msg then appear as null in the error text.
    public final ApiResponse5<Effect> result;
    public final String unzipPath;
    public final Function1<String, Unit> callback;

    public DownloadEffectByPreviewIdTask(AIGESessionViewModel viewModel, String previewId, ApiResponse5<Effect> result, String unzipPath, Function1<? super String, Unit> callback, Continuation<? super DownloadEffectByPreviewIdTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.previewId = previewId;
        this.result = result;
        this.unzipPath = unzipPath;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new DownloadEffectByPreviewIdTask(this.viewModel, this.previewId, this.result, this.unzipPath, this.callback, (Continuation<? super DownloadEffectByPreviewIdTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadEffectByPreviewIdTask) ((DownloadEffectByPreviewIdTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("meta-download/")
                .append(previewId));

        // Example: with a null result and an unzip path of /tmp/x, the text is code=null msg=null
        // unzip=/tmp/x. A null unzipPath is also appended as null.
        StringBuilder message = StringBuilderUtils.create()
                .append("code=")
                .append(result != null ? result.code : null)
                .append(" msg=")
                .append(result != null ? result.msg : null)
                .append(" unzip=")
                .append(unzipPath);

        String composed = StringBuilderUtils.build(message);

        // Uses the same key and item kind as the exception-based report for this preview id, so
        // only the message tells the two apart.
        viewModel.reportError(keyPath, composed, ItemKind.PACKAGE);

        Function1<String, Unit> callback = this.callback;
        // Null when there is no callback, so the body then returns null instead of Unit.
        Unit unit = null;
        if (callback != null) {
            // Null tells the caller that no path is available.
            callback.invoke(null);
            unit = Unit.INSTANCE;
        }

        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffectByPreviewId$1$1");
        return unit;
    }
}
