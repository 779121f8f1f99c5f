/*
 * Turns a stage-plays response into carousel card models: a leading card built from the capsule
 * input blocks, then one card for each play that has a non-empty item id. For each play,
 * mapStagePlays parses its prompt template JSON into text and mention input blocks, binds cameos
 * to placeholders, derives cameo slots and builds a consumption model with or without remix data.
 * The default item is moved to the front and can take the preview cover. Each card's draft starts
 * with its template's blocks and slots and a next slot number computed from its "slot_N" labels.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.creative.model.common.CameoBindingSlot
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.theater.creation.carousel.GetStagePlaysResponse
import com.ss.android.ugc.aweme.theater.creation.carousel.StageCameoMentionInfo
import com.ss.android.ugc.aweme.theater.creation.carousel.StagePlay
import com.ss.android.ugc.aweme.theater.creation.carousel.StagePlayPromptCameoInfo
import com.ss.android.ugc.aweme.theater.creation.carousel.TemplateBlock
import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel
import com.ss.android.ugc.aweme.theater.model.UserBaseInfo

/**
 * Builds a mention item from a cameo. The avatar falls back from the first thumbnail URL to the
 * thumbnail uri, then to an empty string; missing followers become 0, operatePermission 1, invited
 * false and isVirtual false.
 */
fun StageCameoMentionInfo.toMentionDataItem(): MentionDataItem {
    return MentionDataItem(
        userBaseInfo?.avatar?.imageThumb?.urlList.orEmpty().firstOrNull() ?: userBaseInfo?.avatar?.imageThumb?.uri ?: "",
        userBaseInfo?.nickname,
        userBaseInfo?.id?.toString(),
        userBaseInfo?.uniqId,
        followers ?: 0L,
        cameoAssetInfo?.cameoId,
        relationType,
        operatePermission ?: 1,
        invited ?: false,
        null,
        null,
        null,
        cameoAssetInfo?.isVirtual ?: false
    )
}

fun mapStagePlays(
    response: GetStagePlaysResponse,
    capsuleInputBlocks: List<InputBlock>,
    defaultItemId: String?,
    previewCoverUrl: String?
): List<CarouselCardModel> {
    // A null plays list yields only the capsule card.
    val rawPlays = response.plays ?: emptyList()

    // Plays without an item id, or with an empty one, are dropped before any parsing.
    val templates = rawPlays.mapNotNull { play: StagePlay ->
        val itemId = play.itemId?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

        val inputBlocks: List<InputBlock> = play.prompt?.let { prompt ->
            val templateStr = prompt.template ?: ""
            // An empty or missing template gives no input blocks, but the play still becomes a
            // card.
            if (templateStr.isEmpty()) {
                emptyList()
            } else {
                // Malformed JSON is logged and treated as an empty block list, so one bad template
                // does not fail the whole response.
                val blocks: List<TemplateBlock> = runCatching {
                    Gson().fromJson<List<TemplateBlock>>(templateStr, object : TypeToken<List<TemplateBlock>>() {}.type)
                }.onFailure {
                    AITheaterLogger.logger.warn(
                        "AITheaterStagePlaysMapper",
                        "template JSON parse failed: template=$templateStr err=$it",
                        null
                    )
                }.getOrNull() ?: emptyList()

                // Placeholder index -> (cameo, binding label); later cameos overwrite earlier ones.
                val cameoByPlaceholderIndex = prompt.cameoInfos.orEmpty()
                    .mapIndexedNotNull { ordinalIndex, cameoInfo: StagePlayPromptCameoInfo ->
                        val info = cameoInfo.cameo ?: return@mapIndexedNotNull null
                        // The ordinal comes from the full cameoInfos list, entries with a null
                        // cameo included. With [A, null-cameo, B], A gets label(1) and B gets
                        // label(3); cameoSlots below uses the same numbering, so mentions and
                        // slots agree.
                        val bindingLabel = BindingCalculator.label(ordinalIndex + 1)
                        cameoInfo.placeholderIndices.orEmpty().associateWith {
                            info to bindingLabel
                        }
                    }
                    .fold(mutableMapOf<Int, Pair<StageCameoMentionInfo, String>>()) { acc, item ->
                        acc.putAll(item)
                        acc
                    }

                // Counts only cameo_id blocks, so the Nth cameo_id block (from 0) looks up
                // placeholder N whatever its position in blocks. In [text, cameo_id, text,
                // cameo_id] the cameo_id blocks map to placeholders 0 and 1.
                var paramIndex = 0
                blocks.flatMapIndexed { i, block ->
                    when (block.type) {
                        "text" -> {
                            block.content?.let { listOf(InputBlock.text(it)) } ?: emptyList()
                        }
                        "cameo_id" -> {
                            val pIdx = paramIndex++
                            cameoByPlaceholderIndex[pIdx]?.let { (cameoInfo, bindingLabel) ->
                                val md = cameoInfo.toMentionDataItem()
                                val mention = InputBlock.mention(bindingLabel, md)

                                // This checks the cameo_id block's own content; a trailing space
                                // is kept as a separate text block unless the following block
                                // already starts with one.
                                val prevEndsWithSpace = block.content?.endsWith(" ") == true
                                val nextStartsWithSpace = blocks.getOrNull(i + 1)?.content?.startsWith(" ") == true

                                if (prevEndsWithSpace && !nextStartsWithSpace) {
                                    listOf(mention, InputBlock.text(" "))
                                } else {
                                    listOf(mention)
                                }
                            } ?: run {
                                // An unbound placeholder keeps the template's raw text, so the
                                // prompt still reads in full.
                                val originalText = block.content ?: ""
                                AITheaterLogger.logger.warn(
                                    "AITheaterStagePlaysMapper",
                                    "unresolved cameo_id ordinal=$pIdx content='$originalText' cameoInfos.size=${prompt.cameoInfos?.size}",
                                    null
                                )
                                listOf(InputBlock.text(originalText))
                            }
                        }
                        else -> {
                            block.content?.let { listOf(InputBlock.text(it)) } ?: emptyList()
                        }
                    }
                }
            }
        } ?: emptyList()

        // Cameo infos with a null cameo get no slot, but their ordinal is still used up.
        val cameoSlots = play.prompt?.cameoInfos.orEmpty()
            .mapIndexedNotNull { ordinalIndex, cameoInfo: StagePlayPromptCameoInfo ->
                val info = cameoInfo.cameo ?: return@mapIndexedNotNull null
                CameoBindingSlot(
                    BindingCalculator.label(ordinalIndex + 1),
                    info.toMentionDataItem()
                )
            }

        // A uid that is not numeric becomes a null id.
        val userInfo = UserBaseInfo(
            play.author?.uniqueId,
            play.author?.uid?.toLongOrNull(),
            play.author?.nickname,
            play.author?.secUid,
            null
        )

        val aiRemixInfo = play.aiRemixInfo
        val remixTaskId = aiRemixInfo?.taskId
        // Remix fields are filled only when remix info exists and its task id passes ParamChecker;
        // otherwise the model carries only playback and author data.
        val model = if (aiRemixInfo != null && remixTaskId != null && ParamChecker.isValid(remixTaskId)) {
            AITheaterConsumptionModel(
                aiRemixInfo.cameoInfos,
                aiRemixInfo.taskId,
                play.videoUrl,
                play.itemId,
                play.playId,
                aiRemixInfo.firstGid,
                play.author?.uid,
                userInfo,
                play.author?.followStatus,
                null,
                CameoIdExtractor.extractIds(aiRemixInfo.cameoInfos)?.joinToString(","),
                aiRemixInfo.isRefImage,
                false,
                null,
                null
            )
        } else {
            AITheaterConsumptionModel(
                null,
                null,
                play.videoUrl,
                play.itemId,
                play.playId,
                null,
                play.author?.uid,
                userInfo,
                play.author?.followStatus,
                null,
                null,
                null,
                false,
                null,
                null
            )
        }

        // The cameo count is the raw cameoInfos size, including entries whose cameo is null. A
        // null canRemixVideo counts as false.
        CardTemplate(
            itemId,
            play.playId,
            play.coverUrl ?: "",
            play.musicCoverUrl ?: "",
            play.videoUrl,
            play.musicPlayUrl,
            -45779,
            -45779,
            true,
            true,
            inputBlocks,
            cameoSlots,
            play.prompt?.cameoInfos?.size ?: 0,
            play.aiTheaterInfo != null,
            play.canRemixVideo == true,
            play.canRemixAudio ?: false,
            model
        )
    }

    // A null or empty default id leaves the order unchanged.
    val reorderedTemplates = defaultItemId?.takeIf { it.isNotEmpty() }?.let { targetItemId ->
        // Move the default item to the front; the other cards keep their order.
        val targetIndex = templates.indexOfFirst { it.itemId == targetItemId }
        // Index 0 is already in front and -1 means not found; both keep the list as is. For [a, b,
        // c] with default c the result is [c, a, b].
        if (targetIndex > 0) {
            mutableListOf<CardTemplate>().apply {
                add(templates[targetIndex])
                templates.forEachIndexed { index, card ->
                    if (index != targetIndex) add(card)
                }
            }.toList()
        } else {
            templates
        }
    } ?: templates

    return buildList {
        // The capsule card always comes first, ahead of every play card.
        add(StageInputBlocks.build(capsuleInputBlocks))
        reorderedTemplates.forEach { card ->
            val normalizedCard = if (card.itemId == defaultItemId && !previewCoverUrl.isNullOrEmpty()) {
                // Only the default card's cover is replaced, and only when a non-empty preview URL
                // was given.
                card.copy(coverUrl = previewCoverUrl.takeIf { it.isNotEmpty() } ?: card.coverUrl)
            } else {
                card
            }
            // Cards without cameo slots take them from labelled mention blocks. Each label is kept
            // once, from its first mention.
            val slots = normalizedCard.slots.ifEmpty {
                normalizedCard.inputBlocks
                    .filter { it.type == "mention" && !it.bindingLabel.isNullOrEmpty() }
                    .distinctBy { it.bindingLabel }
                    .map {
                        CameoBindingSlot(
                            it.bindingLabel ?: "",
                            it.userItem
                        )
                    }
            }

            // Next free slot number: highest "slot_N" label plus one.
            val nextCount = slots.mapNotNull {
                // Labels without the "slot_" prefix or without a numeric suffix are skipped. With
                // slot_1 and slot_3 the next number is 4; with none it is 1.
                it.label.removePrefix("slot_").toIntOrNull()
            }.maxOrNull()?.plus(1) ?: 1

            add(
                CarouselCardModel(
                    itemId = normalizedCard.itemId,
                    pageType = PageType.TREND,
                    template = normalizedCard,
                    draft = CardDraft(
                        inputBlocks = normalizedCard.inputBlocks,
                        slots = slots,
                        nextSlotIndex = nextCount
                    )
                )
            )
        }
    }
}
