/*
 * Lifecycle observer that, on ON_DESTROY only, unregisters the ICommentPageVisibilityProtocol
 * entry from ProtocolRegistry. Every other event passes through untouched, so the visibility
 * registration lasts until the owner is destroyed.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol;

public final class CommentFloatAdAssem$onParentSet$$inlined$registerProtocol$default$2 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event it) {
        if (it == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ICommentPageVisibilityProtocol.class, null);
        }
    }
}
