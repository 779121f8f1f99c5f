/*
 * Caches the dot bitmap, then starts a preload that carries either image bytes or an already
 * pre-uploaded image URI, with face bounds detected in both cases.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun VisualSearchPrefetcher.fetchByteArrayAndPreload(
  dotRegionKey: String,
  dotRegion: Bitmap,
  visualSearchEnterModel: VisualSearchEnterModel,
  tabToken: String,
  coroutineScope: CoroutineScope,
  dotBytes: ByteArray?,
  startTimeMs: Long,
  enterParams: UploadCallback
) {
  VisionImageHelper.cacheBitmap(dotRegion, dotRegionKey)
  val preUploadUri: String? = visualSearchEnterModel.apiRequestModel.preUploadImageUri
  // A null or empty pre-upload URI means bytes must travel with the request.
  if (preUploadUri.isNullOrEmpty()) {
    // Caller-supplied bytes are reused and the bitmap is uploaded only when dotBytes is null; a
    // null result skips the preload.
    val bytes: ByteArray? = dotBytes ?: ImageUploader.uploadImage(dotRegion, startTimeMs, tabToken, enterParams)
    if (bytes == null) {
      return
    }
    val typedOutput = ImageUploader.toTypedByteArray(bytes)
    val faceBoundInfo = VisionImageHelper.detectFaceBound(dotRegion, dotRegionKey, tabToken)
    VisualSearchPreloader.startPreloadRequest(
      requestModel = visualSearchEnterModel,
      typedOutput = typedOutput,
      tabToken = tabToken,
      coroutineScope = coroutineScope,
      faceBoundInfo = faceBoundInfo,
      preUploadUri = null
    )
  } else {
    val faceBoundInfo = VisionImageHelper.detectFaceBound(dotRegion, dotRegionKey, tabToken)
    // The URI stands in for the bytes, so typedOutput is null here.
    VisualSearchPreloader.startPreloadRequest(
      requestModel = visualSearchEnterModel,
      typedOutput = null,
      tabToken = tabToken,
      coroutineScope = coroutineScope,
      faceBoundInfo = faceBoundInfo,
      preUploadUri = preUploadUri
    )
  }
}
