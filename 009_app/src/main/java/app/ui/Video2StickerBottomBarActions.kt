/*
 * Collects the video-to-sticker bottom bar callbacks: opening text and crop editors, reading path
 * and model, updating selection times, and driving playback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel

/**
 * updateProgress takes a listener rather than a value, so the receiver pushes Int progress back
 * through it.
 */
data class Video2StickerBottomBarActions(
    val showEditTextSticker: () -> Unit,
    val showCrop: () -> Unit,
    val getFilePath: () -> String,
    val updateSelectTime: (Float) -> Unit,
    val updateStartTime: (Long) -> Unit,
    val updateEndTime: (Long) -> Unit,
    val videoOperation: (PlaybackRequest2) -> Unit,
    val setVideoInOut: (Pair<Long, Long>) -> Unit,
    val updateProgress: ((Int) -> Unit) -> Unit,
    val onSelectedMinDuration: (Long) -> Unit,
    val getVideo2StickerModel: () -> Video2StickerModel
)
