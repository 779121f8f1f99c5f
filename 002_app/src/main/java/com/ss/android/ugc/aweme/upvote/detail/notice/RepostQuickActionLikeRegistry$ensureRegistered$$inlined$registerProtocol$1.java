/*
 * Lifecycle observer created by RepostQuickActionLikeRegistry.ensureRegistered. When the observed
 * lifecycle reaches ON_DESTROY, it unregisters the registry's IRepostInteractionSyncProtocol
 * registration from the scope. It ignores every other event.
 */
package com.ss.android.ugc.aweme.upvote.detail.notice;

import app.ui.AbilityHost;
import app.ui.ButtonProtocol;
import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol;

public final class RepostQuickActionLikeRegistry$ensureRegistered$$inlined$registerProtocol$1 implements LifecycleEventObserver {
    /**
     * Scope and protocol are captured at registration time, so unregister receives the same pair
     * that was passed to register; a GScope is accepted because it is assignable to AbilityHost.
     */
    public final AbilityHost $scope$inlined;
    public final ButtonProtocol $protocol$inlined;

    public RepostQuickActionLikeRegistry$ensureRegistered$$inlined$registerProtocol$1(GScope $receiver, ButtonProtocol $captured_local_variable$1) {
        this.$scope$inlined = $receiver;
        this.$protocol$inlined = $captured_local_variable$1;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister($scope$inlined, IRepostInteractionSyncProtocol.class, $protocol$inlined);
        }
    }
}
