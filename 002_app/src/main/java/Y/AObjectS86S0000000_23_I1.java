/*
 * Turns a View into a bitmap snapshot for kind 0, while kind 1 and any other kind return null.
 * Kind 0 creates an ARGB_8888 bitmap sized from the view and takes its density from the app
 * context's display metrics. It then fills the bitmap with the view's drawing-cache background
 * color when one is set, and draws the view through ViewDrawer on a canvas shifted by the scroll
 * offset.
 */
package Y;

import app.ui.ViewDrawer;
import app.ui.ServiceHolder9;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class AObjectS86S0000000_23_I1 implements Function1 {
    public final int kind;

    public AObjectS86S0000000_23_I1(int i) {
        this.kind = i;
    }

    // Renders the view into a bitmap; returns null when memory runs out.
    public static final Object invoke$0(AObjectS86S0000000_23_I1 i, Object obj) {
        View view = (View) obj;
        try {
            // ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 4 =
            // 8,294,400 bytes. Allocations of that size are what can raise OutOfMemoryError here.
            Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            ContextWrapper wrapper = ServiceHolder9.appContext;
            createBitmap.setDensity((wrapper == null ? null : wrapper).getResources().getDisplayMetrics().densityDpi);
            // A color of 0 is fully transparent, and a new bitmap already starts transparent, so
            // the erase is skipped in that case.
            if (view.getDrawingCacheBackgroundColor() != 0) {
                createBitmap.eraseColor(view.getDrawingCacheBackgroundColor());
            }
            Canvas canvas = new Canvas(createBitmap);
            // Shifting by the negative scroll offsets puts the scrolled-to content at the bitmap
            // origin. For example, with scrollY at 300 the drawing moves up 300 pixels.
            canvas.translate((float) (-view.getScrollX()), (float) (-view.getScrollY()));
            ViewDrawer.draw(canvas, view);
            return createBitmap;
        } catch (OutOfMemoryError e) {
            // Reporting is skipped when no reporter is registered, but null is returned either
            // way. Only OutOfMemoryError is caught here.
            if (ServiceHolder9.getErrorReporter() != null) {
                ServiceHolder9.getErrorReporter().report(e);
            }
            return null;
        }
    }

    public static final Object invoke$1(AObjectS86S0000000_23_I1 i, Object obj) {
        return null;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            default:
                return null;
        }
    }
}
