/*
 * Image span that starts with the given drawable and keeps the text view in a field. As soon as it
 * is built, it launches DrawableLoaderCoroutine on a new main-dispatcher scope, passing itself and
 * the drawable supplier.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ViewDrawableLoader extends CenteredImageSpan2 {
    public final TextView textView;
    public ViewDrawableLoader(final TextView textView, final Drawable drawable, final Function0<? extends Drawable> function0) {
        super(drawable);
        this.textView = textView;
        // Each span gets its own scope, so constructing the span is enough to start the load.
        DispatcherProvider dispatchers = DispatcherHolder.INSTANCE;
        CoroutineLauncher.launch(
            CoroutineScopeFactory.createScope(Dispatchers2.main), 
            null, null, 
            new DrawableLoaderCoroutine(this, function0, null), 
            3
        );
    }
}
