/*
 * Shared stateless mapper that scales a Bitmap input to a square 17 dp wide, converted to pixels,
 * without filtering.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapScaler<T, R> implements Mapper {
    public static final BitmapScaler INSTANCE = new BitmapScaler<>();

    @Override
    public final Object apply(Object obj) {
        Bitmap src = (Bitmap) obj;
        // The (int) cast truncates the pixel size, so 42.5 becomes 42.
        return Bitmap.createScaledBitmap(src, (int) ResourceUtils.dpToPx(17f), (int) ResourceUtils.dpToPx(17f), false);
    }
}
