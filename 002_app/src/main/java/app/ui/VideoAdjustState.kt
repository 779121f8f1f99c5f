/*
 * Holds an immutable state snapshot that the adjust fragment collects field by field. The fragment
 * clears the indicator for a negative rangeCursor and skips a null rangeData.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.capabilities.video.adjust.logic.SelectSegmentInfo

/**
 * State of the video adjust panel.
 */
data class VideoAdjustState(
    @JvmField val indicatorIndex: Int = -1,

    @JvmField val rangeCursor: Float = -1f,

    @JvmField val rangeData: RangeData? = null,

    @JvmField val indicatorData: List<SelectSegmentInfo> = emptyList(),
) {
    override fun toString(): String {
        return "VideoAdjustStates(indicatorIndex=$indicatorIndex, rangeCursor=$rangeCursor, rangeData=$rangeData, indicatorData=$indicatorData)"
    }
}
