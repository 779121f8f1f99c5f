/*
 * Clickable text span that opens its URL through SmartRouter, using the context of the clicked
 * widget.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;

public final class LinkClickableSpan extends ClickableSpan {

    public final String url;
    public final int color;

    public LinkClickableSpan(String url, int color) {
        this.url = url;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        SmartRouter.buildRoute(widget.getContext(), url).open();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Base styling is applied first and then overridden, so the link shows in the given colour
        // with no underline.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
