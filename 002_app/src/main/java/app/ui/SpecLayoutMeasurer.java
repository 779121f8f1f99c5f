/*
 * Computes item width and text heights for a grid of spec values, including extra room for the
 * first value whose tag carries a rich-text description. layoutSpecs measures that tagged value's
 * tag and name into a SpecLayoutState. It then splits all values into two groups with
 * isFirstColumn, finds how many lines each group's names need, and folds everything into a
 * SpecLayoutResult. Widths and heights come from IconTypeface measurements, with dp constants
 * converted to pixels.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.text.b0;
import kotlin.text.v;

public final class SpecLayoutMeasurer {
    /**
     * Horizontal padding inside an item. maxWidth, the widest text that fits on one line, is
     * itemWidth minus twice this: for example, 285 - 2*12 = 261 px at density 3.
     */
    public static final int ITEM_SPACING = DimenUtils.roundToInt(DpConverter.dpToPx(4));
    public static final int SMALL_SPACING = DimenUtils.roundToInt(DpConverter.dpToPx(2));

    /**
     * Splits indices into two groups. In the three-spec layout, even indices (0, 2, 4…) go to the
     * first group. Otherwise indices 0 to 2 go to the first group and index 3 onward goes to the
     * second.
     */
    public static boolean isFirstColumn(int index, boolean isThreeSpecsLayout) {
        return isThreeSpecsLayout ? (index % 2 == 0) : (index < 3);
    }

    /**
     * In the three-spec layout, this is 0.277 of the screen width minus one side padding,
     * truncated. Otherwise it is the screen width minus two side paddings and two gaps, divided by
     * three with integer division; for example, values 1080, 48 and 24 give (1080-96-48)/3 = 312.
     */
    public static int itemWidth(boolean isThreeSpecsLayout) {
        if (isThreeSpecsLayout) {
            return (int) ((DisplayHelper.getScreenWidth() - SpecDimens.SIDE_PADDING) * 0.277);
        }
        return (DisplayHelper.getScreenWidth() - SpecDimens.SIDE_PADDING * 2 - SpecDimens.ITEM_GAP * 2) / 3;
    }

    /**
     * isThreeSpecs selects both the item-width formula and the grouping. A list with no tag
     * description skips the tag step, leaving selectedPosition and both line counts at -1 in the
     * result.
     */
    public static SpecLayoutResult layoutSpecs(List<SalePropValue> specList, boolean isThreeSpecs) {
        int layoutItemWidth = itemWidth(isThreeSpecs);
        int maxWidth = layoutItemWidth - ITEM_SPACING * 2;
        SpecLayoutState state = new SpecLayoutState(isThreeSpecs);
        IconTypeface paint;

        SalePropValue longest = null;
        
        // Index of the first value that carries a tag description, or -1 if none does
        int longestPos = -1;
        int index = 0;
        for (SalePropValue spec : specList) {
            if (spec.salePropTag != null && spec.salePropTag.description != null) {
                longestPos = index;
                break;
            }
            index++;
        }
        longest = (SalePropValue) CollectionUtils.getOrNull(longestPos, specList);
        if (longest != null) {
            ECRichText desc = longest.salePropTag != null ? longest.salePropTag.description : null;
            Integer compareFontSize = (desc != null && desc.textAttribute != null && desc.textAttribute.font != null)
                    ? desc.textAttribute.font.getSize()
                    : null;
            // Tag text is measured at the description's own font size, or at style 71 when it has
            // none.
            paint = new IconTypeface();
            paint.setFontStyle(compareFontSize != null ? compareFontSize : 71);

            state.selectedPosition = longestPos;
            state.firstLineLeading = isFirstColumn(longestPos, state.isRtl);
            int firstLineContentWidth = 0;
            float width;
            if (longest.salePropTag != null && longest.salePropTag.description != null) {
                ECRichText linkInfo = longest.salePropTag.description;
                int iconWidth = 0;
                String iconKey = null;
                
                if (linkInfo.arguments != null) {
                    Set<String> keys = linkInfo.arguments.keySet();
                    String first = CollectionUtils.firstOrNull(keys);
                    if (first != null && !b0.LJJJJIZL(first)) {
                        iconKey = first;
                        
                        if (linkInfo.arguments != null) {
                            ECRichTextAttribute richTestAttribute = linkInfo.arguments.get(iconKey);
                            if (richTestAttribute != null && richTestAttribute.iconAttribute != null
                                    && richTestAttribute.iconAttribute.size != null) {
                                // The icon width is given in dp and converted to rounded pixels;
                                // without a size it counts as 0.
                                Integer w = richTestAttribute.iconAttribute.size.width;
                                if (w != null) {
                                    iconWidth = DimenUtils.roundToInt(DpConverter.dpToPx(w));
                                }
                            }
                        }
                    }
                }
                
                // With an icon key, the line width is the icon width plus the measured template
                // after processing against that key. Without one, the whole template is measured
                // and iconWidth is reset to 0.
                if (iconKey != null && !b0.LJJJJIZL(iconKey)) {
                    String template = linkInfo.template;
                    String cleanTemplate = template != null ? v.LJJIII(template, iconKey, "", false) : null;
                    float measuredWidth = paint.measureText(cleanTemplate);
                    width = iconWidth + measuredWidth;
                } else {
                    String template = linkInfo.template;
                    width = paint.measureText(template);
                    iconWidth = 0;
                }
                firstLineContentWidth = iconWidth;
                // The tag wraps to two lines when it is wider than maxWidth: a 30 px icon plus 250
                // px of text is 280 > 261, which gives 2.
                state.secondLineCount = (width > maxWidth) ? 2 : 1;
            } else {
                firstLineContentWidth = 0;
            }

            // Tag row height is the larger of the icon width and one text line
            int sameRowUnifiedHeight = Math.max(firstLineContentWidth,
                    (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) + 1);

            // The value text wraps to two lines only when it is too wide and the tag fits on one line
            paint.setFontStyle(61);
            String propValue = longest.propValue;
            if (paint.measureText(propValue != null ? propValue : "") > maxWidth && state.secondLineCount == 1) {
                state.firstLineCount = 2;
            } else {
                state.firstLineCount = 1;
            }

            // Value line height is descent minus ascent plus 1 at style 61, times firstLineCount.
            // Example: a 40 px line, one value line and a 48 px tag row on two lines give 41 + 96
            // + 6 (SMALL_SPACING at density 3) = 143 total height and 3 total lines.
            state.lineHeight = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) + 1;
            state.lineHeight *= state.firstLineCount;
            state.secondLineHeight = sameRowUnifiedHeight * state.secondLineCount;
            state.totalHeight = state.lineHeight + state.secondLineHeight + SMALL_SPACING;
            state.totalLines = state.firstLineCount + state.secondLineCount;
        }

        int firstLineHeight = 0;
        int secondLineHeight = 0;
        paint = new IconTypeface();
        paint.setFontStyle(61);
        ArrayList<SalePropValue> columnFirst = new ArrayList<>();
        int indx = 0;
        for (SalePropValue spec : specList) {
            int i = indx++;
            // The counter is an int, so a list long enough to wrap it negative is passed to
            // ListIndexUtils.throwIndexOverflow instead of being grouped.
            if (i < 0) ListIndexUtils.throwIndexOverflow();

            if (isFirstColumn(i, state.isRtl)) {
                columnFirst.add(spec);
            }
        }

        ArrayList<SalePropValue> columnSecond = new ArrayList<>();
        int indy = 0;
        for (SalePropValue spec : specList) {
            int i = indy++;
            if (i < 0) ListIndexUtils.throwIndexOverflow();

            if (!isFirstColumn(i, state.isRtl)) {
                columnSecond.add(spec);
            }
        }

        // A group needs two lines if any name, rounded up to whole pixels, is wider than maxWidth;
        // otherwise it needs one.
        int firstLinesInColF = 1;
        for (SalePropValue specFirstLine : columnFirst) {
            int firstValueWidth = specFirstLine.propValue != null ? (int) Math.ceil(paint.measureText(specFirstLine.propValue)) : 0;
            if (firstValueWidth > maxWidth) {
                firstLinesInColF = 2;
            }
        }

        int firstLinesInColS = 1;
        for (SalePropValue specSecondLine : columnSecond) {
            int secondValueWidth = specSecondLine.propValue != null ? (int) Math.ceil(paint.measureText(specSecondLine.propValue)) : 0;
            if (secondValueWidth > maxWidth) {
                firstLinesInColS = 2;
            }
        }

        state.firstLineMaxLines = firstLinesInColF;
        state.secondLineMaxLines = firstLinesInColS;

        int singleLineHeight = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent) + 1;
        // The tagged value's height is the larger of its measured total and totalLines plain
        // lines. Its group gets that height and at least totalLines lines; the other group gets
        // its line count times the plain line height. For example, 143 against 3*41 = 123 gives
        // 143.
        int layoutHeight = Math.max(state.totalHeight, state.totalLines * singleLineHeight);
        if (state.selectedPosition != -1) {
            if (state.firstLineLeading) {
                state.firstLineMaxLines = Math.max(firstLinesInColF, state.totalLines);
                firstLineHeight = layoutHeight;
                secondLineHeight = firstLinesInColS * singleLineHeight;
            } else {
                state.secondLineMaxLines = Math.max(firstLinesInColS, state.totalLines);
                firstLineHeight = firstLinesInColF * singleLineHeight;
                secondLineHeight = layoutHeight;
            }
        } else {
            firstLineHeight = firstLinesInColF * singleLineHeight;
            secondLineHeight = firstLinesInColS * singleLineHeight;
        }

        int totalHeightCalc = 0;
        // Up to three values fill one row: item width, image-text spacing, the taller group's text
        // and 2 dp. More values use two rows joined by ITEM_GAP, each row with item width and
        // spacing, plus both groups' text heights and 2 dp.
        if (specList.size() <= 3) {
            totalHeightCalc += layoutItemWidth + SpecDimens.IMAGE_TEXT_SPACING;
            totalHeightCalc += Math.max(firstLineHeight, secondLineHeight);
            totalHeightCalc += DimenUtils.roundToInt(DpConverter.dpToPx(2));
        } else {
            totalHeightCalc = totalHeightCalc + layoutItemWidth + SpecDimens.IMAGE_TEXT_SPACING + SpecDimens.ITEM_GAP + layoutItemWidth + SpecDimens.IMAGE_TEXT_SPACING;
            totalHeightCalc += firstLineHeight + secondLineHeight;
            totalHeightCalc += DimenUtils.roundToInt(DpConverter.dpToPx(2));
        }

        return new SpecLayoutResult(
                isThreeSpecs,
                layoutItemWidth,
                maxWidth,
                totalHeightCalc,
                firstLineHeight + layoutItemWidth + SpecDimens.IMAGE_TEXT_SPACING,
                secondLineHeight + layoutItemWidth + SpecDimens.IMAGE_TEXT_SPACING,
                secondLineHeight,
                firstLineHeight,
                state.selectedPosition,
                state.firstLineCount,
                state.secondLineCount,
                state.lineHeight,
                state.secondLineHeight,
                state.firstLineMaxLines,
                state.secondLineMaxLines
        );
    }
}
