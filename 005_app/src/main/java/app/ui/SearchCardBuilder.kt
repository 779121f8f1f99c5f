/*
 * Turns an ordered list of FusionBlock entries into the list of UI item objects for a search
 * result card. buildCardItems walks the blocks in order and gives each one at most one item. It
 * checks the cases in a fixed order: pre-render skip, surrounded layout, placeholder, dynamic
 * layout index, sub-video check, dynamic patch, and then the block type. The helpers supply joined
 * summary text, reference-source models, interaction keys and the divider decision to those
 * branches. A running video count and a set of seen fold ids are shared across the blocks of one
 * call, so the order of the blocks changes what the items receive.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.pov.model.MultiVideo
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchResultPageTakoEntryConfig
import kotlin.text.b0

object SearchCardBuilder {

    /**
     * Returns true at the first block whose type is 4, and false for an empty list. Callers negate
     * the result for showDivider, so one type 4 block anywhere in the list turns dividers off on
     * every summary card built from it.
     */
    fun hasType4Block(blocks: List<FusionBlock>): Boolean {
        for (block in blocks) {
            if (block.type == 4) return true
        }
        return false
    }

    /**
     * Appends the summaries of the text blocks this block points to.
     * Returns null while summary merging is disabled.
     */
    fun buildSummary(block: FusionBlock, blocks: List<FusionBlock>): String? {
        if (!SummaryMergeExperiment.isEnabled()) {
            return null
        }
        // With no pointer list, or an empty one, the block's own processedSummary is returned
        // unchanged.
        val pointToOtherTextBlockIdList = block.pointToOtherTextBlockIdList
        if (pointToOtherTextBlockIdList != null) {
            // Each id is converted with toInt and matched against the blockId of every block in
            // the list, including the block itself.
            val textBlockIds = pointToOtherTextBlockIdList.map { it.toInt() }
            if (textBlockIds.isNotEmpty()) {
                val builder = StringBuilder()
                builder.append(block.processedSummary)
                // Partner summaries are appended in list order, not in the order of the id list,
                // with a blank line between entries. The separator is skipped only while the
                // builder is still empty. Example: own summary "A" and partners "B" and "C" give
                // "A\n\nB\n\nC"; an empty own summary and partner "B" give "B".
                for (other in blocks) {
                    if (other.blockId in textBlockIds) {
                        if (builder.isNotEmpty()) {
                            builder.append("\n\n")
                        }
                        builder.append(other.processedSummary)
                    }
                }
                return builder.toString()
            }
        }
        return block.processedSummary
    }

    /**
     * A null uniqueId gives a null key, which FusionInputCell then receives inside its
     * InteractionConfig. Otherwise the key joins the token type from logPb (default
     * "tt_multi_video_merge"), the id and the current user id. Example: id "k1", no token_type,
     * user 42 gives "search_top1_interact_tt_multi_video_merge_k1_42".
     */
    fun buildInteractKey(uniqueId: String?, logPb: Map<String, String>): String? {
        if (uniqueId == null) {
            return null
        }
        val tokenType = logPb["token_type"] ?: "tt_multi_video_merge"
        // Runs before AccountProxy.INSTANCE is read for the user service; keep this order.
        AccountProxy.ensureInitialized()
        return "search_top1_interact_${tokenType}_${uniqueId}_${AccountProxy.INSTANCE.userService().curUserId}"
    }

    /**
     * Copies logPb into a new LinkedHashMap before appendCommonParams writes to it, so the
     * caller's map stays as it was. A null logPb stays null and gets no common params.
     * buildCardItems always passes false for isPage.
     */
    fun buildRefSourceModel(
        keyword: String?,
        logPb: Map<String, String>?,
        refs: List<SearchRefSourceAweme>,
        videos: List<Aweme>?,
        isPage: Boolean,
    ): RefSourceModel {
        val items = RefSourceAwemeItem.buildItems(refs, videos)
        val logPbCopy = if (logPb != null) {
            LinkedHashMap(logPb).also { RefSourceLogHelper.appendCommonParams(keyword, it, isPage) }
        } else {
            null
        }
        val style = RefSourceStyle.current()
        return RefSourceModel(items, logPbCopy, null, style, false)
    }

    /**
     * The index callback gets a layout index with true on the dynamic layout path and a display
     * line with false on the text line path. A block for which shouldPreRender returns true yields
     * no item. The result keeps list order and holds no nulls.
     */
    fun buildCardItems(
        skeleton: List<FusionBlock>,
        containsOthersTypeBlock: Boolean,
        needHide: Boolean,
        subPageModel: Boolean,
        videos: List<Aweme>?,
        refs: List<SearchRefSourceAweme>?,
        keyword: String?,
        logPb: Map<String, String>,
        searchLinkInfo: SearchLinkInfo,
        top1LoadMore: Top1LoadMoreStruct?,
        index: (Int, Boolean) -> Unit,
        searchMixCardProfile: SearchMixCardProfile?,
        fusionData: PreviewConfig?,
        currentInitTime: Long,
        shouldPreRender: (Int, FusionBlock) -> Boolean,
    ): List<Any> {
        // Fold headers receive the number of distinct fold ids seen so far, their own included. A
        // repeated id does not raise the count.
        val seenFoldIds = LinkedHashSet<String>()
        val arr = ArrayList<Any>()
        // Starts at 1 and grows by the sub-video count of blocks that pass SubVideoChecker or
        // build a type 3 card. Later items therefore see a larger value. Example: a type 3 block
        // with 2 sub videos gets 1, and the next video card gets 3.
        var videoCount = 1
        skeleton.forEachIndexed { position, block ->
            val item: Any? = run build@{
                if (shouldPreRender(position, block)) return@build null

                // With Top1FusionFeature on, the render block, summary, video count and aweme are
                // computed here and wrapped in MergedBlock. With it off, merged is null and the
                // lines after compute the same values the same way.
                val merged = if (Top1FusionFeature.enabled()) {
                    val size = videos?.size ?: 0
                    // getOrNull yields a null aweme when videos is null or the index from
                    // CardDataHelper.getOrDefault is out of range.
                    val aweme = videos?.getOrNull(CardDataHelper.getOrDefault(block.surroundedVideoIndex))
                    val summary = buildSummary(block, skeleton)
                    val pointIds = block.pointToOtherBlockIdList?.takeIf { it.isNotEmpty() }
                    val concatBlock = if (pointIds != null) {
                        val ids = pointIds.map { it.toInt() }
                        val subVideos = ArrayList(block.subVideos ?: emptyList())
                        val subImages = ArrayList(block.subImages ?: emptyList())
                        // Partner blocks are those whose blockId appears in
                        // pointToOtherBlockIdList. Their sub videos and images are appended after
                        // the block's own, in list order.
                        val partners = skeleton.mapIndexedNotNull { otherIndex, other ->
                            if (other.blockId in ids) Pair(otherIndex, other) else null
                        }
                        for ((_, partner) in partners) {
                            subVideos.addAll(partner.subVideos ?: emptyList())
                            subImages.addAll(partner.subImages ?: emptyList())
                        }
                        // If copyFromConcat gives null for the joined lists, it is called again
                        // without them, keeping only summary, count and aweme.
                        block.copyFromConcat(subVideos, subImages, summary, size, aweme)
                            ?: block.copyFromConcat(null, null, summary, size, aweme)
                    } else {
                        block.copyFromConcat(null, null, summary, size, aweme)
                    }
                    MergedBlock(concatBlock, null, null, summary, size, aweme)
                } else {
                    null
                }

                // Values from merged win when present; otherwise the count is the size of videos,
                // or 0 when videos is null.
                val totalVideoCount = merged?.totalVideoCount ?: (videos?.size ?: 0)
                val aweme = merged?.aweme
                    ?: videos?.getOrNull(CardDataHelper.getOrDefault(block.surroundedVideoIndex))
                val summary = merged?.summary ?: buildSummary(block, skeleton)
                val start = merged?.start
                val end = merged?.end
                val renderBlock = merged?.block ?: run {
                    val pointIds = block.pointToOtherBlockIdList?.takeIf { it.isNotEmpty() }
                    if (pointIds != null) {
                        val ids = pointIds.map { it.toInt() }
                        val subVideos = ArrayList(block.subVideos ?: emptyList())
                        val subImages = ArrayList(block.subImages ?: emptyList())
                        val partners = skeleton.mapIndexedNotNull { otherIndex, other ->
                            if (other.blockId in ids) Pair(otherIndex, other) else null
                        }
                        for ((_, partner) in partners) {
                            subVideos.addAll(partner.subVideos ?: emptyList())
                            subImages.addAll(partner.subImages ?: emptyList())
                        }
                        block.copyFromConcat(subVideos, subImages, summary, totalVideoCount, aweme)
                            ?: block.copyFromConcat(null, null, summary, totalVideoCount, aweme)
                    } else {
                        block.copyFromConcat(null, null, summary, totalVideoCount, aweme)
                    }
                }

                // Text wrapped around videos, only for the surrounded markdown layout
                val surroundLayout: SurroundLayout? = if (block.type == 2) {
                    // The check uses the render block's layoutName and b0.LJJIJIIJI with
                    // "video_surrounded_markdown". Missing or non-positive image sizes fall back
                    // to 100 and 132. Example: width 0 and height 150 give SurroundLayout(100,
                    // 150, END).
                    val layoutName = renderBlock.layoutName
                    if (layoutName != null && b0.LJJIJIIJI(layoutName, "video_surrounded_markdown", false)) {
                        // The surrounded image layout is read only when the render block is a
                        // MultiVideo.
                        val imageLayout = (renderBlock as? MultiVideo)?.surroundedImageLayout
                        val width = imageLayout?.imageSize?.let { size -> size.width.takeIf { it > 0 } } ?: 100
                        val height = imageLayout?.imageSize?.let { size -> size.height.takeIf { it > 0 } } ?: 132
                        SurroundLayout(width, height, SurroundAlignment.END)
                    } else {
                        null
                    }
                } else {
                    null
                }

                // Compares by identity with SurroundLayouts.NONE, so only that exact instance is
                // treated as no layout.
                if (surroundLayout != null && surroundLayout !== SurroundLayouts.NONE) {
                    // Text comes from the original block's processedSummary, not from the joined
                    // summary, and becomes empty when null.
                    val text = block.processedSummary ?: ""
                    val subTitle = block.subTitle
                    val snippet = block.snippet
                    val showDivider = !hasType4Block(skeleton)
                    // In sub-page mode the line cap is lifted to Int.MAX_VALUE.
                    val displayLine = if (subPageModel) Int.MAX_VALUE else block.displayLine
                    val multiVideo = renderBlock as? MultiVideo
                    // Looks up surroundedVideoIds in the sub videos by aid and keeps id order.
                    // Unknown ids and repeated aids are dropped, and the result is null when
                    // nothing matches. Example: ids [a, x, a] with sub videos a and b give [a].
                    val surroundedVideos = if (multiVideo != null) {
                        val ids = multiVideo.surroundedVideoIds
                        if (!ids.isNullOrEmpty()) {
                            val subVideos = multiVideo.subVideos
                            if (!subVideos.isNullOrEmpty()) {
                                val videosByAid = subVideos.associateBy { it.aid }
                                ids.mapNotNull { videosByAid[it] }
                                    .distinctBy { it.aid }
                                    .takeIf { it.isNotEmpty() }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    val surroundedVideoIds = multiVideo?.surroundedVideoIds
                    val exclusionFrame = multiVideo?.surroundedImageLayout?.exclusionFrame
                    // The exclusion frame is passed as x, y, width, height only when both width
                    // and height are positive; otherwise 0, 0, 108, 140 is used.
                    val frame = if (exclusionFrame != null && exclusionFrame.width > 0 && exclusionFrame.height > 0) {
                        listOf(exclusionFrame.x, exclusionFrame.y, exclusionFrame.width, exclusionFrame.height)
                    } else {
                        listOf(0, 0, 108, 140)
                    }
                    return@build SurroundedSummaryItem(
                        text, displayLine, showDivider, position, subTitle, snippet, start, end,
                        currentInitTime, surroundLayout, surroundedVideos, surroundedVideoIds, frame,
                    )
                }

                // From here on the original block's layoutName is used, while the surround check
                // above read the render block's.
                val layoutName = block.layoutName
                val layoutIndex = LayoutNameUtils.getLayoutIndex(layoutName)
                // missing is 1 when no layout index was found. A feed_type that is absent or fails
                // to parse is reported as -1, because runCatching turns a parse exception into
                // null.
                if (StringChecks.hasText(layoutName) && DynamicLayoutSetting.enabled() &&
                    LayoutBindMonitorConfig.enabled.value
                ) {
                    val missing = if (layoutIndex != null) 0 else 1
                    val layoutKey = LayoutNameUtils.getLayoutKey(layoutName) ?: ""
                    val feedType = runCatching {
                        logPb["feed_type"]?.let { CastIntegerProtector.parseInt(it) } ?: -1
                    }.getOrNull() ?: -1
                    Top1LayoutMonitor.reportBind(missing, layoutKey, "bind", feedType)
                }

                // Checked before the dynamic layout path. A null needPlaceHolder counts as false,
                // and placeholderType 0 qualifies only together with the "replace" anim type.
                if (block.needPlaceHolder == true ||
                    (block.placeholderType == 0 && block.animInfo?.animType == "replace")
                ) {
                    return@build PlaceholderItem(block.placeholderType, block.animInfo)
                }

                // index(layoutIndex, true) is called for its side effect before the item is
                // returned. fusionBlockMap is copied onto the render block only with the fusion
                // feature on, and type 1 blocks lose their animInfo.
                if (layoutIndex != null && DynamicLayoutSetting.enabled()) {
                    if (Top1FusionFeature.enabled()) {
                        renderBlock.fusionBlockMap = block.fusionBlockMap
                    }
                    index(layoutIndex, true)
                    val compactStyle = CompactStyleSetting.enabled()
                    val subTitle = block.subTitle
                    val animInfo = block.animInfo.takeUnless { block.type == 1 }
                    return@build Top1ImageCardRender(
                        renderBlock, false, position, subTitle, videoCount, compactStyle, start, end, animInfo,
                    )
                }

                // videoCount grows before the item is built, so the item's count includes its own
                // sub videos. Example: count 1 and 3 sub videos give TextCardRender a count of 4.
                if (SubVideoChecker.check(block, false)) {
                    videoCount += block.subVideos?.size ?: 0
                    // A display line is used only when containsOthersTypeBlock is true. Without
                    // one, the layout is reported as unsupported and a summary-only
                    // MixDocumentAdapter is returned.
                    val lineIndex = DisplayLineUtils.getDisplayLine(layoutName)?.takeIf { containsOthersTypeBlock }
                    if (lineIndex != null) {
                        index(lineIndex, false)
                        val compactStyle = CompactStyleSetting.enabled()
                        val subTitle = block.subTitle
                        return@build TextCardRender(
                            renderBlock, false, position, subTitle, videoCount, compactStyle, start, end,
                        )
                    }
                    Top1LayoutMonitor.reportUnsupported(1, layoutName)
                    return@build MixDocumentAdapter(
                        block.processedSummary, null, null, null, false, position, start, end, currentInitTime,
                    )
                }

                // Any block with a dynamic patch becomes a Lynx item whose extras get logPb plus
                // is_page false. When extras is null, nothing is added.
                if (block.dynamicPatch != null) {
                    val lynxItem = SearchLynxListItem(block)
                    lynxItem.extras?.putAll(logPb)
                    lynxItem.extras?.put("is_page", false)
                    return@build lynxItem
                }

                // Any type not listed below yields null, and the block is dropped.
                when (block.type) {
                    2, 1 -> {
                        // Types 1 and 2 produce a card only when processedSummary has text.
                        val summaryText = block.processedSummary?.takeIf { StringChecks.hasText(it) }
                        if (summaryText != null) {
                            val subTitle = block.subTitle
                            val snippet = block.snippet
                            val showDivider = !hasType4Block(skeleton)
                            val displayLine = if (subPageModel) Int.MAX_VALUE else block.displayLine
                            MixDocumentAdapter(
                                summaryText, subTitle, snippet, displayLine, showDivider, position,
                                start, end, currentInitTime,
                            )
                        } else {
                            null
                        }
                    }

                    // Without sub videos a plain document with at least one display line is built;
                    // otherwise layoutType picks the card.
                    3 -> {
                        val showDivider = !hasType4Block(skeleton)
                        val summaryText = block.processedSummary
                        val card: Any? = if (block.subVideos.isNullOrEmpty()) {
                            MixDocumentAdapter(
                                summaryText, block.subTitle, block.snippet,
                                (block.displayLine ?: 1).coerceAtLeast(1), showDivider, position,
                                null, null, currentInitTime,
                            )
                        } else {
                            when (block.layoutType) {
                                // Only the first sub video is shown, as a photo card when it is in
                                // photo mode and as a video card otherwise.
                                4 -> {
                                    val firstVideo = block.subVideos?.firstOrNull()
                                    if (firstVideo != null) {
                                        if (firstVideo.isPhotoMode()) {
                                            PhotoWebViewCardItem(firstVideo, summaryText, block.snippet, false)
                                        } else {
                                            VideoWebViewCardItem(firstVideo, summaryText, block.snippet, false)
                                        }
                                    } else {
                                        MixDocumentAdapter(
                                            summaryText, block.subTitle, block.snippet, null, false, null,
                                            null, null, currentInitTime,
                                        )
                                    }
                                }

                                2 -> {
                                    val subVideos = block.subVideos ?: emptyList()
                                    val subTitle = block.subTitle
                                    val snippet = block.snippet
                                    val displayLine = (block.displayLine ?: 1).coerceAtLeast(1)
                                    // Padding of 4, 12 and 8 dp, converted to px and rounded,
                                    // applies only when askAiTabEnabled is true.
                                    val padding = if (VisualSearchResultPageTakoEntryConfig.askAiTabEnabled()) {
                                        CardPaddingConfig(
                                            PxRounder.round(DpConverter.toPx(4)),
                                            PxRounder.round(DpConverter.toPx(12)),
                                            PxRounder.round(DpConverter.toPx(8)),
                                        )
                                    } else {
                                        null
                                    }
                                    WebViewerCardModal(
                                        videoCount, subVideos, summaryText, subTitle, snippet, displayLine,
                                        showDivider, position, subPageModel, padding,
                                    )
                                }

                                3 -> {
                                    val subVideos = block.subVideos ?: emptyList()
                                    TextDocumentAdapter(
                                        videoCount, subVideos, position, block.subTitle, block.snippet,
                                        (block.displayLine ?: 1).coerceAtLeast(1),
                                    )
                                }

                                else -> {
                                    // With markdown state V2 on, the container is built even for a
                                    // blank summary. Otherwise it needs summary text.
                                    if (Top1MultiVideoCardOpt.getEnableMarkdownStateV2()) {
                                        MarkdownContainerAdapter(
                                            videoCount, block.subVideos ?: emptyList(), null, false, summaryText,
                                            block.subTitle, block.snippet, null, showDivider, position,
                                        )
                                    } else {
                                        val markdownText = block.processedSummary?.takeIf { StringChecks.hasText(it) }
                                        if (markdownText != null) {
                                            MarkdownContainerAdapter(
                                                videoCount, block.subVideos ?: emptyList(), null, false, summaryText,
                                                block.subTitle, block.snippet, null, showDivider, position,
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }
                        }
                        // The cast to CardSizeable also smart-casts card for setBottomSpaceDP on
                        // the next line, and a card that is not CardSizeable throws
                        // ClassCastException there. videoCount grows after the card is built, so
                        // the card sees the count from before its own videos.
                        if (card != null) {
                            videoCount += block.subVideos?.size ?: 0
                            (card as CardSizeable).setTopSpaceDP(6.0f)
                            card.setBottomSpaceDP(end)
                            card
                        } else {
                            null
                        }
                    }

                    7 -> {
                        // Type 7 needs a summarySource with a non-empty entityList. The reference
                        // model is built only when refs is non-null, and load-more shows only when
                        // needLoadMore is true and needHide is false.
                        val summarySource = block.summarySource?.takeIf { !it.entityList.isNullOrEmpty() }
                        if (summarySource != null) {
                            val refModel = if (refs != null) {
                                buildRefSourceModel(keyword, logPb, refs, videos, false)
                            } else {
                                null
                            }
                            val wording = summarySource.wording ?: ""
                            val totalAvatarNum = summarySource.totalAvatarNum
                            val displayAvatarNum = summarySource.displayAvatarNum
                            val avatars = RefSourceAwemeItem.toVsAvatarItem(summarySource)
                            val showLoadMore = top1LoadMore != null && top1LoadMore.needLoadMore && !needHide
                            SummaryAvatarCardRender(
                                false, wording, totalAvatarNum, displayAvatarNum, avatars, refModel, showLoadMore,
                            )
                        } else {
                            null
                        }
                    }

                    5 -> {
                        // Each favorAndFeedback field falls back on its own to the matching
                        // searchLinkInfo field. A null uniqueId gives an empty cellId and a null
                        // interaction key.
                        val uniqueId = block.favorAndFeedback?.uniqueId ?: searchLinkInfo.keyword
                        val feedbackType = block.favorAndFeedback?.feedbackType ?: searchLinkInfo.feedbackType
                        val feedbackTitle = block.favorAndFeedback?.feedbackTitle ?: searchLinkInfo.feedbackTitle
                        val feedbackHandler = searchLinkInfo.feedbackHandler
                        val cellId = uniqueId ?: ""
                        val interactKey = buildInteractKey(uniqueId, logPb)
                        val feedbackModel = FeedbackModel(feedbackType, feedbackTitle, feedbackHandler, logPb)
                        FusionInputCell(cellId, InteractionConfig(interactKey, feedbackModel), true, true, 0.0f, 0.0f)
                    }

                    8 -> {
                        // Type 8 produces an item only when refs is non-null.
                        if (refs != null) {
                            ReferenceWrapper(buildRefSourceModel(keyword, logPb, refs, videos, false))
                        } else {
                            null
                        }
                    }

                    10002 -> {
                        // Takes the block's summary when it has text and falls back to the
                        // profile's disclaimer. The block is dropped when neither has text.
                        val disclaimer = block.processedSummary.takeIf { StringChecks.hasText(it) }
                            ?: searchMixCardProfile?.llmCommonInfo?.disclaimerText
                        if (StringChecks.hasText(disclaimer)) {
                            DisclaimerTextCellModel(disclaimer, 6.0f, 6.0f)
                        } else {
                            null
                        }
                    }

                    10 -> {
                        // The id is added before counting, so the first header gets 1. A header
                        // with a null foldId gets the current count without adding to it.
                        block.foldId?.let { seenFoldIds.add(it) }
                        FoldHeader(block.foldId, block.foldTitle, block.defaultOpen, seenFoldIds.size, false, position)
                    }

                    10003 -> {
                        val buttonText = block.buttonText ?: ""
                        // The second argument is true only when ThresholdFlag.threshold.value
                        // converts to the int 0.
                        CostureBottomItemListenerImpl(buttonText, ThresholdFlag.threshold.value.toInt() == 0, true)
                            .apply { topSpaceDp = 6.0f }
                    }

                    900001 -> {
                        // Uses the first preview retry text, or "Retry" when fusionData or the
                        // list has none.
                        val retryText = fusionData?.previewRetryTexts?.getOrNull(0) ?: "Retry"
                        RetryClickListener(retryText).apply { topSpaceDp = 6.0f }
                    }

                    900002 -> Top1RenderedTracker(0).apply { topSpaceDp = 6.0f }

                    else -> null
                }
            }
            // Only non-null items are collected, so skipped blocks leave no gap in the result.
            if (item != null) {
                arr.add(item)
            }
        }
        return arr
    }
}
