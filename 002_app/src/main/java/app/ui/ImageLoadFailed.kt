/*
 * Gift icon load failure carrying the optional image URL and exception.
 */
package app.ui

data class ImageLoadFailed(val imageUrl: String?, val exception: Exception?) : GiftIconResult()
