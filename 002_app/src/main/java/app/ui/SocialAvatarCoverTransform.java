/*
 * Zooms a cover image 1.27 times about its center onto a new bitmap of the same size and config,
 * so its edges are cut off. When disabled or given null, it passes the input through fromBitmap,
 * and a null chain yields null. Any exception while drawing falls back to the same passthrough.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Map;

public final class SocialAvatarCoverTransform implements BitmapProcessor2 {
    public final boolean enabled;

    public SocialAvatarCoverTransform(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final ProcessedBitmap processWithExtras(Bitmap bitmap, MarkerInterfaceB marker, Map map) {
        return process(bitmap, marker);
    }

    @Override
    public final ProcessedBitmap process(Bitmap bitmap, MarkerInterfaceB marker) {
        try {
            if (!this.enabled || bitmap == null) {
                if (marker != null) {
                    return ((TransformChainImpl) marker).fromBitmap(bitmap);
                }
                return null;
            } else if (marker != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                BitmapHandle output = ((TransformChainImpl) marker).createBitmap(width, height, bitmap.getConfig());
                Bitmap result = output.getBitmap();
                // Zoom the cover around its center.
                Matrix matrix = new Matrix();
                float zoom = 1.27f;
                float pivotX = ((float) width) / 2.0f;
                float pivotY = ((float) height) / 2.0f;
                // For a 100x100 input the pivot is (50, 50), and source x = 0 lands at 50 - 50 *
                // 1.27 = -13.5. About 13.5px is therefore lost on each side.
                matrix.setScale(zoom, zoom, pivotX, pivotY);
                new Canvas(result).drawBitmap(bitmap, matrix, null);
                return output;
            } else {
                return null;
            }
        } catch (Exception e) {
            if (marker != null) {
                return ((TransformChainImpl) marker).fromBitmap(bitmap);
            }
            return null;
        }
    }

    @Override
    public final String getKey() {
        return "music_cover_adaption_for_social_avatar";
    }
}
