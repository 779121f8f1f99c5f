/*
 * Draws a fixed artwork of three blurred shapes on a black fill, scaled uniformly so that its
 * 390-unit design width matches the bounds width. The first shape is a closed Bezier blob filled
 * with a clamped radial gradient. The other two are affine-transformed ovals in solid colors,
 * blended with SCREEN inside an offscreen layer. Paths, paints and shaders are built once in the
 * constructor, and draw only reads them.
 */
package app.ui;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws blurred glow blobs over a black background using Canvas paths.
 */
public final class GlowDrawable extends Drawable {

    /**
     * Black fill drawn first inside the layer; it is also the only paint that setAlpha and
     * setColorFilter change.
     */
    public final Paint backgroundPaint;

    public final Path firstBlobPath;
    public final Paint firstBlobPaint;

    public final Path secondBlobPath;
    public final Paint secondBlobPaint;

    public final Path thirdBlobPath;
    public final Paint thirdBlobPaint;

    public GlowDrawable() {
        // Background color #000000
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(0xFF000000);

        firstBlobPath = new Path();
        // Four cubic segments that return to the start point form a closed blob. Negative
        // coordinates reach past the top and left edges and are cut off by the layer bounds.
        firstBlobPath.moveTo(323.195f, 16.8567f);
        firstBlobPath.cubicTo(241.357f, -81.0126f, 166.94f, -159.592f, 68.5806f, -139.676f);
        firstBlobPath.cubicTo(-29.7789f, -119.759f, -15.2365f, -17.5322f, -32.996f, 88.9797f);
        firstBlobPath.cubicTo(-50.7556f, 195.492f, -1.95343f, 263.346f, 212.936f, 232.061f);
        firstBlobPath.cubicTo(443.404f, 198.508f, 405.033f, 114.726f, 323.195f, 16.8567f);
        firstBlobPath.close();

        firstBlobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstBlobPaint.setStyle(Paint.Style.FILL);

        // Unit radial gradient, placed by the local matrix
        RadialGradient shader = new RadialGradient(
                0, 0, 1f,
                new int[]{
                        0xFFCEA2D3,
                        0xFFB1AC8C,
                        0xFFA44E75,
                        0xB346396D,
                        0x0046396D,
                },
                new float[]{
                        0.120192f, 0.288462f, 0.427885f, 0.596154f, 0.956731f
                },
                Shader.TileMode.CLAMP
        );
        Matrix localMatrix = new Matrix();
        // setValues reads these nine values row by row, so x' = 253.847x + 218.985y - 5.44566.
        // This shears and stretches the unit circle into an oriented ellipse in design
        // coordinates.
        localMatrix.setValues(new float[]{
                253.847f, 218.985f, -5.44566f,
                638.918f, -44.3408f, -325.995f,
                0, 0, 1
        });
        shader.setLocalMatrix(localMatrix);
        firstBlobPaint.setShader(shader);
        firstBlobPaint.setMaskFilter(new BlurMaskFilter(11.175f, BlurMaskFilter.Blur.NORMAL));

        secondBlobPath = new Path();
        // Transformed ellipse
        secondBlobPath.addOval(new RectF(0, 0, 170.3374f, 148.9448f), Path.Direction.CW);
        Matrix matrix2 = new Matrix();
        // Values are read row by row, so the oval corner (0, 0) moves to (-64, 20.1787) and the
        // point (170.3374, 0) lands near (99.9, 66.6).
        matrix2.setValues(new float[]{0.962124f, 0.48592f, -64f, 0.272612f, -0.874004f, 20.1787f, 0, 0, 1});
        secondBlobPath.transform(matrix2);

        secondBlobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondBlobPaint.setStyle(Paint.Style.FILL);
        secondBlobPaint.setColor(0xFF8FB4FF);
        secondBlobPaint.setMaskFilter(new BlurMaskFilter(57.75f, BlurMaskFilter.Blur.NORMAL));
        // SCREEN only lightens what lies beneath: against black the blob shows its own color, and
        // where it overlaps earlier shapes the result is brighter.
        secondBlobPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));

        thirdBlobPath = new Path();
        // Transformed ellipse
        thirdBlobPath.addOval(new RectF(0, 0, 362.354f, 235.426f), Path.Direction.CW);
        Matrix matrix3 = new Matrix();
        // The negative y coefficient moves points with larger y upward; for example, (0, 235.426)
        // maps to about (224.7, -87).
        matrix3.setValues(new float[]{0.982192f, 0.3514f, 142f, 0.18788f, -0.936226f, 133.412f, 0, 0, 1});
        thirdBlobPath.transform(matrix3);

        thirdBlobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thirdBlobPaint.setStyle(Paint.Style.FILL);
        // 20% opacity (alpha 0x33)
        thirdBlobPaint.setColor(0x333198FF);
        thirdBlobPaint.setMaskFilter(new BlurMaskFilter(96f, BlurMaskFilter.Blur.NORMAL));
        thirdBlobPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing, which also avoids a zero-size layer and a zero scale factor.
        if (bounds.isEmpty()) return;

        int save = canvas.save();

        // Paths are laid out for a width of 390
        float originalWidth = 390f;
        float targetWidth = bounds.width();

        // Anchor to the top left of the bounds
        canvas.translate(bounds.left, bounds.top);

        // Use SaveLayer so the 'Screen' blend mode elements blend against the black background
        int layer = canvas.saveLayer(0, 0, bounds.width(), bounds.height(), null);

        // Fill background to ensure black canvas
        canvas.drawRect(0, 0, bounds.width(), bounds.height(), backgroundPaint);

        // The scale comes from the width alone. Bounds 780 pixels wide give a scale of 2, and
        // taller bounds only show more black below the shapes.
        float scale = targetWidth / originalWidth;
        canvas.scale(scale, scale);

        // Shapes are drawn back to front, so the two SCREEN paints blend over the first blob and
        // the black fill.
        canvas.drawPath(firstBlobPath, firstBlobPaint);
        canvas.drawPath(secondBlobPath, secondBlobPaint);
        canvas.drawPath(thirdBlobPath, thirdBlobPaint);

        // Restoring the layer first composites the offscreen result; restoring the outer save then
        // undoes the translate and scale.
        canvas.restoreToCount(layer);
        canvas.restoreToCount(save);
    }

    /**
     * Sets the alpha of the background paint.
     */
    @Override
    public void setAlpha(int alpha) {
        this.backgroundPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    @ObsoleteMarker
    public int getOpacity() {
        // Reported as opaque because the black background fill covers the whole bounds.
        return PixelFormat.OPAQUE;
    }
}
