package app.ui

/**
 * 弹出互动区的状态
 * @param showEvent 展示互动区
 */
data class AdInteractiveState(
    val showEvent: ValueHolder5<Unit>? = null
) : ViewState
