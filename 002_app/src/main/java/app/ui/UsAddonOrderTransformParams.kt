/*
 * Carries a source number together with an optional entrance info and kolId.
 */
package app.ui

data class UsAddonOrderTransformParams(
    val source: Int,
    val entranceInfo: String?,
    val kolId: String?
)
