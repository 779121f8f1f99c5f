/*
 * Creates a fresh FrameLayout from the LayoutRequest's context on every call, doing exactly what
 * FrameLayoutFactory does.
 */
package app.ui;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class FrameLayoutFactoryTwo extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        LayoutRequest request = (LayoutRequest) input;
        return new FrameLayout(request.context);
    }

    public FrameLayoutFactoryTwo() {
        super(1);
    }
}
