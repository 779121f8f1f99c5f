/*
 * Provides a fixed fallback AIGroupShotConfig, plus a lazily resolved config that prefers the AI
 * setting service's group shot config and falls back to defaultConfig when that is null.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotConfig
import com.ss.android.ugc.aweme.exp.groupshot.AIGroupShotFaceDetectParameters
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object GroupShotConfigs {

    val defaultConfig = AIGroupShotConfig(
        true,
        AIGroupShotFaceDetectParameters(null, null, null),
        30.toDuration(DurationUnit.DAYS).inWholeMilliseconds,
        3,
        5,
        3,
        20,
        14,
        14,
        21,
        30,
        5,
        14,
        14,
        21,
        30,
        5
    )

    /**
     * Resolved once, so later changes to the setting are not seen through config.
     */
    private val configLazy =
        lazy<AIGroupShotConfig> {
            val settingsConfig = ChatRuntime.aiSettingService().groupShotConfig()
            return@lazy if (settingsConfig != null) settingsConfig else defaultConfig
        }

    val config by configLazy
}
