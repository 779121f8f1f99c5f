/*
 * Formats a view's measured width and height as a string such as 320x48; a view that has not been
 * measured gives 0x0.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewMeasuredSizeLogger extends Lambda implements Function1 {
    public ViewMeasuredSizeLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(view.getMeasuredWidth()).append('x').append(view.getMeasuredHeight()));
    }
}
