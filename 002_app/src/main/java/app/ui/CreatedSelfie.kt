/*
 * Holds a created selfie item: its expression URL, task id and generation URI.
 */
package app.ui

data class CreatedSelfie(
    val expressionUrl: String,
    val taskId: String,
    val generationUri: String
) : ItemProvider2 {
    override fun toString(): String =
        "Created(expressionUrl=$expressionUrl, taskId=$taskId, generationUri=$generationUri)"
}
