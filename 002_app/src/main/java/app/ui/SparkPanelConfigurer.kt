/*
 * Fills a panel ActionState for a given fragment: it turns on the bars, gesture, animation, swipe
 * and dismiss, and attaches a newly built ActionFlags.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.aweme.spark.SparkSAFFragment
import online.lihon.tiktok.R

class SparkPanelConfigurer(val fragment: SparkSAFFragment) : (ActionState) -> Unit {
    override fun invoke(config: ActionState) {
        // The size is chosen from FeatureFlags4 on every invocation.
        config.targetSize = if (FeatureFlags4.isEnabled()) 3456 else 1152
        config.enableTopBar = true
        config.enableBottomBar = true
        config.enableGesture = true
        config.enableAnimation = true
        val spi = pluggableSpi(ISparkHostApi::class.java)
        val flags = ActionFlags(false, 3)
        flags.enableClose = true
        flags.count = -1
        flags.styleRes = R.attr.bx
        // True only when the host service exists and reports no support for this fragment's
        // context. A missing service gives false and leaves extraFlag as constructed.
        val needExtra = spi != null && !spi.isSupported(fragment.context)
        flags.needExtra = needExtra
        if (needExtra) {
            flags.extraFlag = true
        }
        config.actionFlags = flags
        config.enableSwipe = true
        config.enableDismiss = true
    }
}
