/*
 * Pairs a group id with its t0 timestamp value.
 */
package app.ui

data class PendingOpen(
    val groupId: String,
    val t0: Long,
)
