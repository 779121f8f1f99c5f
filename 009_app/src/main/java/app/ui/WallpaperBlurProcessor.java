/*
 * Produces a blurred wallpaper by shrinking the bitmap to a quarter of its size, blurring the
 * small copy natively into a bitmap obtained from the transform chain and returning that bitmap.
 * The scale and radius are fixed in the constructor; getKey identifies the output for caching, and
 * process is the entry point the image pipeline calls.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

/**
 * Bitmap processor that downscales the wallpaper and blurs it.
 */
public final class WallpaperBlurProcessor implements BitmapProcessor2 {
    public final Context context;
    // Blur radius scaled down to the downscaled bitmap
    public final int radius;
    public final float scale;

    public ProcessedBitmap blur(Bitmap bitmap, MarkerInterfaceB mTransformChain) {

        // A non-ARGB_8888 input is first copied into a mutable ARGB_8888 bitmap.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        // 1. Downscale image
        int targetWidth = Math.max(1, DensityUtils.roundToInt((float) bitmap.getWidth() * scale));
        // For example, 1080 by 1920 at scale 0.25 gives 270 by 480; a 1-pixel side gives 0.25,
        // which rounds to 0 and is raised to 1.
        int targetHeight = Math.max(1, DensityUtils.roundToInt((float) bitmap.getHeight() * scale));

        // Filtering is off, so the downscale uses nearest-neighbour sampling; the blur that
        // follows smooths the result.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);

        // 2. Blur into a bitmap obtained from the transform chain
        BitmapHandle blurredBitmap = ((TransformChainImpl) (Object) mTransformChain).createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        BlurNative.blur(this.radius, this.context, scaledBitmap, blurredBitmap.getBitmap());

        // Recycle temp
        if (scaledBitmap != bitmap) {
            ViewUtils.recycle(scaledBitmap);
        }

        return blurredBitmap;
    }

    @Override
    public String getKey() {
        // The key is built from the literal 18 and the scale, for example
        // wallpaper-blur-r18-s0.25.
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("wallpaper-blur-r");
        sb.append(18);
        sb.append("-s");
        sb.append(this.scale);
        return StringBuilderUtils.build(sb);
    }

    @Override
    public ProcessedBitmap process(Bitmap bitmap, MarkerInterfaceB transformationChain, Map map) {
        // The extra map argument is not used.
        return blur(bitmap, transformationChain);
    }

    public WallpaperBlurProcessor(Context context) {
        this.context = context;
        this.scale = 0.25f;
        // The radius is scaled like the image: 18 times 0.25 is 4.5, rounded by
        // DensityUtils.roundToInt and never below 1.
        this.radius = Math.max(1, DensityUtils.roundToInt(18f * 0.25f));
    }
}
