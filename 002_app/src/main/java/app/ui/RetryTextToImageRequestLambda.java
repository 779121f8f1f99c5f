/*
 * Coroutine body that retries a text-to-image request. It creates a new workflow from the captured
 * input and, on success, points the scene's task info and task status at the new workflow value
 * and starts polling it. A null at any of three points (manager, result, value) makes the body
 * skip the remaining steps, which leaves the scene unchanged. It returns Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager;
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput;
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageListScene$retryRequest$1", f = "Text2ImageListScene.kt", l = {}, m = "invokeSuspend")
public final class RetryTextToImageRequestLambda extends SuspendLambda implements Function2 {
    public final AIGCArchWorkflowInput $input;
    public final String $taskId;
    public final String $workflowId;
    public final Text2ImageListScene this$0;

    public RetryTextToImageRequestLambda(Text2ImageListScene text2ImageListScene, AIGCArchWorkflowInput aIGCArchWorkflowInput, String str, String str2, Continuation<? super RetryTextToImageRequestLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = text2ImageListScene;
        this.$input = aIGCArchWorkflowInput;
        this.$taskId = str;
        this.$workflowId = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMachine.enterMethod("Text2ImageListScene@1b50.retryRequest$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A scene with no workflow manager makes the retry do nothing.
        AIGCArchWorkflowManager workflowManager = this.this$0.getWorkflowManager();
        if (workflowManager != null) {
            // Workflow creation runs without suspending; a null result skips all updates.
            WorkflowResult<String> workflowResult = workflowManager.createWorkflow(this.$input);
            if (workflowResult != null) {
                Text2ImageListScene text2ImageListScene = this.this$0;
                String str = this.$taskId;
                String str2 = this.$workflowId;
                // The value returned by createWorkflow becomes the new async task id and is used
                // for status and polling.
                String value = workflowResult.value;
                // A missing value means no id was produced, so status is not updated and no
                // polling starts.
                if (value != null) {
                    // The task info is mapped from the edit model's text-to-image model; when the
                    // mapping gives null, the async id is not stored there, but status and polling
                    // still go ahead.
                    TextImageTaskInfo textImageTaskInfoMap = TaskInfoMapper.map(text2ImageListScene.getEditModel().creativeModel.text2ImageModel);
                    if (textImageTaskInfoMap != null) {
                        textImageTaskInfoMap.setAsyncTaskId(value);
                    }
                    // Marks the task, found by the captured task and workflow ids, as PENDING
                    // along with the new value; this happens before polling starts.
                    Text2ImageListScene.updateTaskStatus$default(text2ImageListScene, str, str2, TaskStatus.PENDING, Boxing.boxInt(0), null, null, value, 48);
                    // Starts polling the new value together with the original workflow id.
                    text2ImageListScene.pollTaskStatus(Boxing.boxInt(0), value, str2);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceMachine.exitMethod("Text2ImageListScene@1b50.retryRequest$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RetryTextToImageRequestLambda(this.this$0, this.$input, this.$taskId, this.$workflowId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryTextToImageRequestLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
