/*
 * A clickable text span that sends its two click paths to optional callbacks: onSpanClick runs the
 * primary action and onSecondaryClick the alternate one, and a null action makes that click do
 * nothing. Drawing keeps the parent style except for the underline.
 */
package app.ui;

import android.text.TextPaint;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackClickSpan extends TextSpan3 {

    public final Function0<Unit> primaryAction;
    public final Function0<Unit> alternateAction;

    @Override
    public final void onSecondaryClick() {
        Function0<Unit> function0 = alternateAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onSpanClick(View anchor) {
        Function0<Unit> function0 = primaryAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // This runs after the parent's styling, so the underline is removed even if the parent
        // turned it on.
        paint.setUnderlineText(false);
    }

    public CallbackClickSpan(Function0<Unit> primaryAction, Function0<Unit> alternateAction) {
        this.primaryAction = primaryAction;
        this.alternateAction = alternateAction;
    }
}
