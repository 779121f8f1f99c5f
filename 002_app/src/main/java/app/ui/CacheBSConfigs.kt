/*
 * Builds one shared PlayerCacheBSConfig from two identical algorithm settings and lazily creates
 * two CachePlanner objects, one from its debug setting and one from its product setting. Both
 * planners share one lazily created CachePlannerParams, and each gets its own all-zero
 * CacheSession.
 */
package app.ui

import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheBSAlgoSetting
import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheBSConfig

object CacheBSConfigs {
    val instance = PlayerCacheBSConfig(
        PlayerCacheBSAlgoSetting(
            0,
            0,
            0.0,
            0.0,
            false,
            listOf(10L, 10L),
            125,
            200,
            10,
            1080,
            true,
            listOf(1.0, 0.0, 1.0, 0.0),
            60,
            0.0,
            1.0,
            1.0,
            true,
        ),
        PlayerCacheBSAlgoSetting(
            0,
            0,
            0.0,
            0.0,
            false,
            listOf(10L, 10L),
            125,
            200,
            10,
            1080,
            true,
            listOf(1.0, 0.0, 1.0, 0.0),
            60,
            0.0,
            1.0,
            1.0,
            true,
        )
    )

    /**
     * Because this is lazy, the params are created when either planner is first built and are then
     * reused by the other.
     */
    val tertiaryKey = lazy {
        CachePlannerParams()
    }

    val debugPlanner = lazy {
        CachePlanner(
            instance.debug,
            tertiaryKey.value,
            CacheSession(
                0,
                0,
                0.0,
                0.0,
                0.0
            )
        )
    }

    /**
     * Reading value on either planner forces the shared params to be created first.
     */
    val productPlanner = lazy {
        CachePlanner(
            instance.product,
            tertiaryKey.value,
            CacheSession(
                0,
                0,
                0.0,
                0.0,
                0.0
            )
        )
    }
}
