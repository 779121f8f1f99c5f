package app.ui

import adapters.FunctionRunnable
import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService

/** Fetches the named effect once the effect service is ready, or posts the callback when no service is given. */
class EffectReadyListener(
    @JvmField val context: EffectContext,
    @JvmField val name: String,
    @JvmField val callback: (String) -> Unit
) : IAVEffectService.IAVEffectReadyCallback {
    override fun finish(service: Any?) {
        // A non-null service of another type throws ClassCastException here.
        val effectService = service as ExtendedEffectService?
        if (effectService == null) {
            // The callback still runs via the handler, though nothing was fetched.
            ViewUtils.postToHandler(context.bpeaHandler, FunctionRunnable(callback, 83))
            return
        }
        effectService.fetchEffectsByIds(
            listOf(name),
            null,
            EffectLoadCallback2(context, name, callback)
        )
    }
}
