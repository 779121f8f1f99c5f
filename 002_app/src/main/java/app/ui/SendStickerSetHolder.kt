/*
 * Offers a fixed default send-sticker-set config and the experiment-supplied config.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.experiment.stickerset.TTIMLightInteractionSendStickerSetConfig

object SendStickerSetHolder {
    val defaultConfig = TTIMLightInteractionSendStickerSetConfig(
        44538806787L,
        44142529795L,
        "https://cdn.example/obj/im-resource/01_bigmoji_nudge.webp",
        0L
    )
    /**
     * Read from the experiment on first access; nothing here falls back to defaultConfig.
     */
    val sendStickerSetConfig: TTIMLightInteractionSendStickerSetConfig by lazy {
        ExperimentKeys.TIM_LIGHT_INTERACTION_SEND_STICKER_SET_CONFIG.value
    }
}
