/*
 * Holds one scan tag: its numeric id, its name and its confidence.
 */
package app.ui

data class LocalEmbTag(
    val tagId: Int,
    val tagName: String,
    val confidence: Float
)
