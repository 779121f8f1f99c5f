/*
 * Turns a loaded avatar into a circular ARGB_8888 bitmap, stores it on the MessageItem and passes
 * it to the optional consumer. The item's avatarLoading flag is cleared on every path, including a
 * null bitmap, so a later bind can start a new load.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class CircleAvatarCallback implements BitmapCallback2 {
    public final MessageItem target;
    public final BitmapResultConsumer resultConsumer;

    public CircleAvatarCallback(final MessageItem target, final BitmapResultConsumer resultConsumer) {
        this.target = target;
        this.resultConsumer = resultConsumer;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap == null) {
            this.target.avatarLoading = false;
            return;
        }
        // A mutable ARGB_8888 copy is preferred; if copying returns null, the source bitmap itself
        // is used.
        Bitmap cloned = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (cloned == null) {
            cloned = bitmap;
        }
        // A second copy replaces the first when it succeeds, so the result is a copy unless both
        // copies fail.
        Bitmap copied = cloned.copy(Bitmap.Config.ARGB_8888, true);
        if (copied != null) {
            cloned = copied;
        }
        int size = Math.min(cloned.getWidth(), cloned.getHeight());
        // A zero-sized bitmap skips cropping and rounding and is stored as it is.
        if (size > 0) {
            // These are the centre-crop offsets: a 200x120 bitmap gives size 120, x 40 and y 0,
            // which keeps the middle 120x120 square.
            int x = Math.max((cloned.getWidth() - size) / 2, 0);
            int y = Math.max((cloned.getHeight() - size) / 2, 0);
            if (cloned.getWidth() != size || cloned.getHeight() != size) {
                cloned = Bitmap.createBitmap(cloned, x, y, size, size);
            }
            Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. The clamped shader paints the square inside a
            // circle of radius size/2 and leaves the corners of the new bitmap transparent.
            Paint paint = new Paint(1);
            paint.setShader(new BitmapShader(cloned, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Canvas canvas = new Canvas(circleBitmap);
            float radius = size / 2.0f;
            canvas.drawCircle(radius, radius, radius, paint);
            cloned = circleBitmap;
        }
        final MessageItem target = this.target;
        target.avatarBitmap = cloned;
        final BitmapResultConsumer resultConsumer = this.resultConsumer;
        if (resultConsumer != null) {
            // The consumer is notified only after the bitmap is stored on the item, so it sees
            // avatarBitmap already set.
            resultConsumer.onBitmapResult(cloned, target);
        }
        this.target.avatarLoading = false;
    }
}
