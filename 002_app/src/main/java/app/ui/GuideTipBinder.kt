/*
 * Contract for a view that renders a BottomMessageModel and may invoke bindCallback later.
 */
package app.ui

interface GuideTipBinder {
    fun bind(
        model: BottomMessageModel,
        bindCallback: () -> Unit
    )
}
