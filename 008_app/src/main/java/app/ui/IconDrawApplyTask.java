/*
 * Works like DrawableApplyTask but always draws with CardLayout2.ICON. Invoke reads the drawable
 * from the shared holder at run time and passes it, with the captured text, bounds, listener, tag
 * and button style, to IconRenderer.applyDrawable.
 */
package app.ui;

import X._02pH;
import X._02y2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IconDrawApplyTask extends _02pH implements Function0<Unit> {
    public final IconRenderer renderer;
    public final Context context;
    public final _02y2<Drawable> holder;
    public final Rect bounds;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final ConfirmListener callback;
    public final String tag;
    public final ButtonStyle action;

    @Override
    public final Object invoke() {
        IconRenderer renderer = this.renderer;
        Context context = this.context;
        Drawable element = (Drawable) this.holder.element;
        Rect rect = this.bounds;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        ConfirmListener callback = this.callback;
        String tag = this.tag;
        // The style is fixed here rather than stored, so no caller can choose another layout
        // through this task.
        CardLayout2 style = CardLayout2.ICON;
        ButtonStyle action = this.action;
        ((Object) renderer).getClass();
        // The getClass above throws NullPointerException for a null renderer; applyDrawable itself
        // is static.
        IconRenderer.applyDrawable(context, element, rect, title, subtitle, hint, callback, tag, style, action);
        return Unit.INSTANCE;
    }

    /**
     * Parameters come in a different order from DrawableApplyTask's constructor: renderer first,
     * and no style.
     */
    public IconDrawApplyTask(IconRenderer renderer, Context context, _02y2<Drawable> holder, Rect rect, String title, String subtitle, String hint, ConfirmListener callback,
            String tag, ButtonStyle action) {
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
        this.action = action;
    }
}
