package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A collection of utility methods that are useful for transforming bitmap objects,
 * such as {@link Bitmap}.
 */
public final class BitmapTransformUtils {

    public static final int ORIGIN_OFFSET = 0;

    /**
     * Rotate as well as scale the {@link Bitmap} passed-in.
     *
     * @param source The {@link Bitmap} to pass-in.
     * @return The new scaled and rotated {@link Bitmap}
     */
    public static Bitmap rotateAndScale(Bitmap source, int rotation, int desiredSize) {
        // Both factors come from the unrotated size and are applied after the rotation. A 400x200
        // source with desiredSize 100 gives widthScale 0.25 and heightScale 0.5.
        float widthScale = desiredSize * 1.0f / source.getWidth();
        float heightScale = desiredSize * 1.0f / source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(widthScale, heightScale);

        // The whole source area is used and filtering is on.
        Bitmap bitmap = Bitmap.createBitmap(source, ORIGIN_OFFSET, ORIGIN_OFFSET,
                source.getWidth(), source.getHeight(),
                matrix, true);
        return bitmap;
    }
}
