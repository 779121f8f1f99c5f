/*
 * Error card button data: a title paired with an action type.
 */
package app.ui

data class AutoPickErrorCta(
    val title: String,
    val action: AutoPickActionType,
) {
    override fun toString(): String = "AutoPickSheetErrorCta(title=$title, action=$action)"
}
