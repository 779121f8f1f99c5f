/*
 * Bundles options for a coroutine-based request, including suspend providers for primary and
 * fallback values, and produces a request id.
 */
package app.ui

import java.util.UUID

class CoroutineRequestConfig(
    val token: String? = null,
    val prefix: String = "",
    val primaryProvider: (suspend () -> String?)?,
    val fallbackProvider: (suspend () -> String?)?,
    val enabled: Boolean? = false,
    val tag: String? = null,
    val retryable: Boolean? = false,
    val optional: Boolean? = false,
    val config: ExtraParams7? = null,
) {
    val idProvider: (suspend () -> String?)? = null
    val resolvedId: String? = null
    val cached: Boolean? = false

    constructor() : this(primaryProvider = null, fallbackProvider = null) {
        throw NullPointerException()
    }

    suspend fun resolveRequestId(): String {
        // With no id provider, or one that returns null, each call yields a new random UUID, so
        // the id is not stable across calls.
        val provider = idProvider ?: return UUID.randomUUID().toString()
        return provider() ?: UUID.randomUUID().toString()
    }
}
