/*
 * Shortcut that delegates straight to RegionUpdatedApi.sendUpdatedRegion.
 */
package app.ui

internal suspend fun sendRegionUpdated() = RegionUpdatedApi.sendUpdatedRegion()
