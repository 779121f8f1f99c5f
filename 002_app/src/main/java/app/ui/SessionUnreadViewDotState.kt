package app.ui

/**
 * The count defaults to zero and the background defaults to UnreadViewState.bgColorRed.
 */
data class SessionUnreadViewDotState(
    override val num: Int = 0,
    override val background: Int = UnreadViewState.bgColorRed
) : UnreadViewState()
