/*
 * Loads one effect into the provider for a request key, with matching begin and end trace markers
 * around the load.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.gan.impl.FaceFusionResProvider
import com.ss.android.ugc.effectmanager.effect.model.Effect

internal suspend fun EffectLoadCoroutine(provider: FaceFusionResProvider, key: EffectRequest, effect: Effect) {
    TraceLogger.begin("FaceFusionResProvider@cfcf.preload\$1\$1\$loadJob\$1")
    // Only the effect id goes with the key, and the end marker follows this call, so the traced
    // span covers the whole load.
    provider.loadEffect(key, effect.effectId)
    TraceLogger.end("FaceFusionResProvider@cfcf.preload\$1\$1\$loadJob\$1")
}
