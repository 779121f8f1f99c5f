/*
 * Sends the remote cancelDisplay call for the billboard author and the image, with 1 as the third
 * argument.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

class CancelDisplayRequest(
    private val viewModel: ImageListViewModel,
    private val request: BillboardState,
    private val item: ImageItem
) {
    suspend fun fetch(): ResponseWrapper? {  // 失败返回 null
        // Any Throwable, including coroutine cancellation, is caught and becomes null.
        return try {
            viewModel.featureEnabledCache.repository.remote.api.cancelDisplay(
                request.rootData.authorId, item.imageId, 1
            )
        } catch (e: Throwable) {
            null
        }
    }
}
