/*
 * Clickable text span that opens a fixed studio download page through SparkLauncher, using the
 * context of the tapped view, and draws its text without an underline.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

public final class DownloadStudioSpan extends ClickableSpan {
    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Context context = view.getContext();
        SparkContext sparkContext = new SparkContext();
        // A fresh SparkContext is built on every tap, so no state carries over between clicks.
        sparkContext.LJJLIIJ("https://www.video-platform.example/studio/download");
        new SparkLauncher(context, sparkContext).open();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // This runs after the superclass styling, so the link colour is kept and only the
        // underline is turned off.
        textPaint.setUnderlineText(false);
    }
}
