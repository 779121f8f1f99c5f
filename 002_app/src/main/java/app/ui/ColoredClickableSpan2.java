/*
 * Base for clickable text spans that draw their text in one fixed color with no underline;
 * subclasses supply the click behavior.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class ColoredClickableSpan2 extends ClickableSpan {

    public final int color;

    public ColoredClickableSpan2(final int color) {
        this.color = color;
    }

    @Override
    public final void updateDrawState(final TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
