/*
 * Cancels the display of one image. It sets isLoading, checks that the current billboard, its live
 * effect and the DI container are all present, and asks the avatar view to cancel the effect
 * locally. Only after that succeeds does CancelDisplayRequest run on the IO dispatcher. A
 * successful response rewrites the first list entry with the same imageId; a failed one stores an
 * error state.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取消展示协程
 */
class CancelDisplayCoroutine(
    private val viewModel: ImageListViewModel,
    private val item: ImageItem
) {
    /**
     * isLoading is raised before any check, and each early return clears it again.
     */
    suspend fun run() {
        viewModel.setState { copy(isLoading = true) }
        val current = viewModel.editPreviewApi?.currentBillboard()
        val liveEffect = current?.liveEffect
        val container = viewModel.diContainer

        // If any of the three is null, the method stops before anything local or remote changes.
        if (current == null || liveEffect == null || container == null) {
            viewModel.setState { copy(isLoading = false) }
            return
        }

        val avatarView = viewModel.avatarView
        val data = current.rootData
        val ok = avatarView.cancelDisplay(container, liveEffect, data)

        // When the local cancel returns false, the remote request is never sent.
        if (!ok) {
            viewModel.setState { copy(isLoading = false) }
            return
        }

        // fetch turns any thrown error into null, so an exception and an unsuccessful response
        // both reach the else branch.
        val resp = withContext(Dispatchers.IO) {
            CancelDisplayRequest(viewModel, current, item).fetch()
        }

        if (resp != null && resp.isSuccess) {
            val list = viewModel.listGetAll()
            if (list != null) {
                // 只处理第一个 imageId 相同的条目
                for ((index, item2) in list.withIndex()) {
                    if (item2.imageId == item.imageId) {
                        if (index >= 0) {
                            // The list is read again and the index is checked against that fresh
                            // size before the write.
                            val list1 = viewModel.listGetAll()
                            if (list1 != null && index < list1.size) {
                                viewModel.listSetItemAt(index, ImageItem(item.imageId, item.imageUrl, false))
                                viewModel.setState { copy(isLoading = false) }
                            }
                        }
                        break
                    }
                }
            }
        } else {
            // Failure is reported through cancelDisplayState, and isLoading is not touched on this
            // path.
            val error = UiState4<Any>(Throwable("request cancel display failed"))
            viewModel.setState { copy(cancelDisplayState = error) }
        }
    }
}
