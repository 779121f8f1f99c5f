/*
 * Clears and re-enables the draw-guess canvas when the value passed in is true, and schedules a
 * delayed runnable on the widget; a false value is ignored.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawGuessCanvasCallback extends LambdaBase implements Function1 {
    public final DrawGuessCanvasWidget widget;
    public DrawGuessCanvasCallback(DrawGuessCanvasWidget widget) { super(1); this.widget = widget; }
    @Override
    public final Object invoke(Object draw) {
        if (((Boolean) draw).booleanValue()) {
            this.widget.clearCanvas();
            // The runnable runs one second later, but drawing is enabled right away without
            // waiting for it.
            MainHandler2.postDelayed(new IndexedRunnable(this.widget, 26), 1000L);
            this.widget.setDrawingEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
