/*
 * Turns a media-load listener callback into a Boolean result for a suspended caller. Each path
 * resumes the continuation once and returns: true when cancelled or after the loaded items are
 * stored, and false when loading failed or returned nothing. On success, items are filtered
 * through the first-screen cache and written into the shared selectedList, and the shared
 * LoadParams2 paging state is updated.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// \u8bf7\u6c42\u5a92\u4f53\u5e93\u6302\u8d77
class MediaLoadCallback2(
    private val params: LoadParams2,
    private val continuation: Continuation<Boolean>,
    private val firstScreenCache: FirstScreenMediaCache,
    private val delegate: MediaPickerDelegate?,
    private val loadMode: LoaderStrategy,
    private val selectedList: MutableList<SocMediaResource>,
    private val refresh: Boolean,
) : MediaLoadListener {
    override fun onMediaLoaded(success: Boolean, pageIndex: Int, items: List<MediaModel>?, strategy: LoaderStrategy) {
        // When cancelled, the callback resumes with true and leaves params and the list unchanged.
        if (params.isCancelled) {
            continuation.resume(true)
            return
        }
        if (!success || items.isNullOrEmpty() || (items.isEmpty() && strategy != LoaderStrategyA.NORMAL)) {
            params.hasMore = false
            continuation.resume(false)
            return
        }
        val hint = delegate?.getHint() ?: ""
        val deduped = firstScreenCache.filterByHint(hint, items)
        // 逐项通知 delegate，筛选结果不使用
        deduped.filter {
            delegate?.refreshState()
            true
        }
        // GROUP mode replaces the list's contents, and other modes append to it.
        if (loadMode == LoaderStrategyB.GROUP) selectedList.clear()
        selectedList.addAll(deduped)
        params.isLoading = false
        if (refresh) {
            params.page = 1
            params.offset = 0
        }
        continuation.resume(true)
    }
}
