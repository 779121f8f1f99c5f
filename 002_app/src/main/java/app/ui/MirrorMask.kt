/*
 * Mirror mask variant: shared geometry plus one height, stored in params as maskHeight.
 */
package app.ui

data class MirrorMask(
    override val baseData: MaskBaseData,
    val mirrorHeight: Float
) : MaskData()
