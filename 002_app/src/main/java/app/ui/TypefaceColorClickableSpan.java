/*
 * Clickable span that runs its stored action on tap and draws its text in a given typeface and
 * colour, with no underline.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypefaceColorClickableSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;
    public final Typeface typeface;
    public final int color;

    /**
     * The typeface and colour are kept as given and applied on each draw-state update.
     */
    public TypefaceColorClickableSpan(ClickSpanLambda onClickAction, Typeface typeface, int color) {
        this.onClickAction = onClickAction;
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        onClickAction.invoke();
    }

    /**
     * The ClickableSpan default is replaced rather than extended, so the stored color replaces the
     * link colour and the underline is removed.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setColor(color);
        textPaint.setUnderlineText(false);
    }
}
