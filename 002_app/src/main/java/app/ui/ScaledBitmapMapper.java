/*
 * Blurs the incoming Bitmap with BlurUtils.blur and argument 0.5 and returns it in a
 * BitmapHolder3, so even a null blur result arrives as a non-null holder.
 */
package app.ui;

import X._02vn;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class ScaledBitmapMapper implements _02vn {
    @Override
    public final Object apply(Object obj) {
        Bitmap it2 = (Bitmap) obj;
        String str = LivePlayFragment._pnsPageId;
        return new BitmapHolder3<>(BlurUtils.blur(0.5f, it2));
    }
}
