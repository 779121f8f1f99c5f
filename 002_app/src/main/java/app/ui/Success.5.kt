/*
 * Feed event carrying one fetched page, its next-page token and more-pages flag.
 */
package app.ui

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel

data class Success(
    val items: List<ThoughtAggregatedModel>,
    val nextPageToken: String,
    val hasMore: Boolean,
) : ThoughtFeedUiEvent
