/*
 * Resolves a local file path for an image. It uses the cached path when caching is on and filepath
 * is non-empty; otherwise it downloads from the image URL.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ImageItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.ImageListViewModel

/**
 * 获取本地路径协程
 */
class ImageFilepathFetcher(
    private val item: ImageItem,
    private val viewModel: ImageListViewModel,
    private val filepath: String,
    private val cacheEnabled: Boolean
) {
    suspend fun fetch(): String {
        return try {
            // If caching is on but filepath is empty, the download branch runs.
            if (cacheEnabled && StringUtils4.isNotEmpty(filepath)) {
                ImageFileCache.getPath(filepath)
            } else {
                ImageFileCache.download(item.imageUrl)
            }
        } catch (e: Throwable) {
            // cacheEnabled is also passed as the third reportError argument.
            viewModel.reportError(null, e.message, cacheEnabled, false)
            "" // 失败时返回空串
        }
    }
}
