/*
 * Circle-crop callback for an AvatarLoader whose main image is handled by ImageLoadCallback13; the
 * two coordinate only through the owner's loadStatus and callbackStatus fields. This callback
 * writes loadStatus: 2 after a cropped bitmap is shown, and 3 on a null bitmap, a failure or a
 * cancel. It calls onLoadSuccess only if the other callback has already set callbackStatus to 2,
 * so the listener hears success whatever this crop's own outcome.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

/**
 * Crops the loaded bitmap to a circle and reports the load state to the owner's listener.
 */
public final class CircleCropCallback implements BitmapCallback {
    public final AvatarLoader owner;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = this.owner.circleView;
            // The output square's side is the shorter edge. A 300x200 bitmap gives a 200x200
            // result, and the unshifted CLAMP shader paints its top-left 200x200 area into the
            // circle.
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Centre and radius are both half the side, so the circle touches all four edges of
            // the square and the corners stay transparent.
            float f = (float) min / 2;
            canvas.drawCircle(f, f, f, paint);
            imageView.setImageBitmap(createBitmap);
            this.owner.loadStatus = 2;

            if (this.owner.callbackStatus == 2) {
                ImageLoadListener9 listener = this.owner.listener;
                if (listener != null) {
                    listener.onLoadSuccess();
                }
            }
        } else {
            // A null bitmap is recorded like a failure, but the listener still receives
            // onLoadSuccess once the main image has finished.
            this.owner.loadStatus = 3;
            if (this.owner.callbackStatus == 2) {
                ImageLoadListener9 listener2 = this.owner.listener;
                if (listener2 != null) {
                    listener2.onLoadSuccess();
                }
            }
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        this.owner.loadStatus = 3;

        if (this.owner.callbackStatus == 2) {
            ImageLoadListener9 listener = this.owner.listener;
            if (listener != null) {
                listener.onLoadSuccess();
            }
        }
    }

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onCanceled() {
        this.owner.loadStatus = 3;

        if (this.owner.callbackStatus == 2) {
            ImageLoadListener9 listener = this.owner.listener;
            if (listener != null) {
                listener.onLoadSuccess();
            }
        }
    }

    public CircleCropCallback(AvatarLoader avatarLoader) {
        this.owner = avatarLoader;
    }
}
