/*
 * Starts the chat editor URS download from the NLE model path that the NLE restore step left in
 * childTaskOutPut.nleRestoreTaskOutput. getInput logs and returns null when that path fails the
 * b0.LJJJJIZL check. Otherwise it pairs the path with the parent's conversation and message ids.
 * buildResult records the localized model path and downloaded clips, and the persist step later
 * reads that path as its model path.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.b0;

public final class ChatEditorUrsDownloadTask extends AbsChildTask {
    public final StepInfo step;
    public final AbsTask<AIChatEditorUrsDownloadTaskInput, AIChatEditorUrsDownloadTaskOutput> task;

    @Override
    public final StepInfo getStepInfo() {
        return this.step;
    }

    @Override
    public final AbsTask<AIChatEditorUrsDownloadTaskInput, AIChatEditorUrsDownloadTaskOutput> getTask() {
        return this.task;
    }

    public ChatEditorUrsDownloadTask(AIChatEditorUrsDownloadTask aIChatEditorUrsDownloadTask, StepInfo stepInfo) {
        super(aIChatEditorUrsDownloadTask, stepInfo);
        this.task = aIChatEditorUrsDownloadTask;
        this.step = stepInfo;
    }

    @Override
    public final TaskRequest getInput(TaskState2 taskState2, PublicTaskInput publicTaskInput) {
        NleRestoreTaskOutput nleRestoreTaskOutput = publicTaskInput.childTaskOutPut.nleRestoreTaskOutput;
        String nleModelPath = nleRestoreTaskOutput != null ? nleRestoreTaskOutput.nleModelPath : null;
        // A missing restore output and a null path both become an empty string before the check.
        String modelPath = nleModelPath != null ? nleModelPath : "";
        if (b0.LJJJJIZL(modelPath)) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("AIChatEditorChildTaskUrsDownload getInput: skip, nleModelPath is blank. creationId=");
            newBuilder.append(taskState2.creationId);
            AigcLogger.log(StringBuilderUtils.build(newBuilder));
            return null;
        }
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // Conversation and message ids default to empty strings when absent. Unlike the MAE and
        // persist steps, no creation id is substituted here, and blank ids cause no skip.
        String conversationId = "";
        String messageId = "";
        if (commonParentTaskInput != null) {
            if (commonParentTaskInput.aiChatEditorConversationId != null) {
                conversationId = commonParentTaskInput.aiChatEditorConversationId;
            }
            if (commonParentTaskInput.aiChatEditorMessageId != null) {
                messageId = commonParentTaskInput.aiChatEditorMessageId;
            }
        }
        AIChatEditorUrsDownloadTaskInput aIChatEditorUrsDownloadTaskInput = new AIChatEditorUrsDownloadTaskInput(taskState2.source, modelPath, conversationId, messageId);
        PipelineTracer.traceStepStart(this.step.getStepName(), publicTaskInput, aIChatEditorUrsDownloadTaskInput);
        return aIChatEditorUrsDownloadTaskInput;
    }

    @Override
    public final TaskState2 buildResult(TaskState2 taskState2, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        AIChatEditorUrsDownloadTaskOutput aIChatEditorUrsDownloadTaskOutput = (AIChatEditorUrsDownloadTaskOutput) absTaskOutput;
        PipelineTracer.traceStepEnd(this.step.getStepName(), publicTaskInput, aIChatEditorUrsDownloadTaskOutput);
        // The end trace is written even when the output is null; a null output yields no new
        // state.
        if (aIChatEditorUrsDownloadTaskOutput == null) {
            return null;
        }
        // The ids come from the current state, while localizedNleModelPath and downloadedClips
        // come from the task's result.
        publicTaskInput.childTaskOutPut.aiChatEditorUrsDownloadTaskOutput = new AIChatEditorUrsDownloadTaskOutput(taskState2.taskId, taskState2.parentTaskId, taskState2.childTaskId, aIChatEditorUrsDownloadTaskOutput.localizedNleModelPath, aIChatEditorUrsDownloadTaskOutput.downloadedClips);
        String serialize = ChildTaskSerializer.serialize(publicTaskInput);
        // The mask 268427263 is 2^28−1 minus 8192, so only bit 13, the serialized text, is
        // replaced. Bit 6 stays set, so the step name from the incoming state is kept, unlike in
        // the other child steps.
        if (serialize == null) {
            serialize = "";
        }
        // Clear bits in the mask mark the arguments that replace the copied values.
        return TaskState2.copyWith$default(taskState2, null, null, null, null, null, null, null, 0, null, null, null, 0, null, serialize, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427263);
    }
}
