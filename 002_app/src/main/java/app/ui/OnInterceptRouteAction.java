/*
 * Coroutine body run when a push-notification route is intercepted; it opens the AIGC generation
 * draft page for the pushed draft. First it rewrites the draft's offline model, setting the entry
 * source to the mapped push source and the entry method to click_notification. It then passes the
 * task id and status from DraftRouteInfo, the image URI and the elapsed time to AigcDraftLauncher
 * with the new-framework flag off.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.offline.push.system.AIGCOfflineRouteInterceptor$onInterceptRoute$1$1", f = "AIGCOfflineRouteInterceptor.kt", l = {}, m = "invokeSuspend")
public final class OnInterceptRouteAction extends SuspendLambda implements Function2 {
    public final AwemeDraft draft;
    public final Context context;
    public final AigcOfflinePushMessage taskInfo;
    public final DraftRouteInfo routeInfo;
    public final long elapsedTime;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        AwemeDraft draft = this.draft;
        // Read before the context check, so a draft without an offline model throws even when
        // nothing would be launched.
        AIGCOfflineModel aigcOfflineModel = draft.model.aigcOfflineModel;
        Context context = this.context;
        AigcOfflinePushMessage taskInfo = this.taskInfo;
        DraftRouteInfo routeInfo = this.routeInfo;
        long elapsedTime = this.elapsedTime;
        // With a null context the body does nothing and still completes with Unit.
        if (context != null) {
            // The model object itself is changed, and that same object goes into the intent, so
            // the new entry values reach the activity and stay on the draft's model.
            aigcOfflineModel.enterFrom = EnterFromMapper.map(taskInfo.enterFrom);
            aigcOfflineModel.enterMethod = "click_notification";
            String pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
            // The task id comes from routeInfo, not from the push message's serverTaskId.
            AigcDraftLauncher.launch(context, routeInfo.taskId, routeInfo.taskStatus, DraftImageUriResolver.resolve(draft), elapsedTime, aigcOfflineModel.estimatedWaitingTime,
                    aigcOfflineModel.reqKey, aigcOfflineModel.reqJson, draft.getCreativeInfo(), aigcOfflineModel, false);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.exit("AIGCOfflineRouteInterceptor@56b0.onInterceptRoute$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public OnInterceptRouteAction(AwemeDraft draft, Context context, AigcOfflinePushMessage taskInfo, DraftRouteInfo routeInfo, long elapsedTime, Continuation<? super OnInterceptRouteAction> completion) {
        super(2, (Continuation) completion);
        this.draft = draft;
        this.context = context;
        this.taskInfo = taskInfo;
        this.routeInfo = routeInfo;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnInterceptRouteAction(draft, context, taskInfo, routeInfo, elapsedTime, (Continuation) completion);
    }
}
