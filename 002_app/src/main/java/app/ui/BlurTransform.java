/*
 * Shrinks an image by a size-dependent factor, may center-crop it, then blurs it with the stored
 * radius into a new ARGB_8888 bitmap taken from the chain object. Both entry points run this same
 * path, and the extras map is ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

public final class BlurTransform implements BitmapProcessor2 {
    public final Context context;
    public final int radius;

    public BlurTransform(Context context, int radius) {
        this.context = context;
        this.radius = radius;
    }

    @Override
    public final ProcessedBitmap processWithExtras(Bitmap bitmap, MarkerInterfaceB marker, Map map) {
        return process(bitmap, marker);
    }

    @Override
    public final ProcessedBitmap process(Bitmap bitmap, MarkerInterfaceB marker) {
        // Bitmaps in any other config are first copied to a mutable ARGB_8888 bitmap, so scaling
        // and blurring always start from 32-bit pixels.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Smaller bitmaps are scaled down less before blurring.
        float f = 0.3f;
        // A 300x300 image takes 0.1 and becomes 30x30, and 150x150 takes 0.3 and becomes 45x45. An
        // 80x300 image takes 0.6 because one side is under 100.
        if (width < 100 || height < 100) {
            f = 0.6f;
        } else if (width >= 200 && height >= 200) {
            f = 0.1f;
        }
        int scaledWidth = DensityUtils.roundToInt(((float) width) * f);
        int scaledHeight = DensityUtils.roundToInt(((float) height) * f);
        Bitmap copy = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        // f is never zero here, so the crop runs only when the scaled width-to-height ratio is
        // more than 0.2 away from the radius.
        if (f != 0.0f && Math.abs((((float) scaledWidth) / ((float) scaledHeight)) - ((float) this.radius)) > 0.2f) {
            // Center-crop the scaled bitmap.
            int cropHeight = (int) (((float) scaledWidth) / f);
            int cropWidth;
            if (cropHeight > scaledHeight) {
                cropWidth = (int) (((float) scaledHeight) * f);
                cropHeight = scaledHeight;
            } else {
                cropWidth = scaledWidth;
            }
            Bitmap scaled = copy;
            // For 30x30 at f = 0.1, 30 / 0.1 = 300 exceeds 30, so the crop is 3x30 with its left
            // edge at 27 >> 1 = 13.
            copy = Bitmap.createBitmap(copy, (scaledWidth - cropWidth) >> 1, (scaledHeight - cropHeight) >> 1, cropWidth, cropHeight);
            ViewUtils.recycleBitmap(scaled);
            scaledWidth = cropWidth;
            scaledHeight = cropHeight;
        }
        BitmapHandle output = ((TransformChainImpl) marker).createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Bitmap target = output.getBitmap();
        BlurNative.blur(this.radius, this.context, copy, target);
        ViewUtils.recycleBitmap(copy);
        return output;
    }

    @Override
    public final String getKey() {
        return "blur-transform";
    }
}
