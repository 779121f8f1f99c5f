package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

@CoroutineMetadata(
        className = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$downloadEffect$1$1",
        fileName = "AIGESessionViewModel.kt",
        lineNumbers = {},
        methodName = "invokeSuspend"
)
public final class DownloadEffectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AIGESessionViewModel viewModel;
    // May be null or hold null data; either case leaves the path empty, so the check below fails.
    public final ApiResponse5<List<Effect>> response;
    public final String label;
    public final boolean persistPath;
    public final Function1<Effect, Unit> callback;

    public DownloadEffectTask(AIGESessionViewModel viewModel, ApiResponse5<List<Effect>> response, String label, boolean persistPath, Function1<? super Effect, Unit> callback, Continuation<? super DownloadEffectTask> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.response = response;
        this.label = label;
        this.persistPath = persistPath;
        this.callback = (Function1<Effect, Unit>) callback;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new DownloadEffectTask(this.viewModel, this.response, this.label, this.persistPath, this.callback, (Continuation<? super DownloadEffectTask>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadEffectTask) ((DownloadEffectTask) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIGESessionViewModel@da8a.downloadEffect$1$1");
        CoroutineSingletons.markSuspended();
        ResultUtils.throwOnFailure(value);

        AIGESessionViewModel viewModel = this.viewModel;
        ApiResponse5<List<Effect>> response = this.response;
        String keyPath = StringBuilderUtils.build(StringBuilderUtils.create()
                .append("byEffectId/")
                .append(label));

        boolean persistPath = this.persistPath;
        Function1<Effect, Unit> callback = this.callback;

        viewModel.getClass();

        // Starts empty, so any missing link in the chain below leads to the failure branch.
        String path = "";
        Effect chosen = null;
        List<Effect> effects;

        // Each step short-circuits: a null response, null data or a null from ListUtils3.first
        // leaves chosen null and the path empty.
        if (response != null && (effects = response.data) != null
                && (chosen = (Effect) ListUtils3.first(effects)) != null) {
            String unzip = chosen.getUnzipPath();
            // A null unzip path becomes empty. Otherwise the path is run through b0.LJLJI and
            // turned into a string before use.
            path = unzip != null ? b0.LJLJI(unzip).toString() : "";
        }

        // An empty path skips the file probe. A non-empty path whose file is absent still counts
        // as a failure, even though an effect was found.
        if (path.length() != 0 && ((File) new LocalFile(path)).exists()) {
            DebugLogger5 logger = DebugLogger5.INSTANCE;
            logger.getClass();
            if (DebugLogger5.isEnabled()) {
                // The value logged as label is the full key, so it reads byEffectId/ followed by
                // the label.
                String message = StringBuilderUtils.build(StringBuilderUtils.create()
                        .append("label=")
                        .append(keyPath)
                        .append(" path=")
                        .append(path));
                DebugLogger5.log("downloadEffect(EP) ok", message);
            }

            // Only when persistPath is set does the view model keep the path; otherwise the path
            // just goes to onPathReady.
            if (persistPath) {
                viewModel.persistedPath = path;
            }

            viewModel.onPathReady(path, true, false);

            // fileUrl is overwritten only when the first URL in the list is non-empty; otherwise
            // the view model's earlier value stays.
            if (chosen != null) {
                UrlModel fileUrl = chosen.getFileUrl();
                if (fileUrl != null) {
                    List<String> urls = fileUrl.getUrlList();
                    if (urls != null) {
                        String first = (String) ListUtils3.first(urls);
                        if (first != null && first.length() > 0) {
                            viewModel.fileUrl = first;
                        }
                    }
                }
            }
        } else {
            StringBuilder sb = StringBuilderUtils.create()
                    .append("code=")
                    .append(response != null ? response.code : null)
                    .append(" msg=")
                    .append(response != null ? response.msg : null)
                    .append(" unzip=")
                    .append(path);

            String errPayload = StringBuilderUtils.build(sb);
            // Example: for a found effect whose unzip path /a/b does not exist, this reports the
            // response's code and msg with unzip=/a/b, while the callback below still receives
            // that effect.
            viewModel.reportError(keyPath, errPayload, ItemKind.METADATA);
        }

        if (callback != null) {
            // Runs on both branches, so a non-null argument alone does not show that the path was
            // ready.
            callback.invoke(chosen);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.downloadEffect$1$1");
        return unit;
    }
}
