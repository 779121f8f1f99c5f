/*
 * Lifecycle observer that, on ON_DESTROY only, unregisters the ICommentPageReusedProtocol entry
 * from ProtocolRegistry. Every other lifecycle event is ignored, so the registration stays in
 * place until the owner is destroyed.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol;

public final class CommentFloatAdAssem$onParentSet$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event it) {
        if (it == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ICommentPageReusedProtocol.class, null);
        }
    }
}
