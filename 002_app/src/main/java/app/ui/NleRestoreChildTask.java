/*
 * Runs the NLE restore step that follows the auto-cut server step. buildRequest forwards the
 * server's NLE draft text, and saveOutput keeps the restored model JSON in the parent input. A
 * request is built only when the state has a non-empty creationId, a non-negative version and a
 * non-blank draft; otherwise null is returned. getDownloadState returns a copy of the state marked
 * with step DOWNLOAD and this task's id.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.StringsKt;

public final class NleRestoreChildTask extends AbsChildTask {

    public final AbsTask<NleRestoreTaskInput, NleRestoreTaskOutput> task;
    public final StepInfo stepInfo;

    @Override
    public final StepInfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public final AbsTask<NleRestoreTaskInput, NleRestoreTaskOutput> getTask() {
        return this.task;
    }

    @Override
    public final TaskState2 getDownloadState(TaskState2 state) {
        return TaskState2.copyWith(state, null, null, null, null, null, null, "DOWNLOAD", 0, this.task.getTaskId(),
                null, null, 0, null, null, null, 0, null, null, null, 0L, null, 1000L, null, null, null, 0, null,
                264240831);
    }

    public NleRestoreChildTask(NleRestoreTask nleRestoreTask, StepInfo stepInfo) {
        super(nleRestoreTask, stepInfo);
        this.task = nleRestoreTask;
        this.stepInfo = stepInfo;
    }

    @Override
    public final TaskRequest buildRequest(TaskState2 state, PublicTaskInput input) {
        String creationId = state.creationId;
        boolean invalid = creationId == null || creationId.length() == 0;
        // creationId "c1" with version -1 returns null without logging, while a blank draft is
        // logged below.
        if (invalid || state.version < 0) {
            return null;
        }
        AutoCutServerTaskOutput autoCutServerTaskOutput = input.childTaskOutPut.autoCutServerTaskOutput;
        String nleDraft;
        if (autoCutServerTaskOutput == null || (nleDraft = autoCutServerTaskOutput.nleDraft) == null) {
            nleDraft = "";
        }
        if (!StringsKt.isBlank(nleDraft)) {
            // Unlike the AI chat editor variant, no trace is started here and a blank draft never
            // yields a request.
            return new NleRestoreTaskInput(state.source, "", nleDraft, state.creationId, state.version,
                    input.parentTaskInput.commonParentTaskInput);
        }
        AigcLogger.log("AutoCutChildTaskNleRestoreTask getInput: skip NLE_RESTORE, nleDraft is blank. serverTaskId="
                + state.serverTaskId + ", creationId=" + state.creationId);
        return null;
    }

    @Override
    public final TaskState2 saveOutput(TaskState2 state, PublicTaskInput input, AbsTaskOutput output) {
        NleRestoreTaskOutput nleRestoreTaskOutput = (NleRestoreTaskOutput) output;
        if (nleRestoreTaskOutput == null) {
            return null;
        }
        // Logs a summary of the model JSON before storing it; 6 is passed to the summarizer
        // unchanged.
        AigcLogger.log("AutoCutChildTaskNleRestoreTask AutoPickTextDiag saveOutput status=" + state.status
                + ",error=" + state.errorCode + ','
                + TextStickerDiagnostics.summarize(6, nleRestoreTaskOutput.nleModelJson));
        // Stores the JSON itself with a null path, where the AI chat editor variant stores a file
        // path instead.
        input.childTaskOutPut.nleRestoreTaskOutput = new NleRestoreTaskOutput(state.status, state.errorCode,
                state.errorMessage, null, nleRestoreTaskOutput.nleModelJson);
        String serialize = ChildTaskSerializer.serialize(input);
        if (serialize == null) {
            serialize = "";
        }
        // The returned state records this step's name and the freshly serialized input.
        return TaskState2.copyWith(state, null, null, null, null, null, null, this.stepInfo.getStepName(), 0, null,
                null, null, 0, null, serialize, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null,
                268427199);
    }
}
