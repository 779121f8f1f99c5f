/*
 * Lifecycle observer that acts only on ON_DESTROY. At that point it unregisters
 * ICommentPageReusedProtocol from ProtocolRegistry, passing null for both the host and the last
 * argument. Every other event is ignored.
 */
package com.ss.android.ugc.aweme.commentv2.listheader;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol;

public final class CommentDonationAnchorView$onParentSet$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
    @Override 
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ICommentPageReusedProtocol.class, null);
        }
    }
}
