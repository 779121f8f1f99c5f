/*
 * Runs the sheet's create-collection action: it marks loading, asks the data manager on the IO
 * dispatcher, then writes either failure or the created collection back into the view model's
 * state. A null response counts as failure. Each outcome logs one create event with the same
 * enter-from value. On success, when the sort flag is on, the new collection goes first in the
 * list state.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StoryHighlightsImmersiveSheetVM.onCreateButtonClick(
    title: String,
    dataManager: IStoryHighlightsMyDataManager,
    context: Context
) {
    // Set before the IO call so observers see loading for the whole request.
    loadState.value = HighlightLoadState.LOADING
    val response = withContext(Dispatchers.IO) {
        // The request takes the current titleState value, not the title argument.
        dataManager.createNewCollection(context, titleState.value.orEmpty(), aweme)
    }
    val enterFrom = if (isEntrancePanel) "video_addto_panel_entrance" else "video_addto_btn"
    if (response == null) {
        loadState.value = HighlightLoadState.ERROR
        // On failure the title state is reset to the title argument.
        titleState.value = title
        CreationEventTracker.trackCollectionCreate(
            pageName = pageName,
            collectionId = null,
            enterFrom = enterFrom,
            isSuccess = false
        )
    } else {
        collectionId = response.collectionDetail?.collectionId.orEmpty()
        // Prefers the server's title and falls back to the argument when the detail or its title
        // is null.
        titleState.value = response.collectionDetail?.title ?: title
        containerAweme = response.collectionContainerAweme
        loadState.value = HighlightLoadState.SUCCESS
        if (SheetFlags.sortEnabled) {
            val newCollection = response.collectionDetail
            // When the detail is null or its id is empty, the list state is left as it was.
            if (newCollection != null && newCollection.collectionId.isNotEmpty()) {
                val baseResponse = listResponseState.value
                val updatedCollections = buildList {
                    add(newCollection)
                    // Drops any older entry with the same id, so the new one appears once and
                    // first: [A, B, C] with new B gives [B, A, C].
                    baseResponse.collections.filterNotTo(this) { it.collectionId == newCollection.collectionId }
                }
                val updatedIds = buildList {
                    add(newCollection.collectionId)
                    // Keeps the other ids in order without duplicates: new id y with [x, y] gives
                    // [y, x].
                    baseResponse.includedInCollectionIds.forEach { id ->
                        if (id !in this) add(id)
                    }
                }
                listResponseState.value = baseResponse.copy(
                    collections = updatedCollections,
                    includedInCollectionIds = updatedIds
                )
            }
        }
        CreationEventTracker.trackCollectionCreate(
            pageName = pageName,
            collectionId = response.collectionDetail?.collectionId,
            enterFrom = enterFrom,
            isSuccess = true
        )
    }
}
