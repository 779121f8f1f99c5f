/*
 * Reports the device as never being a pad in any mode: every query returns false, the scale is 0.0
 * and the orientation is -1. No state is kept, and the passed context is never used.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.user.IHostPad;

/**
 * Dummy implementation of IHostPad with all methods returning empty values or no-ops.
 */
public final class LiveHostPadDummy implements IHostPad {
    @Override
    public final boolean isPad() {
        return false;
    }

    @Override
    public final float getPadScale() {
        // Returns 0.0 rather than a neutral factor of 1.0, so a size multiplied by it becomes
        // zero, e.g. 200 × 0.0 = 0.
        return 0.0f;
    }

    @Override
    public final boolean isPadTablet() {
        return false;
    }

    @Override
    public final boolean isPadDocked() {
        return false;
    }

    @Override
    public final boolean isPadFoldable() {
        return false;
    }

    @Override
    public final boolean isPadLandscape() {
        return false;
    }

    @Override
    public final boolean isPadMultiWindow() {
        return false;
    }

    @Override
    public final boolean isPadRotatable() {
        return false;
    }

    @Override
    public final boolean isPadSplitScreen() {
        return false;
    }

    @Override
    public final boolean isPadWideLayout() {
        return false;
    }

    @Override
    public final int getPadOrientation(Context context) {
        return -1;
    }

    @Override
    public final boolean isPadSupported() {
        return false;
    }
}
