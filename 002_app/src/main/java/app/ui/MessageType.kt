/*
 * Bundles a message type's fields, including a persisted Boolean toggle and a statistics key.
 */
package app.ui

data class MessageType(
    val name: Int,
    val key: PersistentValue<Boolean>,
    val keyStatistics: String,
    val describe: Int? = null,
    val needLine: Boolean = false,
    val tabName: String? = null
)
