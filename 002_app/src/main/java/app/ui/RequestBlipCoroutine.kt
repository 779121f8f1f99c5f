/*
 * Fetches a blip for an image URI through the manager. On a non-null result it publishes the blip
 * to blipState and stores it in BlipCache under cacheKey; a null result changes neither.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager

private suspend fun requestBlip(
    manager: AILivePhotoPromptManager,
    blipImageUri: String,
    cacheKey: String
) {
    val r = manager.fetchBlip(blipImageUri)
    if (r == null) return
    AiLiveLogger.logD("AILivePhotoPromptManager", "blip: $r")
    manager.blipState.onNext(BlipData(cacheKey, blipImageUri, r))
    BlipCache.blipByKey.put(cacheKey, r)
}
