/*
 * Builds a rich-text chat card template from the media items and text blocks held in contentInfo,
 * plus a string map of request flags and feature metadata. buildTemplate reads the skip-reply flag
 * and gathers feature metadata inside a try. If anything in that try throws, it falls back to
 * metadata holding only shootWay. It then calls buildCardTemplate, which lays out image and video
 * blocks first and text blocks after them. That card is serialized to JSON and wrapped in a
 * BusinessNativeCardTemplate with a fixed preview metadata map.
 */
package app.ui

import X._06vW
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.services.external.TemplateScene
import com.ss.android.ugc.tools.chat.data.ContentBlock
import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard
import com.ss.android.ugc.tools.chat.data.ImageBlock
import com.ss.android.ugc.tools.chat.data.LinkInfo
import com.ss.android.ugc.tools.chat.data.Resolution
import com.ss.android.ugc.tools.chat.data.RichTextCardContent
import com.ss.android.ugc.tools.chat.data.VideoBlock
import org.json.JSONArray

/**
 * Holds the content to render and the providers read at build time: enabledProvider supplies the
 * skip_reply flag, and shootWay is copied into the feature metadata.
 */
class ChatCardTemplateBuilder(
    val contentInfo: AiContentInfo,
    val taskManager: ICreationAsyncTaskManager,
    traceId: String,
    timestamp: Long?,
    val deferredResult: _06vW<Result<Unit>>,
    val deferredUnit: _06vW<Unit>,
    val enabledProvider: () -> Boolean,
    val shootWay: String,
    val onDone: () -> Unit
) {
    /**
     * enabledProvider is called once per build and its result is passed as non-null, so the extra
     * map always carries skip_reply as "true" or "false"; sentHistoryIds becomes the path-to-id
     * map used for media block ids.
     */
    fun buildTemplate(musicRecId: String?, sentHistoryIds: Map<String, String>): BusinessNativeCardTemplate {
        val skipReply = enabledProvider()
        val sendTextBaseTemplate = buildCardTemplate(
            sentHistoryIds,
            musicRecId,
            skipReply,
            try {
                // runCatching contains a failing feature lookup, so it is only logged and yields
                // null features while login, device level and network type are still filled; a
                // throw from any of those reaches the outer catch instead.
                val supportResult = runCatching { FeatureBits.supportFeature(TemplateScene.AI_AUTOCUT) }
                supportResult.exceptionOrNull()?.let { e ->
                    AiChatLogger.e(
                        "AIChatEditorTransformStepBuilder",
                        "resolveTemplateFeatureMeta: supportFeature failed: ${e.message}",
                        e
                    )
                }
                // The first and second parts of the lookup result become feature_list and
                // feature_codes, each flattened from JSON array text by flattenJsonArray.
                val supportedFeatures = supportResult.getOrNull()
                val isLogin = ServiceLocator.get().getAccountService().isLogin()
                val deviceLevel = ClientIdProvider.getDeviceScoreLevel()
                // Device level 1 gives the text "[]", and any other level gives "[18]"; unlike the
                // feature lists, this string is passed through as filter_asset_type_list without
                // flattening.
                val aggressiveApi = if (deviceLevel == 1) {
                    "[]"
                } else {
                    "[18]"
                }
                // accountType is "1" when logged in and "0" otherwise; effectiveConnectionType is
                // the TTNet value converted to a string.
                FeatureMeta(
                    features = supportedFeatures?.first?.flattenJsonArray(),
                    featureCodes = supportedFeatures?.second?.flattenJsonArray(),
                    // 仅在获取到特性信息时上报协议版本
                    protocolVersion = if (supportedFeatures != null) "2" else null,
                    shootWay = shootWay,
                    accountType = if (isLogin) "1" else "0",
                    filterAssetTypeList = aggressiveApi,
                    effectiveConnectionType = TTNetInit.getEffectiveConnectionType().toString()
                )
            } catch (e: Throwable) {
                // Reached when the account service, device score lookup or TTNet call throws; it
                // logs under the same tag as the feature lookup failure.
                AiChatLogger.e(
                    "AIChatEditorTransformStepBuilder",
                    "resolveTemplateFeatureMeta failed: ${e.message}",
                    e
                )
                // Every other field stays null, so buildCardTemplate adds only shoot_way to the
                // extra map, and only when it is non-blank.
                FeatureMeta(
                    shootWay = shootWay
                )
            }
        )
        return sendTextBaseTemplate
    }

    /**
     * Nullable skipReply and featureMeta let a caller leave those keys out of the extra map
     * entirely.
     */
    fun buildCardTemplate(
        oldIdToNewIdMap: Map<String, String>,
        musicRecId: String?,
        skipReply: Boolean?,
        featureMeta: FeatureMeta?
    ): BusinessNativeCardTemplate {
        // Counts only image items, so for items [image, video, image] the images get index 0 and 1
        // while the video gets no index.
        var imgIndex = 0
        val blocks = ArrayList<ContentBlock>()

        // Items that are neither ImageMediaItem nor VideoMediaItem match no branch and add no
        // block.
        contentInfo.items.forEach { mediaItem ->
            when (mediaItem) {
                is ImageMediaItem -> {
                    val image = mediaItem.image
                    // The id is looked up by the item's local path; a path missing from the map
                    // leaves the block id null.
                    val uid = oldIdToNewIdMap[image.path]
                    blocks.add(ContentBlock(
                        type = ContentType.IMAGE.type,
                        content = null,
                        imageBlock = ImageBlock(
                            null,
                            uriList = listOf(image.path),
                            imgType = "",
                            originMediaSize = Resolution(image.width, image.height),
                            index = imgIndex++,
                            id = uid,
                            imgIndex = mediaItem.imgIndex
                        ),
                        videoBlock = null,
                        null,
                        null,
                        null
                    ))
                }
                is VideoMediaItem -> {
                    val video = mediaItem.video
                    val uid = oldIdToNewIdMap[video.path]
                    blocks.add(ContentBlock(
                        type = ContentType.VIDEO.type,
                        content = null,
                        imageBlock = null,
                        videoBlock = VideoBlock(
                            null,
                            null,
                            null,
                            null,
                            videoInfo = LinkInfo(uris = listOf(video.path)),
                            originMediaSize = Resolution(video.width, video.height),
                            null,
                            null,
                            null,
                            null,
                            id = uid
                        ),
                        null,
                        null,
                        null
                    ))
                }
            }
        }
        // Text blocks are appended after all media blocks whatever their original order; only
        // blocks typed "text" with non-null content are kept, and an empty string still counts.
        contentInfo.blocks.forEach { block ->
            if (block.type == "text") {
                val content = block.content
                if (content != null) {
                    blocks.add(ContentBlock(
                        type = ContentType.TEXT.type,
                        content = content,
                        null,
                        null,
                        null,
                        null,
                        null
                    ))
                }
            }
        }
        val richTextCardContent = RichTextCardContent(blocks = blocks)
        // A key is added only when its value is present: a null or blank musicRecId adds no
        // music_rec_zip_uri, and a null field in featureMeta adds no key.
        val extraMap = buildMap<String, String> {
            if (!musicRecId.isNullOrBlank()) {
                put("music_rec_zip_uri", musicRecId)
            }
            skipReply?.let { put("skip_reply", it.toString()) }
            // 添加 feature_meta
            featureMeta?.let { meta ->
                // 添加 feature_list
                meta.features?.let { put("feature_list", it) }

                // 添加 feature_codes
                meta.featureCodes?.let { put("feature_codes", it) }

                // 添加 protocol_version
                meta.protocolVersion?.let { put("protocol_version", it) }

                // 添加 shoot_way
                if (!meta.shootWay.isNullOrBlank()) {
                    put("shoot_way", meta.shootWay)
                }

                // 添加 account_type
                meta.accountType?.let { put("account_type", it) }

                // 添加 filter_asset_type_list
                meta.filterAssetTypeList?.let { put("filter_asset_type_list", it) }

                // 添加 effective_connection_type
                meta.effectiveConnectionType?.let { put("effective_connection_type", it) }
            }
        }
        val config = IcAigcCommonMessageCard(
            cardType = CardType.RICH_TEXT.type,
            null,
            null,
            null,
            null,
            null,
            richTextContent = richTextCardContent,
            null,
            extraMap = extraMap
        )
        // If JsonUtil.toJson returns null, the template gets an empty jsonData string instead of
        // failing.
        val cardTemplate = BusinessNativeCardTemplate(
            jsonData = JsonUtil.toJson(config) ?: "",
            component = BaseRequestComponent(
                queryDataComponent = QueryDataComponent(
                    metaData = buildMap<String, String> {
                        // Each metadata key maps to a value identical to its own name.
                        put("sender_preview", "sender_preview")
                        put("quote_preview", "quote_preview")
                        put("receiver_preview", "receiver_preview")
                    }
                )
            )
        )
        return cardTemplate
    }

    companion object {
        @JvmStatic
        fun String.flattenJsonArray(): String = try {
            val array = JSONArray(this)
            (0 until array.length()).joinToString(",") { array.opt(it).toString() }
        } catch (e: Throwable) {
            this
        }
    }
}
