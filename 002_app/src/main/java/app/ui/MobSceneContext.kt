/*
 * Data class holding five scene-entry values, two of them nullable.
 */
package app.ui

data class MobSceneContext(
    val enterFrom: String,
    val enterMethod: String,
    val processId: String,
    val takoSessionId: String?,
    val videoSessionId: String?
)
