/*
 * Contract for the AIGC panel's task state, keyed by a task id string and, for per-parameter data,
 * by an AIGCGenerationParamType. Callers start, submit, regenerate and remove tasks, read media
 * items and parameter values, and push field or parameter states; AigcPanelResultHandler, for one,
 * calls setFieldState and then setParamState. Progress reaches observers through the EventStream
 * getters for events, state, update state, result state and panel status.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AigcPanelView extends ApiComponent {
    void removeTask(String taskId);

    void updateParamItems(String taskId, AIGCGenerationParamType key);

    void setParamState(String taskId, AIGCGenerationParamType key, FieldState fieldState);

    /**
     * Takes the original task id and the server task id as separate arguments, alongside the media
     * item.
     */
    void backfillTaskId(String originalTaskId, EditorProAIGCMediaItemModel mediaItem, String serverTaskId);

    EventStream<AigcResult> getEvents();

    void startGeneration(AIGCGenerationParam param, RefreshEvent event, String taskId, EditorProAIGCTemplateModel templateModel, String source, boolean isRetry,
            String extra);

    /**
     * Filters by a list of item statuses, on top of the task id and parameter key that
     * getMediaItems also takes.
     */
    List<EditorProAIGCMediaItemModel> getMediaItemsByStatus(String taskId, AIGCGenerationParamType key,
            List<? extends EditorProAIGCMediaItemModelStatus> statuses);

    EventStream<RefreshEvent> getState();

    boolean isGenerating();

    void submitTask(TaskRequest request, TaskContext context, String taskId, boolean isRetry, String source);

    boolean hasTask(String taskId);

    String getParamValue(String taskId, AIGCGenerationParamType key);

    List<EditorProAIGCMediaItemModel> getMediaItems(String taskId, AIGCGenerationParamType key);

    boolean isTaskRunning(String taskId);

    boolean isParamApplied(String taskId, AIGCGenerationParam param);

    void setFieldState(String taskId, FieldState fieldState);

    EventStream<RefreshEvent> getUpdateState();

    boolean isTaskFailed(String taskId);

    EventStream<RefreshEvent> getResultState();

    void showTaskError(String taskId);

    void selectGenerationType(AIGCGenerationParamType type, AIGCGenerationSubType subType, RefreshEvent event);

    void reset();

    /**
     * Unlike startGeneration, this takes a completion callback instead of a refresh event and a
     * template.
     */
    void regenerate(AIGCGenerationParam param, String taskId, String source, boolean isRetry, String extra, Function0<Unit> onComplete);

    EventStream<PanelStatus> getPanelStatus();
}
