/*
 * Collects network request entries in a synchronized list and turns those matching one tag inside
 * a time window into a JSON string. buildNativeContext scans recentRequests while holding lock,
 * keeps at most five matches, and serializes them with Gson. A serialization failure returns an
 * empty string instead of throwing.
 */
package com.ss.android.ugc.aweme.recording.js

import app.ui.FeatureFlags
import app.ui.JsonKey
import app.ui.JsonUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.NativeContextEntry
import app.ui.NativeContextProvider
import java.util.ArrayList
import java.util.Collections

/**
 * Keeps recent network requests and serializes those of one tag as native context.
 */
class RecordingNativeContextHandler {
    @JvmField
    var nativeContextProvider: NativeContextProvider? = null

    @JvmField
    val lazyMode: Int = FeatureFlags.lazyMode

    @JvmField
    val nativeContextLazy: LazyValue<MutableList<NativeContextEntry>>? = if (lazyMode < 0) {
        LazyFactory.create { Collections.synchronizedList(ArrayList<NativeContextEntry>()) }
    } else null

    @JvmField
    val recentRequests: MutableList<NativeContextEntry> = Collections.synchronizedList(
        ArrayList<NativeContextEntry>()
    )

    @JvmField
    val lock = Any()

    /**
     * Returns up to 5 requests of the given tag made within 2000 ms from [startTime], as JSON.
     */
    fun buildNativeContext(startTime: Long, tag: String): String {
        // The window runs from startTime to startTime + 2000 inclusive. For example, startTime
        // 1000 gives a cutoff of 3000.
        val cutoffMs = startTime + 2000L
        val result = ArrayList<RequestNativeContextItem>(5)
        // The whole scan runs under lock, so any code that changes the list while holding the same
        // lock waits until the scan ends.
        synchronized(lock) {
            for (req in recentRequests) {
                if (req.tag != tag) continue
                val ts = req.ts
                if (ts < startTime) continue
                // The scan ends at the first same-tag entry later than the cutoff, so no entry
                // after it is read. With cutoff 3000, a matching entry at 3500 ends the loop even
                // if an in-window entry follows it.
                if (ts > cutoffMs) break
                result.add(RequestNativeContextItem(req.url, req.method, ts))
                if (result.size >= 5) break
            }
        }
        // Any exception from Gson gives "" rather than reaching the caller.
        return try {
            JsonUtils.getGson().toJson(RequestNativeContext(result))
        } catch (e: Exception) {
            ""
        }
    }

    class RequestNativeContextItem(
        @field:JsonKey("request_url") @JvmField val requestUrl: String?,
        @field:JsonKey("request_method") @JvmField val requestMethod: String?,
        @field:JsonKey("timestamp") @JvmField val timestamp: Long
    )

    class RequestNativeContext(
        @field:JsonKey("request_context") @JvmField val requestContext: List<RequestNativeContextItem>
    )
}
