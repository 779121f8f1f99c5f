package app.ui

/**
 * マスクパネルの View 操作 callback 群。
 */
class MaskPanelCallbacks(
    val onDragStart: (MaskDragEvent) -> Unit,
    val onDragEnd: (MaskDragEvent) -> Unit,
    val onTouchStart: (MaskTouchEvent) -> Unit,
    val onTouchEnd: (MaskTouchEvent) -> Unit,
    val onInvertChanged: (Boolean) -> Unit,
    val onLockChanged: (Boolean) -> Unit,
    val onVisibilityChanged: (Boolean) -> Unit,
    val onEnabledChanged: (Boolean) -> Unit,
    val onMaskSelected: (MaskData) -> Unit,
    val onResourceChosen: (String, Boolean) -> Unit,
    val onFocusChanged: (Boolean) -> Unit,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
)
