/*
 * Keeps one shared default preview mask config; defaultLazy hands back that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.PreviewStreamMaskConfig

object PreviewMaskDefaults {
    @JvmField
    val DEFAULT_CONFIG = PreviewStreamMaskConfig(0, 282.0f, 136.0f, true, true, 0.0f, 0.0f, 4.5f, 0.28f)

    @JvmField
    val defaultLazy = lazy { DEFAULT_CONFIG }
}
