package app.ui

// ============================================================
// State 结构体
// ============================================================
data class PhotoEditDescriptionSceneStates(
    val uiState: PhotoEditDescriptionUiState = PhotoEditDescriptionUiState(0),
    val descPlaceholder: CharSequence = "",
    val bottomModeAnimated: Boolean = true,
    val showScene: SlotValue<Boolean>? = null,
    val dotIndicatorVisible: Boolean = false,
    val dotIndicatorProgress: Pair<Int, Float>? = null,
    val imageCount: Int = 0,
    val showSwipeHintText: Boolean = true,
)
