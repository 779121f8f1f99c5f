/*
 * Implements IHostStrategy with three methods that do nothing and keep no state; eF2 ignores
 * strategyKey.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import com.bytedance.android.livesdkapi.host.IHostStrategy;

public final class LiveHostStrategyDummy implements IHostStrategy {
    @Override
    public final void eF2(String strategyKey) {
    }

    @Override
    public final void Wc2() {
    }

    @Override
    public final void sl0() {
    }
}
