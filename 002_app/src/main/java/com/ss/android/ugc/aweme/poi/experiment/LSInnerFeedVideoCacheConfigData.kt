/*
 * Holds the list of per-scene cache entries; the no-argument constructor leaves it null.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName

data class LSInnerFeedVideoCacheConfigData(
    @JsonName("scenes")
    val scenes: List<SceneCacheItem>?
) {
    constructor() : this(null)

}
