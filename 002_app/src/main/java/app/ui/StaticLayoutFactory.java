/*
 * Builds a StaticLayout over a whole Spanned text with the TuxTextView's paint, line spacing and
 * font-padding setting, using ALIGN_NORMAL.
 */
package app.ui;

import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bytedance.tux.input.TuxTextView;

public final class StaticLayoutFactory {
    public static final StaticLayout buildStaticLayout(TuxTextView textView, Spanned text, int maxLines) {
        // Values below 1 become 1, so 0 becomes 1 and 3 stays 3; the result is what Builder.obtain
        // receives as its width argument.
        int safeMaxLines = (maxLines < 1) ? 1 : maxLines;

        TextPaint textPaint = textView.getPaint();
        float lineSpacingExtra = textView.getLineSpacingExtra();
        float lineSpacingMultiplier = textView.getLineSpacingMultiplier();
        boolean includeFontPadding = textView.getIncludeFontPadding();

        // The cast requires text to be a SpannedString; the layout covers its full length.
        return StaticLayout.Builder.obtain(text, 0, ((SpannedString) text).length(), textPaint, safeMaxLines)
            .setAlignment(android.text.Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build();
    }
}
