/*
 * Keeps the non-empty URLs of selected items and stops if there are none. It then awaits the
 * person URL and, only if that is non-empty, the AI background URL, before building and opening
 * the route request. Trace begin and end bracket both return paths.
 */
package app.ui

import android.content.Context
import kotlin.jvm.functions.Function0

/**
 * 收集选中项的 URL，等待两张附加图片的 URL，再用合并后的图集打开 Tako 页面
 */
suspend fun tryOnGalleryCoroutine(
    items: List<SelectableItem>,
    personUrlDeferred: kotlinx.coroutines.Deferred<String?>,
    aiBgUrlDeferred: kotlinx.coroutines.Deferred<String?>,
    loadingHandle: Function0<Unit>?,
    pageContext: TakoPageContext,
    cleanedPrompt: String,
    context: Context,
    startTime: Long,
    tryOnParams: TryOnParams,
    enterFrom: String
) {
    TraceLogger.begin("SearchTakoRouteWrapper@fad0.openWithTryOnGallery\$1\$1")
    val urls = mutableListOf<String>()
    for (item in items) {
        val link = item.url
        if (item.isSelected()) {
            if (link.length > 0) {
                urls.add(link)
            }
        }
    }

    // The expression reduces to urls.isEmpty(); the trace is closed here because the early return
    // skips the final end call.
    if (!(true xor urls.isEmpty())) { TraceLogger.end("SearchTakoRouteWrapper@fad0.openWithTryOnGallery\$1\$1"); return }

    val tryOnUrl = personUrlDeferred.await()
    if (tryOnUrl != null && tryOnUrl.length > 0) {
        val aiFullBodyUrl = aiBgUrlDeferred.await()
        if (aiFullBodyUrl != null && aiFullBodyUrl.length > 0) {
            val imageUrls = mutableListOf<String>()
            imageUrls.add(tryOnUrl)
            imageUrls.addAll(urls)
            // The list is ordered person image, selected URLs, AI image: two selected items give
            // four entries, [tryOnUrl, a, b, aiFullBodyUrl].
            imageUrls.add(aiFullBodyUrl)

            val finalImageUrls = imageUrls.toList()
            loadingHandle?.invoke()

            val request = TakoRouteBuilder.build(
                pageContext.pageSchema,
                cleanedPrompt,
                TryOnRouteConfig(startTime, tryOnParams, finalImageUrls, pageContext, enterFrom)
            )
            request.open(context)
        }
    }
    TraceLogger.end("SearchTakoRouteWrapper@fad0.openWithTryOnGallery\$1\$1")
}
