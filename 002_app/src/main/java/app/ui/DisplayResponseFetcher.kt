/*
 * Requests display of one image for the billboard's author through the repository. Any thrown
 * error is reported to the view model together with its message and yields null instead of
 * propagating.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

/**
 * 显示请求协程
 */
class DisplayResponseFetcher(
    private val viewModel: ImageListViewModel,
    private val request: BillboardState,
    private val item: ImageItem,
    private val showError: Boolean
) {
    // 请求失败时上报错误并返回 null
    suspend fun fetch(): ResponseWrapper? {
        // The numeric and boolean arguments are fixed for every call; only the author and image
        // vary.
        return try {
            viewModel.featureEnabledCache.repository.requestDisplay(
                request.rootData.authorId, item.imageId, true, 1, 0, 2, null
            )
        } catch (e: Throwable) {
            // showError decides the third reportError argument.
            viewModel.reportError(
                null,
                "request display api failed: ${e.message}",
                showError, false
            )
            null
        }
    }
}
