/*
 * Captures how an IAB preload ended: its state, its duration in milliseconds, an optional URL and
 * an optional reason.
 */
package app.ui

internal data class SearchAdIabPreloadTerminalResult(
    val state: IabPreloadState,
    val durationMs: Long,
    val url: String?,
    val reason: String?
)
