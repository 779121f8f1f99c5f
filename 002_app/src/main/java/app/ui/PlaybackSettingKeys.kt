/*
 * Declares the playback event keys once, through BaseEventKeys factories. videoDurationKey
 * converts its raw value with toInt, so a null raw value stays null instead of becoming a number.
 */
package app.ui

object PlaybackSettingKeys : BaseEventKeys() {
    val sidesKey = createKey<String>("sides", null)
    val videoDurationKey = createKeyWith("video_duration") { it?.toInt() }
    val longpressDurationKey = createOptionalKey<Int>("user_longpress_duration", null)
    val longpressFailureReasonsKey = createKey<Boolean>("longpress_failure_reasons", null)
    val playbackSpeedKey = createKey<Float>("playback_speed", null)
}
