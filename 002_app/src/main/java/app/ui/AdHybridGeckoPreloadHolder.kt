/*
 * Lazily loads the Gecko preload model from settings once, falling back to a model built from
 * false, -1L and null, and hands it to Java callers through a static getter.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.hybrid.api.ext.AdHybridGeckoPreloadModel

object AdHybridGeckoPreloadHolder {
    val DEFAULT_MODEL = AdHybridGeckoPreloadModel(
        false,
        -1L,
        null
    )
    val model = lazy<AdHybridGeckoPreloadModel> { SettingServiceUtils.getAddPreloadGeckoModel(AdHybridGeckoPreloadModel::class.java, DEFAULT_MODEL) }

    @JvmStatic
    fun getPreloadModel(): AdHybridGeckoPreloadModel {
        return model.value as AdHybridGeckoPreloadModel
    }
}
