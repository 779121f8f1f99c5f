/*
 * Draws a single string centered on a TextSurfaceView's surface. It records the text on the view,
 * then, holding the view's monitor, locks the canvas, clears it and draws with the view's paint.
 * Finally it marks the view as drawn and posts the frame; failures are reported rather than
 * thrown.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.TextPaint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextDrawTask extends LambdaBase implements Function0 {
    public final TextSurfaceView view;
    public final String text;

    public TextDrawTask(TextSurfaceView view, String text) {
        super(0);
        this.view = view;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        this.view.text = this.text;
        if (view.state != SurfaceState.INIT || this.view.state != SurfaceState.DESTROYED) {
            // Locking on the view keeps two draw tasks for the same view from using its surface at
            // once.
            synchronized (view) {
                drawing: {
                    Object result;
                    try {
                        String drawText = text;
                        Canvas canvas = view.getHolder().lockCanvas();
                        // A null canvas means the surface cannot be drawn on now; the draw is
                        // skipped and drawn stays unchanged.
                        if (canvas == null) {
                            break drawing;
                        }
                        SearchLogger2.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("drawText: ").append(drawText)));
                        // Color 0 with CLEAR wipes the previous text to transparent.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        float centerX = ((float) view.getMeasuredWidth()) / 2.0f;
                        float centerY = ((float) view.getMeasuredHeight()) / 2.0f;
                        Rect bounds = new Rect();
                        Paint paint1 = view.paint;
                        if (paint1 != null) {
                            paint1.getTextBounds(drawText, 0, drawText.length(), bounds);
                        }
                        float textHeight = (float) bounds.height();
                        Paint paint2 = view.paint;
                        // For a 200 by 100 view and text 60 wide and 20 high, left is 100 - 30 =
                        // 70 and the baseline is 50 + 10 = 60, which centers the text bounds.
                        float textLeft = centerX - ((paint2 != null ? paint2.measureText(drawText) : 0.0f) / 2.0f);
                        float textBottom = centerY + (textHeight / 2.0f);
                        TextPaint textPaint = view.paint;
                        // With no paint the bounds stay empty and nothing is drawn, yet the
                        // cleared frame is still posted and drawn is still set.
                        if (textPaint != null) {
                            canvas.drawText(drawText, textLeft, textBottom, textPaint);
                        }
                        view.drawn = true;
                        view.getHolder().unlockCanvasAndPost(canvas);
                        result = Unit.INSTANCE;
                        ResultCompat.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        ResultCompat.constructor_impl(result);
                    }
                    // A throw anywhere after the canvas lock lands here and goes to the error
                    // reporter instead of propagating.
                    Throwable it = ResultCompat.exceptionOrNull_impl(result);
                    if (it != null) {
                        ErrorLogger.report(it);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
