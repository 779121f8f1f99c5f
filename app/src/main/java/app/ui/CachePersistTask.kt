/*
 * Snapshot of one save: slot key, location and generation stamp.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData

data class CachePersistTask(
    val cacheType: String,
    val location: LocationData?,
    val generation: Long
)
