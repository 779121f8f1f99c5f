/*
 * Data model that pairs an optional icon resource with a camera layout type.
 */
package app.ui

data class CameraIconModel(
    val iconRes: IconResource?,
    val cameraLayoutType: CameraLayoutType
) : ListEntry(icon = iconRes) {
    override val icon: IconResource?
        get() = iconRes

    override fun toString(): String = "On(iconRes=$iconRes, cameraLayoutType=$cameraLayoutType)"
}
