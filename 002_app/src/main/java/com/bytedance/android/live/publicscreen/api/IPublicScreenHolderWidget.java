/*
 * Base room widget whose subclasses must supply a CapsuleContext and may supply a HolderConfig.
 */
package com.bytedance.android.live.publicscreen.api;

import app.ui.CapsuleContext;
import app.HolderConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.widgets.widgetloadpriority.RoomRecycleWidget;

public abstract class IPublicScreenHolderWidget extends RoomRecycleWidget {
    public abstract CapsuleContext getCapsuleContext();

    /**
     * Default is null, so callers must cope with a missing config unless a subclass overrides
     * this.
     */
    public HolderConfig getHolderConfig() {
        return null;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
