/*
 * Inspects the current edit scene state and starts one of two coroutines in the preview view
 * model's scope on IoDispatcher. If the preview phase is a failed or missing AI self-model, it
 * launches StyleGenerationCoroutine; otherwise it launches ScenePreviewCoroutine2 with the full
 * state. Both coroutines get the success and failure callbacks and the context. invoke returns
 * Unit as soon as the launch call returns.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScenePreviewUpdater extends LambdaBase implements Function1<AiMeEditSceneState, Unit> {
    public final AiMeEditPreviewViewModel viewModel;
    public final StyleConfig3 styleConfig;
    public final Function0<Unit> onSuccess;
    public final Context context;
    public final Function0<Unit> onFailure;
    public final boolean flag;
    public final String styleId;
    /**
     * Boxed, so it may be null; it is passed as it is to StyleGenerationCoroutine.
     */
    public final Boolean count;
    public final int index;
    public final String taskId;
    public final String templateId;
    public final Function2<Integer, Integer, Unit> onProgress;

    public ScenePreviewUpdater(AiMeEditPreviewViewModel viewModel, StyleConfig3 styleConfig, Function0<Unit> onSuccess,
                        Context context, Function0<Unit> onFailure, boolean flag,
                        String styleId, Boolean count, int index, String taskId,
                        String templateId, Function2<? super Integer, ? super Integer, Unit> onProgress) {
        super(1);
        this.viewModel = viewModel;
        this.styleConfig = styleConfig;
        this.onSuccess = onSuccess;
        this.context = context;
        this.onFailure = onFailure;
        this.flag = flag;
        this.styleId = styleId;
        this.count = count;
        this.index = index;
        this.taskId = taskId;
        this.templateId = templateId;
        // Unchecked cast that narrows the wildcard constructor type; the callback is used only in
        // the preview branch.
        this.onProgress = (Function2<Integer, Integer, Unit>) onProgress;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        // Only the first element of the preview pair, the generation phase, selects the branch;
        // the progress element is not consulted here.
        Object generationState = state.getPreviewState().getFirst();
        if (generationState == StyleGenerationState.AI_SELF_MODEL_GENERATION_FAIL
                || generationState == StyleGenerationState.NO_AI_SELF) {
            // This style id is read from the state when invoke runs and is passed alongside the
            // captured styleId, so the coroutine receives both values.
            String currentStyleId = state.getStyleId();
            AiMeEditPreviewViewModel vm = viewModel;
            StyleConfig3 cfg = styleConfig;
            Function0<Unit> complete = onSuccess;
            Context ctx = context;
            Function0<Unit> failed = onFailure;
            boolean previewFlag = flag;
            String style = styleId;
            Boolean extra = count;
            int idx = index;
            String tid = taskId;

            CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
            CoroutineDispatcher dispatcher = Dispatchers2.DISPATCHER;
            // The flag, count, index and taskId fields reach a coroutine only through this branch.
            CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null,
                    new StyleGenerationCoroutine(cfg, vm, complete, ctx, currentStyleId, failed,
                            previewFlag, style, extra, idx, tid, null), 2);
        } else {
            // The templateId and onProgress fields are used only in this branch, and the whole
            // state is handed to the coroutine.
            String templateId = this.templateId;
            Function2<Integer, Integer, Unit> progressCallback = onProgress;
            AiMeEditPreviewViewModel vm = viewModel;
            Function0<Unit> complete = onSuccess;
            Context ctx = context;
            Function0<Unit> failed = onFailure;

            CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
            CoroutineDispatcher dispatcher = Dispatchers2.DISPATCHER;
            CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null,
                    new ScenePreviewCoroutine2(state, templateId, progressCallback, vm, complete, ctx, failed, null), 2);
        }
        return Unit.INSTANCE;
    }
}
