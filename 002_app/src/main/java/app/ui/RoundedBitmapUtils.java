/*
 * Crops the centred square out of a bitmap and returns it redrawn with rounded corners into a new
 * ARGB_8888 bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class RoundedBitmapUtils {
    public static final Bitmap toRoundedSquare(Bitmap bitmap, float radius) {
        int left;
        int top;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crop the centered square out of the source bitmap.
        if (width < height) {
            // For a 200x300 source, top is 50 and the side is the width, 200.
            left = 0;
            top = (height - width) / 2;
        } else {
            // For a 300x200 source, left is 50 and width becomes the 200 height, so width is the
            // square's side in both branches.
            left = (width - height) / 2;
            width = height;
            top = 0;
        }
        // The shader's square matches the drawn rect exactly, and pixels outside the rounded
        // corners stay transparent in the new bitmap.
        BitmapShader bitmapShader = new BitmapShader(Bitmap.createBitmap(bitmap, left, top, width, width, null, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        float size = (float) width;
        RectF rectF = new RectF(0.0f, 0.0f, size, size);
        Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawRoundRect(rectF, radius, radius, paint);
        return createBitmap;
    }
}
