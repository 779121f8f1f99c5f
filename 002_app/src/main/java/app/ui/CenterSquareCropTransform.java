/*
 * Cuts a centered square from a bitmap, using its shorter edge, and wraps the result through the
 * transform chain. transform simply delegates to transformBitmap, and getKey returns a fixed key
 * string.
 */
package app.ui;

import android.graphics.Bitmap;

import java.util.Map;

public final class CenterSquareCropTransform implements BitmapTransform {
    public int imageWidth;
    public int imageHeight;

    @Override
    public final ProcessedBitmap transform(Bitmap bitmap, MarkerInterfaceB chain, Map extras) {
        return transformBitmap(bitmap, chain);
    }

    @Override
    public final ProcessedBitmap transformBitmap(Bitmap bitmap, MarkerInterfaceB chain) {
        // The source size is stored on the instance, so these fields hold the size of the last
        // bitmap transformed.
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        int balancedSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Centered square whose side is the shorter edge divided by 1.2
        int cropSize = (int) (balancedSize / 1.2F);
        // One offset serves both axes. For a 1000x800 bitmap: shorter edge 800, crop 666, offset
        // 67. The square starts at (67,67), so it is centered within the top-left 800x800 region.
        int offset = (balancedSize - cropSize) / 2;
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, offset, offset, cropSize, cropSize, null, false);
        return ((TransformChainImpl) chain).wrap(cropBitmap);
    }

    @Override
    public final String getKey() {
        return "MixEditingIconCropTransform";
    }
}
