/*
 * Returns the view's measured size, not its laid-out width and height, as text such as 320x48.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewSizeLogger extends Lambda implements Function1 {
    public ViewSizeLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(view.getMeasuredWidth()).append('x').append(view.getMeasuredHeight()));
    }
}
