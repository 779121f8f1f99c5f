/*
 * Requests an alternate page with size 50 from the given value, giving null when the fetch fails.
 */
package app.ui

internal suspend fun fetchAiPortraitAltPage(source: AiPortraitService, value: Long): Any? = source.fetchAltPage(50, value).getOrNull()
