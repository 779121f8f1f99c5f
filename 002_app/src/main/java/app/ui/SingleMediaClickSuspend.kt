/*
 * Handles a tap on one media item in the picker, suspending so that live photos can be resolved
 * off the main thread. The click is first offered to the picker delegate. A video in single-select
 * mode is then blocked with a toast. Otherwise the click is routed to upload or selection handling
 * when selection is forced or canSelectResource refuses the item.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// \u5355\u5a92\u4f53\u70b9\u51fb\u6302\u8d77\uff08\u4ece onSingleMediaClicked \u63d0\u53d6\uff09
class SingleMediaClickSuspend(
    private val viewModel: SocialMediaPickerViewModel,
    private val resource: SocMediaResource,
    private val activity: Activity,
    private val forceSingleSelect: Boolean,
) {
    suspend fun run() {
        // Resolution runs on the IO dispatcher only when the loading strategy supports live photos
        // and this item is one.
        val tiktokMedia = if (viewModel.pickerHost.mediaLoadingStrategy.supportLivePhoto && resource.isLivePhoto()) {
            withContext(Dispatchers.IO) { resolveLivePhoto(resource, viewModel) }
        } else {
            resource.tiktokMediaModel
        }
        val delegate = viewModel.mediaPickerDelegate
        // A delegate that returns true consumes the click and stops all further handling.
        if (delegate != null && delegate.selectMedia(tiktokMedia)) return
        if (viewModel.isSingleSelectMode() && resource.isVideo()) {
            MtLogger.log(LogModule.DEFAULT, "SocialMediaPickerViewModel", "disable video selection")
            Toaster(activity).apply { setMessage(TextResolver.resolve(TextKeyEnum.ALBUM_TOAST_SELECT_PHOTO_ONLY)) }.show()
            return
        }
        if (forceSingleSelect || !viewModel.canSelectResource(resource)) {
            if (viewModel.isSingleSelectMode()) {
                viewModel.uploadController?.onSingleResourceChosen(resource, true)
            } else if (viewModel.isLongPressMultiMode()) {
                val hasSelected = viewModel.currentSelection().pending != null
                val clickMode = if (hasSelected) "long_press_multi_mode_click_content" else "normal"
                viewModel.selectWithMode(resource, clickMode)
            } else {
                // In the remaining mode, a live photo first launches the editor with its media
                // key, its file name and the controller's creation id. After that, the resource is
                // reported to the controller with false, the same as for every non-live item.
                viewModel.uploadController?.let { controller: IUploadController2 ->
                    if (resource.isLivePhoto()) {
                        MediaEditorLauncher.launch(resource.getTiktokMediaKey(), resource.tiktokMediaModel?.fileName, controller.creativeInfo.getCreationId(), controller.shortVideoContext, true, true, 16)
                    }
                }
                viewModel.uploadController?.let { controller ->
                    viewModel.currentSelection()
                    controller.onSingleResourceChosen(resource, false)
                }
            }
            return
        }
    }
}
