package app.ui

// ============================================================
// Action 结构体
// ============================================================
data class PhotoEditDescriptionSceneActions(
    val onSwipeHintClick: () -> Unit,
    val onDescriptionPreviewClick: () -> Unit,
    val onInputTextChanged: (String) -> Unit,
    val onInputPanelDismiss: (Int, Long, Int) -> Unit,
    val onSwipeHintNudgeFinished: () -> Unit,
    val onDotIndicatorClick: () -> Unit,
)
