/*
 * Clickable text span that hands taps to a view listener and colors the text from a theme
 * attribute of the context.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ListenerClickSpan extends ClickableSpan {
    public final Context context;
    public final Function1<View, Unit> listener;

    public ListenerClickSpan(Context context, SpanClickAction action) {
        this.listener = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is passed through, so the listener can act on it.
        this.listener.invoke(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int i;
        // Looked up on each draw, so the color follows the current theme.
        Integer color = AttrResolver.resolveColor(R.attr.a2k, this.context);
        if (color != null) {
            i = color.intValue();
        } else {
            // An attribute that doesn't resolve gives color 0, which is fully transparent.
            i = 0;
        }
        textPaint.setColor(i);
        // Drops the underline ClickableSpan applies by default.
        textPaint.setUnderlineText(false);
    }
}
