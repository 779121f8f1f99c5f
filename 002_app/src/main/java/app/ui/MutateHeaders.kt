/*
 * Action carrying header values to set and header names to remove.
 */
package app.ui

data class MutateHeaders(
    val updates: Map<String, String> = emptyMap(),
    val removals: Set<String> = emptySet()
): Action2()
