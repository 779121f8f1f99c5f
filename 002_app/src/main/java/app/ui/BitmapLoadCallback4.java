/*
 * Stores a mutable ARGB_8888 copy of a loaded bitmap on the holder item and forwards it to an
 * optional callback. When copying returns null, it falls back to the original bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback4 implements BitmapCallback2 {
  public final MessageItem holder;
  public final BitmapCallback callback;

  public BitmapLoadCallback4(MessageItem holder, BitmapCallback callback) {
    this.holder = holder;
    this.callback = callback;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    if (bitmap == null) {
      holder.loading = false;
      return;
    }
    Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    if (copiedBitmap == null) {
      copiedBitmap = bitmap;
    }
    MessageItem item = holder;
    item.bitmap = copiedBitmap;
    BitmapCallback bitmapCallback = callback;
    if (bitmapCallback != null) {
      bitmapCallback.onBitmapReady(copiedBitmap, item);
    }
    // loading is cleared on both the null path and the success path; here it is cleared only after
    // the callback has run.
    holder.loading = false;
  }
}
