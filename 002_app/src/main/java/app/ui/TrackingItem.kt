/*
 * Pairs a play-module item with its section id, with data-class equality and copy.
 */
package app.ui

public data class TrackingItem(
    val sectionId: String,
    val item: HangoutPlayModuleItemState,
)
