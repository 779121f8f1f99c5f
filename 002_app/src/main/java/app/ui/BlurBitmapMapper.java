/*
 * Blurs the incoming Bitmap with argument 0.5, wraps the result in BitmapHolder3 and passes that
 * to _06vx.LJIJJLI.
 */
package app.ui;

import X._02vn;
import X._06vx;

import android.graphics.Bitmap;

public final class BlurBitmapMapper implements _02vn {
    @Override
    public final Object apply(Object obj) {
        Bitmap it2 = (Bitmap) obj;
        return _06vx.LJIJJLI(new BitmapHolder3<>(BlurUtils.blur(0.5f, it2)));
    }
}
