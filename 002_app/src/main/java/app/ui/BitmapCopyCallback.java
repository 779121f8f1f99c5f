/*
 * Receives a loaded bitmap and makes a mutable ARGB_8888 copy. It hands that copy, with the
 * message type captured at construction, to the optional downstream callback; a null bitmap stops
 * the chain.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapCopyCallback implements BitmapCallback2 {
  public final ChatTagTypeC messageType;
  public final BitmapCallback callback;

  public BitmapCopyCallback(ChatTagTypeC messageType, BitmapCallback callback) {
    this.messageType = messageType;
    this.callback = callback;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    Bitmap copiedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    BitmapCallback bitmapCallback = callback;
    if (bitmapCallback != null) {
      bitmapCallback.onBitmapReady(copiedBitmap, messageType);
    }
  }
}
