/*
 * Holds the fixed set of call parts handed in at construction and returns each one through the
 * CallComponents getters without creating anything itself. The fields are final, so a given
 * instance always exposes the same objects. Release is the only behavior: it cancels the shared
 * task scope, which ties the lifetime of work launched in that scope to this holder.
 */
package com.ss.android.ugc.aweme.im.callroom.call;

import app.ui.AudioRouteController;
import app.ui.CallCoordinator;
import common.CallFacade;
import common.CallOutbox;
import app.ui.CallStateRepositoryApi;
import app.ui.CallStateStoreApi;
import common.CoroutineScopeFactory;
import common.HeartbeatScheduler;
import common.LazyValue;
import common.PermissionsProtocol;
import common.TaskScope;

public final class CallComponentsImpl implements CallComponents {
    public static final int $stable = 8;
    /**
     * Kept lazy so the audio controller is not created until someone reads it; this class never
     * reads it itself.
     */
    public final LazyValue<AudioRouteController> audioEndPointManager;
    public final CallCoordinator coordinator;
    public final CallFacade facade;
    public final HeartbeatScheduler heartbeatScheduler;
    public final CallOutbox outbox;
    public final PermissionsProtocol permissionsProtocol;
    public final TaskScope scope;
    public final CallStateRepositoryApi selectors;
    public final CallStateStoreApi store;

    /**
     * Every part comes from the caller and none is null-checked, so a null argument only shows up
     * when that getter's result is used.
     */
    public CallComponentsImpl(TaskScope scope, CallFacade facade, CallStateStoreApi store, CallStateRepositoryApi selectors, CallOutbox outbox, CallCoordinator coordinator, HeartbeatScheduler heartbeatScheduler, LazyValue<? extends AudioRouteController> audioEndPointManager, PermissionsProtocol permissionsProtocol) {
        this.scope = scope;
        this.facade = facade;
        this.store = store;
        this.selectors = selectors;
        this.outbox = outbox;
        this.coordinator = coordinator;
        this.heartbeatScheduler = heartbeatScheduler;
        // The unchecked cast only narrows the wildcard; reading stays sound because a LazyValue of
        // a subtype still yields AudioRouteController values.
        this.audioEndPointManager = (LazyValue<AudioRouteController>) audioEndPointManager;
        this.permissionsProtocol = permissionsProtocol;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final LazyValue<AudioRouteController> getAudioEndPointManager() {
        return this.audioEndPointManager;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final CallCoordinator getCoordinator() {
        return this.coordinator;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final CallFacade getFacade() {
        return this.facade;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final HeartbeatScheduler getHeartbeatScheduler() {
        return this.heartbeatScheduler;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final CallOutbox getOutbox() {
        return this.outbox;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final PermissionsProtocol getPermissionsProtocol() {
        return this.permissionsProtocol;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final TaskScope getScope() {
        return this.scope;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final CallStateRepositoryApi getSelectors() {
        return this.selectors;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final CallStateStoreApi getStore() {
        return this.store;
    }

    @Override // com.ss.android.ugc.aweme.im.callroom.call.CallComponents
    public final void release() {
        // Cancels the scope with no cause, which stops the work running in it; the other parts are
        // left as they are, since release does nothing else to them.
        CoroutineScopeFactory.cancel(getScope(), null);
    }
}
