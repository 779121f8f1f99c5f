/*
 * Returns a new, empty FrameLayout built on the request's context, ignoring the request's parent
 * and inflate context.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class FrameLayoutFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        LayoutRequest request = (LayoutRequest) input;
        return new FrameLayout(request.context);
    }

    public FrameLayoutFactory() {
        super(1);
    }
}
