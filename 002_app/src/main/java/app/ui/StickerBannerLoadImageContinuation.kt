/*
 * Prefetches the banner image on the IO dispatcher, then publishes a StickerBannerState that
 * depends on whether the prefetch succeeded.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStickerBannerImage(params: StickerBannerParams, state: InputAckDispatcher<StickerBannerState>) {
    val ok = withContext(Dispatchers.IO) {
        prefetchGuideSubmitUri(UriProtector.parse(params.url), ImagePriority.IMMEDIATE)
    }
    // On failure the state falls back to defaultModifier and an empty URL instead of params.url.
    state.value = if (ok) {
        StickerBannerState(params.modifier, params.url)
    } else {
        StickerBannerState(params.defaultModifier, "")
    }
}
