package app.ui

/**
 * position may be null. Logging follows LogFlag.
 */
data class SearchHelpPostCardPositionAction(val position: Int?) : LoggableAction {
    override fun isLog(): Boolean = LogFlag.isEnabled()

    companion object {
        init {
            // Registers this action type when the class is loaded
            ActionRegistry.getInstance().actionTypes().register(SearchHelpPostCardPositionAction::class) {}
        }
    }
}
