/*
 * Lifecycle observer that unregisters IKeyboardProtocol entries when its owner is destroyed.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ProtocolRegistry;

public final class ProtocolUnregisterObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Scope and list are passed as null, unlike the registration in
            // CommentOldStyleEmojiPanelAssem.onParentSet. Every other lifecycle event is ignored.
            ProtocolRegistry.unregister(null, IKeyboardProtocol.class, null);
        }
    }
}
