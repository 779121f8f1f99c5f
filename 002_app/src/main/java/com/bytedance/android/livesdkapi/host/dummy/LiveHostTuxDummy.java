/*
 * Implements IHostTux with lookups that resolve nothing: the color methods return null, and sz2
 * returns false without touching the icon view.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.ToastStyle;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostTux;
import com.bytedance.tux.icon.TuxIconView;

public final class LiveHostTuxDummy implements IHostTux {
    /**
     * Returns a null Integer, as EU1 does, and unboxing it to int would throw
     * NullPointerException.
     */
    @Override
    public final Integer lC(Context context, String color) {
        return null;
    }

    @Override
    public final ToastStyle Ke0(Context context, String color) {
        return null;
    }

    @Override
    public final Integer EU1(String color) {
        return null;
    }

    @Override
    public final boolean sz2(TuxIconView imageView, String url,
                             Context context, boolean isLogin) {
        return false;
    }
}
