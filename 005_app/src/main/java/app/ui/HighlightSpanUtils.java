/*
 * Wraps text in a spannable whose whole length is colored with the given foreground color.
 */
package app.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public final class HighlightSpanUtils {
  public static final int DEFAULT_COLOR = 0;

  public static final Spannable createHighlightText(int color, String text) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(text);
    ForegroundColorSpan span = new ForegroundColorSpan(color);
    int length = text.length();

    try {
      // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If setting the span fails, the error is swallowed and the
      // text is returned uncolored.
      builder.setSpan(span, 0, length, 33);
    } catch (Throwable ignored) {
    }

    return builder;
  }
}
