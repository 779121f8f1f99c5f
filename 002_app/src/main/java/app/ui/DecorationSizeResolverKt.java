/*
 * Converts the size specifications of decoration models into pixels. Each public resolver first
 * checks LivePcsBoardSizeResolverRustSetting; when it is enabled, the raw mode and value go to the
 * shared BoardSizeResolver, with a missing spec sent as mode 0 and a NaN value. Otherwise the mode
 * is interpreted locally, and font-relative sizes go through resolveFontPercentPx.
 * resolveSizeSpecPx adds min and max clamping on top of resolvePxWithFallback.
 */
package app.ui;

import android.util.LruCache;

import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.render.LivePcsBoardSizeResolverRustSetting;
import com.bytedance.android.livesdk.comp.pcs.decoration.BoardSizeResolver;
import com.bytedance.android.livesdk.model.MeasureSpec;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.model.SizeSpec;

public final class DecorationSizeResolverKt {
    /**
     * One BoardSizeResolver shared by all four resolvers, fetched through getValue() only on the
     * enabled path.
     */
    public static final LazyValue boardSizeResolver = LazyFactory.of(new RustBoardSizeResolverFactory());

    // Resolves a percentage of the style's font-based unit to pixels; negative percentages keep their sign.
    public static int resolveFontPercentPx(RichTextStyle richTextStyle, float f) {
        // A null style cannot supply a font, so the result is 0px and the reason is logged.
        if (richTextStyle == null) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("[DSLSizeResolver-FB] EARLY_RETURN reason=style_null, value%=");
            sb.append(f);
            sb.append(" -> 0px");
            ParagraphLogger.log(StringBuilderUtils.finish(sb));
            return 0;
        } else if (!(Math.abs(f) <= Float.MAX_VALUE) || f == 0.0f) {
            // NaN and infinities fail the magnitude check and zero needs no measuring; both give
            // 0px.
            String str = "[DSLSizeResolver-FB] EARLY_RETURN reason=value_invalid_or_zero, value%=";
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append(str);
            sb2.append(f);
            sb2.append(", family='");
            sb2.append(richTextStyle.fontFamily);
            sb2.append("', fontSizeDp=");
            sb2.append(richTextStyle.fontSize);
            sb2.append(" -> 0px");
            ParagraphLogger.log(StringBuilderUtils.finish(sb2));
            return 0;
        } else {
            int fontSize = richTextStyle.fontSize;
            // A font size of zero or less gives nothing to measure against, so the result is 0px.
            if (fontSize <= 0) {
                StringBuilder sb3 = StringBuilderUtils.newBuilder();
                sb3.append("[DSLSizeResolver-FB] EARLY_RETURN reason=fontSize_nonpositive, family='");
                sb3.append(richTextStyle.fontFamily);
                sb3.append("', fontSizeDp=");
                sb3.append(fontSize);
                sb3.append(", value%=");
                sb3.append(f);
                sb3.append(" -> 0px");
                ParagraphLogger.log(StringBuilderUtils.finish(sb3));
                return 0;
            }
            float fontSizePx = DimensionUtils.toPx(fontSize);
            // Only the magnitude is measured, as a fraction, and the sign is restored afterwards:
            // -50 becomes 0.5 here, so the result is the negative of the result for +50.
            float abs = Math.abs(f) / 100.0f;
            LruCache<String, FontMetricsEntry> cache = FontMetricsCache.cache;
            float measure = FontMetricsCache.measure(richTextStyle.fontFamily, fontSizePx, abs);
            float signedMeasure;
            if (f < 0.0f) {
                signedMeasure = -measure;
            } else {
                signedMeasure = measure;
            }
            // Rounding to whole pixels happens only after the sign is applied.
            int roundToInt = DensityUtils.roundToInt(signedMeasure);
            // hasFontLoaded only feeds the log line below and does not change the result.
            boolean hasFontLoaded = richTextStyle.fontFamily.length() > 0 && BoardResourceLoader.isFontLoaded(richTextStyle.fontFamily);
            StringBuilder sb4 = StringBuilderUtils.newBuilder();
            sb4.append("[DSLSizeResolver-FB] family='");
            sb4.append(richTextStyle.fontFamily);
            sb4.append("', fontSizeDp=");
            sb4.append(fontSize);
            sb4.append(" (fontSizePx=");
            sb4.append(fontSizePx);
            sb4.append("), value%=");
            sb4.append(f);
            sb4.append(", numberFB=");
            sb4.append(abs);
            sb4.append(", hasFontLoaded=");
            sb4.append(hasFontLoaded);
            sb4.append(", rawPx=");
            sb4.append(measure);
            sb4.append(", signedPx=");
            sb4.append(signedMeasure);
            sb4.append(" -> ");
            sb4.append(roundToInt);
            ParagraphLogger.log(StringBuilderUtils.finish(sb4));
            return roundToInt;
        }
    }

    /**
     * Resolves a spec to whole pixels with 0 as the fallback: a null spec or a non-finite value
     * gives 0. Mode 1 is not a percentage here, so a value of 4 in mode 1 gives the same pixels as
     * mode 2.
     */
    public static int resolveMeasuredPx(MeasureSpec measureSpec, RichTextStyle richTextStyle) {
        if (LivePcsBoardSizeResolverRustSetting.INSTANCE.enabled()) {
            BoardSizeResolver value = (BoardSizeResolver) boardSizeResolver.getValue();
            long mode = measureSpec != null ? measureSpec.mode : 0;
            double d = measureSpec != null ? measureSpec.value : Double.NaN;
            String fontFamily = richTextStyle != null ? richTextStyle.fontFamily : null;
            // When the style is missing, the enabled path sends a null family and a font size of
            // 0.
            return (int) value.resolveMeasuredPx(mode, richTextStyle != null ? richTextStyle.fontSize : 0, fontFamily, d);
        }
        if (measureSpec == null) {
            return 0;
        }
        float value = measureSpec.value;
        if (Math.abs(value) <= Float.MAX_VALUE) {
            int px;
            // mode 3 is relative to the font, anything else is treated as dp
            if (measureSpec.mode == 3) {
                px = resolveFontPercentPx(richTextStyle, value);
            } else {
                px = DensityUtils.roundToInt(DimensionUtils.toPx(value));
            }
            if (ParagraphLogger.isEnabled()) {
                ParagraphLogger.log(new StringBuilder("[Resolve-InsetPx] mode=").append(measureSpec.mode).append(" | value=")
                        .append(value).append(" | style='").append(richTextStyle != null ? richTextStyle.name : null)
                        .append("' | font='").append(richTextStyle != null ? richTextStyle.fontFamily : null).append('(')
                        .append(richTextStyle != null ? Integer.valueOf(richTextStyle.fontSize) : null).append(")' -> ").append(px)
                        .append("px").toString());
            }
            return px;
        }
        return 0;
    }

    /**
     * Works like resolveMeasuredPx, but with a percentage base and a fallback chosen by the
     * caller. In mode 1 the value is a percentage of pctBasePx, truncated toward zero: 25 of a
     * 200px base gives 50px, and 33.3 of 100px gives 33px. A null spec, a non-finite value, an
     * unknown mode, or mode 1 with a base of 0 or less all return fallbackPx.
     */
    public static int resolvePxWithFallback(MeasureSpec measureSpec, RichTextStyle richTextStyle, float pctBasePx, int fallbackPx) {
        if (LivePcsBoardSizeResolverRustSetting.INSTANCE.enabled()) {
            BoardSizeResolver value = (BoardSizeResolver) boardSizeResolver.getValue();
            long mode = measureSpec != null ? measureSpec.mode : 0;
            double d = measureSpec != null ? measureSpec.value : Double.NaN;
            String fontFamily = richTextStyle != null ? richTextStyle.fontFamily : null;
            // The argument order differs from resolveMeasuredPx: the value comes before the
            // family, then the font size, the base and the fallback.
            return (int) value.resolvePx(mode, d, fontFamily, richTextStyle != null ? richTextStyle.fontSize : 0, pctBasePx, fallbackPx);
        }
        if (measureSpec == null) {
            return fallbackPx;
        }
        float value = measureSpec.value;
        if (Math.abs(value) <= Float.MAX_VALUE) {
            int mode = measureSpec.mode;
            int px;
            // mode 1: percentage of pctBasePx, mode 2: dp, mode 3: relative to the font
            if (mode != 1) {
                if (mode == 2) {
                    px = DensityUtils.roundToInt(DimensionUtils.toPx(value));
                } else if (mode == 3) {
                    px = resolveFontPercentPx(richTextStyle, value);
                } else {
                    px = fallbackPx;
                }
            } else if (!(pctBasePx <= 0.0f)) {
                px = (int) (pctBasePx * value / 100.0f);
            } else {
                px = fallbackPx;
            }
            if (ParagraphLogger.isEnabled()) {
                ParagraphLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("[Resolve-Px] mode=").append(measureSpec.mode).append(" | value=")
                        .append(value).append(" | pctBasePx=").append(pctBasePx).append(" | fallbackPx=").append(fallbackPx)
                        .append(" | style='").append(richTextStyle != null ? richTextStyle.name : null).append("' | font='")
                        .append(richTextStyle != null ? richTextStyle.fontFamily : null).append('(')
                        .append(richTextStyle != null ? Integer.valueOf(richTextStyle.fontSize) : null).append(")' -> ").append(px)
                        .append("px")));
            }
            return px;
        }
        return fallbackPx;
    }

    /**
     * Float variant used for corner radii. Mode 2 keeps the fractional dp-to-px result, mode 3 is
     * still rounded by resolveFontPercentPx, and mode 1 or any unknown mode gives 0 because there
     * is no percentage base. A non-finite value also gives 0. The spec is dereferenced without a
     * null check on both paths, so callers must pass one.
     */
    public static float resolveMeasuredPxFloat(MeasureSpec measureSpec, RichTextStyle richTextStyle) {
        float result = 0.0f;
        if (LivePcsBoardSizeResolverRustSetting.INSTANCE.enabled()) {
            BoardSizeResolver value = (BoardSizeResolver) boardSizeResolver.getValue();
            long mode = measureSpec.mode;
            double d = measureSpec.value;
            String fontFamily = richTextStyle != null ? richTextStyle.fontFamily : null;
            // The enabled path passes 0 for both the base and the fallback, matching the local 0
            // results.
            result = (float) value.resolvePxFloat(mode, d, fontFamily, richTextStyle != null ? richTextStyle.fontSize : 0, 0.0f, 0.0f);
        } else {
            float value = measureSpec.value;
            if (Math.abs(value) <= Float.MAX_VALUE) {
                int mode = measureSpec.mode;
                float px;
                if (mode != 1) {
                    if (mode == 2) {
                        px = DimensionUtils.toPx(value);
                    } else if (mode == 3) {
                        px = resolveFontPercentPx(richTextStyle, value);
                    } else {
                        px = 0.0f;
                    }
                } else {
                    px = 0.0f;
                }
                if (ParagraphLogger.isEnabled()) {
                    ParagraphLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("[Resolve-PxFloat] mode=").append(measureSpec.mode)
                            .append(" | value=").append(value).append(" | pctBasePx=").append(0.0f)
                            .append(" | fallbackPx=").append(0.0f).append(" | style='")
                            .append(richTextStyle != null ? richTextStyle.name : null).append("' | font='")
                            .append(richTextStyle != null ? richTextStyle.fontFamily : null).append('(')
                            .append(richTextStyle != null ? Integer.valueOf(richTextStyle.fontSize) : null).append(")' -> ").append(px)
                            .append("px")));
                }
                return px;
            }
        }
        return result;
    }

    /**
     * Resolves a SizeSpec against the percentage base f, returning -2 when there is no spec. Modes
     * 1, 2 and 3 are clamped between minSize (fallback 0) and maxSize (fallback
     * Integer.MAX_VALUE), both resolved against the same base. No text style is passed, so mode 3
     * resolves to 0 before clamping. Example: mode 1 with value 50 and f of 300 gives 150, and a
     * maxSize of 100dp at a density where 1dp is 1px lowers it to 100.
     */
    public static int resolveSizeSpecPx(SizeSpec sizeSpec, float f) {
        if (!LivePcsBoardSizeResolverRustSetting.INSTANCE.enabled()) {
            if (sizeSpec == null) {
                return -2;
            }
            int resolvePxWithFallback = resolvePxWithFallback(MeasureSpecFactory.createMeasureSpec(sizeSpec.value, sizeSpec.mode), (RichTextStyle) null, f, -2);
            int i2 = sizeSpec.mode;
            // For any other mode, resolvePxWithFallback has already returned -2, which is passed
            // on without clamping.
            if (!(i2 == 1 || i2 == 2)) {
                if (!(i2 == 3)) {
                    return resolvePxWithFallback;
                }
            }
            int resolvePxWithFallback2 = resolvePxWithFallback(sizeSpec.minSize, (RichTextStyle) null, f, 0);
            int resolvePxWithFallback3 = resolvePxWithFallback(sizeSpec.maxSize, (RichTextStyle) null, f, Integer.MAX_VALUE);
            // The lower bound is the smaller of the two limits, so a minSize above maxSize cannot
            // push the lower bound past the upper one, and maxSize wins.
            return MathUtils.clamp(resolvePxWithFallback, Math.min(resolvePxWithFallback2, resolvePxWithFallback3), resolvePxWithFallback3);
        } else {
            BoardSizeResolver value = (BoardSizeResolver) boardSizeResolver.getValue();
            long j = sizeSpec != null ? sizeSpec.mode : 0;
            double d = sizeSpec != null ? sizeSpec.value : Double.NaN;
            MeasureSpec minSize = sizeSpec != null ? sizeSpec.minSize : null;
            MeasureSpec maxSize = sizeSpec != null ? sizeSpec.maxSize : null;
            long j2 = minSize != null ? minSize.mode : 0;
            double d2 = minSize != null ? minSize.value : Double.NaN;
            long j3 = maxSize != null ? maxSize.mode : 0;
            double d3 = maxSize != null ? maxSize.value : Double.NaN;
            // A missing spec, minSize or maxSize is each sent as mode 0 with a NaN value; the
            // style is null with font size 0, and the fallback is -2 as on the local path.
            return (int) value.resolveSizeSpecPx(j, d, j2, d2, j3, d3, null, 0, f, -2);
        }
    }
}
