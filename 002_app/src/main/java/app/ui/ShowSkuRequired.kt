package app.ui

/**
 * Asks the UI to show that product options must be selected.
 */
data class ShowSkuRequired(
    val message: String = "Please select product options.",
) : CartSelectionEvent
