/*
 * Builds the request that persists a localized NLE model for a chat editor conversation, using the
 * path that the URS download step leaves in childTaskOutPut.aiChatEditorUrsDownloadTaskOutput.
 * getInput logs a reason and returns null whenever the model path, conversation id or message id
 * fails the b0.LJJJJIZL check. Otherwise it traces the start and hands back the request.
 * buildResult stores the persisted model path and asset reference ids in the shared
 * PublicTaskInput and returns a TaskState2 copy carrying the step name and the serialized input.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorUrsDownloadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.b0;

public final class ChatEditorPersistNleTask extends AbsChildTask {
    public final StepInfo step;
    public final AbsTask<AIChatEditorPersistTaskNleTaskInput, AIChatEditorPersistTaskNleTaskOutput> task;

    @Override
    public final StepInfo getStepInfo() {
        return this.step;
    }

    @Override
    public final AbsTask<AIChatEditorPersistTaskNleTaskInput, AIChatEditorPersistTaskNleTaskOutput> getTask() {
        return this.task;
    }

    public ChatEditorPersistNleTask(AiChatEditorPersistTask aiChatEditorPersistTask, StepInfo stepInfo) {
        super(aiChatEditorPersistTask, stepInfo);
        this.task = aiChatEditorPersistTask;
        this.step = stepInfo;
    }

    @Override
    public final TaskRequest getInput(TaskState2 taskState2, PublicTaskInput publicTaskInput) {
        String localizedNleModelPath;
        AIChatEditorUrsDownloadTaskOutput ursDownloadTaskOutput = publicTaskInput.childTaskOutPut.aiChatEditorUrsDownloadTaskOutput;
        // A missing download output and a null path both give an empty model path, so the check
        // below handles them together.
        String modelPath = ((ursDownloadTaskOutput == null || (localizedNleModelPath = ursDownloadTaskOutput.localizedNleModelPath) == null) ? "" : localizedNleModelPath);
        if (b0.LJJJJIZL(modelPath)) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("AIChatEditorChildTaskPersistNle getInput: skip, localizedNleModelPath is blank. creationId=");
            newBuilder.append(taskState2.creationId);
            AigcLogger.log(StringBuilderUtils.build(newBuilder));
            return null;
        }
        // The parent input may be null here, and each read below guards against that instead of
        // returning early.
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        String messageId = "";
        String aiChatEditorConversationId = commonParentTaskInput != null ? commonParentTaskInput.aiChatEditorConversationId : "";
        // If the parent input's conversation id is null, it becomes an empty string and skips the
        // parent creationId fallback. It then goes straight to the state creationId check below.
        if (aiChatEditorConversationId == null) {
            aiChatEditorConversationId = "";
        } else if (b0.LJJJJIZL(aiChatEditorConversationId) && commonParentTaskInput != null) {
            // Only a present but blank conversation id falls back to the parent's creation id.
            aiChatEditorConversationId = commonParentTaskInput.creationId;
            if (aiChatEditorConversationId == null) {
                aiChatEditorConversationId = "";
            }
        }
        // This is the last fallback, so the chain runs parent conversation id, then parent
        // creationId, then the TaskState2 creationId.
        if (b0.LJJJJIZL(aiChatEditorConversationId)) {
            aiChatEditorConversationId = taskState2.creationId;
        }
        if (commonParentTaskInput != null) {
            String aiChatEditorMessageId = commonParentTaskInput.aiChatEditorMessageId;
            if (aiChatEditorMessageId != null) {
                messageId = aiChatEditorMessageId;
            }
        }
        // Both ids are logged with their values when skipping, so the log shows which one failed.
        if (b0.LJJJJIZL(aiChatEditorConversationId) || b0.LJJJJIZL(messageId)) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("AIChatEditorChildTaskPersistNle getInput: skip, conversationId=");
            newBuilder2.append(aiChatEditorConversationId);
            newBuilder2.append(" messageId=");
            newBuilder2.append(messageId);
            AigcLogger.log(StringBuilderUtils.build(newBuilder2));
            return null;
        }
        AIChatEditorPersistTaskNleTaskInput aIChatEditorPersistTaskNleTaskInput = new AIChatEditorPersistTaskNleTaskInput(taskState2.source, aiChatEditorConversationId, messageId, modelPath);
        PipelineTracer.traceStepStart(this.step.getStepName(), publicTaskInput, aIChatEditorPersistTaskNleTaskInput);
        return aIChatEditorPersistTaskNleTaskInput;
    }

    @Override
    public final TaskState2 buildResult(TaskState2 taskState2, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        AIChatEditorPersistTaskNleTaskOutput aIChatEditorPersistTaskNleTaskOutput = (AIChatEditorPersistTaskNleTaskOutput) absTaskOutput;
        PipelineTracer.traceStepEnd(this.step.getStepName(), publicTaskInput, aIChatEditorPersistTaskNleTaskOutput);
        if (aIChatEditorPersistTaskNleTaskOutput == null) {
            return null;
        }
        // The task, parent and child ids come from the current state; only nleModelPath and
        // assetRefIds are taken from the task's result.
        publicTaskInput.childTaskOutPut.aiChatEditorPersistTaskNleTaskOutput = new AIChatEditorPersistTaskNleTaskOutput(taskState2.taskId, taskState2.parentTaskId, taskState2.childTaskId, aIChatEditorPersistTaskNleTaskOutput.nleModelPath, aIChatEditorPersistTaskNleTaskOutput.assetRefIds);
        String serialize = ChildTaskSerializer.serialize(publicTaskInput);
        // This uses the same mask as the MAE step: 268427199 leaves bits 6 and 13 clear, so the
        // step name and this serialized text are written.
        if (serialize == null) {
            serialize = "";
        }
        // Clear bits in the mask mark the arguments that replace the copied values.
        return TaskState2.copyWith$default(taskState2, null, null, null, null, null, null, this.step.getStepName(), 0, null, null, null, 0, null, serialize, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427199);
    }
}
