/*
 * Downloads a clicked template's missing resources, showing progress on its row and caching each
 * returned key/path pair; on success it asks to overwrite, seeks or force-applies, and on failure
 * it shows an error, rebuilds rows from cache and marks the row failed.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData

internal suspend fun CaptionTemplateListComponent.runCaptionTemplateClick(
    data: CaptionTemplateData,
    position: Int,
    item: CaptionTemplateItem,
    selectedId: String?
) {
    val result = templateRepository.downloadTemplate(data) { downloadType, progress, total ->
        updateDownloadState(position, downloadType, progress)
    }
    result.onSuccess {
        it.forEach { pair ->
            EffectResourceCache.resourcePaths[pair.first] = pair.second
        }
        updateDownloadState(position, DownloadState.DOWNLOAD_SUCCESS, progress = 0)
        // True means a dialog now handles applying.
        if (confirmReplaceWords(item)) return
        if (selectedId == item.id) {
            seekToStickerStart()
        } else {
            applyTemplate(data, forceApply = true)
        }
    }
    result.onFailure {
        ErrorToast.show(sceneHost.sceneContext, true)
        updateCachedTemplates()
        updateDownloadState(position, DownloadState.DOWNLOAD_FAILED, progress = 0)
    }
}
