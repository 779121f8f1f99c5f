/*
 * Loads an image URL into an ImageView through IconLoader2, sized to the given Size or else to the
 * view's measured size.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import kotlin.text.b0;

public final class ImageLoadUtils {

    public static void loadImage(ImageView imageView, String str, Size size, Drawable drawable, int i) {
        // Bits 4 and 8 of i discard the size and drawable arguments, so passing 12 drops both.
        if ((i & 4) != 0) {
            size = null;
        }
        if ((i & 8) != 0) {
            drawable = null;
        }
        // A null url, or one for which b0.LJJJJIZL returns true, loads nothing.
        if (str != null) {
            if (!b0.LJJJJIZL(str)) {
                ImageOptions2 imageOptions2 = new ImageOptions2();
                // Measured sizes are 0 before the view's first layout pass.
                imageOptions2.setWidth(size != null ? size.getWidth() : imageView.getMeasuredWidth());
                imageOptions2.setHeight(size != null ? size.getHeight() : imageView.getMeasuredHeight());
                if (drawable != null) {
                    imageOptions2.placeholder = drawable;
                }
                IconTarget iconTarget = new IconTarget(imageOptions2);
                IconLoader2.instance.load(imageView.getContext(), str, imageView, iconTarget);
            }
        }
    }
}
