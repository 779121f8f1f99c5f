/*
 * Returns the scaled touch slop for the given context, the distance in pixels a touch may travel
 * before it counts as a scroll.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TouchSlopProvider extends Lambda implements Function0<Integer> {
    public final Context context;

    public TouchSlopProvider(Context context) {
        this.context = context;
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
