/*
 * Holds the tracking values the rec_product event params are built from.
 */
package app.ui

data class RecProductMobContext(
    val creationId: String?,
    val disableChangePoi: Boolean,
    val enterFrom: String?,
    val shootWay: String?,
    val allianceExtraJson: String?
)
