/*
 * Tunable search settings that mirror the request's tuning fields and add an enabled switch; the
 * defaults leave the feature off, with a 500 ms debounce and a 3000 ms remote timeout.
 */
package app.ui

data class GroupMixSearchRuntimeConfig
constructor(
    val enabled: Boolean = false,
    val relationEnabled: Boolean = true,
    val sugEnabled: Boolean = true,
    val relationScene: Int = 5,
    val remoteDebounceMs: Long = 500L,
    val remoteTimeoutMs: Long = 3000L,
    val maxResultCount: Int = 0,
    val rankingBuckets: List<Map<String, List<String>>> = emptyList()
) {
}
