/*
 * Runs the NLE restore step for the AI chat editor flow. buildRequest turns the draft file named
 * in the MAE server step's output into an NleRestoreTaskInput, and saveOutput writes the restored
 * model JSON to a file for each conversation and message. Both methods work on the PublicTaskInput
 * the pipeline passes in. buildRequest reads childTaskOutPut.aiChatEditorMaeServerTaskOutput, and
 * saveOutput stores a new nleRestoreTaskOutput on the same object and serializes it into the
 * returned TaskState2. saveOutput records the file path rather than the JSON itself, and on
 * failure it marks the state FAILED with a fixed error code and a message naming the reason.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.NleRestoreTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput;
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import kotlin.text.StringsKt;

public final class AiChatEditorNleRestoreChildTask extends AbsChildTask {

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

    /**
     * Passes the same task and step info to the superclass and also keeps them here for getTask
     * and getStepInfo.
     */
    public AiChatEditorNleRestoreChildTask(NleRestoreTask nleRestoreTask, StepInfo stepInfo) {
        super(nleRestoreTask, stepInfo);
        this.task = nleRestoreTask;
        this.stepInfo = stepInfo;
    }

    /**
     * Returns null, meaning no request, when creationId is null or empty or version is negative;
     * otherwise it builds the input from the MAE server output's draft file.
     */
    @Override
    public final TaskRequest buildRequest(TaskState2 state, PublicTaskInput parentInput) {
        String creationId = state.creationId;
        boolean invalid = true;
        // Both conditions must hold to go on: creationId "c1" with version 0 is valid, while
        // version -1 or an empty id is skipped and logged.
        if (!(creationId == null || creationId.length() == 0) && state.version >= 0) {
            invalid = false;
        }
        if (invalid) {
            AigcLogger.log("AIChatEditorChildTaskNleRestore getInput: skip, creationId/version invalid. creationId="
                    + state.creationId + ", version=" + state.version);
            return null;
        }
        // Reading childTaskOutPut here assumes it is non-null; only the MAE output itself is
        // allowed to be null.
        AIChatEditorMAEServerTaskOutput aiChatEditorMAEServerTaskOutput = parentInput.childTaskOutPut.aiChatEditorMaeServerTaskOutput;
        String nleDraft = "";
        if (aiChatEditorMAEServerTaskOutput != null) {
            String nleDraftPath = aiChatEditorMAEServerTaskOutput.nleDraftPath;
            // The file is read only for a non-blank path; a blank or missing path leaves nleDraft
            // empty.
            if (nleDraftPath != null && !StringsKt.isBlank(nleDraftPath)) {
                // A failed read is treated like an empty draft.
                Object readResult;
                try {
                    readResult = FileReader.readText(new LocalFile(nleDraftPath));
                    Result2.constructor_impl(readResult);
                } catch (Throwable e) {
                    readResult = new ResultFailure(e);
                    Result2.constructor_impl(readResult);
                }
                // A failure result maps to null and null then maps to empty, so nleDraft is never
                // null past this point.
                nleDraft = (String) (Result2.isFailure_impl(readResult) ? null : readResult);
                if (nleDraft == null) {
                    nleDraft = "";
                }
            }
        }
        // Only a non-blank draft starts the step trace, and the traced input carries the draft as
        // its text.
        if (!StringsKt.isBlank(nleDraft)) {
            NleRestoreTaskInput nleRestoreTaskInput = new NleRestoreTaskInput(state.source, "", nleDraft,
                    state.creationId, state.version, parentInput.parentTaskInput.commonParentTaskInput);
            PipelineTracer.traceStepStart(this.stepInfo.getStepName(), parentInput, nleRestoreTaskInput);
            return nleRestoreTaskInput;
        }
        AigcLogger.log("AIChatEditorChildTaskNleRestore getInput: nleDraft is blank. creationId=" + state.creationId
                + ", nleDraftPath="
                + (aiChatEditorMAEServerTaskOutput != null ? aiChatEditorMAEServerTaskOutput.nleDraftPath : null));
        // With a blank draft the step still runs, with an empty draft, as long as the MAE output
        // exists; this request is not traced. With no MAE output there is nothing to restore and
        // null is returned.
        if (aiChatEditorMAEServerTaskOutput != null) {
            return new NleRestoreTaskInput(state.source, "", "", state.creationId, state.version,
                    parentInput.parentTaskInput.commonParentTaskInput);
        }
        return null;
    }

    /**
     * Traces the step end before anything else, so a null output is traced too and then returns
     * null.
     */
    @Override
    public final TaskState2 saveOutput(TaskState2 state, PublicTaskInput parentInput, AbsTaskOutput output) {
        NleRestoreTaskOutput nleRestoreTaskOutput = (NleRestoreTaskOutput) output;
        PipelineTracer.traceStepEnd(this.stepInfo.getStepName(), parentInput, nleRestoreTaskOutput);
        if (nleRestoreTaskOutput == null) {
            return null;
        }
        String emptyValue = "";
        CommonParentTaskInput commonParentTaskInput = parentInput.parentTaskInput.commonParentTaskInput;
        String conversationId;
        // conversationId falls back to creationId when the configured id is blank, but to empty
        // when it is absent. A blank id with creationId "c1" gives "c1", and a null id gives "".
        if (commonParentTaskInput != null
                && (conversationId = commonParentTaskInput.aiChatEditorConversationId) != null) {
            if (StringsKt.isBlank(conversationId)) {
                conversationId = state.creationId;
            }
        } else {
            conversationId = null;
        }
        if (conversationId == null) {
            conversationId = emptyValue;
        }
        String messageId;
        // messageId has no fallback other than empty, so a missing one fails the checks below.
        if (commonParentTaskInput == null || (messageId = commonParentTaskInput.aiChatEditorMessageId) == null) {
            messageId = emptyValue;
        }
        String nleModelJson = nleRestoreTaskOutput.nleModelJson;
        // Blank JSON is turned into null so one null test covers both cases below.
        if (nleModelJson == null || StringsKt.isBlank(nleModelJson)) {
            nleModelJson = null;
        }
        String failureReason;
        // The checks run in order and keep only the first problem, so a missing conversation id
        // hides a missing message id.
        if (StringsKt.isBlank(conversationId)) {
            failureReason = "conversationId missing";
        } else if (StringsKt.isBlank(messageId)) {
            failureReason = "messageId missing";
        } else if (nleModelJson == null) {
            failureReason = "nleModelJson blank";
        } else {
            failureReason = null;
        }
        if (failureReason == null) {
            Object writeResult;
            try {
                if (nleModelJson == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The file is always named nle_model.json inside the directory resolved from the
                // conversation and message ids.
                LocalFile draftDir = DraftPathHelper.resolveDir(conversationId, messageId);
                LocalFile nleFile = new LocalFile(draftDir, "nle_model.json");
                DraftPathHelper.writeText(nleFile, nleModelJson);
                writeResult = nleFile.getAbsolutePath();
                Result2.constructor_impl(writeResult);
            } catch (Throwable e) {
                writeResult = new ResultFailure(e);
                Result2.constructor_impl(writeResult);
            }
            String absolutePath = null;
            // Any exception while resolving or writing leaves absolutePath null and falls through
            // to the failure path below.
            Throwable error = Result2.exceptionOrNull_impl(writeResult);
            if (error == null) {
                absolutePath = (String) writeResult;
            } else {
                AigcLogger.log("AIChatEditorChildTaskNleRestore saveOutput: write nle file failed, conversationId="
                        + conversationId + ", messageId=" + messageId + ", error=" + error.getMessage());
            }
            if (absolutePath != null) {
                ChildTaskOutput childTaskOutput = parentInput.childTaskOutPut;
                // Stores the absolute file path, not the JSON, in the parent input, together with
                // the current state's status and error fields.
                childTaskOutput.nleRestoreTaskOutput = new NleRestoreTaskOutput(state.status, state.errorCode,
                        state.errorMessage, absolutePath, null);
                // Serialization comes after the output is attached so the saved input includes it;
                // a null result becomes empty.
                String serialize = ChildTaskSerializer.serialize(parentInput);
                String serializedInput = serialize != null ? serialize : emptyValue;
                return TaskState2.copyWith(state, null, null, null, null, null, null, this.stepInfo.getStepName(), 0,
                        null, null, null, 0, null, serializedInput, null, 0, null, null, null, 0L, null, 0L, null,
                        null, null, 0, null, 268427199);
            }
        } else {
            AigcLogger.log("AIChatEditorChildTaskNleRestore saveOutput: " + failureReason + ", conversationId="
                    + conversationId + ", messageId=" + messageId);
        }
        // Reached for both validation failures and write failures; a null failureReason here means
        // the write failed.
        String errorMessage = "AIChatEditor NLE restore output cannot persist: "
                + (failureReason == null ? "write nle file failed" : failureReason);
        // The failed output is still attached and serialized, so the stored input carries the
        // failure too.
        parentInput.childTaskOutPut.nleRestoreTaskOutput = new NleRestoreTaskOutput("FAILED", -47365, errorMessage,
                null, null);
        String serialize2 = ChildTaskSerializer.serialize(parentInput);
        String serializedInput2 = serialize2 != null ? serialize2 : emptyValue;
        // The returned state gets status FAILED, and the same code and message go into its error
        // fields.
        return TaskState2.copyWith(state, null, null, null, null, "FAILED", null, this.stepInfo.getStepName(), 0, null,
                null, null, 0, null, serializedInput2, null, -47365, errorMessage, errorMessage, null, 0L, null, 0L,
                null, null, null, 0, null, 268066735);
    }
}
