/*
 * Pairs a list of series center items with an optional scene.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterCenterScene

data class ProcessedSeriesCenterResult(
    val items: List<SeriesCenterItem>,
    val scene: SeriesCenterCenterScene?
)
