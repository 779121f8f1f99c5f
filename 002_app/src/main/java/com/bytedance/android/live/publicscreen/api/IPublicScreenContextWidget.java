/*
 * Base recyclable widget exposing a CapsuleContext field that is dropped once the widget unloads.
 */
package com.bytedance.android.live.publicscreen.api;

import app.ui.CapsuleContext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

public abstract class IPublicScreenContextWidget extends LiveRecyclableWidget {
    public CapsuleContext context;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    /**
     * Final so no subclass can skip the reset; the context is cleared only after the parent's
     * unload work finishes.
     */
    @Override
    public final void onPostUnload() {
        super.onPostUnload();
        this.context = null;
    }
}
