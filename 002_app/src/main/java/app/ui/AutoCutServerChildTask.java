/*
 * Builds the request for the auto-cut server step from the outputs of earlier steps held in
 * PublicTaskInput, and afterwards records the server result back there. buildRequest gathers the
 * prompt, composition segments, uploaded video id, frame zip URL, draft query metadata and
 * business extras, and puts empty strings in place of most absent values. It always constructs a
 * request rather than returning null. saveOutput copies the server result's request id, NLE draft,
 * music info and auto-pick responses into childTaskOutPut, along with the state's status, error
 * and draft id. It then serializes the parent input into the returned state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.AutoCutServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.DraftQueryTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.Source;
import com.ss.android.ugc.aweme.aigc.asynctask.SummaryCompositionTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.VideoUploadTosTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.Map;

import kotlin.text.StringsKt;

public final class AutoCutServerChildTask extends AbsChildTask {

    public final AbsTask<AutoCutServerTaskInput, AutoCutServerTaskOutput> task;
    public final StepInfo stepInfo;

    @Override
    public final StepInfo getStepInfo() {
        return this.stepInfo;
    }

    @Override
    public final AbsTask<AutoCutServerTaskInput, AutoCutServerTaskOutput> getTask() {
        return this.task;
    }

    public AutoCutServerChildTask(AutoCutServerTask absTask, StepInfo stepInfo) {
        super(absTask, stepInfo);
        this.task = absTask;
        this.stepInfo = stepInfo;
    }

    @Override
    public final TaskRequest buildRequest(TaskState2 state, PublicTaskInput input) {
        // commonParentTaskInput may be null; each field read from it falls back to a default.
        CommonParentTaskInput commonParentTaskInput = input.parentTaskInput.commonParentTaskInput;
        String promptText;
        if (commonParentTaskInput == null || (promptText = commonParentTaskInput.promptText) == null) {
            promptText = "";
        }
        ChildTaskOutput childTaskOutput = input.childTaskOutPut;
        // segmentsJson and totalDurationMs both come from the composition output; without it they
        // are "" and 0.
        SummaryCompositionTaskOutput summaryCompositionTaskOutput = childTaskOutput.compositionTaskOutput;
        String segmentsJson;
        if (summaryCompositionTaskOutput == null || (segmentsJson = summaryCompositionTaskOutput.segmentsJson) == null) {
            segmentsJson = "";
        }
        VideoUploadTosTaskOutput videoUploadTosTaskOutput = childTaskOutput.videoUploadTaskOutput;
        String vid;
        // vid stays null here and is turned into empty only when the request is built.
        if (videoUploadTosTaskOutput != null) {
            vid = videoUploadTosTaskOutput.vid;
        } else {
            vid = null;
        }
        FrameUploadTaskOutput frameUploadTaskOutput = childTaskOutput.frameUploadTaskOutput;
        String zipUrl;
        if (frameUploadTaskOutput == null || (zipUrl = frameUploadTaskOutput.zipUrl) == null) {
            zipUrl = "";
        }
        // All three draft metadata fields default to empty when the draft query step produced no
        // output.
        DraftQueryTaskOutput draftQueryTaskOutput = childTaskOutput.draftQueryTaskOutput;
        String contentType;
        if (draftQueryTaskOutput == null || (contentType = draftQueryTaskOutput.contentType) == null) {
            contentType = "";
        }
        String contentSource;
        if (draftQueryTaskOutput == null || (contentSource = draftQueryTaskOutput.contentSource) == null) {
            contentSource = "";
        }
        String shootWay;
        if (draftQueryTaskOutput == null || (shootWay = draftQueryTaskOutput.shootWay) == null) {
            shootWay = "";
        }
        long totalDurationMs = summaryCompositionTaskOutput != null ? summaryCompositionTaskOutput.totalDurationMs : 0L;
        Map<String, String> themeExtras;
        String themeStr;
        // Each bizExtras key is read separately, and theme_str and pick_id default to empty
        // strings.
        if (commonParentTaskInput == null || (themeExtras = commonParentTaskInput.bizExtras) == null
                || (themeStr = themeExtras.get("theme_str")) == null) {
            themeStr = "";
        }
        // A missing or blank clip id is sent as null.
        String clipId = null;
        if (commonParentTaskInput != null) {
            Map<String, String> clipExtras = commonParentTaskInput.bizExtras;
            if (clipExtras != null) {
                clipId = clipExtras.get("clip_id");
                // A clip_id mapped to "  " becomes null, the same as a missing key.
                if (clipId != null && StringsKt.isBlank(clipId)) {
                    clipId = null;
                }
            }
        }
        Map<String, String> pickExtras;
        String pickId;
        if (commonParentTaskInput == null || (pickExtras = commonParentTaskInput.bizExtras) == null
                || (pickId = pickExtras.get("pick_id")) == null) {
            pickId = "";
        }
        Source source = state.source;
        String businessScene;
        if (commonParentTaskInput == null || (businessScene = commonParentTaskInput.businessScene) == null) {
            businessScene = "";
        }
        String jobType;
        if (commonParentTaskInput == null || (jobType = commonParentTaskInput.jobType) == null) {
            jobType = "";
        }
        // creationId here comes from creativeInfo, not from state.creationId as in the NLE restore
        // steps.
        CreativeInfo creativeInfo = input.parentTaskInput.creativeInfo;
        String creationId;
        if (creativeInfo == null || (creationId = creativeInfo.getCreationId()) == null) {
            creationId = "";
        }
        // This is the same object as commonParentTaskInput above, passed unchanged as a field of
        // the request.
        CommonParentTaskInput requestParentTaskInput = input.parentTaskInput.commonParentTaskInput;
        // The configured timeout is in minutes and is converted to seconds, so a value of 5 gives
        // 300. The product is computed as an int before it is widened to long.
        long timeoutSeconds = ((Number) EditorConfUtils.autoCutTimeoutMinutes.getValue()).intValue() * 60;
        // Arguments follow the AutoCutServerTaskInput constructor order, and two positions get
        // fixed empty strings.
        return new AutoCutServerTaskInput(source, segmentsJson, vid != null ? vid : "", creationId, businessScene,
                jobType, promptText, "", Long.valueOf(timeoutSeconds), requestParentTaskInput, "", zipUrl, contentType,
                contentSource, shootWay, totalDurationMs, themeStr, clipId, pickId);
    }

    /**
     * A null output returns null and leaves the parent input untouched.
     */
    @Override
    public final TaskState2 saveOutput(TaskState2 state, PublicTaskInput input, AbsTaskOutput output) {
        AutoCutServerTaskOutput autoCutServerTaskOutput = (AutoCutServerTaskOutput) output;
        if (autoCutServerTaskOutput == null) {
            return null;
        }
        // Status, error code, message and draft id come from the task state, while the payload
        // fields come from the server output; the fifth argument is always empty.
        input.childTaskOutPut.autoCutServerTaskOutput = new AutoCutServerTaskOutput(state.status, state.errorCode,
                state.errorMessage, state.draftId, "", autoCutServerTaskOutput.requestId,
                autoCutServerTaskOutput.nleDraft, autoCutServerTaskOutput.musicInfo,
                autoCutServerTaskOutput.autoPickTaskResponses);
        String serialize = ChildTaskSerializer.serialize(input);
        if (serialize == null) {
            serialize = "";
        }
        // Only the serialized input is passed among the copy arguments; unlike the NLE restore
        // steps, no step name is given.
        return TaskState2.copyWith(state, null, null, null, null, null, null, null, 0, null, null, null, 0, null,
                serialize, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0, null, 268427263);
    }
}
