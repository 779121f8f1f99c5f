/*
 * Image payload wrapping a PasskeyModelHolder; toString prints it as Image(source=...).
 */
package app.ui

data class ImageContent2(
    val source: PasskeyModelHolder,
) : ContentPayload {
    override fun toString(): String = "Image(source=$source)"
}
