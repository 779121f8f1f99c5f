/*
 * On the ON_DESTROY event, calls ProtocolRegistry.unregister with VideoBottomLabelProtocol.class
 * and null for the other two arguments; every other event is ignored.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

public final class DescBottomLabelConfig$applyPriorities$lambda$6$lambda$3$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Comparing the enum by identity is enough here, so only ON_DESTROY reaches the unregister
        // call.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, VideoBottomLabelProtocol.class, null);
        }
    }
}
