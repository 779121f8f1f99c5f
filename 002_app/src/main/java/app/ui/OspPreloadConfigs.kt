/*
 * Reads the preload settings stored under the key ecom_osp_xml_preload from SettingsManager2 and
 * derives on/off switches from them. Each check calls getConfig afresh, so a changed setting is
 * picked up on the next call. getConfig falls back to DEFAULT when the stored value is null, so
 * callers never receive a null config.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.DeviceScoreLimit
import com.ss.android.ugc.aweme.ecommerce.core.ab.OspXmlPreloadConfig

object OspPreloadConfigs {
    /**
     * The shared fallback config, exposed to Java callers as a plain static field through
     * JvmField.
     */
    @JvmField
    val DEFAULT: OspXmlPreloadConfig = OspXmlPreloadConfig(
        false,
        0,
        null,
        DeviceScoreLimit(
            0f,
            0f
        ),
        null,
        null
    )

    /**
     * An exact, case-sensitive string match; any other event value, including null, gives false.
     */
    @JvmStatic
    fun isBillInfoPreloadEnabled(): Boolean =
        getConfig().appListPreloadEvent == "bill_info_preload"

    /**
     * Only two scene names are recognised. Any other scene, a null dynamicPreloadXmlConfig or a
     * flag that is not true returns false.
     */
    @JvmStatic
    fun isPreloadEnabled(scene: String): Boolean =
        when (scene) {
            "scene_full_page" -> getConfig().dynamicPreloadXmlConfig?.enableFullScreenPreload == true
            "scene_combine_sku_page" -> getConfig().dynamicPreloadXmlConfig?.enableOneStepCheckoutPreload == true
            else -> false
        }

    @JvmStatic
    fun getConfig(): OspXmlPreloadConfig {
        val configManager: SettingsManager2 = SettingsManager2.instance()
        val configClass = OspXmlPreloadConfig::class.java

        val defaultConfig = DEFAULT

        val configValue =
            configManager.getValue(configClass, defaultConfig, "ecom_osp_xml_preload", true)
        // Guards against getValue returning null even though a default was passed in.
        return configValue ?: defaultConfig
    }
}
