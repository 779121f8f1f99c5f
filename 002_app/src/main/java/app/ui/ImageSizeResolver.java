/*
 * Works out the drawing bounds of an async image from its optional size spec, the canvas width and
 * the text size. With no spec, it only shrinks images that are wider than the canvas. With a spec,
 * width and height are resolved separately, and a missing side is derived from the drawable's
 * current aspect ratio.
 */
package app.ui;

import android.graphics.Rect;

public final class ImageSizeResolver extends ImageBoundsResolver {
    public static int toPixels(SizeDimension spec, float textSize) {
        float value;
        if ("em".equals(spec.unit)) {
            value = spec.value * textSize;
        } else {
            value = spec.value;
        }
        // Rounds half up for non-negative values; for example, 2.3em at text size 14 gives 32.2 +
        // 0.5, which truncates to 32.
        return (int) (value + 0.5f);
    }

    @Override
    public final Rect computeBounds(AsyncImage image) {
        SizeSpec sizeSpec = image.sizeSpec;
        Rect currentBounds = image.drawable.getBounds();
        int maxWidth = image.canvasWidth;
        float fontSize = image.textSize;
        
        if (sizeSpec == null) {
            int currentWidth = currentBounds.width();
            // Example: a drawable of 800x600 on a 400-wide canvas gives scale 2, so the result is
            // 400x300. Images that fit keep their bounds.
            if (currentWidth > maxWidth) {
                float scale = (float) currentWidth / maxWidth;
                int scaledHeight = (int) ((currentBounds.height() / scale) + 0.5f);
                return new Rect(0, 0, maxWidth, scaledHeight);
            }
        } else {
            int targetWidth;
            int targetHeight;
            SizeDimension widthSpec = sizeSpec.width;
            SizeDimension heightSpec = sizeSpec.height;
            float aspectRatio = (float) currentBounds.width() / currentBounds.height();
            
            if (widthSpec != null) {
                if ("%".equals(widthSpec.unit)) {
                    float percentage = widthSpec.value / 100.0f;
                    targetWidth = (int) ((maxWidth * percentage) + 0.5f);
                } else {
                    targetWidth = toPixels(widthSpec, fontSize);
                }
                
                // A percentage height is ignored, and the height then follows the width through
                // the aspect ratio.
                if (heightSpec != null && !"%".equals(heightSpec.unit)) {
                    targetHeight = toPixels(heightSpec, fontSize);
                } else {
                    targetHeight = (int) ((targetWidth / aspectRatio) + 0.5f);
                }
                return new Rect(0, 0, targetWidth, targetHeight);
                
            } else if (heightSpec == null || "%".equals(heightSpec.unit)) {
                return currentBounds;
            } else {
                targetHeight = toPixels(heightSpec, fontSize);
                targetWidth = (int) ((targetHeight * aspectRatio) + 0.5f);
                return new Rect(0, 0, targetWidth, targetHeight);
            }
        }
        
        return currentBounds;
    }
}
