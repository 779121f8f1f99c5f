package app.ui

// Properties are declared in the order used by equals/hashCode/toString; the public constructor takes the trim range first.
data class PreviewLoadConfig private constructor(
    val imagePath: String,
    val useRealtimeVideoPreview: Boolean,
    val trimStartMs: Long,
    val trimEndMs: Long,
) {
    /**
     * Reorders into the primary constructor; both trims are Long, so swapping them still compiles
     * silently.
     */
    constructor(trimStartMs: Long, trimEndMs: Long, imagePath: String, useRealtimeVideoPreview: Boolean) :
        this(imagePath, useRealtimeVideoPreview, trimStartMs, trimEndMs)
}
