/*
 * Holds the list state for the archive screen, built on the shared feed view model with
 * ArchiveViewState as its state type. Edit mode toggling either clears item selections or records
 * the flag in feed state, depending on a feature gate. Companion extensions on ListState2 refresh
 * archived story items by ID and pull out on-this-day entries.
 */
package com.ss.android.ugc.aweme.story.archive2.list

import app.ui.ArchiveEntry
import app.ui.ArchiveFeedState
import app.ui.ArchiveItem
import app.ui.ArchiveState
import app.ui.ArchiveViewState
import app.ui.AvatarListParams
import app.ui.FeatureGate
import app.ui.ListState2
import app.ui.ViewState
import com.ss.android.ugc.aweme.story.archive2.feed.StoryArchiveV2FeedSharedViewModel

class StoryArchiveV2ListViewModel :
    StoryArchiveV2FeedSharedViewModel() {

    /**
     * With the gate on, setting an unchanged value does nothing; otherwise every ArchiveItem is
     * deselected on both entering and leaving edit mode. With the gate off, only isEditMode in
     * feed state is updated and the backing field is left as it was.
     */
    var editMode: Boolean = false
        set(value) {
            if (FeatureGate.isEnabled()) {
                if (field == value) return

                field = value
                withFeedState {
                    copy(
                        feed = listState {
                            it.items().forEach { cell ->
                                when (cell) {
                                    is ArchiveItem -> {
                                        ArchiveItem.isSelected.setValue(
                                            cell,
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
                return
            }
            withFeedState {
                copy(isEditMode = value)
            }
        }

    override fun defaultState(): ViewState =
        ArchiveViewState()

    /**
     * The cast succeeds for states created by defaultState; any other ArchiveFeedState subtype
     * would throw ClassCastException here.
     */
    override fun ArchiveFeedState.copyStateWith(
        params: AvatarListParams,
        firstValue: String,
        secondValue: String,
        thirdValue: String,
        fourthValue: String
    ): ArchiveFeedState = (this as ArchiveViewState).copy(
        params,
        firstValue,
        secondValue,
        thirdValue,
        fourthValue
    )

    override var isArchiveMode: Boolean = false

    companion object {
        /**
         * Only the map keys are consulted. For keys {"a"} and non-excluded items with storyId "a"
         * and "b", only "a" is replaced in place by its refreshed copy; an index of -1 skips the
         * item.
         */
        fun ListState2<ArchiveState>.refreshStoryItems(
            archiveIds: Map<String, List<String>>
        ) {
            items()
                .filterIsInstance<ArchiveItem>()
                .filterNot { it.excluded }
                .forEach { item ->
                    if (item.storyId in archiveIds) {
                        indexOfItem(item)
                            .takeIf { index -> index != -1 }
                            ?.let { index ->
                                replaceItem(
                                    index,
                                    ArchiveItem.refresh(item),
                                )
                            }
                    }
                }
        }

        /**
         * Returns ArchiveEntry elements in list order, with every other cell type dropped.
         */
        fun ListState2<ArchiveState>.filterOnThisDayItems(): List<ArchiveEntry> =
            items().filterIsInstance<ArchiveEntry>()
    }

}
