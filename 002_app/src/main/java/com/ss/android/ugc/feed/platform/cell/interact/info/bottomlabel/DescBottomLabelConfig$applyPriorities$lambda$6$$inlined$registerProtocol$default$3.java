/*
 * Reacts only to ON_DESTROY from the observed lifecycle, then calls ProtocolRegistry.unregister
 * for VideoBottomLabelProtocol with null for the other two arguments.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol;

public final class DescBottomLabelConfig$applyPriorities$lambda$6$$inlined$registerProtocol$default$3 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Events before destruction, such as ON_STOP, are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, VideoBottomLabelProtocol.class, null);
        }
    }
}
