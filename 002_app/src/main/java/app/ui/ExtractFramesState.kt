package app.ui

import android.graphics.Bitmap

/**
 * 抽帧页面的 UI 状态
 */
data class ExtractFramesState(
    val videoInfo: ExtractVideoInfo? = null,
    val editorReady: Boolean = false,
    val currentFrameBitmap: Bitmap? = null,
    val videoDuration: Int = 0,
    val currentPosition: Int = 0,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val coverDataSource: CoverDataSourceUpdate? = null
)
