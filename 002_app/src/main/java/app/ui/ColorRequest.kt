/*
 * Value key for a logo color request, made of URL, generation token and stage, compared by data
 * class equality.
 */
package app.ui

data class ColorRequest(
    val logoUrl: String,
    val requestToken: Long,
    val stage: ColorRequestStage,
)
