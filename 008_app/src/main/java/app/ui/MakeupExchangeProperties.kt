/*
 * Display settings, hidden by default, with empty text, icon and action.
 */
package app.ui

data class MakeupExchangeProperties(
    val show: Boolean = false,
    val text: String = "",
    val icon: TextIconSource = EmptyTextIconSource,
    val onClick: () -> Unit = EmptyClickAction2()
)
