/*
 * Supplies SLSR feature switches, each read from settings on every property access, and decides
 * whether a URL may use Lynx SSR. That decision draws on the host's SSR config and the
 * "spark_lynx_ssr_global_switch" model. loadStrategy, read once at construction, picks how the
 * model is loaded: a lazy holder when it is negative, and otherwise cachedModel, filled on first
 * read and reused.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.experiment.SparkSSRGlobalSettings
import com.ss.android.ugc.aweme.spark.ISparkHostApi

class SsrSwitchSettings : SlsrConfig {
    /**
     * Null until the first read of lynxSsrGlobalSettings in non-negative mode. Once set, the
     * settings are not read again.
     */
    var cachedModel: SparkSSRGlobalSettings.LynxSSRGlobalSettingsModel? = null

    val loadStrategy: Int = SettingsLoadStrategy.value

    // A negative strategy reads the global switch once through a lazy holder instead of the cache field
    val lazyModel: Lazy<SparkSSRGlobalSettings.LynxSSRGlobalSettingsModel>? =
        if (loadStrategy < 0) {
            lazy {
                SettingsManager.LIZLLL()
                    .LJIIIIZZ(
                        "spark_lynx_ssr_global_switch",
                        SparkSSRGlobalSettings.LynxSSRGlobalSettingsModel::class.java,
                        SparkSSRGlobalSettings.DEFAULT
                    ) ?: SparkSSRGlobalSettings.DEFAULT
            }
        } else {
            null
        }

    override val isCheckEmptySsrUrl: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_check_empty_ssr_url", false)

    /**
     * Any failure while reading this switch is treated as true.
     */
    override val isFixNetworkRequestAnr: Boolean
        get() = runCatching {
            CompatSettings.instance()
                .get(31744, "slsr_fix_network_request_anr", true, true)
        }.getOrDefault(true)

    override val isRestoreGlobalProps: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_restore_global_props", true)

    override val isHydrateAfterFirstScreen: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_hydrate_after_first_screen", true)

    override val isPreRequest: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_pre_request", true)

    override val isGlobalPropsRefactor: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_global_props_refactor", false)

    override val isAsyncLoadHydrateRes: Boolean
        get() = SettingsManager.LIZLLL().LIZ("slsr_async_load_hydrate_res", true)

    /**
     * Both loading paths fall back to DEFAULT when the settings return null.
     */
    val lynxSsrGlobalSettings: SparkSSRGlobalSettings.LynxSSRGlobalSettingsModel
        get() {
            if (loadStrategy < 0) {
                return lazyModel!!.value
            }
            return cachedModel ?: SettingsManager.LIZLLL()
                .LJIIIIZZ(
                    "spark_lynx_ssr_global_switch",
                    SparkSSRGlobalSettings.LynxSSRGlobalSettingsModel::class.java,
                    SparkSSRGlobalSettings.DEFAULT
                )
                .let { model -> model ?: SparkSSRGlobalSettings.DEFAULT }.also { model ->
                    cachedModel = model
                }
        }

    /**
     * The checks run in a fixed order. A host config with allowAll passes every URL. Otherwise a
     * disabled global switch rejects every URL. A null or empty URL passes, and any URL containing
     * ".." fails. Block-list prefixes are checked before allow-list prefixes, so a URL matching
     * both is rejected. A URL matching neither list is rejected.
     */
    override fun isUrlAllowed(url: String?): Boolean {
        val config = pluggableSpi(ISparkHostApi::class.java)?.ssrHostConfig()
        if (config != null && config.allowAll) {
            return true
        }
        if (!lynxSsrGlobalSettings.enable) {
            return false
        }
        if (url.isNullOrEmpty()) {
            return true
        }
        if (url.contains("..")) {
            return false
        }
        val blockList = lynxSsrGlobalSettings.blockList
        if (blockList.any { url.startsWith(it) }) {
            return false
        }
        val allowList = lynxSsrGlobalSettings.allowList
        if (allowList.any { url.startsWith(it) }) {
            return true
        }
        return false
    }
}
