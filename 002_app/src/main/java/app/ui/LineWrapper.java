/*
 * Splits text into the lines a StaticLayout produces at screen width minus 42 dp, then joins them
 * with explicit newlines so the breaks are kept in the returned string.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.text.b0;

public final class LineWrapper {
    public static final int NONE = 0;

    public static String wrapText(String input, Context context, TextPaint textPaint) {
        if (context == null) {
            // Without a context the screen width cannot be read, so the input is returned
            // unchanged.
            return input;
        }
        int screenWidth = SceneUtils.getScreenWidth(context);
        // For example, a 1080 px screen where 42 dp rounds to 126 px leaves 954 px.
        int availableWidth = screenWidth - DensityUtils.roundToInt(DimensionUtils.dpToPx(Integer.valueOf(42)));

        StaticLayout staticLayout = new StaticLayout(input, textPaint, availableWidth,
            android.text.Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        StringBuilder stringBuilder = new StringBuilder();
        int lineCount = staticLayout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            CharSequence lineText = input.subSequence(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));
            stringBuilder.append(lineText);
            // A newline follows every line except the last, unless b0.LJJIJLIJ returns true for
            // that line and a newline string.
            if (i != staticLayout.getLineCount() - 1 && !b0.LJJIJLIJ(lineText, "\n")) {
                stringBuilder.append("\n");
            }
        }

        return stringBuilder.toString();
    }
}
