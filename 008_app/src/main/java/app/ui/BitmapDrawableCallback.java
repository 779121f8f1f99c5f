/*
 * Receives a loaded bitmap, stores it as a drawable in a shared holder, then hands drawing to a
 * DrawableApplyTask passed to MainThreadExecutor4.execute. That task reads the same holder object
 * later, so the drawable written here is what IconRenderer.applyDrawable receives. Every other
 * field is passed on unchanged.
 */
package app.ui;

import X._02pH;
import X._02y2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapDrawableCallback extends _02pH implements Function1<Bitmap, Unit> {
    public final _02y2<Drawable> holder;
    public final Context context;
    public final IconRenderer renderer;
    public final Rect bounds;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final ConfirmListener callback;
    public final String tag;
    public final CardLayout2 style;
    public final ButtonStyle action;

    @Override
    public final Object invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        // A null bitmap leaves holder.element untouched, so the task then draws whatever the
        // holder already held, which may be null.
        if (bitmap != null) {
            _02y2<Drawable> holder = this.holder;
            Resources resources = this.context.getResources();
            holder.element = new BitmapDrawable(resources, bitmap);
        }
        IconRenderer renderer = this.renderer;
        Context context = this.context;
        _02y2<Drawable> holder = this.holder;
        Rect rect = this.bounds;
        String title = this.title;
        String subtitle = this.subtitle;
        String hint = this.hint;
        ConfirmListener callback = this.callback;
        String tag = this.tag;
        CardLayout2 style = this.style;
        ButtonStyle action = this.action;
        // The order here must match the DrawableApplyTask constructor: context, rect, action,
        // callback, style, renderer, title, subtitle, hint, tag, holder.
        MainThreadExecutor4.execute(new DrawableApplyTask(context, rect, action, callback, style, renderer, title, subtitle, hint, tag, holder));
        return Unit.INSTANCE;
    }

    public BitmapDrawableCallback(Context context, Rect rect, ButtonStyle action, ConfirmListener callback, CardLayout2 style, IconRenderer renderer, String title, String subtitle, String hint,
            String tag, _02y2 holder) {
        super(1);
        this.holder = holder;
        this.context = context;
        this.renderer = renderer;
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
