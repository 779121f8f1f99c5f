/*
 * Keeps the ordered list of picked album media in a state flow, a map from media id to list
 * position, and a shared flow of selection events. Every change builds a new list from the current
 * value and publishes it with compareAndSet in a retry loop. Most changes then launch a coroutine
 * on the lifecycle scope to emit the matching event; replacing an existing item in selectMedia
 * emits nothing. The id map is rewritten alongside the list so that indexOfMedia and
 * isMediaSelected answer without scanning. Adding media first posts a placeholder event to the
 * default EventBus.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AlbumSelectionDataStore : BaseComponent(), AlbumSelectionDataApi {
    val selectedMediaState = MutableStateFlow<List<TikTokMediaModel>>(emptyList())
    private val mediaIndexById = mutableMapOf<String, Int>()
    /**
     * Buffers one event beyond active collectors and drops the older one when another arrives, so
     * emit never suspends but a slow collector can miss events.
     */
    val selectionEvents = MutableSharedFlow<SelectionEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val apiComponent: ApiComponent
        get() = this

    override fun getSelectedMedia(): List<TikTokMediaModel> {
        return selectedMediaState.value
    }

    override val selectedMediaFlow: Flow<List<TikTokMediaModel>>
        get() = selectedMediaState

    override val selectionFlow: Flow<SelectionEvent>
        get() = selectionEvents

    override fun indexOfMedia(media: TikTokMediaModel): Int {
        // Returns -1 for ids never added or already removed.
        return mediaIndexById[media.id] ?: -1
    }

    override fun addMedia(media: TikTokMediaModel, source: ChooseSelectionType) {
        EventBus.getDefault().post(ChooseMediaPlaceholder())
        while (true) {
            val current = selectedMediaState.value
            val nextList = current + media
            // The new item takes the old size as its position, e.g. with two items selected it
            // lands at index 2; a retry overwrites this with the size seen on the next attempt.
            mediaIndexById[media.id] = current.size
            // compareAndSet compares by equality, so if another writer changed the list since it
            // was read, the loop rebuilds from the fresh value.
            if (selectedMediaState.compareAndSet(current, nextList)) {
                // The event is emitted only after the new list is published, so a collector that
                // calls getSelectedMedia already sees the item.
                lifecycleScope.launch {
                    selectionEvents.emit(SelectionEvent.SelectionAdded(media))
                }
                return
            }
        }
    }

    override fun addMediaList(mediaList: List<TikTokMediaModel>, source: ChooseSelectionType) {
        // An empty list returns before anything is posted or emitted.
        if (mediaList.isEmpty()) return
        EventBus.getDefault().post(ChooseMediaPlaceholder())
        while (true) {
            val current = selectedMediaState.value
            val nextList = current + mediaList
            // Each item gets the old size plus its offset, e.g. three selected and two added gives
            // indices 3 and 4.
            mediaList.forEachIndexed { index, item ->
                mediaIndexById[item.id] = current.size + index
            }
            if (selectedMediaState.compareAndSet(current, nextList)) {
                lifecycleScope.launch {
                    selectionEvents.emit(SelectionEvent.SelectionAddedAll(mediaList))
                }
                return
            }
        }
    }

    override fun removeMedia(media: TikTokMediaModel) {
        while (true) {
            val current = selectedMediaState.value
            // Drops every entry with a matching id, not only the first.
            val nextList = current.filterNot { it.id == media.id }
            mediaIndexById.remove(media.id)
            // Renumbers the remaining ids 0, 1, 2… in the map's insertion order.
            mediaIndexById.keys.forEachIndexed { index, key ->
                mediaIndexById[key] = index
            }
            if (selectedMediaState.compareAndSet(current, nextList)) {
                lifecycleScope.launch {
                    selectionEvents.emit(SelectionEvent.SelectionRemoved(media))
                }
                return
            }
        }
    }

    override fun replaceSelection(selectedList: List<TikTokMediaModel>) {
        if (selectedList.isEmpty()) return

        // Takes out every selected media whose id is in the given list; the sync event carries the
        // given list, not what is left.
        val selectedIds = selectedList.mapTo(HashSet()) { it.id }
        // Whether the selection is empty after the given media were taken out
        var becameEmpty = false
        while (true) {
            val current = selectedMediaState.value
            val nextList = current.filterNot { media ->
                media.id in selectedIds
            }
            // Rebuilt from scratch so that positions match nextList exactly.
            mediaIndexById.clear()
            nextList.forEachIndexed { index, media ->
                mediaIndexById[media.id] = index
            }
            // Recomputed on each attempt so it describes the list that was actually published.
            becameEmpty = nextList.isEmpty()
            if (selectedMediaState.compareAndSet(current, nextList)) {
                break
            }
        }

        // Emitted once, after the loop, so a retried attempt cannot produce a second event.
        lifecycleScope.launch {
            selectionEvents.emit(SelectionEvent.SelectionSync(selectedList, becameEmpty))
        }
    }

    override fun selectMedia(media: TikTokMediaModel, source: ChooseSelectionType) {
        // If the media is already selected, its slot is overwritten in place; order and the id map
        // stay unchanged because the id is the same.
        val index = getSelectedMedia().indexOfFirst { it.id == media.id }
        if (index >= 0) {
            while (true) {
                val current = selectedMediaState.value
                val updated = current.toMutableList()
                updated[index] = media
                if (selectedMediaState.compareAndSet(current, updated)) {
                    return
                }
            }
        }
        // Reached only when no selected media has this id.
        addMedia(media, source)
    }

    override fun moveMedia(fromIndex: Int, toIndex: Int): TikTokMediaModel? {
        val current = selectedMediaState.value
        // Bounds are checked against a snapshot, e.g. with size 3 a fromIndex of 3 returns null.
        if (fromIndex !in 0 until current.size || toIndex !in 0 until current.size) {
            return null
        }

        while (true) {
            val currentList = selectedMediaState.value
            val updated = currentList.toMutableList()
            // Removing and then inserting turns [A, B, C] moved from 0 to 2 into [B, C, A].
            val movedMedia = updated.removeAt(fromIndex)
            updated.add(toIndex, movedMedia)
            mediaIndexById.clear()
            updated.forEachIndexed { index, item ->
                mediaIndexById[item.id] = index
            }
            if (selectedMediaState.compareAndSet(currentList, updated)) {
                lifecycleScope.launch {
                    selectionEvents.emit(SelectionEvent.SelectionMoved(fromIndex, toIndex, movedMedia))
                }
                return movedMedia
            }
        }
    }

    override fun clearSelection() {
        // Passes the whole current list so that every id is taken out; an already empty selection
        // emits nothing because replaceSelection returns early on empty input.
        replaceSelection(selectedMediaState.value)
    }

    override fun isMediaSelected(media: TikTokMediaModel): Boolean {
        return indexOfMedia(media) >= 0
    }
}
