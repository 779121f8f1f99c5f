/*
 * Calls IconRenderer.applyDrawable with null in place of a drawable, together with the captured
 * context, bounds, texts, listener, tag, layout style and button style.
 */
package app.ui;

import X._02pH;

import android.content.Context;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullIconDrawTask extends _02pH implements Function0<Unit> {
    public final IconRenderer renderer;
    public final Context context;
    public final Rect bounds;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final ConfirmListener callback;
    public final String tag;
    public final CardLayout2 style;
    public final ButtonStyle action;

    @Override
    public final Object invoke() {
        IconRenderer renderer = this.renderer;
        Context context = this.context;
        Rect rect = this.bounds;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        ConfirmListener callback = this.callback;
        String tag = this.tag;
        CardLayout2 style = this.style;
        ButtonStyle action = this.action;
        ((Object) renderer).getClass();
        // There is no holder here, so the result never depends on a loaded image; this matches
        // what the holder-based tasks pass when their holder is empty. A null renderer still
        // throws at the getClass above.
        IconRenderer.applyDrawable(context, null, rect, title, subtitle, hint, callback, tag, style, action);
        return Unit.INSTANCE;
    }

    /**
     * Takes renderer first and style as a parameter, unlike IconDrawApplyTask, which fixes
     * CardLayout2.ICON.
     */
    public NullIconDrawTask(IconRenderer renderer, Context context, Rect rect, String title, String subtitle, String hint, ConfirmListener callback, String tag, CardLayout2 style,
            ButtonStyle action) {
        super(0);
        this.renderer = renderer;
        this.context = context;
        this.bounds = rect;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.callback = callback;
        this.tag = tag;
        this.style = style;
        this.action = action;
    }
}
