/*
 * Holds the JSON-mapped settings for the story info sticker gesture render experiment, with both
 * flags off by default and a lazy holder built from that default.
 */
package com.ss.android.ugc.aweme.social.creation.edit.experiment

import app.ui.JsonField
import app.ui.LazyFactory

/**
 * 故事信息贴纸手势渲染优化实验
 */
object StoryInfoStickerGestureRenderOpt {
    data class Config(
        @field:JsonField("enable")
        val enable: Boolean = false,
        @field:JsonField("pause_playback_during_gesture")
        val pausePlaybackDuringGesture: Boolean = false
    )

    @JvmField
    val DEFAULT_CONFIG = Config()

    @JvmField
    val CONFIG_LAZY = LazyFactory.create { DEFAULT_CONFIG }
}
