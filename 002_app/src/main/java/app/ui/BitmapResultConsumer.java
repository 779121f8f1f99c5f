/*
 * Callback contract that receives a bitmap together with the message holder it belongs to.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapResultConsumer {
  void onBitmapResult(Bitmap bitmap, MessageHolder<? extends BaseMessage2> holder);
}
