/*
 * Runs as a coroutine block that waits the configured cache-write interval, converts the request's
 * online params into a JSON element held in the shared jsonRef, crops that element and saves the
 * result through MMKStorageUtil, all inside one trace section.
 */
package app.ui

import com.google.gson.k
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CacheWriteTask(private val jsonRef: ObjectRef<k?>, private val requestContext: ShopMallRequestContext, private val onlineDataCropper: OnlineDataCropper) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ShopMallRepository@92e8.requestChunk${'$'}1${'$'}3${'$'}1${'$'}preloadTask${'$'}1${'$'}2")
        val cacheWriteInterval = PerfConfigProvider.currentConfig().cacheWriteInterval
        // A null interval means no delay at all.
        delay((cacheWriteInterval ?: 0).toLong())
        jsonRef.element = JsonUtils.toJsonElement((requestContext as ShopMallRequest).onlineParams)
        // 写缓存前裁剪线上数据，失败时保存原始数据
        val data: Any? = try {
            val element = jsonRef.element
            // The as? cast gives null when the element is not an n_2, and that null is what
            // cropOnlineData receives.
            onlineDataCropper.cropOnlineData(element as? n_2, false)
        } catch (e: Exception) {
            PreloadErrorReporter.report(e, PreloadErrorType.CROP_ONLINE_DATA, e.message ?: "crop online data error before save", null)
            jsonRef.element
        }
        MMKStorageUtil.save(0L, data)
        TraceLogger.end("ShopMallRepository@92e8.requestChunk${'$'}1${'$'}3${'$'}1${'$'}preloadTask${'$'}1${'$'}2")
    }
}
