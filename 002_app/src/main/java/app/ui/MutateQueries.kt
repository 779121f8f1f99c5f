/*
 * Action carrying query updates as a name-to-value map, empty by default.
 */
package app.ui

data class MutateQueries(val updates: Map<String, String> = emptyMap()) : Action2()
