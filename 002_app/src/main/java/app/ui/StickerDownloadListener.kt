/*
 * Turns effect download callbacks into state updates on the list view model's effectPairProvider,
 * and notifies the image loader on success. A failure always posts to primaryResultLiveData. It
 * also posts to secondaryResultLiveData unless the error message is one of two codes.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.BaseStickerListViewModel
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerDownloadListener(private val viewModel: BaseStickerListViewModel) : DownloadCallback2 {

    override fun onDownloadProgress(i: Int, effect: Effect) {
        // Progress is passed through as given, while start and final states pass null.
        viewModel.effectPairProvider.updateState(effect, DownloadState3.DOWNLOADING, i, true)
    }

    override fun onDownloadStart(effect: Effect) {
        viewModel.effectPairProvider.updateState(effect, DownloadState3.DOWNLOADING, null, true)
    }

    override fun onSuccess(effect: Effect) {
        viewModel.effectPairProvider.updateState(effect, DownloadState3.DOWNLOAD_SUCCESS, null, true)
        EffectImageLoader.notifyDownloaded(effect, "effect_icon")
    }

    override fun onDownloadError(effect: Effect, result: ExceptionResult) {
        viewModel.effectPairProvider.updateState(effect, DownloadState3.DOWNLOAD_FAILED, null, true)
        viewModel.primaryResultLiveData.value = JediEvent(effect)
        // With msg "10001" or "10029" only the primary event fires. Any other message, including
        // null, also posts the secondary event.
        if (("10001" == result.msg || "10029" == result.msg) && "10028" != result.msg) {
            return
        }
        viewModel.secondaryResultLiveData.value = JediEvent(effect)
    }
}
