/*
 * Lifecycle observer that acts only on ON_DESTROY. It then removes a DescExpandModeProtocol
 * registration through ConfigurationFactory, the same protocol type that
 * TcmOrderStatusBottomBarAssem.onParentSet registers; every other event is ignored.
 */
package com.ss.android.ugc.aweme.commercialize.tcm.view;

import app.ui.ConfigurationFactory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol;

public final class TcmOrderStatusBottomBarAssem$onParentSet$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Class<DescExpandModeProtocol> cls = DescExpandModeProtocol.class;

            // Host and instance arguments are both null here, while the register call passes the
            // ability host and a list.
            ConfigurationFactory.unregisterProtocol(null, cls, null);
        }
    }
}
