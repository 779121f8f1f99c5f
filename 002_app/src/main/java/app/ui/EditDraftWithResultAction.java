/*
 * Coroutine body that opens the AIGC generation draft page for a saved draft, using the older
 * task-state model. When run, it checks the resumed value for failure and reads the draft's
 * offline model. It then passes the task id and status from OfflineTaskState, the resolved image
 * URI, the elapsed time, and the model's wait estimate and request data to AigcDraftLauncher with
 * the new-framework flag off. It never suspends.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl$editDraftWithResult$2", f = "AIGCOfflineDraftServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EditDraftWithResultAction extends SuspendLambda implements Function2 {
    public final AwemeDraft draft;
    public final Activity activity;
    public final OfflineTaskState taskInfo;
    public final long elapsedTime;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$2");
        SuspendIntrinsics.coroutineSuspended();
        // A failed result is rethrown here, so no activity starts.
        ResultUtils.throwOnFailure(result);
        AwemeDraft draft = this.draft;
        // The draft must carry a model with an offline model; if either is null, a
        // NullPointerException is thrown when its fields are read.
        AIGCOfflineModel aigcOfflineModel = draft.model.aigcOfflineModel;
        Activity activity = this.activity;
        OfflineTaskState taskInfo = this.taskInfo;
        long elapsedTime = this.elapsedTime;
        String pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
        AigcDraftLauncher.launch(activity, taskInfo.taskId, taskInfo.taskStatus, DraftImageUriResolver.resolve(draft), elapsedTime, aigcOfflineModel.estimatedWaitingTime,
                aigcOfflineModel.reqKey, aigcOfflineModel.reqJson, draft.getCreativeInfo(), aigcOfflineModel, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResult$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit.
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EditDraftWithResultAction(AwemeDraft draft, Activity activity, OfflineTaskState taskInfo, long elapsedTime, Continuation<? super EditDraftWithResultAction> completion) {
        super(2, (Continuation) completion);
        this.draft = draft;
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; only the captured draft, activity, task and time carry
        // over.
        return (Continuation<Unit>) (Continuation) new EditDraftWithResultAction(draft, activity, taskInfo, elapsedTime, (Continuation) completion);
    }
}
