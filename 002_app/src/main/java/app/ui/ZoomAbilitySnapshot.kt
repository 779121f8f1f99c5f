/*
 * Immutable snapshot of a camera's zoom support: type, position, zoom flags, maximum zoom and
 * optional ratios.
 */
package app.ui

data class ZoomAbilitySnapshot(
    val cameraType: Int,
    val cameraPosition: Int,
    val supportZoomV2: Boolean,
    val useShaderZoom: Boolean,
    val supportZoom: Boolean,
    val supportSmooth: Boolean,
    val maxZoom: Float,
    val ratios: List<Int>?,
)
