/*
 * Builds the final list of image-adapt configs from the data a subclass loads, filling each
 * config's missing fields from matching entries of the data's config map. A field the config
 * already sets is always kept, and only its null fields take values from matched entries. When
 * several entries match, the first one in map order that supplies a non-null value for a field
 * wins.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigData
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel

import kotlin.jvm.internal.AwS541S0100000_38_I1

abstract class AdaptSizeConfigResolver {
    abstract fun loadConfigData(): EcomImageAdaptSizeConfigData

    var configList: List<EcomImageAdaptSizeConfigModel>? = null

    /**
     * Read once when the object is built, so later changes to the setting do not affect this
     * instance.
     */
    val mode: Int = AdaptSizeSettings.mode

    // Only created when the mode is negative
    val lazyConfigs = if (mode < 0) LazyFactory.create(AwS541S0100000_38_I1(this, 495)) else null

    fun resolveConfigs(): List<EcomImageAdaptSizeConfigModel> {
        val data = loadConfigData()
        // Output keeps the order and length of data.configs.
        return data.configs.map { config ->
            var result = config
            val keys = config.keys
            // Configs with null or empty keys pass through unchanged.
            if (!keys.isNullOrEmpty()) {
                // Example: a config with keys [a, b] and a null width takes its width from the a
                // or b entry, whichever configMap iterates first that has one. Entries are visited
                // in configMap order, not in the order of keys.
                data.configMap.filterKeys { keys.contains(it) }.values.forEach { target ->
                    result = result.copy(
                        adaptTemplate = result.adaptTemplate ?: target.adaptTemplate,
                        adaptStrategy = result.adaptStrategy ?: target.adaptStrategy,
                        screenWidthStages = result.screenWidthStages ?: target.screenWidthStages,
                        configScreenWidthStages = result.configScreenWidthStages
                            ?: target.configScreenWidthStages,
                        keys = result.keys ?: target.keys,
                        scene = result.scene ?: target.scene,
                        scenes = result.scenes ?: target.scenes,
                        width = result.width ?: target.width,
                        widthStages = result.widthStages ?: target.widthStages,
                        adaptType = result.adaptType ?: target.adaptType,
                        screenAdaptType = result.screenAdaptType ?: target.screenAdaptType,
                    )
                }
            }
            return@map result
        }
    }
}
