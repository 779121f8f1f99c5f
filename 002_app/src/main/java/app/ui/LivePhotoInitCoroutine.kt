/*
 * Turns a tapped AIGC offline push into navigation. It reads the task's state and builds a
 * creation model, from the async task manager for ERROR or from the workflow entry, result and
 * payload for RUNNING. It then finds the matching draft by creationId and either launches the
 * generation-draft page, falls back to the studio route, or opens one draft or a draft list. Each
 * exit path, including every early return, closes the TraceLogger span opened at the start, so
 * begin and end stay paired.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine started by AILivePhotoMiddleActivity.init: resolves the task behind a push and opens its draft.
internal suspend fun LivePhotoInitCoroutine(scope: CoroutineScope, routeParams: AigcOfflinePushMessage, activity: AILivePhotoMiddleActivity) {
    TraceLogger.begin("AILivePhotoMiddleActivity@e38d.init$1");
    val workflowService = ServiceLocator5.getService();
    // A missing service or task state ends the coroutine silently, and no fallback page is shown.
    if (workflowService == null) {
        TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
        return;
    }

    val state = workflowService.getTaskState(routeParams.taskId);
    if (state == null) {
        TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
        return;
    }

    // DELETED returns with no navigation; ERROR and RUNNING each yield a model, and a null at any
    // step of their chains also returns early.
    val taskModel = when (state) {
        DraftState2.ERROR -> {
            val manager = AsyncTaskManagerHolder.getManager();
            if (manager == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val taskInfo = manager.queryTask(routeParams.taskId);
            if (taskInfo == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val asyncModel = EffectTaskUtils.toCreationModel(taskInfo);
            if (asyncModel == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            asyncModel;
        }
        DraftState2.RUNNING -> {
            // Entry, result and payload are fetched in this order because the result and payload
            // are keyed by the entry's id, not by the push taskId.
            val entryService = ServiceLocator5.getService();
            if (entryService == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val taskEntry = entryService.getTaskEntry(routeParams.taskId);
            if (taskEntry == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val resultService = ServiceLocator5.getService();
            if (resultService == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val taskResult = resultService.getTaskResult(taskEntry.id);
            if (taskResult == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            val payloadService = ServiceLocator5.getService();
            // The payload is optional: a missing service passes null to buildCreationModel instead
            // of aborting.
            val payload = if (payloadService == null) null else payloadService.getTaskPayload(taskEntry.id);
            val workflowModel = TaskRetrier.buildCreationModel(taskResult, payload, taskEntry);
            if (workflowModel == null) {
                TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
                return;
            }

            workflowModel;
        }
        DraftState2.DELETED -> {
            TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
            return;
        }
    }

    // A negative activityViewModelMode reads the lazy holder; otherwise the cached
    // activityViewModel is reused, or created once and stored back on the activity.
    val viewModel = if (activity.activityViewModelMode < 0) activity.activityViewModelLazy.value;
    else {
        activity.activityViewModel ?: ServiceLocator.instance().createActivityViewModel().also { activity.activityViewModel = it };
    };

    // The draft is looked up by the model's creationId wrapped in a CreativeInfo, not by the push
    // taskId.
    val draft = viewModel.draftRepository().findDraft(DraftQuery(CreativeInfo(taskModel.creationId)));
    // Non-direct pushes go to the generation-draft page; direct ones are opened through
    // aigcDraftLauncher further down.
    if (!routeParams.isDirect) {
        // Without an available draft, a non-direct push opens the //studio/aigc route instead.
        if ((draft == null) || !activity.aigcDraftLauncher().isDraftAvailable(draft)) {
            LogReporter.log("AIGCOfflineRouteInterceptor", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Draft is null from ").append(routeParams).append(", going to fallback page")));
            val route = SmartRouter.buildRoute(activity, "//studio/aigc");
            route.open();
            TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
            return;
        }

        // Elapsed time is sent in whole seconds, e.g. a createTime 10,500 ms ago gives
        // elapsed_waiting_time 10. The offline model is tagged with the push entry values before
        // it is put into the intent.
        val elapsedMillis = System.currentTimeMillis() - taskModel.createTime;
        val offlineModel = draft.creativeInfo.aigcOfflineModel;
        offlineModel.enterFrom = "ai_push";
        offlineModel.enterMethod = "click_notification";
        val launcher = activity.editExitApi;
        // With no editExitApi nothing is launched, but the span is still closed.
        if (launcher != null) {
            val pageId = AIGCGenerationDraftCompatActivity._pnsPageId;
            val taskId = taskModel.taskId;
            val taskStatus = taskModel.taskStatus;
            val imageUri = DraftImageUriResolver.resolve(draft);
            val estimatedWaitingTime = offlineModel.estimatedWaitingTime;
            val reqKey = offlineModel.reqKey;
            val reqJson = offlineModel.reqJson;
            val creativeInfo = draft.resolveCreativeInfo();
            val intent = Intent(activity, AIGCGenerationDraftCompatActivity::class.java);
            intent.putExtra("task_id", taskId);
            intent.putExtra("task_status", taskStatus);
            intent.putExtra("image_uri", imageUri);
            intent.putExtra("elapsed_waiting_time", elapsedMillis / 1000);
            intent.putExtra("estimated_waiting_time", estimatedWaitingTime);
            intent.putExtra("req_key", reqKey);
            intent.putExtra("req_json", reqJson);
            intent.putExtra("creative_info", creativeInfo as Parcelable?);
            intent.putExtra("aigc_offline_model", offlineModel);
            launcher.launch(intent);
        }

        TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
        return;
    }

    // A direct push with no usable draft is handed to onDraftUnavailable rather than to the studio
    // fallback.
    if ((draft == null) || !activity.aigcDraftLauncher().isDraftAvailable(draft)) {
        activity.onDraftUnavailable();
        TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
        return;
    }

    // RUNNING tasks take the flag from AigcNotificationFlag; ERROR tasks read the
    // aigc_noti_optim_enabled setting.
    val optimEnabled = if (state == DraftState2.RUNNING) AigcNotificationFlag.isEnabled();
    else {
        SettingsManager2.getInstance().getBooleanValue(31744, "aigc_noti_optim_enabled", true, false);
    };

    var bizData = if (optimEnabled) PendingNotificationStore.parseBizData(routeParams.results);
    else null;

    // The draft list opens only when the flag is on and parseBizData returned non-empty data;
    // otherwise the single draft for the taskId is opened.
    if (!optimEnabled || bizData == null || !bizData.isNotEmpty()) {
        activity.aigcDraftLauncher().openDraft(activity, routeParams.taskId, "ai_push", "click_notification");
    } else {
        activity.aigcDraftLauncher().openDraftList(activity, routeParams.taskId, bizData, "ai_push", "click_notification");
    }

    // The follow-up runs on the main dispatcher, and withContext waits for it before the span
    // closes.
    if (AigcPushKillSwitch.isPushOptKillSwitchOn()) {
        withContext(Dispatchers.Main) { LivePhotoPostInitCoroutine(activity) };
    }

    TraceLogger.end("AILivePhotoMiddleActivity@e38d.init$1");
}
