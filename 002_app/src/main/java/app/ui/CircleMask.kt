/*
 * Circle mask variant: shared geometry plus a width and height, mapped from "circle" params.
 */
package app.ui

data class CircleMask(
    override val baseData: MaskBaseData,
    val width: Float,
    val height: Float
) : MaskData()
