/*
 * Implements EffectFetcher by forwarding each call to an EffectService2, wrapping some listeners
 * in adapters on the way. notifyEffectChanged cancels the effect's download instead of refreshing
 * it. Both download paths first check isEffectDownloaded and, if the effect is already there,
 * answer the listener at once without starting a download. fetchEffectIfMissing can also move its
 * work to a background coroutine when it is called on the main thread and a flag allows it.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectFetcherWrapper(val effectFetcher: EffectService2) : EffectFetcher {

    override fun notifyEffectChanged(effect: Effect) {
        effectFetcher.cancelEffectDownload(effect)
    }

    override fun fetchEffect(effectId: String, listener: EffectInfoListener) {
        effectFetcher.fetchEffectById(
            effectId,
            null,
            EffectInfoListenerAdapter(listener)
        )
    }

    override fun queryEffect(effectId: String, zb: EffectQueryListener) {
        effectFetcher.queryEffectWithParams(effectId, MapUtils2.emptyMap(), zb)
    }

    override fun fetchEffectInfo(effectId: String, ze: ChannelEffectsListener) {
        effectFetcher.fetchChannelEffects(effectId, ze)
    }

    override fun fetchEffectIfMissing(effect: Effect, listener: IFetchEffectListener?) {
        // Move the fetch off the main thread when enabled
        if (AbTestFlags2.instance.isBackgroundFetchEnabled() && Looper.myLooper() == Looper.getMainLooper()) {
            CoroutineLauncher.start(
                CoroutineScopeFactory.create(Dispatchers2.background),
                null,
                null,
                FetchEffectTask(this, effect, listener, null),
                3
            )
            return
        }

        if (effectFetcher.isEffectDownloaded(effect)) {
            // A DownloadedEffectListener gets onEffectReady instead of onSuccess, so it never
            // receives both. A null listener turns the already-downloaded case into a silent
            // no-op.
            if (listener is DownloadedEffectListener) {
                listener.onEffectReady()
            } else {
                listener?.onSuccess(effect)
            }
            return
        }

        effectFetcher.startDownload(effect, FetchEffectListenerAdapter(listener))
    }

    override fun fetchEffectListByIds(list: List<String>, map: Map<String, String>, listener: IFetchEffectListByIdsListener) {
        effectFetcher.fetchEffectsByIds(list, map, listener)
    }

    override fun loadEffectList(list: List<String>, flag: Boolean, map: Map<String, String>, listener: IFetchEffectListListener) {
        effectFetcher.fetchEffectList(list, flag, map, EffectListListenerAdapter(listener))
    }

    /**
     * flag1 to flag3 are not read here. They only reach startDownloadWithOptions when the effect
     * is not yet downloaded.
     */
    override fun downloadEffect(effect: Effect, flag1: Boolean, flag2: Boolean, flag3: Boolean, callback: EffectDownloadCallback) {
        if (effectFetcher.isEffectDownloaded(effect)) {
            if (callback is DownloadedEffectListener) {
                callback.onEffectReady()
            } else {
                callback.onSuccess(effect)
            }
            return
        }

        effectFetcher.startDownloadWithOptions(effect, flag1, flag2, flag3, callback)
    }
}
