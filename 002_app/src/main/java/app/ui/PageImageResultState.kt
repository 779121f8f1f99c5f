/*
 * Mutable holder for one image load's URL, its success flag (null until known) and its failure
 * reason.
 */
package app.ui

data class PageImageResultState(
    var imageUrl: String = "",
    var isSuccess: Boolean? = null,
    var failReason: String? = null
) {
    override fun toString(): String =
        "UgenOneBigThreeSmallPageImageResultState(imageUrl=$imageUrl, isSuccess=$isSuccess, failReason=$failReason)"
}
