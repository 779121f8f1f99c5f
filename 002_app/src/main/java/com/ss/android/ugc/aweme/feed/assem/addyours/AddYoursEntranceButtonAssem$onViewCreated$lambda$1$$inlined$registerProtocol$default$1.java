/*
 * Lifecycle observer that acts only on ON_DESTROY, when it unregisters the
 * IAddYoursBottomButtonProtocol class from ProtocolRegistry, the protocol
 * AddYoursEntranceButtonAssem.onViewCreated registers; all other events are ignored.
 */
package com.ss.android.ugc.aweme.feed.assem.addyours;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.feed.assem.addyours.mob.IAddYoursBottomButtonProtocol;

import app.ui.ProtocolRegistry;

public final class AddYoursEntranceButtonAssem$onViewCreated$lambda$1$$inlined$registerProtocol$default$1 implements LifecycleEventObserver
{
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregisterProtocol(null, IAddYoursBottomButtonProtocol.class, null);
        }
    }
}
