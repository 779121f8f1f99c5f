/*
 * Bitmap processor that draws a scaled source bitmap into dest inside a rotated rounded square
 * with a stroked border. The source is shrunk so the rotated square fits dest, clipped to the
 * rounded shape, and the border is stroked over the clip edge.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RotatedRoundBitmapProcessor extends BitmapProcessor {
    public final float cornerRadius;
    public final float borderWidth;
    public final int borderColor;
    public final float rotation;

    @Override
    public final void process(Bitmap dest, Bitmap source) {
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        int width = dest.getWidth();
        // Only the dest width is read, so dest is treated as square.
        double size = (double) width;
        // Largest square that still fits the bitmap once rotated.
        double fittedSize = size / (Math.abs(Math.cos((double) this.rotation)) + Math.abs(Math.sin((double) this.rotation)));
        double innerSize = fittedSize - this.borderWidth * 2.0f;
        // The scale is taken against the dest width, so the drawn source fills innerSize only when
        // it is as wide as dest.
        double scale = innerSize / size;
        canvas.save();
        float center = ((float) width) / 2.0f;
        canvas.rotate(this.rotation, center, center);
        float offset = ((float) (size - innerSize)) / 2.0f;
        // With width 200, rotation 0 and a 4px border: innerSize is 192, scale 0.96 and offset 4.
        // The rect runs 2 to 198, half a border outside the image at 4..196.
        float start = offset - this.borderWidth / 2.0f;
        float end = ((float) (size + innerSize)) / 2.0f + this.borderWidth / 2.0f;
        RectF rectF = new RectF(start, start, end, end);
        Path path = new Path();
        float radius = this.cornerRadius;
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        Matrix matrix = new Matrix();
        float scaleF = (float) scale;
        matrix.setScale(scaleF, scaleF);
        matrix.postTranslate(offset, offset);
        canvas.drawBitmap(source, matrix, paint);
        canvas.restore();
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(this.borderColor);
        paint2.setStrokeWidth(this.borderWidth);
        float borderRadius = this.cornerRadius;
        // The stroke is centred on the clip rect's edge, so in the same example it covers 0..4 and
        // 196..200 and meets the image edge.
        canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint2);
        canvas.restore();
    }

    public RotatedRoundBitmapProcessor(float cornerRadius, float borderWidth, float rotation, int borderColor) {
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.rotation = rotation;
    }
}
