package app.ui

/**
 * 灵感面板事件回调集合
 */
class InspirationCallbacks(
    val onShow: () -> Unit,
    val onHide: () -> Unit,
    val onVisibleChanged: (visible: Boolean) -> Unit,
    val onPageChanged: (pos: Int) -> Unit,
    val onLoadingChanged: (loading: Boolean) -> Unit,
    val onEditChanged: (editing: Boolean) -> Unit,
    val onSizeChanged: (width: Int, height: Int) -> Unit,
)
