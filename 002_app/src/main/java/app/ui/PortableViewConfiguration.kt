/*
 * Immutable value that pairs a view id and its data with a ViewPosition.
 */
package app.ui

data class PortableViewConfiguration constructor(
    val viewId: String,
    val viewData: String,
    val viewPosition: ViewPosition
) {
}
