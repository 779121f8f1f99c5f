/*
 * Gift icon load success with the optional URL plus width and height.
 */
package app.ui

data class ImageLoadSuccess(val imageUrl: String?, val width: Int, val height: Int) : GiftIconResult()
