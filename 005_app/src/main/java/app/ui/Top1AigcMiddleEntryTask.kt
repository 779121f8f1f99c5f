/*
 * Pairs an acceptance callback with an action that takes an optional EntryToken.
 */
package app.ui

internal data class Top1AIGCMiddleEntryTask(
    val onAccepted: () -> Unit,
    val execute: (EntryToken?) -> Unit,
)
