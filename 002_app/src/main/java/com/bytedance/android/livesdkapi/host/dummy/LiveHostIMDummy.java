/*
 * Reports IM as disconnected whatever setImEnabled receives, because that setter stores nothing.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import com.bytedance.android.livesdkapi.host.IHostIM;

public final class LiveHostIMDummy implements IHostIM {
    @Override
    public void setImEnabled(boolean enabled) {
    }

    @Override
    public boolean isImConnected() {
        return false;
    }
}
