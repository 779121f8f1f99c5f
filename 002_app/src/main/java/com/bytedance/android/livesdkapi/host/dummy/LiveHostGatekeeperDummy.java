/*
 * Reports the gate as closed yet the feature as allowed, and keeps no state; initGatekeeper
 * ignores the context and changes neither answer.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostGatekeeper;

public final class LiveHostGatekeeperDummy implements IHostGatekeeper {
    @Override
    public boolean isGateOpened() {
        return false;
    }

    @Override
    public void initGatekeeper(Context context) {

    }

    @Override
    public boolean isFeatureAllowed() {
        return true;
    }
}
