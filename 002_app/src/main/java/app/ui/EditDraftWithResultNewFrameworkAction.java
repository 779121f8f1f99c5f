/*
 * Performs the same launch as the older-framework path, but for a workflow-based task. The task id
 * comes from the WorkflowGraph, the status comes from DraftRouteInfo, and AigcDraftLauncher is
 * told the new framework is in use. The draft's offline model still supplies the wait estimate and
 * the request key and JSON, and the image URI is resolved from the draft.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.draft.AIGCOfflineDraftServiceImpl$editDraftWithResultNewFramework$2", f = "AIGCOfflineDraftServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class EditDraftWithResultNewFrameworkAction extends SuspendLambda implements Function2 {
    public final AwemeDraft draft;
    public final Activity activity;
    public final WorkflowGraph taskInfo;
    public final DraftRouteInfo routeInfo;
    public final long elapsedTime;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResultNewFramework$2");
        SuspendIntrinsics.coroutineSuspended();
        // Rethrows a failure carried by the resumed value before any launch.
        ResultUtils.throwOnFailure(result);
        AwemeDraft draft = this.draft;
        // Dereferenced without a check, so a draft lacking a model or an offline model throws
        // here.
        AIGCOfflineModel aigcOfflineModel = draft.model.aigcOfflineModel;
        Activity activity = this.activity;
        WorkflowGraph taskInfo = this.taskInfo;
        DraftRouteInfo routeInfo = this.routeInfo;
        long elapsedTime = this.elapsedTime;
        String pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
        // Two sources are combined: for example, a graph with task id "t1" and route info with
        // status "running" launch with exactly those two values.
        AigcDraftLauncher.launch(activity, taskInfo.taskId, routeInfo.taskStatus, DraftImageUriResolver.resolve(draft), elapsedTime, aigcOfflineModel.estimatedWaitingTime,
                aigcOfflineModel.reqKey, aigcOfflineModel.reqJson, draft.getCreativeInfo(), aigcOfflineModel, true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AIGCOfflineDraftServiceImpl@cc6a.editDraftWithResultNewFramework$2");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs a new copy made by create, not this instance, with Unit as input.
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public EditDraftWithResultNewFrameworkAction(AwemeDraft draft, Activity activity, WorkflowGraph taskInfo, DraftRouteInfo routeInfo, long elapsedTime, Continuation<? super EditDraftWithResultNewFrameworkAction> completion) {
        super(2, (Continuation) completion);
        this.draft = draft;
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.routeInfo = routeInfo;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies all five captured values; the value argument is unused.
        return (Continuation<Unit>) (Continuation) new EditDraftWithResultNewFrameworkAction(draft, activity, taskInfo, routeInfo, elapsedTime, (Continuation) completion);
    }
}
