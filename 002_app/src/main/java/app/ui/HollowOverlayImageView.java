/*
 * Image view that can cut holes in an overlay. It paints an optional backdrop onto the canvas,
 * then draws into an offscreen layer: the image, an optional full overlay and an optional content
 * function drawn with a DST_OUT paint, which erases those shapes so the backdrop shows through.
 * Every setter invalidates so the change is redrawn.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HollowOverlayImageView extends AppCompatImageView {
    public Paint innerBorderPaint;
    public Function2<? super Canvas, ? super Paint, Unit> hollowLayerContent;
    public Paint overlayLayerPaint;
    public Paint backdropLayerPaint;
    public final Paint hollowPaint = new Paint(1);

    public final Paint getBackdropLayerPaint() {
        return this.backdropLayerPaint;
    }

    public final Function2<Canvas, Paint, Unit> getHollowLayerContent() {
        return (Function2<Canvas, Paint, Unit>) this.hollowLayerContent;
    }

    public final Paint getInnerBorderPaint() {
        return this.innerBorderPaint;
    }

    public final Paint getOverlayLayerPaint() {
        return this.overlayLayerPaint;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewReleaser.release(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            Paint paint = this.backdropLayerPaint;
            if (paint != null) {
                // The backdrop is drawn outside the layer, so the DST_OUT step cannot erase it.
                canvas.drawPaint(paint);
            }
            // When innerBorderPaint is set, this method draws only the backdrop.
            if (this.innerBorderPaint == null) {
                // The layer covers the view; the later restore composites it back, so the erasing
                // stays inside this layer.
                canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), (Paint) null);
                super.onDraw(canvas);
                Paint paint2 = this.overlayLayerPaint;
                if (paint2 != null) {
                    // drawPaint fills the whole clip, covering the image with the overlay.
                    canvas.drawPaint(paint2);
                }
                // The hollow content is drawn with a DST_OUT paint, cutting it out of the layer.
                Function2<? super Canvas, ? super Paint, Unit> function2 = this.hollowLayerContent;
                if (function2 != null) {
                    // The function receives hollowPaint. Any shape it draws with that paint clears
                    // the layer by the paint's alpha.
                    function2.invoke(canvas, this.hollowPaint);
                }
                canvas.restore();
            }
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void setBackdropLayerPaint(Paint paint) {
        this.backdropLayerPaint = paint;
        invalidate();
    }

    public final void setHollowLayerContent(Function2<? super Canvas, ? super Paint, Unit> function2) {
        this.hollowLayerContent = function2;
        invalidate();
    }

    public final void setInnerBorderPaint(Paint paint) {
        this.innerBorderPaint = paint;
        invalidate();
    }

    public final void setOverlayLayerPaint(Paint paint) {
        this.overlayLayerPaint = paint;
        invalidate();
    }

    public HollowOverlayImageView(Context context) {
        super(context);
        Paint paint = this.hollowPaint;
        paint.setColor(-1);
        // DST_OUT keeps the destination only where the source is transparent. setFlags(1) then
        // replaces all paint flags with anti-aliasing alone.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setFlags(1);
    }
}
