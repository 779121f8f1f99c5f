/*
 * Line mask variant that carries only the shared geometry and has no size fields.
 */
package app.ui

data class LinearMask(
    override val baseData: MaskBaseData
) : MaskData()
