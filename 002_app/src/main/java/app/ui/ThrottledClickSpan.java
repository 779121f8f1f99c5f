/*
 * Clickable span that draws text in a fixed color without an underline and ignores taps that come
 * less than 600 ms after the last one.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClickSpan extends ClickableSpan {
    public final Function0<Unit> action;
    public final int color;
    public final LongRef lastClickRef;

    public ThrottledClickSpan(LongRef longRef, Function0 action, int i) {
        this.lastClickRef = longRef;
        this.action = action;
        this.color = i;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps at 0, 400 and 900 ms run only the first, since each tap resets the timer and the
        // gaps are 400 and 500.
        if (currentTimeMillis - this.lastClickRef.element >= 600) {
            this.action.invoke();
        }
        // Updated even for ignored taps, so steady tapping faster than 600 ms never fires again.
        this.lastClickRef.element = currentTimeMillis;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
