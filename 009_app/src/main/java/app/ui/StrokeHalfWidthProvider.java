/*
 * Gives half the current stroke width as an int, truncating the result; a width of 5 yields 2. The
 * width is read again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StrokeHalfWidthProvider extends Lambda implements Function0<Integer> {
    public StrokeHalfWidthProvider(StrokeStyleHolder strokeStyle) {
        super(0);
        this.stroke = strokeStyle;
    }

    @Override
    public final Object invoke() {
        return (int) (stroke.getStrokeWidth() / 2);
    }

    public final StrokeStyleHolder stroke;
}
