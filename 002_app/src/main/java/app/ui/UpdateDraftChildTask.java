/*
 * Builds the draft update request from the outputs of the auto-cut server, NLE restore and video
 * upload steps, then saves the parent input once the step finishes. buildRequest needs a non-empty
 * creationId and a non-empty restored model JSON, and returns null without either. The other
 * fields are optional. vid and requestId become empty strings, and music info and auto-pick
 * responses stay null when the step that produces them left no output.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.VideoUploadTosTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.UpdateDraftTaskInput;

public final class UpdateDraftChildTask extends AbsChildTask {

    public final AbsTask<UpdateDraftTaskInput, UpdateDraftOutput> task;
    public final StepInfo stepInfo;

    @Override
    public final StepInfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public final AbsTask<UpdateDraftTaskInput, UpdateDraftOutput> getTask() {
        return this.task;
    }

    /**
     * Marks the state with step DOWNLOAD and this task's id.
     */
    @Override
    public final TaskState2 getDownloadState(TaskState2 state) {
        return TaskState2.copyWith(state, null, null, null, null, null, null, "DOWNLOAD", 0, this.task.getTaskId(),
                null, null, 0, null, null, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null,
                268435135);
    }

    public UpdateDraftChildTask(UpdateAutoCutDraftTask2 updateAutoCutDraftTask, StepInfo stepInfo) {
        super(updateAutoCutDraftTask, stepInfo);
        this.task = updateAutoCutDraftTask;
        this.stepInfo = stepInfo;
    }

    /**
     * Each missing prerequisite returns null in turn: creationId first, then the NLE restore
     * output, then its JSON.
     */
    @Override
    public final TaskRequest buildRequest(TaskState2 state, PublicTaskInput parentInput) {
        String creationId = state.creationId;
        if (creationId == null || creationId.length() == 0) {
            return null;
        }
        ChildTaskOutput childTaskOutput = parentInput.childTaskOutPut;
        NleRestoreTaskOutput nleRestoreTaskOutput = childTaskOutput.nleRestoreTaskOutput;
        if (nleRestoreTaskOutput == null) {
            return null;
        }
        String nleModelJson = nleRestoreTaskOutput.nleModelJson;
        // Only an empty JSON is rejected here, so a whitespace-only string passes, unlike the
        // blank checks in the other steps.
        if (nleModelJson == null || nleModelJson.length() == 0) {
            return null;
        }
        AutoCutServerTaskOutput autoCutServerTaskOutput = childTaskOutput.autoCutServerTaskOutput;
        VideoUploadTosTaskOutput videoUploadTosTaskOutput = childTaskOutput.videoUploadTaskOutput;
        String vid = videoUploadTosTaskOutput != null ? videoUploadTosTaskOutput.vid : null;
        if (vid == null) {
            vid = "";
        }
        String requestId = autoCutServerTaskOutput != null ? autoCutServerTaskOutput.requestId : null;
        if (requestId == null) {
            requestId = "";
        }
        // The model JSON is read from the nleModelJson field, which the auto-cut NLE restore step
        // fills directly.
        return new UpdateDraftTaskInput(creationId, nleModelJson,
                autoCutServerTaskOutput != null ? autoCutServerTaskOutput.musicInfo : null,
                autoCutServerTaskOutput != null ? autoCutServerTaskOutput.autoPickTaskResponses : null, vid, requestId);
    }

    /**
     * Ignores the output's contents apart from the null check; it only reserializes the parent
     * input, which this step does not change.
     */
    @Override
    public final TaskState2 saveOutput(TaskState2 state, PublicTaskInput parentInput, AbsTaskOutput output) {
        if (output == null) {
            return null;
        }
        String serializedInput = ChildTaskSerializer.serialize(parentInput);
        if (serializedInput == null) {
            serializedInput = "";
        }
        // No step name is passed here, the same as in the auto-cut server step.
        return TaskState2.copyWith(state, null, null, null, null, null, null, null, 0, null, null, null, 0, null,
                serializedInput, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null, 268427263);
    }
}
