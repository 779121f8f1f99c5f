/*
 * Restores the album's last saved selection as a list of media models. Saved entries are read from
 * key-value storage, parsed from JSON and grouped by source and type, and each group is loaded in
 * its own coroutine under one mutex. The mutex covers the shared result list and the scene's
 * counters. The merged list is then sorted back into saved order.
 */
package app.ui

import android.content.Context
import com.google.gson.s
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.restore.AlbumSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 从仓库加载上次选择流程的内部状态。
 *
 * 从存储的 JSON 字符串中解析保存的选定内容，并并发加载每种媒体类型（视频、图片、AI 内容）、
 * 按保存顺序重新排列结果并返回。
 *
 * @param context 用于查询媒体的上下文。
 * @param scope 用于并发加载的协程作用域。
 */
internal suspend fun AlbumRestoreScene.restoreSelection(
    context: Context,
    scope: CoroutineScope,
): List<TikTokMediaModel> {
    // When restore is skipped, no storage is read and the scene's counters are left untouched.
    if (shouldSkipRestore(context)) return emptyList()
    val cacheKey = getCacheKey()
    // Entries that fail to parse are logged and dropped, so one bad entry never stops the others
    // from restoring.
    val selectedMediaList =
        ALAlbumMvSelectionUtils.albumLastSelectionKeva.getStringArray(cacheKey, arrayOf())
            .mapNotNull { albumSelectionString ->
                try {
                    GsonHolder.fromJson(
                        albumSelectionString,
                        AlbumSelection::class.java,
                    )
                } catch (exception: s) {
                    Logger.e(
                        TAG,
                        "getLastSelection json parse failed",
                        exception,
                    )
                    null
                }
            }
    // Reached when nothing is stored under the key or every stored entry failed to parse.
    if (selectedMediaList.isEmpty()) return emptyList()

    // 保存顺序映射（mediaId -> order）
    val orders = mutableMapOf<String, Int>()
    val videoIds = mutableListOf<String>()
    val imageIds = mutableListOf<String>()
    val aiContentIds = mutableListOf<String>()

    // 按来源和媒体类型对 mediaId 分组
    selectedMediaList.forEachIndexed { index, selection ->
        val mediaId = selection.mediaId ?: return@forEachIndexed
        // The index is the entry's position after parse failures are dropped. A duplicate mediaId
        // keeps its later index but is queued once per occurrence. Entries with a null mediaId are
        // skipped and leave a gap in the numbering.
        orders[mediaId] = index
        // Any loadSource other than these two keys gets an order but is never loaded, so it is
        // absent from the result.
        when (selection.loadSource) {
            ALAlbumMvSelectionUtils.LoadSource.MEDIA_STORE.key -> {
                // 媒体类型 4 为视频
                if (selection.mediaType == 4) {
                    videoIds.add(mediaId)
                } else {
                    imageIds.add(mediaId)
                }
            }

            ALAlbumMvSelectionUtils.LoadSource.AI.key -> aiContentIds.add(mediaId)
        }
    }

    val result = mutableListOf<TikTokMediaModel>()
    // The three loaders may run in parallel, depending on the scope's dispatcher, so every write
    // to result and to the counters goes through this lock.
    val lock = Mutex()

    // 并发加载：视频 / 图片 / AI 内容
    awaitAll(
        // 视频加载
        scope.async {
            if (videoIds.isEmpty()) return@async
            val firstRestoredVideos = ALAlbubMediaQuery.loadVideos(
                context,
                -1,
                0,
                MediaQueryData(mediaIds = videoIds),
                false,
                -1,
            )
            lock.withLock {
                // Unlike imageCount, this count is assigned rather than added to, so earlier
                // values are overwritten.
                videoCount = firstRestoredVideos.size
                firstRestoredVideos.forEach { media ->
                    result.add(
                        com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel.convert(
                            getMediaModelFactory(),
                            media,
                        ),
                    )
                }
            }
        },
        // 图片加载
        scope.async {
            if (imageIds.isEmpty()) return@async
            val imageMediaList = ALAlbubMediaQuery.load(
                context,
                false,
                -1,
                0,
                MediaQueryData(mediaIds = imageIds),
                true,
                true,
                false,
                -1,
            )
            // 同步实况照片状态
            if (LivePhotoSupportManager.isLivePhotoEnabled()) {
                val livePhotoMediaKeys = LivePhotoUtils.getAllLivePhotoMap()
                imageMediaList.forEach { media ->
                    if (isLivePhoto(livePhotoMediaKeys, media.mediaKey)) {
                        // Incremented once for each image matched in the live photo map.
                        eventType++
                        // 标记为实况照片
                        media.subType = 1
                    }
                }
            }

            lock.withLock {
                imageCount += imageMediaList.size
                imageMediaList.forEach { media ->
                    result.add(
                        com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel.convert(
                            getMediaModelFactory(),
                            media,
                        ),
                    )
                }
            }
        },
        // AI 内容加载
        scope.async {
            if (aiContentIds.isEmpty()) return@async
            val manager = getAiContentDataManager()
            val restoreStart = System.currentTimeMillis()
            // If the repository is null, or the call returns null, the list is empty. The finally
            // block logs the elapsed time even when the request throws, and the exception then
            // reaches awaitAll.
            val aiContents = try {
                ILaunchFaceRepo.getRepository()
                    ?.requestAiContent(
                        AiContentRequest(
                            needExtra = true,
                            includeInvalid = false,
                            requestType = 3,
                            aiContentIds = aiContentIds,
                        ),
                    )
                    ?.let { ILaunchFaceRepo.resultOrDefault(it.getValue(AiContentFallback.fallback), emptyList()) }
                    ?.mapNotNull { manager.modelConverter.convert(it) }
                    .orEmpty()
            } finally {
                Logger.d(
                    AiContentLogger,
                    "AiContentDataManager",
                    "loadLocalAiContentDataSync with local media cost: ${System.currentTimeMillis() - restoreStart}",
                )
            }
            lock.withLock {
                // AI content is counted together with images.
                imageCount += aiContents.size
                result.addAll(aiContents)
            }
        },
    )

    // 按照保存的顺序重新排序
    return result.sortedBy { orders[it.mediaId] ?: Int.MAX_VALUE }
}
