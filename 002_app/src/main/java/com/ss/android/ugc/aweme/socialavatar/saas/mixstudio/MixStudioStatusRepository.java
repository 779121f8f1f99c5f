/*
 * Repository contract for MixStudio generation state. It runs quota and task checks, submits and
 * saves generations, and tracks, selects, removes and updates tasks. State is exposed as
 * StateFlow2 streams for generation state, task running and status, sticker item and list, and
 * selected items. Methods that return Object deliver their result through the SuspendCallback
 * passed last.
 */
package com.ss.android.ugc.aweme.socialavatar.saas.mixstudio;

import app.ui.ActionSheetHolder;
import app.ui.AssemClass;
import app.ui.SuspendCallback;
import app.ui.ElementState;
import app.ui.EnterRoomConfig;
import app.ui.ErrorInfo;
import app.ui.GenerationMode;
import app.ui.MutableStateFlow2;
import app.ui.ResultsState;
import app.ui.StateFlow2;
import app.ui.TaskItem;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.socialavatar.mixstudio.network.MixStudioBaseModel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public interface MixStudioStatusRepository {
    /**
     * Checks the quota against the optional limit and delivers a Boolean through the callback.
     */
    Object checkQuota(Integer limit, SuspendCallback<? super Boolean> continuation);

    Object checkTaskExists(String taskId, SuspendCallback<? super Boolean> continuation);

    Object clearAllTasks(SuspendCallback<? super Unit> continuation);

    void clearSelection();

    /**
     * Tasks are addressed in two ways: deleteTask and selectTask take a String task id, while
     * removeTask and updateTaskStatus take a long id.
     */
    void deleteTask(String taskId);

    Map<String, AssemClass<? extends Object>> getExtraParams();

    StateFlow2<ElementState> getGenerationStateFlow();

    ActionSheetHolder<String> getTaskIdHolder();

    boolean hasPendingTask();

    StateFlow2<Boolean> isTaskRunningFlow();

    StateFlow2<ResultsState> getTaskStatus();

    Map<String, List<String>> getTagMap();

    ErrorInfo getErrorInfo();

    StateFlow2<StickerItem> getStickerItemFlow();

    StateFlow2<List<TaskItem>> getStickerListFlow();

    void removeTask(long id);

    void resetState();

    /**
     * Saves the generated models together with the element state, generation mode, task id and an
     * optional count.
     */
    void saveGenerationResult(List<MixStudioBaseModel> models, ElementState elementState, GenerationMode generationMode, String taskId, Integer count);

    void selectTask(String taskId);

    StateFlow2<List<Pair<Integer, String>>> getSelectedItemsFlow();

    /**
     * The callback here is a raw SuspendCallback, so its result type is not checked at compile
     * time.
     */
    Object submitGeneration(String taskId, String prompt, ElementState elementState, GenerationMode generationMode, int count, SuspendCallback continuation);

    MutableStateFlow2 getTaskPager();

    String getTaskId();

    void updateTaskStatus(long id, EnterRoomConfig enterRoomConfig);
}
