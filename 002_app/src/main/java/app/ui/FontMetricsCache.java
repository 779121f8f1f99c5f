/*
 * Measures and caches the vertical extent of fonts so that a text height can be computed for any
 * size and density. fontHeight returns 0 for non-positive or non-finite input, resolves the font
 * name, then uses cached metrics or measures the loaded typeface once. A name that is empty, does
 * not resolve or has no typeface falls back to metrics for the default typeface, cached under a
 * reserved key.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.LruCache;

/**
 * LRU cache of font metrics keyed by font name, holding up to 20 entries.
 */
public final class FontMetricsCache {
    public static final LruCache<String, FontBaseline> baseEntryMap = new LruCache<>(20);

    public static final FontBaseline createEntry(Typeface typeface, String name) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setTypeface(typeface);
        // Measured at 100 px to match FontBaseline.baseFontSizePx.
        paint.setTextSize(100.0f);
        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.getFontMetrics(fontMetrics);
        FontBaseline entry = new FontBaseline(fontMetrics.ascent, fontMetrics.descent);
        baseEntryMap.put(name, entry);
        return entry;
    }

    public static final float fontHeight(String name, float fontSizePx, float deviceDensity) {
        FontBaseline entry;
        // Math.abs(x) <= Float.MAX_VALUE fails for infinity and NaN, so only finite positive size
        // and density pass.
        if (!(fontSizePx <= 0.0f) && Math.abs(fontSizePx) <= Float.MAX_VALUE
                && !(deviceDensity <= 0.0f) && Math.abs(deviceDensity) <= Float.MAX_VALUE) {
            if (name == null || name.length() <= 0) {
                return resolveFallback(fontSizePx, deviceDensity);
            }
            String resolvedName = BoardResourceLoader.resolveFontName(name);
            if (resolvedName == null) {
                return resolveFallback(fontSizePx, deviceDensity);
            }
            entry = baseEntryMap.get(resolvedName);
            if (entry != null) {
                return computeHeight(fontSizePx, deviceDensity, entry);
            }
            Typeface typeface = BoardResourceLoader.loadTypeface(resolvedName);
            if (typeface == null) {
                return resolveFallback(fontSizePx, deviceDensity);
            }
            entry = createEntry(typeface, resolvedName);
            return computeHeight(fontSizePx, deviceDensity, entry);
        }
        return 0.0f;
    }

    private static float resolveFallback(float fontSizePx, float deviceDensity) {
        FontBaseline entry = baseEntryMap.get("__DEFAULT_FALLBACK__");
        if (entry == null) {
            entry = createEntry(Typeface.DEFAULT, "__DEFAULT_FALLBACK__");
        }
        return computeHeight(fontSizePx, deviceDensity, entry);
    }

    private static float computeHeight(float fontSizePx, float deviceDensity, FontBaseline entry) {
        // Ascent is negative, so descent minus ascent is the full height. Example: ascent -93,
        // descent 24, size 20 px, density 2 gives 117 * 0.2 * 2 = 46.8.
        return (entry.descent - entry.ascent) * (fontSizePx / entry.baseFontSizePx) * deviceDensity;
    }
}
