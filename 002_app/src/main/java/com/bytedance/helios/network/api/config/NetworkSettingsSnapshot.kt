/*
 * Bundles the top-level settings, which are a version tag, test channels, sampling, scene checks,
 * the nested NetworkConfig and a region set, so a bare constructor call yields a complete object.
 */
package com.bytedance.helios.network.api.config

import X.JsonKey
import java.util.concurrent.TimeUnit

/**
 * backgroundFreezeDuration is TimeUnit.SECONDS.toMillis(2), so 2000, and checkAppScenes defaults
 * to a mutable set exposed as a read-only Set.
 */
data class NetworkSettingsSnapshot(

        @JsonKey("version") var version: String = "default",

        @JsonKey("enabled") val enabled: Boolean = false,

        @JsonKey("test_env_channels") val testEnvChannels: List<String> = listOf(
                "snpqa_permission_test",
                "tools_autotest",
                "local_test",
                "autotest",
                "monkey",
                "qtp",
        ),

        @JsonKey("sample_rate_config") val sampleRateConfig: SampleRateConfig = SampleRateConfig(),

        @JsonKey("background_freeze_duration") val backgroundFreezeDuration: Long =
                TimeUnit.SECONDS.toMillis(2),

        @JsonKey("check_app_scenes") val checkAppScenes: Set<String> = mutableSetOf(),

        @JsonKey("network_config") val networkConfig: NetworkConfig = NetworkConfig(),

        @JsonKey("ttp_region") val ttpRegion: Set<String> = setOf(
            "us",
            "as",
            "gu",
            "mp",
            "pr",
            "vi",
            "um"
        )
) {
    companion object {
    /**
     * Passes "helios_default" as the first positional argument, version, and leaves every other
     * field at its default. Because version is a var on this single shared instance, reassigning
     * it is seen by every reader.
     */
    val LocalSetting = NetworkSettingsSnapshot("helios_default")
    }
}
