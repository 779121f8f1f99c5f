/*
 * Declares the fields VideoSettingLogics fills for video settings. Each InternalLogic pairs a
 * VideoParamKeys key with a lambda that builds its logic. The first five map to short output names
 * such as "sid" and "lpd", and the last two use composite logics built from parameter objects. The
 * vararg results go to AdBaseLogic.
 */
package app.ui

class VideoSettingLogics(vararg results: Any) : AdBaseLogic(*results) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(VideoParamKeys.sidesKey) {
            AdAnyLogic2(VideoParamKeys.sidesKey, "sid")
        },
        InternalLogic(VideoParamKeys.videoDurationKey) {
            // Video duration defaults to 0, and playback speed below defaults to
            // PlaybackInfo.EMPTY.
            AdLogic(VideoParamKeys.videoDurationKey, 0, "vdu")
        },
        InternalLogic(VideoParamKeys.longpressDurationKey) {
            AdIntLogic2(VideoParamKeys.longpressDurationKey, "lpd")
        },
        InternalLogic(VideoParamKeys.longpressFailureReasonsKey) {
            AdBooleanLogic3(VideoParamKeys.longpressFailureReasonsKey, "lpf")
        },
        InternalLogic(VideoParamKeys.playbackSpeedKey) {
            AdJsonLogic(VideoParamKeys.playbackSpeedKey, PlaybackInfo.EMPTY, "psp")
        },
        InternalLogic(VideoParamKeys.videoParamKey6) {
            // Each run of this lambda, and of the next one, creates new parameter objects, so no
            // instance is shared between built logics.
            AdCompositeLogic(CacheParams(), VideoParamKeys.videoParamKey6)
        },
        InternalLogic(VideoParamKeys.videoParamKey7) {
            AdThreeParamLogic(
                PrecacheParams(),
                PreloadParams(),
                PlayerParams(),
                VideoParamKeys.videoParamKey7
            )
        }
    )
}
