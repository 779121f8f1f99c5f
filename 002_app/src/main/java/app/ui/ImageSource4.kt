/*
 * Image asset source wrapping an ImageAccess; its media type is always IMAGE.
 */
package app.ui

data class ImageSource4(
    val access: ImageAccess,
) : AssetSource2 {
    override val mediaType: AssetType2 = AssetType2.IMAGE

    override fun toString(): String = "Image(access=$access)"
}
