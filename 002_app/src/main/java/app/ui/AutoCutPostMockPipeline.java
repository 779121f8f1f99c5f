/*
 * Sets up an auto-cut parent pipeline that adds no server or image upload steps. It registers only
 * an NLE restore child task followed by a draft update child task. Before the shared parent flow
 * runs, mockOutput writes an AutoCutServerTaskOutput built entirely from constants, including
 * FINISHED, into the request's child outputs. The later steps then find that record already
 * filled.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import X._03X3;

public final class AutoCutPostMockPipeline extends AbstractParentTask<PublicTaskInput, ParentTaskResult> {
    public final String taskTypeName = TaskType.AUTO_CUT_AGENT_POST_MOCK.getTypeName();

    @Override
    public final String getTaskType() {
        return this.taskTypeName;
    }

    @Override
    public final void addServerSteps() {
    }

    @Override
    public final void addImageUploadSteps() {
    }

    @Override
    public final void addSteps() {
        addStep(new NleRestoreChildTask(new NleRestoreTask(), StepInfo.NLE_RESTORE));
        addStep(new UpdateDraftChildTask(new UpdateAutoCutDraftTask2(), StepInfo.UPDATE_DRAFT));
    }

    @Override
    public final Object mockOutput(TaskRequest taskRequest, _03X3<? super TaskResult> continuation) {
        // Puts a finished server output in place before the regular parent flow runs.
        if (taskRequest instanceof PublicTaskInput) {
            PublicTaskInput publicTaskInput = (PublicTaskInput) taskRequest;
            if (publicTaskInput != null) {
                ChildTaskOutput childTaskOutPut = publicTaskInput.childTaskOutPut;
                if (childTaskOutPut != null) {
                    // This is set only when the request is a PublicTaskInput with a non-null
                    // childTaskOutPut. Any other request reaches executeParentTask unchanged.
                    childTaskOutPut.autoCutServerTaskOutput = new AutoCutServerTaskOutput("FINISHED", 0, "", "", "", "", "__AUTOCUT_POST_MOCK_NLE_DRAFT__", null, null);
                }
            }
        }
        return executeParentTask(this, taskRequest, continuation);
    }
}
