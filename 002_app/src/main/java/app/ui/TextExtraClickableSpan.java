/*
 * Clickable text span that paints its text in a fixed color without underline. On a tap, unless
 * ClickDebouncer reports the widget as debounced, it passes its text extra to an optional
 * listener.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

public final class TextExtraClickableSpan extends ClickableSpan {
    public final TextExtraClickListener listener;
    public final int color;
    public final TextExtraStruct extra;

    public TextExtraClickableSpan(TextExtraClickListener listener, int color, TextExtraStruct extra) {
        this.listener = listener;
        this.color = color;
        this.extra = extra;
    }

    @Override
    public void onClick(View widget) {
        // A debounced tap returns here, before the listener can run.
        if (ClickDebouncer.isDebounced(widget)) return;

        if (listener != null) {
            listener.onClick(extra);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // Turns off ClickableSpan's default underline, leaving only the color.
        ds.setUnderlineText(false);
    }
}
