package com.bytedance.android.livesdkapi.host.dummy;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostPullStreamTool;

/**
 * Dummy implementation of IHostPullStreamTool that reports pull streaming as available.
 */
public class LiveHostPullStreamToolDummy implements IHostPullStreamTool {

    /**
     * Unlike the other dummies, both checks here return true, so pull streaming reads as supported
     * and enabled.
     */
    @Override
    public final boolean isPullStreamSupported() {
        return true;
    }

    @Override
    public final boolean isPullStreamEnabled(Context context) {
        // The context is ignored.
        return true;
    }
}
