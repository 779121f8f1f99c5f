/*
 * Label, icon and click action for an item, with empty defaults.
 */
package app.ui

data class MakeupExchangeItem(
    val text: String,
    val icon: TextIconSource,
    val onClick: () -> Unit
) {
    constructor() : this("", EmptyTextIconSource, EmptyClickAction())
}
