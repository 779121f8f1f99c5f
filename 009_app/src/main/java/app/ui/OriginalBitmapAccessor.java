/*
 * Accessor shared through INSTANCE that returns the originalBitmap held by a ColorPickerState2,
 * declared to PropertyReference as an android.graphics.Bitmap getter.
 */
package app.ui;

public final class OriginalBitmapAccessor extends PropertyReference {
    public static final OriginalBitmapAccessor INSTANCE = new OriginalBitmapAccessor();

    public final Object get(Object obj) {
        return ((ColorPickerState2) obj).originalBitmap;
    }

    public OriginalBitmapAccessor() {
        super(ColorPickerState2.class, "originalBitmap", "getOriginalBitmap()Landroid/graphics/Bitmap;", 0);
    }
}
