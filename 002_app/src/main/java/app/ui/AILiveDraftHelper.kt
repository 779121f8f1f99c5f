/*
 * Supports publishing by showing a loading dialog that back press cannot cancel, copying the
 * current draft under a freshly generated creation id, and showing a publish toast whose target
 * activity depends on a `from` code. saveDraftWithNewCreationIdBeforePublish does its work on an
 * IO coroutine. After a non-null copy result it relinks the workflow adapter's description from
 * the old id to the new one, then shows the toast. checkTaskAndReport keeps the dialog up while
 * the reporter checks the task, then reports the outcome through the caller's callback.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import online.lihon.tiktok.R

object AILiveDraftHelper {

    @JvmStatic
    fun createLoadingDialog(context: Context): CreativeDialogWrapper {
        val builder = CreativeLoadingDialogBuilder()
        builder.showProgress(false)
        builder.backCanCancel(false)
        builder.loadingMessage(context.getString(R.string.v4f))
        return LoadingDialogFactory.createLoadingDialog(context, 2000, builder) as CreativeDialogWrapper
    }

    /**
     * Returns at once, because conversion, the NLE write and the copy all run on the launched
     * coroutine. saveDraftScene is set on the calling thread first, so DraftConverter and
     * copyDraft both see the same scene. context may be null; the toast host then falls back to
     * the tracked current activity.
     */
    @JvmStatic
    fun saveDraftWithNewCreationIdBeforePublish(context: Context?, model: VideoPublishEditModel) {
        CreativeLog.log(
            LogTags.CREATIVE,
            "AILiveDraftHelper",
            "saveDraftWithNewCreationIdBeforePublish call"
        )
        // Captured before the launch so the adapter can map the old id to the generated one once
        // the copy succeeds.
        val oldCreationId = model.creationId
        val newCreationId = CreationIdGenerator.generate()
        val saveScene = "ai_livephoto_publish_auto_save"
        model.creativeModel.draftInfoModel.saveDraftScene = saveScene
        val startTime = System.currentTimeMillis()
        // Fixed at 29, which sends showPublishToast down its host-activity branch.
        val from = 29
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(CoroutineDispatchers.IO)
        ) {
            val draft = DraftConverter(saveScene).toDraft(model)
            // The write is skipped when either the path or the data is empty, but the draft is
            // still copied.
            if (StringChecks.isNotEmpty(model.creativeModel.nleInfoModel.nleDataPath)
                && StringChecks.isNotEmpty(model.nleData)
            ) {
                NleDataWriter.write(
                    model.creativeModel.nleInfoModel.nleDataPath,
                    model.nleData ?: ""
                )
            }
            val publishService = ServiceLocator.instance().draftService()
            val success =
                publishService.copyDraft(model, draft, newCreationId, saveScene)
            // A null copy result ends the coroutine with no description update and no toast.
            if (success == null) {
                CreativeLog.log(
                    LogTags.CREATIVE,
                    "AILiveDraftHelper",
                    "saveDraftWithNewCreationIdBeforePublish success，from=$from, copy fail"
                )
                return@launch
            }
            AILiveWorkflowProvider.getWorkflowAdapter()?.updateDescription(oldCreationId, newCreationId)
            // If neither context nor a tracked activity exists, null reaches showPublishToast, and
            // the 29 branch passes that null on to findToastTarget.
            showPublishToast(
                from,
                (context ?: ActivityTracker.current()?.activity())?.let { ContextUtils.findHostActivity(it) }
            )
            val endTime = System.currentTimeMillis()
            CreativeLog.log(
                LogTags.CREATIVE,
                "AILiveDraftHelper",
                "saveDraftWithNewCreationIdBeforePublish success，from=$from, duration=${endTime - startTime}"
            )
        }
    }

    /**
     * Every branch shares one builder that is marked to persist across activities. 29 resolves the
     * target from host, while 28 and 30 ignore host and use the top tracked activity. Any other
     * value builds the toast but shows nothing.
     */
    @JvmStatic
    fun showPublishToast(from: Int, host: HostActivity?) {
        val toastBuilder =
            CreativeToastBuilder()
        toastBuilder.iconColorRes(R.attr.a2a)
        toastBuilder.messageRes(2131820676)
        toastBuilder.acrossActivities(true)
        when (from) {
            29 -> {
                ServiceManager.get().getService(IAVServiceProxy::class.java)
                    .getApplicationService_2()
                val currentActivity = ActivityClassProvider.findToastTarget(host, false)
                if (currentActivity != null) {
                    CreativeToast.show(currentActivity, 8003, toastBuilder)
                }
            }
            28, 30 -> {
                val topActivity = ActivityTracker.current()?.activity()
                val globalActivity = topActivity?.let { ContextUtils.resolveActivity(it) }
                if (globalActivity != null) {
                    CreativeToast.show(globalActivity, 8003, toastBuilder)
                }
            }
        }
    }

    /**
     * Without a task id the callback gets false at once and no dialog appears. Otherwise the
     * dialog stays up until the reporter calls one of its result lambdas.
     */
    @JvmStatic
    fun checkTaskAndReport(
        context: Context, originCreationId: String, from: Int, model: VideoPublishEditModel,
        reporter: AutoCutMusicReporter?,
        function: (Boolean) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        if (model.getAILivePhotoModel().getTaskId() == null) {
            function.invoke(false)
            return
        }

        val loadingDialogWrapper: CreativeDialogWrapper =
            AILiveDraftHelper.createLoadingDialog(context)
        loadingDialogWrapper.show()

        // The first lambda does nothing. The second handles success by dismissing, toasting and
        // reporting true. The third handles failure by dismissing and reporting false, with no
        // toast.
        reporter?.checkTask(
            originCreationId,
            from,
            { },
            {
                loadingDialogWrapper.dismiss()
                AILiveDraftHelper.showPublishToast(
                    from,
                    ContextUtils.findHostActivity(context)
                )
                function.invoke(true)
                val endTime = System.currentTimeMillis()
                CreativeLog.log(
                    LogTags.CREATIVE,
                    "AILiveDraftHelper",
                    "saveDraft success，from=$from, duration=${endTime - startTime}"
                )
            },
            {
                loadingDialogWrapper.dismiss()

                function.invoke(false)
                val endTime = System.currentTimeMillis()
                CreativeLog.log(
                    LogTags.CREATIVE,
                    "AILiveDraftHelper",
                    "saveDraft failed，from=$from, duration=${endTime - startTime}"
                )
            }
        )
    }
}
