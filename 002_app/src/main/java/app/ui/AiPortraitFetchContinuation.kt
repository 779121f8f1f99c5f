/*
 * Requests a page with size 50 from the timestamp, giving null when the fetch fails.
 */
package app.ui

internal suspend fun fetchAiPortraitPage(source: AiPortraitService, timestamp: Long): Any? = source.fetchPage(50, timestamp).getOrNull()
