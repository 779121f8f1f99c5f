/*
 * Turns the result of an algorithm resource fetch into a model path. On success it looks up the
 * resource URI, stores it in the shared ref, puts its path on the service and passes the URI on. A
 * failure or exception sets the scene to empty and reports an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.voicechange.vcstream.vad.VADService
import com.ss.android.ugc.effectmanager.algorithm.FetchResourcesListener
import java.net.URI

class VoiceModelFetchListener(
    val service: VADService,
    val onResult: (modelPath: String) -> Unit,
    val resourceUri: ValueRef<String>
) : FetchResourcesListener {
    override fun onSuccess() {
        try {
            resourceUri.element = EffectManagerHolder.getInstance().getAlgorithmRepository().findResourceUri(service.aiLivePhotoApi) ?: ""
            service.editStickerScene = URI.create(resourceUri.element).path ?: ""
            onResult(resourceUri.element)
        } catch (throwable: Throwable) {
            service.editStickerScene = ""
            onResult("")
        }
    }

    override fun onFailed(e: Exception?) {
        service.editStickerScene = ""
        onResult("")
    }
}
