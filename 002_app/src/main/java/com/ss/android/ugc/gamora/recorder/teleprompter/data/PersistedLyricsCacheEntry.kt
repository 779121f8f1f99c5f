/*
 * Holds one persisted lyrics cache entry, each property mapped to a snake_case JSON key through
 * SerializedName; every property is nullable, so readers must handle null for any of them.
 */
package com.ss.android.ugc.gamora.recorder.teleprompter.data

import app.ui.SerializedName

data class PersistedLyricsCacheEntry(
    @field:SerializedName("schema_version")
    val schemaVersion: Int?,
    @field:SerializedName("music_id")
    val musicId: String?,
    @field:SerializedName("raw_lrc")
    val rawLrc: String?,
    @field:SerializedName("caption_source")
    val captionSource: String?,
    @field:SerializedName("cached_at_ms")
    val cachedAtMs: Long?,
    @field:SerializedName("last_access_at_ms")
    val lastAccessAtMs: Long?
)
