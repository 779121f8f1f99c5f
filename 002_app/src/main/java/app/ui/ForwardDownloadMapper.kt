/*
 * Turns each upstream emission of downloaded file paths into one ForwardPayload for the downstream
 * collector. Paths pair with the download configs by position, each pair becomes an import item
 * through ImportListBuilder, and the payload also carries the creative info, media, callback and
 * wrapped context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader
import kotlinx.coroutines.flow.FlowCollector

/**
 * 转换器，把下载结果与下载配置组合成 ForwardPayload 传递给下游
 */
internal class ForwardDownloadMapper<T>(
    private val downstream: FlowCollector<ForwardPayload>,
    private val downloadConfigs: List<ForwardMediaDownloader.DownloadConfig>,
    private val creativeInfo: CreativeInfo,
    private val forwardMedia: ForwardMedia,
    private val callback: ForwardCallback,
    private val context: Context,
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val listIt = value as Iterable<String>
        // zip stops at the shorter list, so three paths and two configs give two items.
        val importItemList = listIt.zip(downloadConfigs).map {
            ImportListBuilder.buildImportItem(
                creativeInfo,
                it.first,
                it.second.fileName
            )
        }
        val t: ForwardPayload = ForwardPayload(
            creativeInfo,
            forwardMedia,
            callback,
            ContextUtils.wrap(context),
            importItemList
        )
        downstream.emit(t)
    }
}
