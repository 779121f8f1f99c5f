/*
 * Clickable span that runs the item's clickAction when the text is tapped and does nothing if that
 * action is null.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickSpanSecondary extends ClickableSpan {

    public final IndexHolder4 item;

    @Override
    public final void onClick(View view) {
        Function0<Unit> onClick = item.clickAction;
        if (onClick != null) {
            onClick.invoke();
        }
    }

    /**
     * Left empty so ClickableSpan's default link color and underline are not applied and the text
     * keeps its own styling.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
    }

    public ActionClickSpanSecondary(IndexHolder4 item) {
        this.item = item;
    }
}
