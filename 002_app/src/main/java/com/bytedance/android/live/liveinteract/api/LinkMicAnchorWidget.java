/*
 * Abstract BaseLinkWidget that also implements LinkAnchorListener; it passes lifecycle changes to
 * the superclass unchanged and gives onLinkStart an empty body, so subclasses need not override
 * it.
 */
package com.bytedance.android.live.liveinteract.api;

import helpers.LinkAnchorListener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class LinkMicAnchorWidget extends BaseLinkWidget implements LinkAnchorListener {
    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        super.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public void onLinkStart() {
    }
}
