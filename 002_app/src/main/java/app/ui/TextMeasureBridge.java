/*
 * Supplies text measurement with platform services: dp conversion, font heights from
 * FontMetricsCache, typeface checks and analytics logging.
 */
package app.ui;

public final class TextMeasureBridge implements TextMeasureEnv {
    public TextMeasureBridge() {
    }

    @Override
    public final double dipToPx(final double dp) {
        return DpConverter.dipToPx((float) dp);
    }

    @Override
    public final double fontHeightPx(final double fontSizePx, final String fontName) {
        // Density 1 keeps the height in the same px units as the given size.
        return FontMetricsCache.fontHeight(fontName, (float) fontSizePx, 1.0f);
    }

    @Override
    public final boolean hasFont(final String fontName) {
        // Empty names are rejected before any loader lookup; a null name throws at length().
        return fontName.length() > 0 && BoardResourceLoader.hasTypeface(fontName);
    }

    @Override
    public final boolean isLoggable() {
        return AnalyticsEventSender.isEnabled();
    }

    @Override
    public final void log(final String message) {
        AnalyticsEventSender.send(message);
    }
}
