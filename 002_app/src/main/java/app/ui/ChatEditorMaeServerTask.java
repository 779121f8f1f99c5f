/*
 * Adapts the chat editor MAE server task to the child-step interface. getInput turns the parent's
 * common input into an AIChatEditorMAEServerTaskInput, and buildResult stores the returned draft
 * path and template metadata in the shared PublicTaskInput. That PublicTaskInput carries state
 * between steps: buildResult writes into its childTaskOutPut, serializes the whole object and
 * places the text in a copy of TaskState2. Both methods trace through PipelineTracer under the
 * step's name.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.b0;

public final class ChatEditorMaeServerTask extends AbsChildTask {
    public final StepInfo step;
    public final AbsTask<AIChatEditorMAEServerTaskInput, AIChatEditorMAEServerTaskOutput> task;

    @Override
    public final StepInfo getStepInfo() {
        return this.step;
    }

    @Override
    public final AbsTask<AIChatEditorMAEServerTaskInput, AIChatEditorMAEServerTaskOutput> getTask() {
        return this.task;
    }

    public ChatEditorMaeServerTask(AIChatEditorMAEServerTask aIChatEditorMAEServerTask, StepInfo stepInfo) {
        super(aIChatEditorMAEServerTask, stepInfo);
        this.task = aIChatEditorMAEServerTask;
        this.step = stepInfo;
    }

    @Override
    public final TaskRequest getInput(TaskState2 taskState2, PublicTaskInput publicTaskInput) {
        CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
        // Without a commonParentTaskInput there is nothing to send, so the step gets a null
        // request.
        if (commonParentTaskInput == null) {
            return null;
        }
        // Only whether the server task id and template id pass the b0.LJJJJIZL check is logged,
        // not their values.
        boolean hasServerTaskId = !b0.LJJJJIZL(commonParentTaskInput.serverTaskId);
        boolean hasTemplateId = !b0.LJJJJIZL(commonParentTaskInput.templateId);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("AIChatEditorChildTaskMAEServer getInput: hasServerTaskId=");
        newBuilder.append(hasServerTaskId);
        newBuilder.append(", hasTemplateId=");
        newBuilder.append(hasTemplateId);
        newBuilder.append(", templateType=");
        newBuilder.append(commonParentTaskInput.templateType);
        newBuilder.append(", creationId=");
        newBuilder.append(taskState2.creationId);
        AigcLogger.log(StringBuilderUtils.build(newBuilder));
        Source source = taskState2.source;
        String aiChatEditorMessageId = commonParentTaskInput.aiChatEditorMessageId;
        String aiChatEditorConversationId = commonParentTaskInput.aiChatEditorConversationId;
        // The conversation id falls back only to the parent input's creationId, with no further
        // fallback to the state's creation id. The message id is passed through even when null.
        if (b0.LJJJJIZL(aiChatEditorConversationId)) {
            aiChatEditorConversationId = commonParentTaskInput.creationId;
        }
        String conversationId = aiChatEditorConversationId;
        AIChatEditorMAEServerTaskInput aIChatEditorMAEServerTaskInput = new AIChatEditorMAEServerTaskInput(source, aiChatEditorMessageId, conversationId, commonParentTaskInput.aiChatEditorEstimatedDurationMs, commonParentTaskInput.serverTaskId, commonParentTaskInput.templateId, commonParentTaskInput.templateType);
        PipelineTracer.traceStepStart(this.step.getStepName(), publicTaskInput, aIChatEditorMAEServerTaskInput);
        return aIChatEditorMAEServerTaskInput;
    }

    @Override
    public final TaskState2 buildResult(TaskState2 taskState2, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        AIChatEditorMAEServerTaskOutput aIChatEditorMAEServerTaskOutput = (AIChatEditorMAEServerTaskOutput) absTaskOutput;
        PipelineTracer.traceStepEnd(this.step.getStepName(), publicTaskInput, aIChatEditorMAEServerTaskOutput);
        // The end trace runs before this check, so a null output is still traced; the step then
        // yields no new state.
        if (aIChatEditorMAEServerTaskOutput == null) {
            return null;
        }
        // The stored output takes its task, parent and child ids from the current state. It keeps
        // only nleDraftPath and templateMetaJson from the task's own result.
        publicTaskInput.childTaskOutPut.aiChatEditorMaeServerTaskOutput = new AIChatEditorMAEServerTaskOutput(taskState2.taskId, taskState2.parentTaskId, taskState2.childTaskId, aIChatEditorMAEServerTaskOutput.nleDraftPath, aIChatEditorMAEServerTaskOutput.templateMetaJson);
        // A null serialization becomes an empty string. In the copy below, 268427199 is 2^28−1
        // minus 64 and 8192, so bits 6 and 13 are clear. The step name and the serialized text
        // therefore replace the old values, and the other 25 fields are kept.
        String serialize = ChildTaskSerializer.serialize(publicTaskInput);
        if (serialize == null) {
            serialize = "";
        }
        // Clear bits in the mask mark the arguments that replace the copied values.
        return TaskState2.copyWith$default(taskState2, null, null, null, null, null, null, this.step.getStepName(), 0, null, null, null, 0, null, serialize, null, 0, null, null, null, 0, null, 0, null, null, null, 0, null, 268427199);
    }
}
