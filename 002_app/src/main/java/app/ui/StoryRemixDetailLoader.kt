/*
 * Prepares a story remix sticker. It parses the remix info from the event, gets the original
 * post's prepare info from a shared cache or the network service, and checks that posting to a
 * story is allowed. It then puts the original image URL on the remix info's external sticker. Each
 * failure ends the step with an error code and no further work.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.story.StoryRemixExternalStickerInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import com.ss.android.ugc.aweme.story.ai.remix.network.GetStoryRemixPostPrepareInfoResponse
import com.ss.android.ugc.aweme.story.ai.remix.network.IStoryRemixPostPrepareInfoService

/**
 * 故事改编外部贴纸的详情加载步骤。
 * 流程顺序：
 * 1. 解析故事 RemixInfo，获取 originalItemId
 * 2. 调用详情接口获取预处理信息，并填充 ExternalStickerInfo
 */
class StoryRemixDetailLoader : SocialEventPrepareStep<StorySocialEventPrepareData>(StepKey("story_remix_fetch_story_detail")) {

    override suspend fun execute(data: StepInput<StorySocialEventPrepareData>): StepResult {
        val event = data.data

        // 1. 解析故事 RemixInfo
        val remixInfo = StoryRemixInfoParser.parseStory(event)

        // 2. 获取原始帖子信息
        val originalItemId = remixInfo.originalItemId.takeUnless { it.isNullOrBlank() } ?: return buildResult(
            event = event, status = StepStatus.FAILED, errorCode = 304, errorMsg = null
        )
        // A blank author id becomes null. It is still part of the cache key and the request.
        val originalItemAuthorId = remixInfo.originalItemAuthorId.takeUnless { it.isNullOrBlank() }

        // 3. 请求预处理信息（带 LRU 缓存）
        val response = try {
            val cachedResponse: GetStoryRemixPostPrepareInfoResponse? = if (originalItemId.isBlank()) {
                null
            } else {
                // Reads are synchronized on the shared cache object because other steps can use it
                // at the same time.
                synchronized(StoryRemixPrepareInfoCache.cache) {
                    StoryRemixPrepareInfoCache.cache.get(PrepareInfoCacheKey(originalItemId, originalItemAuthorId))
                }
            }
            cachedResponse
                ?: pluggableSpi(IStoryRemixPostPrepareInfoService::class.java)
                    ?.getPrepareInfo(originalItemId, originalItemAuthorId)
                    ?.also {
                        // Only fresh network responses are cached. A cache hit is returned without
                        // calling the service.
                        StoryRemixPrepareInfoCache.put(originalItemId, originalItemAuthorId, it)
                    }
                ?: return buildResult(
                    event = event, status = StepStatus.FAILED,
                    errorCode = 305, errorMsg = null
                )
        } catch (e: Exception) {
            // An ApiException keeps its own error code. Any other exception maps to 305, like a
            // missing service or a null response.
            return buildResult(
                event = event, status = StepStatus.FAILED,
                errorCode = (e as? ApiException)?.errorCode ?: 305, errorMsg = null
            )
        }

        // 4. 检查是否可发布故事
        if (response.canPostToStory != true) {
            // Code 308 carries the server's block reason message, when present, as the error
            // message.
            return buildResult(
                event = event, status = StepStatus.FAILED,
                errorCode = 308,
                errorMsg = response.blockInfo?.blockReasonMessage
            )
        }

        // 5. 填充外部贴纸信息
        val externalStickerInfo = remixInfo.externalSticker ?: run {
            // A missing sticker info is created with default values and stored on remixInfo, so
            // the URL set below stays attached to it.
            val newInfo = StoryRemixExternalStickerInfo(false, "", null, 20.0f, 1.5f, "#FFFFFF")
            remixInfo.externalSticker = newInfo
            newInfo
        }

        // A response without image info leaves the URL null.
        externalStickerInfo.externalStickerImageUrl =
            response.imageInfo?.originalImage

        return buildResult(event = event, status = StepStatus.SUCCESS, errorCode = null, errorMsg = null)
    }
}
