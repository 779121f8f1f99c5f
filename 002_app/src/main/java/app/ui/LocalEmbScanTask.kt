/*
 * Starts a local scan for the media sources in a pipeline request, and offers helpers for the
 * scan's inputs and outputs. handle checks the feature switch and then the source list, and on
 * either failure it reports a coded error and stops. Otherwise it passes the emitter, sources,
 * itself and the context to LocalEmbScanRunner on a background coroutine. fromUri turns one source
 * string into an AssetItem with a path and a media kind, and collectTags flattens scan results
 * into one tag per distinct numeric id.
 */
package app.ui

import com.bytedance.ilasdk.api.MaterialScanService
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.music.understanding.ContentPipelineContext
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocalEmbScanTask : BaseHandler() {

    override fun handle(chain: EditModelContainerList, emitter: ResponseSink) {
        Logger11.i(LocalEmbLogTag.DEFAULT, "LocalEmbScanTask start")

        // The context is the first ContentPipelineContext among the chain items, and any later
        // match is ignored.
        val context = chain.items.firstOrNull { it is ContentPipelineContext } as ContentPipelineContext
        // Error code 1 means the switch is off, and nothing is launched.
        if (!LocalEmbAbSwitch.isEnabled()) {
            emitter.onError(1, IllegalStateException("local_emb_ab_disabled"))
            return
        }

        val uris = context.request.sources
        // Code 8 means an empty source list, and it is checked before any coroutine starts.
        if (uris.isEmpty()) {
            emitter.onError(8, IllegalStateException("local_emb_empty_sources"))
            return
        }

        // handle returns right after launching, so any later output reaches the emitter from the
        // runner.
        CoroutineScope(Dispatchers2.background).launch(
            block = LocalEmbScanRunner(emitter, uris, this, context)
        )
    }

    companion object {
        @JvmField
        val defaultModelTypes: Set<ModelKind> = setOf(ModelKind.NODE_HUB_C1500)

        fun fromUri(uri: String): AssetItem {
            var path = uri
            // Only content URIs are resolved. When the resolver throws or returns empty, the
            // failure is logged and the original URI stays as the path.
            if (uri.startsWith("content://")) {
                val resolvedPath = runCatching {
                    UriPathResolver.getPath(AppContextHolder3.getContext(), UriProtector.parse(uri))
                }.getOrNull()
                if (resolvedPath.isNullOrEmpty()) {
                    Logger11.e(
                        LocalEmbLogTag.DEFAULT,
                        "LocalEmbScanTask convertUriToPath empty for uri suffix=${uri.substringAfterLast('/', uri)}",
                        Throwable("LocalEmbScanTask convertUriToPath failed")
                    )
                } else {
                    path = resolvedPath
                }
            }

            // Locale.ROOT keeps the match independent of the device language. For example
            // "clip.MOV" lowers to ".mov" and gives VIDEO, while a path without one of the five
            // listed extensions gives IMAGE.
            val lower = path.lowercase(Locale.ROOT)
            val mediaKind = if (
                lower.endsWith(".mp4") ||
                lower.endsWith(".mov") ||
                lower.endsWith(".avi") ||
                lower.endsWith(".mkv") ||
                lower.endsWith(".webm")
            ) {
                AssetMediaKind.VIDEO
            } else {
                AssetMediaKind.IMAGE
            }
            return AssetItem(uri = uri, path = path, mediaKind = mediaKind)
        }

        fun collectTags(
            scanService: MaterialScanService,
            assetIds: List<String>
        ): List<LocalEmbTag> {
            if (assetIds.isEmpty()) return emptyList()

            val tagResultResult = runCatching { scanService.queryScanResult(assetIds) }
            val queryError = tagResultResult.exceptionOrNull()
            if (queryError != null) {
                Logger11.e(
                    LocalEmbLogTag.DEFAULT,
                    "LocalEmbScanTask queryScanResult error",
                    queryError
                )
            }

            // A failed query is logged above and then treated as no results, so the method returns
            // a list instead of throwing.
            val tagResult = tagResultResult.getOrNull() ?: emptyMap()
            val out = LinkedHashMap<Int, LocalEmbTag>()
            for (batches in tagResult.values) {
                for (batch in batches) {
                    for (tag in batch.tags) {
                        // Ids that do not parse as integers, such as "abc", are skipped.
                        val tagId = tag.id.toIntOrNull() ?: continue
                        // the first tag seen for an id wins
                        if (!out.containsKey(tagId)) {
                            out[tagId] = LocalEmbTag(
                                confidence = tag.confidence,
                                tagName = tag.name,
                                tagId = tagId
                            )
                        }
                    }
                }
            }
            // LinkedHashMap keeps the ids in the order they were first seen across all maps,
            // batches and tags.
            return out.values.toList()
        }
    }
}
