/*
 * Turns the composed video into a video upload request and records the resulting vid. getInput
 * reads the output path from childTaskOutPut.compositionTaskOutput and the creation id from the
 * parent's CreativeInfo. buildResult stores the vid in the shared PublicTaskInput, serializes it
 * and returns a TaskState2 copy whose step name is the literal VIDEO_UPLOAD. Neither method calls
 * PipelineTracer.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.SummaryCompositionTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.VideoUploadTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.VideoUploadTosTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class VideoUploadTask extends AbsChildTask {
    public final StepInfo step;
    public final AbsTask<VideoUploadTaskInput, VideoUploadTosTaskOutput> task;

    @Override
    public final StepInfo getStepInfo() {
        return this.step;
    }

    @Override
    public final AbsTask<VideoUploadTaskInput, VideoUploadTosTaskOutput> getTask() {
        return this.task;
    }

    public VideoUploadTask(VideoUploadTask2 videoUploadTask2, StepInfo stepInfo) {
        super(videoUploadTask2, stepInfo);
        this.task = videoUploadTask2;
        this.step = stepInfo;
    }

    @Override
    public final TaskRequest getInput(TaskState2 taskState2, PublicTaskInput publicTaskInput) {
        CreativeInfo creativeInfo = publicTaskInput.parentTaskInput.creativeInfo;
        String creationId;
        // A missing CreativeInfo and a null creation id both give an empty string, which is still
        // sent rather than causing a skip.
        if (creativeInfo == null || (creationId = creativeInfo.getCreationId()) == null) {
            creationId = "";
        }
        SummaryCompositionTaskOutput compositionTaskOutput = publicTaskInput.childTaskOutPut.compositionTaskOutput;
        // The request is built only once a composition output exists; without one it is null.
        if (compositionTaskOutput != null) {
            CommonParentTaskInput commonParentTaskInput = publicTaskInput.parentTaskInput.commonParentTaskInput;
            // The parent input is passed as a copyWith$default copy built with creationId among
            // its arguments, or as null when there is none.
            return new VideoUploadTaskInput(taskState2.source, compositionTaskOutput.outputPath, creationId, commonParentTaskInput != null ? CommonParentTaskInput.copyWith$default(commonParentTaskInput, null, null, creationId, false, false, null, -8193) : null);
        }
        return null;
    }

    @Override
    public final TaskState2 buildResult(TaskState2 taskState2, PublicTaskInput publicTaskInput, AbsTaskOutput absTaskOutput) {
        VideoUploadTosTaskOutput videoUploadTosTaskOutput = (VideoUploadTosTaskOutput) absTaskOutput;
        if (videoUploadTosTaskOutput != null) {
            publicTaskInput.childTaskOutPut.videoUploadTaskOutput = new VideoUploadTosTaskOutput(taskState2.taskId, taskState2.parentTaskId, taskState2.childTaskId, videoUploadTosTaskOutput.vid);
            // The stored output takes its ids from the current state and only vid from the result.
            // The mask 268427199 clears bits 6 and 13, so the fixed step name and the serialized
            // text, empty when serialization returns null, replace the old values.
            String serialize = ChildTaskSerializer.serialize(publicTaskInput);
            // Clear bits in the mask mark the arguments that replace the copied values.
            return TaskState2.copyWith$default(taskState2, null, null, null, null, null, null, "VIDEO_UPLOAD", 0, null, null, null, 0, null, serialize == null ? "" : serialize, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null, 268427199);
        }
        return null;
    }
}
