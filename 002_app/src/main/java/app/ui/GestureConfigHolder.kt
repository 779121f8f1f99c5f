/*
 * Supplies the gesture config, read once from AbConfig and replaced by DEFAULT when that is null.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.GestureConfig

object GestureConfigHolder {
    val DEFAULT = GestureConfig(0.8f, 4.0f, 1300.0f, 0.8f, 0.0f)

    val configLazy: Lazy<GestureConfig?> = lazy {
        AbConfig.getGestureConfig()
    }

    val config: GestureConfig
        get() = configLazy.value ?: DEFAULT
}
