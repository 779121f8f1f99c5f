/*
 * Rectangle mask variant: shared geometry plus a width, a height and a corner rounding value.
 */
package app.ui

data class RectangleMask(
    override val baseData: MaskBaseData,
    val width: Float,
    val height: Float,
    val roundCorner: Float
) : MaskData()
