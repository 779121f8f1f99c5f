/*
 * Appends one space to a builder and covers just that character with a SpaceSpan of the given
 * pixel width; if setSpan fails, a plain space is left.
 */
package app.ui;

import android.text.SpannableStringBuilder;

public final class SpanAppender {
    public static final void appendSpacer(int pixels, SpannableStringBuilder builder) {
        builder.append(" ");

        SpaceSpan spacerSpan = new SpaceSpan(pixels);
        int start = builder.length() - 1;
        int end = builder.length();

        try {
            builder.setSpan(spacerSpan, start, end, 33);
        } catch (Throwable ignored) {
        }
    }
}
