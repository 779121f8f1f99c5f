/*
 * Handles the result of a resource list fetch for face stretch. Each returned Effect whose extra
 * gives the panel key effecttoolfacestretch is downloaded into the model's effectLiveData, and
 * each one with effecttoolfacestretch_v8 into its v8LiveData. Both downloads go through
 * EffectRemoteFetcherProvider with an EffectDownloadCallback3. When hasMore is set, a
 * FaceStretchDownloadRunnable for the model is scheduled after 2000 ms. Failures are only logged.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.liquify.vm.FaceStretchResViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class FaceStretchResFetcher(val model: FaceStretchResViewModel) : Callback13<List<Effect>> {
    override fun onSuccess(effects: List<Effect>, hasMore: Boolean) {
        Logger15.debug("FaceStretchResFetcher", "fetch face_custom_reshape onSuccess")
        for (effect in effects) {
            // The two key checks are separate ifs, and an effect matching neither key is skipped
            // without logging.
            if (ListElementSelector.getExtraValue(effect.extra, "loki_panel_key") == "effecttoolfacestretch") {
                Logger15.debug("FaceStretchResFetcher", "download face stretch effectId:"+effect.effectId)
                val mutableFeatureLiveData = model.effectLiveData
                val fetcher = EffectRemoteFetcherProvider.get()
                val effectId = effect.effectId
                val callback = EffectDownloadCallback3(effect, mutableFeatureLiveData)
                fetcher.fetchEffect(callback, effectId)
            }
            if (ListElementSelector.getExtraValue(effect.extra, "loki_panel_key") == "effecttoolfacestretch_v8") {
                Logger15.debug("FaceStretchResFetcher", "download face stretch v8 effectId:"+effect.effectId)
                val mutableFeatureLiveData = model.v8LiveData
                val fetcher = EffectRemoteFetcherProvider.get()
                val effectId = effect.effectId
                val callback = EffectDownloadCallback3(effect, mutableFeatureLiveData)
                fetcher.fetchEffect(callback, effectId)
            }
        }
        if (hasMore) {

            // Work for further results is deferred by 2000 ms through a runnable instead of being
            // started inside this callback.
            ViewUtils.postDelayed(
                2000L, model.featureEnabledCache,
                FaceStretchDownloadRunnable(model)
            )

        }

    }

    override fun onFail(errorCode: Int?, errorMsg: String?) {
        Logger15.error("FaceStretchResFetcher", "fetch face_custom_reshape onFail, errorCode:" + errorCode + " errorMsg:" + errorMsg)
    }
}
