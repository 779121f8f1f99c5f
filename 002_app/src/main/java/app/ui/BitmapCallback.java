/*
 * Callback that receives a bitmap together with the message holder it belongs to.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap, MessageHolder<? extends BaseMessage2> holder);
}
