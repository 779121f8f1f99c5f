/*
 * Works like the radius-based blur, but the shrink factor comes from the constructor. It may
 * center-crop the image, then blurs it into a new ARGB_8888 bitmap from the chain object.
 * aspectRatio is both the crop target and the first argument to the blur.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

public final class BlurTransformEffect implements BitmapProcessor2 {
    public final int aspectRatio;
    public final Context context;
    public final float scale;

    public BlurTransformEffect(int aspectRatio, float scale, Context context) {
        this.aspectRatio = aspectRatio;
        this.scale = scale;
        // The context is kept as returned by ViewUtils.resolveContext, not as passed in.
        this.context = ViewUtils.resolveContext(context);
    }

    @Override
    public final ProcessedBitmap processWithExtras(Bitmap bitmap, MarkerInterfaceB marker, Map map) {
        return process(bitmap, marker);
    }

    @Override
    public final ProcessedBitmap process(Bitmap bitmap, MarkerInterfaceB marker) {
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // With scale 0.25, a 400x200 input becomes 100x50.
        int scaledWidth = DensityUtils.roundToInt(((float) width) * this.scale);
        int scaledHeight = DensityUtils.roundToInt(((float) height) * this.scale);
        Bitmap copy = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
        // A scale of exactly 0 skips the crop. Otherwise the crop runs when the ratio is more than
        // 0.2 from aspectRatio, so 100x50 (ratio 2.0) against 1 is cropped.
        if (this.scale != 0.0f && Math.abs((((float) scaledWidth) / ((float) scaledHeight)) - ((float) this.aspectRatio)) > 0.2f) {
            // Center-crop the scaled bitmap.
            float f = this.scale;
            int cropHeight = (int) (((float) scaledWidth) / f);
            int cropWidth;
            // Tracing 100x50 at 0.25: 100 / 0.25 = 400 exceeds 50, so the crop is 12x50 with its
            // left edge at 88 >> 1 = 44.
            if (cropHeight > scaledHeight) {
                cropWidth = (int) (((float) scaledHeight) * f);
                cropHeight = scaledHeight;
            } else {
                cropWidth = scaledWidth;
            }
            Bitmap scaled = copy;
            copy = Bitmap.createBitmap(copy, (scaledWidth - cropWidth) >> 1, (scaledHeight - cropHeight) >> 1, cropWidth, cropHeight);
            ViewUtils.recycleBitmap(scaled);
            scaledWidth = cropWidth;
            scaledHeight = cropHeight;
        }
        // The chain argument must be a TransformChainImpl, or this cast throws ClassCastException.
        BitmapHandle output = ((TransformChainImpl) marker).createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Bitmap target = output.getBitmap();
        BlurNative.blur(this.aspectRatio, this.context, copy, target);
        ViewUtils.recycleBitmap(copy);
        return output;
    }

    @Override
    public final String getKey() {
        return "blur-transform-effect";
    }
}
