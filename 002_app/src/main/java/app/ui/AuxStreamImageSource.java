/*
 * Pairs a bitmap with its image type as the picture source.
 */
package app.ui;

import android.graphics.Bitmap;

public final class AuxStreamImageSource {
    public Bitmap bitmap;
    public AuxStreamImageType type;
}
