/*
 * Reports whether load-scene strategies are enabled, returning false when looking up the
 * LoadSceneStrategyQuery service throws or yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.scene.LoadSceneStrategyQuery
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object StrategyQueryLoader {
    fun isLoadSceneEnabled(): Boolean {
        return runCatching {
            pluggableSpi(LoadSceneStrategyQuery::class.java)
        }.getOrNull()?.isEnabled() ?: false
    }
}
