/*
 * Looks up the typing recommendation source through the pluggable service lookup on every read, so
 * callers must handle null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.canvas.typing.TypingRecommendationSource

object TypingRecommendationSourceProvider {
    @JvmStatic
    val source: TypingRecommendationSource?
        get() = pluggableSpi(TypingRecommendationSource::class.java)
}
