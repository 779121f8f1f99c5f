/*
 * Saves the selected icon image and reports the outcome through the controller's view model, using
 * its loading and progress state.
 */
package app.ui

import com.ss.android.ugc.aweme.data.IconSelectData

suspend fun effectImgSaveSuspend(controller: EffectImgToolsEditController, data: IconSelectData) {
    controller.viewModel?.loading?.postValue(true)
    val path = controller.saveImage(data)
    // An empty path means the save failed, so loading is cleared and no progress state is set.
    if (path.isEmpty()) {
        controller.viewModel?.loading?.postValue(false)
        Logger41.error("EffectImgToolsEditController", "handleItemSelect path empty failed")
    } else {
        controller.viewModel?.loading?.postValue(false)
        controller.viewModel?.progressState?.setValue(ProgressState(imgDataCallBackAction = IconSelectAction.CONFIRM, path = path, data = data))
    }
}
