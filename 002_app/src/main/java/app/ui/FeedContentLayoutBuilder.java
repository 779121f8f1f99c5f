/*
 * Works out the pixel layout of a feed item's text overlay: how many title and description lines
 * are shown, how tall the text area is, and how tall the content is. buildLayoutInfo picks a
 * ContentLayoutCalculator from the resolved expected ratio and the screen shape. It chooses the
 * title and description from the item or from its edits, cleans the description with TextCleaner
 * patterns, and measures both blocks with TextLayoutBuilder. The calculator then turns the two
 * TextBlockMetrics into heights. A positive placeholder setting skips description measuring and
 * uses fixed line counts instead. Screen size comes from getScreenWidth and getScreenHeight, whose
 * source depends on featureFlag.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;

import com.ss.android.ugc.aweme.editpost.ClientText;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM;

import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FeedContentLayoutBuilder {
    /**
     * cachedWidth and cachedHeight are filled on the first getter call when featureFlag is not
     * negative; null means the value has not been read yet.
     */
    public Integer cachedWidth;
    public Integer cachedHeight;
    /**
     * Read from LayoutCacheConfig.mode once per builder. A negative value makes both screen
     * getters use the lazy suppliers below; any other value makes them use the nullable cached
     * fields.
     */
    public final int featureFlag = LayoutCacheConfig.mode;
    /**
     * Built only when featureFlag is negative, otherwise left null; the screen getters read these
     * only under that same condition.
     */
    public final LazyValue lazyScreenHeight;
    public final LazyValue lazyScreenWidth;

    public FeedContentLayoutBuilder() {
        LazyValue heightSupplier = null;
        LazyValue widthSupplier = null;

        if (this.featureFlag < 0) {
            heightSupplier = LazyFactory.create(new ScreenHeightSupplier());
        }
        this.lazyScreenHeight = heightSupplier;

        if (this.featureFlag < 0) {
            widthSupplier = LazyFactory.create(new ScreenWidthSupplier());
        }
        this.lazyScreenWidth = widthSupplier;
    }

    // Measures the title at the given width, keeping at most maxLines lines.
    public static TextBlockMetrics measureTitle(int containerWidth, int maxLines, CharSequence text) {
        // Blank text yields a zero-line, zero-height TITLE block, and no TextLayout is built.
        if (StringsKt.isBlank(StringsKt.LJLJI(text))) {
            return new TextBlockMetrics(TextBlockType.TITLE, 0, 0, 14, 0);
        }
        TextLayoutBuilder layoutBuilder = new TextLayoutBuilder();
        layoutBuilder.setText(text);
        layoutBuilder.setWidth(containerWidth);
        layoutBuilder.setTextSize(FeatureToggles.INSTANCE.getDefaultTextSize());

        Layout textLayout = layoutBuilder.build();
        // The bottom of the first line serves as the per-line height recorded in the metrics.
        int lineBottom = textLayout.getLineBottom(0);
        int lineCount = textLayout.getLineCount();
        // Only the reported count is capped, not the layout. For example, text that wraps to 3
        // lines with maxLines 2 reports 2 lines at the first line's height.
        int boundedLines = lineCount <= maxLines ? lineCount : maxLines;
        return new TextBlockMetrics(TextBlockType.TITLE, boundedLines, lineBottom, 8, 0);
    }

    public final FeedContentLayoutInfo buildLayoutInfo(Context context, FeedContentInfoParams params, EditedTitle editedTitle, EditedDescription editedDescription, int widthCap, FeedInteractionAreaInfo extraParams, boolean isSingleRow, LayoutAbilities injected) {
        ExpectedRatioResolver resolver = ExpectedRatioProvider.Companion;
        boolean isPhotoMode = params.isPhotoMode;
        Float expectedRatio = params.aspectRatio;
        resolver.getClass();
        // The resolved profile depends on photo mode, the item's aspect ratio and single-row mode.
        // It drives both the calculator choice and the final content height.
        ExpectedRatioProvider ratioSource = ExpectedRatioResolver.resolve(true, isPhotoMode, expectedRatio, isSingleRow);

        ContentLayoutCalculator layoutCalc;
        // UNKNOWN gets its own calculator. Otherwise the wide-screen calculator is used when the
        // wide toggle is on or width/height is at least 0.47: 1080x1920 gives 0.5625 and picks
        // wide, while 1080x2400 gives 0.45 and falls to the live-photo or standard calculator. A
        // zero height also falls to those two and skips the division.
        switch (ratioSource) {
            case UNKNOWN:
                layoutCalc = new UnknownTypeLayoutCalculator();
                break;
            default:
                if (!(Boolean) LayoutToggles.useWideLayout.getValue() && (getScreenHeight() == 0 || !((float) getScreenWidth() / getScreenHeight() >= 0.47))) {
                    if (ColorConstants.isEnabled()) {
                        layoutCalc = new LivePhotoLayoutCalculator(ratioSource);
                        break;
                    }
                    layoutCalc = new StandardLayoutCalculator(ratioSource);
                    break;
                }
                layoutCalc = new WideScreenLayoutCalculator(ratioSource);
                break;
        }

        // This base height is passed as leftIcon into every later height computation and into
        // createLayoutInfo.
        int leftIcon = layoutCalc.computeBaseHeight(extraParams);
        String captionStr = params.title;
        if (captionStr == null) {
            captionStr = "";
        }
        String titleInput;
        // The edited title replaces the item title only when the edit experiment is on, the edit
        // flag is set, and the edited title is non-null and not blank. Every other case falls back
        // to params.title, or to an empty string.
        if (!EditPostExperiment.isEnabled() || editedTitle == null || !editedTitle.edited || (titleInput = editedTitle.title) == null || StringsKt.isBlank(titleInput)) {
            titleInput = captionStr;
        }

        String captionInput = params.description;
        if (captionInput == null) {
            captionInput = "";
        }
        String replacement;
        // With the experiment on, an edited description wins. Rich client text is rebuilt from its
        // markup-stripped text plus text extras (an empty list when there are none); otherwise a
        // non-blank plain edited text is used. With the experiment off, a non-blank
        // displayDescription replaces params.description.
        if (EditPostExperiment.isEnabled()) {
            if (editedDescription != null && editedDescription.edited) {
                ClientText text = editedDescription.clientText;
                if (text != null) {
                    String markup = MarkupUtils.stripMarkup(text.markupText);
                    List<TextExtraStruct> textExtra = text.textExtra;
                    captionInput = SpanTextConverter.toText(TextExtraFormatter.format(markup, textExtra == null ? EmptyItemList.INSTANCE : textExtra)).toString();
                } else {
                    replacement = editedDescription.text;
                    if (replacement != null && !StringsKt.isBlank(replacement)) {
                        captionInput = replacement;
                    }
                }
            }
        } else {
            replacement = params.displayDescription;
            if (replacement != null && !StringsKt.isBlank(replacement)) {
                captionInput = replacement;
            }
        }

        // There are three passes: drop hashtagEmojiPattern matches, turn whitespacePattern matches
        // into one space, and drop extraCharsPattern matches. The result is the text that gets
        // laid out, while captionInput keeps the uncleaned text for the blank and length checks
        // below.
        String withoutTags = ((Regex) TextCleaner.hashtagEmojiPattern.getValue()).replace(captionInput, "");
        String spaced = ((Regex) TextCleaner.whitespacePattern.getValue()).replace(withoutTags, " ");
        String cleanedDesc = StringsKt.LJLJI(((Regex) TextCleaner.extraCharsPattern.getValue()).replace(spaced, "")).toString();

        boolean twoLineCap = params.layoutConfig.getLimitsTitleAndDescriptionToTwoLines();
        // A positive descriptionLines setting takes the placeholder path below, which uses fixed
        // 20dp lines instead of measuring the description.
        int fixedLines = ((Number) PlaceholderLayoutSetting.descriptionLines.getValue()).intValue();

        if (fixedLines > 0) {
            int lineHeight = DimenUtils.toIntPx(DpConverter.dpToPx(20));
            TextBlockMetrics titleMetrics;
            // The title is measured only under the two-line cap; otherwise it is assumed to fill
            // one 20dp line.
            if (twoLineCap) {
                LazyValue<Integer> dimenSize = ConstraintSizeVM.dimenLarge;
                int startPad = PaddingProvider.getStartPadding();
                int endPad = PaddingProvider.getEndPadding();
                titleMetrics = measureTitle(getScreenWidth() - startPad - endPad, 2, titleInput);
            } else {
                TextBlockType titleType = TextBlockType.TITLE;
                titleMetrics = new TextBlockMetrics(titleType, 1, lineHeight, 8, 0);
            }
            // Description lines drop to 0 when either the cleaned or the raw description is blank.
            // They drop to 1 when the raw text's LJLJI form is under 15 characters; for example, a
            // 10-character caption gets one line.
            if (!StringsKt.isBlank(cleanedDesc) && !StringsKt.isBlank(captionInput)) {
                if (StringsKt.LJLJI(captionInput).toString().length() < 15) {
                    fixedLines = 1;
                }
            } else {
                fixedLines = 0;
            }
            TextBlockType descType = TextBlockType.DESC;
            int limitedLines;
            // Under the two-line cap the description gets what the title leaves of two lines,
            // floored at 0. With a 1-line title and a setting of 3, it gets min(3, 1) = 1.
            if (twoLineCap) {
                limitedLines = 2 - titleMetrics.lineCount;
                if (limitedLines < 0) {
                    limitedLines = 0;
                }
                if (fixedLines <= limitedLines) {
                    limitedLines = fixedLines;
                }
            } else {
                limitedLines = fixedLines;
            }
            TextBlockMetrics descMetrics = new TextBlockMetrics(descType, limitedLines, lineHeight, 8, 0);
            int totalHeight = layoutCalc.computeTotalHeight(params, titleMetrics, descMetrics, leftIcon);
            Integer width = getScreenWidth();
            Integer height = getScreenHeight();
            new Pair<>(width, height);
            // Content height is the expected content ratio times the screen height, truncated to
            // int; for example, 0.5 on a 2400 px screen gives 1200.
            FeedContentLayoutInfo finalLayout = ContentLayoutCalculator.createLayoutInfo(leftIcon, titleMetrics, descMetrics, totalHeight, (int) (ratioSource.getExpectedContentRatio() * getScreenHeight()));
            // Flags that these line counts came from the placeholder setting.
            finalLayout.isPlaceholder = true;
            return finalLayout;
        }

        int fallbackWidth = getScreenWidth();
        int fallbackHeight = getScreenHeight();
        Float aspectValue = params.aspectRatio;
        // A missing aspect ratio counts as 1.0 when the calculator derives the height left for
        // text.
        int availableHeight = layoutCalc.computeAvailableHeight(params, fallbackWidth, fallbackHeight, widthCap, leftIcon, aspectValue != null ? aspectValue.floatValue() : 1.0F);
        int maxLines = layoutCalc.getMaxTextLines(extraParams);
        LazyValue<Integer> dimenSize = ConstraintSizeVM.dimenLarge;
        int startPad = PaddingProvider.getStartPadding();
        int endPad = PaddingProvider.getEndPadding();
        int textWidth = getScreenWidth() - startPad - endPad;
        // The title is measured at the screen width minus start and end padding and capped at two
        // lines. The same width is used for every description layout below.
        TextBlockMetrics titleMetrics = measureTitle(textWidth, 2, titleInput);
        FeedLayoutConfig layoutConfig = params.layoutConfig;
        int titleLines = titleMetrics.lineCount;
        // The description cap starts as what maxLines leaves after the title, with a minimum of 1.
        // The two-line setting then replaces it with 2 minus the title lines, which may reach 0,
        // and single-row feeds cap it at 2.
        int descLineCap = maxLines - titleLines;
        if (descLineCap < 1) {
            descLineCap = 1;
        }
        if (layoutConfig.getLimitsTitleAndDescriptionToTwoLines()) {
            descLineCap = 2 - titleLines;
            if (descLineCap < 0) {
                descLineCap = 0;
            }
        }
        if (isSingleRow && descLineCap > 2) {
            descLineCap = 2;
        }
        int descTextSize = layoutCalc.getDescriptionTextSize(params);
        int descMaxLines;
        // This upper bound is 0 under the two-line cap and otherwise 3 minus the title lines.
        // Later it can only be raised, to descLineCap.
        if (twoLineCap) {
            descMaxLines = 0;
        } else {
            descMaxLines = 3 - titleMetrics.lineCount;
        }
        // This is the height left for the description once the title's height is taken from
        // availableHeight; it decides how many description lines actually fit.
        int remainingHeight = availableHeight - titleMetrics.getHeight();
        int placeholderDescLines;
        // An empty one-line description is reserved only when ColorConstants is enabled and a
        // playlist prefix is shown.
        if (ColorConstants.isEnabled() && extraParams != null && extraParams.hasPlayListPrefix) {
            placeholderDescLines = 1;
        } else {
            placeholderDescLines = 0;
        }
        TextBlockType descType = TextBlockType.DESC;
        CharSequence trimmedDesc;
        TextBlockMetrics descMetrics;
        // The description is laid out only when the raw caption is non-blank after LJLJI; the
        // cleaned text is what gets measured.
        if (cleanedDesc != null && captionInput != null && (trimmedDesc = StringsKt.LJLJI(captionInput)) != null && !StringsKt.isBlank(trimmedDesc)) {
            TextLayoutBuilder descBuilder = new TextLayoutBuilder();
            descBuilder.setText(cleanedDesc);
            descBuilder.setWidth(textWidth);
            descBuilder.setTextSize(descTextSize);
            Layout layout = descBuilder.build();
            int fittingLines = 0;
            int lineBottom = layout.getLineBottom(0);
            // fittingLines lowers descLineCap when fewer lines fit in remainingHeight, and a
            // negative lineBottom forces 0. For example, 120 px left at 40 px per line fits 3,
            // which replaces a cap of 4 but leaves a cap of 2 alone.
            if (lineBottom < 0 || (fittingLines = remainingHeight / lineBottom) <= descLineCap) {
                descLineCap = fittingLines;
            }
            // descMaxLines becomes the larger of itself and descLineCap.
            if (descLineCap >= descMaxLines) {
                descMaxLines = descLineCap;
            }
            String[] extraTexts = params.extraTexts;
            int extraLines;
            // Each non-blank extra text is normalized and laid out at the description width and
            // text size, and the line counts are summed.
            if (extraTexts != null) {
                extraLines = 0;
                for (String extraText : extraTexts) {
                    if (extraText != null && !StringsKt.isBlank(extraText)) {
                        String normalized = TextCleaner.normalizeText(extraText);
                        if (!StringsKt.isBlank(normalized)) {
                            TextLayoutBuilder extraBuilder = new TextLayoutBuilder();
                            extraBuilder.setText(normalized);
                            extraBuilder.setWidth(textWidth);
                            extraBuilder.setTextSize(descTextSize);
                            extraLines += extraBuilder.build().getLineCount();
                        }
                    }
                }
            } else {
                extraLines = 0;
            }
            int lineCount = layout.getLineCount();
            // The requested count is the larger of the description's own lines and the summed
            // extra lines, then capped by descMaxLines. Worked example: a 2-line title without the
            // cap gives descMaxLines 1, and maxLines 5 gives descLineCap 3. Then 200 px at 40 px
            // per line fits 5, so the cap stays 3 and descMaxLines rises to 3. A 4-line
            // description therefore reports 3.
            if (lineCount >= extraLines) {
                extraLines = lineCount;
            }
            int descLines = extraLines <= descMaxLines ? extraLines : descMaxLines;
            // This branch also passes the full laid-out line count.
            descMetrics = new TextBlockMetrics(descType, descLines, lineBottom, lineCount);
        } else if (placeholderDescLines > 0) {
            // The placeholder line gets the real height of one empty line at the description text
            // size.
            TextLayoutBuilder emptyBuilder = new TextLayoutBuilder();
            emptyBuilder.setText("");
            emptyBuilder.setWidth(textWidth);
            emptyBuilder.setTextSize(descTextSize);
            int lineBottom = emptyBuilder.build().getLineBottom(0);
            descMetrics = new TextBlockMetrics(descType, placeholderDescLines, lineBottom, 8, 0);
        } else {
            // With no description and no playlist placeholder, the block has zero lines and zero
            // height.
            descMetrics = new TextBlockMetrics(descType, 0, 0, 14, 0);
        }
        int combinedHeight = layoutCalc.computeTotalHeight(params, titleMetrics, descMetrics, leftIcon);
        Integer screenWidth = getScreenWidth();
        Integer screenHeight = getScreenHeight();
        new Pair<>(screenWidth, screenHeight);
        return ContentLayoutCalculator.createLayoutInfo(leftIcon, titleMetrics, descMetrics, combinedHeight, (int) (ratioSource.getExpectedContentRatio() * getScreenHeight()));
    }

    /**
     * Returns the lazy supplier's value when featureFlag is negative. Otherwise it reads
     * ScreenSizeUtils on first use and returns the value kept in cachedHeight on later calls.
     */
    public final int getScreenHeight() {
        if (this.featureFlag < 0) {
            return (Integer) this.lazyScreenHeight.getValue();
        }
        Integer existingHeight = this.cachedHeight;
        if (existingHeight == null) {
            AppContextProvider.INSTANCE.getClass();
            existingHeight = ScreenSizeUtils.getScreenHeight(AppContextProvider.getApplicationContext());
            this.cachedHeight = existingHeight;
        }
        return existingHeight;
    }

    /**
     * Same as getScreenHeight, but for width, using cachedWidth.
     */
    public final int getScreenWidth() {
        if (this.featureFlag < 0) {
            return (Integer) this.lazyScreenWidth.getValue();
        }
        Integer existingWidth = this.cachedWidth;
        if (existingWidth == null) {
            AppContextProvider.INSTANCE.getClass();
            existingWidth = ScreenSizeUtils.getScreenWidth(AppContextProvider.getApplicationContext());
            this.cachedWidth = existingWidth;
        }
        return existingWidth;
    }
}
