/*
 * Supplies the auto-pick debug parameters stored under the Settings key autopick_debug_config, and
 * returns a fixed default set whenever that lookup gives null.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.config.AutoPickDebugParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 自动选片调试参数加载。
 *
 * 读取 Settings 键 `autopick_debug_config`，取不到时返回 [defaultParams]。
 */
object AutoPickDebugConfig {

    /**
     * Passed to getObject as its default and used again after the elvis, so loadParams never
     * returns null.
     */
    val defaultParams = AutoPickDebugParams(true, false, 300, false, false, true)

    /**
     * 读取 Settings；取不到时返回兜底值。
     */
    fun loadParams(): AutoPickDebugParams {
        pluggableSpi(AutoPickService::class.java)?.params()

        return SettingsManager2.getInstance().getObject<AutoPickDebugParams>(
            AutoPickDebugParams::class.java,
            defaultParams,
            "autopick_debug_config",
            true
        ) ?: defaultParams
    }
}
