/*
 * Handles the save click on the publish page, and every path returns false. Upload type 1 clears
 * the upload state, while source content sets it and checks download permission. An enabled share
 * sheet in an allowed region shows a toast, and any other case opens a confirm dialog.
 */
package app.ui

import account.AccountProxy

import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene

/**
 * 发布页保存点击：按保存类型、内容来源和分享面板配置分别处理。
 */
class ShareSheetClickHandler(private val scene: VideoPublishContainerScene) : ClickHandler {

    override fun onClick(view: View): Boolean {
        val uploadParams = (scene.stateHolder.uploadStore as UploadStateStore).uploadParams
        if (uploadParams.saveUploadType == 1) {
            (scene.stateHolder.uploadStore as UploadStateStore).updateUploadState(false)
            return false
        }
        if (ContentSourceUtils.isSourceContent(scene.editModel)) {
            val stateHolder = scene.stateHolder
            // Only this path records the CheckDownload step.
            if (stateHolder != null) {
                (stateHolder.uploadStore as UploadStateStore).updateUploadState(true)
                (ServiceLocator.getInstance().publishService.checkDownloadPermission())
                PublishStepMonitor.record("CheckDownload")
            }
            return false
        }
        val refactorService = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
        // This is true only when the refactor service exists, enableUseShareSheet() is on and
        // RegionUtil.isRegionAllowed() returns true.
        val showShareSheetToast = refactorService != null && refactorService.enableUseShareSheet()
                && ServiceLocator.getInstance().regionService.javaClass.let {
            RegionUtil.isRegionAllowed()
        }
        if (showShareSheetToast) {
            ToastHelper.show(
                scene.requireActivity(),
                2058,
                CreativeToastBuilder().apply {
                    // The toast is centered when PublishEditUtils.isFromCreateTemplate() returns
                    // true.
                    isCenterToast(PublishEditUtils.isFromCreateTemplate())
                    messageRes(2131860665)
                },
            )
            return false
        }
        val callback = DownloadCheckCallback(scene)
        // Falls back to an empty id when there is no current user.
        val uid = AccountProxy.userService.currentUser?.uid ?: ""
        // 在对话框创建后赋值，供确认回调使用
        var task: DialogTaskHolder? = null
        // If the context is missing or create() returns null, the click ends with no dialog shown.
        val context = scene.context ?: return false
        val dialog = DialogShower(
            DialogBuilder(context).let {
                it.setMessageText(context.getString(2131860665))
                // task?.run() does nothing if confirm fires while task is still null.
                DialogHelper.setConfirmAction(it) { _, _ -> task?.run() }
                it.cancelable = false
                it
            },
        ).create() ?: return false
        task = DialogTaskHolder(dialog, callback, uid)
        ViewUtils.showDialog(dialog)
        return false
    }
}
