/*
 * Chooses how the face-fusion page reloads on resume. Offline, it loads the list only when that
 * list is empty and not already loading. Online, it stops early if a settings flag is on;
 * otherwise it fetches the list and refreshes the page.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.vm.GanViewModel

internal class FaceFusionPageResumeCoroutine(private val viewModel: GanViewModel) {
    suspend operator fun invoke() {
        if (!NetworkUtils.isConnected()) {
            // Offline, this reloads only when nothing is shown and no load is running.
            if (viewModel.faceFusionListLiveData.value?.isEmpty() == true && !viewModel.isFaceFusionLoading.value) {
                viewModel.loadFaceFusionList(true)
            }
            return
        }

        // Skip the refresh when direct upload is enabled.
        if (SettingsManager.getInstance().getBooleanValue(31744, "ame_enable_upload_direct", true, false)) {
            return
        }

        if (!viewModel.isFaceFusionLoading.value) {
            viewModel.fetchFaceFusionList(true)
        }
        // This refresh runs even when the fetch above was skipped because loading was in progress.
        viewModel.refreshFaceFusionPage()
    }
}
