/*
 * Cart key helpers: id normalization for matching, trimmed pass-through lookups, and one-by-one
 * payload enqueueing.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object CartKeyHelper {

    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    /**
     * Text after the last '?', lowercased; without '?' the whole id is used, so "Ab?Cd" gives
     * "cd".
     */
    fun normalizeId(id: String): String = id.substringAfterLast('?').lowercase()

    /**
     * Blank values become null so ?: fallbacks apply.
     */
    fun passThroughValue(
        key: String,
        passThrough: Map<String, String>,
    ): String? = passThrough[key]?.trim()?.takeIf { it.isNotEmpty() }

    // Adds each payload in turn; a failing payload does not stop the rest.
    suspend fun enqueueAll(
        cartApi: CartApi,
        payloads: List<CartAddPayload>,
    ) {
        payloads.forEach { payload ->
            runCatching {
                cartApi.addItem(payload)
            }
        }
    }
}
