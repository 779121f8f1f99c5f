/*
 * Rebuilds bucket data from an ascending and a descending media list. The viewModel's first-screen
 * cache merges both lists by date. The merged result and each input list are then deduplicated by
 * getTiktokMediaKey, and the three lists go into a PhotoSnapshotTask built on the Default
 * dispatcher, which run returns.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 按类型列表重建桶
class BucketBuildSuspend(
    private val viewModel: SocialMediaPickerViewModel,
    private val ascending: List<SocMediaResource>,
    private val descending: List<SocMediaResource>,
) {
    suspend fun run() =
        viewModel.firstScreenMediaCache.mergeByDate(ascending, descending).distinctBy { it.getTiktokMediaKey() }.let { merged ->
            val distinctAscending = ascending.distinctBy { it.getTiktokMediaKey() }
            val distinctDescending = descending.distinctBy { it.getTiktokMediaKey() }
            withContext(Dispatchers.Default) {
                PhotoSnapshotTask(
                    merged,
                    distinctAscending,
                    distinctDescending,
                )
            }
        }
}
