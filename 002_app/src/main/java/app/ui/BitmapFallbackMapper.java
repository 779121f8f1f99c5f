/*
 * Maps a BitmapHolder3 to the next result. A holder that wraps a Bitmap is passed to
 * _06vx.LJIJJLI. A null holder, or one holding anything else, falls back to the fragment's
 * buildAvatarRequest().
 */
package app.ui;

import X._02vn;
import X._06vx;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class BitmapFallbackMapper implements _02vn {
    public final LivePlayFragment fragment;

    public BitmapFallbackMapper(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }

    @Override
    public final Object apply(Object obj) {
        BitmapHolder3 it2 = (BitmapHolder3) obj;
        if (it2 == null) {
            return this.fragment.buildAvatarRequest();
        }
        return it2.value instanceof Bitmap ? _06vx.LJIJJLI(it2) : this.fragment.buildAvatarRequest();
    }
}
