package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.larus.business.markdown.api.model.CustomSpaceScene;
import com.larus.business.markdown.api.model.ListItemConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MarkdownStyleUtils {
    public static final int DEFAULT_INT = 0;

    /**
     * Returns baseStyle unchanged when the view has no context. Otherwise it builds replacement
     * pieces (heading sizes, highlight, spacing, list config) and leaves each piece at its base
     * value unless at least one of its props is present.
     */
    public static MarkdownStyle applyOverrides(MarkdownStyle baseStyle, MarkdownTextView view, HashMap propsMap) {
        Context ctx = view.getContext();
        if (ctx == null) {
            return baseStyle;
        }
        HighlightStyle highlight = baseStyle.highlightStyle;
        List headingSizes = baseStyle.headingFontSizes;
        HighlightStyle newHighlight = null;
        List newHeadingSizes;
        // Heading overrides apply only when the base list already holds at least three sizes. The
        // list is copied first, so baseStyle's own list is never written to.
        if (headingSizes != null && headingSizes.size() >= 3) {
            Integer n3 = MarkdownStyleUtils.getFontSizeDp(MarkdownStyleUtils.getFontProp("heading1Font", propsMap));
            Integer n4 = MarkdownStyleUtils.getFontSizeDp(MarkdownStyleUtils.getFontProp("heading2Font", propsMap));
            Integer n5 = MarkdownStyleUtils.getFontSizeDp(MarkdownStyleUtils.getFontProp("heading3Font", propsMap));
            if (n3 != null || n4 != null || n5 != null) {
                newHeadingSizes = new ArrayList<>(headingSizes);
                if (n3 != null) {
                    ListProtector.set(newHeadingSizes, 0, n3.intValue());
                }
                if (n4 != null) {
                    ListProtector.set(newHeadingSizes, 1, n4.intValue());
                }
                if (n5 != null) {
                    ListProtector.set(newHeadingSizes, 2, n5.intValue());
                }
            } else {
                newHeadingSizes = baseStyle.headingFontSizes;
            }
        } else {
            newHeadingSizes = baseStyle.headingFontSizes;
        }
        if (highlight != null) {
            Integer n = MarkdownStyleUtils.getColorProp(ctx, "highlightColor", propsMap);
            int n2 = n != null ? n.intValue() : highlight.color;
            Integer n6 = MarkdownStyleUtils.getIntProp("highlightTopPadding", propsMap);
            // Padding props are in dp and are converted to whole pixels, e.g. 4 dp at density 2.75
            // gives 11 px.
            int topPadding = n6 != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(n6)) : highlight.topPadding;
            Integer n7 = MarkdownStyleUtils.getIntProp("highlightBottomPadding", propsMap);
            int bottomPadding = n7 != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(n7)) : highlight.bottomPadding;
            Boolean bold = MarkdownStyleUtils.getBooleanProp("highlightBold", propsMap);
            boolean bl2 = bold != null ? bold.booleanValue() : highlight.bold;
            // Only color, the two paddings and bold can be overridden; enabled, radius, insets and
            // fill width always come from the base highlight.
            newHighlight = new HighlightStyle(n2, bottomPadding, topPadding, bl2, highlight.enabled, highlight.radius,
                    highlight.insetX, highlight.insetY, highlight.fillWidth);
        }
        Boolean bl = MarkdownStyleUtils.getBooleanProp("disableBodyBold", propsMap);
        boolean bl3 = bl != null ? bl.booleanValue() : baseStyle.disableBodyBold;
        Float f = MarkdownStyleUtils.getFloatProp("bodyFontLineHeightMultiple", propsMap);
        float f2 = f != null ? f.floatValue() : baseStyle.lineHeightMultiple;
        CustomSpacing spacing = baseStyle.customSpacing;
        CustomSpacing newSpacing;
        // Spacing overrides need both a base CustomSpacing and its map; without either, the base
        // spacing is kept even if spacing props are present.
        if (spacing != null) {
            Map spaces = spacing.spaces;
            if (spaces != null) {
                Integer n = MarkdownStyleUtils.getIntProp("chapterSpace", propsMap);
                Integer n7 = MarkdownStyleUtils.getIntProp("headingBodySpace", propsMap);
                Integer n8 = MarkdownStyleUtils.getIntProp("paragraphSpace", propsMap);
                Integer n9 = MarkdownStyleUtils.getIntProp("listItemSpace", propsMap);
                if (n != null || n7 != null || n8 != null || n9 != null) {
                    // Copies the map and keeps its order. The props map to keys as follows:
                    // chapterSpace to SPACE_CHAPTER, headingBodySpace to SPACE_HEADING3,
                    // paragraphSpace to SPACE_NATURAL_SEGMENT, listItemSpace to SPACE_LIST_ITEM.
                    // These values stay in raw units with no dp conversion, unlike the list props.
                    HashMap newSpaces = new LinkedHashMap<>(spaces);
                    if (n != null) {
                        newSpaces.put(SpaceType.SPACE_CHAPTER, n);
                    }
                    if (n7 != null) {
                        newSpaces.put(SpaceType.SPACE_HEADING3, n7);
                    }
                    if (n8 != null) {
                        newSpaces.put(SpaceType.SPACE_NATURAL_SEGMENT, n8);
                    }
                    if (n9 != null) {
                        newSpaces.put(SpaceType.SPACE_LIST_ITEM, n9);
                    }
                    CustomSpaceScene customSpaceScene = spacing.scene;
                    float f3 = spacing.spaceScale;
                    newSpacing = new CustomSpacing(customSpaceScene, newSpaces, f3);
                } else {
                    newSpacing = baseStyle.customSpacing;
                }
            } else {
                newSpacing = baseStyle.customSpacing;
            }
        } else {
            newSpacing = baseStyle.customSpacing;
        }
        ListItemConfig config = baseStyle.listItemConfig;
        Float bulletWidth = MarkdownStyleUtils.getFloatProp("bulletWidth", propsMap);
        Float f4 = MarkdownStyleUtils.getFloatProp("bulletStartMargin", propsMap);
        Float f5 = MarkdownStyleUtils.getFloatProp("bulletEndMargin", propsMap);
        Float marginPace = MarkdownStyleUtils.getFloatProp("bulletMarginPace", propsMap);
        ListItemConfig newConfig;
        if (bulletWidth != null || f4 != null || f5 != null || marginPace != null) {
            // With no base list config, a config of zeros, false flags and NUMERIC numbering
            // becomes the starting point, so the bullet props still take effect.
            if (config == null) {
                config = new ListItemConfig(false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 0, 0,
                        ListNumberStyle.NUMERIC, false);
            }
            int n3 = bulletWidth != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(bulletWidth)) : config.bulletWidth;
            int n18 = f4 != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(f4)) : config.startMargin;
            // bulletEndMargin replaces the general textMargin, not bulletTextMargin. Width and
            // start margin replace bulletWidth and startMargin.
            int n19 = f5 != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(f5)) : config.textMargin;
            int pace = marginPace != null ? DensityUtils.roundToInt(DimensionUtils.dpToPx(marginPace)) : config.marginPace;
            // Every other field is carried over, but the flag in the eighteenth position is set to
            // true whenever any bullet prop was given.
            newConfig = config.copy(config.bulletStyleUnify, config.bulletTextMargin, config.orderedTextMargin, n19,
                    config.bulletBlockLeadingMargin, config.orderedBlockLeadingMargin, config.blockLeadingMargin, n3,
                    config.listItemColor, config.bulletTextMarginInQuote, config.orderedTextMarginInQuote,
                    config.textMarginInQuote, config.bulletBlockLeadingMarginInQuote,
                    config.orderedBlockLeadingMarginInQuote, config.blockLeadingMarginInQuote,
                    config.bulletWidthInQuote, config.listItemColorInQuote, true, n18, pace, config.orderedListL2Style,
                    config.useTop1CustomRtl);
            if (newConfig == null) {
                newConfig = baseStyle.listItemConfig;
            }
        } else {
            newConfig = baseStyle.listItemConfig;
        }
        // The values computed above fill their slots, and every other argument is a fixed value,
        // so how those combine with baseStyle is decided by copyDefault.
        return MarkdownStyle.copyDefault(baseStyle, null, 0, false, f2, 0, 0, 0, newHighlight, null, newHeadingSizes, null, null, null, false, null, 0, false, false, 0, false, null, null, false, newSpacing, null, null, false, bl3, false, null, null, null, null, newConfig, false, false, null, null, false, false, false, false, null, false, -296961, 33537775);
    }

    /**
     * Turns a font token into a size in dp. The token is applied to a fresh FontStyle, and its
     * pixel text size is divided by the rounded pixel size of 1 dp. Casting to int truncates, e.g.
     * 44 px at 3 px per dp gives 14.
     */
    public static Integer getFontSizeDp(Integer token) {
        Integer n = null;
        if (token != null) {
            int n2 = token;
            FontStyle fontStyle = new FontStyle();
            fontStyle.applyFont(n2);
            n = (int) (fontStyle.getTextSize() / DensityUtils.roundToInt(DimensionUtils.dpToPx(1)));
        }
        return n;
    }

    /**
     * Only real Boolean values count; a string such as "true" yields null.
     */
    public static Boolean getBooleanProp(String key, HashMap propsMap) {
        Object obj = propsMap.get(key);
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }

    /**
     * Wraps the string in a tux color URI and resolves it against the context. Any Throwable from
     * resolution becomes null, so a bad token leaves the caller's base color in place.
     */
    public static Integer getColorProp(Context context, String key, HashMap propsMap) {
        Object obj = propsMap.get(key);
        String string4 = obj instanceof String ? (String) obj : null;
        if (string4 == null) {
            return null;
        }
        Object object;
        try {
            object = TuxColorResolver.resolveColor(context, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("tux://color?token=").append(string4).append("&from=search-markdown_lynx")));
            ResultCompat.constructor_impl(object);
        } catch (Throwable throwable) {
            object = new ResultFailure(throwable);
            ResultCompat.constructor_impl(object);
        }
        return (Integer) (!ResultCompat.isFailure_impl(object) ? object : null);
    }

    /**
     * Keeps only the Number elements, truncated to int, and returns them only if at least four
     * remain. For example, [0, 10.7, "x", 20, 30] becomes [0, 10, 20, 30]. Extra elements beyond
     * four are kept.
     */
    public static List getExclusionFrame(HashMap propsMap) {
        Object obj = propsMap.get("exclusionFrame");
        if (obj instanceof List) {
            List list = (List) obj;
            ArrayList arrayList = new ArrayList<>();
            for (Object item : list) {
                if (item instanceof Number) {
                    Integer value = ((Number) item).intValue();
                    arrayList.add(value);
                }
            }
            if (arrayList.size() >= 4) {
                return arrayList;
            }
        }
        return null;
    }

    /**
     * Accepts any Number subtype, so an integer JSON value also works as a float.
     */
    public static Float getFloatProp(String key, HashMap propsMap) {
        Object obj = propsMap.get(key);
        Float f = null;
        if (obj instanceof Number) {
            f = ((Number) obj).floatValue();
        }
        return f;
    }

    /**
     * The token is upper-cased with Locale.US, so lower-case tokens resolve the same way and the
     * device locale cannot change the letters. Failures return null, as in getColorProp.
     */
    public static Integer getFontProp(String key, HashMap propsMap) {
        Object obj = propsMap.get(key);
        String string3 = obj instanceof String ? (String) obj : null;
        if (string3 == null) {
            return null;
        }
        Object object;
        try {
            object = TuxColorResolver.resolveFont(StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("tux://font?token=").append(string3.toUpperCase(Locale.US)).append("&from=search-markdown_lynx")));
            ResultCompat.constructor_impl(object);
        } catch (Throwable throwable) {
            object = new ResultFailure(throwable);
            ResultCompat.constructor_impl(object);
        }
        return (Integer) (!ResultCompat.isFailure_impl(object) ? object : null);
    }

    /**
     * Fractional numbers are truncated, e.g. 12.9 becomes 12.
     */
    public static Integer getIntProp(String key, HashMap propsMap) {
        Object object = propsMap.get(key);
        Integer n = null;
        if (object instanceof Number) {
            n = ((Number) object).intValue();
        }
        return n;
    }

    /**
     * Changes the view in place instead of building a style. Each setting is applied only when its
     * prop is present with the right type, so absent props leave the view's current state
     * untouched.
     */
    public static void applyTextProps(MarkdownTextView view, HashMap propsMap) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Integer bodyFont = MarkdownStyleUtils.getFontProp("bodyFont", propsMap);
        if (bodyFont != null) {
            int n2 = bodyFont;
            FontStyle fontStyle = new FontStyle();
            fontStyle.applyFont(n2);
            // The font size and typeface go onto the paint directly, not through a text-size
            // setter.
            view.getPaint().setTextSize(fontStyle.getTextSize());
            view.getPaint().setTypeface(fontStyle.getTypeface());
        }
        Integer color = MarkdownStyleUtils.getColorProp(context, "color", propsMap);
        if (color != null) {
            view.setTextColor(color.intValue());
        }
        Boolean truncation = MarkdownStyleUtils.getBooleanProp("enableMaxHeightTruncation", propsMap);
        if (truncation != null) {
            view.setEnableHeightTruncation(truncation);
        }
        Boolean selectAndCopy = MarkdownStyleUtils.getBooleanProp("enableSelectAndCopyText", propsMap);
        if (selectAndCopy != null) {
            view.setOpenOriginSelect(selectAndCopy);
        }
        List exclusionFrame = MarkdownStyleUtils.getExclusionFrame(propsMap);
        // The exclusion frame is applied only when it has at least four numbers, and
        // isRightExclusion defaults to false when missing or not a Boolean.
        if (exclusionFrame != null) {
            Boolean rightExclusion = MarkdownStyleUtils.getBooleanProp("isRightExclusion", propsMap);
            view.updateExclusionFrame(null, exclusionFrame, rightExclusion != null ? rightExclusion.booleanValue() : false);
        }
    }
}
