/*
 * Deletes one image on the server, then updates the local list and state and reports the outcome
 * to DeleteImageTracker. A thrown error, an unsuccessful response or missing body data leads to a
 * single failure track call and leaves the list untouched. On success the item is removed. A live
 * effect is relaunched if the removed item was in use. The state then receives either the delete
 * result or the empty flag.
 */
package app.ui

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.DeleteImageResponseData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 删除图片协程
 */
class DeleteImageCoroutine(
    private val viewModel: ImageListViewModel,
    private val rootData: RootData,
    private val item: ImageItem
) {
    suspend fun run() {
        // err keeps the thrown exception so the failure track can carry its message; for a
        // non-success response it stays null.
        var err: Throwable? = null
        val resp = try {
            viewModel.featureEnabledCache.repository
                .remote.api.deleteImage(rootData.authorId, item.imageId)
        } catch (e: Throwable) { err = e; null }

        val data: DeleteImageResponseData? = resp?.body?.data

        if (resp == null || !resp.isSuccess || data == null) {
            DeleteImageTracker.track(
                rootData.roomId, rootData.authorId, "photo_delete",
                err?.message, rootData.trackInfo(),
                rootData.isNewUser, false, rootData.templateEntryType
            )
            return
        }

        // The size is read before removal so emptiness can be judged afterward; a null list counts
        // as 0.
        val oldSize = viewModel.listGetAll()?.size ?: 0
        viewModel.listRemoveItem(item)

        if (item.isUsing) {
            // The effect runs in a separate viewModelScope coroutine, so run() does not wait for
            // it; it is skipped if the container, billboard or effect is null.
            viewModel.diContainer?.let { container ->
                viewModel.editPreviewApi?.currentBillboard()?.liveEffect?.let { effect ->
                    viewModel.viewModelScope.launch {
                        container.launchEffectCoroutine(effect)
                    }
                }
            }
        }

        // With oldSize 3, two items remain and deleteResult is set. With oldSize 1, or 0 from a
        // null list, the result is 0 or less, so isEmpty is set after 50 ms.
        if (oldSize - 1 > 0) {
            viewModel.setState { copy(deleteResult = data) }
        } else {
            // 列表删空后稍作延迟再更新状态
            delay(50L)
            viewModel.setState { copy(isEmpty = true) }
        }

        // The success track is sent after the state update, with a null message and true.
        DeleteImageTracker.track(
            rootData.roomId, rootData.authorId, "photo_delete",
            null, rootData.trackInfo(),
            rootData.isNewUser, true, rootData.templateEntryType
        )
    }
}
