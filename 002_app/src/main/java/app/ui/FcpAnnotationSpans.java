/*
 * Builds the styled, clickable Spannable that a TuxTextView shows for an IndexHolder4 annotation
 * item. buildSpans can add an icon placeholder before the text, after it, or both. It colors the
 * text, attaches a span resolved from the item's icon token, and makes the whole string clickable
 * through ActionClickSpanSecondary. buildEllipsizedText cuts the text to a range, shortens it with
 * an ellipsis against a width, and adds an optional trailing icon and an ActionClickSpanPrimary.
 * Icons come from IconDrawableBuilder, and FcpAnnotationStyles supplies the fallback tint and
 * default size. Each setSpan is guarded, so a failing span is dropped while the rest are still
 * returned.
 */
package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;

import com.bytedance.tux.input.TuxTextView;

import X._03l8;

import kotlin.Pair;

public final class FcpAnnotationSpans {
    /**
     * Pixel value of 4 dp, passed as the second argument when the leading icon's bounds are set in
     * buildSpans.
     */
    public static final int ICON_SIZE = (int) AnimationHelper.dpToPx(4);
    public static final String ELLIPSIS = "…";
    public static final int MAX_LENGTH = 50;

    /**
     * Needs a non-empty cut: if range.getSecond() or the text length is 0, end is 0, and charAt(0)
     * throws because the method does not guard it.
     */
    public static final Spannable buildEllipsizedText(TuxTextView view, Pair<Integer, Integer> range, IndexHolder4 item, int maxWidth) {
        TextIconSpan textIconSpan;
        int end = Math.min(range.getSecond(), item.text.length());
        String substring = item.text.substring(0, end);
        char charAt = substring.charAt(0);
        TextPaint paint = view.getPaint();

        // Estimates how many characters fill maxWidth from the width of the first character. For
        // "abcdefghij" with maxWidth 30 and a 10 px 'a', this gives ceil(3.0) = 3, so the scan
        // starts at index 7. The tail "hij" measures 30, which is at least 30, so the result is
        // "abcdefg…".
        int lengthChars = (int) Math.ceil(
                (float) maxWidth / paint.measureText(String.valueOf(charAt))
        );

        // Cut the text where the remaining tail is at least maxWidth wide and end it with an ellipsis
        for (int startIndex = substring.length() - lengthChars; -1 < startIndex; startIndex--) {
            String substring2 = substring.substring(startIndex, substring.length());
            int requiredWidth = maxWidth;
            boolean doesNotFit = view.getPaint().measureText(substring2) >= requiredWidth;

            if (doesNotFit) {
                substring = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append(substring.substring(0, startIndex))
                                .append(ELLIPSIS)
                );
                // The first hit is the shortest tail that reaches maxWidth, so as little text as
                // possible is dropped. If no tail reaches it, or startIndex starts below 0 because
                // the text is shorter than lengthChars, the text stays whole and gets no ellipsis.
                break;
            }
        }

        ActionClickSpanPrimary reuseSpan = new ActionClickSpanPrimary(item);

        Context context = view.getContext();
        // A null ThemedColor means no trailing icon is built and no placeholder is appended.
        ThemedColor themedColor = item.resolveThemedColor(context);

        if (themedColor != null) {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            int intValue = themedColor.lightColor;
            builder.baseColor = intValue;
            Integer darkColor = themedColor.darkColor;

            // A ThemedColor without a dark variant takes the region-dependent theme attribute
            // color as its tint.
            if (darkColor == null) {
                Context viewContext = view.getContext();
                darkColor = AttrResolver.resolveAttrColor(FcpAnnotationStyles.getThemeColorAttr(), viewContext);
            }

            builder.tintColor = darkColor;
            TintSpec tintSpec = item.endSpec;
            // Size comes from endSpec if present, otherwise from the region default of 10 or 12
            // dp.
            builder.width = tintSpec != null
                    ? tintSpec.width
                    : FcpAnnotationStyles.getDefaultIconSize();

            TintSpec tintSpec2 = item.endSpec;
            builder.height = tintSpec2 != null
                    ? tintSpec2.height
                    : FcpAnnotationStyles.getDefaultIconSize();

            textIconSpan = builder.build(2, view.getContext());
        } else {
            textIconSpan = null;
        }

        if (textIconSpan != null) {
            // The appended space is the character the icon span covers, so the icon sits at the
            // last index.
            substring = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(substring)
                            .append(' ')
            );
        }

        SpannableString string2 = new SpannableString(substring);

        try {
            if (textIconSpan != null) {
                int iconStartIndex = substring.length() - 1;
                int iconEndIndex = substring.length();

                try {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                    // absorbed into the icon span.
                    string2.setSpan(textIconSpan, iconStartIndex, iconEndIndex, 33);
                } catch (Throwable th2) {
                }
            }

            int clickableSpanEndIndex = substring.length();

            try {
                // The click span covers the whole string, including the icon placeholder, so
                // tapping the icon also runs the item's action.
                string2.setSpan(reuseSpan, 0, clickableSpanEndIndex, 33);
            } catch (Throwable th3) {
            }
        } catch (Exception e) {
            // Reached only by exceptions outside the inner guards; any spans already set stay on
            // the returned string.
            ErrorLogger.logError("FcpAnnotationContainer createLastSpan error");
        }

        return string2;
    }

    /**
     * z adds a leading icon tinted from startSpec's token or item.fallbackColor; z2 adds a
     * trailing icon tinted from item.resolveThemedColor and sized by endSpec.
     */
    public static final Spannable buildSpans(TuxTextView view, boolean z, boolean z2, IndexHolder4 item) {
        String string;
        Context context = view.getContext();
        Integer resolvedColor = null;
        TextIconSpan textIconSpan = null;

        if (z) {
            TintSpec tintSpec = item.startSpec;
            String token = tintSpec != null
                    ? tintSpec.token
                    : null;

            ThemedColor themedColor = null;
            if (token != null) {
                try {
                    // A token that fails to resolve is treated like a missing token, so
                    // fallbackColor is tried next.
                    themedColor = TuxColorResolver.resolveThemedColor(context, token);
                } catch (Exception e) {
                    themedColor = null;
                }
            }

            if (themedColor == null) {
                Integer fallbackColor = item.fallbackColor;
                if (fallbackColor != null) {
                    // The fallback color has no dark variant, so the tint below comes from the
                    // theme attribute.
                    themedColor = new ThemedColor(fallbackColor.intValue(), null);
                }
            }

            if (themedColor != null) {
                IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                iconDrawableBuilder.baseColor = themedColor.lightColor;
                Integer darkColor = themedColor.darkColor;
                if (darkColor == null) {
                    darkColor = AttrResolver.resolveAttrColor(FcpAnnotationStyles.getThemeColorAttr(), context);
                }
                iconDrawableBuilder.tintColor = darkColor;

                TintSpec tintSpec2 = item.startSpec;
                iconDrawableBuilder.width = tintSpec2 != null
                        ? tintSpec2.width
                        : FcpAnnotationStyles.getDefaultIconSize();

                TintSpec tintSpec3 = item.startSpec;
                iconDrawableBuilder.height = tintSpec3 != null
                        ? tintSpec3.height
                        : FcpAnnotationStyles.getDefaultIconSize();
                TextIconSpan build = iconDrawableBuilder.build(2, context);
                // Only the leading icon has its bounds set here; the trailing icon keeps whatever
                // IconDrawableBuilder gives it.
                build.setBounds(0, ICON_SIZE, _03l8.LIZ());
                textIconSpan = build;
            }
        }

        final TextIconSpan arg14 = textIconSpan;

        TextIconSpan textIconSpan3 = null;

        if (z2) {
            ThemedColor themedColor2 = item.resolveThemedColor(context);

            if (themedColor2 != null) {
                IconDrawableBuilder iconDrawableBuilder2 = new IconDrawableBuilder();
                iconDrawableBuilder2.baseColor = themedColor2.lightColor;
                Integer darkColor2 = themedColor2.darkColor;
                if (darkColor2 == null) {
                    darkColor2 = AttrResolver.resolveAttrColor(FcpAnnotationStyles.getThemeColorAttr(), context);
                }
                iconDrawableBuilder2.tintColor = darkColor2;

                TintSpec tintSpec4 = item.endSpec;
                iconDrawableBuilder2.width = tintSpec4 != null
                        ? tintSpec4.width
                        : FcpAnnotationStyles.getDefaultIconSize();

                TintSpec tintSpec5 = item.endSpec;
                iconDrawableBuilder2.height = tintSpec5 != null
                        ? tintSpec5.height
                        : FcpAnnotationStyles.getDefaultIconSize();
                TextIconSpan build2 = iconDrawableBuilder2.build(2, context);
                textIconSpan3 = build2;
            }
        }

        final TextIconSpan arg13 = textIconSpan3;

        int indexOffset;

        if (arg14 != null) {
            string = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(' ')
                            .append(item.text)
            );
            // indexOffset skips the leading placeholder, so the color and icon-token spans start
            // at the first real character.
            indexOffset = 1;
        } else {
            string = item.text;
            indexOffset = 0;
        }

        // End of the text itself, without a trailing icon placeholder
        int totalLength = string.length();

        TextIconSpan popupSpan = arg13;

        if (popupSpan != null) {
            string = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(string).append(' ')
            );

            // totalLength excludes the trailing placeholder. For text "Tag" with both icons,
            // string is " Tag " (length 5), indexOffset is 1 and totalLength is 4. The color and
            // icon-token spans then cover "Tag", the icons take indices 0 and 4, and the click
            // span covers all 5 characters.
            totalLength = string.length() - 1;
        }

        SpannableString spannableString = new SpannableString(string);
        ActionClickSpanSecondary topicSpan = new ActionClickSpanSecondary(item);

        if (arg14 != null) {
            try {
                spannableString.setSpan(arg14, 0, 1, 33);
            } catch (Throwable th) {
            }
        }

        String iconUrl;

        try {
            if (popupSpan != null) {
                int startIndex = string.length() - 1;
                int endIndex = string.length();
                try {
                    spannableString.setSpan(popupSpan, startIndex, endIndex, 33);
                } catch (Throwable th2) {
                }
            }

            iconUrl = item.iconToken;

            if (iconUrl == null) {
                // A null token becomes empty so the lookup URI can still be built.
                iconUrl = "";
            }
        } catch (Exception e9) {
            ErrorLogger.logError("FcpAnnotationContainer createSpan error");
            return spannableString;
        }

        Integer iconResId = null;
        try {
            String iconUriPath = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("tux://icon?token=").append(iconUrl).append("&from=feed_fcp_standard_template")
            );
            // Any exception leaves iconResId null, and the LinkClickableSpan is then skipped.
            iconResId = TuxColorResolver.resolveIconId(iconUriPath);
        } catch (Exception e) {
        }

        int totalLengthFinal4;

        try {
            if (iconResId != null) {
                try {
                    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the span covers only the item text, not
                    // either placeholder.
                    spannableString.setSpan(
                            new LinkClickableSpan(iconResId.intValue(), false),
                            indexOffset,
                            totalLength,
                            17
                    );
                } catch (Throwable th3) {}
            }

            String colorToken = item.colorToken;

            if (colorToken == null) {
                colorToken = "";
            }

            Integer colorResId = null;
            try {
                String colorUrl = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("tux://color?token=").append(colorToken).append("&from=feed_fcp_standard_template")
                );

                colorResId = TuxColorResolver.resolveColorId(context, colorUrl);
            } catch (Exception e5) {
            }

            if (colorResId != null) {
                // The color resource id is resolved against the view's context; if there is no id,
                // no ColorSpan is added.
                resolvedColor = AttrResolver.resolveAttrColor(colorResId, context);
            }

            if (resolvedColor != null) {
                try {
                    spannableString.setSpan(
                            new ColorSpan(resolvedColor.intValue()),
                            indexOffset,
                            totalLength,
                            17
                    );
                } catch (Throwable th4) {
                }
            }

            totalLengthFinal4 = string.length();
        } catch (Exception e8) {
            ErrorLogger.logError("FcpAnnotationContainer createSpan error");
            // Returning here gives the spans set so far but no ActionClickSpanSecondary.
            return spannableString;
        }

        try {
            // The click span is set last and covers both placeholders, so taps on either icon also
            // run the item's action.
            spannableString.setSpan(
                    topicSpan,
                    0,
                    totalLengthFinal4,
                    33
            );
        } catch (Throwable th5) {
        }

        return spannableString;
    }


}
