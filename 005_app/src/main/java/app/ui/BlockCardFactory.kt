/*
 * Turns the ordered blocks of an LLM search result into a list of card wrappers for display.
 * buildCardList walks the blocks once, skipping filtered ones. For each block it first merges in
 * the text and media of the blocks it points to, then picks one card type from a fixed-priority
 * chain of feature gates, layout names and block type codes. The other methods are helpers for
 * that walk: pointed-block merging, summary joining, reference source models, bottom source cards
 * and feedback interaction keys. Across the walk, only a running video position and a set of seen
 * fold ids are carried from block to block.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1LoadMoreStruct
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * Builds the card list for the blocks of an LLM search result.
 */
object BlockCardFactory {

    /**
     * Returns null when FeatureFlags24 is off; otherwise passes the arguments straight through to
     * a ResultCard.
     */
    fun buildCard(args: CardArgs): ResultCard? {
        if (!FeatureFlags24.isEnabled()) return null
        return ResultCard(args.block, args.index, args.flags, args.pageType, args.map, args.feedbackType, args.feed)
    }

    /**
     * Only blocks of type 1, 2 or 3 contribute; other types and a null list yield an empty string.
     */
    fun joinSummaries(blocks: List<FusionBlock>?): String {
        return buildString {
            blocks?.forEach { block ->
                val t = block.type
                // A block uses its summaries list; it falls back to its single processedSummary
                // only when that list is null or empty and processedSummary has text. If neither
                // applies, the block adds nothing.
                if (t != null && (t == 1 || t == 2 || t == 3)) {
                    val items = if (block.summaries.isNullOrEmpty() && StringUtils4.hasText(block.processedSummary)) {
                        listOf(block.processedSummary)
                    } else {
                        block.summaries ?: emptyList()
                    }
                    // A newline goes in only once the builder already holds text, so an empty
                    // first string adds no separator: items "" and "b" give "b".
                    items.forEach { s ->
                        if (isNotEmpty()) append("\n")
                        append(s)
                    }
                }
            }
        }
    }

    /** Checks whether any block in the list has type 4. */
    fun hasType4Block(blocks: List<FusionBlock>?): Boolean {
        // A null list counts as having no type 4 block.
        return blocks?.any { it.type == 4 } ?: false
    }

    /** Build pointed summary: merges this block's summary with pointed blocks' summaries. */
    fun buildPointedSummary(block: FusionBlock, blocks: List<FusionBlock>): String? {
        // When FeatureFlagA is off this returns null, and callers that use the ?: fallback treat
        // that as no summary.
        if (!FeatureFlagA.isEnabled()) return null
        val pointIds = block.pointToOtherTextBlockIdList
            ?.map { it.toDouble().toInt() }
            ?.takeIf { it.isNotEmpty() }
            ?: return block.processedSummary
        val sb = StringBuilder()
        // The block's own summary comes first, if it is non-empty.
        block.processedSummary?.takeIf { it.isNotEmpty() }?.let { sb.append(it) }
        // Pointed summaries are added in the order the blocks appear in the list, not the order of
        // the id list. A blockId repeated in the list adds its summary twice.
        blocks.forEach { b ->
            if (b.blockId in pointIds) {
                b.processedSummary?.takeIf { it.isNotEmpty() }?.let {
                    // Pieces are separated by a blank line. If no piece has text, the result is an
                    // empty string rather than null.
                    if (sb.isNotEmpty()) sb.append("\n\n")
                    sb.append(it)
                }
            }
        }
        return sb.toString()
    }

    /**
     * The key has the form search_top1_interact_<tokenType>_<uniqueId>_<current user id>. A null
     * uniqueId gives no key at all.
     */
    fun buildInteractKey(uniqueId: String?, params: Map<String, Any>): String? {
        val id = uniqueId ?: return null
        // A token_type value must be a String or absent; when it is absent the default token type
        // is used.
        val tokenType = (params["token_type"] as String?) ?: "tt_multi_video_merge"
        return StringBuilderUtils.toStr(
            StringBuilderUtils.create()
                .append("search_top1_interact_")
                .append(tokenType)
                .append('_')
                .append(id)
                .append('_')
                .apply {
                    // The service locator is initialised before the user service is looked up, so
                    // the lookup never runs on an uninitialised locator.
                    ServiceLocator3.ensureInit()
                    append((ServiceLocator3.userService() as UserService2).curUserId)
                }
        )
    }

    fun concatBlock(
        blocks: List<FusionBlock>, block: FusionBlock,
        index: Int, isPage: Boolean, aweme: List<Aweme>?
    ): ConcatResult {
        // itemCount is the size of the whole aweme list (0 when it is null), not the count of
        // merged videos.
        val itemCount = aweme?.size ?: 0
        // getOrNull returns null for an index outside the list, so an out-of-range surrounded
        // index leaves the aweme null instead of throwing.
        val a = aweme?.getOrNull(CommentCountUtils.wrap(block.surroundedVideoIndex))
        val s = buildPointedSummary(block, blocks)
        // A block that points nowhere keeps only its own media, and no spacing override is
        // returned.
        if (block.pointToOtherBlockIdList.isNullOrEmpty()) {
            return ConcatResult(block.copyFromConcat(null, null, summary = s, itemCount = itemCount, aweme = a), null, null, s, itemCount, a)
        }
        val pointIds = block.pointToOtherBlockIdList!!.map { it.toDouble().toInt() }
        // Fresh lists are built, so adding the pointed blocks' media does not touch the block's
        // own subVideos or subImages lists.
        val mediaV = ArrayList(block.subVideos ?: emptyList())
        val mediaI = ArrayList(block.subImages ?: emptyList())
        // The matched pairs keep each target's list position, which the spacing check below needs.
        val matched = buildList { blocks.forEachIndexed { idx, b -> if (b.blockId in pointIds) add(idx to b) } }
        var topSpace: Float? = null
        var bottomSpace: Float? = null
        matched.forEach { (i, target) ->
            mediaV.addAll(target.subVideos ?: emptyList())
            mediaI.addAll(target.subImages ?: emptyList())
            // A pointed block right before or after this one removes the space on that side.
            if (isPage) {
                when (index) {
                    // Example: this block at index 3 and a target at index 4 gives i - 1 == 3, so
                    // the bottom space becomes 0; a target at index 2 zeroes the top space
                    // instead. Targets further away change nothing.
                    i - 1 -> bottomSpace = 0f
                    i + 1 -> topSpace = 0f
                }
            }
        }
        // If copyFromConcat returns null for the merged media, the copy is retried without media,
        // so resultBlock is never built from a second null.
        val resultBlock = block.copyFromConcat(mediaV, mediaI, summary = s, itemCount = itemCount, aweme = a)
            ?: block.copyFromConcat(null, null, summary = s, itemCount = itemCount, aweme = a)
        return ConcatResult(resultBlock, topSpace, bottomSpace, s, itemCount, a)
    }

    fun buildRefModel(
        searchId: String?, params: Map<String, Any>?,
        refSources: List<RefSource>, aweme: List<Aweme>?, isPage: Boolean
    ): RefSourceModel {
        // The refs are built from every reference source given, not only the ones this block
        // quotes.
        val refsData = CardDataHelper.buildRefs(refSources, aweme)
        // The caller's params are copied into a new LinkedHashMap before enrichment, so the
        // caller's map stays unchanged. Null params give null enriched params.
        val enrichedParams = params?.let { p -> LinkedHashMap(p).also { SearchLogUtils.enrichParams(searchId, it, isPage) } }
        return RefSourceModel(refsData, enrichedParams, null, RefSourceConfig.next())
    }

    fun buildBottomSources(
        block: FusionBlock, index: Int,
        aweme: List<Aweme>?, refSources: List<RefSource>?,
        params: Map<String, Any>, searchId: String?, isPage: Boolean, pageType: PageType2?
    ): BottomSourcesCard? {
        // Returns null when the block has no bottom quote, when none of its quoted keys match a
        // source, or when no refs can be built from the matches.
        val bottomQuote = block.bottomSources ?: return null
        // Sources without a key are dropped; if two sources share a key, toMap keeps the later
        // one.
        val sourceByKey = refSources?.mapNotNull { source -> source.key?.let { it to source } }?.toMap() ?: emptyMap()
        // Quoted sources follow the order of refSourceKeyList, and keys with no matching source
        // are silently skipped.
        val quotedSources = bottomQuote.refSourceKeyList?.mapNotNull { sourceByKey[it] } ?: emptyList()
        if (quotedSources.isEmpty()) return null
        val refsData = CardDataHelper.buildRefs(quotedSources, aweme).takeIf { it.isNotEmpty() } ?: return null
        // The middle page is logged like a landing page here, even when isPage is false.
        val isLanding = isPage || pageType == PageType2.PAGE_MIDDLE
        val bottomParams = LinkedHashMap(params).also { p ->
            SearchLogUtils.enrichParams(searchId, p, isLanding)
            // search_type is set after enrichment, so it always ends up as general whatever
            // enrichParams wrote.
            p["search_type"] = "general"
        }
        return RefSourceModel(refsData, bottomParams, null, RefSourceConfig.next()).let { model ->
            BottomSourcesCard(model, SearchCountProvider.count(),
                (BottomSourceCountSetting.value as Number).toInt(), refsData.size > 15, bottomQuote.bottomSourceViewAllText,
                bottomQuote.sourcesText, index, aweme)
        }
    }

    /**
     * layoutFoldEnabled defaults to an experiment flag that is read at call time. shouldFilter is
     * called once per block, before anything else is done with it.
     */
    fun buildCardList(
        blocks: List<FusionBlock>?,
        allowDisplayLine: Boolean,
        isPage: Boolean,
        layoutFoldEnabled: Boolean = ExperimentFlag22.isEnabled(),
        aweme: List<Aweme>?,
        refSources: List<RefSource>?,
        searchId: String?,
        params: Map<String, Any>,
        feedbackArgs: FeedbackArgs? = null,
        loadMoreState: Top1LoadMoreStruct? = null,
        onLayoutNameEmitted: Function2<Int, Boolean, Unit>? = null,
        profile: SearchMixCardProfile? = null,
        config: PreviewConfig? = null,
        freezeTimestamp: Long = 0L,
        pageType: PageType2? = null,
        mixFeed: SearchMixFeed? = null,
        duplicateTopSpace: Boolean = false,
        shouldFilter: Function2<Int, FusionBlock, Boolean>
    ): List<CardWrapper> {
        // Fold ids seen so far in this walk; each FoldCard receives the number of distinct
        // non-null ids seen up to and including its own block.
        val foldSeen = mutableSetOf<String>()
        if (blocks == null) return emptyList()
        val result = ArrayList<CardWrapper>()
        // A running position that starts at 1 and is advanced by the sub-video count of
        // video-bearing blocks. Later cards therefore receive positions that continue after
        // earlier blocks' videos.
        var pageStartPosition = 1
        blocks.forEachIndexed { idx, block ->
            if (shouldFilter(idx, block)) return@forEachIndexed

            // With CardFeatureGate on, the merging is done by concatBlock; otherwise the same
            // merge runs inline below, and each value falls back on its own.
            val copyResult = if (CardFeatureGate.isEnabled()) BlockCardFactory.concatBlock(blocks, block, idx, isPage, aweme) else null
            val count = copyResult?.itemCount ?: aweme?.size ?: 0
            val a = copyResult?.aweme ?: aweme?.getOrNull(CommentCountUtils.wrap(block.surroundedVideoIndex))
            val summary = copyResult?.summary ?: BlockCardFactory.buildPointedSummary(block, blocks)
            var topSpace = copyResult?.topSpace
            var bottomSpace = copyResult?.bottomSpace
            // This branch repeats concatBlock's logic for when the gate is off: it merges pointed
            // media and zeroes the space on the side of an adjacent pointed block when on a page.
            val blockCopy = copyResult?.block ?: if (!block.pointToOtherBlockIdList.isNullOrEmpty()) {
                val pointIds = block.pointToOtherBlockIdList!!.map { it.toDouble().toInt() }
                val mediaV = ArrayList(block.subVideos ?: emptyList())
                val mediaI = ArrayList(block.subImages ?: emptyList())
                val matched = buildList { blocks.forEachIndexed { bi, bl -> if (bl.blockId in pointIds) add(bi to bl) } }
                matched.forEach { (mi, target) ->
                    mediaV.addAll(target.subVideos ?: emptyList())
                    mediaI.addAll(target.subImages ?: emptyList())
                    if (isPage) {
                        when (idx) {
                            mi - 1 -> bottomSpace = 0f
                            mi + 1 -> topSpace = 0f
                        }
                    }
                }
                block.copyFromConcat(mediaV, mediaI, summary = summary, itemCount = count, aweme = a)
                    ?: block.copyFromConcat(null, null, summary = summary, itemCount = count, aweme = a)
            } else {
                block.copyFromConcat(null, null, summary = summary, itemCount = count, aweme = a)
            }
            // duplicateTopSpace wins over any spacing worked out above and zeroes both sides.
            if (duplicateTopSpace) { topSpace = 0f; bottomSpace = 0f }

            // Landing pages use the detail layout name; result pages use the plain layout name.
            val layoutName = (if (isPage) block.detailLayoutName else block.layoutName)
            val layoutId = LayoutNameUtils.toIndex(layoutName)

            val hasText = StringUtils4.hasText(layoutName)
            // The preload task is started only on result pages, only for a non-blank layout name
            // and only when both flags are on. Its first argument is 0 when the name resolves to a
            // layout id and 1 otherwise.
            if (hasText && ExperimentGate2.isEnabled() && (LazyFlag2.value as Boolean) && !isPage) {
                // A missing, non-String or unparseable feed_type becomes -1; runCatching absorbs
                // the cast and parse failures.
                val feedType = runCatching {
                    (params["feed_type"] as String?)?.let { CastIntegerProtector.parseInt(it) } ?: -1
                }.getOrNull() ?: -1
                CardEventReporter.launchPreloadTask(
                    if (layoutId != null) 0 else 1,
                    LayoutNameUtils.prefixOf(layoutName) ?: "", "bind",
                    feedType
                )
            }

            // The branches are tried top to bottom, so order decides the card. For example, a type
            // 3 block whose layout name resolves, with ExperimentGate2 on, becomes an
            // ImageCardItem and never reaches the type 3 branch.
            val cardObject: Any? = when {
                block.needPlaceHolder == true
                    || (block.placeholderType == 0 && block.animInfo?.animType == "replace")
                    -> PlaceholderCard(block.placeholderType, block.animInfo)
                // Blocks with a resolvable layout id are handled before any type dispatch, and the
                // id is reported to onLayoutNameEmitted with true.
                layoutId != null && ExperimentGate2.isEnabled() -> {
                    val imageBlockCopy = if (CardFeatureGate.isEnabled()) {
                        // The fusion block map is copied onto blockCopy itself; also returns that
                        // same object, so this changes blockCopy rather than making a new copy.
                        blockCopy.also { it.fusionBlockMap = block.fusionBlockMap }
                    } else {
                        blockCopy
                    }
                    onLayoutNameEmitted?.invoke(layoutId, true)
                    if (block.type == 1 && pageType == PageType2.PAGE_MIDDLE) {
                        val rawText = block.processedSummary?.takeIf { StringUtils4.hasText(it) } ?: block.subTitle ?: ""
                        // The pattern is anchored at the start of the string without multiline
                        // mode, so only one leading heading marker is removed: "## Title" becomes
                        // "Title".
                        val mdRegex = Regex("^\\s*#{1,6}\\s*")
                        MarkdownTitleCard(mdRegex.replace(rawText, ""), block)
                    } else {
                        ImageCardItem(imageBlockCopy, isPage, idx, block.subTitle, pageStartPosition, ReadFlag.isEnabled(),
                            topSpace, bottomSpace, if (block.type == 1) null else block.animInfo)
                    }
                }
                // The position is advanced by this block's sub videos before either card is
                // created.
                SubVideoChecker.needsSubVideos(block, isPage) -> {
                    pageStartPosition += block.subVideos?.size ?: 0
                    // parseLine must return an id and allowDisplayLine must be true for a
                    // TextCardItem; otherwise the layout name is reported and a plain SummaryCard
                    // is shown.
                    DisplayLineUtils.parseLine(layoutName)?.takeIf { allowDisplayLine }?.let { subLayoutId ->
                        onLayoutNameEmitted?.invoke(subLayoutId, false)
                        TextCardItem(blockCopy, isPage, idx, block.subTitle, pageStartPosition, ReadFlag.isEnabled(), topSpace, bottomSpace)
                    } ?: run {
                        CardEventReporter.launchTask(1, layoutName)
                        SummaryCard(block.processedSummary, isPage = isPage, position = idx, topSpace = topSpace, bottomSpace = bottomSpace, timestamp = freezeTimestamp)
                    }
                }
                // extras is null-checked, so a card with no extras map gets no params and no
                // is_page flag.
                block.dynamicPatch != null -> DynamicPatchCard(block).also { card ->
                    card.extras?.putAll(params); card.extras?.put("is_page", isPage)
                }
                block.type == 2 || block.type == 1 -> {
                    // On the middle page a type 1 block becomes a markdown title card, as in the
                    // layout branch above. Otherwise a SummaryCard is made only when
                    // processedSummary has text, and null means no card.
                    if (pageType == PageType2.PAGE_MIDDLE && block.type == 1) {
                        val rawText = block.processedSummary?.takeIf { StringUtils4.hasText(it) } ?: block.subTitle ?: ""
                        val mdRegex = Regex("^\\s*#{1,6}\\s*")
                        MarkdownTitleCard(mdRegex.replace(rawText, ""), block)
                    } else {
                        block.processedSummary?.takeIf { StringUtils4.hasText(it) }?.let { ps ->
                            SummaryCard(
                                ps, block.subTitle,
                                if (isPage) null else block.snippet,
                                isLastTextBlock = !BlockCardFactory.hasType4Block(blocks) && !isPage,
                                isPage = isPage, topSpace = topSpace, bottomSpace = bottomSpace,
                                timestamp = freezeTimestamp)
                        }
                    }
                }
                // The first tag must have text for any card to appear; the full list, blank tags
                // included, is then passed along.
                block.type == 4 -> (block.tagList?.getOrNull(0)?.let { if (!StringUtils4.hasText(it)) null else it })
                    ?.let { first -> TagListCard(block.tagList ?: emptyList(), first) }
                // Each non-null item from this branch must implement SetTopSpace, because the also
                // block casts it unconditionally before setting the spacing.
                block.type == 3 -> BlockCardFactory.hasType4Block(blocks).let { hasT4 ->
                    val isLast = !hasT4 && !isPage
                    val summary = block.processedSummary
                    if (block.subVideos.isNullOrEmpty()) {
                        SummaryCard(summary, block.subTitle, block.snippet,
                            block.displayLine?.coerceAtLeast(1) ?: 1, isPage, isLast, idx, timestamp = freezeTimestamp)
                    } else if (block.layoutType == 4) {
                        // Layout type 4 shows the first sub video on its own.
                        val photoAweme = block.subVideos?.firstOrNull()
                        // The list is non-empty at this point, so a null here can only come from a
                        // null first element.
                        if (photoAweme != null) {
                            if (isPhotoMode(photoAweme)) {
                                PhotoModeItem(photoAweme, summary, block.snippet, isPage)
                            } else {
                                VideoItem2(photoAweme, summary, block.snippet, isPage)
                            }
                        } else {
                            SummaryCard(summary, block.subTitle, block.snippet,
                                isPage = isPage, timestamp = freezeTimestamp)
                        }
                    } else if (isPage) {
                        VideoListItem(pageStartPosition, block.subVideos ?: emptyList(),
                            block.bizUniqueKey ?: "", false, summary, block.subTitle, block.snippet, isLastTextBlock = isLast, position = idx)
                    } else if (block.layoutType == 2) {
                        MultiVideoItem(pageStartPosition, block.subVideos ?: emptyList(), summary, block.subTitle,
                            block.snippet, block.displayLine?.coerceAtLeast(1) ?: 1, isLast, idx)
                    } else if (block.layoutType == 3) {
                        SubVideoListItem(pageStartPosition, block.subVideos ?: emptyList(), idx, block.subTitle,
                            block.snippet, block.displayLine?.coerceAtLeast(1) ?: 1)
                    } else if (VideoListGate.isEnabled()) {
                        VideoListItem(pageStartPosition, block.subVideos ?: emptyList(), isLastTextBlock = isLast,
                            position = idx, subTitle = block.subTitle, subTitleSnipped = block.snippet, summary = summary)
                    } else if (StringUtils4.hasText(summary)) {
                        VideoListItem(pageStartPosition, block.subVideos ?: emptyList(), isLastTextBlock = isLast,
                            position = idx, subTitle = block.subTitle, subTitleSnipped = block.snippet, summary = summary)
                    } else null
                }?.also { item ->
                    pageStartPosition += block.subVideos?.size ?: 0
                    (item as SetTopSpace).setTopSpaceDP(topSpace)
                    (item as SetTopSpace).setBottomSpaceDP(bottomSpace)
                }
                // A source is needed, and it must have at least one entity. Without refSources
                // there is no reference model, but the card is still built.
                block.type == 7 -> block.summarySource?.takeIf { it.entityList?.isNotEmpty() == true }?.let { source ->
                    val model = refSources?.let { BlockCardFactory.buildRefModel(searchId, params, it, aweme, isPage) }
                    val wording = if (isPage) {
                        // On pages a v1Subheader1 that has text replaces the plain wording;
                        // anything else falls back to source.wording.
                        source.wordingOptions?.let { opt ->
                            opt.v1Subheader1?.takeIf { StringUtils4.hasText(it) } ?: source.wording
                        } ?: source.wording
                    } else source.wording
                    if (pageType == PageType2.PAGE_MIDDLE) {
                        // The middle page uses a copy of params with search_type forced to
                        // general, so the shared params map is left unchanged.
                        val middleModel = model?.let { m ->
                            RefSourceModel.withParams(m, LinkedHashMap(params).also { it["search_type"] = "general" })
                        }
                        BrandSourceState(source, middleModel)
                    } else {
                        SummaryAvatarItem(isPage, wording ?: "", source.totalAvatarNum, source.displayAvatarNum,
                            CardDataHelper.avatars(source), model, loadMoreState?.needLoadMore == true && !layoutFoldEnabled)
                    }
                }
                block.type == 5 -> {
                    // Each feedback field is taken from the block first and then from
                    // feedbackArgs, separately, so the two sources can mix.
                    val effectiveUniqueId = (block.favorAndFeedback?.uniqueId ?: feedbackArgs?.uniqueId)
                    val effectiveFeedbackType = (block.favorAndFeedback?.feedbackType ?: feedbackArgs?.feedbackType)
                    val effectiveFeedbackTitle = (block.favorAndFeedback?.feedbackTitle ?: feedbackArgs?.feedbackTitle)
                    val fbSource = feedbackArgs?.feedbackSource
                    val isLanding = isPage || pageType == PageType2.PAGE_MIDDLE
                    val inResult = !isLanding
                    // Result pages get zero spacing and are marked in-result on both flags;
                    // landing and middle pages pass null spacing.
                    val space = if (isLanding) null else 0f
                    // When both unique ids are null the card gets an empty id and buildInteractKey
                    // returns null.
                    FavorFeedbackCard(effectiveUniqueId ?: "", FeedbackContainer(BlockCardFactory.buildInteractKey(effectiveUniqueId, params), FeedbackParams2(effectiveFeedbackType, effectiveFeedbackTitle, fbSource, isPage, params)), inResult, inResult, space, space)
                }
                block.type == 6 -> {
                    val tokenType = params["token_type"] as String?
                    val wordList = block.relatedWordList?.takeIf { it.isNotEmpty() }
                    wordList?.let { words ->
                        val searchType = (params["search_type"] as String?) ?: "general"
                        val queryId = (params["search_id"] as String?) ?: ""
                        val entityId = tokenType ?: ""
                        // entityId carries the token type, or empty text when it is absent;
                        // token_type goes into the log params only when present.
                        val relParams = RelatedWordParams(searchStage = 0, searchType = searchType, entityId = entityId, queryId = queryId, logParams = mutableMapOf<String, Any>().apply { put("is_page", if (isPage) "1" else "0"); put("search_position", "general"); tokenType?.let { put("token_type", it) } })
                        RelatedWordCard(model = RelatedWordListData(relatedWords = words, relatedWordParams = relParams))
                    }
                }
                block.type == 8 -> BlockCardFactory.buildBottomSources(block, idx, aweme, refSources, params, searchId, isPage, pageType)
                block.type == 10002 -> {
                    // The block's own text takes precedence, and the profile's disclaimer text is
                    // used only when the block's text is blank.
                    val disclaimer = block.processedSummary?.takeIf { StringUtils4.hasText(it) } ?: profile?.llmCommonInfo?.disclaimerText
                    // The preview count is 1 only on a page with a positive search count.
                    val previewCount = if (isPage && SearchCountProvider.count() > 0) 1 else 0
                    val top = if (previewCount != 0) -4f else if (!isPage) 6f else 0f
                    // Example: a page with count 0 gives top 0 and bottom 12; a result page gives
                    // 6 and 6; a page with a positive count gives -4 and -4.
                    val bottom = if (previewCount != 0) -4f else if (isPage) 12f else 6f
                    if (StringUtils4.hasText(disclaimer)) DisclaimerItem(disclaimer, topSpaceDP = top, bottomSpaceDP = bottom) else null
                }
                block.type == 10 -> {
                    // Adding an id already in the set leaves its size unchanged, so repeated fold
                    // ids do not raise the count.
                    block.foldId?.let { foldSeen.add(it) }
                    FoldCard(block.foldId, block.foldTitle, block.defaultOpen, foldSeen.size, isPage, idx)
                }
                block.type == 10003 -> RetryButtonCard(block.buttonText ?: "", false, false).also { it.topSpaceDP = 6f }
                // "Retry" is used when there is no config or it has no landing retry text.
                block.type == 900001 -> LandingRetryCard(config?.landingRetryText ?: "Retry", block.requestStatus).also { it.topSpaceDP = 6f }
                block.type == 900002 -> LoadingCard(0).also { it.topSpaceDP = 6f }
                // A null pageType is replaced by landing or result according to isPage. buildCard
                // may still return null when its flag is off.
                block.type == 10004 -> { var pt = pageType; if (pt == null) pt = if (isPage) PageType2.PAGE_LANDING else PageType2.PAGE_RESULT; BlockCardFactory.buildCard(CardArgs(block, idx, 160, pt, params, feedbackArgs?.feedbackType, mixFeed)) }
                block.type == 10006 -> { var pt = pageType; if (pt == null) pt = if (isPage) PageType2.PAGE_LANDING else PageType2.PAGE_RESULT; BlockCardFactory.buildCard(CardArgs(block, idx, 240, pt, params, feedbackArgs?.feedbackType, mixFeed)) }
                block.type == 10005 -> { var pt = pageType; if (pt == null) pt = if (isPage) PageType2.PAGE_LANDING else PageType2.PAGE_RESULT; ShopCardFactory.build(ShopCardArgs(block, idx, pt, params, feedbackArgs?.feedbackType, mixFeed)) }
                // Type 13 produces a card only while the flag holder's value is true; any other
                // type falls through to null.
                block.type == 13 && CardFlagHolder.flag.value as Boolean -> ErrorCardFactory.build(block)
                else -> null
            }

            // Every non-null card must be a CardItem for this cast to succeed, and the block's
            // foldFromId travels with it in the wrapper.
            val listItem = if (cardObject != null) CardWrapper(cardObject as CardItem, block.foldFromId) else null
            if (listItem != null) result.add(listItem)
        }
        return result
    }

}
