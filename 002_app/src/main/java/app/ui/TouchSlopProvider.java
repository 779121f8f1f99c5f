/*
 * Each invoke reads the scaled touch slop from the context's ViewConfiguration afresh, so the
 * value follows that context's display density.
 */
package app.ui;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;

// touchSlop provider: getScaledTouchSlop from context
public final class TouchSlopProvider extends LambdaBase implements Function0<Integer> {
    public final Context context;

    public TouchSlopProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
