package app.ui

/**
 * Event emitted when resource loading state changes
 */
data class ResItemLoadStateChangeEvent(
    val resourceId: String, 
    val status: ResItemLoadState
)
