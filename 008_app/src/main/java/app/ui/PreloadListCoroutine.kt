/*
 * Fetches the preload entry for one request key, pairing the request with its effect, between
 * begin and end trace markers.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.impl.FaceFusionResProvider
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal suspend fun PreloadListCoroutine(provider: FaceFusionResProvider, key: EffectRequest): Pair<EffectRequest, Effect> {
    TraceLogger.begin("FaceFusionResProvider@cfcf.preload\$1\$preloadList\$1\$1")
    // PreloadCoroutine runs one of these per page key concurrently through async.
    val result = provider.fetchPreload(key)
    TraceLogger.end("FaceFusionResProvider@cfcf.preload\$1\$preloadList\$1\$1")
    return result
}
