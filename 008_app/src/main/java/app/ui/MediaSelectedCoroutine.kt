/*
 * Handles a media item picked for makeup. It first resolves the source path. It stops with a
 * warning and an analytics event if the image is judged illegible or fails to download, with the
 * download running on the IO dispatcher. Otherwise it opens a view and starts a fresh
 * feature-apply job in the view model's scope. Each exit path ends the trace span begun on entry.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.data.IconSelectData
import com.ss.android.ugc.aweme.data.media.MediaPhotoExtraData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MakeupPageFragment.mediaSelectedCoroutine(
    mediaData: IconSelectData,
    songResolver: BoxSizeProvider
) {
    TraceLogger.begin("MakeupPageFragment@9516.launchEffectImgCreatorAlbum\$albumCallback\$1\$onMediaSelected\$1")
    var sourceUrl = mediaData.url
    val photoExtraData: MediaPhotoExtraData? = mediaData.photoExtraData
    // A FORCE_INSERT photo uses its original file in place of the item's url, falling back to an
    // empty string when that file is absent; any other type keeps the url.
    sourceUrl = if (photoExtraData?.type == PhotoExtraType.FORCE_INSERT) {
        photoExtraData?.originalFile ?: ""
    } else {
        sourceUrl
    }
    // 检测图片是否是劣质的
    if (this.viewModel().isIllegible(sourceUrl)) {
        val warningText = songResolver.container.getString(R.string.ckb_adjust_intensity_illegibility_warning)
        MakeupPageFragment.showWarning(songResolver.container, warningText)
        // The same event name is reported again after a failed download below.
        AnalyticsRegistry.get()?.report(
            this.viewModel().runtimeMode,
            "illegible_pic_warning_show",
            MapUtils2.create()
        )
        // The trace span must be closed on every return, so each early exit ends it before
        // leaving.
        TraceLogger.end("MakeupPageFragment@9516.launchEffectImgCreatorAlbum\$albumCallback\$1\$onMediaSelected\$1")
        return
    }
    val innerViewModel = this.viewModel()
    // The download runs on the IO dispatcher, and this coroutine resumes only once it reports
    // whether it succeeded.
    val downloaded = withContext(Dispatchers.IO) {
        innerViewModel.downloadResource(sourceUrl)
    }
    if (!downloaded) {
        val warningText = songResolver.container.getString(R.string.ckb_download_illegible_pic_warning)
        MakeupPageFragment.showWarning(songResolver.container, warningText)
        AnalyticsRegistry.get()?.report(
            this.viewModel().runtimeMode,
            "illegible_pic_warning_show",
            MapUtils2.create()
        )
        TraceLogger.end("MakeupPageFragment@9516.launchEffectImgCreatorAlbum\$albumCallback\$1\$onMediaSelected\$1")
        return
    }
    val bypass = TuxSheet._pnsPageId
    ViewBinder2.open(songResolver.container, ColorSpec.DEFAULT)
    val innerViewModel2 = viewModel()
    // Cancelling the stored job first means only the latest selection applies its data. Storing
    // the new job lets the next selection cancel it in turn.
    innerViewModel2.activeFeatureJob?.cancel()
    val coroutineScope = innerViewModel2.viewModelScope
    innerViewModel2.activeFeatureJob = coroutineScope.launch {
        innerViewModel2.applyFeatureData(mediaData)
    }
    TraceLogger.end("MakeupPageFragment@9516.launchEffectImgCreatorAlbum\$albumCallback\$1\$onMediaSelected\$1")
}
