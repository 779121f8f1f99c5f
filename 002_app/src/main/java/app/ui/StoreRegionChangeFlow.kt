/*
 * Identifies one store-region change flow and its two regions for failure reports.
 */
package app.ui

internal data class StoreRegionChangeFlow(
    val id: String,
    val sourceRegion: String,
    val targetRegion: String
)
