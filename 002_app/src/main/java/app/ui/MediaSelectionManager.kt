/*
 * Rebuilds the first bucket's ascending and descending lists when the sort direction or a single
 * selected item changes. Both public methods read the first bucket from viewModel.bucketsHolder
 * and fetch fresh data on the IO dispatcher. They change only the list for the requested
 * direction, then rebuild the buckets through BucketBuildSuspend on the Default dispatcher and
 * pass them to viewModel.updateBuckets. Each method returns early without rebuilding when there is
 * no bucket or nothing has changed.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 媒体选择管理器
class MediaSelectionManager(
    private val viewModel: SocialMediaPickerViewModel,
) {
    private val mutex = MutexFactory.create()
    private var isRefreshing = false

    private val sorter = MediaSorter(this, false)
    private val reverseSorter = MediaSorter(this, true)

    // 排序模式切换
    suspend fun applySorting(isDescending: Boolean) {
        val currentBucket = ListUtils2.firstOrNull(viewModel.bucketsHolder.buckets) ?: return
        val currentAscending = currentBucket.ascendingList
        val currentDescending = currentBucket.descendingList
        val currentList = if (isDescending) currentDescending else currentAscending

        val sortedList = withContext(Dispatchers.IO) { sortMedia(isDescending) }
        // An id already in the current list reuses that current instance, while an id new to the
        // list uses the freshly sorted object. When ids are duplicated, the last current entry
        // wins.
        val currentIdMap = currentList.associateBy { it.id }
        val mappedList =
            sortedList.map { sortedResource ->
                currentIdMap[sortedResource.id] ?: sortedResource
            }

        // Only the order of ids is compared. A current list [a,b,c] sorted to [a,c,b] triggers a
        // rebuild, while the same ids in the same order return early.
        if (mappedList.map { it.id } == currentList.map { it.id }) return

        val (newAscending, newDescending) =
            if (isDescending) {
                currentAscending to mappedList
            } else {
                mappedList to currentDescending
            }

        val newBuckets =
            withContext(Dispatchers.Default) {
                BucketBuildSuspend(viewModel, newAscending, newDescending).run()
            }

        viewModel.updateBuckets(newBuckets)
    }

    // 更新选中状态
    suspend fun updateSelection(
        selectedId: String,
        isDescending: Boolean,
    ) {
        val currentBucket = ListUtils2.firstOrNull(viewModel.bucketsHolder.buckets) ?: return
        val currentAscending = currentBucket.ascendingList
        val currentDescending = currentBucket.descendingList

        val targetResource =
            if (isDescending) {
                currentDescending.firstOrNull { it.id == selectedId }
            } else {
                currentAscending.firstOrNull { it.id == selectedId }
            }

        val selectedResource =
            withContext(Dispatchers.IO) {
                findSelected(selectedId)
            }

        // The selection counts as changed when the item appeared (no target before, found now) or
        // disappeared (target present, not found now). It also counts as changed when the item's
        // sort time or media key differs.
        val hasSelectionChanged =
            if (targetResource == null) {
                selectedResource != null
            } else {
                selectedResource?.let {
                    sortTime(it) != sortTime(targetResource) ||
                        it.getTiktokMediaKey() != targetResource.getTiktokMediaKey()
                } ?: true
            }

        if (!hasSelectionChanged) return

        val (newAscending, newDescending) =
            if (isDescending) {
                // Every entry with the id is removed before reinsertion, so the item appears at
                // most once in the updated list.
                val filteredDesc =
                    currentDescending.filterNot { selectedId == it.id }
                val updatedDesc =
                    if (selectedResource != null) {
                        insertSorted(filteredDesc, selectedResource)
                    } else {
                        filteredDesc
                    }
                currentAscending to updatedDesc
            } else {
                val filteredAsc =
                    currentAscending.filterNot { selectedId == it.id }
                val updatedAsc =
                    if (selectedResource != null) {
                        insertSorted(filteredAsc, selectedResource)
                    } else {
                        filteredAsc
                    }
                updatedAsc to currentDescending
            }

        val newBuckets =
            withContext(Dispatchers.Default) {
                BucketBuildSuspend(viewModel, newAscending, newDescending).run()
            }

        viewModel.updateBuckets(newBuckets)
    }

    companion object {
        private fun sortTime(media: SocMediaResource): Long {
            return if (ModifyTimeFlag.isEnabled()) {
                media.tiktokMediaModel.modify
            } else {
                media.tiktokMediaModel.date
            }
        }

        // 按时间从新到旧插入，时间相同时实况照片排在前面
        private fun insertSorted(
            list: List<SocMediaResource>,
            newItem: SocMediaResource,
        ): List<SocMediaResource> {
            // The new item goes before the first entry it is strictly newer than. When times are
            // equal, it also goes before a non-live entry if the new item is a live photo.
            // Example: for times [30,20,10], a non-live 20 gets index 2, giving [30,20,20,10], and
            // a live 20 placed over a non-live 20 gets index 1. No match (-1) appends the item at
            // the end.
            val insertIndex =
                list.indexOfFirst { existing ->
                    val comparison = sortTime(newItem).compareTo(sortTime(existing))
                    comparison > 0 || (comparison == 0 && newItem.isLivePhoto() && !existing.isLivePhoto())
                }

            return list.toMutableList().apply {
                add(if (insertIndex != -1) insertIndex else size, newItem)
            }
        }
    }
}
