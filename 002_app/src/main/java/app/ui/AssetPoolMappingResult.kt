/*
 * Summarizes an asset-pool mapping; the first three fields are required, and the four counters
 * after them default to zero.
 */
package app.ui

data class AssetPoolMappingResult(
    val mappedResourceUuids: Set<String>,
    val assetPoolSize: Int,
    val serverAssetIdCount: Int,
    val matchedResourceCount: Int = 0,
    val sourcePathMatchedCount: Int = 0,
    val unusableMatchedAssetCount: Int = 0,
    val sourceUriFallbackCount: Int = 0
)
