/*
 * Fetches the detail for this collection's own collectionId through the pluggable data manager. It
 * returns null when the service lookup yields none or the manager returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager

internal suspend fun StoryHighlightCollection.loadCollectionDetail(): StoryHighlightCreateOrUpdateResponse? {
    return pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.fetchCollectionDetail(collectionId)
}
