/*
 * Describes one cache group: the API ids it covers, store and strategy names, extra string params
 * and a filter, with defaults of map, persist and empties.
 */
package com.bytedance.helios.cache.config

import X._02u2

class CacheGroup(
        @JvmField @_02u2("store") val store: String = "map",
        @JvmField @_02u2("strategy") val strategy: String = "persist",
        @JvmField @_02u2("api_ids") val apiIds: List<Int> = emptyList(),
        @JvmField @_02u2("params") val params: Map<String, String> = mapOf(),
        @JvmField @_02u2("filter") val filter: String = "")
