/*
 * Turns an ad's duration into the ordered playback milestones it can reach, with each milestone's
 * offset computed from the duration, and gives the milestones display labels.
 */
package app.ui

/**
 * Exposure event table.
 */
object ExposureEventTable {
    /**
     * Each factory maps the duration to a milestone offset: show and play sit at 0, the fixed view
     * steps ignore the duration, the quartiles scale it and over equals it.
     */
    val eventFactories = listOf<Pair<String, (Long) -> Long>>(
        "show" to fun(it: Long) = 0L,
        "play" to fun(it: Long) = 0L,
        "view_2s" to fun(it: Long) = 2000L,
        "view_6s" to fun(it: Long) = 6000L,
        "view_15s" to fun(it: Long) = 15000L,
        "view_firstquartile" to fun(it: Long) = (it * 0.25).toLong(),
        "view_midpoint" to fun(it: Long) = (it * 0.5).toLong(),
        "view_thirdquartile" to fun(it: Long) = (it * 0.75).toLong(),
        "over" to fun(it: Long) = it,
    ).asSequence()

    val VIEW_EVENTS = setOf(
        "view_2s",
        "view_6s",
        "view_15s",
        "view_firstquartile",
        "view_midpoint",
        "view_thirdquartile",
    )

    fun displayName(key: String) =
        when(key) {
            "show" -> "show"
            "play" -> "play"
            "view_2s" -> "2s"
            "view_6s" -> "6s"
            "view_15s" -> "15s"
            "view_firstquartile" -> "25%"
            "view_midpoint" -> "50%"
            "view_thirdquartile" -> "75%"
            "over" -> "over"
            "break" -> "break"
            else -> "undefined"
        }

    /**
     * Events are sorted by offset and cut at the first one past the duration. For duration 10000,
     * the 15000 step is dropped and the string is
     * over-view_thirdquartile-view_6s-view_midpoint-view_firstquartile-view_2s-play-show. A
     * negative duration yields an empty map, because show at 0 already exceeds it.
     */
    fun buildExposureSummary(duration: Long): ExposureSummary {
        val exposureEventMap = eventFactories.map { (key, factory) ->
            ExposureEvent(
                key,
                factory(duration)
            )
        }.sortedBy {
            it.timestamp
        }.distinctBy {
            it.name
        }.takeWhile {
            it.timestamp <= duration
        }.associateBy { it.name }
        val exposedViewEvents = exposureEventMap.entries.reversed()
        return ExposureSummary(
            exposureEventMap,
            exposedViewEvents.joinToString("-", transform = { it.key })
        )
    }
}
