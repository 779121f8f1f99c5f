/*
 * Turns a list of search result blocks into the card items a results page shows, choosing each
 * card by the block's layout name or, failing that, by its numeric type. buildCards walks the
 * blocks in order. It first resolves omitted arguments from a defaults bitmask, then builds one
 * CardContext holding the page mode, page type, request info, config, the two options and a search
 * key made by buildSearchKey. Each block goes either through the layout path, which yields a
 * surroundable markdown item or a photo grid, or through the type dispatch, which calls
 * buildSummaryCard, buildResultCard and outside factories. Two pieces of state run across the
 * loop: the set of fold ids seen so far and a running count of sub-videos from earlier type 3
 * blocks.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.search.pages.result.aidisclaimer.SearchLLMCardCommonInfo;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.FavorAndFeedback;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.WordingOptions;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixCardProfile;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class SearchCardBuilder2 {
    /**
     * Shared instance; every method in this class is static, so nothing is read from this object
     * or from the builder handed to buildCards.
     */
    public static final SearchCardBuilder2 INSTANCE = new SearchCardBuilder2();

    /**
     * Returns null whenever ResultCardSwitch reports the feature off, so callers must accept a
     * missing card; otherwise the seven argument fields go into a ResultCardItem unchanged.
     * buildCards calls this for types 10004 and 10006, which differ only in the height passed (160
     * or 240), and drops the null when the switch is off.
     */
    public static ResultCardItem buildResultCard(ResultCardArgs args) {
        if (!ResultCardSwitch.isEnabled()) {
            return null;
        }
        return new ResultCardItem(args.block, args.index, args.height, args.pageType, args.logParams,
                args.feedbackType, args.mixFeed);
    }

    /**
     * Joins search_id, search_result_id, search_keyword and end_to_end_search_session_id, in that
     * order, with a pipe, after each part passes through SearchKeyPartMapper. Every value is cast
     * to String, so a non-string value under any of these keys throws ClassCastException, and a
     * null map fails on the first get. buildCards passes an empty map here when the log-params bit
     * of its mask is set.
     */
    public static String buildSearchKey(Map map) {
        return IterableUtils.joinToString(ListUtils.listOf(new String[]{(String) map.get("search_id"),
                (String) map.get("search_result_id"), (String) map.get("search_keyword"),
                (String) map.get("end_to_end_search_session_id")}), "|", null, null, 0, null,
                new SearchKeyPartMapper(), 30);
    }

    /**
     * Builds a markdown item only when the block's processed summary is non-null and TextChecks
     * finds text in it; otherwise it returns null, which buildCards then skips. The index may be
     * null: type 2 blocks pass none, while type 1 and empty type 3 blocks pass their position.
     * Page mode and the search key come from the shared CardContext, and the cache strategy is
     * always SurroundConfigProvider's default.
     */
    public static Top1SurroundableMarkdownItem buildSummaryCard(FusionBlock block, CardContext cardContext,
            Integer index) {
        String processedSummary = block.getProcessedSummary();
        Top1SurroundableMarkdownItem summaryItem = null;
        if (processedSummary != null && TextChecks.hasText(processedSummary)) {
            BridgeValidator.INSTANCE.getClass();
            NimbleMarkdownData markdownData = BridgeValidator.buildMarkdownData(block, cardContext);
            boolean pageMode = cardContext.isPage;
            String searchKey = cardContext.searchKey;
            SurroundConfigProvider.INSTANCE.getClass();
            CacheStrategy2 cacheStrategy = SurroundConfigProvider.defaultConfig();
            summaryItem = new Top1SurroundableMarkdownItem(markdownData, null, null, null, null, null, pageMode, block,
                    searchKey, index, cacheStrategy, 2622);
        }
        return summaryItem;
    }

    /**
     * Builds up to two items for one block, a label and a source, orders them, and marks the first
     * as the tap target. A null block gives the shared empty list. The label is dropped when
     * SourceStyleRules says to hide it or when no usable text is found, and the source is dropped
     * when the block has no source entities, so an empty list can also come back when both are
     * missing.
     */
    public static List buildSourceLabelItems(SourceLabelBlock block, List awemes, List refSources, Map logParams,
            String surface, boolean isPage, String trackTag, String trackScene) {
        if (block == null) {
            return EmptyItemList.INSTANCE;
        }
        // When the label is hidden, labelBlock stays null so no label item is built; the same flag
        // is reused below to put the source first.
        boolean hideLabel = SourceStyleRules.shouldHideLabel(block);
        SourceLabelBlock labelBlock;
        if (!hideLabel) {
            labelBlock = block;
        } else {
            labelBlock = null;
        }
        float labelSpacing = 4.0F;
        LabelItem labelItem;
        if (labelBlock != null) {
            String processedLabelText = labelBlock.getProcessedLabelText();
            // The processed label text is preferred, and findLabelText is tried only when it is
            // null; a non-null text in which TextChecks finds no text still yields no label.
            if (processedLabelText == null && (processedLabelText = labelBlock.findLabelText()) == null) {
                labelItem = null;
            } else if (TextChecks.hasText(processedLabelText)) {
                labelItem = new LabelItem(processedLabelText, false, 0, 4.0F, null);
            } else {
                labelItem = null;
            }
        } else {
            labelItem = null;
        }
        SourceFromEntities sourceFromEntities = block.getSourceFromEntities();
        SourceItem sourceItem;
        if (sourceFromEntities != null) {
            INSTANCE.getClass();
            RefSourceModel refModel;
            // A reference model is built only when reference sources were passed. The page flag
            // given to buildRefModel is always false here, whatever isPage holds, while isPage
            // itself still goes into the SourceItem.
            if (refSources != null) {
                BlockCardFactory.INSTANCE.getClass();
                refModel = BlockCardFactory.buildRefModel(surface, logParams, refSources, awemes, false);
            } else {
                refModel = null;
            }
            sourceItem = new SourceItem(sourceFromEntities, refModel, isPage, block.getSourceStyle(), false, 0, 0.0F,
                    null);
        } else {
            sourceItem = null;
        }
        Integer sourceStyle = block.getSourceStyle();
        List items;
        // Source goes first when the style asks for it or when the label is hidden
        if (sourceStyle != null && sourceStyle.intValue() == 3 || hideLabel) {
            // In the reordered case the source's spacing is 4 when a label follows and 0 when it
            // is alone, and the label's spacing becomes 8. For example style 3 with both present
            // gives [source spacing 4, label spacing 8]; with the label hidden only the source
            // remains, at spacing 0.
            items = ArrayUtils.filterNotNull(new Object[]{sourceItem != null
                    ? SourceItem.copyWith(sourceItem, false, 0, Float.valueOf(labelItem == null ? 0.0F : labelSpacing),
                            null, 191) : null,
                    labelItem != null ? LabelItem.copyWith(labelItem, false, 0, Float.valueOf(8.0F), null, 23) : null});
        } else {
            // Default order keeps the label above the source, the label with its built spacing of
            // 4; filterNotNull drops whichever item is missing.
            items = ArrayUtils.filterNotNull(new Object[]{labelItem, sourceItem});
        }
        // Second pass over the ordered items: only the item at position 0 gets the first flag, a
        // top padding of 14 and click params carrying the track tag, scene and log params; every
        // later item gets false, 0 and null. Two items therefore give one tappable top item
        // followed by a plain one.
        ArrayList result = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // index becomes negative only after counting past Integer.MAX_VALUE, a case ListUtils
            // reports by throwing.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            boolean isFirst;
            int topPadding;
            ItemClickParams clickParams;
            if (index == 0) {
                isFirst = true;
                topPadding = 14;
                clickParams = new ItemClickParams(trackTag, trackScene, logParams);
            } else {
                isFirst = false;
                topPadding = 0;
                clickParams = null;
            }
            if (item instanceof LabelItem) {
                item = LabelItem.copyWith((LabelItem) item, isFirst, topPadding, null, clickParams, 9);
            } else if (item instanceof SourceItem) {
                item = SourceItem.copyWith((SourceItem) item, isFirst, topPadding, null, clickParams, 79);
            }
            result.add(item);
            index = nextIndex;
        }
        return result;
    }

    /**
     * Main entry point: maps each block to zero or one card and returns them in block order.
     * Blocks that give no card are skipped rather than kept as placeholders, so the output can be
     * shorter than the input. The index handed to cards is the block's position in the input list,
     * counting skipped blocks. A null or empty block list returns the shared empty list without
     * building a context.
     */
    public static List buildCards(SearchCardBuilder2 builder, List blocks, boolean isPage, PageType2 pageType,
            Map logParams, SearchRequestInfo requestInfo, List awemes, List refSources, PreviewConfig previewConfig,
            SearchMixCardProfile profile, String surface, SearchMixFeed feed, SearchCardConfig config,
            boolean firstOption, boolean secondOption, int defaultsMask) {
        SearchMixFeed mixFeed = feed;
        String searchSurface = surface;
        SearchMixCardProfile cardProfile = profile;
        List refList = refSources;
        SearchCardConfig cardConfig = config;
        List awemeList = awemes;
        SearchRequestInfo info = requestInfo;
        Map params = logParams;
        PageType2 page = pageType;
        // Set bits of defaultsMask mark arguments that take their default value
        if ((defaultsMask & 2) != 0) {
            page = null;
        }
        if ((defaultsMask & 4) != 0) {
            params = MapUtils.emptyMap();
        }
        if ((defaultsMask & 8) != 0) {
            info = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            awemeList = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            refList = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            previewConfig = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            cardProfile = null;
        }
        if ((defaultsMask & 0x100) != 0) {
            searchSurface = null;
        }
        if ((defaultsMask & 0x200) != 0) {
            mixFeed = null;
        }
        if ((defaultsMask & 0x400) != 0) {
            cardConfig = null;
        }
        if ((defaultsMask & 0x800) != 0) {
            firstOption = false;
        }
        if ((defaultsMask & 0x1000) != 0) {
            secondOption = false;
        }
        builder.getClass();
        List result;
        if (blocks != null && !blocks.isEmpty()) {
            // The search key is computed once from the resolved params and shared through
            // CardContext, so every markdown item from one call carries the same key.
            String searchKey = buildSearchKey(params);
            CardContext cardContext = new CardContext(isPage, page, info, searchKey, cardConfig, firstOption,
                    secondOption);
            // Fold ids collected so far, in insertion order; a duplicate or null id does not grow
            // the set, which matters because its size becomes each fold card's count.
            HashSet foldIds = new LinkedHashSet<>();
            ArrayList cards = new ArrayList<>();
            result = cards;
            int index = 0;
            // Running total of sub-videos in type 3 blocks already processed; a type 3 block reads
            // it before its own sub-videos are added. For example type 3 blocks with 2 and then 3
            // sub-videos get offsets 0 and 2, and a third such block would get 5.
            int subVideoOffset = 0;
            for (Object item : blocks) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                FusionBlock block = (FusionBlock) item;
                PageType2 middlePage = PageType2.PAGE_MIDDLE;
                // Default label for a retry button whose block has no button text.
                String buttonLabel = "";
                Object card;
                resolved: {
                    {
                        Integer type;
                        // Layout lookup runs for every block except a type 1 block on the middle
                        // page, which always goes to the type dispatch to be handled as a
                        // middle-page summary. A block whose layout name resolves to no LayoutType
                        // also falls through to the type dispatch.
                        if (page != middlePage || (type = block.getType()) == null || type.intValue() != 1) {
                            ListBuilderRegistry registry = ListBuilderRegistry.INSTANCE;
                            Integer position = index;
                            registry.getClass();
                            LayoutType layoutType = LayoutRegistry.findLayoutType(block.getLayoutName());
                            if (layoutType != null) {
                                // Only MARKDOWN and PHOTO are handled; any other resolved
                                // LayoutType throws UnmatchedBranchException, which ends the whole
                                // build rather than skipping one block.
                                switch (layoutType) {
                                    case MARKDOWN:
                                        {
                                            String layoutName = LayoutRegistry.findLayoutName(block.getLayoutName());
                                            CardLayoutSpec layoutSpec;
                                            // Names other than the six listed, and a null resolved
                                            // name, give CardLayoutSpec.EMPTY, so the block still
                                            // becomes a markdown item, only without a surround.
                                            if (layoutName != null) {
                                                switch (layoutName) {
                                                    case "top1_video_surrounded_markdown":
                                                        {
                                                            // Size and side are read from settings each time a
                                                            // block is built; negative sizes are clamped to 0,
                                                            // and the side is right only when the setting is
                                                            // true.
                                                            int surroundWidth = ((Number) SurroundWidthConfig.setting
                                                                    .getValue()).intValue();
                                                            int surroundHeight = ((Number) SurroundHeightConfig.setting
                                                                    .getValue()).intValue();
                                                            boolean alignRight = (Boolean) SurroundRightConfig.setting
                                                                    .getValue();
                                                            if (surroundWidth < 0) {
                                                                surroundWidth = 0;
                                                            }
                                                            if (surroundHeight < 0) {
                                                                surroundHeight = 0;
                                                            }
                                                            Side2 side = alignRight ? Side2.RIGHT : Side2.LEFT;
                                                            VideoSurround surround = new VideoSurround(surroundWidth,
                                                                    surroundHeight, side);
                                                            // The video comes from the block first, then from
                                                            // the aweme list at the block's surrounded video
                                                            // index, which defaults to 0. getOrNull returns null
                                                            // for an out-of-range index, so index 5 with three
                                                            // awemes counts as no video.
                                                            Aweme surroundedVideo = block.getSurroundedVideo();
                                                            videoFound: {
                                                                if (surroundedVideo == null) {
                                                                    if (awemeList != null) {
                                                                        Integer surroundedVideoIndex = block
                                                                                .getSurroundedVideoIndex();
                                                                        surroundedVideo = (Aweme) IterableUtils
                                                                                .getOrNull(surroundedVideoIndex != null
                                                                                        ? surroundedVideoIndex.intValue()
                                                                                        : 0, awemeList);
                                                                        if (surroundedVideo != null) {
                                                                            break videoFound;
                                                                        }
                                                                    }
                                                                    // With no video from either source, the spec carries
                                                                    // a single cover with an empty url and no uri or
                                                                    // video, so the surround keeps its one cover slot.
                                                                    List covers = Collections.singletonList(
                                                                            new AwemeItem2(null, ""));
                                                                    layoutSpec = new CardLayoutSpec(surround, covers,
                                                                            null, null);
                                                                    break;
                                                                }
                                                            }
                                                            // Reached only with a non-null video, taken from the
                                                            // block directly or from the aweme list through the
                                                            // labeled break.
                                                            Video video = surroundedVideo.getVideo();
                                                            UrlModel cover;
                                                            String coverUrl;
                                                            if (video != null) {
                                                                cover = video.getCover();
                                                                if (cover != null) {
                                                                    List urlList = cover.getUrlList();
                                                                    if (urlList != null) {
                                                                        // First non-empty url of the cover
                                                                        Iterator iterator = urlList.iterator();
                                                                        Object candidate;
                                                                        String url;
                                                                        // The loop ends with candidate holding the first url
                                                                        // that is neither null nor empty, or null once the
                                                                        // list runs out. For example [null, "", "u"] yields
                                                                        // "u", and a list of only empty urls yields null,
                                                                        // which becomes "" below.
                                                                        do {
                                                                            if (!iterator.hasNext()) {
                                                                                candidate = null;
                                                                                break;
                                                                            }
                                                                            candidate = iterator.next();
                                                                            url = (String) candidate;
                                                                        } while (url == null || url.length() == 0);
                                                                        coverUrl = (String) candidate;
                                                                    } else {
                                                                        coverUrl = null;
                                                                    }
                                                                } else {
                                                                    coverUrl = null;
                                                                }
                                                            } else {
                                                                cover = null;
                                                                coverUrl = null;
                                                            }
                                                            // A missing video, cover, url list or usable url all
                                                            // end as an empty cover url, so AwemeItem2 never
                                                            // receives null here.
                                                            if (coverUrl == null) {
                                                                coverUrl = "";
                                                            }
                                                            List covers = Collections.singletonList(
                                                                    new AwemeItem2(null, coverUrl));
                                                            // The cover uri is kept only when non-empty; an
                                                            // empty or missing uri is passed as null, unlike the
                                                            // cover url, which falls back to an empty string.
                                                            String uri;
                                                            if (cover == null || (uri = cover.getUri()) == null
                                                                    || uri.length() <= 0) {
                                                                uri = null;
                                                            }
                                                            layoutSpec = new CardLayoutSpec(surround, covers, uri,
                                                                    surroundedVideo);
                                                            break;
                                                        }
                                                    case "top1_surrounded_aigc_markdown":
                                                        {
                                                            // Same clamping and side rule as the video layout,
                                                            // but read from the separate AIGC settings.
                                                            int surroundWidth = ((Number) AigcSurroundWidthConfig.setting
                                                                    .getValue()).intValue();
                                                            int surroundHeight = ((Number) AigcSurroundHeightConfig.setting
                                                                    .getValue()).intValue();
                                                            boolean alignRight = (Boolean) AigcSurroundRightConfig.setting
                                                                    .getValue();
                                                            if (surroundWidth < 0) {
                                                                surroundWidth = 0;
                                                            }
                                                            if (surroundHeight < 0) {
                                                                surroundHeight = 0;
                                                            }
                                                            Side2 side = alignRight ? Side2.RIGHT : Side2.LEFT;
                                                            AigcImageSurround surround = new AigcImageSurround(
                                                                    surroundWidth, surroundHeight, side);
                                                            List subImages = block.getSubImages();
                                                            if (subImages == null) {
                                                                subImages = EmptyItemList.INSTANCE;
                                                            }
                                                            // Only the first sub image is considered; a null sub
                                                            // image list is treated as empty, which gives no
                                                            // image.
                                                            ImageData imageData = (ImageData) IterableUtils
                                                                    .firstOrNull(subImages);
                                                            ImageConfig5 imageSize;
                                                            imageCover: {
                                                                Integer imageType;
                                                                String imageUrl;
                                                                // The image url is used only when the first image
                                                                // has type 100 and a url that is not blank. If an
                                                                // image exists but fails either test, its width and
                                                                // height are still kept and the cover url is empty;
                                                                // with no image at all both size and url are absent.
                                                                if (imageData == null
                                                                        || (imageType = imageData.type) == null
                                                                        || imageType.intValue() != 100
                                                                        || (imageUrl = imageData.getImageUrl()) == null
                                                                        || StringsKt.isBlank(imageUrl)) {
                                                                    imageUrl = null;
                                                                    if (imageData == null) {
                                                                        imageSize = null;
                                                                        break imageCover;
                                                                    }
                                                                }
                                                                Integer imageWidth = imageData.getImageWidth();
                                                                Integer imageHeight = imageData.getImageHeight();
                                                                imageSize = new ImageConfig5(imageWidth, imageHeight);
                                                                if (imageUrl != null) {
                                                                    List covers = Collections.singletonList(
                                                                            new AwemeItem2(imageSize, imageUrl));
                                                                    layoutSpec = new CardLayoutSpec(surround, covers,
                                                                            null, null);
                                                                    break;
                                                                }
                                                            }
                                                            List covers = Collections.singletonList(
                                                                    new AwemeItem2(imageSize, ""));
                                                            layoutSpec = new CardLayoutSpec(surround, covers, null,
                                                                    null);
                                                            break;
                                                        }
                                                    case "top1_img_surrounded_markdown":
                                                        // The four image layouts differ only in the surround
                                                        // object handed to ImageCardFactoryImpl, which
                                                        // builds the spec from the block.
                                                        layoutSpec = ImageCardFactoryImpl.buildImageLayoutSpec(block,
                                                                ImgSurroundLeft.INSTANCE);
                                                        break;
                                                    case "top1_img43_surrounded_markdown":
                                                        layoutSpec = ImageCardFactoryImpl.buildImageLayoutSpec(block,
                                                                ImgSurround43.INSTANCE);
                                                        break;
                                                    case "top1_img43_right_surrounded_markdown":
                                                        layoutSpec = ImageCardFactoryImpl.buildImageLayoutSpec(block,
                                                                ImgSurround43Right.INSTANCE);
                                                        break;
                                                    case "top1_img_right_surrounded_markdown":
                                                        layoutSpec = ImageCardFactoryImpl.buildImageLayoutSpec(block,
                                                                ImgSurroundRight.INSTANCE);
                                                        break;
                                                    default:
                                                        layoutSpec = CardLayoutSpec.EMPTY;
                                                        break;
                                                }
                                            } else {
                                                layoutSpec = CardLayoutSpec.EMPTY;
                                            }
                                            // Every markdown layout, including EMPTY, ends here:
                                            // the spec's card type, covers, cover uri and video
                                            // are unpacked into one Top1SurroundableMarkdownItem,
                                            // along with the aweme count, which is null rather
                                            // than 0 when no aweme list was given.
                                            BridgeValidator.INSTANCE.getClass();
                                            NimbleMarkdownData markdownData = BridgeValidator.buildMarkdownData(block,
                                                    cardContext);
                                            AbstractCardModel cardType = layoutSpec.cardType;
                                            List<AwemeItem2> covers = layoutSpec.items;
                                            String coverUri = layoutSpec.coverUri;
                                            Aweme aweme = layoutSpec.surroundedVideo;
                                            Integer awemeCount = awemeList != null
                                                    ? Integer.valueOf(awemeList.size()) : null;
                                            boolean pageMode = cardContext.isPage;
                                            String cardSearchKey = cardContext.searchKey;
                                            SurroundConfigProvider.INSTANCE.getClass();
                                            CacheStrategy2 cacheStrategy = SurroundConfigProvider.defaultConfig();
                                            card = new Top1SurroundableMarkdownItem(markdownData, cardType, covers,
                                                    coverUri, aweme, awemeCount, pageMode, block, cardSearchKey,
                                                    position, cacheStrategy, 2560);
                                            break;
                                        }
                                    case PHOTO:
                                        {
                                            // The raw layout name is kept so the error below can
                                            // show what was received, even when the resolved name
                                            // is null.
                                            String layoutName = block.getLayoutName();
                                            String photoLayoutName = LayoutRegistry.findLayoutName(layoutName);
                                            photoLayout: {
                                                // The four known photo layout names map to fixed
                                                // PhotoGridSpec values; an unknown or null resolved
                                                // name breaks out of the labeled block and throws
                                                // IllegalStateException, aborting the build for all
                                                // blocks.
                                                if (photoLayoutName != null) {
                                                    PhotoGridSpec gridSpec;
                                                    switch (photoLayoutName) {
                                                        case "nimble_1_line_photos":
                                                            gridSpec = new PhotoGridSpec(3, 1, null, 8, null);
                                                            break;
                                                        case "nimble_4_grid_photos":
                                                            gridSpec = new PhotoGridSpec(2, 2, null, 8, null);
                                                            break;
                                                        case "nimble_single_photo":
                                                            {
                                                                Integer singleHeight = 201;
                                                                Float aspectRatio = 1.78F;
                                                                gridSpec = new PhotoGridSpec(1, 1, singleHeight, 0,
                                                                        aspectRatio);
                                                                break;
                                                            }
                                                        case "nimble_2_line_photos":
                                                            gridSpec = new PhotoGridSpec(3, 2, null, 8, null);
                                                            break;
                                                        default:
                                                            break photoLayout;
                                                    }
                                                    boolean pageMode = cardContext.isPage;
                                                    // A photo card takes only the grid spec, page mode,
                                                    // block and position; log params, awemes and the
                                                    // search key are not passed to it.
                                                    card = new NimblePhotoItem(gridSpec, pageMode, block, position);
                                                    break;
                                                }
                                            }
                                            String message = StringBuilderPool.release(StringBuilderPool.acquire()
                                                    .append("unsupported photo layout: ").append(layoutName));
                                            throw new IllegalStateException(message);
                                        }
                                    default:
                                        throw new UnmatchedBranchException();
                                }
                                // Layout-built cards skip the increment at the end of the loop, so
                                // a type 3 block that went through a layout adds its sub-videos
                                // here to keep later offsets right.
                                Integer blockType = block.getType();
                                if (blockType != null && blockType.intValue() == 3) {
                                    List subVideos = block.getSubVideos();
                                    subVideoOffset += subVideos != null ? subVideos.size() : 0;
                                }
                                break resolved;
                            }
                        }
                    }
                    // Type dispatch, reached when the layout path was skipped or found no
                    // LayoutType. Each branch sets card, possibly to null, and leaves through the
                    // labeled break.
                    INSTANCE.getClass();
                    buildSearchKey(params);
                    Integer type = block.getType();
                    typed: {
                        // Fold header: the id is recorded before counting, so the count includes
                        // this block's id unless it was already seen or is null. For example fold
                        // ids a, b, a give counts 1, 2, 2.
                        if (type != null && type.intValue() == 10) {
                            String foldId = block.getFoldId();
                            if (foldId != null) {
                                foldIds.add(foldId);
                            }
                            String currentFoldId = block.getFoldId();
                            String foldTitle = block.getFoldTitle();
                            Boolean defaultOpen = block.getDefaultOpen();
                            int foldCount = foldIds.size();
                            card = new FoldableSearchCardsState(currentFoldId, foldTitle, defaultOpen, foldCount,
                                    isPage, null, 880);
                        } else {
                            float topMargin = 0.0F;
                            float bottomMargin = 6.0F;
                            if (type != null) {
                                if (type.intValue() == 10002) {
                                    // Disclaimer text is the block's processed summary when it has
                                    // text, otherwise the profile's LLM disclaimer text; with no
                                    // profile or no common info there is no text and the card is
                                    // null.
                                    String processedSummary = block.getProcessedSummary();
                                    if (processedSummary == null || !TextChecks.hasText(processedSummary)) {
                                        if (cardProfile != null) {
                                            SearchLLMCardCommonInfo llmCommonInfo = cardProfile.llmCommonInfo;
                                            if (llmCommonInfo != null) {
                                                processedSummary = llmCommonInfo.disclaimerText;
                                            } else {
                                                processedSummary = null;
                                            }
                                        } else {
                                            processedSummary = null;
                                        }
                                    }
                                    // Margins follow page mode: on a page with a positive
                                    // SearchCountProvider count both are -4, on a page with a
                                    // count of 0 top is 0 and bottom 12, and off the page both are
                                    // 6.
                                    if (isPage) {
                                        if (SearchCountProvider.getCount() > 0) {
                                            topMargin = -4.0F;
                                            bottomMargin = -4.0F;
                                        } else {
                                            bottomMargin = 12.0F;
                                        }
                                    } else if (!isPage) {
                                        topMargin = 6.0F;
                                    } else {
                                        bottomMargin = 12.0F;
                                    }
                                    if (processedSummary != null) {
                                        Float top = topMargin;
                                        Float bottom = bottomMargin;
                                        card = new DisclaimerCard(processedSummary, top, bottom);
                                        break typed;
                                    }
                                    card = null;
                                    break typed;
                                }
                                if (type.intValue() == 10003) {
                                    // The button label is the block's button text or an empty
                                    // string, and the top spacing is set to 6 after construction.
                                    String buttonText = block.getButtonText();
                                    if (buttonText != null) {
                                        buttonLabel = buttonText;
                                    }
                                    RetryButtonCard retryButton = new RetryButtonCard(buttonLabel, false, false);
                                    card = retryButton;
                                    retryButton.buttonTopSpacing = 6.0F;
                                    break typed;
                                }
                                if (type.intValue() == 900002) {
                                    // Loading placeholder with the same top spacing of 6; it takes
                                    // nothing from the block.
                                    LoadingCard loadingCard = new LoadingCard(0);
                                    card = loadingCard;
                                    loadingCard.loadingTopSpacing = 6.0F;
                                    break typed;
                                }
                                if (type.intValue() == 900001) {
                                    String landingRetryText;
                                    // Text comes from the preview config when that and its text
                                    // are non-null, otherwise the literal Retry; the block
                                    // supplies only the request status.
                                    if (previewConfig == null
                                            || (landingRetryText = previewConfig.getLandingRetryText()) == null) {
                                        landingRetryText = "Retry";
                                    }
                                    RequestStatus requestStatus = block.getRequestStatus();
                                    LandingRetryCard landingRetryCard = new LandingRetryCard(landingRetryText,
                                            requestStatus);
                                    card = landingRetryCard;
                                    landingRetryCard.retryTopSpacing = 6.0F;
                                    break typed;
                                }
                                if (type.intValue() == 10004) {
                                    // With no page type resolved, the card's page type follows
                                    // page mode: landing when isPage, result otherwise. Types
                                    // 10004, 10005 and 10006 share this rule and the feedback type
                                    // from request info.
                                    PageType2 cardPage = page == null
                                            ? isPage ? PageType2.PAGE_LANDING : PageType2.PAGE_RESULT : page;
                                    String feedbackType = info != null ? info.feedbackType : null;
                                    card = buildResultCard(new ResultCardArgs(block, index, 160, cardPage, params,
                                            feedbackType, mixFeed));
                                    break typed;
                                }
                            }
                            if (type != null) {
                                if (type.intValue() == 10006) {
                                    PageType2 cardPage = page == null
                                            ? isPage ? PageType2.PAGE_LANDING : PageType2.PAGE_RESULT : page;
                                    String feedbackType = info != null ? info.feedbackType : null;
                                    card = buildResultCard(new ResultCardArgs(block, index, 240, cardPage, params,
                                            feedbackType, mixFeed));
                                    break typed;
                                }
                                if (type.intValue() == 10005) {
                                    PageType2 cardPage = page == null
                                            ? isPage ? PageType2.PAGE_LANDING : PageType2.PAGE_RESULT : page;
                                    String feedbackType = info != null ? info.feedbackType : null;
                                    // Shop cards take the same page and feedback fallbacks as
                                    // result cards but go through ShopCardFactory, which receives
                                    // no height.
                                    card = ShopCardFactory.buildShopCard(new ShopCardArgs(block, index, cardPage,
                                            params, feedbackType, mixFeed));
                                    break typed;
                                }
                                if (type.intValue() == 8) {
                                    BlockCardFactory.INSTANCE.getClass();
                                    // Block cards get the aweme and reference lists, surface and
                                    // page type as resolved by the mask, any of which may be null.
                                    card = BlockCardFactory.buildBlockCard(block, index, awemeList, refList, params,
                                            searchSurface, isPage, page);
                                    break typed;
                                }
                                if (type.intValue() == 1) {
                                    // On the middle page the title comes from the processed
                                    // summary when it has text, else the subtitle, else an empty
                                    // string, which then yields no card.
                                    if (page == PageType2.PAGE_MIDDLE) {
                                        String processedSummary = block.getProcessedSummary();
                                        if (processedSummary == null || !TextChecks.hasText(processedSummary)) {
                                            processedSummary = block.getSubTitle();
                                            if (processedSummary == null) {
                                                processedSummary = "";
                                            }
                                        }
                                        // Only a marker at the very start is removed, one to six
                                        // hashes with the whitespace around them, so "  ## Top
                                        // picks" becomes "Top picks" while hashes later in the
                                        // text stay.
                                        if (TextChecks.hasText(processedSummary)) {
                                            // Strip a leading markdown heading marker
                                            String title = new Regex("^\\s*#{1,6}\\s*").replace(processedSummary, "");
                                            if (title != null) {
                                                card = new MiddlePageSummaryCard(title, block);
                                                break typed;
                                            }
                                        }
                                        card = null;
                                        break typed;
                                    }
                                    // Elsewhere a type 1 block becomes a summary card with zero
                                    // top spacing and a bottom spacing of 4 on a page or 2
                                    // otherwise; a summary without text gives null.
                                    Top1SurroundableMarkdownItem summaryItem = buildSummaryCard(block, cardContext,
                                            index);
                                    card = summaryItem;
                                    if (card != null) {
                                        summaryItem.topSpacing = 0.0F;
                                        summaryItem.bottomSpacing = isPage ? 4.0F : 2.0F;
                                        break typed;
                                    }
                                    card = null;
                                    break typed;
                                }
                            }
                            String fallbackText = "";
                            // Source summaries appear only in page mode, and a type 7 block off
                            // the page gives no card. Both page branches also need a summary
                            // source with a non-empty entity list.
                            if (type != null && type.intValue() == 7) {
                                if (isPage) {
                                    if (page == PageType2.PAGE_MIDDLE) {
                                        SourceFromEntities summarySource = block.getSummarySource();
                                        List entityList;
                                        if (summarySource != null && (entityList = summarySource.entityList) != null
                                                && !entityList.isEmpty()) {
                                            RefSourceModel refModel;
                                            if (refList != null) {
                                                BlockCardFactory.INSTANCE.getClass();
                                                RefSourceModel baseModel = BlockCardFactory.buildRefModel(searchSurface,
                                                        params, refList, awemeList, isPage);
                                                if (baseModel != null) {
                                                    // The params are copied into a new map with
                                                    // search_type set to general, so the caller's map is
                                                    // left as it was; a null base model leaves the card
                                                    // with no reference.
                                                    HashMap extraParams = new LinkedHashMap<>(params);
                                                    extraParams.put("search_type", "general");
                                                    refModel = RefSourceModel.withExtraParams(baseModel, extraParams);
                                                } else {
                                                    refModel = null;
                                                }
                                            } else {
                                                refModel = null;
                                            }
                                            card = new BrandSourceState(summarySource, refModel);
                                        } else {
                                            card = null;
                                        }
                                    } else {
                                        SourceFromEntities summarySource = block.getSummarySource();
                                        List entityList;
                                        if (summarySource != null && (entityList = summarySource.entityList) != null
                                                && !entityList.isEmpty()) {
                                            RefSourceModel refModel;
                                            if (refList != null) {
                                                BlockCardFactory.INSTANCE.getClass();
                                                refModel = BlockCardFactory.buildRefModel(searchSurface, params,
                                                        refList, awemeList, isPage);
                                            } else {
                                                refModel = null;
                                            }
                                            WordingOptions wordingOptions = summarySource.wordingOptions;
                                            String v1Subheader1;
                                            // The subheader prefers the wording options'
                                            // v1Subheader1 when it has text, then the plain
                                            // wording, then an empty string.
                                            if (wordingOptions == null
                                                    || (v1Subheader1 = wordingOptions.v1Subheader1) == null
                                                    || !TextChecks.hasText(v1Subheader1)) {
                                                v1Subheader1 = summarySource.wording;
                                                if (v1Subheader1 == null) {
                                                    v1Subheader1 = "";
                                                }
                                            }
                                            // Avatar counts are passed as read, and the avatar
                                            // list is built from the same summary source by
                                            // AvatarListBuilder.
                                            int totalAvatarNum = summarySource.getTotalAvatarNum();
                                            int displayAvatarNum = summarySource.getDisplayAvatarNum();
                                            ((Object) AvatarListBuilder.INSTANCE).getClass();
                                            List avatars = AvatarListBuilder.buildAvatarList(summarySource);
                                            card = new SummaryAvatarItem(isPage, v1Subheader1, totalAvatarNum,
                                                    displayAvatarNum, avatars, refModel, null);
                                        } else {
                                            card = null;
                                        }
                                    }
                                } else {
                                    card = null;
                                }
                            } else if (type != null && type.intValue() == 5) {
                                FavorAndFeedback favorAndFeedback = block.getFavorAndFeedback();
                                String uniqueId;
                                // Unique id, feedback type and feedback title are each resolved on
                                // their own: the block's FavorAndFeedback value wins and the
                                // request info value is used only when that is missing, so one
                                // card can mix values from both sources.
                                if (favorAndFeedback == null || (uniqueId = favorAndFeedback.getUniqueId()) == null) {
                                    if (info != null) {
                                        uniqueId = info.uniqueId;
                                    } else {
                                        uniqueId = null;
                                    }
                                }
                                FavorAndFeedback typeFeedback = block.getFavorAndFeedback();
                                String feedbackType;
                                if (typeFeedback == null || (feedbackType = typeFeedback.getFeedbackType()) == null) {
                                    if (info != null) {
                                        feedbackType = info.feedbackType;
                                    } else {
                                        feedbackType = null;
                                    }
                                }
                                FavorAndFeedback titleFeedback = block.getFavorAndFeedback();
                                String feedbackTitle;
                                if (titleFeedback == null
                                        || (feedbackTitle = titleFeedback.getFeedbackTitle()) == null) {
                                    if (info != null) {
                                        feedbackTitle = info.feedbackTitle;
                                    } else {
                                        feedbackTitle = null;
                                    }
                                }
                                if (uniqueId != null) {
                                    fallbackText = uniqueId;
                                }
                                String interactKey;
                                // Without a unique id there is no interact key. Otherwise the key
                                // joins a fixed prefix, the token type (tt_multi_video_merge when
                                // params lack one), the unique id and the current user id; for
                                // example token type t, id 42 and user 7 give
                                // search_top1_interact_t_42_7.
                                if (uniqueId == null) {
                                    interactKey = null;
                                } else {
                                    String tokenType = (String) params.get("token_type");
                                    if (tokenType == null) {
                                        tokenType = "tt_multi_video_merge";
                                    }
                                    StringBuilder keyBuilder = StringBuilderPool.acquire()
                                            .append("search_top1_interact_").append(tokenType).append('_')
                                            .append(uniqueId).append('_');
                                    // The service center is initialized before its user service is
                                    // read for the current user id.
                                    ServiceCenter.ensureInitialized();
                                    interactKey = StringBuilderPool.release(keyBuilder.append(
                                            ((UserService) ServiceCenter.INSTANCE.getUserService()).getCurUserId()));
                                }
                                FeedbackPayload feedbackPayload = new FeedbackPayload(feedbackType, feedbackTitle,
                                        isPage, params);
                                LandingPageFeedback pageFeedback = new LandingPageFeedback(interactKey,
                                        feedbackPayload);
                                boolean notPage = !isPage;
                                Float startPadding;
                                Float endPadding;
                                // Off the page both paddings are 0 and both flags true; on a page
                                // the paddings are null and both flags false.
                                if (isPage) {
                                    startPadding = null;
                                    endPadding = null;
                                } else {
                                    startPadding = 0.0F;
                                    endPadding = 0.0F;
                                }
                                card = new FavorFeedbackCard(fallbackText, pageFeedback, notPage, notPage,
                                        startPadding, endPadding);
                            } else if (type != null && type.intValue() != 4) {
                                if (type.intValue() == 2) {
                                    // Type 2 summaries carry no index, unlike type 1 and empty
                                    // type 3 summaries.
                                    card = buildSummaryCard(block, cardContext, null);
                                } else if (type.intValue() == 3) {
                                    List subVideos = block.getSubVideos();
                                    if (subVideos == null) {
                                        subVideos = EmptyItemList.INSTANCE;
                                    }
                                    // A type 3 block without sub-videos, or with a null list,
                                    // falls back to a plain summary card at its position.
                                    if (subVideos.isEmpty()) {
                                        card = buildSummaryCard(block, cardContext, index);
                                    } else {
                                        String bizUniqueKey = block.getBizUniqueKey();
                                        if (bizUniqueKey == null) {
                                            bizUniqueKey = "";
                                        }
                                        String processedSummary = block.getProcessedSummary();
                                        String subTitle = block.getSubTitle();
                                        String snippet = block.getSnippet();
                                        // The snippet is shown only off the page; on a page it is
                                        // cleared and the show flag is false.
                                        boolean showSnippet = !isPage;
                                        if (!showSnippet) {
                                            snippet = null;
                                        }
                                        Integer displayLine = block.getDisplayLine();
                                        // The line count is at least 1: null, 0 or a negative
                                        // value all become 1, while for example 3 stays 3.
                                        int lineCount;
                                        if (displayLine != null) {
                                            lineCount = displayLine;
                                            if (lineCount < 1) {
                                                lineCount = 1;
                                            }
                                        } else {
                                            lineCount = 1;
                                        }
                                        Integer maxLines = lineCount;
                                        // The offset passed is the sub-video total of earlier type
                                        // 3 blocks only, since this block's own count is added
                                        // after the card is built.
                                        MarkDownDocState docState = new MarkDownDocState(subVideoOffset, subVideos,
                                                bizUniqueKey, isPage, processedSummary, subTitle, snippet, maxLines,
                                                showSnippet, null, 1536);
                                        card = docState;
                                        ((Object) MarkdownExperiment.INSTANCE).getClass();
                                        // Only experiment variant 0 attaches the two-column
                                        // markdown data; other variants leave that field as the
                                        // constructor set it.
                                        if (((Number) MarkdownExperiment.variant.getValue()).intValue() == 0) {
                                            BridgeValidator.INSTANCE.getClass();
                                            docState.twoColumnRichMarkdownData = BridgeValidator
                                                    .buildMarkdownData(block, cardContext);
                                        }
                                    }
                                } else if (type.intValue() == 6) {
                                    // Related words need a non-empty list, otherwise there is no
                                    // card. A missing search type or search id falls back to
                                    // general or an empty string.
                                    String tokenType = (String) params.get("token_type");
                                    List relatedWordList = block.getRelatedWordList();
                                    if (relatedWordList instanceof List && relatedWordList != null
                                            && !relatedWordList.isEmpty()) {
                                        String searchType = (String) params.get("search_type");
                                        if (searchType == null) {
                                            searchType = "general";
                                        }
                                        String searchId = (String) params.get("search_id");
                                        if (searchId == null) {
                                            searchId = "";
                                        }
                                        if (tokenType != null) {
                                            fallbackText = tokenType;
                                        }
                                        // Extra params always hold is_page as "1" or "0" and
                                        // search_position general; token_type is added only when
                                        // present, and the same token type, or an empty string, is
                                        // passed as the label text.
                                        HashMap extraParams = new LinkedHashMap<>();
                                        extraParams.put("is_page", isPage ? "1" : "0");
                                        extraParams.put("search_position", "general");
                                        if (tokenType != null) {
                                            extraParams.put("token_type", tokenType);
                                        }
                                        RelatedWordParams wordParams = new RelatedWordParams(0, searchType,
                                                fallbackText, searchId, extraParams);
                                        RelatedWordListData wordData = new RelatedWordListData(relatedWordList,
                                                wordParams);
                                        card = new RelatedWordCard(wordData);
                                    } else {
                                        card = null;
                                    }
                                } else {
                                    card = null;
                                }
                            } else {
                                card = null;
                            }
                        }
                    }
                    // Mirrors the increment in the layout path, so each type 3 block is counted
                    // exactly once, whichever path built it.
                    Integer blockType = block.getType();
                    if (blockType != null && blockType.intValue() == 3) {
                        List subVideos = block.getSubVideos();
                        subVideoOffset += subVideos != null ? subVideos.size() : 0;
                    }
                }
                // Null cards, from missing text, a disabled switch or an unhandled type, are
                // dropped here, so the list holds only built cards.
                if (card != null) {
                    cards.add(card);
                }
                index = nextIndex;
            }
        } else {
            result = EmptyItemList.INSTANCE;
        }
        return result;
    }
}
