/*
 * Configures the parent pipeline for task type EDITOR_PRO_AIGC_V2V with the same four step groups
 * as EditorProT2vPipeline. It uses V2v variants for the server task and for the image upload entry
 * and its child task.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.ArrayList;

public final class EditorProV2vPipeline extends AbstractParentTask<PublicTaskInput, ParentTaskResult> {
    public final String taskTypeName = TaskType.EDITOR_PRO_AIGC_V2V.getTypeName();

    @Override
    public final String getTaskType() {
        return this.taskTypeName;
    }

    @Override
    public final void addDefaultSteps() {
        ((ArrayList) this.defaultSteps).add(new DefaultStepEntry(new DefaultStepTask(), StepInfo.STEP_DEFAULT));
    }

    /**
     * ServerStepTaskV2v takes the place of ServerStepTask, while the download step below matches
     * the one in EditorProT2vPipeline.
     */
    @Override
    public final void addServerSteps() {
        ((ArrayList) this.serverSteps).add(new ServerStepEntry(new ServerStepTaskV2v(), StepInfo.SERVER));
    }

    @Override
    public final void addSteps() {
        addStep(new DownloadStepEntry(new DownloadTask(), StepInfo.DOWNLOAD));
    }

    @Override
    public final void addImageUploadSteps() {
        addImageUploadStep(new ImageUploadStepEntryV2v(new ImageUploadChildTaskV2v(), StepInfo.IMAGE_UPLOAD));
    }
}
