/*
 * Exposes one shared Config of counts and intervals, each tied to a JSON key. The config getter
 * reads configValue, whose lazy initializer returns defaultConfig. As a result, every read yields
 * that same instance, and every field in it is null.
 */
package com.ss.android.ugc.aweme.experiment

import X.JsonKey

object LSContentSettings {
    /**
     * Every field is nullable and defaults to null, so callers must handle a missing limit. The
     * two similar-product intervals are Long, while all other intervals are Int.
     */
    class Config(
        @JsonKey("fyp_similar_product_sensor_click_exit_count")
        val smSensorExitCount: Int? = null,
        @JsonKey("fyp_similar_product_sensor_click_exit_frequency_interval")
        val smSensorExitFrequency: Long? = null,
        @JsonKey("fyp_similar_product_sensor_frequency_interval_for_track")
        val smSensorFrequencyForTrack: Long? = null,

        @JsonKey("fyp_favorite_want_to_go_click_exit_count")
        val wantTogoExitCount: Int? = null,
        @JsonKey("fyp_favorite_want_to_go_click_exit_frequency_interval")
        val wantTogoCountExitFrequency: Int? = null,

        @JsonKey("fyp_add_to_favorite_sensor_show_favorite_count")
        val faSensorShowCount: Int? = null,
        @JsonKey("fyp_add_to_favorite_sensor_show_favorite_frequency_interval")
        val faSensorShowFrequency: Int? = null,
        @JsonKey("fyp_add_to_favorite_sensor_show_video_play_interval")
        val faSensorDelayTime: Int? = null,
        @JsonKey("fyp_add_to_favorite_sensor_click_exit_count")
        val faSensorExitCount: Int? = null,
        @JsonKey("fyp_add_to_favorite_sensor_click_exit_frequency_interval")
        val faSensorExitFrequency: Int? = null,

        @JsonKey("fyp_alliance_banner_show_count")
        val allianceBannerShowCount : Int? = null,
        @JsonKey("fyp_profile_alliance_shuanggao_banner_show_count")
        val profileAllianceShuanggaoBannerShowCount : Int?= null,
        @JsonKey("ttls_alliance_set_rec_product_show_count")
        val recProductAnimShowCount : Int? = null
    )

    @JvmField
    val defaultConfig = Config()
    @JvmField
    val configValue: Lazy<Config> = lazy { defaultConfig }


    /**
     * JvmStatic lets Java callers reach this getter statically, without going through the object
     * instance.
     */
    @JvmStatic
    val config: Config
        get() = configValue.value
}
