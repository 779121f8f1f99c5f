/*
 * Shows a loaded gift bitmap in an image view and, for local images shown in the holder's avatar
 * image, records render timing in the shared tracker record and the holder's flow.
 * ComboGiftLoadListener creates it when the primary image load fails.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ComboGiftBitmapCallback implements BitmapCallback2 {
    public final ImageView view;
    public final GiftSource source;
    public final ComboGiftSectionHolder holder;
    public final int key;

    public ComboGiftBitmapCallback(GiftImageView imageView, GiftSource source, ComboGiftSectionHolder holder, int key) {
        this.view = imageView;
        this.source = source;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Bitmap copy;
        if (bitmap != null) {
            try {
                // Works on a copy made with Bitmap.createBitmap; if memory runs out, the callback
                // returns without touching views or timings.
                copy = Bitmap.createBitmap(bitmap);
            } catch (OutOfMemoryError e) {
                return;
            }
        } else {
            copy = null;
        }
        // A null or recycled bitmap skips everything, including the invalidate.
        if (copy != null && !copy.isRecycled()) {
            if (this.view != null) {
                this.view.setImageBitmap(copy);
            }
            // Timing is recorded only when the target is the holder's own avatar image.
            if (this.source == GiftSource.LOCAL && this.view == this.holder.avatarImage) {
                // Clears the flag that ComboGiftLoadListener sets after a successful primary load.
                ComboGiftTimings.tracker.primaryImageLoaded = false;
                ComboGiftTimingRecord record = ComboGiftTimings.tracker.records.get(this.key);
                if (record != null) {
                    // renderTime is measured from bitmapStart, which the record stamped when it
                    // was created.
                    record.renderTime = Clock2.now() - record.bitmapStart;
                    record.flag = 1;
                }
                if (this.holder.flow != null) {
                    this.holder.flow.renderStart = System.currentTimeMillis();
                }
                if (this.holder.flow != null) {
                    this.holder.flow.renderState = 0;
                }
            }
            this.holder.view.invalidate();
        }
    }
}
