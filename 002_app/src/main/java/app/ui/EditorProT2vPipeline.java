/*
 * Configures the parent pipeline for task type EDITOR_PRO_AIGC_T2V by filling four step groups: a
 * default step, a server step, a download step and an image upload step. Each entry pairs a task
 * with its StepInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.ArrayList;

public final class EditorProT2vPipeline extends AbstractParentTask<PublicTaskInput, ParentTaskResult> {
    public final String taskTypeName = TaskType.EDITOR_PRO_AIGC_T2V.getTypeName();

    @Override
    public final String getTaskType() {
        return this.taskTypeName;
    }

    /**
     * The cast assumes defaultSteps holds an ArrayList at runtime; any other List type would throw
     * ClassCastException.
     */
    @Override
    public final void addDefaultSteps() {
        ((ArrayList) this.defaultSteps).add(new DefaultStepEntry(new DefaultStepTask(), StepInfo.STEP_DEFAULT));
    }

    @Override
    public final void addServerSteps() {
        ((ArrayList) this.serverSteps).add(new ServerStepEntry(new ServerStepTask(), StepInfo.SERVER));
    }

    @Override
    public final void addSteps() {
        addStep(new DownloadStepEntry(new DownloadTask(), StepInfo.DOWNLOAD));
    }

    @Override
    public final void addImageUploadSteps() {
        addImageUploadStep(new ImageUploadStepEntry(new ImageUploadChildTask(), StepInfo.IMAGE_UPLOAD));
    }
}
