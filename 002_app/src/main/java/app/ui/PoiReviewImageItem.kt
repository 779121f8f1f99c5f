/*
 * Review cell holding an optional image list; toString prints only that field.
 */
package app.ui

data class PoiReviewImageItem(val image: ImageUrlList?) : ReviewCellBase() {
    override fun toString(): String = "Image(image=$image)"
}
