/*
 * Supplies the typewriter animation config; getDefaultAlpha gives 0.0 when the animation is on, so
 * text starts hidden, and 1.0 otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveAiSummaryTypewriterAnimConfig

object TypewriterAnimHelper {

    val config = LiveAiSummaryTypewriterAnimConfig(true, 40L, 70L)
    val configLazy = LazyFactory2.lazy { config }

    fun getDefaultAlpha(): Float {
        val cfg = configLazy.value as LiveAiSummaryTypewriterAnimConfig
        return if (cfg.hasTypewriterAnim) 0.0f else 1.0f
    }
}
