/*
 * Holds shared static drawing objects: a paint in PorterDuff CLEAR mode, which erases covered
 * pixels to transparent, a reusable RectF, and a non-final paint field that the static block
 * leaves null.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public final class ClearPaintHolder {
    public static final Paint clearPaint;
    public static Paint paint;
    public static final RectF rect;

    static {
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setColor(0);
        rect = new RectF();
    }
}
