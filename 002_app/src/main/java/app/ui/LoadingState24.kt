/*
 * Autocut panel loading state holding a title and subtitle, printed as Loading.
 */
package app.ui

data class LoadingState24(
    val title: String,
    val subtitle: String
) : AutocutPanelState() {
    override fun toString(): String = "Loading(title=$title, subtitle=$subtitle)"
}
