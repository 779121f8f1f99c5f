/*
 * Deferred call to IconRenderer.applyDrawable with a card description captured at construction.
 * The drawable is the exception: it is read from the shared holder only when invoke runs. A value
 * stored there after construction, as BitmapDrawableCallback does before posting this task, is the
 * one drawn.
 */
package app.ui;

import X._02pH;
import X._02y2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawableApplyTask extends _02pH implements Function0<Unit> {
    public final IconRenderer renderer;
    public final Context context;
    public final _02y2<Drawable> holder;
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
        // A null element passes through the cast, and applyDrawable then receives null.
        Drawable element = (Drawable) this.holder.element;
        Rect rect = this.bounds;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        ConfirmListener callback = this.callback;
        String tag = this.tag;
        CardLayout2 style = this.style;
        ButtonStyle action = this.action;
        ((Object) renderer).getClass();
        // applyDrawable is static, so the renderer plays no part in the call; the getClass just
        // before it throws NullPointerException when renderer is null.
        IconRenderer.applyDrawable(context, element, rect, title, subtitle, hint, callback, tag, style, action);
        return Unit.INSTANCE;
    }

    public DrawableApplyTask(Context context, Rect rect, ButtonStyle action, ConfirmListener callback, CardLayout2 style, IconRenderer renderer, String title, String subtitle, String hint,
            String tag, _02y2 holder) {
        super(0);
        this.renderer = renderer;
        this.context = context;
        this.holder = holder;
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
