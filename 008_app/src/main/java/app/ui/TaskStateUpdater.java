/*
 * Maps an AIGC task and a chosen generation phase onto the edit scene state. The preview pair
 * combines the phase with the progress from AbstractAiMeOverLayComponentViewModel.getTaskProgress.
 * The task id comes from the task, and extra, result and publish info come from three ObjectRef
 * holders.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.AbstractAiMeOverLayComponentViewModel;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;
import com.ss.android.ugc.aweme.aime.network.TaskExtra;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TaskStateUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final StyleGenerationState styleGenState;
    public final AiMeEditPreviewViewModel viewModel;
    public final AIGCTask task;
    /**
     * The holders are read when invoke runs, not at construction, so the state receives whatever
     * was assigned to them in between.
     */
    public final ObjectRef<TaskExtra> extraRef;
    public final ObjectRef<SceneLoadState> resultRef;
    public final ObjectRef<StylePublishInfo> publishRef;
    public final String taskIdValue;

    public TaskStateUpdater(StyleGenerationState styleGenState, AiMeEditPreviewViewModel viewModel,
                     AIGCTask task, ObjectRef<TaskExtra> extraRef, ObjectRef<SceneLoadState> resultRef,
                     ObjectRef<StylePublishInfo> publishRef, String taskIdValue) {
        super(1);
        this.styleGenState = styleGenState;
        this.viewModel = viewModel;
        this.task = task;
        this.extraRef = extraRef;
        this.resultRef = resultRef;
        this.publishRef = publishRef;
        this.taskIdValue = taskIdValue;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        Pair previewState = new Pair(styleGenState,
                AbstractAiMeOverLayComponentViewModel.getTaskProgress(task));
        String taskId = task.taskId;
        TaskExtra extra = (TaskExtra) extraRef.element;
        SceneLoadState sceneLoadState = (SceneLoadState) resultRef.element;
        StylePublishInfo stylePublishInfo = (StylePublishInfo) publishRef.element;

        // taskIdValue goes into the style-id slot and task.taskId into the task-id slot. Null
        // holder elements replace the existing values, and only the model is kept from the old
        // state.
        return state.copy(false, taskIdValue, taskId, previewState,
                state.getAimeModel(), extra, sceneLoadState, stylePublishInfo);
    }
}
