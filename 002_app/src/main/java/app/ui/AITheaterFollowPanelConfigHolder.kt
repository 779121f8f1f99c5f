/*
 * Provides an AITheaterFollowPanelConfig with all three flags false; the lazy value always yields
 * that same default instance.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.experiment.AITheaterFollowPanelConfig

object AITheaterFollowPanelConfigHolder {
    @JvmField
    val defaultConfig: AITheaterFollowPanelConfig = AITheaterFollowPanelConfig(false, false, false)

    @JvmField
    val lazyValue: LazyValue<AITheaterFollowPanelConfig> = LazyFactory.create { defaultConfig }
}
