/*
 * Clickable text span that runs the handler's action on tap and draws its text fake-bold with no
 * underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BoldClickableSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;

    public BoldClickableSpan(DisclaimerLinkHandler handler) {
        this.onClickAction = handler;
    }

    @Override
    public final void onClick(View view) {
        onClickAction.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
        textPaint.setUnderlineText(false);
    }
}
