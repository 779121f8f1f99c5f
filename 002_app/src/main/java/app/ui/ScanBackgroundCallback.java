/*
 * Bitmap load callback that shows the loaded image, then paints the layout with a top-to-bottom
 * gradient between two colors taken from the bitmap and counts down the latch. A load failure also
 * counts the latch down, releasing a thread that awaits it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

public final class ScanBackgroundCallback extends BitmapLoadCallback2 {
    public final ImageView imageView;
    public final LinearLayout layout;
    public final CountDownLatch latch;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        GradientDrawable gradientDrawable;
        this.imageView.setImageBitmap(bitmap);
        Pair<Integer, Integer> colors = BitmapColorExtractor.extractColors(bitmap);
        // When no colors are extracted, the method returns before touching the background or the
        // latch.
        if (colors == null) {
            return;
        }
        int intValue = colors.getFirst().intValue();
        int intValue2 = colors.getSecond().intValue();
        LinearLayout linearLayout = this.layout;
        // The first extracted color goes at the top and the second at the bottom; the corners are
        // square.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{intValue, intValue2});
        gradientDrawable.setCornerRadius(0.0f);
        linearLayout.setBackground(gradientDrawable);
        this.latch.countDown();
    }

    @Override
    public final void onFailed(Throwable th) {
        this.latch.countDown();
    }

    public ScanBackgroundCallback(ImageView imageView, LinearLayout linearLayout, CountDownLatch countDownLatch) {
        this.imageView = imageView;
        this.layout = linearLayout;
        this.latch = countDownLatch;
    }
}
